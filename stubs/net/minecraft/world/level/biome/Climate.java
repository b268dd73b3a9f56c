// Stand-in for Minecraft's net.minecraft.world.level.biome.Climate, written from the mod's calls.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import java.util.List;
import java.util.Random;
import java.util.SplittableRandom;

/** Climate parameters (quantized by 10000 as in vanilla), parameter lists with nearest-point lookup, and a seeded wave sampler. */
public final class Climate {
    private Climate() {}

    public static long quantizeCoord(float coord) { return (long) (coord * 10000.0F); }

    public static ParameterPoint parameters(Parameter temperature, Parameter humidity, Parameter continentalness,
                                            Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, quantizeCoord(offset));
    }

    /** A sampler whose climate is zero everywhere (vanilla's {@code Climate.empty()}); it puts every position in the first region. */
    public static Sampler empty() { return new Sampler(0L, null); }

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

    /**
     * Vanilla samples density functions built from the world seed. The stand-in has no noise router: each climate parameter
     * but depth (always the surface, 0) is one plane wave over x and z, 2048 blocks long, its direction and phase drawn from
     * the seed. For TerraBlender's part it also rolls, from the seed, which region each region cell (512 blocks a side) takes.
     */
    public static final class Sampler {
        private static final double WAVE_QUARTS = 512.0;
        private static final int REGION_CELL_QUARTS = 128;
        private final long seed;
        private final double[] waves;

        private Sampler(long seed, double[] waves) {
            this.seed = seed;
            this.waves = waves;
        }

        public Sampler(long seed) {
            this(seed, new Random(seed).doubles(10, 0.0, 2.0 * Math.PI).toArray());
        }

        public TargetPoint sample(int quartX, int quartY, int quartZ) {
            return new TargetPoint(wave(0, quartX, quartZ), wave(1, quartX, quartZ), wave(2, quartX, quartZ),
                    wave(3, quartX, quartZ), 0L, wave(4, quartX, quartZ));
        }

        private long wave(int parameter, int quartX, int quartZ) {
            if (waves == null) return 0L;
            double angle = waves[2 * parameter], along = quartX * Math.cos(angle) + quartZ * Math.sin(angle);
            return quantizeCoord((float) Math.sin(along * 2.0 * Math.PI / WAVE_QUARTS + waves[2 * parameter + 1]));
        }

        /** The same number in [0, bound) over the whole region cell of the position; 0 for the empty sampler. */
        int regionRoll(int quartX, int quartZ, int bound) {
            if (waves == null) return 0;
            long cellX = Math.floorDiv(quartX, REGION_CELL_QUARTS), cellZ = Math.floorDiv(quartZ, REGION_CELL_QUARTS);
            return new SplittableRandom(seed ^ cellX * 0x9E3779B97F4A7C15L ^ cellZ * 0xC2B2AE3D27D4EB4FL).nextInt(bound);
        }
    }

    /** Values keyed by parameter points; {@link #findValue} returns the value of the nearest point (first wins ties). */
    public static final class ParameterList<T> {
        private final List<Pair<ParameterPoint, T>> values;

        public ParameterList(List<Pair<ParameterPoint, T>> values) {
            if (values.isEmpty()) throw new IllegalArgumentException("Need at least one value");
            this.values = List.copyOf(values);
        }

        public List<Pair<ParameterPoint, T>> values() { return values; }

        /**
         * Scans all points; vanilla searches an R-tree of them.
         */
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
