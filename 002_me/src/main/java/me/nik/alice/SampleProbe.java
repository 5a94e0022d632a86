/*
 * Scores attacks that follow a recorded packet timestamp too closely, raising a buffer on each
 * such attack and flagging once it passes the maximum. Packets for which needsBlockPlace holds
 * store their timestamp in lastStamp, and each later attack measures the elapsed time from it.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class SampleProbe extends Check {

    private static final int NAME_INDEX = 0;
    private static final int DESCRIPTION_INDEX = 1;
    private static final int DEBUG_INDEX = 2;

    private static final long MIN_TICK_TIME = 40L;
    private static final long MAX_TICK_TIME = 100L;
    private static final long MAX_DELAY = 50L;
    private static final double BUFFER_DECAY = 0.25D;

    /**
     * Filled once by the static initializer, so the constructor can already read the name when
     * passing it to super.
     */
    private static String[] strings;

    private long lastStamp;

    static {
        initStrings();
    }

    public SampleProbe(CheckContext playerContext) {
        super(playerContext, Category.COMBAT, strings[NAME_INDEX], Priority.STANDARD, 3.0F);
    }

    @Override
    public void tick(PacketFilter packet) {
        if (!packet.isEntityUseAttack()) {
            if (packet.needsBlockPlace()) {
                lastStamp = packet.getTimeStamp();
            }
            return;
        }

        long delay = TimeUtil.elapsed(lastStamp);
        long tickTime = GameClock.getElapsedMillis();

        // the delay is only judged while the tick time lies within [MIN_TICK_TIME, MAX_TICK_TIME]
        boolean outOfRange = tickTime < MIN_TICK_TIME || tickTime > MAX_TICK_TIME;

        // For example, a delay of 30 with a tick time of 60 raises the buffer, while a delay of 0
        // or 50 lowers it by 0.25.
        if (delay > 0L && delay < MAX_DELAY && !outOfRange) {
            // The debug text is the decoded prefix followed by the delay.
            increaseBuffer(strings[DEBUG_INDEX].concat(String.valueOf(delay)));
            if (getBuffer() > getMaxBuffer()) {
                flag();
                return;
            }
        } else {
            decreaseBuffer(BUFFER_DECAY);
        }
    }

    // decodes the check's name, description and debug prefix
    private static void initStrings() {
        String[] decoded = new String[3];
        decoded[NAME_INDEX] = MicrometerMetricsTracker$h5.UL("", -23602725 >>> 219 | -23602725 << ~219 + 1);
        decoded[DESCRIPTION_INDEX] = MicrometerMetricsTracker$h5.UL("",
                Integer.reverse(1580796841));
        decoded[DEBUG_INDEX] = MicrometerMetricsTracker$h5.UL("",
                -1936547118 >>> 85 | -1936547118 << ~85 + 1);
        // Published only after all three entries are set.
        strings = decoded;
    }

    @Override
    public String getDescription() {
        return strings[DESCRIPTION_INDEX];
    }
}
