/*
 * Places one pitcher plant block at the origin with a random horizontal facing. It first requires
 * one of the two tiberium soils below the origin. It also requires the origin and the three blocks
 * above it to be replaceable and inside the origin's chunk. Only the origin block is set; the
 * three blocks above are checked for room and left as they are.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public final class GreenTiberiumPitcherPlantFeature extends Feature<NoneFeatureConfiguration> {
    public GreenTiberiumPitcherPlantFeature() { super(NoneFeatureConfiguration.CODEC); }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        var level = context.level();
        var origin = context.origin();
        RandomSource random = context.random();
        int chunkX = origin.getX() >> 4;
        int chunkZ = origin.getZ() >> 4;

        // The ground test reads the block under the origin, because the plant stands on the soil
        // rather than replacing it.
        BlockState ground = level.getBlockState(origin.below());
        if (!ground.is(GreenTiberiumWastelands.GREEN_IRRADIATED_SOIL)
                && !ground.is(GreenTiberiumWastelands.VEIN_TIBERIUM_SOIL)) return false;
        if (!inChunk(origin, chunkX, chunkZ)
                || !level.getBlockState(origin).canBeReplaced()) return false;
        // This is the same three-block headroom the sapling checks before it turns into a mature
        // plant.
        for (int y = 1; y <= 3; y++) {
            BlockPos part = origin.above(y);
            if (!inChunk(part, chunkX, chunkZ)
                    || !level.getBlockState(part).canBeReplaced()) return false;
        }

        var facing = Direction.Plane.HORIZONTAL.getRandomDirection(random);
        // Flag 3 sends the block update to neighbours and clients together.
        level.setBlock(origin, GreenTiberiumWastelands.GREEN_TIBERIUM_PITCHER_PLANT.defaultBlockState()
                .setValue(GreenTiberiumPitcherPlantBlock.FACING, facing), 3);
        return true;
    }

    /**
     * Two positions share a chunk when their x and z, shifted right by 4, match.
     */
    private static boolean inChunk(BlockPos pos, int chunkX, int chunkZ) {
        return (pos.getX() >> 4) == chunkX && (pos.getZ() >> 4) == chunkZ;
    }
}
