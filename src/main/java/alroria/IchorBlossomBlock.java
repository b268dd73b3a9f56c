package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Ichor flower that Scrin buzzers collect ichor from; it grows where the other ichor forest plants do. */
public final class IchorBlossomBlock extends BushBlock {
    public IchorBlossomBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Checked against the block below; ichor sand and sandstone do not count, so the blossom
     * neither goes on them nor stays.
     */
    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.is(GreenTiberiumWastelands.ICHOR_SOIL) || state.is(GreenTiberiumWastelands.ICHOR_DIRT);
    }
}
