/*
 * Checks movement packets for runs of air or ground ticks that are longer than an allowed limit.
 * tick skips flying players, players in liquid, in a vehicle or climbing, bridging, players with
 * no horizontal movement, and cases where the packet log's explosion hash is below 100. It then
 * builds a limit from a base of six plus allowances for speed, jump amplifier, a recent tracker
 * index and vertical velocity. Exceeding the limit raises a flag; otherwise violations slowly
 * decay. Message text comes from a static string table that is filled once when the class loads.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class MovementCheck13 extends Check {

    private static final int tableSize = 6;
    private static final int nameIndex = 0;
    private static final int descriptionIndex = 1;
    private static final int prefixIndex = 2;
    private static final int groundLabelIndex = 3;
    private static final int stepLabelIndex = 4;
    private static final int speedLabelIndex = 5;

    /**
     * Compared against getExplosionHash; a value below this makes tick return without checking.
     */
    private static final int speedThreshold = 100;
    private static final int baseLimit = 6;
    private static final long maxDelay = 5000L;
    private static final int scoreFactor = 5;
    private static final int explosionWindow = 60;
    private static final double velocityScale = 75.0;
    private static final int velocityBonus = 10;
    private static final int minSamples = 4;
    private static final double threshold = 0.05;

    /**
     * Passed to the superclass constructor along with the category and priority.
     */
    private static float hitboxHeight = 3.0F;

    private static String[] stringTable;

    static {
        // Runs before any constructor, so stringTable[nameIndex] is already filled when super
        // receives it.
        initStrings();
    }

    public MovementCheck13(CheckContext context) {
        super(
                context,
                Category.MOVEMENT,
                stringTable[nameIndex],
                Priority.MOVEMENT,
                hitboxHeight
        );
    }

    @Override
    public String getDescription() {
        return stringTable[descriptionIndex];
    }

    @Override
    public void tick(PacketFilter packet) {
        if (!packet.isPositionOrMove()) return;
        if (context.getPlayer().isFlying()) return;
        if (context.getMovementTracker().isInLiquid()) return;
        if (context.getMovementTracker().isInVehicle()) return;
        if (context.getMovementTracker().isClimbing()) return;

        if (context.getPacketLog().getExplosionHash() < speedThreshold) return;
        if (context.getMovementTracker().getDeltaXZ() == 0.0) return;

        Clock2 pt = context.getEventLog();
        if (pt.isBridging()) return;

        MovementTracker ps = context.getMovementTracker();
        VelocityTracker velocity = context.getPacketLog();

        // Allowed number of air/ground ticks, raised by conditions that legitimately extend them
        int limit = baseLimit;
        if (ps.getSpeed() > 0.0 || ps.isInLiquid()) {
            limit++;
        }

        BlockRateTracker effects = ps.getState();
        int jumpLevel = effects.getJumpAmplifier(maxDelay);
        if (jumpLevel > 0) {
            limit += scoreFactor * jumpLevel;
        }

        int explosionTicks = ps.getIndex3();
        if (explosionTicks < explosionWindow) {
            limit += 60;
        }

        double vertical = Math.abs(velocity.getVelocityY());
        // Truncated toward zero, so a vertical velocity of 0.4 becomes 30 and an open latency
        // window adds 30 + 10 = 40.
        int velocityPenalty = (int) (vertical * velocityScale);
        if (velocity.isLatencyWindowOpen()) {
            limit += velocityPenalty + velocityBonus;
        }

        int playerStepCount = ps.getJumps();
        int airTicks = ps.getAirTicks();
        int groundTicks = ps.getGroundTicks();
        double hDist = ps.getDeltaXZ();

        // Either counter alone can trigger this, but at least four jumps must also be recorded.
        boolean violation = (airTicks > limit || groundTicks > limit)
                && playerStepCount >= minSamples
                && hDist >= 0.0;

        if (violation) {
            StringBuilder sb = new StringBuilder(stringTable[prefixIndex]);
            sb.append(airTicks)
                    .append(stringTable[groundLabelIndex])
                    .append(groundTicks)
                    .append(stringTable[stepLabelIndex])
                    .append(playerStepCount)
                    .append(stringTable[speedLabelIndex])
                    .append(hDist);

            flag(sb.toString());

            // Flagging comes first, so punish sees the count that includes this violation.
            if (getViolations() > getMaxViolations()) punish();
        } else {
            // Each clean movement packet removes 0.05, so violations fade slowly over time.
            decreaseViolations(threshold);
        }
    }

    private static void initStrings() {
        // Slots are addressed only through the index constants, and tableSize must stay one larger
        // than the highest of them.
        String[] strings = new String[tableSize];
        strings[nameIndex] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1388703665));
        strings[descriptionIndex] = MicrometerMetricsTracker$h5.UL("", 1513151056 >>> 182 | 1513151056 << -182);
        strings[prefixIndex] = MicrometerMetricsTracker$h5.UL("", 792828862 >>> 77 | 792828862 << -77);
        strings[groundLabelIndex] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1797155502));
        strings[stepLabelIndex] = MicrometerMetricsTracker$h5.UL("", -1485330896 >>> 30 | -1485330896 << -30);
        strings[speedLabelIndex] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1009032597));
        stringTable = strings;
    }
}
