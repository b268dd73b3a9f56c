/*
 * Covers the whole 16x16 chunk holding the origin, one column at a time: it starts from the
 * ocean-floor heightmap, walks down to the first block with a sturdy top face, and, where that
 * floor lies in an ichor ocean biome with water right above, turns the floor and the blocks below
 * it into ichor sand. It returns true if at least one block was changed.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Lays ichor sand over the floor of the three ichor oceans, like the green Tiberium ocean's sand
 * layer.
 */
public final class IchorOceanFloorFeature extends Feature<NoneFeatureConfiguration> {
    public IchorOceanFloorFeature() { super(NoneFeatureConfiguration.CODEC); }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();
        // Shifting right then left by 4 rounds down to the chunk's first block; for x = -5, -5 >>
        // 4 is -1, so startX is -16.
        int startX = origin.getX() >> 4 << 4;
        int startZ = origin.getZ() >> 4 << 4;
        boolean placed = false;

        for (int x = startX; x < startX + 16; x++) {
            for (int z = startZ; z < startZ + 16; z++) {
                int floorY = level.getHeight(Heightmap.Types.OCEAN_FLOOR_WG, x, z);
                // The heightmap gives the first position above the floor, and clamping to one
                // below the world top keeps the starting position inside the build height.
                BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos(x, Math.min(floorY, level.getMaxY() - 1), z);
                while (p.getY() > level.getMinY() && !level.getBlockState(p).isFaceSturdy(level, p, Direction.UP)) p.move(Direction.DOWN);
                // Only columns whose sturdy floor lies in an ichor ocean with water directly above
                // get sand.
                if (!level.isInsideBuildHeight(p) || !isIchorOcean(level.getBiome(p)) || !level.getFluidState(p.above()).is(FluidTags.WATER)) continue;

                // Gives a layer of 5, 6 or 7 blocks; each column draws from the shared random, so
                // the visiting order affects the layout.
                int thickness = 5 + random.nextInt(3);
                for (int i = 0; i < thickness; i++) {
                    // At i = 0 this is the sturdy floor block itself, so the sand begins at the
                    // surface and goes downward.
                    BlockPos pos = p.below(i);
                    if (!level.isInsideBuildHeight(pos)) break;
                    BlockState state = level.getBlockState(pos);
                    // Stops at bedrock, fluid-holding blocks or air.
                    if (state.is(Blocks.BEDROCK) || !state.getFluidState().isEmpty() || state.isAir()) break;
                    setBlock(level, pos, GreenTiberiumWastelands.ICHOR_SAND.defaultBlockState());
                    placed = true;
                }
            }
        }
        return placed;
    }

    private static boolean isIchorOcean(Holder<Biome> biome) {
        return biome.is(GreenTiberiumWastelands.ICHOR_WARM_OCEAN_BIOME)
                || biome.is(GreenTiberiumWastelands.ICHOR_CRYSTAL_OCEAN_BIOME)
                || biome.is(GreenTiberiumWastelands.ICHOR_DEAD_OCEAN_BIOME);
    }
}
