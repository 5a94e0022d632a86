/*
 * Compares a player's ping from two sources on every movement packet and flags the player when the
 * gap is large and no exemption applies. The static initializer fills messages, which the
 * constructor, getDescription and the flag text in tick read. tick sets result through a labeled
 * exemption block, turns the ping gap into k, and then either flags (and maybe punishes) or decays
 * the violation buffer.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class ScheduledAction extends Check {

    public static boolean debugDisabled;
    public static boolean aborted;
    public static int mode;

    /**
     * Filled once by initMessages and indexed by the int constants below, so every index used must
     * fall within messageCount.
     */
    private static String[] messages;
    private static final int classNameIndex = 0 >>> 131 | 0 << -131,
            nameIndex = Integer.reverse(Integer.MIN_VALUE),
            zeroIndex = 0 >>> 163 | 0 << ~163 + 1,
            labelIndex = Integer.reverse(43939453),
            offsetIndex = (-2126126912 >>> 245 | -2126126912 << -245) & ~0,
            rotationIndex = 536870912 >>> 125 | 536870912 << -125,
            warningIndex = Integer.reverse(1073741824),
            hintIndex = Integer.reverse(-1991123822),
            fallbackIndex = Integer.reverse(-1073741824),
            suffixIndex = Integer.reverse(536870912),
            errorIndex = (-1128846938 >>> 156 | -1128846938 << ~156 + 1) & ~0,
            thresholdIndex = (-360610467 >>> 173 | -360610467 << ~173 + 1) & ~0;

    private static final int messageCount = Integer.reverse(-1610612736);
    private static final float baseWeight = Float.intBitsToFloat(Integer.reverse(4930));
    private static final long minIntervalNanos = Long.reverse(-7493989779944505344L);
    private static final long maxIntervalNanos = Long.reverse(640637046993453056L);
    private static final int targetFlags = Integer.reverse(-1610612736);
    private static final int minCount = 80 >>> 192 | 80 << -192;
    private static final double chanceThreshold = Double.longBitsToDouble(Long.reverse(19458L));
    private static final int defaultResult = Integer.reverse(0);
    private static final int prefixIndex = (65536 >>> 79 | 65536 << ~79 + 1) & ~0;
    private static final int unitIndex = Integer.reverse(536870912);
    private static final float scaleFactor = Float.intBitsToFloat(Integer.reverse(1154));
    private static final int separatorIndex = 12 >>> 66 | 12 << -66;

    private static final int sampleCount = (268435456 >>> 124 | 268435456 << -124) & ~0;
    private static final int minDistance = -100663296 >>> 56 | -100663296 << -56;
    private static final int maxSampleCount = Integer.reverse(Integer.MIN_VALUE);
    private static final int flagValue = Integer.reverse(0);

    static {
        // Must run before any instance exists, because the constructor passes
        // messages[classNameIndex] to the superclass.
        initMessages();
    }

    public ScheduledAction(final CheckContext uc) {
        super(uc, Category.og, messages[classNameIndex], Priority.og, baseWeight);

        // modes 1 to 3 never return from the constructor
        switch (mode) {
            case 1:
            case 2:
            case 3:
                while (true) {
                }
            default:
                break;
        }
    }

    /**
     * Returns null while debugDisabled is set, and otherwise returns the message stored at
     * nameIndex.
     */
    @Override
    public String getDescription() {
        if (debugDisabled) {
            return null;
        }
        return messages[nameIndex];
    }

    /**
     * Skips all work when debugDisabled is set or the packet is not a movement packet, so only
     * movement packets move the buffer.
     */
    @Override
    public void tick(PacketFilter packet) {
        if (debugDisabled) {
            return;
        }
        // The static fields are read into locals once, so the checks below all see the same values
        // within one call.
        int currentMode = mode;
        boolean abort = aborted;

        if (!packet.isMovementPacket()) {
            return;
        }

        CheckData2 state = context.getListener();
        int primary = state.getPing();
        int secondary = state.getTransactionPing();
        MovementTracker es = context.getMovementTracker();
        long l = state.getTicksExisted();

        int result;
        // The block ends with result equal to defaultResult only through the break, which needs
        // ticks existed and elapsed time at their thresholds and all four exemption tests to pass.
        // Any failed condition falls through to sampleCount.
        exemption:
        {
            if (l >= minIntervalNanos) {
                long l1 = context.getElapsed();
                if (l1 >= maxIntervalNanos) {
                    // modes 1 to 21 never return from here
                    if (currentMode >= 1 && currentMode <= 21) {
                        while (true) {
                        }
                    }
                    if (!context.getMoveCheck().isExempt()
                            && !state.isLagging(targetFlags)
                            && es.getJoinTicks() >= minCount
                            && !(GameClock.getRate() < chanceThreshold)) {
                        result = defaultResult;
                        break exemption;
                    }
                }
            }
            result = sampleCount;
            if (abort) {
                throw new NullPointerException();
            }
        }

        // The order of the two pings does not matter: for example, 150 and 40 both give a
        // difference of 110.
        int difference = Math.abs(primary - secondary);
        int k;
        // k takes maxSampleCount only when the gap exceeds minDistance and the exemption block
        // produced zero. Every other case gives flagValue.
        if (difference > minDistance && result == 0) {
            k = maxSampleCount;
            if (abort) {
                throw new NullPointerException();
            }
        } else {
            k = flagValue;
        }

        if (k != 0) {
            // The message reads prefix, primary ping, separator, secondary ping, unit text and
            // difference, in that order.
            flag(new StringBuilder(messages[prefixIndex]).append(primary).append(messages[separatorIndex]).append(secondary).append(messages[unitIndex]).append(difference).toString());
            // After a punishment the buffer drops by half of getMaxBuffer(), so more flags are
            // needed before the next punishment.
            if (getViolations() > getMaxViolations()) {
                punish();
                decreaseViolations(getMaxBuffer() / 2.0F);
            }
        } else {
            // With no flag this tick, the buffer decays by getMaxBuffer() divided by scaleFactor.
            decreaseViolations(getMaxBuffer() / scaleFactor);
        }
    }

    private static void initMessages() {
        if (debugDisabled) {
            return;
        }
        // The array is assigned to messages only after all entries are set. Slots not written here
        // stay null.
        String[] values = new String[messageCount];
        values[zeroIndex] = MicrometerMetricsTracker$h5.UL("", offsetIndex);
        values[rotationIndex] = MicrometerMetricsTracker$h5.UL("", labelIndex);
        values[warningIndex] = MicrometerMetricsTracker$h5.UL("", hintIndex);
        values[fallbackIndex] = MicrometerMetricsTracker$h5.UL("", thresholdIndex);
        values[suffixIndex] = MicrometerMetricsTracker$h5.UL("", errorIndex);
        messages = values;
    }
}
