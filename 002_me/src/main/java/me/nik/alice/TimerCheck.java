package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

/**
 * Timer check - compares the time between movement packets against a balance
 * that grows for every movement packet and shrinks by the real elapsed time.
 */
public class TimerCheck extends Check {

    public static boolean disabled;

    public static boolean bypassed;

    public static int mode;

    private static String[] strings;

    /**
     * Balance the check starts from.
     */
    private static final long initialBuffer = -500L;

    /**
     * Minimum uptime before packets are checked at all.
     */
    private static final long checkWindow = 5000L;

    private static final long minNanoWindow = 12500L;

    private static final int minTickStamp = 40;

    private static final int minTpsLimit = 80;

    private static final int minTpsWindow = 40;

    /**
     * Packet gaps below this count as rapid.
     */
    private static final long lagThreshold = 5L;

    /**
     * Removed from the balance on server position packets.
     */
    private static final long decayAmount = 50L;

    /**
     * Added to the balance for every movement packet.
     */
    private static final long gainAmount = 50L;

    private static final long bufferThreshold = 25L;

    private static final int violationThreshold = 10;

    private static final long penalty = 25L;

    private static final long alertThreshold = 50L;

    private static final double resetValue = 0.125D;

    private static final double alertValue = 0.125D;

    /**
     * Timestamp of the last movement packet.
     */
    private long lastTimeStamp;

    /**
     * Number of consecutive rapid packets.
     */
    private int violations;

    private long buffer;

    static {
        initStrings();
    }

    public TimerCheck(CheckContext context) {
        super(context, Category.MOVEMENT, strings[0], Priority.GENERAL, 2.0F);
        if (mode >= 1 && mode <= 5) {
            // These modes never finish construction
            while (true) {
            }
        }
        buffer = initialBuffer;
    }

    private static void initStrings() {
        if (disabled) return;

        if (mode >= 1 && mode <= 3) {
            // These modes never finish initialization
            while (true) {
            }
        }

        final String[] values = new String[4];

        values[0] = MicrometerMetricsTracker$h5.UL("", -823166970 >>> 181 | -823166970 << -181);
        values[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(727525748));
        values[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1462085139));
        values[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1558049190));
        strings = values;
    }

    @Override
    public String getDescription() {
        if (disabled) return null;
        return strings[1];
    }

    @Override
    public void tick(PacketFilter packet) {
        if (disabled) return;

        if (!packet.isMovementPacket()) {
            if (packet.isPositionServer()) buffer -= decayAmount;
            return;
        }

        // Only check while the server has been up long enough and runs healthy
        boolean skip = true;
        if (GameClock.getTicks() * 50L >= checkWindow) {
            if (mode >= 1 && mode <= 11) {
                // These modes never finish the check
                while (true) {
                }
            }
            if (GameClock.getLastUpdate() >= minNanoWindow
                    && GameClock.getTicks() >= minTickStamp
                    && GameClock.getRate() * 5 >= minTpsLimit
                    && GameClock.getElapsedMillis() >= minTpsWindow) {
                skip = false;
            }
        }

        if (skip) {
            if (bypassed) throw null;
            return;
        }

        long packetTimeStamp = packet.getTimeStamp();

        long previousTimestamp = lastTimeStamp;

        lastTimeStamp = packetTimeStamp;

        // First packet, nothing to compare against
        if (previousTimestamp == 0L) return;

        long timeElapsed = packetTimeStamp - previousTimestamp;

        if (timeElapsed < lagThreshold) {
            if (!bypassed) violations = violations + 1;
            else throw null;
        } else if (violations > 0) {
            if (!bypassed) violations--;
            else throw null;
        } else {
            violations = 0;
        }

        buffer += gainAmount;

        buffer -= timeElapsed;

        if (buffer > bufferThreshold) {

            // Many rapid packets in a row: take part of the balance back
            if (violations > violationThreshold) {
                buffer -= penalty;
                violations = 0;
            }

            if (buffer > alertThreshold) {
                flag(new StringBuilder(strings[2]).append(buffer)
                        .append(strings[3]).append(timeElapsed)
                        .toString());

                if (getViolations() > getMaxViolations()) {
                    punish();
                    decreaseBuffer();
                }
                decreaseViolations(resetValue);
                buffer = 0L;
                return;
            }

            decreaseViolations(alertValue);
        }
    }
}
