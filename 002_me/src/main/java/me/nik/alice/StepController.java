/*
 * Checks the player's yaw and pitch changes on each look or position-look packet against a value
 * derived from a gain reported by the player's rotation bounds. That value is the cube of the
 * scaled and shifted gain times a scale. A delta is flagged when it sits within a tolerance of
 * that value multiplied by the bounds' duration (yaw) or offset (pitch). The flag message carries
 * the measured difference. Rounds with no flag lower the buffer, and flagged rounds punish once
 * violations pass the maximum.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class StepController extends Check {
    private static float cubicScale;
    public static int mode2;
    private static double floatTolerance;
    private static int labelIndexA;
    private static int lastIndex;
    private static int indexB;
    private static int tableSize;
    private static float baseSpeed;
    private static long zeroTimeA;
    private static int indexC;
    private static float offset;
    /**
     * Every method here reads this switch and does nothing, or returns null, while it is set; this
     * class never assigns it.
     */
    public static boolean disabled;
    private static int indexD;
    private static float maxVelocity;
    private static double timeTolerance;
    private static int indexE;
    private static float gainFactor;
    private static float thresholdA;
    private static int nameIndex;
    private static long timeLimitB;
    private static int indexF;
    private static float ratioLimit;
    private static int codeFlag;
    /**
     * Filled once by initStrings; the int fields above hold the slots the constructor, tick and
     * getDescription read from it.
     */
    private static String[] strings;
    private static int labelIndex;
    private static int indexG;
    private static int defaultCode;
    private static int indexH;
    private static int altCode;
    private static float minBound;
    private static long zeroTimeC;
    private static long timeMax;
    private static int indexI;
    private static float ratioLimitB;

    static {
        StepController.labelIndex = (0 >>> 90 | 0 << ~90 + 1) & ~0;
        StepController.nameIndex = (4 >>> 226 | 4 << -226) & ~0;
        StepController.baseSpeed = Float.intBitsToFloat(Integer.reverse(3714));
        StepController.minBound = Float.intBitsToFloat(276561920 >>> 30 | 276561920 << ~30 + 1);
        StepController.maxVelocity = Float.intBitsToFloat(Integer.reverse(3970));
        StepController.thresholdA = Float.intBitsToFloat(Integer.reverse(509));
        StepController.zeroTimeA = Long.reverse(-1L);
        StepController.zeroTimeC = Long.reverse(-8574853690513424384L);
        StepController.timeMax = Long.reverse(-720575940379279360L);
        StepController.timeLimitB = Long.reverse(-4467570830351532032L);
        StepController.gainFactor = Float.intBitsToFloat((-858654516 >>> 179 | -858654516 << ~179 + 1) & ~0);
        StepController.offset = Float.intBitsToFloat(Integer.reverse(-1288490372));
        StepController.cubicScale = Float.intBitsToFloat(Integer.reverse(1503238652));
        StepController.defaultCode = (0 >>> 81 | 0 << ~81 + 1) & ~0;
        StepController.ratioLimit = Float.intBitsToFloat(Integer.reverse(1282));
        StepController.timeTolerance = Double.longBitsToDouble(Long.reverse(6244719158393567596L));
        StepController.codeFlag = Integer.reverse(Integer.MIN_VALUE);
        StepController.labelIndexA = 32 >>> 164 | 32 << ~164 + 1;
        StepController.ratioLimitB = Float.intBitsToFloat(Integer.reverse(1282));
        StepController.floatTolerance = Double.longBitsToDouble(Long.reverse(6244719158393567596L));
        StepController.altCode = 4 >>> 226 | 4 << -226;
        StepController.indexE = Integer.reverse(-1073741824);
        StepController.tableSize = Integer.reverse(536870912);
        StepController.indexI = Integer.reverse(0);
        StepController.indexH = (930476893 >>> 133 | 930476893 << -133) & ~0;
        StepController.indexF = (16777216 >>> 184 | 16777216 << -184) & ~0;
        StepController.indexD = -624657104 >>> 46 | -624657104 << ~46 + 1;
        StepController.indexB = 131072 >>> 208 | 131072 << -208;
        StepController.indexC = (-1108028267 >>> 131 | -1108028267 << -131) & ~0;
        StepController.lastIndex = (196608 >>> 240 | 196608 << -240) & ~0;
        StepController.indexG = Integer.reverse(1983879633);
        // Must stay last, because initStrings reads tableSize and the slot indices assigned on the
        // lines above.
        initStrings();
    }

    public StepController(final CheckContext context) {
        // The check's name is read from the string table, which the static initializer has already
        // filled before any instance exists.
        super(context, Category.MOTION, StepController.strings[StepController.nameIndex], Priority.MOVEMENT, StepController.baseSpeed);
    }

    // builds the string table used for the check's labels and messages
    private static void initStrings() {
        if (!StepController.disabled) {
            final String[] array = new String[StepController.tableSize];
            array[StepController.indexI] = MicrometerMetricsTracker$h5.UL("", StepController.indexH);
            array[StepController.indexF] = MicrometerMetricsTracker$h5.UL("", StepController.indexD);
            array[StepController.indexB] = MicrometerMetricsTracker$h5.UL("", StepController.indexC);
            array[StepController.lastIndex] = MicrometerMetricsTracker$h5.UL("", StepController.indexG);
            StepController.strings = array;
        }
    }

    @Override
    public void tick(final PacketFilter packetFilter) {
        // Only rotation-bearing packets from players the move check does not exempt are examined.
        if (!StepController.disabled && packetFilter.isLookOrPositionLook() && !this.context.getMoveCheck().isExempt()) {
            final RotationTracker player = this.context.getRules();
            final float firstDelta = player.getYawDelta();
            final float secondDelta = player.getPitchDelta();
            // A zero or negative delta on either axis, a yaw above minBound or a pitch above
            // maxVelocity ends the tick before the bounds are consulted.
            if (firstDelta <= 0.0f || secondDelta <= 0.0f || firstDelta > StepController.minBound || secondDelta > StepController.maxVelocity) {
                return;
            }
            if (!StepController.disabled) {
                final Bounds bounds = player.getCheck();
                // Until the bounds report ready, their gain and timestamp are not used.
                if (!bounds.isReady()) {
                    return;
                }
                if (!StepController.disabled) {
                    final float factor = bounds.getGain();
                    final long id = bounds.getTimestamp();
                    // The comparison is skipped when the gain equals thresholdA or the timestamp
                    // matches any of four fixed long values.
                    if (factor != StepController.thresholdA && id != StepController.zeroTimeA && id != StepController.zeroTimeC && id != StepController.timeMax && id != StepController.timeLimitB) {
                        // expected amount per unit, growing with the cube of the scaled factor
                        final float expected = (factor * StepController.gainFactor + StepController.offset) * (factor * StepController.gainFactor + StepController.offset) * (factor * StepController.gainFactor + StepController.offset) * StepController.cubicScale;
                        // Each matching axis below overwrites this code, and pitch runs after yaw,
                        // so the pitch code is kept when both match.
                        int flagCode = StepController.defaultCode;
                        // Yaw deltas below expected times ratioLimit are not compared; if expected
                        // is NaN this test passes, but the later difference check then fails.
                        if (!(firstDelta < expected * StepController.ratioLimit)) {
                            // For example, a duration of 4 and an expected value of 0.25 give 1.0,
                            // so a yaw delta of 1.0 yields a difference of 0.
                            final float firstExpected = (float)bounds.getDuration() * expected;
                            final double firstDiff;
                            // The difference is computed in float and widened to double before it
                            // is compared with the double tolerance.
                            if ((firstDiff = Math.abs(firstDelta - firstExpected)) <= StepController.timeTolerance) {
                                flagCode = StepController.codeFlag;
                                // The message is the label from the table with the difference
                                // appended as text.
                                this.flag(StepController.strings[StepController.labelIndexA].concat(String.valueOf(firstDiff)));
                            }
                        }
                        // Same test for pitch, but the expected value is scaled by the bounds'
                        // offset instead of the duration.
                        if (!(secondDelta < expected * StepController.ratioLimitB)) {
                            final float secondExpected = (float)bounds.getOffset() * expected;
                            final double secondDiff;
                            if ((secondDiff = Math.abs(secondDelta - secondExpected)) <= StepController.floatTolerance) {
                                flagCode = StepController.altCode;
                                this.flag(StepController.strings[StepController.indexE].concat(String.valueOf(secondDiff)));
                            }
                        }
                        // Zero here means neither axis matched, so the buffer is lowered and
                        // punishment is never reached in this tick.
                        if (flagCode == 0) {
                            this.decreaseBuffer();
                            return;
                        }
                        // Punishment runs only when the violation count is strictly greater than
                        // the maximum, not merely equal to it.
                        if (this.getViolations() > this.getMaxViolations()) {
                            this.punish();
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getDescription() {
        // Returns null while disabled; otherwise returns the entry at labelIndex in the string
        // table.
        return StepController.disabled ? null : StepController.strings[StepController.labelIndex];
    }
}
