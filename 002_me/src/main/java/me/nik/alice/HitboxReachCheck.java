/*
 * Scores how far a player reached when attacking a living entity, and flags the player once the
 * adjusted distance reaches a configured threshold. The constructor registers the check in the
 * reach category, using a label from a static string table built during class initialization. tick
 * acts only on attack packets. It takes the player's position from the movement tracker and the
 * target's position from the entity. It then subtracts a chain of allowances before comparing the
 * result. A flag appends the score to a message and punishes once violations exceed the maximum.
 * Otherwise violations decay by 0.75.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.fastmath.FastMath;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class HitboxReachCheck extends Check {
   private static int labelIndex = 0;
   private static int nameIndex = 1;
   private static int messageIndex = 2;
   private static int stringCount = 3;
   private static int firstIndex = 0;
   private static int secondIndex = 1;
   private static int thirdIndex = 2;
   private static int firstSeed = Integer.rotateRight(-1357954065, 3);
   private static int secondSeed = Integer.rotateRight(266966566, 15);
   private static int thirdSeed = Integer.rotateRight(982207653, 6);
   /**
    * Filled once from the static block and read by index: label, description, then flag message.
    */
   private static String[] strings;
   public static boolean disabled;
   public static boolean flagged;
   public static int mode;
   private static float checkWeight = 10.0F;
   private static int minTickCount = 20;
   private static float minRange = -1.0F;
   private static float baseOffset = 0.4F;
   private static float defaultTolerance = 0.6F;
   private static long graceTime = 2500L;
   private static double velocityFactor = 2.5;
   private static float minPitch = -6.5F;
   private static float maxPitch = -5.0F;
   private static float pitchPenalty = 0.15F;
   private static double minSpeed = 0.15;
   private static float groundPenalty = 0.6F;
   private static int levelCap = 25;
   private static float levelPenalty = 0.0064F;
   private static long minFallTime = 25L;
   private static float lowFallPenalty = 1.5F;
   private static double defaultValue = 0.75;

   static {
      initStrings();
   }

   public HitboxReachCheck(CheckContext context) {
      super(context, Category.REACH, strings[labelIndex], Priority.DEFAULT, checkWeight);
   }

   @Override
   public String getDescription() {
      if (!disabled) {
         return strings[nameIndex];
      } else {
         return null;
      }
   }

   @Override
   public void tick(PacketFilter packet) {
      if (disabled) {
         return;
      }

      int currentMode = mode;
      boolean strict = flagged;
      // Every early return before the threshold test leaves violations unchanged, so only scored
      // attacks flag or decay.
      if (!packet.isEntityUseAttack()) {
         return;
      }

      Entity target = this.context.getTimer().getTarget();
      if (target == null) {
         return;
      }

      Player player = this.context.getPlayer();
      if (!(target instanceof LivingEntity)) {
         return;
      }

      if (player.getGameMode() == GameMode.CREATIVE) {
         return;
      }

      if (this.context.getMoveCheck().isExempt()) {
         return;
      }

      // Any mode from 1 to 38 never returns from here
      if (currentMode >= 1 && currentMode <= 38) {
         for (;;) {
         }
      }

      // Both ticks existed and ping come from the same listener object that is later bound to
      // state.
      if (!(this.context.getListener().getTicksExisted() >= minTickCount)) {
         return;
      }

      if (target.getWorld() != player.getWorld()) {
         return;
      }

      CheckData2 state = this.context.getListener();
      Location location = this.context.getMovementTracker().getStartLocation();
      Location targetLocation = target.getLocation();
      double x = location.getX();
      double z = location.getZ();
      double targetX = targetLocation.getX();
      double targetZ = targetLocation.getZ();
      float radius;
      // The returned value is subtracted from the distance as the hitbox radius. A result of
      // exactly -1 ends the check with no score.
      if ((radius = HeightUtil.getHeight(target)) == minRange) {
         return;
      }

      // Horizontal distance from the player to the edge of the target's hitbox
      float distance = (float)FastMath.hypot(x - targetX, z - targetZ) - radius;
      float offset;
      if (target instanceof Player) {
         offset = baseOffset;
         if (strict) {
            throw null;
         }
      } else {
         offset = defaultTolerance;
      }

      // Continuing the example, subtracting the player offset of 0.4 gives 4.3.
      float reach = distance - offset;
      if (target instanceof Player) {
         CheckContext session;
         // If the target's own data reports fewer than 2500 millis, a full block more is allowed.
         if ((session = Alice.getInstance().getTaskRegistry().getData((Player)target)) != null && session.getListener().getMillis() < graceTime) {
            reach -= 1.0F;
         }
      }

      // Target velocity counts through its squared length times 2.5. A velocity of (0.2, 0, 0)
      // removes 0.04 × 2.5 = 0.1.
      float adjusted = (float)((double)reach - Math.abs(target.getVelocity().lengthSquared()) * velocityFactor);
      float pitch;
      // Both pitch bounds are exclusive.
      if ((pitch = this.context.getRules().getPitch()) > minPitch && pitch < maxPitch) {
         adjusted -= pitchPenalty;
      }

      // Sprinting counts only when horizontal movement also exceeds 0.15.
      if (this.context.getMovementTracker().getDeltaXZ() > minSpeed && this.context.getEventLog().isSprinting()) {
         adjusted -= groundPenalty;
      }

      // Ping is floored at 25, so at least 0.16 is always removed. A ping of 100 removes 0.64.
      float result = adjusted - FastMath.max(levelCap, state.getPing()) * levelPenalty;
      if (state.getTicksExisted() < minFallTime) {
         result -= lowFallPenalty;
      }

      // A score equal to the threshold also flags. The return then skips the decay below.
      if (result >= Config.REACH_THRESHOLD.getThreshold()) {
         this.flag(strings[messageIndex].concat(String.valueOf(result)));
         if (this.getViolations() > this.getMaxViolations()) {
            this.punish();
         }

         return;
      }

      this.decreaseViolations(defaultValue);
   }

   private static void initStrings() {
      if (disabled) {
         return;
      }

      int currentMode = mode;
      // The entries are built in a local array, and strings is assigned only after all three are
      // set.
      String[] values = new String[stringCount];
      values[firstIndex] = MicrometerMetricsTracker$h5.UL("", firstSeed);
      values[secondIndex] = MicrometerMetricsTracker$h5.UL("", secondSeed);
      String third = MicrometerMetricsTracker$h5.UL("", thirdSeed);
      values[thirdIndex] = third;
      strings = values;
      // Modes 1 to 3 never finish class initialization
      if (currentMode >= 1 && currentMode <= 3) {
         for (;;) {
         }
      }
   }
}
