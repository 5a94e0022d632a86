/*
 * Scores look packets sent while the player moves horizontally, looking for rotation that is large
 * or on a single axis and comes with small but nonzero previous accelerations. tick reads pitch
 * and yaw deltas, accelerations and a timestamp from the context's rotation tracker. It reduces
 * each test to a 0-or-1 int and, when all of them hold, calls flag with a message; otherwise it
 * lowers violations. The static initializer sets every threshold and then builds the five-entry
 * string table that the constructor, getDescription and tick index into.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import unnamed.UnnamedException;

public class SensorTracker extends Check {
    /**
     * When true, getDescription returns null and tick and initStringTable return without doing
     * anything.
     */
    public static boolean disabledFlag;
    /**
     * When true, tick throws NullPointerException (via throw null) whenever a branch would set one
     * of its flags to 1.
     */
    public static boolean abortFlag;
    /**
     * Starts at 0, so the first qualifying packet's elapsed equals its own timestamp.
     */
    private long lastSampleTime;

    public SensorTracker(CheckContext context) {
        // The static initializer has already filled stringTable, so slot 0 (nameIndex) can be read
        // here.
        super(context, Category.AIM, stringTable[nameIndex], Priority.COMBAT, baseScale);
        // state codes 1 to 3 never return
        final int state = stateCode;
        if (state >= 1 && state <= 3) {
            while (true) {
            }
        }
    }

    @Override
    public String getDescription() {
        try {
            if (disabledFlag) {
                return null;
            }
            // Slot 1, set from stringSeedB during class initialization.
            return stringTable[titleIndex];
        } catch (final UnnamedException e) {
            // The exception is logged and then rethrown unchanged, so callers still see it.
            e.log();
            throw e;
        }
    }

    @Override
    public void tick(PacketFilter filter) {
        try {
            if (disabledFlag) return;

            final int state = stateCode;
            final boolean abort = abortFlag;

            // Only look or position-look packets are scored, only when the move check is not
            // exempt, and only when horizontal movement exceeds 0.125.
            if (!filter.isLookOrPositionLook()) return;
            if (context.getMoveCheck().isExempt()) return;
            if (context.getMovementTracker().getDeltaXZ() <= ageThreshold) return;

            final RotationTracker tracker = context.getRules();
            final float pitchDelta = tracker.getPitchDelta();
            final float yawDelta = tracker.getYawDelta();
            final long timestamp = tracker.getCheck().getTimestamp();
            final long previousTime = lastSampleTime;
            // The baseline moves forward on every packet that reaches this point, flagged or not;
            // abs keeps elapsed non-negative if the timestamp goes backwards.
            lastSampleTime = timestamp;
            final long elapsed = Math.abs(timestamp - previousTime);
            final float readings = tracker.getPrevPitchAccel();
            final float yawAccel = tracker.getPrevYawAccel();

            // Acts as an OR: the yaw test runs only when the previous pitch acceleration is not
            // already in the open range (0, 0.05). For example, readings 0.02 sets smallChange,
            // and so does readings 0 with yawAccel 0.04.
            boolean smallChange = readings > 0.0F && readings < minRate;
            if (!smallChange && yawAccel > 0.0F && yawAccel < speedLimit) {
                // state codes 1 to 31 never return
                if (state >= 1 && state <= 31) {
                    while (true) {
                    }
                }
                smallChange = true;
            }

            int ds;
            if (smallChange) {
                ds = altRate;
                if (abort) {
                    throw null;
                }
            } else {
                ds = rateFloor;
            }

            final int slowFlag = ds;

            // Requires both previous accelerations to be away from zero, as judged by
            // TimeUtil.isNearZero.
            if (!TimeUtil.isNearZero(readings) && !TimeUtil.isNearZero(yawAccel)) {
                ds = altIndex;
                if (abort) {
                    throw null;
                }
            } else {
                ds = defaultIndex;
            }

            final int movingFlag = ds;

            // Passes only while the timestamp is below 131072 and fewer than 2000 units have
            // passed since the previous sample.
            if (timestamp < spanLimit && elapsed < spanCeiling) {
                ds = minSpan;
                if (abort) {
                    throw null;
                }
            } else {
                ds = zeroDelay;
            }

            final int timingFlag = ds;

            // For example, readings 0.02, yawAccel 0.3, timestamp 500 and previous 200 (elapsed
            // 300) set all three flags, so combinedFlag becomes 1.
            if (slowFlag != 0 && timingFlag != 0 && movingFlag != 0) {
                ds = wideDelay;
                if (abort) {
                    throw null;
                }
            } else {
                ds = fallbackDelay;
            }

            final int combinedFlag = ds;

            // large rotation, or rotation on one axis only
            if (yawDelta > minLevel || pitchDelta > velocityLimit
                    || yawDelta > levelThreshold && pitchDelta == 0.0F
                    || pitchDelta > sideLimit && yawDelta == 0.0F) {
                // Example: yawDelta 4 passes the 3.0 limit; yawDelta 0.6 with pitchDelta exactly 0
                // passes the single-axis test.
                ds = lowBand;
                if (abort) {
                    throw null;
                }
            } else {
                ds = highBand;
            }

            final int rotationFlag = ds;

            if (combinedFlag != 0 && rotationFlag != 0) {
                ds = flagIndex;
                if (abort) {
                    throw null;
                }
            } else {
                ds = defaultFlag;
            }

            if (ds != 0) {
                String message = stringTable[messageIndex];

                // The message appends yaw delta, pitch label, pitch delta, time label and elapsed,
                // in that order.
                message = new StringBuilder(message).append(yawDelta).append(stringTable[pitchLabelIndex]).append(pitchDelta).append(stringTable[timeLabelIndex]).append(elapsed).toString();

                flag(message);

                // punish runs only once the violation count is strictly above the maximum, and the
                // method then returns.
                if (getViolations() > getMaxViolations()) {
                    punish();
                    return;
                }
            } else {
                // Each packet that is scored but not flagged lowers violations by 0.075.
                decreaseViolations(idleThreshold);
            }
        } catch (final UnnamedException e) {
            e.log();
            throw e;
        }
    }

    /**
     * Holds five entries; the *Index fields read it and the matching *Slot fields fill it with
     * equal values (0 to 4).
     */
    private static String[] stringTable;

    private static int tableSize;

    // slots filled by initStringTable
    private static int nameSlot;

    private static int titleSlot;

    private static int messageSlot;

    private static int pitchLabelSlot;

    private static int timeLabelSlot;

    // keys passed to the string decoder
    private static int stringSeedA;

    private static int stringSeedB;

    private static int stringSeedC;

    private static int stringSeedD;

    private static int stringSeedE;

    private static int nameIndex;

    private static int titleIndex;

    private static int messageIndex;

    private static int pitchLabelIndex;

    private static int timeLabelIndex;

    private static float baseScale;

    private static double ageThreshold;

    private static float minRate;

    private static float speedLimit;

    private static int altRate;

    private static int rateFloor;

    private static int altIndex;

    private static int defaultIndex;

    private static long spanLimit;

    private static long spanCeiling;

    private static int minSpan;

    private static int zeroDelay;

    private static int wideDelay;

    private static int fallbackDelay;

    private static float minLevel;

    private static float velocityLimit;

    private static float levelThreshold;

    private static float sideLimit;

    private static int lowBand;

    private static int highBand;

    private static int flagIndex;

    private static int defaultFlag;

    private static double idleThreshold;

    public static int stateCode;

    /**
     * Builds a new array and assigns it to stringTable in one step, after all five entries are
     * set.
     */
    private static void initStringTable() {
        try {
            if (disabledFlag) return;

            final String[] table = new String[tableSize];
            table[nameSlot] = MicrometerMetricsTracker$h5.UL("", stringSeedA);
            table[titleSlot] = MicrometerMetricsTracker$h5.UL("", stringSeedB);
            table[messageSlot] = MicrometerMetricsTracker$h5.UL("", stringSeedC);
            table[pitchLabelSlot] = MicrometerMetricsTracker$h5.UL("", stringSeedD);
            table[timeLabelSlot] = MicrometerMetricsTracker$h5.UL("", stringSeedE);
            stringTable = table;
        } catch (final UnnamedException e) {
            e.log();
            throw e;
        }
    }

    static {
        // Flag pairs such as altRate/rateFloor and lowBand/highBand hold 1 and 0; tick checks only
        // whether a value is non-zero.
        nameIndex = 0;
        baseScale = 3.0F;
        titleIndex = 1;
        ageThreshold = 0.125;
        minRate = 0.05F;
        speedLimit = 0.05F;
        altRate = 1;
        rateFloor = 0;
        altIndex = 1;
        defaultIndex = 0;
        spanLimit = 131072L;
        spanCeiling = 2000L;
        minSpan = 1;
        zeroDelay = 0;
        wideDelay = 1;
        fallbackDelay = 0;
        minLevel = 3.0F;
        velocityLimit = 3.0F;
        levelThreshold = 0.5F;
        sideLimit = 0.5F;
        highBand = 0;
        lowBand = 1;
        flagIndex = 1;
        defaultFlag = 0;
        messageIndex = 2;
        pitchLabelIndex = 3;
        timeLabelIndex = 4;
        idleThreshold = 0.075;
        tableSize = 5;
        nameSlot = 0;
        stringSeedA = Integer.reverse(499286730);
        titleSlot = 1;
        stringSeedB = Integer.reverse(117390094);
        messageSlot = 2;
        stringSeedC = Integer.reverse(980421816);
        pitchLabelSlot = 3;
        stringSeedD = Integer.rotateRight(193977990, 11);
        timeLabelSlot = 4;
        stringSeedE = Integer.reverse(2082710385);
        // Must come last, because it reads tableSize, the slots and the seeds set above; with
        // tableSize still 0, writing slot 0 would throw ArrayIndexOutOfBoundsException.
        initStringTable();
    }
}
