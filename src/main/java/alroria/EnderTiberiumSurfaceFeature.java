package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Infects the end stone around the origin and sets ender pods and clusters on it, placing blocks
 * only inside the origin's chunk.
 */
public final class EnderTiberiumSurfaceFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * With RADIUS 3 the circle holds 29 columns: 7 at dx 0, 5 at each of dx ±1 and ±2, and 1 at dx
     * ±3.
     */
    private static final int RADIUS = 3;

    public EnderTiberiumSurfaceFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        // The patch needs end stone, plain or already infected, below and air at the origin.
        if (!isEndStone(level.getBlockState(origin.below())) || !level.getBlockState(origin).isAir()) {
            return false;
        }

        RandomSource random = context.random();
        // The shift floors, so x = -1 lands in chunk -1, not 0.
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;
        // Stays false, and the feature reports failure, when no column had a surface.
        boolean placed = false;
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                BlockPos column = origin.offset(dx, 0, dz);
                // Circular patch; columns outside the chunk are skipped.
                if (dx * dx + dz * dz > RADIUS * RADIUS
                        || column.getX() >> 4 != chunkX || column.getZ() >> 4 != chunkZ) {
                    continue;
                }
                // Each column finds its own surface, so the patch follows ground that drops by up
                // to five blocks.
                BlockPos ground = findSurface(level, column);
                if (ground == null) {
                    continue;
                }
                level.setBlock(ground, GreenTiberiumWastelands.ENDER_TIBERIUM_END_STONE.defaultBlockState(), 2);
                placed = true;
                // About one column in six gets a young pod and one in twelve a grown cluster.
                int roll = random.nextInt(12);
                // findSurface saw air above ground, so a pod or cluster never replaces a block.
                if (roll < 2) {
                    level.setBlock(ground.above(), GreenTiberiumWastelands.ENDER_TIBERIUM_POD_STAGE_1.defaultBlockState(), 2);
                } else if (roll == 2) {
                    level.setBlock(ground.above(), GreenTiberiumWastelands.ENDER_TIBERIUM_CLUSTER.defaultBlockState(), 2);
                }
            }
        }
        return placed;
    }

    /**
     * The first end stone with air above, going down from the origin's height by at most five
     * blocks; null when the column has none.
     */
    private static BlockPos findSurface(WorldGenLevel level, BlockPos column) {
        // Six heights from the origin's level down; ground higher than the origin is never found.
        for (int dy = 0; dy >= -5; dy--) {
            BlockPos pos = column.offset(0, dy, 0);
            if (isEndStone(level.getBlockState(pos)) && level.getBlockState(pos.above()).isAir()) {
                return pos;
            }
        }
        return null;
    }

    private static boolean isEndStone(BlockState state) {
        return state.is(Blocks.END_STONE) || state.is(GreenTiberiumWastelands.ENDER_TIBERIUM_END_STONE);
    }
}
