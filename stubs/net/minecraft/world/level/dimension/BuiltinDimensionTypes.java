// Stand-in for Minecraft's net.minecraft.world.level.dimension.BuiltinDimensionTypes, written from the mod's calls.
package net.minecraft.world.level.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class BuiltinDimensionTypes {
    public static final ResourceKey<DimensionType> OVERWORLD = register("overworld");
    public static final ResourceKey<DimensionType> NETHER = register("the_nether");
    /**
     * Vanilla also has OVERWORLD_CAVES, which is not defined here.
     */
    public static final ResourceKey<DimensionType> END = register("the_end");

    private BuiltinDimensionTypes() {}

    private static ResourceKey<DimensionType> register(String name) {
        return ResourceKey.create(Registries.DIMENSION_TYPE, Identifier.withDefaultNamespace(name));
    }
}
