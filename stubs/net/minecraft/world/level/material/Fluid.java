// Stand-in for Minecraft's net.minecraft.world.level.material.Fluid, written from the mod's calls.
package net.minecraft.world.level.material;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public abstract class Fluid {
    protected final StateDefinition<Fluid, FluidState> stateDefinition;
    private final FluidState defaultFluidState;

    protected Fluid() {
        // Vanilla lets subclasses add properties through createFluidStateDefinition; here the
        // definition gets none, so each fluid has exactly one state.
        stateDefinition = new StateDefinition.Builder<Fluid, FluidState>(this).create(FluidState::new);
        defaultFluidState = stateDefinition.any();
    }


    public StateDefinition<Fluid, FluidState> getStateDefinition() { return stateDefinition; }
    public final FluidState defaultFluidState() { return defaultFluidState; }
    public boolean isSource(FluidState state) { return false; }
    public boolean isEmpty() { return false; }
    public boolean is(TagKey<Fluid> tag) { return builtInRegistryHolder().is(tag); }
    protected BlockState createLegacyBlock(FluidState state) { return Blocks.AIR.defaultBlockState(); }
    public Holder<Fluid> builtInRegistryHolder() { return BuiltInRegistries.FLUID.wrapAsHolder(this); }

    @Override public String toString() { return "Fluid{" + BuiltInRegistries.FLUID.getKey(this) + "}"; }
}
