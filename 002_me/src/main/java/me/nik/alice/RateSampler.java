/*
 * Watches block-place and use-item samples, measures the time gap between consecutive ones, and
 * stores qualifying gaps in a ten-slot queue. Once the queue is full, each further qualifying
 * sample recomputes the deviation and variance of the stored gaps. A flag is raised when deviation
 * is positive, at most 2.0, and variance is below 65.0, which means very regular timing. Names and
 * report text come from a static string table filled once when the class loads. A static tampered
 * flag makes tick return at once and getDescription return null.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class RateSampler extends Check {
   private static String[] strings;
   /**
    * Timestamp of the last block-place or use-item sample; it starts at zero, so the first gap
    * equals the first sample's raw timestamp.
    */
   private long lastTimeStamp;
   /**
    * Holds only the previous gap, not a running sum; comparing it with the next gap means a gap
    * equal to the one before it is not stored.
    */
   private long elapsedNanos;
   /**
    * Gap history; the capacity of 10 sets how many gaps feed each deviation and variance check.
    */
   private final BoundedQueue samples = new BoundedQueue(10);
   /**
    * Gaps at or below this value are never stored.
    */
   private static long windowNanos = 5L;
   private static double highRateThreshold = 2.0D;
   private static double smallRateThreshold = 65.0D;
   private static int lowLevel = 1;
   private static int fallbackLevel = 0;
   private static int nameIndex = 0;
   private static int displayIndex = 1;
   private static int headerIndex = 2;
   private static int suffixIndex = 3;
   private static int stringCount = 4;
   private static int decodeKeyA = 955364722;
   private static int decodeKeyD = -567117581;
   private static int decodeKeyF = -1697513135;
   private static int decodeKeyG = 1300065035;
   public static int stateSelector;
   public static boolean debugFlag;
   public static boolean tampered;

   @Override
public String getDescription() {
      // Returns null instead of the description while tampered is set.
      return tampered?null:strings[displayIndex];
   }

   public RateSampler(CheckContext player) {
      // The check name comes from the static string table, which the static initializer has
      // already filled.
      super(player, Category.INTERACT, strings[nameIndex], Priority.DEFAULT);
      // Spins forever while the state selector holds one of the guarded values.
      if(stateSelector >= 1 && stateSelector <= 5) {
         while(true) {
         }
      }
   }

   @Override
public void tick(PacketFilter sample) {
      boolean tampered = RateSampler.tampered;
      if(tampered) {
         return;
      }

      int state = stateSelector;
      boolean debug = debugFlag;
      label54: {
         label53: {
            // Samples that neither need a block place nor are item uses return here without
            // changing any state.
            if(!sample.needsBlockPlace()) {
               if(tampered) {
                  break label53;
               }

               if(!sample.isUseItem()) {
                  return;
               }

               if(tampered) {
                  break label53;
               }
            }

            long now = sample.getTimeStamp();
            if(tampered) {
               break label54;
            }

            long previous = this.lastTimeStamp;
            if(tampered) {
               break label54;
            }

            this.lastTimeStamp = now;
            if(tampered) {
               break label54;
            }

            long dt = now - previous;
            if(!tampered) {
               long accumulated = this.elapsedNanos;
               if(!tampered) {
                  if(tampered) {
                     break label53;
                  }

                  this.elapsedNanos = dt;
                  if(tampered) {
                     break label54;
                  }

                  // Example: a gap of 40 after a previous gap of 40 fails the next test and is not
                  // stored, while 41 after 40 stores 41.
                  if(dt > windowNanos) {
                     if(tampered) {
                        break label53;
                     }

                     if(dt != accumulated) {
                        if(tampered) {
                           break label53;
                        }

                        this.samples.add(Long.valueOf(dt));
                        if(tampered) {
                           break label53;
                        }
                     }
                  }

                  if(tampered) {
                     break label53;
                  }

                  // While full, deviation and variance are recomputed over the whole stored
                  // history on each sample that reaches this point.
                  if(this.samples.isFull()) {
                     if(tampered) {
                        return;
                     }

                     double deviation = TimeUtil.getDeviation(this.samples);
                     if(tampered) {
                        break label54;
                     }

                     double variance = TimeUtil.variance(this.samples);
                     if(tampered) {
                        return;
                     }

                     // The level stays at fallbackLevel (0) unless all three limits pass.
                     int highLowState = fallbackLevel;
                     if (deviation > 0) {
                        if(tampered) {
                           break label53;
                        }

                        // Spins forever while the state selector holds one of the guarded values.
                        if(state >= 1 && state <= 34) {
                           while(true) {
                           }
                        }

                        // Example: deviation 1.5 with variance 40.0 passes both limits and sets
                        // level 1; deviation 2.5 or variance 70.0 leaves the level at 0.
                        if(deviation <= highRateThreshold) {
                           if(tampered) {
                              break label53;
                           }

                           if(variance < smallRateThreshold) {
                              if(tampered) {
                                 break label53;
                              }
                              highLowState = lowLevel;
                              if(debug) {
                                 throw null;
                              }
                           }
                        }
                     }

                     if(highLowState != 0) {
                        // The message is the header string, the deviation, the suffix string and
                        // the variance, in that order.
                        StringBuilder message = new StringBuilder(strings[headerIndex]);
                        message.append(deviation);
                        message.append(strings[suffixIndex]);
                        message.append(variance);
                        flag(message.toString());
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * Fills the four-slot table by index, with each value produced from its own key; it runs from
    * the static block before any constructor reads the table.
    */
   private static void initStrings() {
      if(tampered) {
         return;
      }

      String[] decoded = new String[stringCount];
      decoded[nameIndex] = MicrometerMetricsTracker$h5.UL("", decodeKeyF);
      decoded[displayIndex] = MicrometerMetricsTracker$h5.UL("", decodeKeyA);
      decoded[headerIndex] = MicrometerMetricsTracker$h5.UL("", decodeKeyG);
      decoded[suffixIndex] = MicrometerMetricsTracker$h5.UL("", decodeKeyD);
      strings = decoded;
   }

   static {
      initStrings();
   }
}
