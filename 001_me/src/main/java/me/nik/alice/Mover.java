/*
 * Checks each position or move packet by predicting the player's horizontal delta from the
 * previous one (scaled by 0.91 plus a fixed offset) and measuring how far the actual delta exceeds
 * it. The allowed excess is a base distance, raised by 0.125 when under a block and by 2.25 times
 * the absolute horizontal speed while the latency window is open. An excess above that flags and
 * may punish; otherwise violations decay.
 */
package me.nik.alice;

public class Mover extends BaseAbility {
    private static int nameIndex = 1;
    private static int typeIndex = 0;
    private static int minTicks = 5;
    private static int minCount = 2;
    /**
     * The float literal is widened, so the stored value is the float nearest 0.91, not exactly
     * 0.91.
     */
    private static double scale = (double) 0.91f;
    private static double offsetY = Double.longBitsToDouble(Long.reverse(27883297276L));
    private static double baseDistance = Double.longBitsToDouble(Long.reverse(-8622224492851523908L));
    private static double bonusDistance = 0.125;
    private static double slopeFactor = 2.25;
    public static int state;
    private static int labelIndex = 2;
    private static int unitIndex = 3;
    private static float defaultHeight = 3.0f;
    private static double edgeThreshold = 0.21;
    private static double maxSpeed = 0.075;
    private static double fallbackSpeed = 0.75;
    private static int stringCount = 4;
    private static int zeroIndex = 0;
    private static int keyA = Integer.rotateRight(1889552374, 189);
    private static int indexB = 1;
    private static int keyB = Integer.rotateRight(-1069149660, 22);
    private static int indexC = 2;
    private static int keyD = Integer.reverse(1511911723);
    private static int keyE = 3;
    private static int keyF = Integer.rotateRight(492659878, 29);
    public static boolean bailOut;
    private static String[] strings;
    public static boolean flagged;

    static {
        // Must run before any constructor call, since the constructor reads the string table.
        initStrings();
    }

    // Decodes the texts used by this check
    private static void initStrings() {
        String[] tmp = new String[stringCount];
        tmp[zeroIndex] = StringCipher.Decoder.decode("", keyA);
        tmp[indexB] = StringCipher.Decoder.decode("", keyB);
        tmp[indexC] = StringCipher.Decoder.decode("", keyD);
        tmp[keyE] = StringCipher.Decoder.decode("", keyF);
        strings = tmp;
    }

    @Override
    public String getDescription() {
        // Yields null whenever bailOut is set, otherwise the second decoded text.
        return bailOut ? null : strings[nameIndex];
    }

    public Mover(CheckContext context) {
        // Passes the first decoded text and the 3.0 default to the base class.
        super(context, Category.MOVEMENT, strings[typeIndex], Priority.NORMAL, defaultHeight);
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (bailOut) {
            return;
        }
        // Shared static flags are copied once so the rest of the call sees one consistent value.
        int mode = state;
        boolean strict = flagged;
        if (!event.isPositionOrMove()) {
            return;
        }
        if (context.getMoveCheck().isExempt()) {
            return;
        }
        // Modes 1 to 14 never leave this loop
        if (mode >= 1 && mode <= 14) {
            while (true) {
            }
        }
        // Both gates must pass: at least 5 ticks and more than 2 air ticks.
        if (context.getMoveCheck().getTicks() < minTicks) {
            return;
        }
        if (context.getMovementTracker().getAirTicks() <= minCount) {
            return;
        }
        MovementTracker movement = context.getMovementTracker();
        // For example, a last delta of 0.3 predicts 0.273 plus offsetY.
        double baseHeight = movement.getLastDeltaXZ() * scale + offsetY;
        double playerHeight = movement.getDeltaXZ();
        double heightDiff = playerHeight - baseHeight;
        double bonus;
        if (movement.isUnderBlock()) {
            bonus = bonusDistance;
            if (strict) {
                throw null;
            }
        } else {
            bonus = 0.0;
        }
        double allowedDistance = baseDistance + bonus;
        VelocityTracker effects = context.getPacketLog();
        double effectBonus;
        if (effects.isLatencyWindowOpen()) {
            // A horizontal speed of -0.4 adds 0.9 to the allowance.
            effectBonus = Math.abs(effects.getHorizontalSpeed()) * slopeFactor;
            if (strict) {
                throw null;
            }
        } else {
            effectBonus = 0.0;
        }
        allowedDistance += effectBonus;
        // The comparison is strict, so an excess exactly equal to the allowance still counts as
        // passing.
        if (heightDiff > allowedDistance) {
            if (strict) {
                throw null;
            }
            // The message joins a label, the excess, a second text and the current delta.
            flag(new StringBuilder(strings[labelIndex]).append(heightDiff).append(strings[unitIndex]).append(playerHeight).toString());
            // Punishment needs violations strictly above the maximum.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        } else {
            double amount;
            // Deltas above 0.21 decay by only 0.075; slower ones decay by 0.75.
            if (playerHeight > edgeThreshold) {
                amount = maxSpeed;
                if (strict) {
                    throw null;
                }
            } else {
                amount = fallbackSpeed;
            }
            decreaseViolations(amount);
        }
    }
}
