// Stand-in for Minecraft's net.minecraft.world.level.material.WaterFluid, written from the mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class WaterFluid extends FlowingFluid {
    @Override public Fluid getFlowing() { return Fluids.FLOWING_WATER; }
    @Override public Fluid getSource() { return Fluids.WATER; }
    /**
     * Vanilla sets the block's LEVEL from the fluid state; this stub ignores the state.
     */
    @Override protected BlockState createLegacyBlock(FluidState state) { return Blocks.WATER.defaultBlockState(); }

    public static class Source extends WaterFluid {
        @Override public boolean isSource(FluidState state) { return true; }
    }

    public static class Flowing extends WaterFluid {
    }
}
