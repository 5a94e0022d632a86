/*
 * Records a violation when a player places solid blocks in a way that matches a scaffold pattern.
 * All of these must hold: the block lands at the same Y as the previous solid placement, the
 * player cannot fly, the rotation moved 20 or more on one axis with exactly zero on the other, and
 * the previous placement was under 2 ticks ago. Placements that reach the rotation test and do not
 * match lower violations by 0.25. lastY is the only per-instance state.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceHeightCheck extends AbstractCheck {
    private static String[] messages;
    /**
     * Starts at 0, so a first solid placement at Y 0 counts as the same height.
     */
    private int lastY;

    static {
        // Runs before any constructor, which reads messages[0].
        initMessages();
    }

    @Override
    public String getDescription() {
        return messages[3];
    }

    private static void initMessages() {
        String[] decoded = new String[4];
        decoded[0] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1625168861, 216));
        decoded[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1545814051));
        decoded[2] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-862765907, 255));
        decoded[3] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(963770681, 94));
        messages = decoded;
    }

    public BlockPlaceHeightCheck(CheckContext playerContext) {
        super(playerContext, Category.SCAFFOLD, messages[0], Priority.PLACE, 2.0F);
    }

    @Override
    public void handleEvent(Event event) {
        if (!(event instanceof BlockPlaceEvent)) return;
        BlockPlaceEvent placeEvent = (BlockPlaceEvent) event;
        Block block = placeEvent.getBlockPlaced();
        Material material = block.getType();
        boolean solid = material.isSolid();
        if (!solid) return;
        int y = block.getY();
        int previousY = lastY;
        // Updated before the flight and rotation returns, so every solid placement becomes the
        // next baseline.
        lastY = y;
        // only placements at the same height as the previous one are checked
        if (y != previousY) return;
        Player player = placeEvent.getPlayer();
        boolean allowFlight = player.getAllowFlight();
        if (allowFlight) return;
        RotationTracker rotation = context.getRules();
        float yawDelta = rotation.getYawDelta();
        float pitchDelta = rotation.getPitchDelta();
        boolean suspicious;
        // a large turn on one axis while the other axis does not move at all
        if ((pitchDelta == 0.0F && yawDelta >= 20.0F)
                || (pitchDelta >= 20.0F && yawDelta == 0.0F)) {
            // With yawDelta 25 and pitchDelta 0, 1 tick since the last placement is suspicious but
            // 2 ticks is not.
            suspicious = context.getEventLog().getTicksSinceBlockPlace() < 2;
        } else {
            suspicious = false;
        }
        if (suspicious) {
            flag(messages[1] + yawDelta + messages[2] + pitchDelta);
            // punish runs only when violations are strictly above the maximum.
            if (getViolations() > getMaxViolations()) punish();
        } else {
            // Only placements that pass the height and flight checks decay violations; earlier
            // returns leave them unchanged.
            decreaseViolations(0.25);
        }
    }
}
