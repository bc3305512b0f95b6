/*
 * Hands the base random type the calling thread's ThreadLocalRandom, as a Random and for ranged
 * ints.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

/**
 * Source of random values.
 */
public final class RandomSource extends randomcore.BaseRandom {

    @Override
    public Random getRandom() {
        final ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "current()");
        return random;
    }

    @Override
    public int nextIntInRange(final int origin, final int bound) {
        // Bound is exclusive and must exceed origin; (1, 4) yields 1, 2 or 3.
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }
}
