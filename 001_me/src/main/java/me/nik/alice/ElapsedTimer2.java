/*
 * Measures nanoseconds passed since construction using the monotonic System.nanoTime clock.
 */
package me.nik.alice;

public class ElapsedTimer2 {
    private final long startNanos = System.nanoTime();

    public long elapsedNanos() {
        return System.nanoTime() - this.startNanos;
    }
}
