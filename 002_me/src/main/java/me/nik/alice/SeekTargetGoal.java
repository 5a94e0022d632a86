/*
 * Watches position and move packets for a vertical value that repeats exactly between two
 * readings. It returns early unless the player is in a narrow airborne state. A match raises a
 * buffer and flags once that buffer passes its maximum. Any other reading drains the buffer.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public
     class SeekTargetGoal
            extends Check {
    // [0] check name, [1] description, [2..4] debug message parts
    private static String[] strings;

    static {
        // The table is filled once at class load. Index 0 names the check, index 1 is its
        // description, and indices 2 to 4 join the debug text.
        String[] ss = new String[5];
        ss[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1701357304));
        ss[1] = MicrometerMetricsTracker$h5.UL("", (-1779945937 >>> 200 | -1779945937 << ~200 + 1) & ~0);
        ss[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1369314863));
        ss[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1679970143));
        ss[4] = MicrometerMetricsTracker$h5.UL("", (-802616747 >>> 254 | -802616747 << -254) & ~0);
        strings = ss;
    }

    public SeekTargetGoal(CheckContext uc) {
        super(uc, Category.MOTION, strings[0], Priority.MOVEMENT, 2.0f);
    }

    @Override
    public String getDescription() {
        return strings[1];
    }

    @Override
    public void tick(PacketFilter packet) {
        // Packets that are not position or move packets are ignored at once.
        if (!packet.isPositionOrMove()) {
            return;
        }
        MovementTracker es = this.context.getMovementTracker();
        if (es.getIndex2() == 0) {
            return;
        }
        if (this.context.getMoveCheck().isExempt()) {
            return;
        }
        // The check goes on only when the level, hit time, liquid, under-block and climb counters
        // are each at least 20, the player is not on ground, flying or active, and Y is at least
        // 4.0.
        if (this.context.getMovementTracker().getLevel() < 20) {
            return;
        }
        if (this.context.getMovementTracker().isOnGround()) {
            return;
        }
        if (this.context.getMovementTracker().isFlying()) {
            return;
        }
        if (this.context.getMovementTracker().isActive()) {
            return;
        }
        if (this.context.getTimer().getTimeSinceHit() < 20) {
            return;
        }
        if (this.context.getMovementTracker().getLiquidTicks() < 20) {
            return;
        }
        if (this.context.getMovementTracker().getUnderBlockTicks() < 20) {
            return;
        }
        if (this.context.getMovementTracker().getPlayerLocation().getY() < 4.0) {
            return;
        }
        if (this.context.getMovementTracker().getClimbTicks() < 20) {
            return;
        }
        MovementTracker stats = this.context.getMovementTracker();
        // Both values become absolute floats, so opposite signs still match: a getRatio of 0.08
        // and a getLastDeltaY of -0.08 both give 0.08.
        float delta = Math.abs((float) stats.getRatio());
        float lastDelta = Math.abs((float) stats.getLastDeltaY());
        int ticks = stats.getAirTicks();
        // the same non-zero delta repeated
        if (delta > 0.0F && delta == lastDelta) {
            debug(strings[2] + ticks + strings[3] + delta + strings[4] + lastDelta);
            // It flags only when the new buffer is strictly above the maximum. Equal does not
            // flag.
            if (increaseBuffer() > getMaxBuffer()) {
                flag();
            }
        } else {
            // Every non-matching reading lowers the buffer by 0.05.
            decreaseBuffer(0.05);
        }
    }
}
