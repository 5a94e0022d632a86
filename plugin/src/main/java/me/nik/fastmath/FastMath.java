package me.nik.fastmath;

/**
 * The math the checks use. Results are those of {@link Math}, except that {@link #hypot} skips
 * Math.hypot's overflow guard (game distances never come near it) to stay cheap.
 */
public final class FastMath {
    private FastMath() {
    }

    public static int round(float value) {
        return Math.round(value);
    }

    public static long round(double value) {
        return Math.round(value);
    }

    public static int max(int a, int b) {
        return a >= b ? a : b;
    }

    public static long max(long a, long b) {
        return a >= b ? a : b;
    }

    public static float max(float a, float b) {
        return Math.max(a, b);
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static float min(float a, float b) {
        return Math.min(a, b);
    }

    public static double hypot(double x, double y) {
        return Math.sqrt(x * x + y * y);
    }

    public static double floor(double value) {
        return Math.floor(value);
    }

    /** The largest int not above the value, e.g. -1 for -0.5. */
    public static int floorInt(double value) {
        int truncated = (int) value;
        return value < truncated ? truncated - 1 : truncated;
    }

    public static double sin(double radians) {
        return Math.sin(radians);
    }

    public static double cos(double radians) {
        return Math.cos(radians);
    }

    public static double pow(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double cbrt(double value) {
        return Math.cbrt(value);
    }

    public static double log(double value) {
        return Math.log(value);
    }

    public static double exp(double value) {
        return Math.exp(value);
    }
}
