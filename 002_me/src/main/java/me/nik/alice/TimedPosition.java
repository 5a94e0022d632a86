/*
 * Holds an immutable 3D point with a timestamp and tests whether given coordinates fall within
 * fixed per-axis tolerances. The static initializer sets those tolerances and the two result flags
 * that isNear returns. While disabled, the getters and isNear return fixed values instead of the
 * stored data.
 */
package me.nik.alice;

public class TimedPosition {
    private final long timeStamp;
    private final double x;
    private final double y;
    private final double z;
    private static double toleranceX;
    private static double toleranceY;
    private static double toleranceZ;
    private static int zMatchFlag;
    private static int yMatchFlag;
    public static boolean disabled;
    public static int mode;

    static {
        boolean wasDisabled = disabled;
        if (!wasDisabled) {
            int context = mode;
            // X and Y, and Z on the normal path, are all built from one bit pattern, so each axis
            // uses the same tolerance.
            toleranceX = Double.longBitsToDouble(Long.reverse(-2438569582426971652L));
            toleranceY = Double.longBitsToDouble(Long.reverse(-2438569582426971652L));
            if (context >= 1 && context <= 8) {
                // Keeps spinning unless the class was disabled when this started.
                while (!wasDisabled) {
                }
            } else {
                toleranceZ = Double.longBitsToDouble(Long.reverse(-2438569582426971652L));
                // After this setup, isNear returns true when all three axes match and false on any
                // miss.
                zMatchFlag = 1;
                yMatchFlag = 0;
            }
        }
    }

    public TimedPosition(double d, double d2, double d3, long l) {
        this.x = d;
        this.y = d2;
        this.z = d3;
        this.timeStamp = l;
    }

    public double getY() {
        if (disabled) return 0.0;
        return y;
    }

    public long getTimeStamp() {
        // Returns a fixed value while disabled instead of the stored time.
        if (disabled) return -2024970216327704721L;
        return timeStamp;
    }

    public double getX() {
        if (disabled) return 0.0;
        return x;
    }

    public double getZ() {
        if (disabled) return 0.0;
        return z;
    }

    public boolean isNear(double d, double d2, double d3) {
        boolean wasDisabled = disabled;
        if (wasDisabled) return false;
        int context = mode;
        // The comparisons are strict, so a gap exactly equal to the tolerance counts as not near.
        // X and Y are tested before Z.
        if (Math.abs(x - d) < toleranceX && Math.abs(y - d2) < toleranceY) {
            if (context >= 1 && context <= 7) {
                // Keeps spinning unless the class was disabled when this started.
                while (!wasDisabled) {
                }
                return false;
            }
            if (Math.abs(z - d3) < toleranceZ) {
                return zMatchFlag != 0;
            }
        }
        // Reached when X or Y is out of range or Z misses, and returns false after normal setup.
        return yMatchFlag != 0;
    }
}
