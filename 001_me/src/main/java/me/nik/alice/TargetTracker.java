/*
 * Checks each position or move packet for vertical motion that strays from a gravity-and-drag
 * prediction. The static block sets the thresholds and fills a four-slot text table that supplies
 * the check name, description and flag details. handleChat first skips any packet whose player is
 * in a vehicle, flying, in liquid, levitating, teleporting, locked, or too few ticks past a
 * teleport, join or velocity. It then compares the current motion with the predicted one. A pass
 * lowers violations, while a miss flags the player and calls punish once violations exceed the
 * maximum.
 */
package me.nik.alice;

public class TargetTracker extends BaseAbility {

   /**
    * Window in milliseconds passed to both the levitation and jump-amplifier lookups, so effects
    * seen within the last 2500 ms still count.
    */
   private static long recentWindowMs;
   private static String[] texts;
   private static int passResult;
   private static int nameSlot;
   private static int minVelocityTicks;
   private static int infoSlot;
   private static double gravity;
   private static int minTeleportTicks;
   /**
    * Assigned from the float literal 0.98F, so the stored double is the float-rounded value,
    * slightly above 0.98.
    */
   private static double drag;
   private static double motionCutoff;
   private static int secondDetailIndex;
   private static int secondDetailKey;
   private static int firstDetailKey;
   private static int textCount;
   private static int firstDetailSlot;
   private static int nameIndex = 0;
   private static int failResult;
   private static int minAirTicks;
   private static double lenientTolerance;
   private static int flagSet;
   private static int minJoinTicks;
   private static int minFallTicks;
   public static boolean halted;
   private static int infoKey;
   private static int infoIndex = 1;
   private static double strictTolerance;
   public static int flowState;
   private static int secondDetailSlot;
   private static double halfBlock;
   private static double minPredictedMotion;
   public static boolean faulted;
   private static int firstDetailIndex;
   private static int flagClear;
   private static double rewardAmount;
   private static int nameKey;

   static {
      minTeleportTicks = 10;
      minJoinTicks = 60;
      minVelocityTicks = 10;
      recentWindowMs = 2500L;
      gravity = 0.08;
      drag = 0.98F;
      motionCutoff = 0.06;
      lenientTolerance = 0.05;
      strictTolerance = 0.001;
      halfBlock = 0.5;
      minFallTicks = 2;
      flagSet = 1;
      flagClear = 0;
      minAirTicks = 2;
      minPredictedMotion = 0.005;
      failResult = 1;
      passResult = 0;
      firstDetailIndex = 2;
      secondDetailIndex = 3;
      rewardAmount = 0.05;
      textCount = 4;
      nameSlot = 0;
      nameKey = 0x20889D79;
      infoSlot = 1;
      infoKey = 0x01AB2304;
      firstDetailSlot = 2;
      firstDetailKey = 0x6B4587BD;
      secondDetailSlot = 3;
      secondDetailKey = 0x9B50A8A6;
      initTexts();
   }

   @Override
   public String getDescription() {
      if (halted) {
         return null;
      }
      // Slot 1 of the text table, filled by initTexts; returns null instead when halted is set.
      return texts[infoIndex];
   }

   public TargetTracker(CheckContext context) {
      super(context, Category.MOVEMENT, texts[nameIndex], Priority.NORMAL, 1.0F);
      int state = flowState;
      // Flow states 1 to 3 spin forever.
      if (state >= 1 && state <= 3) {
         while (true) {
         }
      }
   }

