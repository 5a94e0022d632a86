/*
 * Measures the distance of each attack a player lands on another player against a ping-scaled
 * limit, and flags the hit when it goes over. The static initializer builds a four-slot string
 * table: slot 0 names the check, slot 1 is the description, and slots 2 and 3 frame the flag
 * message. On each attack packet, tick measures from the movement tracker's start location to the
 * target. It compares that distance with an angle-based allowance plus the limit, then either
 * flags and may punish, or lowers violations.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class ReachDistanceCheck extends Check {
   public static boolean disabled;
   public static int state;
   public static boolean exempt;

   private static String[] strings;
   private static int nameStringIndex = 0;
   private static int descriptionIndex = 1;
   private static int warnOffset = 2;
   private static int messageIndexB = 3;
   private static int stringTableSize = 4;
   private static int zeroIndex = 0;
   private static int messageIndexC = 1;
   private static int prefixIndex = 2;
   private static int maxAirTicks = 3;
   private static int stringKeyA = Integer.reverse(-1225079370);
   private static int stringKeyB = Integer.rotateRight(-38704127, 249);
   private static int stringKeyC = Integer.rotateRight(-267611037, 38);
   private static int stringKeyD = Integer.rotateRight(1099987659, 159);
   private static int survivalIndex = 0;
   private static int defaultIndex = 1;
   private static int creativeThreshold = 1;
   private static int bypassIndex = 0;
   /**
    * Compared with getMillis(): a value below 10000 adds airBonus (75) to the limit.
    */
   private static long speedLimit = 10000L;
   private static long minVelocity = 25L;
   private static double airBonus = 75.0D;
   /**
    * Amounts taken off violations: 0.75 after a hit within range, and 0.5 when ticks existed is
    * under 25.
    */
   private static double vL = 0.75D;
   private static double vLDecay = 0.5D;
   private static float checkDescription = 9.0F;

   static {
      initStrings();
   }

   public ReachDistanceCheck(CheckContext context) {
      super(context, Category.REACH, strings[nameStringIndex], Priority.COMBAT, checkDescription);
      int currentState = state;
      // States 1 to 3 never let the constructor finish
      if (currentState >= 1 && currentState <= 3) {
         while (true) {
         }
      }
   }

   @Override
   public String getDescription() {
      return disabled ? null : strings[descriptionIndex];
   }

   private static void initStrings() {
      if (disabled) {
         return;
      }

      int currentState = state;
      // States 1 to 3 spin until the check gets disabled
      if (currentState >= 1 && currentState <= 3) {
         while (!disabled) {
         }

         return;
      }

      String[] table = new String[stringTableSize];
      table[zeroIndex] = MicrometerMetricsTracker$h5.UL("", stringKeyA);
      table[messageIndexC] = MicrometerMetricsTracker$h5.UL("", stringKeyB);
      table[prefixIndex] = MicrometerMetricsTracker$h5.UL("", stringKeyC);
      table[maxAirTicks] = MicrometerMetricsTracker$h5.UL("", stringKeyD);
      strings = table;
   }

   @Override
   public void tick(PacketFilter packet) {
      if (disabled) {
         return;
      }

      int currentState = state;
      boolean exemptFlag = exempt;
      if (!packet.isEntityUseAttack()) {
         return;
      }

      // The target comes from the context timer, not from the packet.
      Entity target = this.context.getTimer().getTarget();
      int skip;
      // Only player targets hit by a non-creative player are checked
      if (target instanceof Player && this.context.getPlayer().getGameMode() != GameMode.CREATIVE) {
         skip = survivalIndex;
      } else {
         // States 1 to 8 never let the check finish
         if (currentState >= 1 && currentState <= 8) {
            while (true) {
            }
         }

         skip = defaultIndex;
         if (exemptFlag) {
            throw null;
         }
      }

      // skip is 0 only when the target is a player and the attacker is not in creative mode.
      if (skip != 0) {
         return;
      }

      Location location = this.context.getMovementTracker().getStartLocation();
      Location targetLocation = target.getLocation();
      double angle = TimeUtil.angle(location, targetLocation);
      CheckData2 playerState = this.context.getListener();
      // The base limit is ping ticks times the configured multiplier. For example, 4 ping ticks
      // with a multiplier of 0.5 gives 2.0, and 77.0 once the 75 bonus applies.
      double maxDistance = playerState.getPingTicks() * Config.MULTIPLIER.getDouble();
      if (playerState.getMillis() < speedLimit) {
         maxDistance += airBonus;
      }

      // Straight-line distance, taken as the square root of Bukkit's squared distance.
      double distance = Math.sqrt(location.distanceSquared(targetLocation));
      double allowance = ServerHelper.thresholdScale(angle);
      int flagged;
      // Flags only when the distance is strictly greater than allowance plus limit. With an
      // allowance of 2 and a limit of 77, a distance of 80 flags, while 79 does not.
      if (distance > allowance + maxDistance) {
         flagged = creativeThreshold;
         if (exemptFlag) {
            throw null;
         }
      } else {
         flagged = bypassIndex;
      }

      // This runs whether the hit is flagged or not, so a player with few ticks can lose 0.5 and
      // still be flagged on the same hit.
      if (playerState.getTicksExisted() < minVelocity) {
         this.decreaseViolations(vLDecay);
      }

      if (flagged != 0) {
         // The message joins slot 2, the distance, slot 3 and the limit.
         this.flag(strings[warnOffset] + distance + strings[messageIndexB] + maxDistance);
         // Punishment happens only once violations exceed the maximum.
         if (this.getViolations() > this.getMaxViolations()) {
            this.punish();
         }

         return;
      }

      // A hit within range lowers violations by 0.75, on top of any 0.5 already taken above.
      this.decreaseViolations(vL);
   }
}
