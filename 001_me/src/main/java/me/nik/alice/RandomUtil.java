/*
 * Static helpers for random numbers; the private constructor blocks instantiation.
 */
package me.nik.alice;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomUtil {
    private static final long longBound = 32767L;
    private static final int shortBound = 32767;

    /**
     * Returns 0 to 32766, since the bound is exclusive.
     */
    public static long randomLong() {
        return ThreadLocalRandom.current().nextLong(longBound);
    }

    public static short randomShort() {
        return (short) ThreadLocalRandom.current().nextInt(shortBound);
    }

    /**
     * Inclusive range: min 2, max 5 scales by 4, truncates to 0..3, then adds 2.
     */
    public static int randomIntInRange(double param1Double1, double param1Double2) {
        return (int) ((int) (Math.random() * (param1Double2 - param1Double1 + 1.0D)) + param1Double1);
    }

    private RandomUtil() {
    }
}
