/*
 * Tracks the timing of a player's arm-swing packets and scores how regular it is. Each tick stores
 * the gap since the previous swing in a bounded queue. Once the queue is full, TimeUtil computes
 * the deviation of those gaps. When the event log's dig-tick count is above a limit and the
 * deviation is at most 0.1, the inherited buffer grows and may flag. Otherwise the buffer decays
 * by 0.5. The static initializer fills labels before the constructor and getDescription read from
 * it.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class ThroughputMonitor extends Check {
    public static boolean disabled, paused;
    public static int mode;
    private static final int capacity = Integer.reverse(671088640);
    private static final int labelTag = Integer.rotateRight(16384, 110);
    /**
     * Holds the most recent swing intervals; tick evaluates them only once the queue reports full.
     */
    private final BoundedQueue samples = new BoundedQueue(capacity);
    private static final long gapLimit = Long.reverse(640637046993453056L);
    private static final long windowLimit = Long.reverse(-2305843009213693952L);
    private static final double rateThreshold = 0.1;
    private static final int gainHigh = Integer.rotateRight(524288, 179);
    private static final int gainLow = Integer.reverse(0);
    private static final int idxOffset = Integer.rotateRight(8388608, 182);
    private static final int labelIndex = Integer.reverse(-1073741824);
    private static final double defaultRate = 0.5;
    private static final int labelCount = Integer.reverse(536870912);
    private static final int idxZero = Integer.rotateRight(0, 203);
    private static final int seedA = Integer.rotateRight(-1111181410, 122);
    private static final int idxMid = Integer.reverse(Integer.MIN_VALUE);
    private static final int seedB = Integer.rotateRight(1603479255, 55);
    private static final int idxBase = Integer.reverse(1073741824);
    private static final int seedC = Integer.reverse(392394661);
    private static final int idxTail = Integer.rotateRight(-2147483647, 31);
    private static final int nameIndex = Integer.reverse(0);
    private static final int seedD = Integer.reverse(-1663211303);

    private static String labels[];
    /**
     * Timestamp of the previous arm-animation packet; it starts at zero, so the first interval is
     * the whole first timestamp.
     */
    private long lastStamp;

    static {
        // Must run at class load, because the constructor passes labels[nameIndex] to the
        // superclass.
        initStrings();
    }

    @Override
    public String getDescription() {
        if (disabled || disabled) return null;
        return labels[labelTag];
    }

    public ThroughputMonitor(CheckContext context) {
        super(context, Category.PACKET, labels[nameIndex], Priority.GENERAL, 1.0f);

        // spins forever for these modes
        switch (mode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                while (true) {
                }
        }
    }

    @Override
    public void tick(PacketFilter packet) {
        if (disabled) return;

        if (!packet.isArmAnimation()) return;

        if (context.getMoveCheck().isExempt()) return;

        final long timeStamp = packet.getTimeStamp();
        final long dt = timeStamp - lastStamp;

        // Updated before the dt check, so a repeated or earlier timestamp still becomes the new
        // reference point.
        lastStamp = timeStamp;

        if (dt <= 0) {
            return;
        }
        // A pause longer than gapLimit drops the old intervals, so a new burst is not mixed with
        // earlier clicking; the long gap itself becomes the first new sample.
        if (dt > gapLimit) {
            samples.clear();
        }

        samples.add((long) dt);

        if (!samples.isFull()) {
            return;
        }

        // Computed over a full window only, so a small value means many consecutive swings were
        // evenly spaced.
        double av = TimeUtil.getDeviation(samples);

        long at = context.getEventLog().getDigTicks();
        // Stays at gainLow unless both conditions hold; the final branch only tests whether it is
        // non-zero.
        int allowed = gainLow;
        if (at > windowLimit && av <= rateThreshold) {
            // spins forever for these modes
            if (mode >= 1 && mode <= 30) {
                while (true) {
                }
            }
            if (av >= 0) {
                allowed = gainHigh;
                if (paused) throw null;
            }
        }

        if (allowed != 0) {
            // The buffer increase carries a message that joins two labels with the dig ticks and
            // the deviation.
            increaseBuffer(labels[idxOffset] + at + labels[labelIndex] + av);
            if (getBuffer() > getMaxBuffer()) flag();
        } else {
            // When the timing looks irregular, or dig ticks are too few, each full window lowers
            // the buffer by defaultRate.
            decreaseBuffer(defaultRate);
        }
    }

    // decodes the check's labels once at class load
    private static void initStrings() {
        if (disabled) return;
        // spins forever for these modes
        if (mode >= 1 && mode <= 3) {
            while (true) {
            }
        }
        String[] tmp = new String[labelCount];
        tmp[idxZero] = MicrometerMetricsTracker$h5.UL("", seedA);
        tmp[idxMid] = MicrometerMetricsTracker$h5.UL("", seedB);
        tmp[idxBase] = MicrometerMetricsTracker$h5.UL("", seedC);
        tmp[idxTail] = MicrometerMetricsTracker$h5.UL("", seedD);
        labels = tmp;
    }
}
