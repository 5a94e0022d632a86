/*
 * Flags click timing that stays too regular. Each arm-animation packet adds the gap since the
 * previous one to a 20-slot queue. Once the queue is full, the range between its smallest and
 * largest gap is compared with the range from the previous packet. A change under 3 while dig
 * ticks exceed 7 raises the buffer; otherwise it decays.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IntervalSampler extends Check {
    private static String[] strings;
    private final BoundedQueue samples;
    private long lastTimestamp;
    private long spread;

    static {
        strings = new String[4];
        strings[0] = MicrometerMetricsTracker$h5.UL("", -703446368);
        strings[1] = MicrometerMetricsTracker$h5.UL("", 1929615532);
        strings[2] = MicrometerMetricsTracker$h5.UL("", 374068515);
        strings[3] = MicrometerMetricsTracker$h5.UL("", -10288030);
    }

    public IntervalSampler(CheckContext playerContext) {
        super(playerContext, Category.AUTOCLICKER,
            strings[0], Priority.COMBAT, 2.0f);
        this.samples = new BoundedQueue(20);
    }

    @Override
    public String getDescription() {
        return strings[1];
    }

    @Override
    public void tick(PacketFilter iridium) {
        if (!iridium.isArmAnimation()) return;
        if (context.getMoveCheck().isExempt()) return;

        long currentTimestamp = iridium.getTimeStamp();
        long delta = currentTimestamp - lastTimestamp;

        // Updated before the positivity test, so a zero or negative gap still moves the reference
        // point.
        lastTimestamp = currentTimestamp;

        if (delta <= 0L) {
            return;
        }

        // A gap over 10000 empties the queue but is itself kept, so refilling needs 19 more gaps.
        if (delta > 10000L) {
            samples.clear();
        }
        samples.add(delta);

        if (!samples.isFull()) {
            return;
        }
        List<Long> sorted = new ArrayList<>(samples);
        Collections.sort(sorted);

        long min = sorted.get(0), max = (sorted.get(sorted.size() - 1));

        long current = Math.abs(min - max);

        // Starts at 0, so the first full sample compares the whole range against zero.
        long temp = spread;

        spread = current;

        Clock2 tracker = context.getEventLog();

        long timeSinceNc = tracker.getDigTicks();
        long spreadDelta = Math.abs(current - temp);

        // The spread of the sampled intervals barely changing between samples is suspicious
        if (timeSinceNc > 7L && spreadDelta < 3L) {
            debug(strings[2] + timeSinceNc + strings[3] + spreadDelta);

            if (increaseBuffer() > getMaxBuffer()) {
                flag();
            }
            return;
        }

        // Halving the step lets a few irregular samples drain the buffer slowly.
        decreaseBuffer(0.5);
    }
}
