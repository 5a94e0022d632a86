/*
 * Checks falling movement on each position or move packet. It skips a list of exempt states, then
 * compares the size of a negative vertical ratio with the tracker's speed and move count. A
 * matching packet grows a buffer and flags the player once the buffer passes its maximum; any
 * other packet shrinks it. A static initializer sets the numeric fields first and then fills the
 * string table used for the check's name, description and debug text.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class MovementCheck10 extends Check {

    /**
     * Runs only after the static block has built the string table, since class initialization
     * completes before any constructor, so the name lookup reads a filled array.
     */
    public MovementCheck10(CheckContext playerContext) {
        super(playerContext, Category.category, strings[nameIndex], Priority.BlinkAnimation, 2.0F);
    }

    @Override
    public void tick(PacketFilter dataPacket) {

        // Only evaluate on position or movement packets
        if (dataPacket.isPositionOrMove()) {

            // ==== Exemption Guards ====
            if (context.getMoveCheck().isExempt()) return;

            // Positions below minY, and cells the tracker reports as liquid, end evaluation before
            // any buffer change.
            if (context.getPlayer().getLocation().getY() < minY
                    || context.getMovementTracker().getCell().isLiquid()) return;

            if (context.getMovementTracker().getCell().getFallSteps()) return;
            if (context.getMovementTracker().isActive()) return;

            // The move check's tick count must reach minFoodLevel first, so early ticks are never
            // judged.
            if (context.getMoveCheck().getTicks() < minFoodLevel) return;
            if (context.getMovementTracker().getState().getJumpAmplifier(tickThreshold) > 0) return;

            // ==== Detection Logic ====

            MovementTracker movementData = context.getMovementTracker();

            // Only downward movement with a non-zero threshold is evaluated
            if (movementData.getRatio() >= 0.0) return;
            // A zero speed ends evaluation here, before it can be compared with the vertical
            // value.
            if (movementData.getSpeed() == 0.0) return;

            double vertical = Math.abs(
                movementData.getRatio()
            );

            float maxDownward = movementData.getSpeed();

            // How far the vertical speed exceeds the threshold
            double gravityDiff = vertical - maxDownward;

            boolean shouldFlag;

            // Example: ratio -1.2 and speed 0.8 give vertical 1.2 and gravityDiff 0.4, so the
            // altFlag branch is taken once the move count exceeds maxLevel.
            int fallTicks = movementData.getMoveCount();

            if (fallTicks > maxLevel
                    && gravityDiff >= 0.0
                    && vertical >= 1.0) {
                // Which branch leads to a flag depends only on whether these two static values are
                // non-zero.
                shouldFlag = altFlag != 0;
            } else {
                shouldFlag = defaultFlag != 0;
            }

            if (shouldFlag) {

                // Debug text joins the speed limit and the measured vertical value between two
                // stored strings.
                debug(strings[prefixIndex] + maxDownward + strings[separatorIndex] + vertical);

                // Flag once the buffer exceeds its limit
                if (increaseBuffer() > getMaxBuffer()) {
                    // The flag fires only when the value returned by increaseBuffer is strictly
                    // greater than getMaxBuffer().
                    flag();
                }

            } else {

                // Packets that do not match lower the buffer by fallbackDistance, so matches must
                // be dense enough to reach the limit.
                decreaseBuffer(fallbackDistance);
            }
        }
    }

    @Override
    public String getDescription() {
        return strings[descriptionIndex];
    }

    // Metadata
    private static int slotB;
    private static int intKeyA;
    private static int separatorIndex;
    private static int thirdIndex;

    // Check metadata
    private static int nameIndex;
    private static int descriptionIndex;
    private static int defaultFlag;
    private static int altFlag;
    private static int prefixIndex;
    private static int arrayLength;
    private static int zeroIndex;
    private static int maxLevel;
    private static int minFoodLevel;
    private static int keyD;
    private static int indexA;
    private static int stringIndexC;
    private static int keyC;
    private static double fallbackDistance;
    private static double minY;
    private static long tickThreshold;

    // Obfuscated strings loaded at runtime
    private static String[] strings;

    // Initialization block
    static {
        nameIndex = Integer.reverse(0);
        descriptionIndex = 4194304 >>> 150 | 4194304 << -150;
        defaultFlag = (0 >>> 2 | 0 << ~2 + 1) & ~0;
        altFlag = 2097152 >>> 53 | 2097152 << -53;
        prefixIndex = (8388608 >>> 246 | 8388608 << -246) & ~0;
        separatorIndex = (805306368 >>> 92 | 805306368 << -92) & ~0;
        fallbackDistance = Double.longBitsToDouble(Long.reverse(1020L));
        minY = Double.longBitsToDouble(Long.reverse(2050L));
        minFoodLevel = Integer.reverse(335544320);
        tickThreshold = Long.reverse(855683929200394240L);
        maxLevel = 768 >>> 7 | 768 << -7;
        arrayLength = (524288 >>> 241 | 524288 << -241) & ~0;
        zeroIndex = Integer.reverse(0);
        keyD = Integer.reverse(-695372744);
        indexA = Integer.reverse(Integer.MIN_VALUE);
        intKeyA = Integer.reverse(1347416649);
        stringIndexC = 64 >>> 37 | 64 << -37;
        keyC = Integer.reverse(810810755);
        thirdIndex = (-2147483647 >>> 95 | -2147483647 << ~95 + 1) & ~0;
        slotB = Integer.reverse(-2052686649);

        // Must stay last, because initStrings reads arrayLength and the index and key fields
        // assigned above.
        initStrings();
    }

    // Loads obfuscated string array
    private static void initStrings() {

        final String[] strings = new String[arrayLength];

        strings[zeroIndex] = MicrometerMetricsTracker$h5.UL("", keyD);
        strings[indexA]     = MicrometerMetricsTracker$h5.UL("", intKeyA);
        strings[stringIndexC] = MicrometerMetricsTracker$h5.UL("", keyC);
        strings[thirdIndex]   = MicrometerMetricsTracker$h5.UL("", slotB);

        // The static field is set only after all four slots are assigned.
        MovementCheck10.strings = strings;
    }
}
