/*
 * Flags movement where one rotation axis barely changes while the other moves noticeably. On each
 * position or move packet it reads the yaw and pitch deltas from the context's RotationTracker and
 * tests both axes. A hit raises a violation with a message holding both deltas. A move with no hit
 * lowers violations instead. Every text the check shows comes from a string table that the class
 * builds once, at class initialisation.
 */
package me.nik.alice;

public class StatusBar extends BaseAbility {

    /**
     * A yaw hit also needs the pitch delta to be above this value.
     */
    private static float minThreshold = 0.5F;
    /**
     * A pitch hit also needs the yaw delta to be above this value.
     */
    private static float threshold = 0.5F;
    /**
     * Amount taken off the violations on a move with no hit.
     */
    private static double resetAmount = 0.25;

    private static float barWidth = 5.0F;

    private static String[] strings;

    public StatusBar(CheckContext context) {
        // Reads the string table, which the static initialiser has already filled before any
        // instance exists.
        super(context, Category.PRIMARY,
                strings[nameKeyIndex],
                Priority.NORMAL,
                barWidth);
    }

    @Override
    public void handleChat(PacketFilter e) {
        boolean locked = StatusBar.locked;
        if (locked) {
            return;
        }
        int mode = StatusBar.mode;
        boolean ready = StatusBar.ready;
        if (e.isPositionOrMove()) {
            if (context.getMoveCheck().isExempt()) {
                return;
            }
            RotationTracker metrics = context.getRules();
            float speed = metrics.getYawDelta();
            float accel = metrics.getPitchDelta();

            int speedHash;
            // Example: a yaw delta of 0.001 that passes TimeUtil.isNearZero, with a pitch delta of
            // 1.2 (above 0.5), gives speedHash 1.
            if (speed > 0.0F && TimeUtil.isNearZero(speed) && accel > minThreshold) {
                // Guard modes 1 through 15 never get past this point
                if (mode >= 1 && mode <= 15) {
                    while (true) {
                    }
                }
                speedHash = resultValue;
                if (ready) {
                    throw null;
                }
            } else {
                speedHash = zeroFallback;
            }

            int accelHash;
            // Mirror of the yaw test, with the axes swapped and threshold in place of
            // minThreshold.
            if (accel > 0.0F && TimeUtil.isNearZero(accel) && speed > threshold) {
                accelHash = limitIndex;
                if (ready) {
                    throw null;
                }
            } else {
                accelHash = defaultValue;
            }

            // Neither axis hit, so violations go down by 0.25 and nothing is flagged.
            if (speedHash == 0 && accelHash == 0) {
                decreaseViolations(resetAmount);
                return;
            }

            // Message order is strings[2], then pitch delta, then strings[3], then yaw delta.
            StringBuilder builder = new StringBuilder(strings[nameIndex])
                    .append(accel).append(strings[suffixPartIndex])
                    .append(speed);

            flag(builder.toString());

            // Strictly greater, so a count equal to the maximum does not punish.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        }
    }

    @Override
    public String getDescription() {
        boolean locked = StatusBar.locked;
        if (locked) {
            return null;
        }
        return strings[titleIndex];
    }

    private static int nameKeyIndex = 0;

    private static int titleIndex = 1;

    private static int nameIndex = 2;

    private static int valueIndex = 2;

    private static int keyIndex = Integer.rotateRight(-1273551012, 120);

    private static int firstIndex = 0;

    private static int defaultValue = 0;

    private static int arraySize = 4;

    private static int zeroIndex = 1;

    private static int tailIndex = Integer.rotateRight(-251366207, 210);

    private static int lastIndex = 3;

    private static int pieceIndex = Integer.rotateRight(-113061093, 11);

    private static void initStrings() {
        boolean locked = StatusBar.locked;
        if (locked) {
            return;
        }
        int mode = StatusBar.mode;

        // The table has four slots. nameIndex and valueIndex are both 2, so the flag prefix is the
        // entry decoded with keyIndex.
        String[] strings = new String[arraySize];
        strings[firstIndex] = StringCipher.decode("", suffixIndex);
        strings[zeroIndex] = StringCipher.decode("", tailIndex);
        strings[valueIndex] = StringCipher.decode("", keyIndex);
        strings[lastIndex] = StringCipher.decode("", pieceIndex);
        StatusBar.strings = strings;

        // Guard modes 1 through 3 never leave this method
        if (mode >= 1 && mode <= 3) {
            while (true) {
            }
        }
    }

    public static boolean locked;

    public static int mode;

    public static boolean ready;

    private static int resultValue = 1;
    private static int limitIndex = 1;
    private static int zeroFallback = 0;

    private static int suffixIndex = Integer.reverse(-707752319);
    private static int suffixPartIndex = 3;

    static {
        // The static block comes after every index field in the source, so all of them hold their
        // values when initStrings reads them.
        initStrings();
    }
}
