package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

/**
 * Arm animation timing check.
 *
 * <p>Collects the intervals between arm animation packets and flags the player when the
 * mean and the standard deviation of a full sample window barely change compared to the
 * previous window.</p>
 */
public class RateMonitor extends Check {

    /** Number of interval samples needed before the analysis runs */
    private static int capacity = 20;

    /** Detection thresholds */
    private static double epsilon = 2.5d;         // Largest change of the mean that still counts as consistent
    private static double threshold = 2.5d;       // Largest change of the deviation that still counts as consistent

    /** Intervals above this gap start a new sample window */
    private static long maxGap = 10000L;

    /** Detection state management */
    private long lastTimeStamp;              // Last processed packet timestamp
    private final BoundedQueue samples;       // Packet timing sample queue
    private double latest;                         // Mean of the last sample window
    private double previous;                       // Standard deviation of the last sample window

    /** Buffer decrease when the timing is not consistent */
    private static double defaultValue = 0.75d;

    /** Check identification and metadata */
    private static int nameIndex = 0;
    private static int describeIndex = 1;
    private static int indexB = 2;
    private static int separatorIndex = 3;
    private static float scale = 3.0f;

    private static String[] lookupTable;
    private static int size = 4;

    static {
        initStrings();
    }

    /** Initialize bounded packet timing sample collection */
    public RateMonitor(CheckContext uc) {
        super(uc, Category.AUTOCLICKER, lookupTable[nameIndex], Priority.COMBAT, scale);
        this.samples = new BoundedQueue(capacity);
    }

    /**
     * Processes arm animation timing and compares the statistics of the current sample
     * window with the previous one.
     */
    @Override
    public void tick(PacketFilter packet) {
        // Main processing logic - only for arm animation packets
        if (!packet.isArmAnimation()) {
            return;
        }

        // No analysis while the player is falling
        if (context.getMoveCheck().isExempt() || context.getEventLog().getDigTicks() <= 7) {
            return;
        }

        // Collect timing sample for analysis
        long currentTs = packet.getTimeStamp();
        long interval = currentTs - lastTimeStamp;
        lastTimeStamp = currentTs;

        if (interval <= 0L) {
            return;
        }

        if (interval > maxGap) {
            // Clear queue if interval is too long
            samples.clear();
        }

        samples.add(interval);

        // Wait until queue is full for accurate analysis
        if (!samples.isFull()) {
            return;
        }

        double mean = TimeUtil.getAverage(samples);
        // Calculate standard deviation
        double sd = TimeUtil.getDeviation(samples);

        // Store previous values for comparison
        double prevMean = this.latest;
        this.latest = mean;

        double prevSd = this.previous;
        this.previous = sd;

        // Calculate differences from previous window
        double deltaMean = Math.abs(mean - prevMean);
        double deltaSd = Math.abs(sd - prevSd);

        if (deltaMean < epsilon && deltaSd < threshold) {
            String message = lookupTable[indexB] + deltaMean + lookupTable[separatorIndex] + deltaSd;
            debug(message);

            if (increaseBuffer() > getMaxBuffer()) {
                flag();
            }
        } else {
            decreaseBuffer(defaultValue);
        }
    }

    /**
     * Initialize the check's strings.
     */
    private static void initStrings() {
        String[] strings = new String[size];
        strings[nameIndex] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-913134688));
        strings[describeIndex] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1400333513, 9));
        strings[indexB] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-2072681178));
        strings[separatorIndex] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-2091358430, 2));

        // Final assignment
        lookupTable = strings;
    }

    @Override
    public String getDescription() {
        return lookupTable[describeIndex];
    }
}
