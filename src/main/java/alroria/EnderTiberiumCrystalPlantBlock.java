package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Ender crystal cluster, the last stage of the ender pod chain: it grows no further and, like the
 * ender pods, survives only on infected end stone.
 */
public final class EnderTiberiumCrystalPlantBlock extends BushBlock {
    public EnderTiberiumCrystalPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Checked against the block below; plain end stone does not count, so the cluster neither goes
     * on it nor stays on it.
     */
    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.is(GreenTiberiumWastelands.ENDER_TIBERIUM_END_STONE);
    }
}
