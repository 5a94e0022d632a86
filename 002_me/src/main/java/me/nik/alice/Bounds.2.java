package me.nik.alice;

import unnamed.UnnamedException;

public class Bounds {

    private static float scaleFactor;
    private static int activeCount;
    private final BoundedQueue cacheB;
    private static int pendingCount;
    public static int mode;
    public static boolean enabled;
    private static double offset;
    private final BoundedQueue cacheC;
    public static boolean disabled;
    private static float ratioFactor;

    /**
     * Returns the fixed constant below whenever enabled is set.
     */
    private static int computeRatio(float value, float max) {
        try {
            boolean flag = enabled;
            if (!flag) {
                int currentMode = mode;
                boolean disabledFlag = disabled;
                // A zero max gives Infinity or NaN here. The final int cast turns Infinity into
                // Integer.MAX_VALUE and NaN into 0.
                float v0 = value / max;
                float larger;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    // Math.max returns NaN if either argument is NaN.
                    larger = Math.max(value, max);
                } catch (UnnamedException e) {
                    e.report();
                    throw e;
                }
                float v1 = larger * ratioFactor;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    if (flag) {
                        return 1801728861;
                    }
                } catch (UnnamedException e) {
                    e.report();
                    throw e;
                }
                // The cast truncates toward zero, e.g. v0 0.5 plus v1 2.25 gives 2.
                return (int) (v0 + v1);
            }
            return 1801728861;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Returns 0.0 whenever enabled is set.
     */
    private static double scaleValue(double value) {
        try {
            boolean flag = enabled;
            if (!flag) {
                int currentMode = mode;
                boolean disabledFlag = disabled;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    if (flag) {
                        return 0.0;
                    }
                } catch (UnnamedException e) {
                    e.report();
                    throw e;
                }
                // float product, widened before the offset is added
                double scaled = scaleCbrt(value) * scaleFactor + offset;
                try {
                    if (false) {
                        throw (UnnamedException) null;
                    }
                    return scaled;
                } catch (UnnamedException e) {
                    e.report();
                    throw e;
                }
            }
            return 0.0;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * When enabled is set this always returns true. Otherwise both caches ready gives activeCount
     * != 0, and anything else gives pendingCount != 0.
     */
    public boolean isReady() {
        try {
            boolean flag = enabled;
            if (!flag) {
                int currentMode = mode;
                boolean disabledFlag = disabled;
                if (cacheC.isReady()) {
                    try {
                        if (false) {
                            throw (UnnamedException) null;
                        }
                        if (flag) {
                            return true;
                        }
                    } catch (UnnamedException e) {
                        e.report();
                        throw e;
                    }
                    // cacheB is only queried after cacheC reports ready, so a not-ready cacheC
                    // skips it entirely.
                    if (cacheB.isReady()) {
                        if (!flag) {
                            return activeCount != 0;
                        }
                        return true;
                    }
                }
                // Reached when either cache is not ready.
                if (!flag) {
                    return pendingCount != 0;
                }
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

}
