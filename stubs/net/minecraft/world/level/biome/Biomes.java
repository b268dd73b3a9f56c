// Stand-in for Minecraft's net.minecraft.world.level.biome.Biomes, written from the mod's calls.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** The vanilla biomes the stand-in's own dimensions use (plains overworld, nether wastes, the End). */
public final class Biomes {
    /**
     * Vanilla declares every biome; this stub only four.
     */
    public static final ResourceKey<Biome> PLAINS = register("plains");
    public static final ResourceKey<Biome> NETHER_WASTES = register("nether_wastes");
    public static final ResourceKey<Biome> THE_END = register("the_end");
    public static final ResourceKey<Biome> END_HIGHLANDS = register("end_highlands");

    private Biomes() {}

    private static ResourceKey<Biome> register(String name) {
        return ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name));
    }
}
