/*
 * Checks rotation events for angle values that are positive whole numbers and penalises the player
 * when one is found. The static initializer sets every constant and the table of label strings
 * before any instance exists. The constructor registers the check and binds threshold to
 * isWholeNumber. handleChat reads the current and last yaw and pitch, tests them with that
 * predicate, and then either punishes (and may alert) or decays. killSwitch and stateCode are
 * shared static state that every method reads.
 */
package me.nik.alice;

import java.util.function.Predicate;

import me.nik.fastmath.FastMath;

public class RangeTrigger extends BaseAbility {

   /**
    * When set, getLabel returns null, isWholeNumber returns false, handleChat returns at once, and
    * initStrings builds nothing.
    */
   public static boolean killSwitch;
   // Matches positive whole numbers
   private final Predicate<Float> threshold;
   private static int fourthLabelSlot;
   private static int pitchLabelSlot;
   private static int yawLabelKey;
   private static int matchResult;
   private static int nameKey;
   private static int secondLabelSlot;
   private static int yawLabelSlot;
   private static int thirdLabelIndex;
   private static int secondLabelIndex;
   private static int noMatchResult;
   private static int thirdLabelKey;
   private static int passResult;
   private static int thirdLabelSlot;
   private static int firstLabelKey;
   private static int descriptionIndex;
   /**
    * Copied to a local at the start of the constructor, isWholeNumber and handleChat; the ranges
    * 1..5, 1..9 and 1..30 send those methods into the spinning branches.
    */
   public static int stateCode;
   private static int yawLabelIndex;
   private static double maxDistance;
   private static int descriptionKey;
   private static int pitchLabelIndex;
   private static int nameSlot;
   private static double defaultDistance;
   private static int fourthLabelIndex;
   /**
    * Filled only by initStrings: the *Slot fields pick where each decoded entry is stored, the
    * *Key fields are passed to StringDecoder.decode, and the *Index fields pick entries when
    * reading.
    */
   private static String[] strings;
   private static float stepSize;
   private static float initialValue;
   public static boolean debugMode;
   private static int arraySize;
   private static int firstLabelIndex;
   /**
    * Shifting zero in either direction yields zero, so nameIndex is 0 before the static block
    * runs.
    */
   private static int nameIndex = 0 >>> 138 | 0 << ~138 + 1;
   private static int pitchLabelKey;
   private static int secondLabelKey;
   private static int fourthLabelKey;
   private static int flaggedResult;
   private static int firstLabelSlot;
   private static int descriptionSlot;

   // Constants are stored in bit-reversed or rotated form
   static {
      initialValue = Float.intBitsToFloat(Integer.reverse(1282));
      descriptionIndex = (4096 >>> 76 | 4096 << ~76 + 1) & ~0;
      maxDistance = Double.longBitsToDouble(Long.reverse(1020L));
      stepSize = Float.intBitsToFloat(Integer.reverse(11714));
      flaggedResult = Integer.reverse(Integer.MIN_VALUE);
      passResult = (0 >>> 143 | 0 << -143) & ~0;
      firstLabelIndex = Integer.reverse(1073741824);
      secondLabelIndex = Integer.reverse(-1073741824);
      thirdLabelIndex = Integer.reverse(536870912);
      fourthLabelIndex = (20971520 >>> 22 | 20971520 << ~22 + 1) & ~0;
      yawLabelIndex = (12288 >>> 107 | 12288 << ~107 + 1) & ~0;
      pitchLabelIndex = Integer.reverse(-536870912);
      defaultDistance = Double.longBitsToDouble(Long.reverse(3068L));
      matchResult = Integer.reverse(Integer.MIN_VALUE);
      noMatchResult = Integer.reverse(0);
      arraySize = Integer.reverse(268435456);
      nameSlot = (0 >>> 235 | 0 << -235) & ~0;
      nameKey = Integer.reverse(1561584902);
      descriptionSlot = (524288 >>> 19 | 524288 << ~19 + 1) & ~0;
      descriptionKey = (-1711450780 >>> 46 | -1711450780 << -46) & ~0;
      firstLabelSlot = Integer.reverse(1073741824);
      firstLabelKey = Integer.reverse(344384240);
      secondLabelSlot = 12288 >>> 76 | 12288 << -76;
      secondLabelKey = -538533205 >>> 148 | -538533205 << -148;
      thirdLabelSlot = Integer.reverse(536870912);
      thirdLabelKey = (1879370008 >>> 205 | 1879370008 << ~205 + 1) & ~0;
      fourthLabelSlot = Integer.reverse(-1610612736);
      fourthLabelKey = Integer.reverse(-394673735);
      yawLabelSlot = 98304 >>> 206 | 98304 << -206;
      yawLabelKey = Integer.reverse(-275750380);
      pitchLabelSlot = Integer.reverse(-536870912);
      pitchLabelKey = Integer.reverse(-855600671);
      // This call must come last because initStrings reads arraySize and every slot and key field
      // assigned above; called earlier, it would see them all as zero.
      initStrings();
   }


   public RangeTrigger(CheckContext ctx) {
      // The name comes from strings, so the static initializer must already have filled it; if
      // killSwitch was set at class load, strings stays null and this line throws.
      super(ctx, Category.ROTATION, strings[nameIndex], Priority.NORMAL, initialValue);
      int state = stateCode;
      // Tamper trap: never returns for these state codes
      if(state >= 1 && state <= 5) {
         while(true) {
         }
      }

      // Every value that handleChat tests goes through this predicate.
      this.threshold = RangeTrigger::isWholeNumber;
   }

