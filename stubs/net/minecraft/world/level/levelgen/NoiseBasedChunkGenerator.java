// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator, written from the mod's calls.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;

/** The "minecraft:noise" generator of a dimension; the stand-in generates no terrain and only carries the biome source. */
public final class NoiseBasedChunkGenerator extends ChunkGenerator {
    public NoiseBasedChunkGenerator(BiomeSource biomeSource) { super(biomeSource); }
}
