/*
 * Runs a movement check: for each position or move packet that passes the exemption gates, it
 * flags the player when the absolute tracker ratio is positive, the move count exceeds speedLimit,
 * ground ticks exceed one and the tracker is active, and otherwise lowers violations. Its name,
 * description and flag message come from strings40, which the static block fills before any
 * instance exists, so the constructor and getDescription can index it directly.
 */
package me.nik.alice;

@CheckInfo
public class ScriptFeature extends BaseAbility {
    // When set, the check does nothing and has no label
    public static boolean disabled;
    // When set, a move that would be reported throws a NullPointerException instead
    public static boolean paused;
    // Small non-zero values send the constructor, the string setup and the check into endless loops
    public static int state;
    private static String[] strings40;
    private static int nameIndex = Integer.reverse(0);
    private static float defaultValue = Float.intBitsToFloat(Integer.reverse(514));
    private static int stringCount;
    private static int indexA;
    private static int seedB;
    private static int indexB;
    private static int decodeKeyA;
    private static int indexC;
    private static int decodeKeyC;
    private static int labelIndex = Integer.reverse(Integer.MIN_VALUE);
    /**
     * The pair of shifts rotates the value, since Java keeps only the low five bits of a shift
     * count: 211 becomes 19, so 4194304 (2^22) turns into 8, while the left shift by 13 pushes
     * every bit out.
     */
    private static int speedLimit = 4194304 >>> 211 | 4194304 << -211;
    private static int stateWhenFast;
    private static int stateDefault;
    private static int messageIndex;
    private static double thresholdValue;

    public ScriptFeature(CheckContext context) {
        // nameIndex is 0, so the check's name is the first decoded string.
        super(context, Category.GENERAL, strings40[nameIndex], Priority.NORMAL, defaultValue);
        int mode = state;
        if (mode >= 1 && mode <= 3) {
            // the scrambled dispatch for these values never leaves its loop
            while (true) {
            }
        }
    }

    private static void decryptStrings() {
        if (disabled) return;
        int mode = state;
        // stringCount works out to 3 and indexA, indexB and indexC to 0, 1 and 2, so each slot is
        // filled exactly once.
        String[] strings = new String[stringCount];
        strings[indexA] = StringDecoder.decode("\ud56a", seedB);
        strings[indexB] = StringDecoder.decode("\u4612\u07ce\u4634\u4511\u463a\u07d5\u4671\u4514\u463e\u07d4\u4671\u451b\u463c\u07d6\u463e\u4501\u4622\u07cf\u4633\u451e\u4634\u0786\u4636\u4500\u463e\u07d3\u463f\u4516\u4671\u07d5\u4625\u4513\u4625\u07d3\u4622",
                decodeKeyA);
        strings[indexC] = StringDecoder.decode("\u78a0\u3976\u7888\u7bb3\u7885\u3933\u78bd\u7bfd\u78c4", decodeKeyC);
        // The array is published only after all three slots are filled.
        strings40 = strings;
        if (mode >= 1 && mode <= 3) {
            // the scrambled dispatch for these values never leaves its loop
            while (true) {
            }
        }
    }

    @Override
    public String getDescription() {
        if (disabled) return null;
        if (disabled) return null;
        // labelIndex reverses to 1, the second decoded string.
        return strings40[labelIndex];
    }

    @Override
    public void handleChat(PacketFilter event) {
        double ratio;
        boolean hasMoreData;
        if (disabled) return;
        int mode = state;
        boolean paused = ScriptFeature.paused;
        // Each gate returns early, so skipped packets neither flag nor decay violations.
        if (!event.isPositionOrMove()) return;
        if (this.context.getMoveCheck().isExempt()) return;
        if (this.context.getMovementTracker().isPending()) return;
        if (this.context.getPacketLog().isLatencyWindowOpen()) return;
        if (this.context.getMovementTracker().getCell().getFallSteps()) return;
        MovementTracker playerState = this.context.getMovementTracker();
        // Only the magnitude counts, so a ratio of -0.2 is treated like 0.2.
        ratio = Math.abs(playerState.getRatio());
        if (mode >= 1 && mode <= 23) {
            // the scrambled dispatch for these values never leaves its loop
            while (true) {
            }
        }
        boolean inAir = playerState.getGroundTicks() > 1;
        hasMoreData = playerState.isActive();
        int effectiveState;
        // All four conditions must hold: with speedLimit 8, a move count of 9, ratio 0.2, two
        // ground ticks and an active tracker flags, while a move count of 8 does not.
        if (ratio > 0.0 && playerState.getMoveCount() > speedLimit && inAir && hasMoreData) {
            effectiveState = stateWhenFast;
            if (paused) {
                throw null;
            }
        } else {
            effectiveState = stateDefault;
        }
        if (effectiveState != 0) {
            // messageIndex is 2, so the third string gets the ratio appended, for example text
            // ending in 0.2.
            this.flag(strings40[messageIndex].concat(String.valueOf(ratio)));
            // Punishment needs violations strictly above the maximum, so reaching it exactly only
            // flags.
            if (this.getViolations() > this.getMaxViolations()) {
                this.punish();
            }
        } else {
            // A passing move lowers violations by thresholdValue rather than clearing them.
            this.decreaseViolations(thresholdValue);
        }
    }

    static {
        // This rotates to 1, while stateDefault is 0, so effectiveState is non-zero exactly when
        // the fast branch runs; the & ~0 binds to the left shift alone and changes nothing.
        stateWhenFast = 4194304 >>> 118 | 4194304 << -118 & ~0;
        stateDefault = Integer.reverse(0);
        messageIndex = Integer.reverse(1073741824);
        thresholdValue = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
        stringCount = 49152 >>> 78 | 49152 << ~78 + 1;
        indexA = Integer.reverse(0);
        seedB = -1881764479 >>> 135 | -1881764479 << ~135 + 1 & ~0;
        indexB = Integer.reverse(Integer.MIN_VALUE);
        decodeKeyA = -180751445 >>> 195 | -180751445 << ~195 + 1 & ~0;
        indexC = 32 >>> 132 | 32 << -132;
        decodeKeyC = 1611007100 >>> 107 | 1611007100 << -107;
        // Runs last so the count, indices and keys above are set before decryptStrings reads them;
        // the field initializers ran earlier, in textual order.
        ScriptFeature.decryptStrings();
    }
}
