/*
 * Checks each position or move update against three pairs of tracked movement values, where each
 * expected value is a stored tracker value times its own scale, and flags when a gap beyond an
 * allowance passes its limit. The static initializer fills every index, scale and limit once, then
 * calls initStrings to build the text table that the constructor, handleChat and getDescription
 * read. handleChat returns early on non-movement events, bypassed players, too few moves, too
 * little depth, lag or too few jumps; otherwise it either flags and may punish, or lowers
 * violations.
 */
package me.nik.alice;

@CheckInfo
public class MovementCheck9 extends BaseAbility {

    /**
     * Shared static switches read by the constructor, handleChat, getDescription and initStrings;
     * at their defaults every guard lets execution pass.
     */
    public static int phase = 0;
    public static boolean disabled = false;
    public static boolean debugMode = false;

    public MovementCheck9(CheckContext context) {
        // The name comes from the static text table, which the static initializer fills before any
        // instance can be built.
        super(context, Category.MOVEMENT, strings[idxName], Priority.NORMAL, priority);
        // Opaque phase guard: phases 1 to 3 never leave the loop
        switch (phase) {
            case 1:
            case 2:
            case 3:
                while (true) {
                }
        }
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (disabled) return;
        // The switches are copied once so the rest of the method works from one snapshot of them.
        int currentPhase = phase;
        boolean debug = debugMode;

        // Only movement updates that are not bypassed get checked
        if (!event.isPositionOrMove()
                || context.getBypassChecker().isPathBlocked()) {
            return;
        }

        // ---- Data acquisition ----
        MovementTracker tracker = context.getMovementTracker();

        // Each early return skips both flagging and decay, so an ignored event leaves the
        // violation count unchanged.
        if (tracker.getMoveCount() < minTicks) return;
        if (tracker.getDepth2() < minAltitude) return;
        if (context.getListener().isLagging(actionId)) return;

        // Opaque phase guard: phases 1 to 53 never leave the loop
        if (currentPhase > 0 && currentPhase <= 53) {
            while (true) {
            }
        }

        // ---- Velocity validation check ----
        if (tracker.getJumps() < minHeight) return;

        double lastSpeed = tracker.getLastSpeed();
        double ratio = tracker.getRatio();
        double durationWeight = tracker.getLength();
        double lastClock = tracker.getDistance2();
        // Each expected value pairs with one current reading: lastSpeed with the scaled
        // getDistance2, ratio with the scaled getDistance, and the length with the scaled
        // getOffset2.
        double lastCurrentClock = lastClock * xScale;
        double lastCertainClock = tracker.getDistance();
        double lastCertainCurrentClock = lastCertainClock * yScale;
        double lastSureClock = tracker.getOffset2();
        double lastSureCurrentClock = lastSureClock * zScale;
        // jump is one allowance subtracted from all three gaps; with no amplifier and no
        // enchantment it stays zero and the raw gaps are compared.
        double jump = 0;
        int fastTicks = tracker.getState().getJumpAmplifier(cacheKey);
        if (fastTicks > 0) {
            // The allowance grows linearly, so an amplifier of 2 adds twice stepSize.
            jump += stepSize * fastTicks;
        }
        // Extra tolerance from the player's enchantment level
        int depthStrider = EnchantUtil.getDepthStriderLevel(context.getPlayer());
        if (depthStrider > 0) {
            jump += boostScale * depthStrider;
        }
        // Example: lastSpeed 0.5, scaled expectation 0.3 and allowance 0.1 give |0.5 - 0.3| - 0.1
        // = 0.1; a negative gap means the allowance covers the whole difference.
        double shortTickDeltaXZ = Math.abs(lastSpeed - lastCurrentClock) - jump;
        double shortTickDeltaY = Math.abs(ratio - lastCertainCurrentClock) - jump;
        double shortTickDeltaW = Math.abs(durationWeight - lastSureCurrentClock) - jump;

        // ---- Violation detection and reporting ----
        int result;
        // One of four conditions is enough: the first gap over xThreshold, the second over
        // yThreshold while ratio is positive, the second exactly zero while the player has
        // vertical motion, or the third over speedLimit.
        if (shortTickDeltaXZ > xThreshold
                || (shortTickDeltaY > yThreshold && ratio > 0.0)
                || (context.getState().has(PlayerAttribute.VERTICAL_MOTION) && shortTickDeltaY == 0.0)
                || shortTickDeltaW > speedLimit) {
            // Only a nonzero result leads to flagging below; the two branches choose between
            // fallbackIndex and flagIndexA.
            result = fallbackIndex;
            if (debug) {
                throw null;
            }
        } else {
            result = flagIndexA;
        }

        if (result != 0) {
            // The message lists the three gaps in order, joined by prefix and separator texts from
            // the static table.
            flag(new StringBuilder(strings[idxPrefix]).append(shortTickDeltaXZ).append(strings[idxSep2])
                    .append(shortTickDeltaY).append(strings[idxSep3])
                    .append(shortTickDeltaW).toString());
            // Punishment needs the count after flagging to be strictly above the maximum, so
            // merely reaching the maximum does not punish.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        } else {
            // A clean update lowers the violation count by the static fallback amount.
            decreaseViolations(fallback);
        }
    }

