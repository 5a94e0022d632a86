package me.nik.alice;

import unnamed.AccessDeniedError;

@CheckInfo
public class ThresholdTicker extends BaseAbility {
   /**
    * When true, every method here returns at once, before reading the event or building the string
    * table.
    */
   public static boolean disabled;
   /**
    * Read once per call in handleChat and initStrings; only a nonzero value enters their stage
    * switches.
    */
   public static int stage;
   public static boolean debugMode;
   /**
    * Filled by initStrings during class initialization: slot 0 holds the check name, slot 1 the
    * description, and slots 2 and 3 the text placed before the ratio and before the velocity in a
    * flag message.
    */
   private static String[] strings;
   private static int nameIndex = 0;
   private static int labelIndex = 1;
   private static int separatorIndex;
   private static int prefixIndex;
   private static int arraySize;
   private static int zeroIndex;
   private static int slotIndex3;
   private static int keyLabel;
   private static int slotIndex2;
   private static int slotIndex;
   private static int stringKey;
   private static int key2;
   private static int key4;
   /**
    * The four minimums below are compared with tracker counters in handleChat; a counter under its
    * minimum ends the call with no flag and no violation decay.
    */
   private static int minDuration;
   private static int minCount;
   private static int minSamples;
   private static int minEnergy;
   /**
    * A negative ratio counts only if the vertical acceleration is at least this value and also
    * above the previous acceleration plus any ground allowance.
    */
   private static double threshold;
   private static double offset;
   private static int altState;
   private static int defaultState;
   private static double fallbackValue;

   /**
    * Reads the name from slot 0, which the static block fills before any instance can be created.
    */
   public ThresholdTicker(CheckContext check) {
      super(check, Category.MOVEMENT, strings[nameIndex], Priority.NORMAL, 1.0F);
   }

