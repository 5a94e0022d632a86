/*
 * Checks window-click packets against the player's movement. Players are skipped when any
 * recent-state counter is under 60, or when they are exempt, in a vehicle, flying or inside an
 * open latency window. Otherwise horizontal movement is compared with two computed limits, and the
 * window-click count with a cap. A failure flags with the speed and the click count.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class Throttle extends Check {
   /**
    * Every minimum below is 60, and each is paired with one counter in the exemption test in tick.
    */
   private static final int minVolume = 60;
   private static final int minHealth = 60;
   private static final int minPower = 60;
   private static final int minPressure = 60;
   private static final int minPeak = 60;
   private static final int minSpeed = 60;
   private static final int minGauge = 60;
   private static final int minCount = 60;
   private static final int minRotation = 60;
   private static final int minRate = 60;
   private static final int minEnergy = 60;
   private static final int threshold = 8;
   private static final int maxClicks = 5;
   private static final double timeLimit = 0.108;
   // 0: check name, 1: description, 2 and 3: parts of the flag message
   private static String[] strings;

   public Throttle(CheckContext context) {
      super(context, Category.INVENTORY, strings[0], Priority.PLAYER);
   }

   private static void initStrings() {
      strings = new String[4];
      strings[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1415648757));
      strings[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1236727973, 197));
      strings[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1955924512));
      strings[3] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1159451430, 132));
   }

   @Override
   public void tick(PacketFilter packet) {
      // Only window-click packets are checked; all other packets return at once.
      if (!packet.isWindowClick()) {
         return;
      }

      MovementTracker stats = context.getMovementTracker();
      Clock2 tracker = context.getEventLog();
      // Any single counter below 60 skips the check, so every counter must be at least 60; a value
      // of exactly 60 passes.
      if (tracker.getTicksSinceSleeping() < minVolume
         || context.getMoveCheck().isExempt()
         || stats.getIceTicks() < minHealth
         || stats.getSlimeTicks() < minPower
         || stats.getLiquidTicks() < minPressure
         || stats.getClimbTicks() < minPeak
         || tracker.getTicksSinceFlying() < minSpeed
         || tracker.getTicksSinceDeath() < minGauge
         || stats.getWebTicks() < minCount
         || tracker.getTicksSinceGliding() < minRotation
         || tracker.getTicksSinceRiptide() < minRate
         || stats.isInVehicle()
         || stats.getHalfBlockTicks() < minEnergy
         || stats.isFlying()
         || context.getPacketLog().isLatencyWindowOpen()) {
         return;
      }

      // With horizontalSpeed returning 0.3, calc is 0.3 - 0.108 = 0.192.
      double calc = EnchantUtil.horizontalSpeed(context) - timeLimit;
      double yValue = FallCalculator.getAirMovementSpeed(context);
      double speed = stats.getDeltaXZ();
      // True only when the ground counter exceeds 8, for example 9.
      boolean lagging = stats.getGroundTicks() > threshold;
      int clicks = tracker.getWindowClicks();

      // The speed limit taken from horizontalSpeed only applies while the latency is high
      if (lagging && speed > calc
         || speed > yValue
         || context.getMoveCheck().isTeleporting()
         || clicks > maxClicks) {
         // Because && binds tighter than ||, calc is used only when lagging, while the other three
         // conditions flag on their own. For example, 6 clicks flag even at zero speed.
         flag(strings[2] + speed + strings[3] + clicks);
      }
   }

   @Override
   public String getDescription() {
      return strings[1];
   }

   static {
      // Runs at class load, so strings is filled before any constructor passes strings[0] to
      // super.
      initStrings();
   }
}
