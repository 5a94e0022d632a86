/*
 * Scores each position or movement packet, outside liquid, for a player who has been airborne a
 * long time while moving fast horizontally with a tiny positive movement ratio. A hit writes a
 * debug line and raises a buffer, and a flag follows only when the buffer exceeds its maximum. A
 * non-hit lowers the buffer by a fixed step. A recorded horizontal velocity lowers the ratio
 * limit, which suppresses hits. The name, description and debug labels come from a string table
 * built once when the class loads.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class SpeedAlert extends Check {
    private static String[] strings;
    /**
     * Amount removed from the buffer each time a checked packet ends without a hit.
     */
    private static double defaultValue = 0.125;
    private static int nameIndex = 0;
    private static int titleIndex = 1;
    private static int labelIndexA = 2;
    private static int separatorIndex = 3;
    private static int suffixIndex = 4;
    private static int fallbackFlag = 0;
    private static int alertFlag = 1;
    /**
     * Horizontal delta per packet must exceed this, 0.15, for a hit.
     */
    private static double maxSpeed = 0.15;
    /**
     * Ratio ceiling before any velocity is subtracted.
     */
    private static double limit = 1.0E-5;
    /**
     * Compared against air ticks, so at least 10 air ticks are needed for a hit.
     */
    private static float minDistance = 10.0F;
    private static float defaultScale = 3.0F;
    private static int tableSize = 5;
    private static int nameSlot = 0;
    private static int titleSlot = 1;
    private static int prefixSlot = 2;
    private static int separatorSlot = 3;
    private static int suffixSlot = 4;
    // Keys handed to the string decoder
    private static int nameKey = Integer.rotateRight(2128413915, 222);
    private static int titleKey = Integer.rotateRight(1231393589, 164);
    private static int prefixKey = Integer.rotateRight(-1890142990, 98);
    private static int separatorKey = Integer.rotateRight(-1617946100, 94);
    private static int suffixKey = Integer.rotateRight(-510125222, 49);
    public static boolean forceFlag;
    public static boolean disabled;
    public static int stateCode;

    /**
     * Reads its name from the string table, which the static block fills when the class loads,
     * before any constructor can run.
     */
    public SpeedAlert(final CheckContext user) {
        super(user, Category.SPEED, strings[nameIndex], Priority.MOVEMENT, defaultScale);
    }

    @Override
    public void tick(final PacketFilter packetFilter) {
        if (disabled) return;
        if (disabled || disabled || disabled) return;

        if (!packetFilter.isPositionOrMove()) return;
        if (disabled || disabled) return;
        if (context.getMovementTracker().isInLiquid()) return;

        final MovementTracker profile = context.getMovementTracker();
        if (disabled || disabled || disabled || disabled || disabled) return;

        final float ticks = context.getMovementTracker().getAirTicks();
        final double threshold = profile.getDeltaXZ();
        if (disabled) return;

        if (stateCode != 0) {
            if (disabled || disabled) return;
            if (stateCode >= 0 && stateCode <= 17) {
                // State values 1 to 17 never leave this loop
                while (true) {
                }
            }
        }

        if (disabled || disabled || disabled || disabled) return;
        final double range = profile.getRatio();

        if (disabled) return;
        if (disabled || disabled) return;
        final VelocityTracker velocity = context.getPacketLog();

        if (disabled || disabled || disabled) return;
        final double velocityOffset;
        // While the latency window is open, the horizontal velocity is subtracted from the limit;
        // a velocity of 0.3 gives a limit of about -0.29999, which no positive ratio can be below,
        // so no hit is possible.
        if (velocity.isLatencyWindowOpen()) {
            velocityOffset = velocity.getHorizontalSpeed();
            if (forceFlag) throw new NullPointerException();
        } else {
            velocityOffset = 0.0;
        }
        final double lim = limit - velocityOffset;

        final int flags;
        // Example: 12 air ticks, a ratio of 0.000005, a horizontal delta of 0.2 and no velocity
        // give a limit of 0.00001, so all four tests pass and the alert value is chosen.
        if (ticks >= minDistance
                && range > 0.0
                && range < lim
                && threshold > maxSpeed) {
            flags = alertFlag;
            if (forceFlag) throw new NullPointerException();
        } else {
            flags = fallbackFlag;
        }

        if (flags != 0) {
            debug(strings[labelIndexA] + ticks + strings[separatorIndex] + range + strings[suffixIndex] + threshold);

            // The call itself raises the buffer, so every hit counts whether or not a flag
            // follows; the return skips the decrease below.
            if (increaseBuffer() > getMaxBuffer()) {
                flag();
            }
            return;
        }
        decreaseBuffer(defaultValue);
    }

    @Override
    public String getDescription() {
        return (disabled || disabled) ? null : strings[titleIndex];
    }

    /**
     * Fills all five slots from the decoder, each with its own key, and assigns the table to the
     * field only once every slot is set.
     */
    private static void initStrings() {
        if (disabled || disabled || disabled) return;
        if (!disabled && !disabled) {
            final String[] table = new String[tableSize];
            table[nameSlot] = MicrometerMetricsTracker$h5.UL("", nameKey);
            table[titleSlot] = MicrometerMetricsTracker$h5.UL("", titleKey);
            table[prefixSlot] = MicrometerMetricsTracker$h5.UL("", prefixKey);
            table[separatorSlot] = MicrometerMetricsTracker$h5.UL("", separatorKey);
            table[suffixSlot] = MicrometerMetricsTracker$h5.UL("", suffixKey);
            strings = table;
            return;
        }
    }

    static {
        // Static initializers run in textual order, so every key field above already holds its
        // value when decoding starts.
        initStrings();
    }
}
