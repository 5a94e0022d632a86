/*
 * Scores movement packets by rotation: when the absolute pitch is below one threshold, the yaw
 * delta is above another, and the previous pitch acceleration is at or below a third, the check
 * raises its buffer with a message and flags once the buffer passes its maximum; any other
 * qualifying packet lowers the buffer. Packets are first filtered by exemption, horizontal speed
 * and squared distance. All text comes from a shared static table that the static initializer
 * fills once, before any constructor reads the title from it.
 */
package me.nik.alice;

public class PitchWarningFeature extends BaseAbility {

    /**
     * These three static switches are shared by every method here; disabledFlag makes
     * getDescription return null, handleChat return at once and initStringTable leave the table
     * unset.
     */
    public static boolean enabledFlag;
    public static boolean disabledFlag;
    public static int stateMode;

    /**
     * The thresholds below are fixed at class load by reinterpreting integer bit patterns as float
     * or double values.
     */
    private static int titleIndex = Integer.reverse(0);
    private static float featurePriorityValue = Float.intBitsToFloat(Integer.reverse(3714));
    private static double minSpeedLimit = Double.longBitsToDouble(Long.reverse(6456360425798341628L));
    private static double minSpeed = Double.longBitsToDouble(Long.reverse(1020L));
    private static float pitchThreshold = Float.intBitsToFloat((-1703175783 >>> 25) | (-1703175783 << -25));
    private static float pitchLimitHigh = Float.intBitsToFloat((-858530612 >>> 148) | (-858530612 << (-148)));
    private static float velocityThreshold = Float.intBitsToFloat(Integer.reverse(252));

    /**
     * The table is written at the slot fields and read at the index fields, so each pair must name
     * the same position for a read to find its string.
     */
    private static int alternateWarnFlag = Integer.reverse(Integer.MIN_VALUE);
    private static int defaultWarnFlag = (0 >>> 209) | (0 << (-209));
    private static int firstPartIndex = ((Integer.MIN_VALUE >>> 190) | (Integer.MIN_VALUE << (-190)));
    private static int secondPartIndex = Integer.reverse(-1073741824);
    private static int thirdPartIndex = (1024 >>> 40) | (1024 << (-40));
    private static int stringTableSize = (1073741825 >>> 62) | (1073741825 << (-62));
    private static int titleSlot = (0 >>> 225) | (0 << (-225));
    private static int stringLengthA = (-1511819397 >>> 56) | (-1511819397 << (-56));
    private static int descriptionSlot = Integer.reverse(Integer.MIN_VALUE);
    private static int stringLengthB = Integer.reverse(281708851);
    private static int firstPartSlot = Integer.reverse(1073741824);
    private static int stringLengthD = Integer.reverse(-687654493);
    private static int secondPartSlot = (6144 >>> 203) | (6144 << (-203));
    private static int secondPartKey = (2031863584 >>> 127) | (2031863584 << (-127));
    private static int thirdPartSlot = Integer.reverse(536870912);
    private static int stringLengthC = Integer.reverse(555125615);

    private static String[] stringTable;
    private static int descriptionIndex = (((33554432) >>> 217) | ((33554432) << (-217)));

    static {
        initStringTable();
    }

    @Override
    public String getDescription() {
        if (!disabledFlag) {
            return stringTable[descriptionIndex];
        }

        return null;
    }

    /**
     * Registers the check in Category.WARNS at normal priority, using the table title and the
     * float value computed above.
     */
    public PitchWarningFeature(CheckContext context) {
        super(
                context,
                Category.WARNS,
                stringTable[titleIndex],
                Priority.NORMAL,
                featurePriorityValue
        );
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (disabledFlag) {
            return;
        }

        // Both switches are copied into locals, so one call works from a single snapshot of them.
        int pluginState = stateMode;

        boolean featureEnabled = enabledFlag;

        // Only look and position-look packets are handled by the rotation test.
        if (!event.isLookOrPositionLook()) {
            return;
        }

        BlockSnapshot playerBody = context.getMoveCheck();

        if (playerBody.isExempt()) {
            return;
        }

        // The comparison is strict, so a speed exactly equal to the limit still goes on.
        if (context.getPacketLog().getHorizontalSpeed() < minSpeedLimit) {
            return;
        }

        // Here equality stops the check, unlike the speed test above.
        if (context.getTimer().getDistanceSquared() <= minSpeed) {
            return;
        }

        RotationTracker playerMetrics = context.getRules();

        // Taking the absolute value treats upward and downward pitch alike.
        float pitch = Math.abs(playerMetrics.getPitch());

        float lastYaw = playerMetrics.getYawDelta();

        float currentVelocity = playerMetrics.getPrevPitchAccel();

        boolean triggerWarning;

        // All three conditions must hold for the alternate flag to be used; failing any one falls
        // back to defaultWarnFlag.
        if (pitch < pitchThreshold) {
            if (lastYaw > pitchLimitHigh) {
                if (currentVelocity <= velocityThreshold) {
                    triggerWarning = alternateWarnFlag != 0;
                    if (featureEnabled) {
                        throw null;
                    }
                } else {
                    triggerWarning = defaultWarnFlag != 0;
                }
            } else {
                triggerWarning = defaultWarnFlag != 0;
            }
        } else {
            triggerWarning = defaultWarnFlag != 0;
        }

        if (triggerWarning) {
            // The message joins the three table parts with pitch, yaw delta and acceleration, so
            // it records the values that matched.
            increaseBuffer(stringTable[firstPartIndex] +
                    pitch +
                    stringTable[secondPartIndex] +
                    lastYaw +
                    stringTable[thirdPartIndex] +
                    currentVelocity
            );

            // Strict comparison: a buffer equal to the maximum does not flag yet.
            if (getBuffer() > getMaxBuffer()) {
                flag();
            }
        } else {
            // Every qualifying packet that does not match lowers the buffer, so isolated matches
            // decay.
            decreaseBuffer();
        }
    }

    private static void initStringTable() {
        if (disabledFlag) {
            return;
        }

        int randomState = stateMode;

        if (randomState != 0) {
            switch (randomState) {
                case 1:
                case 2:
                case 3:
                    // states 1 to 3 never get past this loop
                    while (true) {
                    }
                default:
                    break;
            }
        }

        // decodes the title, the description and the three message parts
        String[] localStringArray = new String[stringTableSize];

        // stringTableSize must exceed every slot used below, or class loading fails with an index
        // error.
        localStringArray[titleSlot] = StringDecoder.decode(
                "",
                stringLengthA
        );

        localStringArray[descriptionSlot] = StringDecoder.decode(
                "",
                stringLengthB
        );

        localStringArray[firstPartSlot] = StringDecoder.decode(
                "",
                stringLengthD
        );

        localStringArray[secondPartSlot] = StringDecoder.decode(
                "",
                secondPartKey
        );

        localStringArray[thirdPartSlot] = StringDecoder.decode(
                "",
                stringLengthC
        );

        // The table is assigned only after all five entries are filled, so no reader sees a partly
        // built array.
        stringTable = localStringArray;
    }
}
