/*
 * Watches packets for attacks that are not matched by arm swings: each attack packet advances
 * currentCount by stepSize and each arm-animation packet raises countLimit by increment. Once an
 * attack arrives with the count already at threshold, the two tallies are compared. An excess
 * grows the violation buffer with a message quoting both numbers, and the check flags once the
 * buffer passes its maximum; otherwise the buffer shrinks. Both tallies then reset. The message
 * strings are built once in the static initializer, before any constructor reads them.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class CounterWatcher extends Check {
   private static String[] strings;
   /**
    * Tally of arm swings seen in the current window, compared against currentCount.
    */
   private int countLimit;
   /**
    * Tally of attacks in the current window, advanced by stepSize per attack.
    */
   private int currentCount;
   private static int nameIndexB = Integer.reverse(0);
   private static int descriptionIndex = (64 >>> 134 | 64 << -134) & ~0;
   private static int prefixIndexB = Integer.reverse(1073741824);
   private static int threshold = Integer.reverse(-1073741824);
   private static int stepSize = Integer.reverse(Integer.MIN_VALUE);
   private static int suffixIndex = (3145728 >>> 244 | 3145728 << -244) & ~0;
   private static int resetValue = Integer.reverse(0);
   private static int keyStartB = 2031615074 >>> 75 | 2031615074 << -75;
   private static int keyOffsetB = Integer.reverse(1722267992);
   private static int keyOffsetC = 1386446256 >>> 54 | 1386446256 << ~54 + 1;
   private static int keyOffsetD = Integer.reverse(-493165634);
   private static int increment = 8388608 >>> 119 | 8388608 << ~119 + 1;
   private static int arrayLengthB = Integer.reverse(536870912);
   private static int slotZero = Integer.reverse(0);
   private static int slotFour = 32 >>> 197 | 32 << -197;
   private static int slotSeven = (4096 >>> 139 | 4096 << -139) & ~0;
   private static int slotTen = 25165824 >>> 215 | 25165824 << -215;
   private static double fallbackDouble = Double.longBitsToDouble(Long.reverse(2044L));
   private static float tickInterval = Float.intBitsToFloat(Integer.reverse(514));
   public static int variant;
   public static boolean reported;
   public static boolean disabledB;

   static {
      initStrings();
   }

   public CounterWatcher(CheckContext context) {
      // Reads strings[nameIndexB], so initStrings must already have filled the array; tickInterval
      // is passed through unchanged.
      super(context, Category.PACKET, strings[nameIndexB], Priority.PACKET, tickInterval);
      switch (variant) {
         case 1:
         case 2:
         case 3:
            // a variant from 1 to 3 never lets the constructor return
            while (true) {
            }
         default:
            break;
      }
   }

   // decodes the message strings used by this check
   private static void initStrings() {
      // When disabledB is set at class load, strings stays unassigned.
      if (!disabledB) {
         String[] values = new String[arrayLengthB];
         values[slotZero] = MicrometerMetricsTracker$h5.UL("", keyStartB);
         values[slotFour] = MicrometerMetricsTracker$h5.UL("", keyOffsetB);
         values[slotSeven] = MicrometerMetricsTracker$h5.UL("", keyOffsetC);
         values[slotTen] = MicrometerMetricsTracker$h5.UL("", keyOffsetD);
         strings = values;
      }
   }

   @Override
   public String getDescription() {
      // Returns null whenever disabledB is set, otherwise the entry at descriptionIndex.
      return !disabledB && !disabledB ? strings[descriptionIndex] : null;
   }

   @Override
   public void tick(PacketFilter filter) {
      if (disabledB) {
         return;
      }

      boolean reported = CounterWatcher.reported;
      if (filter.isEntityUseAttack()) {
         int previous = currentCount;
         currentCount += stepSize;
         // Tests the count from before this attack, so the comparison happens on the first attack
         // after currentCount has reached threshold.
         if (previous >= threshold) {
            if (currentCount > countLimit) {
               // Message is the prefix string, the attack count, the suffix string, then the swing
               // count.
               increaseBuffer(new StringBuilder(strings[prefixIndexB]).append(currentCount).append(strings[suffixIndex]).append(countLimit).toString());
               if (getBuffer() > getMaxBuffer()) {
                  flag();
                  if (reported) {
                     throw new NullPointerException();
                  }
               }
            } else {
               // A window where attacks did not exceed swings shrinks the buffer by
               // fallbackDouble.
               decreaseBuffer(fallbackDouble);
            }

            // Clears both tallies after every evaluated window, whichever branch ran.
            currentCount = countLimit = resetValue;
         }
      } else if (filter.isArmAnimation()) {
         countLimit += increment;
      }
   }
}
