/*
 * Sapling block that stands only on red irradiated soil and, on a random tick, may replace itself
 * with the pitcher plant base. randomTick first rolls one in seven, then canGrowAt checks the soil
 * below again and requires the three blocks above to be replaceable. Only then is the plant set,
 * with a random horizontal FACING.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Randomly grows into a pitcher plant when on suitable soil with three free blocks above. */
public final class RedTiberiumPitcherSaplingBlock extends BushBlock {
    /**
     * Number of blocks above the sapling that must be free; they are only checked, never filled,
     * because the grown plant is a single base block.
     */
    private static final int MATURE_HEIGHT = 3;

    public RedTiberiumPitcherSaplingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return isSuitableSoil(state);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The cheap roll comes first, so the world lookups run on roughly one tick in seven.
        if (random.nextInt(7) != 0 || !canGrowAt(level, pos)) return;
        Direction facing = Direction.Plane.HORIZONTAL.getRandomDirection(random);
        level.setBlock(pos, GreenTiberiumWastelands.RED_TIBERIUM_PITCHER_PLANT.defaultBlockState()
                .setValue(RedTiberiumPitcherPlantBlock.FACING, facing), 3);
    }

    private static boolean canGrowAt(LevelReader level, BlockPos pos) {
        if (!isSuitableSoil(level.getBlockState(pos.below()))) return false;
        for (int y = 1; y <= MATURE_HEIGHT; y++) {
            if (!level.getBlockState(pos.above(y)).canBeReplaced()) return false;
        }
        return true;
    }

    private static boolean isSuitableSoil(BlockState state) {
        // The same single soil as RedTiberiumPitcherPlantFeature: red irradiated soil, no vein soil.
        return state.is(GreenTiberiumWastelands.RED_IRRADIATED_SOIL);
    }
}
