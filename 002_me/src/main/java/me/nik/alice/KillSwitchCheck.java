/*
 * Flags a player when, on position-and-look packets past a tick threshold, the yaw delta exceeds a
 * float threshold and dividing it by the tracker's offset leaves it unchanged. The static block
 * first fills the index, key and threshold fields and then calls initStrings, which builds the
 * string table that the constructor, getDescription and tick read by index. killSwitch
 * short-circuits tick, getDescription and initStrings.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class KillSwitchCheck extends Check {

    private static int stringTableSize;

    public static boolean killSwitch = false;

    private static int firstKey;

    private static int thirdKey;

    private static int fourthIndex;

    private static int minTickThreshold;

    private static int nameIndex;

    private static int checkIndex;

    private static int firstIndex;

    public static int mode = 0;

    private static int messageIndex;

    private static float ratioThreshold;

    private static int secondIndex;

    public KillSwitchCheck(CheckContext uc) {
        super(uc, Category.MISC, stringTable[nameIndex], Priority.MISC);
    }

    private static String[] stringTable;

    private static int secondKey;

    private static int labelIndex = Integer.reverse(0);

    @Override
    public String getDescription() {
        if (killSwitch) return null;
        return stringTable[labelIndex];
    }

    @Override
    public void tick(PacketFilter pf) {
        if (killSwitch) return;
        if (!pf.isPositionLook()) {
            return;
        }
        if (context.getMoveCheck().isExempt()) {
            return;
        }
        int tickCount = context.getRules().getCount();
        // minTickThreshold evaluates to 5 (set bits 31 and 29 reverse to bits 0 and 2), so a count
        // of 4 returns here and 5 goes on.
        if (tickCount < minTickThreshold) {
            return;
        }
        boolean hasItem = context.getState().hasFlag(checkIndex);
        if (hasItem) {
            return;
        }
        RotationTracker rotationTracker = context.getRules();
        double yaw = rotationTracker.getYawDelta();
        // With a yaw delta of 5.0, an offset of 1.0 gives a ratio of 5.0 and can flag, while an
        // offset of 2.0 gives 2.5 and cannot.
        double ratio = yaw / rotationTracker.getCheck().getOffset2();
        // Alerts when dividing the yaw delta by the width leaves it unchanged
        if (yaw > ratioThreshold) {
            if (yaw == ratio) {
                flag(stringTable[messageIndex] + ratio);
            }
        }
    }

    // Decodes the name, label and alert message strings
    private static void initStrings() {

        if (killSwitch) return;

        stringTable = new String[stringTableSize];

        stringTable[firstIndex] = MicrometerMetricsTracker$h5.UL("",
                firstKey);

        stringTable[secondIndex] = MicrometerMetricsTracker$h5.UL("",
                secondKey);

        stringTable[fourthIndex] = MicrometerMetricsTracker$h5.UL("",
                thirdKey);

    }

    static {
        // Each a >>> n | a << -n form rotates a right by n mod 32: 8192 is bit 13, so rotating it
        // by 13 gives 1.
        nameIndex = (8192 >>> 13 | 8192 << -13) & ~0;
        minTickThreshold = Integer.reverse(-1610612736);
        checkIndex = 1610612736 >>> 125 | 1610612736 << -125;
        ratioThreshold = Float.intBitsToFloat((8504 >>> 15 | 8504 << -15) & ~0);
        messageIndex = Integer.reverse(1073741824);
        stringTableSize = Integer.reverse(-1073741824);
        firstIndex = 0 >>> 7 | 0 << -7;
        secondIndex = 1048576 >>> 212 | 1048576 << ~212 + 1;
        fourthIndex = Integer.reverse(1073741824);
        labelIndex = Integer.reverse(0);
        firstKey = Integer.reverse(1263773817);
        secondKey = Integer.reverse(1429121719);
        thirdKey = Integer.reverse(-1761653028);
        // Runs last because initStrings sizes the table from stringTableSize and reads the keys;
        // called earlier, the size and indices would still be 0, and storing into slot 0 of an
        // empty array would throw.
        initStrings();
    }

}
