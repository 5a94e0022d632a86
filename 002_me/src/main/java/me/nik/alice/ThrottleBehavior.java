/*
 * Checks each attack packet and flags a combo count above 1 when GameClock.getElapsedMillis reads
 * between 25 and 100 ms inclusive; any other attack lowers violations by 0.25. The static block
 * sets the tuning values and then fills strings, which the constructor needs for the check name.
 * tick takes the combo count from the context's AttackTracker and uses the inherited flag, punish
 * and violation methods.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import unnamed.UnnamedException;

public class ThrottleBehavior
        extends Check {
   private static String[] strings;
   private static int slotZero;
   private static int stateFlag;
   private static int slotOne;
   private static int fallbackIndex;
   public static boolean disabled;
   private static int fallbackLimit;
   private static long lowerBound;
   private static int slotTwo;
   private static long upperBound;
   private static int slotThree;
   private static float threshold;
   public static boolean active;
   private static int nameIndex;
   private static int arraySize;
   public static int level;
   private static int slotFour;
   private static double ratio;
   private static int rankLimit;
   private static int altValue;
   private static int sizeKey;
   private static int nameKey = 0;
   private static int prefixIndex;

   static {
      threshold = 3.0f;
      nameIndex = 1;
      lowerBound = 25L;
      upperBound = 100L;
      fallbackLimit = 1;
      stateFlag = 0;
      rankLimit = 1;
      altValue = 1;
      fallbackIndex = 0;
      prefixIndex = 2;
      ratio = 0.25;
      arraySize = 3;
      slotZero = 0;
      // The three rotated constants are the second arguments passed to UL for slots 0, 1 and 2 of
      // strings.
      sizeKey = Integer.rotateRight(926558170, 10);
      slotThree = 1;
      slotOne = Integer.rotateRight(-1120783669, 5);
      slotFour = 2;
      slotTwo = Integer.rotateRight(-278261630, 15);
      // Runs last, because the array size and slot indices it uses are set just above.
      ThrottleBehavior.initStrings();
   }

   @Override
   public String getDescription() {
      if (!disabled) {
         return strings[nameIndex];
      }
      return null;
   }

   public ThrottleBehavior(CheckContext playerContext) {
      // Registers the check under COMBAT, with strings[0] as its name and 3.0 as the threshold
      // argument.
      super(playerContext, Category.COMBAT, strings[nameKey], Priority.DEFAULT, threshold);
   }

   private static void initStrings() {
      try {
         boolean disabled = ThrottleBehavior.disabled;
         if (disabled) {
            return;
         }
         String[] stringArray = new String[arraySize];
         // Slots 0, 1 and 2 match nameKey, nameIndex and prefixIndex, so strings[0] is the name,
         // strings[1] the description and strings[2] the flag prefix.
         stringArray[slotZero] = MicrometerMetricsTracker$h5.UL("", sizeKey);
         stringArray[slotThree] = MicrometerMetricsTracker$h5.UL("", slotOne);
         stringArray[slotFour] = MicrometerMetricsTracker$h5.UL("", slotTwo);
         strings = stringArray;
      } catch (UnnamedException unnamedException) {
         // Traces and rethrows, so the failure reaches the static initializer.
         unnamedException.trace();
         throw unnamedException;
      }
   }

   @Override
   public void tick(PacketFilter packetFilter) {
      try {
         if (disabled) {
            return;
         }
         int n2 = level;
         boolean active = ThrottleBehavior.active;
         // Non-attack packets return here, before any violation change.
         boolean useEntityAttack = packetFilter.isEntityUseAttack();
         if (!useEntityAttack) {
            return;
         }
         AttackTracker combatTracker = context.getTimer();
         int n = combatTracker.getComboCount();
         long l = GameClock.getElapsedMillis();
         if (l >= lowerBound) {
            switch (n2) {
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
               case 9:
               case 10:
                  // these levels never leave this loop
                  while (true) {
                  }
               default:
                  break;
            }
         }
         int n3;
         // With stateFlag 0 and fallbackLimit 1, n3 is 0 only inside the inclusive 25 to 100
         // window, so 60 gives 0 and 120 gives 1.
         if (l >= lowerBound && l <= upperBound) {
            n3 = stateFlag;
         } else {
            n3 = fallbackLimit;
            if (active) {
               throw null;
            }
         }
         int n5;
         // A combo count of 3 at 60 flags. A count of 1 at 60, or a count of 3 at 120, does not.
         if (n > rankLimit && n3 == 0) {
            n5 = altValue;
            if (active) {
               throw null;
            }
         } else {
            n5 = fallbackIndex;
         }
         if (n5 != 0) {
            String string = strings[prefixIndex];
            String string2 = String.valueOf(n);
            // The message is the strings[2] prefix followed by the combo count, for example the
            // prefix plus "3".
            this.flag(string.concat(string2));
            // Punishment needs violations strictly above the maximum, and this is checked right
            // after each flag.
            if (this.getViolations() > this.getMaxViolations()) {
               this.punish();
            }
            return;
         }
         // Four attacks that are not flagged remove 1.0 violation in total.
         double d = ratio;
         this.decreaseViolations(d);
      } catch (UnnamedException unnamedException) {
         unnamedException.trace();
         throw unnamedException;
      }
   }
}
