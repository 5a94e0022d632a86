/*
 * Runs a movement check on position and move packets. After a chain of early exits for exemptions,
 * unusual cells, gliding, liquids and tick counters below fixed thresholds, it compares the size
 * of the sum of the current ratio and the last vertical delta against a target distance, loosened
 * by recent velocity. Results that are too small flag the player, and punishment follows once
 * violations pass the maximum. Larger results drain the buffer instead. Message text comes from a
 * table that the static initializer fills once, before any constructor or tick reads it.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class MovementController2 extends Check {
   private static String[] stringTable;
   public static int state;

   public static boolean disabled;
   public static boolean debugMode;
   /**
    * These index fields pick table entries, and each slot field pairs with the key handed to the
    * decoder for that entry.
    */
   private static int titleIndex = Integer.rotateRight(2048, 139);

   private static int superNameIndex = 0;
   private static int titleSlot = Integer.reverse(Integer.MIN_VALUE);
   private static int titleKey = Integer.rotateLeft(676198217, -25);
   private static int zeroIndex = 0;
   private static int nameKey = Integer.rotateRight(-663931837, 58);
   private static int stringTableSize = Integer.reverse(-1610612736);
   private static int logPrefixSlot = Integer.rotateRight(64, 101);
   private static int logPrefixKey = Integer.rotateRight(-2024248103, 4 * 7);
   private static int labelSlot = Integer.rotateLeft(6291456, -21);
   private static int labelKey = Integer.rotateRight(-464532575, 29);
   private static int separatorSlot = Integer.reverse(536870912);
   private static int separatorKey = Integer.rotateLeft(1804738962, -223);
   private static int logPrefixIndex = Integer.rotateRight(16, 3);
   private static int minSpeedThreshold = Integer.rotateRight(160, 163);
   private static int minCountThreshold = Integer.rotateRight(160, 66);
   private static int maxDistanceThreshold = Integer.rotateLeft(167772160, -182);
   private static int minHeightThreshold = Integer.reverse(671088640);
   private static int minEnergyThreshold = Integer.rotateRight(671088640, 25);
   private static int labelIndexA = Integer.rotateRight(48, 164);
   private static int separatorIndex = Integer.reverse(536870912);
   /**
    * Limits used by tick, built from bit patterns once at class load.
    */
   private static double targetDistance = Double.longBitsToDouble(Long.reverse(4581725751195602684L));
   private static double defaultOffset = Double.longBitsToDouble(Long.reverse(6456360425798343164L));
   private static double ratioLimit = Double.longBitsToDouble(Long.reverse(-3956376631115501572L));
   private static double epsilon = Double.longBitsToDouble(Long.reverse(25275358204L));

   // Decodes the message table used by this check
   static {
      // The array length comes from stringTableSize, so every slot used below must stay under it,
      // or class loading fails with an exception.
      String[] table = new String[stringTableSize];
      table[zeroIndex] = MicrometerMetricsTracker$h5.UL("", nameKey);
      table[titleSlot] = MicrometerMetricsTracker$h5.UL("", titleKey);
      table[logPrefixSlot] = MicrometerMetricsTracker$h5.UL("", logPrefixKey);
      table[labelSlot] = MicrometerMetricsTracker$h5.UL("", labelKey);
      table[separatorSlot] = MicrometerMetricsTracker$h5.UL("", separatorKey);
      stringTable = table;
   }

   public MovementController2(final CheckContext user) {
      // The check name is read through superNameIndex, which works because class initialization
      // always completes before a constructor runs.
      super(user, Category.MOVEMENT, MovementController2.stringTable[MovementController2.superNameIndex], Priority.DEFAULT, 2.0F);

   }

   @Override
   public void tick(final PacketFilter packet) {
      if (MovementController2.disabled) {
         return;
      }

      // Only position or move packets from players the move check does not exempt reach the
      // analysis. Every other packet is ignored.
      if (packet.isPositionOrMove() && !(this.context.getMoveCheck().isExempt())) {
         if (this.context.getMovementTracker().getCell().isUnusual()) {
            return;
         }

         if (this.context.getPlayer().isGliding()) {
            return;
         }

         if (this.context.getMovementTracker().isInLiquid()) {
            return;
         }

         // Each of these guards returns while its counter is below its threshold. Analysis
         // therefore runs only once the air, vehicle, glide, hit and teleport counters have all
         // reached their limits.
         if (this.context.getMovementTracker().getAirTicks() < MovementController2.minSpeedThreshold) {
            return;
         }

         if (this.context.getMovementTracker().getVehicleTicks() < MovementController2.maxDistanceThreshold) {
            return;
         }

         if (this.context.getEventLog().getTicksSinceGliding() < MovementController2.minCountThreshold) {
            return;
         }

         if (this.context.getTimer().getTimeSinceHit() < MovementController2.minHeightThreshold) {
            return;
         }

         if (this.context.getMovementTracker().getTeleportTicks() < MovementController2.minEnergyThreshold) {
            return;
         }

         final MovementTracker movementData = this.context.getMovementTracker();
         final double curY = movementData.getRatio();
         final double lastY = movementData.getLastDeltaY();
         // Subtracting the negated last delta adds the two values. For curY 0.2 and lastY -0.3,
         // predY is |0.2 + -0.3| = 0.1.
         final double predY = Math.abs(curY - -lastY);
         final VelocityTracker velocityData = this.context.getPacketLog();
         final double velocityOffset;
         // While the latency window is open, the tolerance widens by the size of the sum of the
         // current and previous vertical velocity.
         if (velocityData.isLatencyWindowOpen()) {
            velocityOffset = Math.abs(velocityData.getVelocityY() - -velocityData.getPrevVelocityY());
            if (MovementController2.debugMode) throw null;
         } else {
            velocityOffset = 0.0;
         }
         // A larger velocity offset lowers the bar. Once the offset exceeds targetDistance, no
         // predY can flag.
         if (predY < MovementController2.targetDistance - velocityOffset) {
            this.flag(MovementController2.stringTable[MovementController2.logPrefixIndex].concat(String.valueOf(predY)));
            // Punishment is checked after every flag and fires only when violations strictly
            // exceed the maximum.
            if (this.getViolations() > this.getMaxViolations()) {
               this.punish();
               if (MovementController2.debugMode) throw null;
            }
         } else {
            this.decreaseBuffer(MovementController2.defaultOffset);
         }

         // This exact-equality test gates a report that only goes to debug output and never flags.
         // It prints only when no velocity window is open and curY is below lastY divided by
         // ratioLimit.
         if (lastY == MovementController2.epsilon) {
            if (!velocityData.isLatencyWindowOpen() && curY < lastY / MovementController2.ratioLimit) {
               this.debug(new StringBuilder(MovementController2.stringTable[MovementController2.labelIndexA]).append(curY).append(MovementController2.stringTable[MovementController2.separatorIndex]).append(lastY / MovementController2.ratioLimit).toString());
            }
         }
      }
   }

   @Override
   public String getDescription() {
      // Returns null while the check is disabled instead of reading the table.
      return MovementController2.disabled ? null : MovementController2.stringTable[MovementController2.titleIndex];
   }
}
