// Stand-in for Fabric API's net.fabricmc.fabric.api.biome.v1.BiomeModifications, written from the mod's calls.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Biome modifications are recorded when the mod calls them and applied, in order, to the loaded biomes when the server's
 * registries are built (RegistryDataLoader calls {@link #applyModifications}), as Fabric does at server start.
 */
public final class BiomeModifications {
    private record Modification(Predicate<BiomeSelectionContext> selector, BiConsumer<Biome, RegistryAccess> action) {}

    private static final List<Modification> MODIFICATIONS = new ArrayList<>();

    private BiomeModifications() {}

    public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step,
                                  ResourceKey<PlacedFeature> placedFeatureKey) {
        MODIFICATIONS.add(new Modification(selector, (biome, registries) -> {
            Holder<PlacedFeature> feature = registries.lookupOrThrow(Registries.PLACED_FEATURE).getOrThrow(placedFeatureKey);
            biome.getGenerationSettings().features().get(step.ordinal()).add(feature);
        }));
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, MobCategory spawnGroup, EntityType<?> entityType,
                                int weight, int minGroupSize, int maxGroupSize) {
        MODIFICATIONS.add(new Modification(selector, (biome, registries) -> biome.getMobSettings().getMobs(spawnGroup)
                .add(new MobSpawnSettings.SpawnerData(entityType, weight, minGroupSize, maxGroupSize))));
    }

    /** Host side: runs every recorded modification on every biome its selector picks. */
    public static void applyModifications(RegistryAccess registries) {
        Registry<Biome> biomes = registries.lookupOrThrow(Registries.BIOME);
        Registry<LevelStem> stems = registries.lookupOrThrow(Registries.LEVEL_STEM);
        // Fabric runs modifications phase by phase, with additions before removals, replacements
        // and post-processing; this stub has only additions and runs them in the order they were
        // recorded.
        for (Modification modification : MODIFICATIONS) {
            biomes.listElements().forEach(holder -> {
                BiomeSelectionContext context = new BiomeSelectionContext() {
                    @Override public ResourceKey<Biome> getBiomeKey() { return holder.key(); }
                    @Override public Biome getBiome() { return holder.value(); }
                    @Override public boolean canGenerateIn(ResourceKey<LevelStem> dimensionKey) {
                        LevelStem stem = stems.getValue(dimensionKey);
                        return stem != null && stem.generator().getBiomeSource().possibleBiomes().stream().anyMatch(b -> b.is(holder.key()));
                    }
                };
                if (modification.selector().test(context)) modification.action().accept(holder.value(), registries);
            });
        }
    }
}
