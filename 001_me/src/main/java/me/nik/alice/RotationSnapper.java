/*
 * Checks whether each look update matches the rotation steps a mouse can produce at the player's
 * current sensitivity. The yaw and pitch steps are snapped to multiples of a step derived from
 * sensitivity, and the leftover differences feed a buffer that flags when it passes its maximum.
 * The static blocks set the constants and build the string table that the constructor, the
 * description and the debug output read, so the table must exist before any instance is made.
 */
package me.nik.alice;

public class RotationSnapper
extends BaseAbility {
    private static int rootIndex = (0 >>> 186 | 0 << -186) & ~0;
    private static float baseSize = Float.intBitsToFloat(Integer.reverse(1154));
    private static int nameIndex = Integer.reverse(Integer.MIN_VALUE);
    private static long timeMarker = Long.reverse(-4467570830351532032L);
    public static boolean disabled = false;
    private static String[] stringTable;
    private static float snapThreshold;
    private static float slope;
    private static float angleOffset;
    private static float cubeFactor;
    private static int zeroIndex;
    private static int seedIndex;
    private static int altIndex;
    private static int fourthIndex;
    private static int thirdIndex;
    private static int fifthIndex;
    private static int secondIndex;
    private static int sixthIndex;
    private static int keyIndex;
    private static int lidIndex;
    private static int fallbackStep;
    private static double logValue;
    private static int stringTableSize4;

    static {
        snapThreshold = Float.intBitsToFloat(Integer.reverse(509));
        slope = Float.intBitsToFloat(Integer.reverse(1503238396));
        angleOffset = Float.intBitsToFloat(Integer.reverse(-1288490372));
        cubeFactor = Float.intBitsToFloat(533515469 >>> 63 | 533515469 << -63);
        altIndex = Integer.reverse(Integer.MIN_VALUE);
        fallbackStep = Integer.reverse(0);
    }
    public static boolean strictMode;
    public static int stateCode;
    private static int prefixIndex = (64 >>> 133 | 64 << -133) & ~0;
    static {
        lidIndex = Integer.reverse(-1073741824);
        logValue = Double.longBitsToDouble(Long.reverse(1020L));
        stringTableSize4 = (2048 >>> 73 | 2048 << -73) & ~0;
        zeroIndex = 0 >>> 251 | 0 << -251;
        seedIndex = Integer.reverse(496774599);
        fifthIndex = Integer.reverse(Integer.MIN_VALUE);
        secondIndex = (-460618666 >>> 168 | -460618666 << ~168 + 1) & ~0;
        fourthIndex = Integer.reverse(1073741824);
        keyIndex = -1541760967 >>> 77 | -1541760967 << -77;
        thirdIndex = (192 >>> 38 | 192 << ~38 + 1) & ~0;
        sixthIndex = 1549321595 >>> 217 | 1549321595 << -217;
        // This call must stay after the index assignments above, because it uses those fields as
        // table slots and decode keys.
        RotationSnapper.initStringTable();
    }

    /**
     * Fills a local array and assigns it to stringTable only after all four slots are set; when
     * disabled it returns first and stringTable stays unset.
     */
    private static void initStringTable() {
        if (disabled) {
            return;
        }
        int state = stateCode;
        String[] table = new String[stringTableSize4];
        table[zeroIndex] = StringDecoder.decode("", seedIndex);
        table[fifthIndex] = StringDecoder.decode("", secondIndex);
        table[fourthIndex] = StringDecoder.decode("", keyIndex);
        table[thirdIndex] = StringDecoder.decode("", sixthIndex);
        stringTable = table;
        // state codes 1..3 never return from here
        if (state >= 1 && state <= 3) {
            while (true) {
            }
        }
    }

    @Override
    public void handleChat(PacketFilter moveEvent) {
        if (disabled) {
            return;
        }
        int state = stateCode;
        boolean protocolState = strictMode;
        // Only look and position-look packets carry rotation, so all other packets are skipped.
        if (!moveEvent.isLookOrPositionLook()) {
            return;
        }
        if (context.getMoveCheck().isExempt()) {
            return;
        }
        RotationTracker miscState = context.getRules();
        Bounds metrics = miscState.getCheck();
        float sensitivity = metrics.getGain();
        if (metrics.getTimestamp() == timeMarker) {
            return;
        }
        if (sensitivity == snapThreshold) {
            return;
        }
        // smallest rotation step the mouse can produce at this sensitivity
        float scaled = sensitivity * slope + angleOffset;
        float mouseStep = scaled * scaled * scaled * cubeFactor;
        // Both the yaw and pitch deltas must exceed 1.0, so small or single-axis turns are never
        // judged.
        if (miscState.getYawDelta() <= 1.0f) {
            return;
        }
        if (miscState.getPitchDelta() <= 1.0f) {
            return;
        }
        float lastYaw = miscState.getPrevYaw();
        float lastPitch = miscState.getPrevPitch();
        float yaw = miscState.getYaw();
        float pitch = miscState.getPitch();
        float yawStep = yaw - lastYaw;
        // Removes the remainder so the step becomes a whole multiple of mouseStep; for example, a
        // yawStep of 5.3 with a mouseStep of 0.5 leaves a remainder of 0.3 and a snapped step of
        // 5.0.
        float snappedYawStep = yawStep - yawStep % mouseStep;
        // state codes 1..49 never get past this point
        if (state >= 1 && state <= 49) {
            while (true) {
            }
        }
        float snappedYaw = lastYaw + snappedYawStep;
        float pitchStep = pitch - lastPitch;
        float snappedPitchStep = pitchStep - pitchStep % mouseStep;
        float snappedPitch = lastPitch + snappedPitchStep;
        // Each difference equals the remainder dropped by snapping, measured against the real
        // angle.
        double yawDiff = Math.abs(snappedYaw - yaw);
        double pitchDiff = Math.abs(snappedPitch - pitch);
        int matched;
        // A hit is recorded only when the yaw and pitch remainders are exactly equal; any other
        // case takes fallbackStep.
        if (Math.abs(yawDiff - pitchDiff) == 0.0) {
            matched = altIndex;
            if (protocolState) {
                throw null;
            }
        } else {
            matched = fallbackStep;
        }
        // On a hit, the check logs both remainders, raises the buffer and flags once it passes the
        // maximum. It then returns so the same update never also lowers the buffer.
        if (matched != 0) {
            debug(new StringBuilder(stringTable[prefixIndex]).append(yawDiff)
                    .append(stringTable[lidIndex]).append(pitchDiff).toString());
            if (this.increaseBuffer() > this.getMaxBuffer()) {
                this.flag();
            }
            return;
        }
        // On a miss, the check lowers the buffer by logValue, so occasional hits fade over time.
        decreaseBuffer(RotationSnapper.logValue);
    }

    /**
     * Reads its name from stringTable, so the static initialization must have filled the table
     * before this runs.
     */
    public RotationSnapper(CheckContext checkContext) {
        super(checkContext, Category.AIM, stringTable[rootIndex], Priority.DEFAULT, RotationSnapper.baseSize);
    }

    @Override
    public String getDescription() {
        // Returns null instead of a table entry while disabled is set.
        if (disabled) {
            return null;
        }
        return stringTable[nameIndex];
    }
}
