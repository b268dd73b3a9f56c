/*
 * A sapling that can only be placed on green irradiated soil or vein soil. On a random tick it has
 * a 1-in-7 chance to check its soil and six blocks of clear space above. If both pass, it becomes
 * a spore plant with a random horizontal facing.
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

public final class TiberiumSporeSaplingBlock extends BushBlock {
    /**
     * The same six-block clearance that TiberiumSporePlantFeature requires.
     */
    private static final int MATURE_HEIGHT = 6;

    public TiberiumSporeSaplingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return isSporeSoil(state);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // nextInt(7) != 0 skips 6 of every 7 random ticks, so growth is tried on about one in
        // seven.
        if (random.nextInt(7) != 0 || !canGrowAt(level, pos)) {
            return;
        }
        Direction facing = Direction.Plane.HORIZONTAL.getRandomDirection(random);
        level.setBlock(pos, GreenTiberiumWastelands.TIBERIUM_SPORE_PLANT.defaultBlockState()
            .setValue(TiberiumSporePlantBlock.FACING, facing), 3);
    }

    private static boolean canGrowAt(LevelReader level, BlockPos pos) {
        // The soil is checked again at growth time, apart from the placement check in mayPlaceOn.
        if (!isSporeSoil(level.getBlockState(pos.below()))) {
            return false;
        }
        for (int i = 1; i <= MATURE_HEIGHT; i++) {
            if (!level.getBlockState(pos.above(i)).canBeReplaced()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Used both for placement and for the growth check, so the two always agree.
     */
    private static boolean isSporeSoil(BlockState state) {
        return state.is(GreenTiberiumWastelands.GREEN_IRRADIATED_SOIL)
            || state.is(GreenTiberiumWastelands.VEIN_TIBERIUM_SOIL);
    }
}
