// Stand-in for Minecraft's net.minecraft.world.level.LevelReader, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockAndTintGetter, CollisionGetter, SignalGetter {
    boolean isClientSide();
    int getSeaLevel();
    DimensionType dimensionType();
    RegistryAccess registryAccess();
    Holder<Biome> getUncachedNoiseBiome(int quartX, int quartY, int quartZ);
    int getHeight(Heightmap.Types type, int x, int z);
    boolean hasChunkAt(BlockPos pos);

    /**
     * Always asks the generator in this stub, whereas Minecraft first reads the biome stored in a
     * loaded chunk.
     */
    default Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ) { return getUncachedNoiseBiome(quartX, quartY, quartZ); }
    default Holder<Biome> getBiome(BlockPos pos) { return getNoiseBiome(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2); }
    default BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ()); }
    @Override default int getMinY() { return dimensionType().minY(); }
    @Override default int getHeight() { return dimensionType().height(); }
}