   /**
    * Allocates a new array of arraySize entries, decodes each label into its slot, and only then
    * publishes the array to strings.
    */
   private static void initStrings() {
      if(!killSwitch) {
         if(!killSwitch) {
            String[] result = new String[arraySize];
            result[nameSlot] = StringDecoder.decode("\ub1fd", nameKey);
            result[descriptionSlot] = StringDecoder.decode(
               "\u1eb3\u5d29\u1e95\u1e0b\u1e9b\u5d32\u1ed0\u1e0e\u1e9f\u5d33\u1ed0\u1e1a\u1e9f\u5d34\u1e9e\u1e0c\u1e95\u5d25\u1ed0\u1e1a\u1e9f\u5d35\u1e91\u1e1c\u1e99\u5d2e\u1e9e\u1e1b", descriptionKey
            );
            result[firstLabelSlot] = StringDecoder.decode("\u1874\u5bfd\u1817\u1895", firstLabelKey);
            result[secondLabelSlot] = StringDecoder.decode("\uc4db\u871a\uc49a\uc459\uc4db", secondLabelKey);
            result[thirdLabelSlot] = StringDecoder.decode("\uf902\ubad7\uf95b\uf980\uf902", thirdLabelKey);
            result[fourthLabelSlot] = StringDecoder.decode("\ue732\ua4e7\ue762\ue7b0\ue732", fourthLabelKey);
            result[yawLabelSlot] = StringDecoder.decode("\u70d2\u333a\u7093\u701d\u70c8\u3363", yawLabelKey);
            result[pitchLabelSlot] = StringDecoder.decode("\u7996\u3a77\u79df\u795a\u79d5\u3a6f\u798c\u790e", pitchLabelKey);
            strings = result;
         }
      }
   }

   @Override
   public String getDescription() {
      if(killSwitch) {
         return null;
      }

      // Reads the entry written through descriptionSlot, so descriptionIndex and descriptionSlot
      // must name the same position.
      return strings[descriptionIndex];
   }

   /**
    * For example, 3.0 equals its rounding and yields matchResult != 0. For 2.5 the rounding
    * differs, so with stateCode outside 1..9 the remainder 0.5 yields noMatchResult != 0. For -4.0
    * or 0.0 the test number > 0 fails and also yields noMatchResult != 0.
    */
   private static boolean isWholeNumber(Float number) {
      if(killSwitch) {
         return false;
      }

      int state = stateCode;
      if(number > 0.0F) {
         float value = number;
         float rounded = FastMath.round(number.floatValue());
         if(value != rounded) {
            // Tamper trap: spins until the kill switch is set
            if(state >= 1 && state <= 9) {
               while(!killSwitch) {
               }

               return false;
            }

            // This second test runs only when the rounding differs; if the remainder is still
            // zero, control falls through to the match result below.
            if(number % 1.0F != 0.0F) {
               return noMatchResult != 0;
            }
         }

         return matchResult != 0;
      }

      return noMatchResult != 0;
   }

   @Override
   public void handleChat(PacketFilter event) {
      if(killSwitch) {
         return;
      }

      int state = stateCode;
      boolean debug = debugMode;
      if(event.isLookOrPositionLook()) {
         if(!this.context.getBypassChecker().isPathBlocked()) {
            // Skips the whole check until the context timer's elapsed value exceeds maxDistance.
            if(!(this.context.getTimer().getDistanceSquared() <= maxDistance)) {
               RotationTracker from = this.context.getRules();
               float deltaYaw = from.getYawDelta();
               float deltaPitch = from.getPitchDelta();
               float lastYaw = from.getPrevYaw();
               // Java float % keeps the sign of the dividend, so a negative lastYaw gives a
               // negative remainder, and isWholeNumber treats that as no match.
               float wrappedYaw = lastYaw % stepSize;
               float lastPitch = from.getPrevPitch();
               float yaw = from.getYaw();
               float pitch = from.getPitch();

               // The || operators stop at the first match; the second group below is tested only
               // when none of these three matched and stateCode is outside 1..30.
               boolean whole = this.threshold.test(deltaYaw)
                  || this.threshold.test(deltaPitch)
                  || this.threshold.test(wrappedYaw);
               if(!whole) {
                  // Tamper trap: never returns for these state codes
                  if(state >= 1 && state <= 30) {
                     if(killSwitch) {
                        return;
                     }

                     while(true) {
                     }
                  }

                  whole = (lastPitch != 90.0F && this.threshold.test(lastPitch))
                     || this.threshold.test(yaw)
                     || this.threshold.test(pitch);
               }

               int result;
               if(whole) {
                  if(killSwitch) {
                     return;
                  }

                  result = flaggedResult;
                  if(debug) {
                     throw null;
                  }
               } else {
                  result = passResult;
               }

               // The punish message interleaves the six label strings with the tested values. If
               // the score then exceeds the limit, the check alerts and returns.
               if(result != 0) {
                  this.flag(strings[firstLabelIndex] + deltaYaw + strings[secondLabelIndex] + deltaPitch + strings[thirdLabelIndex] + wrappedYaw + strings[fourthLabelIndex] + lastPitch + strings[yawLabelIndex] + yaw + strings[pitchLabelIndex] + pitch);
                  if(this.getViolations() > this.getMaxViolations()) {
                     this.punish();
                     return;
                  }
               } else {
                  // A pass decays the score by defaultDistance instead of punishing.
                  this.decreaseViolations(defaultDistance);
               }
            }
         }
      }
   }
}
