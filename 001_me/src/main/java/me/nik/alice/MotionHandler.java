/*
 * Checks each position or move packet for an airborne player whose tracker ratio, after allowances
 * for velocity, jump amplifier and low count are subtracted, still reaches the tracked distance,
 * and feeds a violation buffer from the outcome. The static initializer fills a five-entry string
 * table once; getDescription and handleChat read the check name and the flag message parts from
 * it. handleChat either raises the buffer with a detail message, flagging when it passes the
 * maximum, or lowers it by a fixed step.
 */
package me.nik.alice;

public class MotionHandler extends BaseAbility {

    private static String[] strings8;
    private static int stringTableSize3 = 5;
    public static int state;
    public static boolean disabled;
    private static int unusedIndex1 = 0;
    public static boolean isSet;
    private static int nameIndex = 1;
    private static int zeroIndex = 0;
    private static int groundIndex = 1;
    private static int stepIndex = 2;
    private static int dropIndex = 3;
    private static int boostIndex = 4;
    /**
     * Number of tracked moves required before handleChat evaluates anything; with fewer than 10 it
     * returns early.
     */
    private static int minLevel = 10;
    private static int speedScale = 12;
    private static float blockScale = 0.11F;
    private static long blockKey = 2000L;
    private static int extraThreshold = 1;
    private static double heightPenalty = 0.5D;
    private static int defaultScale = 5;
    private static int minDepth = 10;
    private static int ceilingIndex = 0xB65106FB;
    private static int jumpIndex = 0x6E3FDEA6;
    private static int fallIndex = 0x84716CD7;
    private static int maxSpeedIndex = 0x69A7A46D;
    private static int prefixIndex = 2;
    private static int separatorIndex = 3;
    private static int velocityIndex = 4;
    private static double fallbackDistance = 0.05D;
    private static int airState = 1;
    private static int fallbackState = 0;
    private static int speedThreshold = 1;
    private static int gravityIndex = 0xEC5DA1C9;

    static {
        initStringTable();
    }

    public MotionHandler(CheckContext context) {
        super(
                context,
                Category.MOVEMENT,
                strings8[unusedIndex1],
                Priority.DEFAULT,
                1.0F);
        // States 1 to 3 never leave the constructor
        if (state >= 1 && state <= 3) {
            while (true) {
            }
        }
    }

    /**
     * Fills strings8 only when not disabled, so with disabled set the table stays null.
     */
    private static void initStringTable() {
        if (disabled) {
            return;
        }

        String[] table = new String[stringTableSize3];
        table[zeroIndex] = StringDecoder.decode("", gravityIndex);
        table[groundIndex] = StringDecoder.decode("", ceilingIndex);
        table[stepIndex] = StringDecoder.decode("", jumpIndex);
        table[dropIndex] = StringDecoder.decode("", fallIndex);
        table[boostIndex] = StringDecoder.decode("", maxSpeedIndex);
        strings8 = table;
    }

    @Override
    public String getDescription() {
        String name;
        if (!disabled) {
            name = strings8[nameIndex];
        } else {
            name = null;
        }

        return name;
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (disabled) {
            return;
        }

        int currentState = state;
        boolean failFast = isSet;

        // Each guard below returns before any buffer change, so skipped packets neither raise nor
        // decay the buffer.
        if (!event.isPositionOrMove()) {
            return;
        }

        if (context.getMoveCheck().isExempt()) {
            return;
        }

        if (context.getTimer().canAttack()) {
            return;
        }

        if (context.getEventLog().hasPlacedRecently()) {
            return;
        }

        if (context.getMovementTracker().getMoveCount() < minLevel) {
            return;
        }

        if (context.getMovementTracker().getCell().isUnusual()) {
            return;
        }

        MovementTracker tracker = context.getMovementTracker();
        VelocityTracker body = context.getPacketLog();
        boolean hasVelocity = body.isLatencyWindowOpen();

        // States 1 to 17 never return
        if (currentState >= 1 && currentState <= 17) {
            while (true) {
            }
        }

        double ratio = tracker.getRatio();
        double velocityOffset;
        if (hasVelocity) {
            double velocityY = body.getVelocityY();
            int scale;
            // A negative ratio uses scale 12, otherwise 5: with velocityY 0.4, ratio -0.2 gives an
            // offset of 4.8 and ratio 0.1 gives 2.0.
            if (ratio < 0.0D) {
                scale = speedScale;
            } else {
                scale = defaultScale;
            }

            // Math.abs keeps the offset non-negative, so velocity can only lower the adjusted
            // ratio.
            velocityOffset = Math.abs(velocityY * scale);
            if (failFast) {
                throw null;
            }
        } else {
            velocityOffset = 0.0D;
        }

        double adjusted = ratio - velocityOffset;
        BlockRateTracker blockTracker = tracker.getState();
        int recentBlocks = blockTracker.getJumpAmplifier(blockKey);
        if (recentBlocks > 0) {
            // The product is computed as a float and then widened: amplifier 3 subtracts 3 × 0.11
            // = 0.33.
            adjusted -= (double) (recentBlocks * blockScale);
        }

        // When the tracker count is below 10, a further 0.5 is subtracted.
        if (tracker.getCount() < minDepth) {
            adjusted -= heightPenalty;
        }

        double distance = tracker.getDistance();
        int airTicks = tracker.getAirTicks();
        int result;
        // All three must hold: airTicks above 1, streak above 1, and adjusted at least distance;
        // for example airTicks 3, streak 2, adjusted 0.6 and distance 0.5 give result 1.
        if (airTicks > speedThreshold && tracker.getStreak() > extraThreshold && adjusted >= distance) {
            result = airState;
            if (failFast) {
                throw null;
            }
        } else {
            result = fallbackState;
        }

        if (result != 0) {
            // Message order is table entry 2, adjusted, entry 3, distance, entry 4, then airTicks.
            StringBuilder info = (new StringBuilder(strings8[prefixIndex])).append(adjusted).append(strings8[separatorIndex]).append(distance).append(strings8[velocityIndex]).append(airTicks);
            this.increaseBuffer(info.toString());
            // Flags only when the buffer strictly exceeds the maximum, not when it equals it.
            if (this.getBuffer() > this.getMaxBuffer()) {
                this.flag();
            }
        } else {
            // Every evaluated packet that does not match decays the buffer by 0.05.
            this.decreaseBuffer(fallbackDistance);
        }
    }

}
