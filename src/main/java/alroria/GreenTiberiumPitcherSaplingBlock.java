/*
 * A sapling that can only be placed on and stand on green irradiated soil or vein tiberium soil.
 * On each random tick it has a 1 in 7 chance to become a mature pitcher plant with a random
 * horizontal facing. That only happens if the soil is still suitable and the three blocks above
 * are replaceable. The sapling block is replaced in place, and the blocks above are only checked,
 * never filled.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class GreenTiberiumPitcherSaplingBlock extends BushBlock {
    private static final int MATURE_HEIGHT = 3;

    public GreenTiberiumPitcherSaplingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // BushBlock uses mayPlaceOn on the block below for both placement and survival, so leaving
        // valid soil also breaks the sapling.
        return isSuitableSoil(state);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // About a 14% chance per random tick; growth checks run only after the roll succeeds.
        if (random.nextInt(7) == 0 && canGrowAt(level, pos)) {
            Direction facing = Direction.Plane.HORIZONTAL.getRandomDirection(random);
            // UPDATE_ALL notifies neighbours and sends the change to clients.
            level.setBlock(pos, GreenTiberiumWastelands.GREEN_TIBERIUM_PITCHER_PLANT.defaultBlockState()
                    .setValue(GreenTiberiumPitcherPlantBlock.FACING, facing), Block.UPDATE_ALL);
        }
    }

    private static boolean canGrowAt(LevelReader level, BlockPos pos) {
        // The soil is checked again here even though mayPlaceOn already requires it, so growth
        // never happens on a different block.
        if (!isSuitableSoil(level.getBlockState(pos.below()))) return false;
        // Keeps headroom for the mature plant: pos+1 to pos+3 must all be replaceable, the same
        // rule the world-generation feature uses.
        for (int y = 1; y <= MATURE_HEIGHT; y++) {
            if (!level.getBlockState(pos.above(y)).canBeReplaced()) return false;
        }
        return true;
    }

    private static boolean isSuitableSoil(BlockState state) {
        return state.is(GreenTiberiumWastelands.GREEN_IRRADIATED_SOIL)
                || state.is(GreenTiberiumWastelands.VEIN_TIBERIUM_SOIL);
    }
}
