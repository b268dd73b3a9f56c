// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacedFeature, written from the mod's calls.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * A configured feature as biomes list it (data/<ns>/worldgen/placed_feature/*.json: "feature"). The stand-in has no
 * placement modifiers: placing runs the configured feature once at the given origin.
 */
public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature) {
    public boolean place(WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin) {
        return feature.value().place(level, chunkGenerator, random, origin);
    }
}
