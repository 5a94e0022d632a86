/*
 * Checks rotation packets whose yaw and pitch deltas are small and positive, and flags the player
 * when the timing value read from the check's clock stays under a limit while both previous
 * accelerations are low. Otherwise it lets violations decay. The static initializer sets every
 * threshold and index before building the string table. The constructor and handleChat both read
 * that table.
 */
package me.nik.alice;

public class StatusEffect2 extends BaseAbility {
   /**
    * Four-slot table. Slot 0 is the check name, 1 the description, and 2 and 3 the prefix and
    * suffix of the flag message.
    */
   private static String[] strings;
   public static int mode;
   public static boolean disabled;
   public static boolean debug;
   private static int ownIndex = 0;
   private static int labelIndex;
   private static int prefixIndex;
   private static int suffixIndex;
   private static double scale;
   private static float defaultWeight = 10.0F;
   private static int indexA;
   private static int indexD;
   private static int indexC;
   private static int indexB;
   private static int keyA;
   private static int keyB;
   private static int keyC;
   private static int keyD;
   private static int labelIndexA;
   private static float maxRate;
   private static long fallbackTime;
   private static float minSpeed;
   private static long deadline;
   private static long lateThreshold;
   private static long threshold;
   private static long defaultDeadline;
   private static float maxSpeed;
   private static int stateB;
   private static int stateA;
   private static float maxRatio;
   private static long sentinel;

   /**
    * Fills the table using the slot indexes and keys assigned in the static block, so it must run
    * after they are set.
    */
   private static void initStrings() {
      if (disabled) {
         return;
      }

      String[] values = new String[indexA];
      values[indexC] = StringDecoder.decode("", keyA);
      values[indexD] = StringDecoder.decode("", keyB);
      values[indexB] = StringDecoder.decode("", keyC);
      values[labelIndexA] = StringDecoder.decode("", keyD);
      strings = values;
   }

   @Override
   public String getDescription() {
      return disabled ? null : strings[labelIndex];
   }

   @Override
   public void handleChat(PacketFilter evt) {
      if (disabled) {
         return;
      }

      int mode = StatusEffect2.mode;
      boolean debug = StatusEffect2.debug;
      // Only look or position-look packets are examined, and nothing is examined while the bypass
      // checker reports a blocked path.
      if (!evt.isLookOrPositionLook() || context.getBypassChecker().isPathBlocked()) {
         return;
      }

      RotationTracker metrics = context.getRules();
      float speed = metrics.getYawDelta();
      float acceleration = metrics.getPitchDelta();
      // Both deltas must lie in (0, 30]; zero, negative or larger rotations are ignored.
      if (speed <= 0.0F || acceleration <= 0.0F) {
         return;
      }

      if (speed > maxSpeed || acceleration > maxRatio) {
         return;
      }

      Bounds clock = metrics.getCheck();
      long now = clock.getTimestamp();
      // A timestamp of -1 means there is no reading, so the packet is skipped.
      if (now == sentinel) {
         return;
      }

      long last = clock.getLastTime();
      long limit;
      // The limit depends on now. Below 30 it is 15000. From 30 up, an active second check also
      // gives 15000. Above 40 it is 131072, and 30 to 40 gives 20000. For example, now = 35 with
      // the second check inactive gives 20000.
      if (now >= threshold) {
         if (mode >= 1 && mode <= 28) {
            // these modes never leave this loop
            while (true) {
            }
         }

         if (metrics.getSecondCheck().isActive()) {
            limit = defaultDeadline;
            if (debug) {
               throw null;
            }
         } else if (now > lateThreshold) {
            limit = fallbackTime;
         } else {
            limit = deadline;
            if (debug) {
               throw null;
            }
         }
      } else {
         limit = defaultDeadline;
         if (debug) {
            throw null;
         }
      }

      int state;
      // With limit 20000, last = 500 and previous accelerations of 5 and 3 flag the player. If
      // last is 25000, the violations decay instead.
      if (last < limit && metrics.getPrevPitchAccel() < minSpeed && metrics.getPrevYawAccel() < maxRate) {
         state = stateA;
         if (debug) {
            throw null;
         }
      } else {
         state = stateB;
      }

      if (state != 0) {
         // The message holds last and the pitch delta.
         flag(
            (new StringBuilder(strings[prefixIndex]))
               .append(last)
               .append(strings[suffixIndex])
               .append(acceleration)
               .toString()
         );
         if (getViolations() > getMaxViolations()) {
            punish();
         }

         return;
      }

      // Each clean packet lowers violations by 0.25.
      decreaseViolations(scale);
   }

   public StatusEffect2(CheckContext context) {
      // The name comes from table slot 0, and the weight is 10.
      super(context, Category.DEFAULT, strings[ownIndex], Priority.DEFAULT, defaultWeight);
   }

   static {
      labelIndex = 1;
      maxSpeed = 30.0F;
      maxRatio = 30.0F;
      sentinel = -1L;
      threshold = 30L;
      defaultDeadline = 15000L;
      lateThreshold = 40L;
      deadline = 20000L;
      fallbackTime = 131072L;
      minSpeed = 10.0F;
      maxRate = 10.0F;
      stateA = 1;
      stateB = 0;
      prefixIndex = 2;
      suffixIndex = 3;
      scale = 0.25;
      indexA = 4;
      indexC = 0;
      keyA = Integer.rotateRight(-909845112, 6);
      indexD = 1;
      keyB = Integer.rotateRight(646843932, 8);
      indexB = 2;
      keyC = Integer.rotateRight(1465851885, 29);
      labelIndexA = 3;
      keyD = Integer.rotateRight(-1413186786, 5);
      // Runs last because it reads every index and key assigned above.
      initStrings();
   }
}
