// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkAccess, written from the mod's calls.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeResolver;
import net.minecraft.world.level.biome.Climate;
import org.jspecify.annotations.Nullable;
import net.minecraft.world.level.ChunkPos;

public abstract class ChunkAccess implements BlockGetter {
    protected final ChunkPos chunkPos;

    protected ChunkAccess(ChunkPos chunkPos) { this.chunkPos = chunkPos; }

    public ChunkPos getPos() { return chunkPos; }

    /** Fills every 4x4x4 biome cell of the chunk from the resolver (like /fillbiome or vanilla's chunk biome generation). */
    public abstract void fillBiomesFromNoise(BiomeResolver resolver, Climate.Sampler sampler);
    /** The biome stored for a cell, or null if none was filled. */
    public abstract @Nullable Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ);
}
