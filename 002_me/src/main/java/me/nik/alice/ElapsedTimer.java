package me.nik.alice;

/**
 * Measures wall-clock milliseconds since the object was built.
 */
public class ElapsedTimer {

    public static int startState;

    public static boolean disabled;

    private final long startTime;

    public ElapsedTimer() {
        // State values 1 to 5 never get past this point
        if (startState >= 1 && startState <= 5) {
            while (true) {
            }
        }
        startTime = System.currentTimeMillis();
    }

    public long getElapsedMillis() {
        // When disabled, returns a fixed constant in place of a measured duration.
        if (disabled) return -3975172525205988734L;
        return System.currentTimeMillis() - startTime;
    }

}
