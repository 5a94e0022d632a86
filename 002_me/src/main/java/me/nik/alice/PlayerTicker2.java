/*
 * Scores, per player context, how many recent rotation samples had small previous pitch and yaw
 * values (both nonzero and under 1) together with both bounds offsets under 0.003, and derives an
 * active flag from that score. Each tick call updates the counter, the active flag and lastTick;
 * isActive only reads the flag and also requires the environment to be enabled.
 */
package me.nik.alice;

import me.nik.alice.PluginDataLoader.Environment;

public class PlayerTicker2 {
   private final CheckContext owner;
   private int counter;
   private boolean active;
   private int lastTick;
   private static final double maxDistX = 0.003D;
   private static final double maxDistZ = 0.003D;
   private static final int counterLimit = 5;
   private static final int counterFloor = 2;
   private static final int timeLimit = 40;
   private static final int timeThreshold = 2;

   public PlayerTicker2(CheckContext owner) {
      this.owner = owner;
   }

   public void tick() {
      if (!Environment.CURRENT.isEnabled()) {
         return;
      }

      int now = GameClock.getTicks();
      RotationTracker tracker = this.owner.getRules();
      if (tracker.getPitchDelta() == 0.0F || tracker.getYawDelta() == 0.0F) {
         return;
      }

      float prevPitch = tracker.getPrevPitchAccel();
      float prevYaw = tracker.getPrevYawAccel();
      // Either previous value being zero or close to it makes the sample unusable
      boolean invalid = TimeUtil.isNearZero(prevPitch) || prevPitch == 0.0F
              || TimeUtil.isNearZero(prevYaw) || prevYaw == 0.0F;

      Bounds box = tracker.getCheck();
      double minX = box.getOffset2();
      double minZ = box.getLastValue();
      // A qualifying sample raises the counter, while an invalid sample or one with either value
      // at 1 or above lowers it toward zero. A small-rotation sample with a large offset leaves it
      // unchanged.
      if (!invalid && prevPitch < 1.0F && prevYaw < 1.0F) {
         if (minX < maxDistX && minZ < maxDistZ) {
            this.counter += 1;
         }
      } else if (this.counter > 0) {
         this.counter -= 1;
      }

      // Caps the counter: a qualifying sample at 5 raises it to 6 and this step returns it to 5.
      if (this.counter > counterLimit) {
         this.counter -= 1;
      }

      // Stays active while the counter is high or the last tick is still recent
      this.active = this.counter > counterFloor || this.elapsedSinceTick() < timeLimit;
      if (!this.active) {
         return;
      }

      // lastTick is refreshed only while the counter is 3 or more. Once it falls to 2 or below,
      // the flag stays true only while elapsedSinceTick stays under 40.
      if (this.counter > timeThreshold) {
         this.lastTick = now;
      }
   }

   public boolean isActive() {
      return Environment.CURRENT.isEnabled() && this.active;
   }

   public int elapsedSinceTick() {
      return TimeUtil.elapsed(this.lastTick);
   }
}
