// Stand-in for Minecraft's net.minecraft.world.level.material.LavaFluid, written from the mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class LavaFluid extends FlowingFluid {
    @Override public Fluid getFlowing() { return Fluids.FLOWING_LAVA; }
    @Override public Fluid getSource() { return Fluids.LAVA; }
    /**
     * Vanilla sets the block's LEVEL from the fluid state; this stub ignores the state.
     */
    @Override protected BlockState createLegacyBlock(FluidState state) { return Blocks.LAVA.defaultBlockState(); }

    public static class Source extends LavaFluid {
        @Override public boolean isSource(FluidState state) { return true; }
    }

    public static class Flowing extends LavaFluid {
    }
}
