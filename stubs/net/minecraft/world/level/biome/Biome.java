// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome, written from the mod's calls.
package net.minecraft.world.level.biome;

/** A biome: its feature lists per generation step and its mob spawners (both filled from data and by Fabric modifications). */
public final class Biome {
    private final BiomeGenerationSettings generationSettings;
    private final MobSpawnSettings mobSettings;

    Biome(BiomeGenerationSettings generationSettings, MobSpawnSettings mobSettings) {
        this.generationSettings = generationSettings;
        this.mobSettings = mobSettings;
    }

    public BiomeGenerationSettings getGenerationSettings() { return generationSettings; }
    public MobSpawnSettings getMobSettings() { return mobSettings; }

    public static class BiomeBuilder {
        private BiomeGenerationSettings generationSettings = new BiomeGenerationSettings.PlainBuilder().build();
        private MobSpawnSettings mobSpawnSettings = new MobSpawnSettings();

        public BiomeBuilder generationSettings(BiomeGenerationSettings settings) { this.generationSettings = settings; return this; }
        /**
         * Builds with default settings; vanilla's builder throws when any is missing.
         */
        public Biome build() { return new Biome(generationSettings, mobSpawnSettings); }
    }
}
