// Stand-in for Fabric API's net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext, written from the mod's calls.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.LevelStem;

/** The biome a selector is asked about. */
public interface BiomeSelectionContext {
    ResourceKey<Biome> getBiomeKey();

    Biome getBiome();

    /** Whether the dimension's biome source can produce this biome. */
    boolean canGenerateIn(ResourceKey<LevelStem> dimensionKey);
}
