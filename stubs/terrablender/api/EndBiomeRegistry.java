// Stand-in for TerraBlender's terrablender.api.EndBiomeRegistry, written from the mod's calls.
package terrablender.api;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

/** Extra End highlands biomes with their weights; TheEndBiomeSource picks among them outside the central island. */
public final class EndBiomeRegistry {
    private static final List<Pair<ResourceKey<Biome>, Integer>> HIGHLANDS = new ArrayList<>();

    private EndBiomeRegistry() {}

    public static void registerHighlandsBiome(ResourceKey<Biome> biome, int weight) {
        HIGHLANDS.add(Pair.of(biome, weight));
    }

    public static List<Pair<ResourceKey<Biome>, Integer>> getHighlandsBiomes() { return List.copyOf(HIGHLANDS); }
}
