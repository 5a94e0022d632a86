/*
 * Times the gaps between arm-swing packets while the player has been digging for more than seven
 * ticks and is not exempt by the move check, and flags swing timing that is too even. Gaps go into
 * a first bounded window. Once that window reports full, each new gap adds the window's mean to a
 * second bounded window. When the second window is full, the deviation of those means is compared
 * with minRatio: a smaller value flags with the deviation and punishes once violations exceed the
 * maximum, otherwise the buffer is lowered. The static initializer must fill strings before any
 * instance is built, because the constructor and getDescription index into it.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class ClickDeviationCheck extends Check {
   /**
    * Recent swing gaps, in the units of the packet timestamps; a gap longer than maxGapNanos
    * empties it before that gap is added.
    */
   private final BoundedQueue gapWindow;
   /**
    * Timestamp of the last counted swing. It starts at zero, so the first delta equals the raw
    * timestamp.
    */
   private long lastTimeStamp;
   /**
    * Means of successive full gapWindow states; only their spread is judged.
    */
   private final BoundedQueue valueWindow;
   /**
    * A deviation of means below this value counts as suspicious.
    */
   private static double minRatio;
   /**
    * Largest gap that may continue the current window.
    */
   private static long maxGapNanos;
   /**
    * Read through typeIndex, nameIndex and labelIndex to give the check type, the description and
    * the flag prefix.
    */
   private static String[] strings;
   private static int typeIndex = Integer.reverse(0);
   private static int valueCapacity = 5120 >>> 42 | 5120 << -42;
   private static int nameIndex = 16384 >>> 110 | 16384 << -110;
   private static int labelIndex;
   private static int windowCapacity = 20971520 >>> 116 | 20971520 << -116;
   private static int zeroIndex;
   private static int fallbackIndex = Integer.reverse(Integer.MIN_VALUE);
   private static int arraySize;
   private static int keyIndex0;
   private static int keyIndex1;
   private static int keyIndex2;
   private static int keyIndex3;
   private static int keyIndex4;
   private static int keyIndex5;
   public static boolean disabled;
   public static boolean strict;
   public static int mode;

   static {
      minRatio = Double.longBitsToDouble(Long.reverse(4098L));
      maxGapNanos = Long.reverse(640637046993453056L);
      zeroIndex = (0 >>> 253 | 0 << 138) & ~0;
      labelIndex = (2 >>> 96 | 2 << 160) & ~0;
      arraySize = (201326592 >>> 122 | 201326592 << 134) & ~0;
      keyIndex0 = Integer.reverse(0);
      keyIndex1 = (-2141213635 >>> 6 | -2141213635 << 26) & ~0;
      keyIndex5 = (2 >>> 161 | 2 << 95) & ~0;
      keyIndex2 = Integer.reverse(-1943061007);
      keyIndex3 = (1024 >>> 41 | 1024 << 23) & ~0;
      keyIndex4 = Integer.reverse(1264641164);
      // Runs after every index field it reads has been assigned.
      initStrings();
   }

   @Override
   public String getDescription() {
      // Gives the description string while disabled is false, and null otherwise.
      return !disabled && !disabled ? strings[nameIndex] : null;
   }

   public ClickDeviationCheck(CheckContext context) {
      super(context, Category.AUTOCLICKER, strings[typeIndex], Priority.COMBAT, 2.0F);
      this.gapWindow = new BoundedQueue(windowCapacity);
      this.valueWindow = new BoundedQueue(valueCapacity);
      if (mode != 0) {
         byte state;
         switch (mode) {
            case 0:
               state = 0;
               break;
            case 1:
               state = 3;
               break;
            case 2:
               state = 1;
               break;
            case 3:
               state = 0;
               break;
            case 4:
               state = 0;
               break;
            case 5:
               state = 3;
               break;
            case 6:
               state = 2;
               break;
            case 7:
               state = 3;
               break;
            default:
               return;
         }

         // Never exits once entered with a non-zero mode.
         while(true) {
            switch (state) {
               case 0:
                  state = 1;
               case 1:
                  state = 2;
               case 2:
                  state = 3;
               default:
            }
         }
      }
   }

   @Override
   public void tick(PacketFilter packet) {
      if (!disabled && !disabled) {
         if (!disabled && !disabled && !disabled) {
            if (packet.isArmAnimation()) {
               if (disabled || disabled) {
                  return;
               }

               // Swings outside digging, or while exempt, are ignored and leave lastTimeStamp
               // unchanged.
               if (!context.getMoveCheck().isExempt() && context.getEventLog().getDigTicks() > 7) {
                  if (disabled) {
                     return;
                  }

                  long timeStamp = packet.getTimeStamp();
                  long delta = timeStamp - this.lastTimeStamp;
                  if (disabled || disabled || disabled) {
                     return;
                  }

                  // Stored before the sign test, so an earlier or repeated timestamp still
                  // replaces the previous one.
                  this.lastTimeStamp = timeStamp;
                  if (disabled || disabled || disabled) {
                     return;
                  }

                  // A zero or negative delta is dropped and neither window changes.
                  if (delta <= 0L) {
                     if (!disabled && !disabled) {
                        return;
                     }

                     return;
                  }

                  if (disabled) {
                     return;
                  }

                  // A long pause starts a fresh window.
                  if (delta > maxGapNanos) {
                     if (disabled || disabled) {
                        return;
                     }

                     this.gapWindow.clear();
                     if (disabled || disabled) {
                        return;
                     }
                  }

                  if (disabled) {
                     return;
                  }

                  // After a long pause, the long gap becomes the first entry of the fresh window.
                  this.gapWindow.add(delta);
                  if (disabled || disabled || disabled) {
                     return;
                  }

                  // No mean is taken until the gap window is full.
                  if (!this.gapWindow.isFull()) {
                     if (disabled || disabled) {
                        return;
                     }

                     return;
                  }

                  if (disabled) {
                     return;
                  }

                  double mean = TimeUtil.getAverage(this.gapWindow);
                  if (disabled || disabled || disabled) {
                     return;
                  }

                  this.valueWindow.add(mean);
                  if (disabled || disabled || disabled) {
                     return;
                  }

                  // Judging waits until enough means have been collected.
                  if (!this.valueWindow.isFull()) {
                     if (disabled || disabled) {
                        return;
                     }

                     return;
                  }

                  if (disabled) {
                     return;
                  }

                  // If every stored mean were equal, for example all 50, the deviation would be
                  // zero and fall below any positive minRatio.
                  double deviation = TimeUtil.getDeviation(this.valueWindow);
                  int verdict;
                  if (deviation < minRatio) {
                     if (disabled || disabled) {
                        return;
                     }

                     // Only a nonzero verdict leads to a flag; the other branch sets verdict from
                     // zeroIndex.
                     verdict = fallbackIndex;
                     if (strict) {
                        throw null;
                     }
                  } else {
                     verdict = zeroIndex;
                  }

                  if (verdict != 0) {
                     // The flag detail is the label string followed by the deviation as decimal
                     // text.
                     this.flag(strings[labelIndex].concat(String.valueOf(deviation)));
                     // Punishes only when violations strictly exceed the maximum; otherwise the
                     // flag stands alone.
                     if (this.getViolations() > this.getMaxViolations()) {
                        this.punish();
                        return;
                     }

                     return;
                  }

                  // Timing that is uneven enough lowers the buffer instead of flagging.
                  this.decreaseBuffer();
                  return;
               }

               if (disabled || disabled) {
                  return;
               }
            }

            if (disabled) {
               return;
            }

         }
      }
   }

   // Decodes the check's strings.
   private static void initStrings() {
      if (!disabled && !disabled) {
         if (!disabled) {
            if (disabled) {
               return;
            }

            // The table is sized by arraySize and its slots are chosen by the key index fields.
            String[] table = new String[arraySize];
            int slot = keyIndex0;
            int key = keyIndex1;
            String decoded = MicrometerMetricsTracker$h5.UL("", key);
            table[slot] = decoded;
            // Each slot comes from the helper given an empty string and its own key.
            table[keyIndex5] = MicrometerMetricsTracker$h5.UL("", keyIndex2);
            table[keyIndex3] = MicrometerMetricsTracker$h5.UL("", keyIndex4);
            // Published only after all three entries are set.
            strings = table;
            if (disabled || disabled) {
               return;
            }
         }

      }
   }
}