   @Override
   public String getDescription() {
      // Returns null while disabled, otherwise the description held in slot 1.
      boolean off = disabled;

      try {
         if(off || off) {
            return null;
         }
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      return strings[labelIndex];
   }

   @Override
   public void handleChat(PacketFilter event) {
      boolean off = disabled;
      if(off) {
         return;
      }

      int currentStage = stage;
      boolean debug = debugMode;

      if(off || off || off) {
         return;
      }

      boolean moving;
      try {
         // Only position or move packets go on to the checks below; any other packet leaves the
         // violation level as it is.
         moving = event.isPositionOrMove();
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      if(!moving) {
         return;
      }

      if(off || off) {
         return;
      }

      // Exempt players are skipped before any tracker value is read.
      if(this.context.getMoveCheck().isExempt()) {
         return;
      }

      if(off || off) {
         return;
      }

      MovementTracker motion;
      try {
         motion = this.context.getMovementTracker();
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      // A zero air-tick count ends the call, so the decision below runs only while the tracker
      // reports time in the air.
      if(motion.getAirTicks() == 0) {
         return;
      }

      if(off || off) {
         return;
      }

      if(this.context.getMovementTracker().getCount() < minDuration) {
         return;
      }

      if(off || off) {
         return;
      }

      if(this.context.getMovementTracker().getCount2() < minCount) {
         return;
      }

      if(off || off) {
         return;
      }

      if(this.context.getMovementTracker().getTag() < minSamples) {
         return;
      }

      if(off || off) {
         return;
      }

      if(this.context.getMovementTracker().getLastY() < minEnergy) {
         return;
      }

      if(off) {
         return;
      }

      MovementTracker current;
      try {
         current = this.context.getMovementTracker();
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      // Ratio and acceleration are read once here and reused both for the decision and for the
      // flag message text.
      double ratio = current.getRatio();
      if(off || off || off) {
         return;
      }

      double velocity = current.getAccelY();
      if(off || off || off) {
         return;
      }

      VelocityTracker body = this.context.getPacketLog();
      if(off) {
         return;
      }

      // any stage from 1 to 23 never leaves the loops below
      stageCheck:
      if(currentStage != 0) {
         if(off || off) {
            return;
         }

         int loopState;
         spin: {
            int spinState;
            switch(currentStage) {
            case 0:
               loopState = 0;
               break spin;
            case 1:
               while(true) {
               }
            case 2:
            case 3:
            case 13:
            case 14:
            case 21:
               spinState = 0;
               break;
            case 4:
            case 15:
               spinState = 1;
               break;
            case 22:
               spinState = 2;
               break;
            case 23:
               spinState = 3;
               break;
            case 5:
            case 8:
            case 10:
            case 11:
            case 12:
            case 16:
               loopState = 0;
               break spin;
            case 6:
            case 7:
            case 19:
               loopState = 1;
               break spin;
            case 9:
               loopState = 2;
               break spin;
            case 17:
               loopState = 3;
               break spin;
            case 18:
               loopState = 4;
               break spin;
            case 20:
               loopState = 5;
               break spin;
            default:
               break stageCheck;
            }

            while(true) {
               switch(spinState) {
               case 0:
                  spinState = 3;
                  continue;
               case 1:
                  spinState = 0;
                  continue;
               case 2:
                  spinState = 1;
                  continue;
               default:
                  spinState = 2;
                  continue;
               }
            }
         }

         while(true) {
            switch(loopState) {
            case 0:
               loopState = 5;
               continue;
            case 1:
               loopState = 0;
               continue;
            case 2:
               loopState = 1;
               continue;
            case 3:
               loopState = 2;
               continue;
            case 4:
               loopState = 3;
               continue;
            default:
               loopState = 4;
               continue;
            }
         }
      }

      if(off || off) {
         return;
      }

      // flags when the ratio is negative and the velocity passes the allowed limit
      int flagged;
      if(ratio < 0.0D) {
         if(off || off) {
            return;
         }

         if(velocity >= threshold) {
            if(off || off) {
               return;
            }

            double weight = current.getLastAccelY();
            double extra;
            // Standing on the ground widens the bound by offset (0.33), so ground ticks need a
            // much larger acceleration before they flag.
            if(current.isOnGround()) {
               extra = offset;
               if(debug) {
                  throw null;
               }
            } else {
               extra = 0.0D;
            }

            // Example: ratio -0.1, velocity 0.2 and previous acceleration 0.1. Airborne, 0.2 > 0.1
            // + 0, so flagged becomes altState (1). On the ground the bound is 0.43, so flagged
            // stays 0 and the level decays.
            if(velocity > weight + extra) {
               flagged = altState;
               if(debug) {
                  throw null;
               }
            } else {
               flagged = defaultState;
            }
         } else {
            flagged = defaultState;
         }
      } else {
         flagged = defaultState;
      }

      // Any nonzero result flags; every other outcome, including a zero or positive ratio, lowers
      // violations by fallbackValue (0.05).
      if(flagged != 0) {
         // The message joins slot 2, the ratio, slot 3 and the velocity, in that order.
         this.flag(strings[prefixIndex] + ratio + strings[separatorIndex] + velocity);
         // Punishment runs only when the count strictly exceeds the maximum, so reaching the
         // maximum exactly only flags.
         if(this.getViolations() > this.getMaxViolations()) {
            try {
               this.punish();
            } catch (AccessDeniedError error) {
               error.report();
               throw error;
            }
         }
      } else {
         this.decreaseViolations(fallbackValue);
      }
   }

   /**
    * Builds the four-slot table from encoded literals, decoding each with its own integer key, and
    * assigns it to strings only after every slot is set.
    */
   private static void initStrings() {
      boolean off = disabled;
      if(off) {
         return;
      }

      int currentStage = stage;
      String[] values = new String[arraySize];
      values[zeroIndex] = StringDecoder.decode("", keyLabel);
      values[slotIndex3] = StringDecoder.decode("", key2);
      values[slotIndex2] = StringDecoder.decode("", stringKey);
      values[slotIndex] = StringDecoder.decode("", key4);
      strings = values;

      // a stage from 1 to 3 keeps class loading in an endless loop
      if(currentStage != 0) {
         switch(currentStage) {
         case 0:
         case 1:
         case 2:
         case 3:
            while(!off) {
            }
            return;
         default:
            return;
         }
      }
   }

   static {
      // The assignments run in textual order, and initStrings is called last; the array size and
      // slot indices must already be set, or the table would be built with a size of zero.
      minDuration = 10;
      minCount = 20;
      minSamples = 20;
      minEnergy = 10;
      threshold = 0.165D;
      offset = 0.33D;
      altState = 1;
      defaultState = 0;
      prefixIndex = 2;
      separatorIndex = 3;
      fallbackValue = 0.05D;
      arraySize = 4;
      zeroIndex = 0;
      keyLabel = -1597271116;
      slotIndex3 = 1;
      // Keys two and three go through Integer.reverse, which flips the bit order of the literal
      // before it is stored.
      key2 = Integer.reverse(1004459139);
      slotIndex2 = 2;
      stringKey = Integer.reverse(991841518);
      slotIndex = 3;
      key4 = 421438790;
      initStrings();
   }
}
