/*
 * Detects rotations that land exactly on the grid of mouse steps implied by the player's reported
 * sensitivity, checked on each look or position-look packet. handleChat reads the sensitivity gain
 * and timestamp from the context's rotation tracker, derives a step size, snaps the yaw and pitch
 * deltas down to that step and compares the results with the real rotation. An exact match on both
 * axes raises the buffer with a message holding both errors, and flags once the buffer passes its
 * maximum; any other tested rotation lowers the buffer. All text comes from the strings table,
 * which the static block fills through initStrings after setting every index it reads.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;

public class AimAssist extends BaseAbility {
   private static float superArg;
   private static int zeroConst;
   private static int nameIndex;
   private static long targetTimeKey;
   private static float stopThreshold;
   private static float smoothScale;
   private static float smoothOffset;
   private static float easingFactor;
   private static int hitValue;
   private static int missValue;
   private static int labelIndex;
   private static int separatorIndex;
   private static double fallbackDelay;
   private static int stringCount;
   private static int firstStringIndex;
   private static int emptyKeyIndex;
   private static int firstKeyIndex;
   private static int secondKeyIndex;
   private static int secondStringIndex;
   private static int fifthStringIndex;
   private static int thirdStringIndex;
   private static int fourthStringIndex;
   private static String[] strings;
   public static int state;
   public static boolean disabled;
   public static boolean flagGuard;

   @Override
   public String getDescription() {
      // Returns null whenever disabled is set, otherwise the table entry at nameIndex (1).
      boolean disabled = AimAssist.disabled;
      if (!disabled) {
         return strings[nameIndex];
      }

      return null;
   }

   @Override
   public void handleChat(PacketFilter event) {
      boolean disabled = AimAssist.disabled;
      if (disabled) {
         return;
      }

      boolean guard = flagGuard;
      boolean rotation;
      try {
         rotation = event.isLookOrPositionLook();
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      if (!rotation) {
         return;
      }

      if (this.context.getMoveCheck().isExempt()) {
         return;
      }

      RotationTracker metrics;
      Bounds clock = (metrics = this.context.getRules()).getCheck();
      float sensitivity;
      try {
         sensitivity = clock.getGain();
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      long time;
      try {
         time = clock.getTimestamp();
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      // A timestamp equal to targetTimeKey (67) or a gain equal to stopThreshold (-1) ends the
      // check before any step math is done.
      if (time == targetTimeKey) {
         return;
      }

      if (sensitivity == stopThreshold) {
         return;
      }

      // smallest rotation step the mouse can produce at this sensitivity
      float scaled = smoothScale * sensitivity + smoothOffset;
      // For example, a gain of 0.5 gives scaled = 0.6 * 0.5 + 0.2 = 0.5 and step = 0.5³ * 1.2 =
      // 0.15 degrees.
      float step = scaled * scaled * scaled * easingFactor;
      // Turns of one degree or less on either axis are skipped, so only rotations larger than that
      // on both axes are tested.
      if (metrics.getYawDelta() <= 1.0F) {
         return;
      }

      if (metrics.getPitchDelta() <= 1.0F) {
         return;
      }

      float lastYaw = metrics.getPrevYaw();
      float lastPitch = metrics.getPrevPitch();
      float yaw = metrics.getYaw();
      float pitch = metrics.getPitch();
      float yawDelta;
      // Subtracting the remainder truncates the delta to a whole number of steps: a yaw delta of
      // 1.6 with step 0.15 leaves a remainder of about 0.1, so expectedYaw sits 1.5 past lastYaw
      // and yawError is about 0.1. Java's float % keeps the sign of the dividend, so negative
      // deltas are also truncated toward zero.
      float roundedYawDelta = (yawDelta = yaw - lastYaw) - yawDelta % step;
      float expectedYaw = lastYaw + roundedYawDelta;
      float pitchDelta = pitch - lastPitch;
      float roundedPitchDelta = pitchDelta - pitchDelta % step;
      float expectedPitch = lastPitch + roundedPitchDelta;
      float yawError = Math.abs(expectedYaw - yaw);
      float pitchError = Math.abs(expectedPitch - pitch);
      int result;
      // Only an error of exactly zero on both axes counts as a hit; any floating-point residue on
      // either axis counts as a miss.
      if (yawError == 0.0F && pitchError == 0.0F) {
         result = hitValue;
         if (guard) {
            throw null;
         }
      } else {
         result = missValue;
      }

      if (result != 0) {
         StringBuilder builder = new StringBuilder(strings[labelIndex]).append(yawError);
         String separator = strings[separatorIndex];
         // The buffer rises with a message built from the label, the yaw error, the separator and
         // the pitch error; flagging needs the buffer to be strictly greater than the maximum.
         this.increaseBuffer(builder.append(separator).append(pitchError).toString());
         if (this.getBuffer() > this.getMaxBuffer()) {
            try {
               this.flag();
            } catch (AccessDeniedError error) {
               error.report();
               throw error;
            }
         }
      } else {
         // Each miss lowers the buffer by fallbackDelay (0.125).
         this.decreaseBuffer(fallbackDelay);
      }
   }

   public AimAssist(CheckContext context) {
      // Passes the table entry at index 0 and 10.0F to BaseAbility, so strings must already be
      // filled; the static block does that before any instance can exist.
      super(context, Category.DEFAULT, strings[zeroConst], Priority.DEFAULT, superArg);
      int mode = state;
      if (mode >= 1 && mode <= 3) {
         // these modes never complete
         while (true) {
         }
      }
   }

   private static void initStrings() {
      if (disabled) {
         return;
      }

      // Four slots, filled at indices 0 to 3, using the key and slot indices set in the static
      // block.
      String[] values = new String[stringCount];
      values[firstStringIndex] = StringDecoder.decode("", emptyKeyIndex);
      String second;
      try {
         second = StringDecoder.decode("", secondKeyIndex);
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      values[firstKeyIndex] = second;
      values[secondStringIndex] = StringDecoder.decode("", fifthStringIndex);
      String fourth;
      try {
         fourth = StringDecoder.decode("", fourthStringIndex);
      } catch (AccessDeniedError error) {
         error.report();
         throw error;
      }

      values[thirdStringIndex] = fourth;
      strings = values;
   }

   static {
      zeroConst = 0;
      superArg = 10.0F;
      nameIndex = 1;
      targetTimeKey = 67L;
      stopThreshold = -1.0F;
      smoothScale = 0.6F;
      smoothOffset = 0.2F;
      easingFactor = 1.2F;
      hitValue = 1;
      missValue = 0;
      labelIndex = 2;
      separatorIndex = 3;
      fallbackDelay = 0.125;
      stringCount = 4;
      firstStringIndex = 0;
      emptyKeyIndex = Integer.reverse(-2091635776);
      firstKeyIndex = 1;
      secondKeyIndex = Integer.rotateRight(1407731696, 12);
      secondStringIndex = 2;
      fifthStringIndex = Integer.rotateRight(1349344002, 9);
      thirdStringIndex = 3;
      fourthStringIndex = Integer.rotateRight(822906258, 28);
      // initStrings runs last because it reads stringCount and all the key and slot indices
      // assigned above it.
      initStrings();
   }
}
