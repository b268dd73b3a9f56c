package alroria;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Underwater plant that holds water: it stands in water on a sturdy top face and reports water as
 * its fluid.
 */
public class TiberiumAquaticPlantBlock extends BushBlock {
    public TiberiumAquaticPlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Any block with a sturdy top face, not BushBlock's default soils.
        return state.isFaceSturdy(level, pos, Direction.UP);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Returning null cancels placement outside water.
        return context.getLevel().getFluidState(context.getClickedPos()).is(FluidTags.WATER)
                ? defaultBlockState() : null;
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // Always a water source whatever the state, so the plant sits in water without a
        // waterlogged property.
        return Fluids.WATER.getSource(false);
    }
}
