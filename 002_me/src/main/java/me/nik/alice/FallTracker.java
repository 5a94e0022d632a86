/*
 * Flags a player who stays airborne longer than an allowed number of ticks while the movement
 * tracker's ratio is zero or above. tick passes only position or move packets, returns early for
 * exempt states, then builds a tick limit from a base value. It adds a velocity term, a join-time
 * bonus and a per-level amount. Going past the limit records a flag and may punish; otherwise
 * violations decay. The static initializer fills the key fields before building the message table,
 * which the constructor and getDescription both read.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class FallTracker extends Check {

    private static int labelIndex;
    private static int nameIndex;
    private static float baseMultiplier;
    public static int phase;
    public static boolean disabled;
    public static boolean failOnFlag;
    private static String[] messages;
    private static int keyA;
    private static int keyB;
    private static int keyC;
    private static int keyD;
    private static double velocityWeight;
    private static double fallThreshold;
    private static int distancePenalty;
    private static int weatherPenalty;
    private static int historyPenalty;
    private static long statusFlag;
    private static int experiencePenalty;
    static {
        // Reversing 0 gives 0, so the constructor takes messages[0] as the check name.
        nameIndex = Integer.reverse(0);
        FallTracker.baseMultiplier = Float.intBitsToFloat(Integer.reverse(1282));
        // Rotating 0x20000000 right by 29 gives 1, so getDescription returns messages[1].
        labelIndex = (0x20000000 >>> 29 | 0x20000000 << -29) & ~0;
        fallThreshold = Double.longBitsToDouble(Long.reverse(6456360425798343164L));
        FallTracker.velocityWeight = Double.longBitsToDouble(Long.reverse(215554L));
        FallTracker.weatherPenalty = 10;
        statusFlag = Long.reverse(1281274093986906112L);
        distancePenalty = 60;
        experiencePenalty = 20;
        historyPenalty = 3;
        keyA = (-1684568391 >>> 141 | -1684568391 << -141) & ~0;
        keyB = 1241531938;
        keyC = (976116754 >>> 177 | 976116754 << -177) & ~0;
        keyD = (-1784424823 >>> 173 | -1784424823 << ~173 + 1) & ~0;
        // Must stay after the key assignments, because initStrings reads keyA to keyD.
        initStrings();
    }

    /**
     * Fills all four message slots: 0 is the name, 1 the description, and 2 and 3 the parts of the
     * flag text.
     */
    private static void initStrings() {
        final String[] array = new String[4];
        array[0] = MicrometerMetricsTracker$h5.UL("", keyA);
        array[1] = MicrometerMetricsTracker$h5.UL("", keyB);
        array[2] = MicrometerMetricsTracker$h5.UL("", keyC);
        array[3] = MicrometerMetricsTracker$h5.UL("", keyD);
        FallTracker.messages = array;
    }

    @Override
    public String getDescription() {
        if (FallTracker.disabled) {
            return null;
        }
        return FallTracker.messages[FallTracker.labelIndex];
    }

    @Override
    public void tick(final PacketFilter packetEvent2) {
        if (FallTracker.disabled) {
            return;
        }
        final boolean failOnFlag = FallTracker.failOnFlag;
        if (!packetEvent2.isPositionOrMove()) {
            return;
        }
        if (context.getMoveCheck().isExempt() || context.getTimer().canAttack()) {
            return;
        }
        if (context.getMovementTracker().getTicker().checkTicks()) {
            return;
        }
        if (context.getMovementTracker().getTicker().checkMovement()) {
            return;
        }
        final MovementTracker stats = context.getMovementTracker();
        final VelocityTracker velocityTracker = context.getPacketLog();
        final double deltaY = stats.getRatio();
        final int airTicks = stats.getAirTicks();
        // The absolute vertical velocity is scaled by velocityWeight and then truncated toward
        // zero by the int cast.
        final int velocity = (int)(Math.abs(velocityTracker.getVelocityY()) * velocityWeight);
        final int recentCount = stats.getState().getLevitationLevel(statusFlag);
        // the allowed air ticks grow with velocity, a fresh start and recent events
        int threshold = FallTracker.experiencePenalty;
        // The velocity term and weatherPenalty count only while the latency window is open.
        if (velocityTracker.isLatencyWindowOpen()) {
            threshold += velocity + weatherPenalty;
        }
        // Players who joined fewer than distancePenalty (60) ticks ago get 60 extra ticks.
        if (stats.getJoinTicks() < FallTracker.distancePenalty) {
            threshold += 60;
        }
        // Example: a base of 20, plus 60 for a recent join, plus 3 × 2 for two levels, plus 5 + 10
        // with the window open, gives a limit of 101.
        if (recentCount > 0) {
            threshold += historyPenalty * recentCount;
        }
        // The limit is exclusive, so airTicks equal to the threshold does not flag.
        if (deltaY >= 0.0 && airTicks > threshold) {
            if (failOnFlag) {
                // a set failOnFlag aborts with a NullPointerException
                throw null;
            }
            // The flag text places airTicks after messages[2] and deltaY after messages[3].
            flag(messages[2] + airTicks + messages[3] + deltaY);
            // Punishment needs violations strictly above the maximum.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        } else {
            // Each packet that passed the early filters without flagging lowers violations by
            // fallThreshold.
            decreaseViolations(fallThreshold);
        }
    }

    public FallTracker(final CheckContext playerContext) {
        // Class initialization has already run by this point, so messages is filled when the name
        // is read.
        super(playerContext, Category.AC, FallTracker.messages[FallTracker.nameIndex], Priority.DEFAULT, FallTracker.baseMultiplier);
        // phases 1 to 3 never leave this loop
        final int phase = FallTracker.phase;
        if (phase >= 1 && phase <= 3) {
            while (true) {
            }
        }
    }
}
