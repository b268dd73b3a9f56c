// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeResolver, written from the mod's calls.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;

public interface BiomeResolver {
    Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler);
}
