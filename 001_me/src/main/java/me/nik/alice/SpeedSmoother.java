/*
 * Checks the timing of movement packets. After each server position packet it skips the next few
 * movement packets, then adds each timestamp to a timing window. Once the window reports it should
 * evict, the sample deviation divided by 100 gives a ratio. A ratio that is low, barely changes
 * from the last one and passes several player-state gates is flagged with the ratio and delta. Any
 * other evaluated sample lowers the violation count.
 */
package me.nik.alice;

public class SpeedSmoother extends BaseAbility {

    public static boolean disabled;
    public static boolean debugMode;
    public static int enabledCount;

    // String indices
    private static int nameIndex = 0;
    private static int labelIndex = 1;
    private static int formatIndex = 2;
    private static int unitIndex = 3;

    /**
     * Built with bufferSize (50). It is filled in handleChat and passed whole to
     * TimeUtil.sampleDeviation.
     */
    private final TimingWindow timestamps;
    /**
     * Holds the ratio from the previous evaluated sample. It starts at 0, so the first delta is
     * measured against 0.
     */
    private double lastValue;

    // Tuning
    private static int sampleLimit = 3;
    private static int stepSize = 1;
    private static double windowSize = 100.0;
    private static int bufferSize = 50;
    private static double minRatio = 0.5;
    /**
     * The speed test uses minDelta as the upper bound on the ratio and maxDelta as the upper bound
     * on the delta.
     */
    private static double minDelta = 7.22;
    private static double maxDelta = 0.01;
    private static int defaultSpeed = 1;
    private static int flagR = 1;
    private static int fallbackR = 0;
    private static int minCount = 80;
    private static long startTime = 5000L;
    private static long minTime = 10000L;
    private static int minLevel = 8;
    private static int minOffset = 8;
    private static int minScore = 80;
    private static int thresholdA = 0;
    private static int limitB = 1;
    private static int baseValue = 0;
    private static double reportLimit = 0.25;

    // Iteration state
    private int sampleIndex;
    private static int startIndex = 0;

    /**
     * Filled once by initStrings3 from the static block. The check name, description, message
     * prefix and separator are read from it by the index fields.
     */
    private static String[] strings3;
    private static int tableSize = 4;
    private static int index0 = 0;
    private static int keyL = Integer.rotateRight(-1216612975, 13);
    private static int keyH = 1;
    private static int keyW = Integer.reverse(-667072863);
    private static int keyE = 2;
    private static int keyG = Integer.reverse(260382141);
    private static int keyT = 3;
    private static int keyD = Integer.reverse(-242858012);

    static {
        initStrings3();
    }

    public SpeedSmoother(CheckContext context) {
        super(context, Category.TIMING, strings3[nameIndex], Priority.NORMAL, 1.0f);
        this.timestamps = new TimingWindow(bufferSize);
    }

    @Override
    public String getDescription() {
        return disabled ? null : strings3[labelIndex];
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (disabled) {
            return;
        }
        int mode = enabledCount;
        boolean debug = debugMode;
        if (!event.isMovementPacket()) {
            if (event.isPositionServer()) {
                // Resetting to 0 means movement packets 0, 1 and 2 after a teleport are ignored.
                // The fourth movement packet has index 3 and is the first one sampled.
                this.sampleIndex = startIndex;
            }
            return;
        }
        int idx = this.sampleIndex;
        this.sampleIndex = idx + stepSize;
        if (idx < sampleLimit) {
            return;
        }
        this.timestamps.add(event.getTimeStamp());
        if (!this.timestamps.shouldEvict()) {
            return;
        }
        double elapsed = TimeUtil.sampleDeviation(this.timestamps);
        // For example, a deviation of 40 gives 0.4, which is below minRatio, so the method returns
        // without updating lastValue. A deviation of 300 gives 3.0, which continues.
        double ratio = elapsed / windowSize;
        if (ratio < minRatio) {
            return;
        }
        double prev = this.lastValue;
        this.lastValue = ratio;
        double delta = TimeUtil.difference(ratio, prev);

        boolean passed = false;
        // Every gate must hold before the velocity-tick test is reached. Failing any gate leaves
        // passed false, and the sample cannot flag.
        if (context.getListener().getTicksExisted() >= minCount
                && GameClock.getLastUpdate() >= startTime
                && context.getElapsed() >= minTime
                && context.getMoveCheck().getTicks() >= minLevel
                && context.getEventLog().getTicksSinceDeath() >= minOffset) {
            if (mode >= 1 && mode <= 32) {
                // spins forever for mode values 1..32
                while (true) {
                }
            }
            passed = context.getPacketLog().getVelocityTicks() >= minScore;
        }
        // A flag needs a threshold of 0. Only a passed sample selects thresholdA, which is 0,
        // while limitB is 1.
        int selectedThreshold;
        if (passed) {
            selectedThreshold = thresholdA;
        } else {
            selectedThreshold = limitB;
            if (debug) {
                throw null;
            }
        }

        int speedValue;
        // With a ratio of 3.0 and a delta of 0.005, both bounds hold and speedValue becomes 1. A
        // ratio of 8.0 fails the first bound.
        if (ratio <= minDelta && delta <= maxDelta) {
            speedValue = defaultSpeed;
            if (debug) {
                throw null;
            }
        } else {
            speedValue = baseValue;
        }

        int report;
        if (speedValue != 0 && selectedThreshold == 0) {
            report = flagR;
            if (debug) {
                throw null;
            }
        } else {
            report = fallbackR;
        }

        if (report != 0) {
            // The message is prefix, ratio, separator, delta.
            StringBuilder sb = new StringBuilder(strings3[formatIndex])
                    .append(ratio)
                    .append(strings3[unitIndex])
                    .append(delta);
            String msg = sb.toString();
            flag(msg);
            // Punishment happens only after a flag pushes violations past the maximum.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
            return;
        }
        // Each evaluated sample that does not flag removes 0.25 of a violation.
        decreaseViolations(reportLimit);
    }

    private static void initStrings3() {
        if (disabled) {
            return;
        }
        String[] tmp = new String[tableSize];
        tmp[index0] = StringDecoder.decode("", keyL);
        tmp[keyH] = StringDecoder.decode("", keyW);
        tmp[keyE] = StringDecoder.decode("", keyG);
        tmp[keyT] = StringDecoder.decode("", keyD);
        strings3 = tmp;
    }

}
