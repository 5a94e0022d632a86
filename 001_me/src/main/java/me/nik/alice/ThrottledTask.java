/*
 * Checks each position or move packet by reading the player's rotation deltas and accelerations
 * from the context's RotationTracker. It flags the player when both the pitch and yaw deltas reach
 * a threshold and one axis's acceleration is positive and near zero while the other axis's
 * acceleration exceeds 1. When neither axis matches, it lowers violations by 0.125 instead. The
 * check name, its description and the labels in the flag details are read from a string table that
 * the static block builds once.
 */
package me.nik.alice;

public class ThrottledTask extends BaseAbility
{
    public static int mode;
    
    public static boolean guardFlag;
    
    public static boolean disabled;
    /**
     * Six entries, filled by initStrings: index 0 is the name passed to the superclass, 1 is the
     * description, and 2 to 5 are the labels placed in flag details.
     */
    private static String[] strings;
    private static int nameIndex;
    private static int titleIndex;
    private static int pitchSpeedLabelIndex;
    private static int yawSpeedLabelIndex;
    private static int yawAccelLabelIndex;
    private static int pitchAccelLabelIndex;
    private static int speedHit;
    private static int speedMiss;
    private static int pitchAccelHit;
    private static int pitchAccelMiss;
    private static int yawAccelHit;
    private static int yawAccelMiss;
    private static double thresholdDouble;
    
    private static int stringCount;
    private static int nameSlot;
    private static int titleSlot;
    private static int pitchSpeedLabelSlot;
    private static int yawSpeedLabelSlot;
    private static int yawAccelLabelSlot;
    private static int pitchAccelLabelSlot;
    private static int nameKey;
    private static int titleKey;
    private static int pitchSpeedLabelKey;
    private static int yawSpeedLabelKey;
    private static int yawAccelLabelKey;
    private static int pitchAccelLabelKey;
    private static float fallbackFloat;
    private static float shortThreshold;
    private static long timeThresholdLong;
    
    public ThrottledTask(final CheckContext context) {
        super(context, Category.onUpdate, ThrottledTask.strings[ThrottledTask.nameIndex], Priority.onUpdate, 2.0f);
    }
    
    @Override
    public void handleChat(final PacketFilter moveEvent) {
        final boolean disabled = ThrottledTask.disabled;
        if (disabled) {
            return;
        }
        final int mode = ThrottledTask.mode;
        final boolean guardFlag = ThrottledTask.guardFlag;
        if (moveEvent.isPositionOrMove()) {
            if (!this.context.getBypassChecker().isPathBlocked()) {
                final RotationTracker rotation;
                final RotationTracker playerRotation = rotation = this.context.getRules();
                final float yawSpeed = rotation.getYawDelta();
                final float pitchSpeed = playerRotation.getPitchDelta();
                final float yawAccel = playerRotation.getYawAccel();
                final float pitchAccel = playerRotation.getPitchAccel();
                final float thresholdFloat;
                // The threshold depends on the tracker's count. For example, a count of 100 (below
                // 150) gives 5.0, so pitch and yaw deltas of 6 both pass; a count of 200 gives
                // 7.5, and the same deltas fail.
                if (playerRotation.getCount() < ThrottledTask.timeThresholdLong) {
                    thresholdFloat = ThrottledTask.shortThreshold;
                    if (guardFlag) {
                        throw null;
                    }
                }
                else {
                    thresholdFloat = ThrottledTask.fallbackFloat;
                }
                final int speedResult;
                // Both deltas must reach the threshold (inclusive); speedResult is 1 on a hit and
                // 0 otherwise, and it gates both acceleration tests below.
                if (pitchSpeed >= thresholdFloat && yawSpeed >= thresholdFloat) {
                    speedResult = ThrottledTask.speedHit;
                    if (guardFlag) {
                        throw null;
                    }
                }
                else {
                    speedResult = ThrottledTask.speedMiss;
                }
                final int pitchAccelResult;
                // A pitch hit needs pitch acceleration strictly above zero and near zero by
                // TimeUtil.isNearZero, yaw acceleration above 1, and a passed speed test.
                if (pitchAccel > 0.0f && TimeUtil.isNearZero(Float.valueOf(pitchAccel)) && yawAccel > 1.0f && speedResult != 0) {
                    pitchAccelResult = ThrottledTask.pitchAccelHit;
                    if (guardFlag) {
                        throw null;
                    }
                }
                else {
                    pitchAccelResult = ThrottledTask.pitchAccelMiss;
                }
                final int yawAccelResult;
                // This mirrors the pitch test with the axes swapped, so either pattern on its own
                // is enough to flag.
                if (yawAccel > 0.0f && TimeUtil.isNearZero(Float.valueOf(yawAccel)) && pitchAccel > 1.0f && speedResult != 0) {
                    yawAccelResult = ThrottledTask.yawAccelHit;
                    if (guardFlag) {
                        throw null;
                    }
                }
                else {
                    yawAccelResult = ThrottledTask.yawAccelMiss;
                }
                // Only when both acceleration tests miss does the violation count decay; a hit on
                // either axis goes to flag instead.
                if (pitchAccelResult == 0 && yawAccelResult == 0) {
                    this.decreaseViolations(ThrottledTask.thresholdDouble);
                }
                else {
                    // The details alternate label and value in a fixed order: pitch delta, yaw
                    // delta, yaw acceleration, pitch acceleration. Each label index must stay next
                    // to its matching value.
                    this.flag(new StringBuilder(ThrottledTask.strings[ThrottledTask.pitchSpeedLabelIndex]).append(pitchSpeed).append(ThrottledTask.strings[ThrottledTask.yawSpeedLabelIndex]).append(yawSpeed).append(ThrottledTask.strings[ThrottledTask.yawAccelLabelIndex]).append(yawAccel).append(ThrottledTask.strings[ThrottledTask.pitchAccelLabelIndex]).append(pitchAccel).toString());
                    // Punishment happens only when violations strictly exceed the maximum, so
                    // being equal to the maximum does not trigger it.
                    if (this.getViolations() > this.getMaxViolations()) {
                        this.punish();
                    }
                }
                // A processed move packet returns here, so the trailing mode test runs only for
                // other packets or when the path is blocked.
                return;
            }
        }
        // Modes 1 to 16 never return.
        if (mode >= 1 && mode <= 16) {
            while (true) {
            }
        }
    }
    