    @Override
    public String getDescription() {
        // While disabled, callers get null instead of the table entry.
        if (disabled) {
            return null;
        }
        return strings[idxDesc];
    }

    private static void initStrings() {
        if (disabled) return;
        int k = phase;
        // Opaque phase guard: phases 1 to 3 never leave the loop
        switch (k) {
            case 1:
            case 2:
            case 3:
                while (true) {
                }
        }
        // The table is filled in a local array and assigned only at the end, so strings is never
        // seen half built by this method.
        String[] values = new String[arraySize];
        values[idxZeroB] = StringDecoder.decode("", idxFirst);
        values[idxZero] = StringDecoder.decode("", idxKey2);
        values[idxClose] = StringDecoder.decode("", idxFour);
        values[idxTwo] = StringDecoder.decode("", idxLabel);
        values[idxSeventh] = StringDecoder.decode("", idxTail);
        strings = values;
    }

    private static float priority;
    private static int idxName = 0 >>> 47 | 0 << ~47 + 1;
    private static int idxDesc;
    private static int minTicks;
    private static int minAltitude;
    private static int actionId;
    private static int minHeight;

    private static double xScale;
    private static double yScale;
    private static double zScale;
    private static long cacheKey;
    private static double stepSize;
    private static double boostScale;
    private static double xThreshold;
    private static double yThreshold;
    private static double speedLimit;

    private static int fallbackIndex;
    private static int flagIndexA;
    private static int idxPrefix;
    private static int idxSep2;
    private static int idxSep3;
    private static double fallback;
    private static int arraySize;
    private static int idxZeroB;
    private static int idxFirst;
    private static int idxZero;
    private static int idxKey2;
    private static int idxClose;
    private static int idxFour;
    private static int idxTwo;
    private static int idxLabel;
    private static int idxSeventh;
    private static int idxTail;

    private static String[] strings;

    static {
        // Each constant is derived from a literal by bit reversal or rotation at class load;
        // changing a literal changes the limit or index that handleChat or initStrings uses.
        priority = Float.intBitsToFloat(Integer.reverse(1794));

        idxDesc = 536870912 >>> 157 | 536870912 << ~157 + 1;
        minTicks = (163840 >>> 79 | 163840 << -79) & ~0;
        minAltitude = Integer.reverse(-1610612736);
        actionId = (768 >>> 8 | 768 << ~8 + 1) & ~0;
        minHeight = (393216 >>> 49 | 393216 << -49) & ~0;

        xScale = Double.longBitsToDouble(Long.reverse(24051816444L));
        yScale = Double.longBitsToDouble(Long.reverse(24051816444L));
        zScale = Double.longBitsToDouble(Long.reverse(24051816444L));
        cacheKey = Long.reverse(855683929200394240L);
        stepSize = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
        boostScale = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
        xThreshold = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
        yThreshold = Double.longBitsToDouble(Long.reverse(2123625171412418044L));
        speedLimit = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
        fallbackIndex = Integer.reverse(Integer.MIN_VALUE);
        flagIndexA = Integer.reverse(0);

        idxPrefix = (33554432 >>> 216 | 33554432 << ~216 + 1) & ~0;
        idxSep2 = 201326592 >>> 250 | 201326592 << ~250 + 1;
        idxSep3 = 512 >>> 135 | 512 << -135;
        fallback = Double.longBitsToDouble(Long.reverse(-3689348814741910020L));
        arraySize = (1342177280 >>> 124 | 1342177280 << -124) & ~0;

        idxZeroB = 0 >>> 33 | 0 << -33;
        idxFirst = Integer.reverse(620477981);
        idxZero = Integer.reverse(Integer.MIN_VALUE);
        idxKey2 = Integer.reverse(558037999);
        idxClose = Integer.reverse(1073741824);
        idxFour = Integer.reverse(1302476253);
        idxTwo = Integer.reverse(-1073741824);
        idxLabel = (-270612302 >>> 142 | -270612302 << -142) & ~0;
        idxSeventh = Integer.reverse(536870912);
        idxTail = Integer.reverse(-1475623417);

        // initStrings runs last because it reads index fields set above; called earlier, those
        // fields would still hold their default of zero.
        initStrings();
    }
}
