/*
 * Measures nanoseconds elapsed since construction, using the monotonic System.nanoTime clock.
 */
package me.nik.alice;

public class NanoClock {
   private final long startNanos;

   public NanoClock() {
      this.startNanos = System.nanoTime();
   }

   public long elapsedNanos() {
      long now = System.nanoTime();
      return now - this.startNanos;
   }
}
