/*
 * Scores a player's movement packets against a limit built from several movement and velocity
 * readings, and flags the player when that limit is passed. Each position or move event first goes
 * through a chain of exemptions. It then builds the allowed score and compares two movement
 * readings against it. A violation raises the check's buffer and flags once the buffer tops its
 * maximum, while a clean event lowers the buffer. Text for the name, description and debug output
 * comes from a table filled once in the static initializer.
 */
package me.nik.alice;

public class Runner extends BaseAbility {
    private static float speed = Float.intBitsToFloat(Integer.reverse(258));
    private static String[] stringTable;
    private static int nameIndex = Integer.reverse(0);
    private static int nameStringIndex = Integer.reverse(Integer.MIN_VALUE);

    private static int minLevel = (20 >>> 1 | 20 << ~1 + 1) & ~0;
    private static int healthThreshold = 5242880 >>> 211 | 5242880 << ~211 + 1;
    private static int foodThreshold = Integer.reverse(637534208);
    private static int scoreAccumulator = Integer.reverse(1610612736);
    private static int distanceThreshold = 402653184 >>> 219 | 402653184 << ~219 + 1;
    private static long longMask = Long.reverse(1281274093986906112L);
    private static int scoreMultiplier = (5120 >>> 202 | 5120 << -202) & ~0;
    private static int staminaThreshold = (960 >>> 164 | 960 << -164) & ~0;
    private static double velocityScale = Double.longBitsToDouble(Long.reverse(215554L));
    private static int bonusOffset = Integer.reverse(1342177280);
    private static int alternateValue = 131072 >>> 241 | 131072 << -241;
    private static int defaultFlag = (0 >>> 70 | 0 << -70) & ~0;
    private static int altitudeLimit = 655360 >>> 209 | 655360 << ~209 + 1;
    private static int flagOn = (2 >>> 129 | 2 << -129) & ~0;
    private static int flagOff = (0 >>> 246 | 0 << -246) & ~0;
    private static int buildStringIndex = Integer.reverse(1073741824);
    private static int suffixStringIndex = Integer.reverse(-1073741824);
    private static int midStringIndex = 4096 >>> 234 | 4096 << -234;
    private static int tailStringIndex = 655360 >>> 17 | 655360 << -17;
    private static double defaultValue = Double.longBitsToDouble(Long.reverse(6456360425798342140L));

    private static int tableSize = -1073741824 >>> 221 | -1073741824 << -221;
    private static int nameSlot = (0 >>> 3 | 0 << -3) & ~0;
    private static int nameKey = (746034307 >>> 205 | 746034307 << -205) & ~0;
    private static int descriptionSlot = (33554432 >>> 249 | 33554432 << -249) & ~0;
    private static int descriptionKey = Integer.reverse(-1710004569);
    private static int prefixSlot = (2 >>> 96 | 2 << -96) & ~0;
    private static int prefixKey = Integer.reverse(1567482744);
    private static int suffixSlot = Integer.reverse(-1073741824);
    private static int suffixKey = (583308504 >>> 17 | 583308504 << -17) & ~0;
    private static int midSlot = (131072 >>> 111 | 131072 << -111) & ~0;
    private static int midKey = Integer.reverse(-1597509333);
    private static int tailSlot = Integer.reverse(-1610612736);
    private static int tailKey = -489521924 >>> 92 | -489521924 << -92;

    /**
     * When true, every guarded path returns at once: the handler stops, the table builder does
     * nothing and getDescription returns null.
     */
    public static boolean disabled;
    public static boolean enabledFlag;
    public static int stateCode;

    static {
        // Has to run before any instance is built, because the constructor reads the check name
        // from stringTable.
        initStringTable40();
    }

    public Runner(CheckContext context) {
        // Registers as a movement check, taking its display name from the table filled by the
        // static initializer.
        super(context, Category.MOVEMENT, stringTable[nameIndex], Priority.DEFAULT, speed);
        int state = stateCode;
        if (state >= 1 && state <= 3) {
            // never returns for these state codes
            while (true) {
            }
        }
    }

