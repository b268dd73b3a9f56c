// Stand-in for Minecraft's net.minecraft.world.level.biome.TheEndBiomeSource, written from the mod's calls.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import terrablender.api.EndBiomeRegistry;

/**
 * The End: the central island (within 64 chunks of the origin) is {@code the_end}; outside it the highlands biome of each
 * 256-block cell is a weighted pick among vanilla {@code end_highlands} (weight 10) and the biomes registered through
 * TerraBlender's EndBiomeRegistry, as TerraBlender does for the outer End. The mod's TheEndBiomeSourceMixin injects at the
 * return of {@link #getNoiseBiome} and shadows {@link #end} and {@link #collectPossibleBiomes}.
 */
public class TheEndBiomeSource extends BiomeSource {
    private static final int VANILLA_HIGHLANDS_WEIGHT = 10;
    private final Holder<Biome> end;
    private final List<Holder<Biome>> highlands = new ArrayList<>();
    private final List<Integer> highlandsWeights = new ArrayList<>();
    private final int totalWeight;

    private TheEndBiomeSource(Holder<Biome> end, Holder<Biome> vanillaHighlands, List<Pair<Holder<Biome>, Integer>> extraHighlands) {
        this.end = end;
        highlands.add(vanillaHighlands);
        highlandsWeights.add(VANILLA_HIGHLANDS_WEIGHT);
        for (Pair<Holder<Biome>, Integer> p : extraHighlands) {
            highlands.add(p.getFirst());
            highlandsWeights.add(p.getSecond());
        }
        totalWeight = highlandsWeights.stream().mapToInt(Integer::intValue).sum();
    }

    public static TheEndBiomeSource create(HolderGetter<Biome> biomes) {
        List<Pair<Holder<Biome>, Integer>> extra = new ArrayList<>();
        for (Pair<ResourceKey<Biome>, Integer> p : EndBiomeRegistry.getHighlandsBiomes()) {
            extra.add(Pair.of(biomes.getOrThrow(p.getFirst()), p.getSecond()));
        }
        return new TheEndBiomeSource(biomes.getOrThrow(Biomes.THE_END), biomes.getOrThrow(Biomes.END_HIGHLANDS), extra);
    }

    @Override
    protected Stream<Holder<Biome>> collectPossibleBiomes() {
        return Stream.concat(Stream.of(end), highlands.stream());
    }

    @Override
    public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        int blockX = quartX << 2, blockZ = quartZ << 2;
        long chunkX = blockX >> 4, chunkZ = blockZ >> 4;
        if (chunkX * chunkX + chunkZ * chunkZ <= 4096L) return end;
        // Outside the centre, vanilla picks highlands, midlands, barrens or small islands from
        // erosion; this stub gives only highlands.
        long cellX = blockX >> 8, cellZ = blockZ >> 8;
        long hash = cellX * 73428767L ^ cellZ * 912931L;
        int roll = (int) Math.floorMod(hash, (long) totalWeight);
        for (int i = 0; i < highlands.size(); i++) {
            roll -= highlandsWeights.get(i);
            if (roll < 0) return highlands.get(i);
        }
        return highlands.get(0);
    }
}
