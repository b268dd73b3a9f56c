// Stand-in for Minecraft's net.minecraft.world.level.material.FlowingFluid, written from the mod's calls (no flowing is simulated).
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid getFlowing();
    public abstract Fluid getSource();
    public FluidState getSource(boolean falling) { return getSource().defaultFluidState(); }
    /**
     * Ignores the amount and falling arguments; vanilla sets the LEVEL and FALLING properties from
     * them.
     */
    public FluidState getFlowing(int amount, boolean falling) { return getFlowing().defaultFluidState(); }
}
