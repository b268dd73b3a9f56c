// Stand-in for Minecraft's net.minecraft.world.level.material.Fluids, written from the mod's calls.
package net.minecraft.world.level.material;

import java.util.List;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.FluidTags;

public final class Fluids {
    public static final Fluid EMPTY = register("empty", new EmptyFluid());
    public static final FlowingFluid FLOWING_WATER = register("flowing_water", new WaterFluid.Flowing());
    public static final FlowingFluid WATER = register("water", new WaterFluid.Source());
    public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", new LavaFluid.Flowing());
    public static final FlowingFluid LAVA = register("lava", new LavaFluid.Source());

    static {
        // Vanilla fills fluid tags from data packs; this stub binds the water and lava tags itself
        // when the class initialises.
        MappedRegistry<Fluid> registry = (MappedRegistry<Fluid>) BuiltInRegistries.FLUID;
        registry.bindTag(FluidTags.WATER, List.of(WATER, FLOWING_WATER));
        registry.bindTag(FluidTags.LAVA, List.of(LAVA, FLOWING_LAVA));
    }

    private Fluids() {}

    private static <T extends Fluid> T register(String name, T fluid) { return Registry.register(BuiltInRegistries.FLUID, name, fluid); }
}
