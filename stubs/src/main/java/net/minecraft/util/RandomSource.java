// Stand-in for the game: a seedable source of random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        return new JavaRandomSource(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        // This uses java.util.Random, not the game's generators, so seeded sequences may differ.
        return new JavaRandomSource(seed);
    }

    int nextInt(int bound);

    int nextInt(int min, int max);

    long nextLong();

    float nextFloat();

    double nextDouble();

    double nextGaussian();
}

class JavaRandomSource extends Random implements RandomSource {
    JavaRandomSource(long seed) {
        super(seed);
    }

    @Override
    public int nextInt(int min, int max) { return super.nextInt(min, max); }
}
