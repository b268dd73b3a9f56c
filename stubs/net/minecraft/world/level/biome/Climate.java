// Stand-in for Minecraft's net.minecraft.world.level.biome.Climate, written from the mod's calls.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import java.util.List;

/** Climate parameters (quantized by 10000 as in vanilla), parameter lists with nearest-point lookup, and a noise-free sampler. */
public final class Climate {
    private Climate() {}

    public static long quantizeCoord(float coord) { return (long) (coord * 10000.0F); }

    public static ParameterPoint parameters(Parameter temperature, Parameter humidity, Parameter continentalness,
                                            Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, quantizeCoord(offset));
    }

    /** A sampler whose climate is zero everywhere (vanilla's {@code Climate.empty()}); the stand-in has no noise router. */
    public static Sampler empty() { return new Sampler(); }

    public record Parameter(long min, long max) {
        public static Parameter point(float value) { return span(value, value); }
        public static Parameter span(float min, float max) {
            if (min > max) throw new IllegalArgumentException("min > max: " + min + " " + max);
            return new Parameter(quantizeCoord(min), quantizeCoord(max));
        }
        public long distance(long target) {
            return target > max ? target - max : target < min ? min - target : 0L;
        }
    }

    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion,
                                 Parameter depth, Parameter weirdness, long offset) {
        long fitness(TargetPoint t) {
            return sq(temperature.distance(t.temperature())) + sq(humidity.distance(t.humidity()))
                    + sq(continentalness.distance(t.continentalness())) + sq(erosion.distance(t.erosion()))
                    + sq(depth.distance(t.depth())) + sq(weirdness.distance(t.weirdness())) + sq(offset);
        }
        private static long sq(long v) { return v * v; }
    }

    public record TargetPoint(long temperature, long humidity, long continentalness, long erosion, long depth, long weirdness) {}

    /** Vanilla samples density functions; this one has none and yields the zero climate at every position. */
    public static final class Sampler {
        private Sampler() {}
        public TargetPoint sample(int quartX, int quartY, int quartZ) { return new TargetPoint(0, 0, 0, 0, 0, 0); }
    }

    /** Values keyed by parameter points; {@link #findValue} returns the value of the nearest point (first wins ties). */
    public static final class ParameterList<T> {
        private final List<Pair<ParameterPoint, T>> values;

        public ParameterList(List<Pair<ParameterPoint, T>> values) {
            if (values.isEmpty()) throw new IllegalArgumentException("Need at least one value");
            this.values = List.copyOf(values);
        }

        public List<Pair<ParameterPoint, T>> values() { return values; }

        public T findValue(TargetPoint target) {
            Pair<ParameterPoint, T> best = values.get(0);
            long bestFitness = best.getFirst().fitness(target);
            for (Pair<ParameterPoint, T> p : values) {
                long f = p.getFirst().fitness(target);
                if (f < bestFitness) { best = p; bestFitness = f; }
            }
            return best.getSecond();
        }
    }
}
