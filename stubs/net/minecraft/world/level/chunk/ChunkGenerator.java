// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator, written from the mod's calls: it carries a dimension's biome source (no terrain is generated).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.biome.BiomeSource;

public abstract class ChunkGenerator {
    protected final BiomeSource biomeSource;

    protected ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }

    public BiomeSource getBiomeSource() { return biomeSource; }
    /**
     * Fixed at 63 for every dimension; vanilla takes it from each generator's settings.
     */
    public int getSeaLevel() { return 63; }
}