   @Override
   public void handleChat(PacketFilter event) {
      if (halted) {
         return;
      }
      boolean trap = faulted;
      if (!event.isPositionOrMove()) {
         return;
      }
      if (this.context.getMovementTracker().isInVehicle()) {
         return;
      }
      if (this.context.getMovementTracker().isFlying()) {
         return;
      }
      // Each gate needs at least 10 teleport ticks, 60 join ticks and 10 velocity ticks before the
      // prediction is trusted.
      if (this.context.getMovementTracker().getTeleportTicks() < minTeleportTicks) {
         return;
      }
      if (this.context.getMovementTracker().getJoinTicks() < minJoinTicks) {
         return;
      }
      if (this.context.getMovementTracker().isInLiquid()) {
         return;
      }
      if (this.context.getMovementTracker().getVelocityTicks() < minVelocityTicks) {
         return;
      }
      if (this.context.getMovementTracker().getState().getLevitationLevel(recentWindowMs) > 0) {
         return;
      }
      if (this.context.getMoveCheck().isTeleporting()) {
         return;
      }
      if (this.context.getMovementTracker().getCell().isLocked()) {
         return;
      }

      MovementTracker movement = this.context.getMovementTracker();
      double deltaY = movement.getRatio();
      // Worked example: a last deltaY of 0.42 gives (0.42 - 0.08) * 0.98 ≈ 0.3332.
      double predicted = (movement.getLastDeltaY() - gravity) * drag;
      // Small predictions snap to zero, e.g. a last deltaY of 0.1 gives 0.0196, which is under
      // 0.06 and so becomes 0.0.
      if (Math.abs(predicted) < motionCutoff) {
         predicted = 0.0;
      }
      double difference = Math.abs(deltaY - predicted);
      int airTicks = movement.getAirTicks();

      // Any jump amplifier within the window widens the allowed gap from 0.001 to 0.05.
      double tolerance;
      if (this.context.getMovementTracker().getState().getJumpAmplifier(recentWindowMs) > 0) {
         tolerance = lenientTolerance;
         if (trap) {
            throw null;
         }
      } else {
         tolerance = strictTolerance;
      }

      double predictedMagnitude = Math.abs(predicted);
      double y = movement.getStartLocation().getY();
      int airborne;
      // A start Y of 64.0 or 64.5 leaves no remainder modulo 0.5, but 64.2 leaves 0.2. That sets
      // the flag only if the player also has more than 2 fall steps.
      if (y % halfBlock != 0.0 && movement.getFallSteps() > minFallTicks) {
         airborne = flagSet;
         if (trap) {
            throw null;
         }
      } else {
         airborne = flagClear;
      }

      int result;
      // All four conditions must hold to fail: at least 3 air ticks, a gap at or above tolerance,
      // a predicted magnitude of at least 0.005, and the off-grid flag set.
      if (airTicks > minAirTicks && difference >= tolerance && predictedMagnitude >= minPredictedMotion && airborne != 0) {
         result = failResult;
         if (trap) {
            throw null;
         }
      } else {
         result = passResult;
      }

      // A pass earns back 0.05 violations.
      if (result == 0) {
         this.decreaseViolations(rewardAmount);
         return;
      }

      // The flag detail joins text slot 2 with the air ticks and text slot 3 with the measured
      // difference.
      StringBuilder builder = new StringBuilder(texts[firstDetailIndex]).append(airTicks);
      this.flag(builder.append(texts[secondDetailIndex]).append(difference).toString());
      // The comparison is strict, so reaching exactly the maximum does not punish.
      if (this.getViolations() > this.getMaxViolations()) {
         this.punish();
      }
   }

   private static void initTexts() {
      if (halted) {
         return;
      }
      int state = flowState;
      // Flow states 1 to 3 spin forever and leave the texts unset.
      if (state >= 1 && state <= 3) {
         while (true) {
         }
      }
      // The four slots line up with nameIndex 0, infoIndex 1 and the detail indices 2 and 3 that
      // are read elsewhere.
      String[] values = new String[textCount];
      values[nameSlot] = StringDecoder.decode("", nameKey);
      values[infoSlot] = StringDecoder.decode("", infoKey);
      values[firstDetailSlot] = StringDecoder.decode("", firstDetailKey);
      values[secondDetailSlot] = StringDecoder.decode("", secondDetailKey);
      texts = values;
   }
}
