package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Grass that grows on Tiberium growth soil. Its sickness and its spores are handled by the main
 * class and TiberiumSporeGrowth.
 */
public final class TiberiumGrassBlock extends BushBlock {
    public TiberiumGrassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // BushBlock's survival check tests the block below against this, so placement and later
        // survival follow the same soil rule.
        return GreenTiberiumWastelands.isTiberiumGrowthSoil(state);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Grass left on soil that is no longer growth soil withers away.
        if (!state.canSurvive(level, pos)) {
            // Flag 3 notifies neighbours and sends the change to clients.
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        }
    }
}
