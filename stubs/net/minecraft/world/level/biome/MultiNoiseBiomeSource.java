// Stand-in for Minecraft's net.minecraft.world.level.biome.MultiNoiseBiomeSource, with TerraBlender's part, written from the mod's calls.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.Holder;

/**
 * Picks the biome whose climate parameter point lies nearest to the sampler's climate at the position. TerraBlender's
 * part: the points come in weighted regions (each a parameter list), and each region cell looks only in the region the
 * sampler rolls for it by weight.
 */
public class MultiNoiseBiomeSource extends BiomeSource {
    private final List<Pair<Integer, Climate.ParameterList<Holder<Biome>>>> regions;
    private final int totalWeight;

    private MultiNoiseBiomeSource(List<Pair<Integer, Climate.ParameterList<Holder<Biome>>>> regions) {
        this.regions = List.copyOf(regions);
        this.totalWeight = regions.stream().mapToInt(Pair::getFirst).sum();
    }

    public static MultiNoiseBiomeSource createFromRegions(List<Pair<Integer, Climate.ParameterList<Holder<Biome>>>> regions) {
        return new MultiNoiseBiomeSource(regions);
    }

    @Override protected Stream<Holder<Biome>> collectPossibleBiomes() {
        return regions.stream().flatMap(region -> region.getSecond().values().stream()).map(Pair::getSecond);
    }

    @Override
    public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        int roll = sampler.regionRoll(quartX, quartZ, totalWeight), i = 0;
        while (roll >= regions.get(i).getFirst()) roll -= regions.get(i++).getFirst();
        return regions.get(i).getSecond().findValue(sampler.sample(quartX, quartY, quartZ));
    }
}
