/*
 * Validates a player's movement on each position or move packet for the movement check category.
 * It skips the packet unless every exemption passes: liquid, flying, climbing, gliding, potion
 * effects, an empty main hand and several tick counters. It then looks up the current air-tick
 * count in a shared float table and flags when the tracker's ratio does not exactly equal the
 * stored value, punishing once violations pass the maximum.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.Map;

public class TickHandler extends Check {
    private static String[] strings;

    static {
        // The table is filled once at class load and supplies the check name, the description and
        // three fragments of the flag message.
        strings = new String[5];
        strings[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1394315420));
        strings[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1897306977, 249));
        strings[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-712295755));
        strings[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(2107170330));
        strings[4] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1391945328, 102));
    }

    //CONSTRUCTOR

    public TickHandler(CheckContext context) {
        super(context, Category.MOVEMENT, strings[0], Priority.DEFAULT, 1.0F);
    }

    //CODE

    @Override
    public String getDescription() {
        return strings[1];
    }

    @Override
    public void tick(PacketFilter evt) {
        if (!evt.isPositionOrMove()) {
            return;
        }
        if (context.getMovementTracker().isInLiquid()) {
            return;
        }
        // Each tick-counter gate like this returns until the counter reaches its threshold, here
        // 20.
        if (context.getPacketLog().getExplosionHash() < 20) {
            return;
        }
        if (context.getMovementTracker().getTeleportTicks() < 30) {
            return;
        }
        if (context.getPlayer().getInventory().getItemInMainHand().getAmount() == 0) {
            return;
        }
        if (context.getMovementTracker().isFlying()) {
            return;
        }
        if (!context.getPlayer().getActivePotionEffects().isEmpty()) {
            return;
        }
        if (context.getMovementTracker().isInLiquid()) {
            return;
        }
        if (context.getMovementTracker().isInLiquid()) {
            return;
        }
        if (context.getMovementTracker().isClimbing()) {
            return;
        }
        if (context.getPlayer().isGliding()) {
            return;
        }
        if (context.getMovementTracker().getClimbTicks() < 20) {
            return;
        }
        if (context.getMoveCheck().getTicks() < 20) {
            return;
        }
        if (context.getMovementTracker().getState().getJumpAmplifier(1500L) > 0) {
            return;
        }
        if (context.getEventLog().getSprintTicks() < 20) {
            return;
        }

        MovementTracker stats = context.getMovementTracker();
        float fallDistance = (float) stats.getRatio();
        // The air-tick count is used as the key into the table below.
        int slot = stats.getAirTicks();
        Map map = Registry.getFloatsByIndex();
        // Only air-tick counts present in the table are checked, so any other count passes
        // silently.
        if (!map.containsKey(slot)) {
            return;
        }
        if (fallDistance < 0.0F) {
            return;
        }
        if (stats.getDeltaXZ() < 0.1) {
            return;
        }

        // Flags when the value differs from the one registered for the held slot
        float expectedFallDistance = (Float) map.get(slot);
        // Exact float equality is required, so a stored 0.42 against a ratio of 0.41 flags.
        if (fallDistance != expectedFallDistance) {
            flag(strings[2] + slot + strings[3] + fallDistance + strings[4] + expectedFallDistance);
            // This is a strict greater-than, so violations equal to the maximum do not punish.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        }
    }
}
