/*
 * Motion check that compares a player's horizontal movement with a scaled prediction from the
 * previous tick and builds a violation buffer when the excess reaches a limit. It measures only
 * position or move packets from players who have been airborne for enough ticks, are out of liquid
 * and are not exempt. The limit widens while fall records exist or while the velocity tracker's
 * latency window is open. Crossing the limit raises the buffer and may flag, and staying under it
 * decays the buffer.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class TargetSeekTask extends Check {
    private static int parentIndex = 0;
    private static int nameStringIndex;
    private static float priorityFloat = Float.intBitsToFloat(Integer.rotateLeft(269484032, 2));
    private static double rangeScale;
    private static double heightScale;
    private static double baseDistance;
    private static double bonusDistance;
    private static double slopeWeight;
    private static int minDistanceCheck;
    private static int closeResult;
    private static int farResult;
    private static int stringIndexD;
    private static double fallbackDistance;
    private static int arrayLength;
    private static int zeroIndex;
    private static int seedA;
    private static int stringIndexC;
    private static int seedB;
    private static int stringIndexB;
    private static int seedC;
    public static boolean disabled;
    public static boolean paused;
    public static int stateCounter;
    /**
     * Index 0 holds the check name passed to the parent constructor, index 1 the description, and
     * index 2 the debug prefix.
     */
    private static String[] strings;

    static {
        nameStringIndex = 1;
        minDistanceCheck = 2;
        rangeScale = Double.longBitsToDouble(Long.reverse(26264254460L));
        heightScale = Double.longBitsToDouble(Long.reverse(6456360425798287874L));
        baseDistance = Double.longBitsToDouble(Long.reverse(-8086719203415689220L));
        bonusDistance = Double.longBitsToDouble(Long.reverse(10242L));
        slopeWeight = Double.longBitsToDouble(Long.reverse(8706L));
        closeResult = 1;
        farResult = 0;
        stringIndexD = 2;
        fallbackDistance = Double.longBitsToDouble(Long.reverse(6140L));
        arrayLength = 3;
        zeroIndex = 0;
        seedA = Integer.rotateRight(1341159637, 24);
        stringIndexC = 1;
        seedB = Integer.rotateRight(-2095881654, 26);
        stringIndexB = 2;
        seedC = Integer.rotateRight(-1091268091, 7);
        // This must run after the seeds above are assigned and before any constructor call,
        // because the constructor reads strings[parentIndex].
        initStrings();
    }

    @Override
    public void tick(PacketFilter packet) {
        if (disabled) {
            return;
        }
        boolean paused = TargetSeekTask.paused;
        if (!packet.isPositionOrMove()) {
            return;
        }
        MovementTracker tracker = this.context.getMovementTracker();
        if (tracker.isInLiquid()) {
            return;
        }
        if (this.context.getMoveCheck().isExempt()) {
            return;
        }
        // minDistanceCheck is 2, so moves with 0 or 1 air ticks are skipped.
        if (this.context.getMovementTracker().getAirTicks() < minDistanceCheck) {
            return;
        }
        CheckContext player = this.context;
        MovementTracker playerStats = player.getMovementTracker();
        // b is the expected horizontal distance carried over from the last tick. extraDX scales
        // how far the current distance exceeds b.
        double b = playerStats.getLastDeltaXZ() * rangeScale;
        double extraDX = (playerStats.getDeltaXZ() - b) * heightScale;
        // The allowed limit grows while entries are pending and while velocity is active
        double limit = baseDistance;
        double entryBonus;
        // Any pending fall record adds bonusDistance to the limit.
        if (playerStats.getFallRecords().size() > 0) {
            entryBonus = bonusDistance;
            if (paused) {
                throw null;
            }
        } else {
            entryBonus = 0.0;
        }
        double tFactor = limit + entryBonus;
        VelocityTracker dataTracker = this.context.getPacketLog();
        double extraBonus;
        // While the latency window is open, the limit also grows in proportion to the absolute
        // horizontal speed.
        if (dataTracker.isLatencyWindowOpen()) {
            extraBonus = Math.abs(dataTracker.getHorizontalSpeed()) * slopeWeight;
            if (paused) {
                throw null;
            }
        } else {
            extraBonus = 0.0;
        }
        int result;
        // result is closeResult (1) when extraDX meets or passes the combined limit, and farResult
        // (0) otherwise.
        if (extraDX >= tFactor + extraBonus) {
            result = closeResult;
            if (paused) {
                throw null;
            }
        } else {
            result = farResult;
        }
        if (result != 0) {
            debug(strings[stringIndexD].concat(String.valueOf(extraDX)));
            // flag fires only when the value returned by increaseBuffer is strictly greater than
            // getMaxBuffer.
            if (increaseBuffer() > getMaxBuffer()) {
                flag();
            }
            return;
        }
        // Moves under the limit decay the buffer by fallbackDistance, so a single spike needs
        // repeats before it can flag.
        decreaseBuffer(fallbackDistance);
    }

    public TargetSeekTask(CheckContext context) {
        super(context, Category.MOTION, strings[parentIndex], Priority.PRIMARY, priorityFloat);
    }

    @Override
    public String getDescription() {
        if (disabled) {
            return null;
        }
        return strings[nameStringIndex];
    }

    private static void initStrings() {
        if (disabled) {
            return;
        }
        // Each entry comes from the UL call with an empty string and one seed, and the array is
        // assigned to strings only after all three entries are filled.
        String[] tempStrings = new String[arrayLength];
        tempStrings[zeroIndex] = MicrometerMetricsTracker$h5.UL("", seedA);
        tempStrings[stringIndexC] = MicrometerMetricsTracker$h5.UL("", seedB);
        tempStrings[stringIndexB] = MicrometerMetricsTracker$h5.UL("", seedC);
        strings = tempStrings;
    }
}
