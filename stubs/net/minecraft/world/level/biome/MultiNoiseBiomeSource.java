// Stand-in for Minecraft's net.minecraft.world.level.biome.MultiNoiseBiomeSource, written from the mod's calls.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import java.util.stream.Stream;
import net.minecraft.core.Holder;

/** Picks the biome whose climate parameter point lies nearest to the sampler's climate at the position. */
public class MultiNoiseBiomeSource extends BiomeSource {
    private final Climate.ParameterList<Holder<Biome>> parameters;

    private MultiNoiseBiomeSource(Climate.ParameterList<Holder<Biome>> parameters) { this.parameters = parameters; }

    public static MultiNoiseBiomeSource createFromList(Climate.ParameterList<Holder<Biome>> parameters) {
        return new MultiNoiseBiomeSource(parameters);
    }

    @Override protected Stream<Holder<Biome>> collectPossibleBiomes() { return parameters.values().stream().map(Pair::getSecond); }

    @Override
    public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        return parameters.findValue(sampler.sample(quartX, quartY, quartZ));
    }
}
