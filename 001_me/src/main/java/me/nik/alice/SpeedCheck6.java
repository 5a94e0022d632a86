/*
 * Flags moves where horizontal speed grew by more than an allowance while the tracked distance
 * stayed almost unchanged. The static initializer restores tuning constants from reversed bit
 * patterns, then builds a four-slot string table for the check name, description and flag message.
 * handleChat skips non-move packets, exempt players, an active tracker and early ticks. It then
 * builds the allowance and keeps lastDistance per instance to compare against the next move that
 * exceeds the allowance.
 */
package me.nik.alice;

public class SpeedCheck6 extends BaseAbility {
    public static int mode;
    public static boolean disabled;
    private static int nameIdx2 = Integer.reverse(0);
    private static long sampleWindow;
    private static int messageIndex;
    private static double speedAccumulator;
    private static double perLevelBonus;
    private static double bonusAddend;
    private static double threshold;
    private static int messageIdx;
    private static double resetDistance;
    private static int nameIndex;
    private static float baseWalkSpeed;
    private static float walkSpeedOffset;
    private static double bonusSpeed;
    private static int minOffsetTicks;
    private static int minAirTicks;
    private static int minCount;
    private static int minLevel;
    private static int arrayLength;
    private static int keyPartA;
    private static int keyPartB;
    private static int keyPartC;
    private static int keyPartD;
    private static String[] strings50;
    static {
        // Each constant is stored as a bit pattern undone by Long.reverse or Integer.reverse, and
        // the doubles and floats are rebuilt from those bits.
        sampleWindow = Long.reverse(4296434044511453184L);
        speedAccumulator = Double.longBitsToDouble(Long.reverse(-2204341095351268356L));
        perLevelBonus = Double.longBitsToDouble(Long.reverse(-2523156320271053316L));
        bonusAddend = Double.longBitsToDouble(Long.reverse(6456360425798343164L));
        threshold = Double.longBitsToDouble(Long.reverse(-8136096798065350788L));
        resetDistance = Double.longBitsToDouble(Long.reverse(-3689348814741910020L));
        baseWalkSpeed = Float.intBitsToFloat(Integer.reverse(-1288490372));
        bonusSpeed = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
        nameIndex = 1073741824 >>> 30 | 1073741824 << ~30 + 1;
        minLevel = Integer.reverse(335544320);
        minCount = Integer.reverse(671088640);
        minOffsetTicks = Integer.reverse(671088640);
        walkSpeedOffset = Float.intBitsToFloat((859000723 >>> 46 | 859000723 << -46) & ~0);
        minAirTicks = 20971520 >>> 148 | 20971520 << ~148 + 1;
        arrayLength = Integer.reverse(536870912);
        messageIdx = Integer.reverse(-1073741824);
        messageIndex = 1048576 >>> 51 | 1048576 << ~51 + 1;
        keyPartA = Integer.reverse(-124104103);
        keyPartB = Integer.reverse(1426189029);
        keyPartC = 1212132781 >>> 157 | 1212132781 << ~157 + 1;
        keyPartD = Integer.reverse(-1029222548);
        // This runs last because loadStrings reads arrayLength and the four key fields.
        loadStrings();
    }
    /**
     * Holds the distance of the last move that reached the distance comparison. It starts at 0, so
     * the first comparison measures the full distance.
     */
    private double lastDistance = 0.0;

    public SpeedCheck6(final CheckContext ctx) {
        super(ctx, Category.SPEED, strings50[nameIdx2], Priority.MOVEMENT, 1.0F);
        switch(mode) {
            case 1:
            case 2:
            case 3:
                // these modes never leave the constructor
                while (true) {
                }
            default:
        }
    }

    private static void loadStrings() {
        if (disabled) {
            return;
        }
        // Slots 0 to 3 are written at fixed indices, so arrayLength must be at least 4 or these
        // stores throw.
        strings50 = new String[arrayLength];
        strings50[0] = StringDecoder.decode("", keyPartA);
        strings50[1] = StringDecoder.decode("", keyPartB);
        strings50[2] = StringDecoder.decode("", keyPartC);
        strings50[3] = StringDecoder.decode("", keyPartD);
    }

    @Override
    public String getDescription() {
        if (disabled) {
            return null;
        }
        return strings50[nameIndex];
    }

    @Override
    public void handleChat(final PacketFilter e) {
        if (disabled) {
            return;
        }
        if (!e.isPositionOrMove()) {
            return;
        }
        // Each early return below skips the move without touching lastDistance or the violation
        // count.
        if (context.getMoveCheck().isExempt()) {
            return;
        }
        if (context.getMovementTracker().isActive()) {
            return;
        }
        if (context.getMoveCheck().getTicks() < minLevel) {
            return;
        }
        if (context.getMovementTracker().getVelocityTicks() < minCount) {
            return;
        }
        final MovementTracker movement = context.getMovementTracker();

        final double predictedHorizontal = movement.getDeltaXZ();
        final double predictedHorizontal1 = movement.getLastDeltaXZ();

        // Positive when horizontal speed grew since the previous move, negative when it dropped.
        final double allowed = predictedHorizontal - predictedHorizontal1;

        final int speedLevel = movement.getState().getSpeedAmplifier(sampleWindow);
        // The allowance starts from speedAccumulator and adds perLevelBonus per speed level,
        // bonusAddend for a low offset, the walk speed above walkSpeedOffset, and bonusSpeed for
        // few air ticks. For example, speed level 2 adds 2 × perLevelBonus.
        double allowedAtSolution = speedAccumulator;
        if (speedLevel > 0) {
            allowedAtSolution += (double)speedLevel * perLevelBonus;
        }

        if (movement.getOffset() < minOffsetTicks) {
            allowedAtSolution += bonusAddend;
        }

        // Math.max keeps this term at no less than baseWalkSpeed minus walkSpeedOffset when the
        // player's walk speed is lower.
        allowedAtSolution += Math.max(baseWalkSpeed, context.getPlayer().getWalkSpeed()) - walkSpeedOffset;
        if (movement.getAirTicks() < minAirTicks) {
            allowedAtSolution += bonusSpeed;
        }

        // Moves within the allowance return before lastDistance is updated, so the next comparison
        // uses the last move that exceeded it.
        if (allowed <= allowedAtSolution) {
            return;
        }

        final double distance = movement.getDistance();
        final double previous = lastDistance;
        lastDistance = distance;
        // For example, distances of 3.0 and then 3.0 give a change of 0, which flags whenever
        // threshold is above 0.
        final double change = Math.abs(distance - previous);
        // flags when the tracked distance barely changed since the last move
        if (change < threshold) {
            flag(strings50[messageIndex] + change + strings50[messageIdx] + allowed);
            // punish runs only when this flag pushes violations past the maximum.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        } else {
            // A large enough change lowers the violation count by resetDistance instead of
            // flagging.
            decreaseViolations(resetDistance);
        }
    }
}
