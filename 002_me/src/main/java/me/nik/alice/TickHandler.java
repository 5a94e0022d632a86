package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.Map;

public class TickHandler extends Check {
    private static String[] strings;

    static {
        strings = new String[5];
        strings[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1394315420));
        strings[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1897306977, 249));
        strings[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-712295755));
        strings[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(2107170330));
        strings[4] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1391945328, 102));
    }

    //CONSTRUCTOR

    public TickHandler(PlayerContext context) {
        super(context, CheckType.MOVEMENT, strings[0], Category.DEFAULT, 1.0F);
    }

    //CODE

    @Override
    public String describe() {
        return strings[1];
    }

    @Override
    public void onTick(PacketFilter evt) {
        if (!evt.isPositionOrMove()) {
            return;
        }
        if (Client.getMovementCheck().isSwimming()) {
            return;
        }
        if (Client.getStats().getExplosionTicks() < 20) {
            return;
        }
        if (Client.getStats().getAirTicks() < 30) {
            return;
        }
        if (Client.getItems().isEmpty()) {
            return;
        }
        if (Client.getStats().getAbilities().isAbilityActive()) {
            return;
        }
        if (Client.getEffects().hasEffects()) {
            return;
        }
        if (Client.getStats().isInWater()) {
            return;
        }
        if (Client.getStats().isInLava()) {
            return;
        }
        if (Client.getStats().isOnLadder()) {
            return;
        }
        if (Client.getStats().isFallFlying()) {
            return;
        }
        if (Client.getStats().getFallTicks() < 20) {
            return;
        }
        if (Client.getPacketFilter().isSpectate() < 20) {
            return;
        }
        if (Client.getStats().getPotionEffects().getJumpAmplifier(1500L) > 0) {
            return;
        }
        if (Client.getStats().getSprintTicks() < 20) {
            return;
        }

        PlayerStats stats = Client.getStats();
        float fallDistance = (float) stats.getFallDistance();
        int slot = stats.getHeldSlot();
        Map map = Registry.getMap();
        if (!map.containsKey(slot)) {
            return;
        }
        if (fallDistance < 0.0F) {
            return;
        }
        if (stats.getMotion() < 0.1) {
            return;
        }

        // Flags when the value differs from the one registered for the held slot
        float expectedFallDistance = (Float) map.get(slot);
        if (fallDistance != expectedFallDistance) {
            flag(strings[2] + slot + strings[3] + fallDistance + strings[4] + expectedFallDistance);
            if (getViolations() > getThreshold()) {
                flag();
            }
        }
    }
}
