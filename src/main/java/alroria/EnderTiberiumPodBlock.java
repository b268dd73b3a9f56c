/*
 * Implements a plant block that can only be placed on ender tiberium end stone. On each random
 * tick, while still on that stone, it has a 1 in 4 chance to replace itself with the block from
 * nextStage.
 */
package alroria;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class EnderTiberiumPodBlock extends BushBlock {
    /**
     * Resolved at each growth attempt rather than at construction.
     */
    private final Supplier<Block> nextStage;

    public EnderTiberiumPodBlock(Supplier<Block> nextStage, BlockBehaviour.Properties properties) {
        super(properties);
        this.nextStage = nextStage;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (isEnderTiberiumStone(level.getBlockState(pos.below())) && random.nextInt(4) == 0) {
            // Flag 3 both notifies neighbours and sends the change to clients.
            level.setBlock(pos, nextStage.get().defaultBlockState(), 3);
        }
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // The state passed in is the block below the pod, so placement requires end stone there.
        return isEnderTiberiumStone(state);
    }

    private static boolean isEnderTiberiumStone(BlockState state) {
        return state.is(GreenTiberiumWastelands.ENDER_TIBERIUM_END_STONE);
    }
}
