/*
 * Flags a player whose upward movement after a received vertical velocity falls short of that
 * velocity. On each position or move packet that is not exempt and whose packet log sequence is 1,
 * tick expresses deltaY as a percentage of velocityY and compares it with a threshold. A shortfall
 * adds a violation with a detail string and punishes once violations exceed the maximum, while a
 * pass decays violations. Labels come from a static array that the static initializer fills before
 * any constructor runs.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

@MarkerAnnotation
public class VerticalVelocityCheck extends Check {

    public static int phase;
    public static boolean disabled;
    public static boolean enabled;

    /**
     * Slots in STRINGS, all five of which initStrings fills.
     */
    private static final int ID = 0;
    private static final int DISPLAY = 1;
    private static final int PREFIX = 2;
    private static final int SEPARATOR = 3;
    private static final int UNIT = 4;

    private static String[] STRINGS;

    /**
     * tick judges a velocity only when the packet log reports exactly this sequence.
     */
    private static final int VELOCITY_SEQUENCE = 1;
    private static final int MAX_AIR_TICKS = 5;
    private static final int JUMP_AIR_TICKS = 1;
    /**
     * Compared with a double, this widens to about 0.41999998688697815, so deltaY must equal that
     * value exactly.
     */
    private static final float JUMP_MOTION = 0.42F;
    /**
     * A move of velocityY 0.5 passes only if deltaY reaches at least 0.4999995.
     */
    private static final double DEFAULT_THRESHOLD = 99.9999D;
    private static final double JUMP_THRESHOLD = 85.0D;
    /**
     * Amount removed from the violation count on each passing tick.
     */
    private static final double BUFFER_DECAY = 0.25D;

    public VerticalVelocityCheck(final CheckContext context) {
        super(context, Category.VELOCITY, STRINGS[ID], Priority.COMBAT, 1.0F);
        final int state = phase;
        if (state >= 1 && state <= 3) {
            while (true) {
            }
        }
    }

    @Override
    public String getDescription() {
        if (disabled) {
            return null;
        }
        return STRINGS[DISPLAY];
    }

    @Override
    public void tick(final PacketFilter packet) {
        if (disabled) {
            return;
        }

        final int state = phase;
        final boolean strict = enabled;
        if (!packet.isPositionOrMove()) {
            return;
        }
        if (this.context.getMoveCheck().isExempt()) {
            return;
        }

        final var velocity = this.context.getPacketLog();
        if (velocity.getSequence() != VELOCITY_SEQUENCE) {
            return;
        }

        final var movement = this.context.getMovementTracker();
        final int airTicks = movement.getAirTicks();
        final double deltaY = movement.getRatio();
        final double velocityY = velocity.getVelocityY();
        // Zero or negative velocity is skipped, which also keeps the division below from dividing
        // by zero.
        if (velocityY <= 0.0D) {
            return;
        }

        // For example, deltaY 0.3 against velocityY 0.4 gives 75.
        final double percentage = deltaY / velocityY * 100.0D;
        // Late in the air, a non-positive ratio returns without flagging or decaying.
        if (airTicks > MAX_AIR_TICKS && percentage <= 0.0D) {
            if (state >= 1 && state <= 28) {
                while (true) {
                }
            }
            return;
        }

        // A jump on the first air tick is allowed a lower share of the velocity
        double threshold = DEFAULT_THRESHOLD;
        if (airTicks == JUMP_AIR_TICKS && deltaY == JUMP_MOTION) {
            threshold = JUMP_THRESHOLD;
            if (strict) {
                throw null;
            }
        }

        // With the 75 above, the default 99.9999 flags and the jump threshold 85 also flags.
        if (percentage < threshold) {
            if (strict) {
                throw null;
            }

            final StringBuilder info = new StringBuilder(STRINGS[PREFIX]);
            // The detail reads prefix, percentage, separator, air ticks, unit, deltaY.
            info.append(percentage).append(STRINGS[SEPARATOR]).append(airTicks).append(STRINGS[UNIT]).append(deltaY);
            this.flag(info.toString());
            if (this.getViolations() > this.getMaxViolations()) {
                this.punish();
            }
        } else {
            // Passing ticks slowly pay violations back.
            this.decreaseViolations(BUFFER_DECAY);
        }
    }

    private static void initStrings() {
        if (disabled) {
            return;
        }

        final int state = phase;
        if (state >= 1 && state <= 3) {
            while (true) {
            }
        }

        final String[] strings = new String[5];
        strings[ID] = MicrometerMetricsTracker$h5.UL("", 641161647);
        strings[DISPLAY] = MicrometerMetricsTracker$h5.UL("", -1545172887);
        strings[PREFIX] = MicrometerMetricsTracker$h5.UL("", -733402894);
        strings[SEPARATOR] = MicrometerMetricsTracker$h5.UL("", -1081794202);
        strings[UNIT] = MicrometerMetricsTracker$h5.UL("", 1141087023);
        STRINGS = strings;
    }

    static {
        // Runs once at class load, so STRINGS is set before the constructor reads it.
        initStrings();
    }

}
