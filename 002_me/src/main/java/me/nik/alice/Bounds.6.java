package me.nik.alice;
import java.util.List;

import me.nik.fastmath.FastMath;

public class Bounds {

    private final CheckContext source;

    private final BoundedQueue buffer;

    private final BoundedQueue cacheC;

    private final BoundedQueue cacheB;

    private double offset2;

    private double cachedValue;

    private double lastValue;

    private long stamp;

    private float currentFloat;
    public static int mode;

    public static boolean disabled;

    public static boolean enabled;

    private static double cubeOffsetA;

    private static double cubeInputDivisorA;

    private static double cubeDivisorA;

    private static double cubeOffsetB;

    private static double cubeInputDivisorB;

    private static double cubeDivisorB;

    private static int sizeA;

    private static int sizeB;

    private static float initialValue;

    private static float scaleFactor;

    private static double bias;

    private static int firstIndex;

    private static int startIndex;

    private static int flagB;

    private static int flagC;

    private static long initialStamp;

    private static int initialSize;

    public Bounds(CheckContext source) {
        // Capacities and flags are read from static fields at construction, so later changes to
        // them do not affect existing queues.
        this.buffer = new BoundedQueue(Bounds.initialSize);
        this.cacheC = new BoundedQueue(Bounds.sizeB, Bounds.flagB != 0);
        this.cacheB = new BoundedQueue(Bounds.sizeA, Bounds.flagC != 0);
        this.stamp = Bounds.initialStamp;
        this.currentFloat = Bounds.initialValue;
        this.source = source;
    }

    public double getCachedValue() {
        boolean isDisabled = Bounds.disabled;
        if (isDisabled) {
            return 0.0;
        }
        // The cached value is returned only when mode is neither 1 nor 2.
        int currentMode = Bounds.mode;
        if (currentMode == 1 || currentMode == 2) {
            // the flag was read once, so this never ends
            while (!isDisabled) {
            }
            return 0.0;
        }
        return this.cachedValue;
    }

    public double getLastValue() {
        if (!Bounds.disabled) {
            return this.lastValue;
        }
        return 0.0;
    }

    public double getOffset2() {
        if (!Bounds.disabled) {
            return this.offset2;
        }
        return 0.0;
    }

    private static int floorQuotient(double value, double scale) {
        if (!Bounds.disabled) {
            return FastMath.floorInt(project(value) / scaledPower(scale));
        }
        return -1605721578;
    }

    private static int floorRatio(double num, double den) {
        if (!Bounds.disabled) {
            return FastMath.floorInt(normalize(num) / divisorFor(den));
        }
        return 2002769638;
    }

    private static float scaleCbrt(double value) {
        if (!Bounds.disabled) {
            return (float) ((FastMath.cbrt(normalize(value) / cubeInputDivisorA) - cubeOffsetA) / cubeDivisorA);
        }
        return 0.0F;
    }

    private static float scaleCbrtOffset(double value) {
        if (!Bounds.disabled) {
            return (float) ((FastMath.cbrt(project(value) / cubeInputDivisorB) - cubeOffsetB) / cubeDivisorB);
        }
        return 0.0F;
    }

    private static double linearScale(double value) {
        if (!Bounds.disabled) {
            // The product is taken in float precision, since both factors are float; it is widened
            // to double only when bias is added.
            return scaleCbrtOffset(value) * scaleFactor + bias;
        }
        return 0.0;
    }

    private static float foldFloats(List<Float> src) {
        boolean isDisabled = Bounds.disabled;
        if (isDisabled) {
            return 0.0F;
        }
        int currentMode = Bounds.mode;
        boolean stopEarly = Bounds.enabled;
        // The seed is the element at firstIndex, so src must hold more than firstIndex elements;
        // an empty or shorter list throws ArrayIndexOutOfBoundsException.
        float result = (Float) src.toArray()[firstIndex];
        int index = startIndex;
        // With enabled set, the body runs once, folding at most one element, before falling
        // through to the mode check; with it clear, every element from startIndex on is folded.
        do {
            if (index >= src.size()) {
                return result;
            }
            result = combine((Float) src.toArray()[index], result);
            index++;
        } while (!stopEarly);
        if (currentMode >= 1 && currentMode <= 15) {
            // the flag was read once, so this never ends
            while (!isDisabled) {
            }
            return 0.0F;
        }
        // Reached only when the loop exits with elements left and mode is outside 1..15; throwing
        // null raises NullPointerException.
        throw null;
    }
}
