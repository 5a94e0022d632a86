/*
 * Watches entity-action and attack packets and builds a violation buffer when an attack comes with
 * no elapsed time after the latest action. The static initializer assigns the index and threshold
 * constants, then fills the shared string table that the constructor, getDescription and tick read
 * by index. Each instance remembers the time of its most recent action packet. Each attack packet
 * either raises the buffer and may flag, or lowers it. The static disabled, paused and state
 * fields steer every method.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

/**
 * Flags attacks that follow an entity action without any delay.
 */
public class ActionAttack extends Check {

    private static String[] strings;
    private static final int stringCount;
    private static final int indexA;
    private static final int indexB;
    private static final int indexC;

    private static final int indexD;
    private static final int indexE;
    private static final int indexF;

    private static final int keyIndexC;
    private static final int labelIndex;
    private static final int prefixIndex;
    public static boolean disabled;
    public static boolean paused;
    public static int state;
    private static final long thresholdLow;
    private static final long thresholdHigh;
    private static final int delayHigh;
    private static final int delayLow;
    private static final int flagOne;
    private static final int flagZero;
    private static final double defaultValue;

    public ActionAttack(CheckContext pc) {
        super(pc, Category.KILLAURA, strings[labelIndex], Priority.COMBAT, 2.0F);
        if (state != 0) {
            switch (state) {
                case 1:
                case 2:
                case 3:
                    // never returns for these states
                    while (true) {
                    }
                default:
                    return;
            }
        }
    }

    static {
        labelIndex = 0x0 >>> 227 | 0x0 << -227;
        prefixIndex = 0x1 >>> 127 | 0x1 << -127;
        thresholdLow = Long.reverse(1441151880758558720L);
        thresholdHigh = Long.reverse(2738188573441261568L);
        delayHigh = Integer.reverse(Integer.MIN_VALUE);
        delayLow = 0x0 >>> 161 | 0x0 << -161;
        flagOne = 131072 >>> 49 | 131072 << -49;
        flagZero = 0x0 >>> 241 | 0x0 << -241;
        indexF = ~(~(32 >>> 69 | 32 << -69));
        defaultValue = Double.longBitsToDouble(Long.reverse(3068L));
        stringCount = Integer.reverse(-1073741824);
        indexA = ~(~(0x0 >>> 59 | 0x0 << -59));
        indexE = -2040437717 >>> 113 | -2040437717 << -113;
        indexB = Integer.reverse(Integer.MIN_VALUE);
        indexD = Integer.reverse(-1332934767);
        indexC = Integer.reverse(1073741824);
        keyIndexC = ~(~(-1292077009 >>> 49 | -1292077009 << -49));
        // Runs last because it reads stringCount and the index constants assigned above it.
        ActionAttack.initStrings();
    }

    /**
     * Builds a new array of stringCount slots, fills three of them through the decoder, and only
     * then publishes the whole array to the static field in a single assignment.
     */
    private static void initStrings() {
        if (disabled) {
            return;
        }
        // decodes the label and message strings
        String[] decoded = new String[stringCount];
        decoded[indexA] = MicrometerMetricsTracker$h5.UL("", indexE);
        decoded[indexB] = MicrometerMetricsTracker$h5.UL("", indexD);
        decoded[indexC] = MicrometerMetricsTracker$h5.UL("", keyIndexC);
        ActionAttack.strings = decoded;
        if (state != 0) {
            switch (state) {
                case 1:
                case 3:
                case 2:
                    // never returns for these states
                    while (true) {
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public String getDescription() {
        if (!disabled) {
            return strings[indexF];
        }
        return null;
    }

    /**
     * Per-instance time of the latest entity-action packet; it stays 0 until the first action
     * arrives.
     */
    private long lastTimeStamp = 0L;

    @Override
    public void tick(PacketFilter packet) {
        if (disabled) {
            return;
        }
        // Non-attack packets never reach the buffer logic, and among them only entity actions move
        // lastTimeStamp forward.
        if (!packet.isEntityUseAttack()) {
            if (packet.isEntityAction()) {
                lastTimeStamp = packet.getTimeStamp();
            }
            return;
        }
        // Elapsed time since the remembered action, compared below against zero, while the
        // separate clock reading picks which delay applies.
        long deltaTime = TimeUtil.elapsed(lastTimeStamp);
        long ping = GameClock.getElapsedMillis();
        int delta;
        // only a value between the two thresholds allows a flag
        if (ping >= thresholdLow && ping <= thresholdHigh) {
            delta = delayLow;
        } else {
            if (ping > thresholdHigh) {
                switch (state) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        // never returns for these states
                        while (true) {
                        }
                    default:
                        break;
                }
            }
            // Readings outside the window always end up with delayHigh, whatever the state switch
            // above does.
            delta = delayHigh;
            if (paused) {
                // a paused check aborts with a NullPointerException
                throw null;
            }
        }
        int outcome;
        // Both tests must pass: the attack follows the action with no positive elapsed time, and
        // delta is zero, which depends on the window branch above.
        if (deltaTime <= 0L && delta == 0) {
            outcome = flagOne;
            if (paused) {
                throw null;
            }
        } else {
            outcome = flagZero;
        }
        if (outcome != 0) {
            // Adds to the buffer with the prefix string joined to the elapsed time, flags only
            // when the buffer then exceeds its maximum, and returns so the decrease below is
            // skipped.
            increaseBuffer(strings[prefixIndex] + deltaTime);
            if (getBuffer() > getMaxBuffer()) {
                flag();
            }
            return;
        }
        // Attacks that pass lower the buffer by a fixed amount, so a single isolated hit decays
        // away instead of accumulating toward a flag.
        decreaseBuffer(defaultValue);
    }
}
