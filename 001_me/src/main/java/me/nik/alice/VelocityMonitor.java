/*
 * Checks each position or move packet for vertical ratio or velocity values that exceed an air
 * limit or a depth limit, once several readiness gates on the tracker and move check pass. Both
 * limits start from fixed bases and are widened in turn by the jump amplifier, by any velocity
 * still inside the packet log's latency window, by a ratio term, and, for the depth limit only, by
 * the levitation level. Each exceeded limit raises its own flag, with a message built from the
 * decoded string parts.
 */
package me.nik.alice;

public class VelocityMonitor extends BaseAbility {
    private static final int MIN_PACKET_COUNT = 100;
    private static final int MIN_SAMPLES = 10;
    private static final int MIN_TAG = 15;
    private static final int MIN_TICKS = 20;
    private static final long BOOST_WINDOW = 1500L;
    private static final double BASE_AIR_LIMIT = 0.9;
    private static final double BASE_DEPTH_LIMIT = 0.6;
    private static final float BOOST_FACTOR = 0.11F;
    private static final int INDEX3_LIMIT = 60;
    private static final double RATIO_FACTOR = 1.4;
    private static final double JUMP_FACTOR = 1.4;
    private static final int MIN_DEPTH = 3;
    private static final double VELOCITY_FACTOR = 1.5;
    private static final int MIN_AIR_TICKS = 2;

    /**
     * Filled once by the static block. Index 0 is the check name, 1 is the description, 2 to 4 are
     * the depth message parts and 5 to 7 are the air message parts.
     */
    private static String[] strings;

    static {
        // Runs before any constructor, so strings[0] is already set when the constructor passes it
        // to super.
        initStrings();
    }

    public VelocityMonitor(CheckContext context) {
        super(context, Category.MOVEMENT, strings[0], Priority.NORMAL);
    }

    // Decodes the check's name and flag message parts.
    private static void initStrings() {
        String[] values = new String[8];
        values[0] = StringDecoder.decode("", 1592071459);
        values[1] = StringDecoder.decode("", 1990801205);
        values[2] = StringDecoder.decode("", 43607751);
        values[3] = StringDecoder.decode("", 614307626);
        values[4] = StringDecoder.decode("", -649855757);
        values[5] = StringDecoder.decode("", 80776193);
        values[6] = StringDecoder.decode("", -615363631);
        values[7] = StringDecoder.decode("", 1006394864);
        strings = values;
    }

    @Override
    public void handleChat(PacketFilter moveEvent) {
        // Any failed gate returns early, so nothing is computed or flagged for that packet.
        if (!moveEvent.isPositionOrMove()) {
            return;
        }
        if (this.context.getMoveCheck().isExempt()) {
            return;
        }
        if (this.context.getListener().getTicksExisted() < MIN_PACKET_COUNT) {
            return;
        }
        if (this.context.getMovementTracker().getCount() < MIN_SAMPLES) {
            return;
        }
        if (this.context.getMovementTracker().getTag() < MIN_TAG) {
            return;
        }
        if (this.context.getMovementTracker().isPending()) {
            return;
        }
        if (this.context.getMoveCheck().getTicks() < MIN_TICKS) {
            return;
        }

        MovementTracker tracker = this.context.getMovementTracker();
        double ratio = tracker.getRatio();
        double velocity = tracker.getVelocity();
        int depth = tracker.getDepth();
        int airTicks = tracker.getAirTicks();
        int boostTicks = tracker.getState().getJumpAmplifier(BOOST_WINDOW);
        int jumpTicks = tracker.getState().getLevitationLevel(BOOST_WINDOW);
        VelocityTracker packetLog = this.context.getPacketLog();

        // For example, a jump amplifier of 2 adds 0.22, which gives an air limit of 1.12 and a
        // depth limit of 0.82.
        double airLimit = BASE_AIR_LIMIT;
        double depthLimit = BASE_DEPTH_LIMIT;

        // Raise both limits while a boost is active
        if (boostTicks > 0) {
            double boost = boostTicks * BOOST_FACTOR;
            airLimit += boost;
            depthLimit += boost;
        }

        // Allow for applied velocity
        if (packetLog.isLatencyWindowOpen()) {
            // Absolute values are used, so downward or backward applied velocity widens the limits
            // just as much as upward velocity.
            double applied = Math.abs(packetLog.getVelocityY()) + Math.abs(packetLog.getHorizontalSpeed());
            airLimit += applied;
            depthLimit += applied;
        }

        // This term widens only the air limit. For example, a ratio of -0.5 adds 0.7 when index3
        // is below 60.
        if (tracker.getIndex3() < INDEX3_LIMIT) {
            airLimit = airLimit + RATIO_FACTOR * Math.abs(ratio);
        }

        // Each levitation level adds 1.4 to the depth limit only.
        if (jumpTicks > 0) {
            depthLimit += JUMP_FACTOR * jumpTicks;
        }

        // Velocity is held to 1.5 times the depth limit, so a bare limit of 0.6 flags at any
        // velocity above 0.9.
        if (depth >= MIN_DEPTH && (ratio > depthLimit || velocity > depthLimit * VELOCITY_FACTOR)) {
            StringBuilder builder = new StringBuilder(strings[2])
                    .append(ratio).append(strings[3]).append(velocity)
                    .append(strings[4]).append(depth);
            this.flag(builder.toString());
        }

        // This test is independent of the depth test, so one packet can raise two flags.
        if (airTicks >= MIN_AIR_TICKS && (ratio > airLimit || velocity > airLimit)) {
            StringBuilder builder = new StringBuilder(strings[5])
                    .append(ratio).append(strings[6]).append(velocity)
                    .append(strings[7]).append(airTicks);
            this.flag(builder.toString());
        }
    }

    @Override
    public String getDescription() {
        return strings[1];
    }
}
