package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Lays a round patch of ichor gravel into the ichor ground around the origin, placing blocks only
 * inside the origin's chunk. Not final: the desert terrain feature is the same generation under
 * its own type.
 */
public class IchorTerrainFeature extends Feature<NoneFeatureConfiguration> {
    public IchorTerrainFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        // The patch needs ichor ground below and air at the origin.
        if (!isIchorGround(level.getBlockState(origin.below())) || !level.getBlockState(origin).isAir()) {
            return false;
        }

        // Chunk of the origin; ground outside it is skipped.
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;
        // Radius 2 or 3.
        int radius = 2 + context.random().nextInt(2);
        boolean placed = false;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // One layer only, the block just below the origin's height in each column.
                BlockPos ground = origin.offset(dx, -1, dz);
                // Keeps a disc, dx² + dz² <= r². Radius 2 gives 13 columns and radius 3 gives 29,
                // before the chunk cut.
                if (dx * dx + dz * dz > radius * radius
                        || ground.getX() >> 4 != chunkX || ground.getZ() >> 4 != chunkZ) {
                    continue;
                }
                // Only surface ground with air above and something under it is replaced, so the
                // falling gravel stays where it is put.
                if (!isIchorGround(level.getBlockState(ground))
                        || !level.getBlockState(ground.above()).isAir()
                        || level.getBlockState(ground.below()).isAir()) {
                    continue;
                }
                level.setBlock(ground, GreenTiberiumWastelands.ICHOR_GRAVEL.defaultBlockState(), 2);
                placed = true;
            }
        }
        // False when every column was skipped, even though the origin check passed.
        return placed;
    }

    /**
     * Sandstone and stone count here, unlike the pod feature's soils.
     */
    private static boolean isIchorGround(BlockState state) {
        return state.is(GreenTiberiumWastelands.ICHOR_SOIL) || state.is(GreenTiberiumWastelands.ICHOR_DIRT)
                || state.is(GreenTiberiumWastelands.ICHOR_SAND) || state.is(GreenTiberiumWastelands.ICHOR_SANDSTONE)
                || state.is(GreenTiberiumWastelands.ICHOR_STONE);
    }
}
