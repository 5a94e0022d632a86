/*
 * Flags look packets whose absolute pitch exceeds a limit. The limit depends on the movement
 * tracker: a positive score selects highPitchThreshold, and zero or below selects
 * lowPitchThreshold. Pitch comes from the context's rules object, and the flag message is a
 * decoded prefix followed by the absolute pitch. The decoded strings fill a static array at class
 * load, and the constructor reads its name from that array.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class PitchMonitor2 extends Check {
   public static int mode;
   public static boolean paused;
   public static boolean disabled;
   private static String[] strings;
   private static int ctorIndex = (0 >>> 25 | 0 << ~25 + 1) & ~0;
   private static int nameIndex = 131072 >>> 209 | 131072 << ~209 + 1;
   private static float highPitchThreshold = Float.intBitsToFloat(Integer.reverse(1243376962));
   private static float lowPitchThreshold = Float.intBitsToFloat(Integer.reverse(11586));
   private static int prefixIndex = (2048 >>> 106 | 2048 << -106) & ~0;
   private static int arrayLength = Integer.reverse(-1073741824);
   private static int slotOne = 0 >>> 88 | 0 << -88;
   private static int keyStart = -2147136177 >>> 189 | -2147136177 << ~189 + 1;
   private static int slotTwo = Integer.reverse(Integer.MIN_VALUE);
   private static int keyOffset = (44115205 >>> 199 | 44115205 << ~199 + 1) & ~0;
   private static int slotThree = Integer.reverse(1073741824);
   private static int valueOffset = -449811364 >>> 151 | -449811364 << ~151 + 1;

   static {
      initStrings();
   }

   public PitchMonitor2(CheckContext context) {
      // Depends on the static initializer having set strings before any instance is built.
      super(context, Category.PACKET, strings[ctorIndex], Priority.PACKET);
      switch (mode) {
         case 1:
         case 2:
         case 3:
            // a mode from 1 to 3 never lets the constructor return
            while (true) {
            }
         default:
            break;
      }
   }

   // decodes the message strings used by this check
   private static void initStrings() {
      // If disabled is already true at class load, strings is never assigned.
      if (!disabled) {
         String[] values = new String[arrayLength];
         values[slotOne] = MicrometerMetricsTracker$h5.UL("", keyStart);
         values[slotTwo] = MicrometerMetricsTracker$h5.UL("", keyOffset);
         values[slotThree] = MicrometerMetricsTracker$h5.UL("", valueOffset);
         strings = values;
      }
   }

   @Override
   public String getDescription() {
      // Gives null while disabled is set, otherwise the entry at nameIndex.
      return !disabled && !disabled ? strings[nameIndex] : null;
   }

   @Override
   public void tick(PacketFilter filter) {
      if (disabled) {
         return;
      }

      // Reads the static flags once, so the whole tick sees one consistent snapshot.
      int mode = PitchMonitor2.mode;
      boolean paused = PitchMonitor2.paused;
      // Only look and position-look packets carry a pitch worth checking; every other packet
      // returns early.
      if (!filter.isLookOrPositionLook()) {
         return;
      }

      float pitch = context.getRules().getPitch();
      // Taking the magnitude treats up and down alike, so pitches of -95 and 95 are both tested as
      // 95.
      float absPitch = Math.abs(pitch);
      switch (mode) {
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
            // a mode from 1 to 8 never lets the check return
            while (true) {
            }
         default:
            break;
      }

      float threshold;
      // A positive score picks the high limit; zero or a negative score falls to the low one.
      if (context.getMovementTracker().getScore() > 0) {
         threshold = highPitchThreshold;
         if (paused) {
            throw new NullPointerException();
         }
      } else {
         threshold = lowPitchThreshold;
      }

      if (absPitch > threshold) {
         // The message appends String.valueOf of the float, so a pitch of 95 reads as the prefix
         // followed by "95.0".
         flag(strings[prefixIndex].concat(String.valueOf(absPitch)));
      }
   }
}
