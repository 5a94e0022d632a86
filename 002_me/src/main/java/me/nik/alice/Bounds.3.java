package me.nik.alice;

import me.nik.fastmath.FastMath;

public class Bounds {
   private static float minValue;
   private static float pitchLimit;
   private static float fallbackValue;
   private static long expectedStamp;
   private static long maxStamp;
   private static long fallbackStamp;
   private static double reference;
   private static double baseline2;
   private static double timeScale;
   private static double logDivisor;
   private static double scale2;
   private static double span;
   public static int mode;
   private static int order;
   private static int shift;
   private long stamp;
   private float currentFloat;
   private final SampleBuffer buffer;
   private final CheckContext source;
   public static boolean disabled;
   public static boolean enabled;

   /**
    * Estimates a value from pitch deltas: samples are collected until the buffer fills, then a
    * weighted mean maps to a stamp looked up in the registry.
    */
   private void onUpdateEvent() {
      try {
         if (!disabled) {
            if (!disabled && !disabled && !disabled) {
               CheckContext ctx = this.source;
               RotationTracker local = ctx.getRules();
               float change = local.getPitchDelta();
               // Only deltas from 1 up to, but not including, minValue are sampled.
               if (!(change >= minValue)) {
                  if (!(change < 1.0F)) {
                     if (!disabled && !disabled) {
                        float pitch = local.getPitch();
                        // Samples taken when the pitch magnitude equals pitchLimit exactly are
                        // dropped.
                        if (Math.abs(pitch) != pitchLimit) {
                           if (!disabled) {
                              this.buffer.add(change);
                              if (!disabled && !disabled && !disabled) {
                                 // Each event adds one sample, and no estimate is made until the
                                 // buffer is full.
                                 if (!this.buffer.isFull()) {
                                    if (!disabled) {
                                       return;
                                    }
                                 } else if (!disabled) {
                                    float weightedMean = foldFloats(this.buffer);
                                    // A near-zero mean is skipped before the log below, since the
                                    // log of zero is negative infinity.
                                    if (TimeUtil.isNearZero(weightedMean)) {
                                       return;
                                    }

                                    if (!disabled) {
                                       double vNorm = weightedMean / scale2;
                                       // exp(log(x) / d) is the d-th root of x. With d = 3 and
                                       // vNorm / reference = 8, rawRatio is 2.
                                       double rawRatio = FastMath.exp(FastMath.log(vNorm / reference) / logDivisor);
                                       double ratio = TimeUtil.floorQuotientSb((float)rawRatio, order);
                                       double offset = ratio - baseline2;
                                       double normOffset = (float)(offset / span);
                                       long times256 = (long)(TimeUtil.floorQuotientSb(normOffset, shift) * timeScale);
                                       // Only stamps in (0, maxStamp] are looked up. Any other
                                       // stamp leaves currentFloat at fallbackValue.
                                       if (times256 > 0L && times256 <= maxStamp) {
                                          if (times256 == expectedStamp) {
                                             times256 = fallbackStamp;
                                             // modes 1 to 33 never get past this point
                                             if (mode >= 1 && mode <= 33) {
                                                while (true) {
                                                }
                                             }
                                          }

                                          this.stamp = times256;
                                          // Unboxing needs an entry for every stamp reaching here.
                                          Float match = (Float)Registry.getLongFloatMap().get(times256);
                                          this.currentFloat = match;
                                          return;
                                       }

                                       if (!disabled) {
                                          this.currentFloat = fallbackValue;
                                          return;
                                       }
                                    }
                                 }

                                 return;
                              }
                           }

                           return;
                        }
                     }
                  }
               }

               if (!disabled) {
                  return;
               }
            }
         }
      } catch (Throwable thrown) {
         // Checked throwables leave the method unchecked.
         throw rethrowUnchecked(thrown);
      }
   }

}
