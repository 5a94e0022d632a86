/*
 * Flags a player whose client sends two arm-animation packets on the same game tick. tick ignores
 * other packets and lagging connections, saves the current tick in lastTime, raises the buffer on
 * a repeat and lowers it otherwise, and calls flag once the buffer exceeds its maximum. The name,
 * description and buffer label come from a static table filled once at class load.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class ElapsedTimeReporter extends Check {

    private static int stringCount = 3;
    private static String[] strings;

    /**
     * Passed to the parent constructor with the name, category and priority.
     */
    private static float scale = 10.0f;

    private static int nameIndex = 0;
    private static int valueIndex = 1;
    private static int prefixIndex = 2;

    // Ticks that must have passed before a repeated tick is flagged
    private static long threshold = 12L;
    private static double defaultValue = 2.5;

    /**
     * Tick of the previous arm animation; it is 0 until the first one arrives.
     */
    private long lastTime;

    public static boolean disabled;
    public static int state;
    public static boolean flag;

    static {
        initStrings();
    }

    private static void initStrings() {
        String[] decoded = new String[stringCount];
        decoded[nameIndex] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(486983856, 61));
        decoded[valueIndex] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1693024783, 75));
        decoded[prefixIndex] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-2077195195, 180));
        strings = decoded;
    }

    public ElapsedTimeReporter(CheckContext player) {
        super(player, Category.PACKET, strings[nameIndex], Priority.GENERAL, scale);
        if (state >= 1 && state <= 3) {
            // Guard state: never returns
            while (true) {
            }
        }
    }

    @Override
    public String getDescription() {
        if (disabled || disabled) return null;
        return strings[valueIndex];
    }

    @Override
    public void tick(PacketFilter eventf) {
        if (disabled || !eventf.isArmAnimation()) return;
        if (context.getListener().isLagging()) return;

        long now = GameClock.getTicks();

        if (state >= 1 && state <= 16) {
            // Guard state: never returns
            while (true) {
            }
        }

        // The old tick must be read before it is overwritten, or now would always equal last.
        final long last = lastTime;
        lastTime = now;

        // Two arm animations on the same tick
        if (now > threshold && now == last) {
            if (flag) throw null;
            increaseBuffer(strings[prefixIndex].concat(String.valueOf(now)));
            if (getBuffer() > getMaxBuffer()) flag();
        } else {
            // Each packet that is not a repeat takes 2.5 off the buffer.
            decreaseBuffer(defaultValue);
        }
    }
}
