/*
 * Checks each position or move packet against a motion limit and raises or lowers a violation
 * count. It skips the packet while any of several vehicle, flight, gliding, riptide, death or
 * tracker counters is still below its threshold. It then compares the tracker's radius with one of
 * two limits, chosen by depth. A flag carries the radius and leads to punishment once violations
 * pass the maximum.
 */
package me.nik.alice;

public class PlayerMotionModule extends BaseAbility {

   private static String[] strings;

   static {
      // Decoded once at class load; index 0 is the name given to the superclass, 1 the description
      // and 2 the prefix of the flag message.
      strings = new String[]{
         StringDecoder.decode("\u99f8", Integer.reverse(2094496281)),
         StringDecoder.decode("\u834b\uc5d1\u836d\u89ea\u8363\uc5ca\u8328\u89ef\u8367\uc5cb\u8328\u89e0\u8366\uc5cf\u8369\u89e5\u8361\uc5dd\u8328\u89ea\u8364\uc5d0\u836d\u89e7\u837c\uc599\u837b\u89ec\u837c\uc5cd\u8361\u89e7\u836f\uc5ca\u8328\u89f9\u8369\uc5da\u8363\u89ec\u837c\uc5ca",
               Integer.rotateRight(1565200268, 59)),
         StringDecoder.decode("\uce34\u88a4\uce1c\uc485\uce11\u88e1\uce28\uc4ab\uce4a\u88e1", Integer.rotateRight(-1904763282, 165))
      };
   }

   public PlayerMotionModule(CheckContext checkContext) {
      super(checkContext, Category.MOVEMENT, strings[0], Priority.NORMAL, 5.0f);
   }

   @Override
   public String getDescription() {
      return strings[1];
   }

   @Override
   public void handleChat(PacketFilter moveEvent) {
      if (!moveEvent.isPositionOrMove()) {
         return;
      }
      MovementTracker movementTracker = this.context.getMovementTracker();
      Clock2 playerStats = this.context.getEventLog();
      double radius = movementTracker.getRadius();
      // Each early return here leaves violations unchanged. Most counters must reach 60, while
      // count and alert level need only 10.
      if (playerStats.getTicksSinceVehicle() < 60) {
         return;
      }
      // A zero radius returns early, so the packet neither flags nor lowers violations.
      if (radius == 0.0) {
         return;
      }
      if (this.context.getMovementTracker().getCell().isUnusual()) {
         return;
      }
      if (movementTracker.getIndex4() < 60) {
         return;
      }
      if (movementTracker.getMode() < 60) {
         return;
      }
      if (movementTracker.getMode2() < 60) {
         return;
      }
      if (movementTracker.getOffset() < 60) {
         return;
      }
      if (playerStats.getTicksSinceFlying() < 60) {
         return;
      }
      if (playerStats.getTicksSinceGliding() < 60) {
         return;
      }
      if (movementTracker.getLevel() < 60) {
         return;
      }
      if (playerStats.getTicksSinceRiptide() < 60) {
         return;
      }
      if (playerStats.getTicksSinceDeath() < 60) {
         return;
      }
      if (movementTracker.getCount() < 10) {
         return;
      }
      if (movementTracker.getIndex2() < 60) {
         return;
      }
      if (movementTracker.getAlertLevel() < 10) {
         return;
      }
      if (this.context.getPacketLog().isLatencyWindowOpen()) {
         return;
      }
      // With offset3 at 0.5 the limit is 0.392, so a radius of 0.4 exceeds it when depth is above
      // 8.
      double offsetLimit = movementTracker.getOffset3() - 0.108;
      double speedLimit = movementTracker.getSpeed2();
      boolean aboveDepth = movementTracker.getDepth() > 8;
      // Above the depth threshold the offset limit applies, otherwise the speed limit
      boolean exceeded = aboveDepth ? radius > offsetLimit : radius > speedLimit;
      // Zero velocity ticks flag even when the radius is within its limit.
      if (exceeded || this.context.getPacketLog().getVelocityTicks() == 0) {
         this.flag(strings[2] + radius);
         // Punishment needs violations strictly above the maximum; equal does not trigger it.
         if (this.getViolations() > this.getMaxViolations()) {
            this.punish();
         }
      } else {
         // Each passing packet lowers violations by 0.75.
         this.decreaseViolations(0.75);
      }
   }
}
