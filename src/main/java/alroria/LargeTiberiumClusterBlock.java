/*
 * A two-block-tall plant that, unlike the usual double plant, accepts any block below it as
 * support.
 */
package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class LargeTiberiumClusterBlock extends DoublePlantBlock {
    public LargeTiberiumClusterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // The lower half's survival no longer depends on the block beneath it; the upper half
        // still needs its lower half.
        return true;
    }
}
