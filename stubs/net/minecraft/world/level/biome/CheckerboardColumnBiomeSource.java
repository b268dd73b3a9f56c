// Stand-in for Minecraft's net.minecraft.world.level.biome.CheckerboardColumnBiomeSource, written from the mod's calls.
package net.minecraft.world.level.biome;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.Holder;

/** "minecraft:checkerboard": the listed biomes in diagonal bands of square cells, 2^(scale+2) blocks wide; cell (0,0) is the first biome. */
public class CheckerboardColumnBiomeSource extends BiomeSource {
    private final List<Holder<Biome>> allowedBiomes;
    private final int bitShift;

    public CheckerboardColumnBiomeSource(List<Holder<Biome>> allowedBiomes, int size) {
        if (allowedBiomes.isEmpty()) throw new IllegalArgumentException("Checkerboard biome source needs biomes");
        this.allowedBiomes = List.copyOf(allowedBiomes);
        this.bitShift = size + 2;
    }

    @Override protected Stream<Holder<Biome>> collectPossibleBiomes() { return allowedBiomes.stream(); }

    @Override
    public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        return allowedBiomes.get(Math.floorMod((quartX >> bitShift) + (quartZ >> bitShift), allowedBiomes.size()));
    }
}
