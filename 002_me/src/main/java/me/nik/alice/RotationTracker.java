/*
 * Tracks a player's view rotation from incoming look and position-look packets, keeping yaw and
 * pitch, their absolute change since the last rotation packet, and the absolute change of that
 * change, each alongside its previous value. handlePacket routes each packet to one branch:
 * rotation packets go through update, a settings packet resets check, and a server position packet
 * sets count back to baseCount. Every update shifts and recomputes all values, ticks check and
 * secondCheck, then advances count.
 */
package me.nik.alice;

import com.comphenix.protocol.events.PacketContainer;

import me.nik.alice.wrappers.WrapperPlayClientLook;
import me.nik.alice.wrappers.WrapperPlayClientPositionLook;

public class RotationTracker {
   private float pitch;
   private float prevYawAccel;
   private float prevPitch;
   private float yawAccel;
   private float prevPitchDelta;
   private final CheckContext context;
   private float prevYawDelta;
   private float yawDelta;
   private static int baseCount = 0;
   private float yaw;
   private float pitchAccel;
   private int count;
   private final Bounds check;
   private final PlayerTicker2 secondCheck;
   private float prevYaw;
   private float prevPitchAccel;
   private static int step = 1;
   private float pitchDelta;

   public float getYaw() {
      return this.yaw;
   }

   public float getPitch() {
      return this.pitch;
   }

   public float getPitchAccel() {
      return this.pitchAccel;
   }

   public float getPrevPitchDelta() {
      return this.prevPitchDelta;
   }

   public float getPrevYawDelta() {
      return this.prevYawDelta;
   }

   public Bounds getCheck() {
      return this.check;
   }

   public PlayerTicker2 getSecondCheck() {
      return this.secondCheck;
   }

   public float getPrevYawAccel() {
      return this.prevYawAccel;
   }

   public float getPrevYaw() {
      return this.prevYaw;
   }

   public float getPrevPitch() {
      return this.prevPitch;
   }

   public float getPrevPitchAccel() {
      return this.prevPitchAccel;
   }

   public float getYawDelta() {
      return this.yawDelta;
   }

   public float getYawAccel() {
      return this.yawAccel;
   }

   public float getPitchDelta() {
      return this.pitchDelta;
   }

   public int getCount() {
      return this.count;
   }

   public void handlePacket(PacketFilter filter) {
      PacketContainer packet = filter.getPacket();
      // Position-look is tested before plain look, and the else-if chain lets at most one branch
      // act per packet.
      if (filter.isPositionLook()) {
         WrapperPlayClientPositionLook wrappedPlayClientPositionLook = new WrapperPlayClientPositionLook(packet);
         float yaw = wrappedPlayClientPositionLook.getYaw();
         float pitch = wrappedPlayClientPositionLook.getPitch();
         this.update(yaw, pitch);
      } else if (filter.isLook()) {
         WrapperPlayClientLook wrappedPlayClientLook = new WrapperPlayClientLook(packet);
         float yaw = wrappedPlayClientLook.getYaw();
         float pitch = wrappedPlayClientLook.getPitch();
         this.update(yaw, pitch);
      } else if (filter.isSettings()) {
         // Only check is reset here; the stored rotation values and count stay as they were.
         this.check.reset();
      } else if (filter.isPositionServer()) {
         // a server-side teleport restarts the rotation counter
         this.count = baseCount;
      }
   }

   // shifts current values into the previous ones and recomputes deltas and their changes
   private void update(float yaw, float pitch) {
      float oldYaw = this.yaw;
      this.prevYaw = oldYaw;
      this.yaw = yaw;
      float oldPitch = this.pitch;
      this.prevPitch = oldPitch;
      this.pitch = pitch;
      float oldYawDelta = this.yawDelta;
      // Example: yaw moving from 10 to 13 gives yawDelta 3, and if the previous yawDelta was 1,
      // yawAccel below becomes 2.
      float yawDelta = Math.abs(yaw - oldYaw);
      this.prevYawDelta = oldYawDelta;
      this.yawDelta = yawDelta;
      float oldPitchDelta = this.pitchDelta;
      float pitchDelta = Math.abs(pitch - oldPitch);
      this.prevPitchDelta = oldPitchDelta;
      this.pitchDelta = pitchDelta;
      float oldYawAccel = this.yawAccel;
      // Uses the delta just computed against the one it replaced, so it needs the delta lines
      // above to have run first.
      float yawAccel = Math.abs(yawDelta - oldYawDelta);
      this.prevYawAccel = oldYawAccel;
      this.yawAccel = yawAccel;
      float oldPitchAccel = this.pitchAccel;
      float pitchAccel = Math.abs(pitchDelta - oldPitchDelta);
      this.prevPitchAccel = oldPitchAccel;
      this.pitchAccel = pitchAccel;
      // Both helpers tick after every field is updated, so anything they read from this tracker
      // sees the new values.
      this.check.tick();
      PlayerTicker2 secondCheck = this.secondCheck;
      secondCheck.tick();
      // With step 1, count equals the number of rotation packets since the last server position
      // packet.
      this.count += step;
   }

   public RotationTracker(CheckContext context) {
      this.context = context;
      this.check = new Bounds(context);
      this.secondCheck = new PlayerTicker2(context);
   }
}
