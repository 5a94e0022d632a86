/*
 * Flags arm-swing timing that varies too little between windows of swings. Positive gaps between
 * swings fill a 20-slot window. Each time the window is full, its range (largest minus smallest
 * gap) is compared with the ranges of the two earlier full windows. A small combined change or a
 * low deviation raises a flag. Otherwise the buffer is lowered.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ClickJitterCheck extends Check {

    private static final int max_values = 20;

    // deltas longer than this start a new sample window
    private static final long DELTA_THRESHOLD = 10000L;

    private static final long MIN_TIME = 7L;

    private static final long MAX_SPREAD = 50L;

    private static final double T2 = 2.5D;

    /**
     * Filled once by the static block, before the constructor reads index 0 for the check's name.
     */
    private static String[] strings;

    static {
        initStrings();
    }

    private final BoundedQueue window = new BoundedQueue(max_values);

    private long lastTimeStamp;

    private long lastDelta;
    private long lastSpan;

    @Override
    public String getDescription() {
        return strings[1];
    }

    public ClickJitterCheck(CheckContext data) {
        super(data, Category.AUTOCLICKER, strings[0], Priority.COMBAT, 1.0F);
    }

    @Override
    public void tick(final PacketFilter data) {
        if (!data.isArmAnimation())
            return;

        if (context.getMoveCheck().isExempt())
            return;

        long timeStamp = data.getTimeStamp();

        // On the first swing lastTimeStamp is still zero, so d is the raw timestamp, which clears
        // the window if above 10000.
        long d = timeStamp - lastTimeStamp;

        lastTimeStamp = timeStamp;

        // lastTimeStamp is already updated, so a repeated timestamp is skipped without breaking
        // the next gap.
        if (d <= 0)
            return;

        if (d > DELTA_THRESHOLD)
            window.clear();

        window.add(d);

        if (!window.isFull())
            return;

        // Sorting a copy keeps the window's own order untouched.
        List<Long> values = new ArrayList<>(window);

        Collections.sort(values);

        long min = values.get(0);

        long max = values.get(values.size() - 1);

        // Since values is sorted, this is max minus min; gaps 45..95 give 50.
        long spread = Math.abs(min - max);

        // spreads of the last three full windows
        long previousSpread = lastDelta;

        lastDelta = spread;

        // Each field is read before it is overwritten, so the spreads shift back one window per
        // full window.
        long olderSpread = lastSpan;

        lastSpan = previousSpread;

        // With spreads 30, 20 and 15 this gives |30 - 20 - 15| = 5, at most 50, so it flags.
        long change = Math.abs(spread - previousSpread - olderSpread);

        Long[] values1 = new Long[3];

        values1[0] = spread;
        values1[1] = previousSpread;
        values1[2] = olderSpread;

        double standardDeviation = TimeUtil.getDeviation(Arrays.asList(values1));

        Clock2 tracker = context.getEventLog();

        long time = tracker.getDigTicks();

        boolean flagged;

        if (time > MIN_TIME) {
            // only a large change with a high deviation is left alone
            flagged = change <= MAX_SPREAD || standardDeviation <= T2;
        } else {
            flagged = false;
        }

        if (flagged) {
            StringBuilder sb = new StringBuilder(strings[2]);

            sb.append(time)
                    .append(strings[3])
                    .append(change)
                    .append(strings[4])
                    .append(standardDeviation);

            flag(sb.toString());

            // Punishment needs violations strictly above the maximum; reaching it only flags.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
            return;
        }

        decreaseBuffer();
    }

    private static void initStrings() {

        strings = new String[5];

        strings[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1751519521));

        strings[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1586889997));

        strings[2] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-347669474, 166));

        strings[3] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1220748694, 193));

        strings[4] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1753035528));
    }

}