    @Override
    public String getDescription() {
        // Returns the entry at index 1, or null when disabled is set.
        String s = null;
        if (!ThrottledTask.disabled && !ThrottledTask.disabled) {
            s = ThrottledTask.strings[ThrottledTask.titleIndex];
        }
        return s;
    }
    
    private static void initStrings() {
        if (ThrottledTask.disabled) {
            return;
        }
        // The table is built in a local array and published with one assignment at the end, so the
        // field is never seen partly filled.
        final String[] strings = new String[ThrottledTask.stringCount];
        strings[ThrottledTask.nameSlot] = StringDecoder.decode("", ThrottledTask.nameKey);
        strings[ThrottledTask.titleSlot] = StringDecoder.decode("", ThrottledTask.titleKey);
        strings[ThrottledTask.pitchSpeedLabelSlot] = StringDecoder.decode("", ThrottledTask.pitchSpeedLabelKey);
        strings[ThrottledTask.yawSpeedLabelSlot] = StringDecoder.decode("", ThrottledTask.yawSpeedLabelKey);
        strings[ThrottledTask.yawAccelLabelSlot] = StringDecoder.decode("", ThrottledTask.yawAccelLabelKey);
        strings[ThrottledTask.pitchAccelLabelSlot] = StringDecoder.decode("", ThrottledTask.pitchAccelLabelKey);
        ThrottledTask.strings = strings;
    }
    
    static {
        // Each index field (read by the check) must equal its slot field (written by initStrings);
        // for example, pitchSpeedLabelIndex and pitchSpeedLabelSlot are both 2.
        ThrottledTask.nameIndex = 0;
        ThrottledTask.titleIndex = 1;
        ThrottledTask.timeThresholdLong = 150L;
        ThrottledTask.shortThreshold = 5.0f;
        ThrottledTask.fallbackFloat = 7.5f;
        ThrottledTask.speedHit = 1;
        ThrottledTask.speedMiss = 0;
        ThrottledTask.pitchAccelHit = 1;
        ThrottledTask.pitchAccelMiss = 0;
        ThrottledTask.yawAccelHit = 1;
        ThrottledTask.yawAccelMiss = 0;
        ThrottledTask.pitchSpeedLabelIndex = 2;
        ThrottledTask.yawSpeedLabelIndex = 3;
        ThrottledTask.yawAccelLabelIndex = 4;
        ThrottledTask.pitchAccelLabelIndex = 5;
        ThrottledTask.thresholdDouble = 0.125;
        ThrottledTask.stringCount = 6;
        ThrottledTask.nameSlot = 0;
        ThrottledTask.nameKey = Integer.rotateRight(-1643703857, 12);
        ThrottledTask.titleSlot = 1;
        ThrottledTask.titleKey = Integer.reverse(389894596);
        ThrottledTask.pitchSpeedLabelSlot = 2;
        ThrottledTask.pitchSpeedLabelKey = Integer.reverse(-193482845);
        ThrottledTask.yawSpeedLabelSlot = 3;
        ThrottledTask.yawSpeedLabelKey = Integer.rotateRight(640309946, 10);
        ThrottledTask.yawAccelLabelSlot = 4;
        ThrottledTask.yawAccelLabelKey = Integer.reverse(2036333340);
        ThrottledTask.pitchAccelLabelSlot = 5;
        ThrottledTask.pitchAccelLabelKey = Integer.reverse(-929797780);
        // initStrings is called last because it reads stringCount and every slot and key assigned
        // above.
        initStrings();
    }
}
