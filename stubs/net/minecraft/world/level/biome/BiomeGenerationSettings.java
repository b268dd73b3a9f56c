// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeGenerationSettings, written from the mod's calls.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** The placed features of a biome, one list per {@link GenerationStep.Decoration} (index = ordinal), as in the biome JSON. */
public final class BiomeGenerationSettings {
    private final List<List<Holder<PlacedFeature>>> features;

    private BiomeGenerationSettings(List<List<Holder<PlacedFeature>>> features) { this.features = features; }

    /** One mutable list per generation step; Fabric's biome modifications add to them. */
    public List<List<Holder<PlacedFeature>>> features() { return features; }

    public static class PlainBuilder {
        private final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

        public PlainBuilder() {
            for (int i = 0; i < GenerationStep.Decoration.values().length; i++) features.add(new ArrayList<>());
        }

        public PlainBuilder addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
            return addFeature(step.ordinal(), feature);
        }

        public PlainBuilder addFeature(int step, Holder<PlacedFeature> feature) {
            features.get(step).add(feature);
            return this;
        }

        /**
         * Keeps the lists mutable; vanilla builds immutable holder sets.
         */
        public BiomeGenerationSettings build() { return new BiomeGenerationSettings(features); }
    }
}
