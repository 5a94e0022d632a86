/*
 * Watches position and move packets for an exact match between the magnitude of the movement
 * tracker's ratio and its last vertical delta. Packets are skipped while in liquid, while the move
 * check is exempt, while the ticker reports ticks, or until both the move check's tick count and
 * the climb tick count reach 20. A match while the streak exceeds 1 raises the buffer and flags
 * once it passes the maximum; any other evaluated packet lowers it by 0.05.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class ActionController extends Check {
    private static int idxName = 0;
    private static int idxDesc = 1;
    private static int idxLabel = 2;
    private static int idxSuffix = 3;
    /**
     * Filled once by the static initializer and read through the idx fields; the constructor needs
     * the name slot already set.
     */
    private static String[] strings;
    private static int stringCount = 4;
    private static int threshold = 20;
    private static int limit = 20;
    private static int minLevel = 1;
    private static double defaultValue = 0.05;

    static {
        initStrings();
    }

    // Decodes the check's name, description and the two parts of its info message.
    private static void initStrings() {
        java.lang.String[] localStrings = new java.lang.String[stringCount];
        localStrings[idxName] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1878820609, 17));
        localStrings[idxDesc] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(194767979, 2));
        localStrings[idxLabel] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1877634502, 10));
        localStrings[idxSuffix] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-822208772));
        strings = localStrings;
    }

    public ActionController(CheckContext ctx) {
        super(ctx, Category.AC, strings[idxName], Priority.DEFAULT, 1.0F);
    }

    @Override
    public String getDescription() {
        return strings[idxDesc];
    }

    @Override
    public void tick(PacketFilter packet) {
        if (!packet.isPositionOrMove()) return;

        if (context.getMovementTracker().isInLiquid()) return;
        if (context.getMoveCheck().isExempt()) return;
        if (context.getMovementTracker().getTicker().checkTicks()) return;

        BlockSnapshot exm = context.getMoveCheck();
        if (exm.getTicks() < threshold) return;
        if (context.getMovementTracker().getClimbTicks() < limit) return;

        MovementTracker data = context.getMovementTracker();
        double delta = data.getRatio();
        double offY = data.getLastDeltaY();

        // A zero in either value returns before the buffer changes, so such packets neither raise
        // nor lower it.
        if (delta == 0.0 || offY == 0.0) return;

        // Comparing absolute values ignores sign: a ratio of -0.2 and a last delta of 0.2 give a
        // difference of 0.0 and count as a match.
        double difference = Math.abs(data.getRatio()) - Math.abs(data.getLastDeltaY());
        int count = data.getStreak();

        // Both values have the same magnitude while the count is above the minimum.
        if (difference == 0.0 && count > minLevel) {
            // The difference is always 0.0 here, so the message carries the label, "0.0", the
            // suffix and the streak count.
            increaseBuffer(strings[idxLabel] + difference + strings[idxSuffix] + count);
            if (getBuffer() > getMaxBuffer()) {
                flag();
                return;
            }
        } else {
            // Twenty evaluated packets without a match remove 1.0 from the buffer.
            decreaseBuffer(defaultValue);
        }
    }
}