    private static boolean shouldSkip() {
        return disabled;
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (shouldSkip()) {
            return;
        }

        if (!event.isPositionOrMove()) {
            return;
        }

        if (shouldSkip() || context.getMoveCheck().isExempt()) {
            return;
        }

        if (shouldSkip() || context.getMovementTracker().getCount() < minLevel) {
            return;
        }

        // Skips the event when the timer allows attacking or the tracker's counter is still under
        // healthThreshold.
        if (shouldSkip() || context.getTimer().canAttack() || context.getMovementTracker().getCounter() < healthThreshold) {
            return;
        }

        if (shouldSkip() || context.getPacketLog().getVelocityTicks() < foodThreshold) {
            return;
        }

        if (shouldSkip() || context.getMovementTracker().getCell().isUnusual()) {
            return;
        }

        if (shouldSkip() || context.getMovementTracker().isPending()) {
            return;
        }

        MovementTracker movement = context.getMovementTracker();
        VelocityTracker body = context.getPacketLog();

        // Starts from a fixed base, and each reading below can only add to it, so the allowance
        // only ever grows.
        int score = scoreAccumulator;

        // Adds one point when there is horizontal movement or the depth reading is under
        // distanceThreshold.
        score += movement.getDeltaXZ() > 0 || movement.getDepth2() < distanceThreshold ? 1 : 0;
        if (shouldSkip()) {
            return;
        }

        int distanceScore;
        // A positive speed amplifier raises the allowance in proportion to its level; zero or
        // negative adds nothing.
        if ((distanceScore = movement.getState().getSpeedAmplifier(longMask)) > 0) {
            score += distanceScore * scoreMultiplier;
        }

        if (shouldSkip()) {
            return;
        }

        // Adds a flat 60 when the third index reading is under staminaThreshold.
        score += movement.getIndex3() < staminaThreshold ? 60 : 0;
        if (shouldSkip()) {
            return;
        }

        // The size of the vertical velocity, scaled and cut down to an int, so its sign plays no
        // part.
        int vel = (int) (Math.abs(body.getVelocityY()) * velocityScale);
        if (shouldSkip() || shouldSkip() || shouldSkip()) {
            return;
        }
        // Counts the velocity bonus only while the latency window is open.
        score += body.isLatencyWindowOpen() ? (vel + bonusOffset) : 0;
        if (shouldSkip()) {
            return;
        }

        int distance = movement.getMoveCount();
        if (shouldSkip() || shouldSkip() || shouldSkip()) {
            return;
        }

        int dist2 = movement.getIndex();
        if (shouldSkip() || shouldSkip() || shouldSkip()) {
            return;
        }

        int dist3 = movement.getFallSteps();
        if (shouldSkip() || shouldSkip() || shouldSkip()) {
            return;
        }

        double angle = movement.getRatio();
        if (shouldSkip() || shouldSkip() || shouldSkip()) {
            return;
        }

        int exceeded;
        // Passing the allowance with either reading is enough; for example, with score 61, dist2
        // 62 and dist3 0 the event counts as exceeded.
        if (dist2 > score || dist3 > score) {
            exceeded = alternateValue;
            if (enabledFlag) {
                throw null;
            }
        } else {
            exceeded = defaultFlag;
        }

        int violated;
        // Also needs the move count above altitudeLimit and a ratio that is not negative; a NaN
        // ratio fails the >= test, so it never violates.
        if (exceeded != 0 && distance > altitudeLimit && angle >= 0) {
            violated = flagOn;
            if (enabledFlag) {
                throw null;
            }
        } else {
            violated = flagOff;
        }

        if (violated != 0) {
            // Builds the debug line from the four values that decided the case, with labels from
            // the string table.
            debug(stringTable[buildStringIndex] + dist2 + stringTable[suffixStringIndex] + dist3
                    + stringTable[midStringIndex] + distance + stringTable[tailStringIndex] + angle);
            // Flags only when the raised buffer is greater than the maximum, so one violation
            // alone flags only if the buffer was already near it.
            if (increaseBuffer() > getMaxBuffer()) {
                flag();
            }
            return;
        }

        // Movement that passes lowers the buffer by a fixed amount, so violations spread far apart
        // don't build up to a flag.
        decreaseBuffer(defaultValue);
    }

    // decodes the check name, description and the parts of the debug message
    private static void initStringTable40() {
        if (shouldSkip()) {
            return;
        }

        // Each slot and key pair fills one entry, and the slots must stay below tableSize.
        String[] array = new String[tableSize];
        array[nameSlot] = StringDecoder.decode("", nameKey);
        array[descriptionSlot] = StringDecoder.decode("", descriptionKey);
        array[prefixSlot] = StringDecoder.decode("", prefixKey);
        array[suffixSlot] = StringDecoder.decode("", suffixKey);
        array[midSlot] = StringDecoder.decode("", midKey);
        array[tailSlot] = StringDecoder.decode("", tailKey);
        // Published only once every entry is filled, so readers never see the table half built.
        stringTable = array;
    }

    @Override
    public String getDescription() {
        if (shouldSkip()) {
            return null;
        }
        // Takes the description from the shared table rather than from a field of this instance.
        return stringTable[nameStringIndex];
    }
}
