/*
 * Checks each movement packet's horizontal distance against a per-tick allowance built from the
 * tracker's base offset plus bonuses for jumping, terrain, velocity, gliding, teleports and Soul
 * Speed boots. Packets that are not position updates are skipped, as are exempt players, moves
 * with no horizontal distance and moves with zero air ticks. Going over the allowance raises the
 * buffer and flags once it passes its maximum, while staying within it lowers the buffer by 0.025.
 */
package me.nik.alice;

import me.nik.fastmath.FastMath;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class SoulSpeedModule extends BaseAbility {
   /**
    * Filled once by the static initializer before any instance exists; index 0 is passed to the
    * base constructor, 1 is the description and 2 to 4 join the violation message.
    */
   private static String[] strings2;

   public SoulSpeedModule(CheckContext ctx) {
      super(ctx, Category.SPEED, strings2[0], Priority.NORMAL, 1.0F);
   }

   @Override
   public void handleChat(PacketFilter event) {
      if (!event.isPositionOrMove()) {
         return;
      }
      if (context.getMoveCheck().isExempt()) {
         return;
      }
      MovementTracker data = context.getMovementTracker();
      double deltaXZ = data.getDeltaXZ();
      int airTicks = data.getAirTicks();
      if (deltaXZ == 0.0 || airTicks == 0) {
         return;
      }
      // Each surface counts as recent while its tick counter is below 20, or below 40 for ice.
      boolean soulSand = data.getSoulSandTicks() < 20;
      boolean slime = data.getSlimeTicks() < 20;
      boolean ice = data.getIceTicks() < 40;
      double deltaY = data.getRatio();
      double lastDeltaY = data.getLastDeltaY();
      VelocityTracker velocity = context.getPacketLog();
      Player player = context.getPlayer();
      double maxSpeed = data.getOffset3();
      // jump motion including the jump boost amplifier
      float jumpMotion = (float) ((double) 0.42F + data.getState().getJumpAmplifier(50L) * 0.1F);
      // Only on the first air tick whose vertical motion matches the jump motion within 1.0E-4;
      // with an amplifier of 0 the target is 0.42.
      if (Math.abs(data.getRatio() - (double) jumpMotion) < 1.0E-4 && airTicks == 1) {
         // sprint-jump boost applied along the facing direction
         float yaw = context.getMovementTracker().getStartLocation().getYaw() * 0.017453292F;
         // Shifts the move 0.2 along the facing direction (x minus sin, z plus cos) and adds that
         // shifted horizontal length to the allowance.
         double boostedX = data.getDeltaX() - FastMath.sin((double) yaw) * (double) 0.2F;
         double deltaZ = data.getDeltaZ();
         double cos = FastMath.cos(yaw);
         maxSpeed += FastMath.hypot(boostedX, deltaZ + cos * (double) 0.2F);
      }
      if (data.getGroundTicks() <= 5) {
         maxSpeed += 0.3;
      }
      if (data.isNearStairs()) {
         maxSpeed += 0.09;
      }
      if (data.getHalfBlockTicks() < 10) {
         maxSpeed += 0.25;
      }
      if (airTicks == 3 && velocity.getVelocityTicks() < 40) {
         maxSpeed += 0.005;
      }
      if (deltaY < 0.0 && airTicks > 0 && airTicks < 3) {
         maxSpeed += 0.059;
      }
      if (airTicks == 2 && deltaY > 0.2 && deltaY < (double) 0.42F && lastDeltaY > 0.24 && lastDeltaY < 0.26) {
         maxSpeed += 0.067;
      }
      if (velocity.isLatencyWindowOpen()) {
         maxSpeed += Math.abs(velocity.getHorizontalSpeed() + velocity.getVelocityY() / 4.0);
      }
      if (context.getPlayer().isGliding() || data.getCell().isNearPiston()) {
         maxSpeed += 0.255;
      }
      if (data.getTeleportTicks() < 20) {
         maxSpeed += 0.9;
      }
      if (slime) {
         maxSpeed += 0.1;
      }
      if (data.isNearWall()) {
         maxSpeed += 0.075;
      }
      if (ice) {
         maxSpeed += 0.35;
      }
      if (data.getUnderBlockTicks() < 40) {
         // Under a block, recent ice raises this bonus from 0.19 to 0.39, on top of the 0.35 ice
         // already added.
         maxSpeed += ice ? 0.39 : 0.19;
      }
      // Soul Speed adds 0.15 per boot enchantment level, only on modern servers; level 3 adds
      // 0.45.
      if (soulSand && ServerState.isModern()) {
         PlayerInventory inventory = player.getInventory();
         ItemStack boots = inventory.getBoots();
         int level = EnchantUtil.getEnchantmentLevel(boots, Enchantment.SOUL_SPEED);
         if (level > 0) {
            maxSpeed += 0.15 * level;
         }
      }
      if (deltaXZ > maxSpeed) {
         // The message joins the horizontal distance, the allowance and the air ticks; the return
         // skips the buffer decay.
         increaseBuffer(strings2[2] + deltaXZ + strings2[3] + maxSpeed + strings2[4] + airTicks);
         if (getBuffer() > getMaxBuffer()) {
            flag();
         }
         return;
      }
      decreaseBuffer(0.025);
   }

   @Override
   public String getDescription() {
      return strings2[1];
   }

   static {
      initStrings2();
   }

   private static void initStrings2() {
      String[] strings = new String[5];
      strings[0] = StringDecoder.decode("", -1146786738);
      strings[1] = StringDecoder.decode("", 759461640);
      strings[2] = StringDecoder.decode("", -108338601);
      strings[3] = StringDecoder.decode("", -668698556);
      strings[4] = StringDecoder.decode("", -1033326070);
      strings2 = strings;
   }
}
