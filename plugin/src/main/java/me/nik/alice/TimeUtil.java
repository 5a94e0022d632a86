package me.nik.alice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.util.Vector;

/**
 * Time, statistics and small geometry helpers for the checks and trackers. Sample collections hold
 * numbers (the checks' bounded sample windows).
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** Milliseconds since the given System.currentTimeMillis() stamp. */
    public static long elapsed(long millis) {
        return System.currentTimeMillis() - millis;
    }

    /** Server ticks since the given tick (from GameClock.getTicks()). */
    public static int elapsed(int tick) {
        return GameClock.getTicks() - tick;
    }

    /** Milliseconds as whole server ticks (50 ms each), rounded up. */
    public static int toTicks(long millis) {
        return (int) Math.ceil(millis / 50.0D);
    }

    public static double round(double value, int places) {
        double scale = Math.pow(10.0D, places);
        return Math.round(value * scale) / scale;
    }

    /** True for values so close to zero (below 0.001) that a real input rarely gives them. */
    public static boolean isNearZero(Number value) {
        return Math.abs(value.doubleValue()) < 1.0E-3D;
    }

    public static double difference(double a, double b) {
        return Math.abs(a - b);
    }

    public static double hypot(double x, double z) {
        return Math.sqrt(x * x + z * z);
    }

    /** The given percent of a value: getPercentage(200, 15) is 30. */
    public static double getPercentage(double value, double percent) {
        return value * percent / 100.0D;
    }

    /** Degrees between where {@code from} looks and the direction from it to {@code to}. */
    public static double angle(Location from, Location to) {
        Vector toTarget = new Vector(to.getX() - from.getX(), to.getY() - from.getY(), to.getZ() - from.getZ());
        return toTarget.lengthSquared() == 0.0D ? 0.0D : Math.toDegrees(from.getDirection().angle(toTarget));
    }

    public static double getAverage(Collection<?> values) {
        if (values.isEmpty()) return 0.0D;
        double sum = 0.0D;
        for (Object value : values) sum += ((Number) value).doubleValue();
        return sum / values.size();
    }

    /** Population variance. */
    public static double variance(Collection<?> values) {
        if (values.isEmpty()) return 0.0D;
        double mean = getAverage(values);
        double sum = 0.0D;
        for (Object value : values) {
            double d = ((Number) value).doubleValue() - mean;
            sum += d * d;
        }
        return sum / values.size();
    }

    /** Standard deviation. */
    public static double getDeviation(Collection<?> values) {
        return Math.sqrt(variance(values));
    }

    /** Sample standard deviation (n - 1 in the divisor); 0 for fewer than two values. */
    public static double sampleDeviation(Collection<?> values) {
        int n = values.size();
        return n < 2 ? 0.0D : Math.sqrt(variance(values) * n / (n - 1));
    }

    /** Largest minus smallest value. */
    public static double spread(Collection<?> values) {
        if (values.isEmpty()) return 0.0D;
        List<Double> sorted = sorted(values);
        return sorted.get(sorted.size() - 1) - sorted.get(0);
    }

    /** Standard deviation relative to the mean (0 for a zero mean). */
    public static double coefficientOfVariation(Collection<?> values) {
        double mean = getAverage(values);
        return mean == 0.0D ? 0.0D : getDeviation(values) / mean;
    }

    /** Values beyond 1.5 interquartile ranges below the first or above the third quartile. */
    public static int getOutliers(Collection<?> values) {
        if (values.size() < 4) return 0;
        List<Double> sorted = sorted(values);
        double q1 = sorted.get(sorted.size() / 4);
        double q3 = sorted.get(sorted.size() * 3 / 4);
        double fence = 1.5D * (q3 - q1);
        int count = 0;
        for (double value : sorted) {
            if (value < q1 - fence || value > q3 + fence) count++;
        }
        return count;
    }

    /** Clicks per second from click intervals in milliseconds. */
    public static double cps(Collection<?> intervals) {
        double average = getAverage(intervals);
        return average <= 0.0D ? 0.0D : 1000.0D / average;
    }

    private static List<Double> sorted(Collection<?> values) {
        List<Double> list = new ArrayList<>(values.size());
        for (Object value : values) list.add(((Number) value).doubleValue());
        Collections.sort(list);
        return list;
    }
}
