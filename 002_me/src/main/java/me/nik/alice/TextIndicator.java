/*
 * Checks rotation updates for an aiming pattern. It reads yaw and pitch deltas from the context's
 * RotationTracker and flags when one axis moves a small positive amount that TimeUtil.isNearZero
 * accepts while the other exceeds 0.5; otherwise violations drop by 0.25. The static initializer
 * fills the labels before the constructor passes strings[0] to super.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class TextIndicator extends Check {

    /**
     * Index 1 is the description, and indices 2 and 3 wrap the deltas in flag messages.
     */
    private static String[] strings;
    private static int thresholdA = 1;
    private static int limitIndex = 1;

    private static float maxRatio = 0.5F;

    private static int defaultLimit = 0;

    private static float minRatio = 0.5F;

    private static int seedIndexA = Integer.reverse(936311581);

    private static int zeroIndex = 0;

    private static int labelIndex = 1;
    private static int labelIndexA = 2;
    private static int labelIndexB = 3;

    private static double fallbackValue = 0.25;

    private static int firstIndex = 0;
    private static int stringCount = 4;

    private static int keyB = 1;
    private static int keyC = Integer.rotateRight(-251228470, 1);
    private static int keyD = Integer.rotateRight(1290803081, 238);
    private static int keyE = Integer.rotateRight(-1107643436, 54);
    private static int keyF = 2;
    private static int keyG = 3;

    public static boolean disabled;

    public static int mode;
    public static boolean debugEnabled;

    static {
        initStrings();
    }

    @Override
    public String getDescription() {
        if (disabled || disabled) {
            return null;
        }

        return strings[labelIndex];
    }

    // Decodes the labels used by this check
    private static void initStrings() {
        // keyB, keyF and keyG equal 1, 2 and 3, so each of the stringCount (4) slots gets one
        // value.
        String[] decoded = new String[stringCount];
        decoded[firstIndex] = MicrometerMetricsTracker$h5.UL("", seedIndexA);
        decoded[keyB] = MicrometerMetricsTracker$h5.UL("", keyE);
        decoded[keyF] = MicrometerMetricsTracker$h5.UL("", keyC);
        decoded[keyG] = MicrometerMetricsTracker$h5.UL("", keyD);
        strings = decoded;
    }

    @Override
    public void tick(PacketFilter event) {
        if (disabled) return;

        int currentMode = mode;
        boolean debug = debugEnabled;

        // Other packets return without changing violations.
        if (!event.isLookOrPositionLook()) return;

        // Exempt ticks return before the decay at the end, so they neither add nor remove
        // violations.
        if (context.getMoveCheck().isExempt()) return;

        RotationTracker gen = context.getRules();

        float yawDelta = gen.getYawDelta();
        float pitchDelta = gen.getPitchDelta();

        // Modes 1 to 15 never leave this method
        if (currentMode >= 1 && currentMode <= 15) {
            while (true) {
            }
        }

        int ex1;
        int ex2;

        // For example, yawDelta 0.001 accepted as near zero with pitchDelta 3.0 above maxRatio 0.5
        // sets ex1 to 1.
        if (yawDelta > 0.0F && TimeUtil.isNearZero(yawDelta) && pitchDelta > maxRatio) {
            ex1 = thresholdA;
            if (debug) {
                throw null;
            }
        } else ex1 = zeroIndex;

        // This is the same test with the axes swapped, using minRatio (also 0.5) as the yaw bound.
        if (pitchDelta > 0.0F && TimeUtil.isNearZero(pitchDelta) && yawDelta > minRatio) {
            ex2 = limitIndex;
            if (debug) {
                throw null;
            }
        } else ex2 = defaultLimit;

        if (ex1 != 0 || ex2 != 0) {
            flag(new StringBuilder(strings[labelIndexA])
                    .append(pitchDelta)
                    .append(strings[labelIndexB])
                    .append(yawDelta)
                    .toString());

            if (getViolations() > getMaxViolations()) {
                punish();
            }
            return;
        }

        // Only updates where neither axis matched reach this line, and each one takes 0.25 off the
        // violations.
        decreaseViolations(fallbackValue);
    }

    public TextIndicator(CheckContext context) {
        super(context, Category.AIM, strings[0], Priority.COMBAT, 5.0F);
    }

}
