// Stand-in for Minecraft's net.minecraft.util.RandomSource, written from the mod's calls.
package net.minecraft.util;

import java.util.Random;

/**
 * Random numbers from a java.util.Random seeded once; the two-argument nextInt draws from origin
 * up to but excluding bound, and rejects an empty range.
 */
public interface RandomSource {
    static RandomSource create() { return new JavaRandom(new Random().nextLong()); }
    static RandomSource create(long seed) { return new JavaRandom(seed); }

    int nextInt();
    int nextInt(int bound);
    boolean nextBoolean();
    float nextFloat();
    double nextDouble();

    default int nextInt(int origin, int bound) {
        if (origin >= bound) throw new IllegalArgumentException("bound - origin is non positive");
        return origin + nextInt(bound - origin);
    }

    /** A seeded RandomSource over java.util.Random. */
    final class JavaRandom implements RandomSource {
        private final Random random;
        JavaRandom(long seed) { random = new Random(seed); }
        @Override public int nextInt() { return random.nextInt(); }
        @Override public int nextInt(int bound) { return random.nextInt(bound); }
        @Override public boolean nextBoolean() { return random.nextBoolean(); }
        @Override public float nextFloat() { return random.nextFloat(); }
        @Override public double nextDouble() { return random.nextDouble(); }
    }
}
