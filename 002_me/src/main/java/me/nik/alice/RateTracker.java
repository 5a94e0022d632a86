package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class RateTracker extends Check {

    private static final int SAMPLE_SIZE = 20;
    private static final long MAX_DELAY = 10000L;
    private static final double MAX_DELTA_DIFFERENCE = 0.5;
    private static final long MIN_TICKS = 7L;
    private static final double BUFFER_DECREASE = 0.5;

    private static final String[] strings = new String[3];

    static {
        strings[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-382279493));
        strings[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-723252811));
        strings[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1303463476));
    }

    private final BoundedQueue samples = new BoundedQueue(SAMPLE_SIZE);
    private long lastTimestamp;
    private double lastCps, lastDeltaCps;

    public RateTracker(CheckContext e) {
        super(e, Category.AUTOCLICKER, strings[0], Priority.COMBAT, 2f);
        // The first click is timed from here, not from 0, so its window's rate is not near 0 (a
        // near-0 rate next to the initial 0 looked like a steady click rate and flagged anyone).
        this.lastTimestamp = System.currentTimeMillis();
    }

    @Override
    public String getDescription() {
        return strings[1];
    }

    @Override
    public void tick(PacketFilter e) {
        if (!e.isArmAnimation()) return;
        if (context.getMoveCheck().isExempt()) return;

        long timeStamp = e.getTimeStamp();
        long delta = timeStamp - this.lastTimestamp;
        this.lastTimestamp = timeStamp;
        if (delta <= 0L) return;

        // A long pause starts a fresh sample window
        if (delta > MAX_DELAY) {
            samples.clear();
        }
        samples.add(Long.valueOf(delta));
        if (!samples.isFull()) {
            return;
        }

        double cps = TimeUtil.cps(samples);
        double previous = this.lastCps;
        this.lastCps = cps;
        double delta_cps = Math.abs(cps - previous);
        double lastDelta = this.lastDeltaCps;
        this.lastDeltaCps = delta_cps;
        double delta_delta = Math.abs(delta_cps - lastDelta);

        Clock2 tracker = context.getEventLog();
        long ticks = tracker.getDigTicks();

        // The change in click rate stays almost constant between windows
        if (delta_delta < MAX_DELTA_DIFFERENCE && ticks > MIN_TICKS) {
            String content = strings[2] + delta_delta;
            flag(content);
            if (getViolations() > getMaxViolations()) punish();
        } else {
            decreaseViolations(BUFFER_DECREASE);
        }
    }
}
