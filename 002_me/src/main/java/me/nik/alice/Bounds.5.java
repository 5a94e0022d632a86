package me.nik.alice;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import me.nik.fastmath.FastMath;

public class Bounds {
   public static boolean disabled;
   public static int mode;
   private static float scale3;
   private static long resetValue;
   private static float resetGain;
   private static int step;
   private static int defaultCount;
   private static double threshold;
   private static float tolerance;
   private static int exponent2;
   public static boolean enabled;
   private final BoundedQueue buffer;
   private final CheckContext source;
   private long stamp;
   private float currentFloat;
   private float level;
   private double baseline;

   // Returns the value that occurs most often in the collection.
   private static Number findMode(Collection<? extends Number> values) {
      if (disabled) {
         return null;
      }

      // Keys match by Number equals, so Integer 1 and Long 1 are counted apart.
      Map<Number, Integer> counts = new HashMap<>();

      for (Number value : values) {
         int count = counts.getOrDefault(value, defaultCount);
         counts.put(value, count + step);
         if (enabled) {
            throw new NullPointerException();
         }
      }

      // An empty collection throws NullPointerException here. On tied counts, the winner depends
      // on HashMap iteration order.
      return (Number) counts.keySet()
         .stream()
         .map(key -> createEntry(counts, key))
         .max(Comparator.comparing(Pair::getSecond, Comparator.naturalOrder()))
         .orElseThrow(NullPointerException::new)
         .getFirst();
   }

   // Euclid-style remainder recursion; remainders below the relative tolerance count as zero.
   private static float refineValue(float divisor, float value) {
      if (disabled) {
         return 0.0F;
      }

      // The arguments swap on each call, so this returns the last divisor once the remainder drops
      // to the threshold or below.
      if (divisor <= threshold) {
         return value;
      } else {
         int quotient = computeRatio(value, divisor);
         // This equals value minus quotient times divisor, worked in float.
         float remainder = (value / divisor - (float)quotient) * divisor;
         // The cutoff scales with the larger operand, absorbing float rounding.
         if (Math.abs(remainder) < Math.max(divisor, value) * tolerance) {
            remainder = 0.0F;
         }

         return refineValue(remainder, divisor);
      }
   }

   private static double scaledPower(double value) {
      if (disabled) {
         return 0.0;
      }

      // Modes 1 and 2 never leave this loop.
      if (mode == 1 || mode == 2) {
         while (true) {
         }
      }

      return (double)((float)FastMath.pow(scaleValue(value), exponent2) * scale3);
   }

   public void reset() {
      if (disabled) {
         return;
      }

      // Modes 1 to 8 never leave this loop.
      if (mode >= 1 && mode <= 8) {
         while (true) {
         }
      }

      // Only the buffer, stamp and gain are restored; level and baseline keep their values.
      this.buffer.clear();
      this.stamp = resetValue;
      this.currentFloat = resetGain;
   }

   public float getGain() {
      if (disabled) {
         return 0.0F;
      }

      // Modes 1 and 2 never leave this loop.
      if (mode == 1 || mode == 2) {
         while (true) {
         }
      }

      return this.currentFloat;
   }

   public double getBaseline() {
      return !disabled ? this.baseline : 0.0;
   }
}
