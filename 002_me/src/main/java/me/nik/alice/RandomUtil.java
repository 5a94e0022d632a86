/*
 * Static helpers give a random short from ThreadLocalRandom and a random int between two doubles
 * from Math.random.
 */
package me.nik.alice;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomUtil {

    public static int stateCounter;
    private static int randomBound = Short.MAX_VALUE;
    public static boolean disabled;

    private RandomUtil() {
    }

    public static short nextRandomShort() {
        if (disabled) {
            return 18884;
        }
        return (short)ThreadLocalRandom.current().nextInt(randomBound);
    }

    public static int randomIntInRange(final double n, final double n2) {
        if (disabled) {
            return 2084450173;
        }
        // The range includes both ends; for n=1 and n2=3, the product lies in [0,3), truncates to
        // 0 to 2, and becomes 1 to 3.
        return (int)((int)(Math.random() * (n2 - n + 1.0)) + n);
    }
}
