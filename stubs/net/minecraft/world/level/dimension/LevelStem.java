// Stand-in for Minecraft's net.minecraft.world.level.dimension.LevelStem, written from the mod's calls.
package net.minecraft.world.level.dimension;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.chunk.ChunkGenerator;

/** A dimension (data/<ns>/dimension/*.json): its type and its generator, which holds the biome source. */
public record LevelStem(Holder<DimensionType> type, ChunkGenerator generator) {
    public static final ResourceKey<LevelStem> OVERWORLD = register("overworld");
    public static final ResourceKey<LevelStem> NETHER = register("the_nether");
    public static final ResourceKey<LevelStem> END = register("the_end");

    private static ResourceKey<LevelStem> register(String name) {
        return ResourceKey.create(Registries.LEVEL_STEM, Identifier.withDefaultNamespace(name));
    }
}
