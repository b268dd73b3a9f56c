// Stand-in for Minecraft's net.minecraft.world.level.block.SeagrassBlock, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/** An underwater plant: its own space holds a water source; it grows on a sturdy top face. */
public class SeagrassBlock extends VegetationBlock implements LiquidBlockContainer {
    public SeagrassBlock(Properties properties) { super(properties); }

    /**
     * Magma is not excluded here, unlike vanilla.
     */
    @Override protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.isFaceSturdy(level, pos, net.minecraft.core.Direction.UP);
    }
    @Override protected FluidState getFluidState(BlockState state) { return Fluids.WATER.defaultFluidState(); }
}
