/*
 * Flags horizontal movement when the tick-to-tick change in XZ speed exceeds an allowance built
 * from speed effect level, walk speed and air time, but only when the movement tracker's ratio
 * repeats almost exactly between such over-limit packets. Each packet passes through tick, which
 * builds the allowance, compares it, then grows the buffer and flags once it passes getMaxBuffer,
 * or shrinks it. Thresholds and the string table are static and are filled by the static blocks in
 * textual order, so strings is populated before any instance is constructed. The disabled switch
 * makes tick do nothing and getDescription return null.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.fastmath.FastMath;

public class SpeedCheck10 extends Check {

    /**
     * Ratio seen at the previous over-limit packet; it is updated only when distance exceeds
     * expected, so ordinary packets leave the comparison untouched.
     */
    private double lastPosition;
    public static boolean disabled;
    public static int phase;

    public SpeedCheck10(CheckContext context) {
        // strings[0] is filled by initStrings at class load, because nameIndex and zeroIndex are
        // both 0.
        super(context, Category.SPEED, strings[nameIndex], Priority.MOVEMENT, 1.0F);
    }

    @Override
    public String getDescription() {
        if (disabled) return null;
        return strings[mainIndex];
    }

    @Override
    public void tick(PacketFilter packet) {
        if (disabled) return;
        // Skips lagging players, an open latency window, fewer than 10 ticks existed and an offset
        // below 20.
        if (packet.isPositionOrMove()
                && !context.getListener().isLagging()
                && !context.getPacketLog().isLatencyWindowOpen()
                && context.getListener().getTicksExisted() >= minTicks
                && context.getMovementTracker().getOffset() >= minFoodLevel) {

            final MovementTracker movement = context.getMovementTracker();

            // This is the change in horizontal speed, not the speed itself, so slowing down gives
            // a negative value that never exceeds expected.
            double distance = movement.getDeltaXZ()
                    - movement.getLastDeltaXZ();

            final BlockRateTracker potionTracker = movement.getState();

            // Raise the allowed distance for speed effects, a higher walk speed and recent air time
            final int speedAmplifier = potionTracker.getSpeedAmplifier(timeWindow);
            // Example: Speed II, walk speed 0.2 and 5 air ticks give 0.3 + 2 * 0.072 + 0.25 =
            // 0.694.
            double expected = extraSpeed;
            if (speedAmplifier > 0) {
                expected += speedAmplifier * speedStep;
            }

            final float walk = FastMath.max(baseSpeed, context.getPlayer()
                    .getWalkSpeed()) - minWalkSpeed;
            if (walk > 0) {
                expected += FastMath.max(defaultWalkSpeed, context.getPlayer().getWalkSpeed()) - sprintSpeed;
            }

            if (movement.getAirTicks() < airTicksLimit) {
                expected += airBonus;
            }

            // The negated comparison also sends a NaN distance into this branch.
            if (!(distance <= expected)) {
                double diff = movement.getRatio();

                double lastPos = lastPosition;
                lastPosition = diff;

                // Nearly the same value as last time while moving too far
                double dif = Math.abs(diff - lastPos);
                // Ratios within 1e-5 of the stored one count as a repeat.
                if (dif < moveEpsilon) {

                    debug(strings[prefixIndex]
                            + dif + strings[distanceIndex] + distance);

                    if (increaseBuffer() > getMaxBuffer()) {
                        flag();
                    }
                } else {
                    // Each over-limit packet whose ratio changed removes 0.075 from the buffer.
                    decreaseBuffer(resetDistance);
                }
            }
        }
    }

    private static int nameIndex = 0;
    private static int mainIndex;
    private static int prefixIndex;
    private static int distanceIndex;
    private static int zeroIndex;
    private static int descriptionSlot;
    private static int prefixSlot;
    private static int separatorSlot;
    private static int nameKey;
    private static int titleIndex;
    private static int violationIndex;
    private static int hintIndex;
    private static int tableSize;
    private static int minTicks;
    private static long timeWindow;
    private static int minFoodLevel;
    private static double extraSpeed;
    private static double speedStep;
    private static float baseSpeed;
    private static float minWalkSpeed;
    private static float defaultWalkSpeed;
    private static float sprintSpeed;
    private static int airTicksLimit;
    private static double airBonus;
    private static double moveEpsilon;
    private static double resetDistance;
    private static String[] strings;

    private static void initStrings() {
        if (disabled) return;

        // Slots 1 to 3 are the same indices as mainIndex, prefixIndex and distanceIndex, which
        // getDescription and debug read.
        strings = new String[tableSize];
        strings[zeroIndex] = MicrometerMetricsTracker$h5.UL("", nameKey);
        strings[descriptionSlot] = MicrometerMetricsTracker$h5.UL("", titleIndex);
        strings[prefixSlot] = MicrometerMetricsTracker$h5.UL("", violationIndex);
        strings[separatorSlot] = MicrometerMetricsTracker$h5.UL("", hintIndex);
    }

    static {
        mainIndex = 1;
        minTicks = 10;
        minFoodLevel = 20;
        timeWindow = 1500L;
        extraSpeed = 0.3;
        speedStep = 0.072;
        baseSpeed = 0.2F;
        minWalkSpeed = 0.2F;
        defaultWalkSpeed = 0.2F;
        sprintSpeed = 0.2F;
        airTicksLimit = 20;
        airBonus = 0.25;
        moveEpsilon = 1.0E-5;
        prefixIndex = 2;
        distanceIndex = 3;
        resetDistance = 0.075;

        // Number of decrypted strings
        tableSize = 4;

        zeroIndex = 0;
        descriptionSlot = 1;
        prefixSlot = 2;
        separatorSlot = 3;

        // Keys of the encrypted strings
        nameKey = -1062784909;
        titleIndex = 0xD10488DA;
        violationIndex = 0x45881C1B;
        hintIndex = 0xF331F37D;
    }

    static { initStrings(); }
}
