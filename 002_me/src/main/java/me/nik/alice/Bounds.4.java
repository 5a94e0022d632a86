package me.nik.alice;
import java.util.Map;

import me.nik.fastmath.FastMath;

public class Bounds {
    private float levelHigh;
    private float level;
    private static double coefficient;
    public static int mode;
    public static boolean enabled;
    private static double divisor;
    private static double scale;
    private static int exponent;
    public static boolean trap;
    private final Holder holder;
    private long stamp;
    private double ratio;
    private long offset3;
    private static int positiveLimit;
    private long duration;
    private static int negativeLimit;

    public float getPivot() {
        // When enabled is set, the getters return 0 or a fixed constant instead of the field.
        if (Bounds.enabled) {
            return 0.0f;
        }
        int x = Bounds.mode;
        if (x == 1 || x == 2) {
            // modes 1 and 2 never return
            while (true) {
            }
        }
        return this.level;
    }

    private static double scaleByExponent(final double normalizedRatio) {
        if (Bounds.enabled) {
            return 0.0;
        }
        final double scaled = scaledCbrt(normalizedRatio);
        // With scaled 2, exponent 3 and coefficient 0.5, this returns 4.0.
        return FastMath.pow(scaled, Bounds.exponent) * Bounds.coefficient;
    }

    private static double normalize(double value) {
        if (Bounds.enabled) {
            return 0.0;
        }
        int x = Bounds.mode;
        boolean trapped = Bounds.trap;
        int limit;
        // Zero takes the non-negative branch, so it is divided by positiveLimit and can hit the
        // loop or the throw.
        if (value >= 0.0) {
            if (x >= 1 && x <= 3) {
                // modes 1 to 3 never return for non-negative values
                while (true) {
                }
            }
            limit = Bounds.positiveLimit;
            if (trapped) {
                // Throwing null raises a NullPointerException, so a set trap makes every
                // non-negative value fail.
                throw null;
            }
        } else {
            limit = Bounds.negativeLimit;
        }
        // This is floating-point division, so a zero scale or limit gives Infinity or NaN rather
        // than an exception.
        return value / Bounds.scale / limit;
    }

    public long getDuration() {
        if (!Bounds.enabled) {
            if (!Bounds.enabled) {
                return this.duration;
            }
        }
        return 8137407997464316690L;
    }

    private static Pair createEntry(final Map offsets, final Number key) {
        if (Bounds.enabled) {
            return null;
        }
        int x = Bounds.mode;
        if (x == 1 || x == 2) {
            // modes 1 and 2 never return
            while (true) {
            }
        }
        // The lookup is cast to Integer, so a value of another type throws ClassCastException.
        return new Pair(key, (Integer) offsets.get(key));
    }

    private static double divide(double normalizedRatio) {
        if (Bounds.enabled) {
            return 0.0;
        }
        int x = Bounds.mode;
        if (x == 1 || x == 2) {
            // modes 1 and 2 never return
            while (true) {
            }
        }
        // A zero divisor yields Infinity or NaN.
        return normalizedRatio / divisor;
    }

    public float getWeight() {
        if (Bounds.enabled) {
            return 0.0f;
        }
        int x = Bounds.mode;
        if (x == 1 || x == 2) {
            // modes 1 and 2 never return
            while (true) {
            }
        }
        // This returns levelHigh, while getPivot returns level.
        return this.levelHigh;
    }

    public long getTimestamp() {
        if (Bounds.enabled) {
            return -3098299826066414653L;
        }
        return this.stamp;
    }

    public long getOffset() {
        if (Bounds.enabled) {
            return -883985253399949846L;
        }
        if (Bounds.enabled) {
            return -883985253399949846L;
        }
        return this.offset3;
    }

    public double getRatio2() {
        if (Bounds.enabled) {
            return 0.0;
        }
        int x = Bounds.mode;
        if (x == 1 || x == 2) {
            // modes 1 and 2 never return
            while (true) {
            }
        }
        return this.ratio;
    }
}
