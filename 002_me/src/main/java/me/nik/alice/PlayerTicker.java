package me.nik.alice;

import java.util.List;

public class PlayerTicker {

    private final CheckContext owner;
    private int tickStamp, lastCheck;

    public PlayerTicker(CheckContext owner) {
        this.owner = owner;
    }

    public void update() {
        tickStamp = GameClock.getTicks();
    }

    public void refresh() {
        lastCheck = GameClock.getTicks();
    }

    /**
     * Whether the last refresh happened within the allowed window,
     * which grows with the player's ping and lag state.
     */
    public boolean checkTicks() {
        CheckData2 connection = owner.getListener();
        // Shifting the ping left once doubles it, and the long cast keeps a large ping from
        // overflowing; a lagging connection adds 40 ticks to the base 20.
        int limit = 20 + TimeUtil.toTicks((long) connection.getPing() << 1)
                + (connection.isLagging(3) ? 40 : 0);
        return TimeUtil.elapsed(lastCheck) <= limit;
    }

    /**
     * Whether the movement is within the expected bounds and the last update
     * happened within the allowed window.
     */
    public boolean checkMovement() {
        MovementTracker movement = owner.getMovementTracker();
        // The horizontal limit is 0.7 plus 0.11 per unit of boost, so a boost of 2 allows 0.92.
        if (movement.getDeltaXZ() > 0.7 + movement.getState().getSpeedAmplifier(1500L) * 0.11) {
            return false;
        }
        // Vertical movement up to twice the maximum jump height is tolerated.
        if (movement.getRatio() > JumpUtils.getMaxJumpHeight(owner) * 2.0) {
            return false;
        }
        CheckData2 connection = owner.getListener();
        // Same window as checkTicks, but counted from the last update instead of the last refresh.
        int limit = 20 + TimeUtil.toTicks((long) connection.getPing() << 1)
                + (connection.isLagging(3) ? 40 : 0);
        return TimeUtil.elapsed(tickStamp) <= limit;
    }

    public void process() {
        if (!Config.SETBACK.getBoolean()) return;

        List<?> nearby = owner.getMovementTracker().getCell().getNearbyBlocks();
        // With no nearby blocks the setback is skipped.
        if (nearby.size() == 0) return;

        if (owner.getListener().getTicksExisted() < 20) return;
        if (owner.getMovementTracker().isInVehicle()) return;

        MovementTracker movement = owner.getMovementTracker();

        // Airborne for a while without a plausible reason: set the player back
        boolean setback = movement.getGroundTicks() == 0
                && movement.getAirTicks() > 5
                && !checkMovement()
                && !owner.getMoveCheck().isTeleporting()
                && !owner.getMovementTracker().isFlying()
                && movement.getStartLocation().getY() > 4.0;

        if (setback) {
            movement.getListener().processQueue(false, false);
        }
    }
}
