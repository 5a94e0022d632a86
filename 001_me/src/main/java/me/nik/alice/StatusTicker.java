/*
 * A movement check that runs on position and move packets and passes through a chain of early
 * returns that skip recent flight, vehicle and gliding, exemptions, teleports and low tracker
 * readings. It keeps a per-instance step counter across packets and compares the tracker's ratio
 * against a baseline derived from the jump amplifier. One condition only writes a debug message; a
 * second raises a violation and punishes once violations exceed the maximum. Packets that do not
 * raise a violation decay the violation level instead.
 */
package me.nik.alice;

public class StatusTicker extends BaseAbility {
    public static boolean debugEnabled;
    public static boolean disabled;
    public static int stateCode;

    /**
     * Persists across packets for this instance. It grows by stepIncrement on each qualifying
     * packet and is reset whenever the tracker's index or score is not positive.
     */
    private int stepCount;

    private static final int minBreathLevel;
    private static final int minPlayerLevel;
    private static final int minFoodLevel;
    private static final int minPrimaryLevel;
    private static final int minSecondaryLevel;
    private static final int minSaturation;
    private static final int minExperience;
    private static final int stepIncrement;
    private static final int resetStepValue;
    private static final long probeDistanceBits;
    private static final double scaleFactor;
    private static final int maxStepCount;
    private static final double distanceMargin;
    private static final int fallbackCode;
    private static final int zeroCode;
    private static final int distanceThreshold;
    private static final double reachThreshold;
    private static final int alternateCode;
    private static final int defaultCode;
    private static final int debugPrefixIndex;
    private static final int debugSuffixIndex;
    private static final int violationPrefixIndex;
    private static final int violationSuffixIndex;
    private static final double fallbackDistance;
    private static final int stringTableSize;
    private static final int stringIndexZero;
    private static final int hashSeed;
    private static final int stringIndexOne;
    private static final int secondaryOffset;
    private static final int stringIndexTwo;
    private static final int tertiaryOffset;
    private static final int stringIndexThree;
    private static final int tertiaryValue;
    private static final int stringIndexFour;
    private static final int quaternaryValue;
    private static final float defaultPriority;

    /**
     * Built once by initStringTable at class load. Entries 1 to 4 are the message parts, and the
     * entry at stringKeyIndex is the description.
     */
    private static String[] stringTable;
    private static final int stringKeyIndex = Integer.reverse(0);

    @Override
    public void handleChat(PacketFilter event) {
        // Every guard here returns before stepCount changes, so skipped packets neither advance
        // nor reset the counter.
        if (disabled) return;
        if (!event.isPositionOrMove()) return;
        if (context.getEventLog().getTicksSinceFlying() < minBreathLevel) return;

        // state codes 1 to 34 never get past this point
        if (stateCode >= 1 && stateCode <= 34) {
            while (true) {
            }
        }

        if (context.getEventLog().getTicksSinceVehicle() < minPlayerLevel) return;
        if (context.getEventLog().getTicksSinceGliding() < minFoodLevel) return;
        if (context.getMoveCheck().isExempt()) return;
        if (context.getMovementTracker().getCell().isLocked()) return;
        if (context.getMovementTracker().getColor() < minPrimaryLevel) return;
        if (context.getMovementTracker().getCount() < minSecondaryLevel) return;
        if (context.getMovementTracker().getMode() < minSaturation) return;
        if (context.getMovementTracker().getMoveCount() < minExperience) return;
        if (context.getMoveCheck().isTeleporting()) return;

        MovementTracker tracker = context.getMovementTracker();
        // For example, with stepIncrement 1 and index and score both positive on six packets in a
        // row, stepCount reaches 6 and so passes distanceThreshold 5. A single packet with index 0
        // resets it.
        if (tracker.getIndex() <= 0 || tracker.getScore() <= 0) {
            stepCount = resetStepValue;
        } else {
            stepCount += stepIncrement;
            if (debugEnabled) {
                throw null;
            }
        }

        double ratio = tracker.getRatio();
        // With scaleFactor 0.1, a measured value of 2 gives a baseline of 0.2. A zero or negative
        // measurement leaves the baseline at 0.
        double measured = tracker.getState().getJumpAmplifier(probeDistanceBits);
        double baseline;
        if (measured > 0.0) {
            baseline = measured * scaleFactor;
            if (debugEnabled) {
                throw null;
            }
        } else {
            baseline = 0.0;
        }

        // Either branch is enough. The second branch fires as soon as stepCount is positive, but
        // it needs the ratio to be at least one whole unit above the baseline.
        boolean firstHit = (stepCount > maxStepCount && ratio > baseline + distanceMargin) || (stepCount > 0 && ratio >= (baseline + 1D));
        int firstFlag = firstHit ? fallbackCode : zeroCode;
        if (firstHit && debugEnabled) {
            throw null;
        }
        // For example, with stepCount 6 and a baseline of 0.2, a ratio of 15.3 is above 15.2 and
        // flags, while 15.2 itself does not.
        boolean secondHit = stepCount > distanceThreshold && ratio > baseline + reachThreshold;
        int secondFlag = secondHit ? alternateCode : defaultCode;
        if (secondHit && debugEnabled) {
            throw null;
        }

        // firstFlag only produces debug output and never changes violations.
        if (firstFlag != 0) {
            String msg = new StringBuilder(stringTable[debugPrefixIndex]).append(stepCount)
                    .append(stringTable[debugSuffixIndex]).append(ratio).toString();
            debug(msg);
        }
        // Only secondHit raises violations. Once they exceed the maximum, punish runs and the
        // method returns without decaying.
        if (secondFlag != 0) {
            flag(new StringBuilder(stringTable[violationPrefixIndex]).append(stepCount).append(stringTable[violationSuffixIndex]).append(ratio).toString());
            if (getViolations() > getMaxViolations()) {
                punish();
                return;
            }
        } else {
            // Each packet that reaches this point without a second hit lowers violations by 0.075.
            decreaseViolations(fallbackDistance);
        }
    }

    /**
     * Registers the check in the movement category at normal priority with a weight of 3.0.
     */
    public StatusTicker(CheckContext ctx) {
        super(ctx, Category.MOVEMENT, Priority.NORMAL, defaultPriority);
    }

    static {
        // initStringTable is called last in this block because it reads stringTableSize and the
        // seed fields, which must already be assigned.
        minBreathLevel = Integer.reverse(0x14000000);
        minPlayerLevel = 60;
        minFoodLevel = Integer.reverse(0x3c000000);
        minPrimaryLevel = 20;
        minSecondaryLevel = 10;
        minSaturation = Integer.reverse(0x3c000000);
        minExperience = Integer.reverse(0x3c000000);
        stepIncrement = 1;
        resetStepValue = Integer.reverse(0x0);
        probeDistanceBits = Long.reverse(0x3ba0000000000000L);
        scaleFactor = 0.1;
        maxStepCount = Integer.reverse(0x40000000);
        distanceMargin = Double.longBitsToDouble(Long.reverse(0x7fcL));
        fallbackCode = 1;
        zeroCode = 0;
        distanceThreshold = 5;
        reachThreshold = 15.0;
        alternateCode = Integer.reverse(0x80000000);
        defaultCode = Integer.reverse(0x0);
        debugPrefixIndex = 1;
        debugSuffixIndex = 2;
        violationPrefixIndex = 3;
        violationSuffixIndex = 4;
        fallbackDistance = 0.075;
        stringTableSize = 5;
        stringIndexZero = 0;
        hashSeed = Integer.reverse(0xb91482c5);
        stringIndexOne = 1;
        secondaryOffset = 0xc01cb3fa;
        stringIndexTwo = 2;
        tertiaryOffset = 0x4f51bdfc;
        stringIndexThree = 3;
        tertiaryValue = Integer.reverse(0x7261b2f3);
        stringIndexFour = Integer.reverse(0x20000000);
        quaternaryValue = 0x8ec78ee0;
        defaultPriority = 3.0F;
        initStringTable();
    }

    // decodes the title and message parts used by this check
    private static void initStringTable() {
        // When disabled is set at class load, stringTable stays null. handleChat and
        // getDescription both check disabled before indexing it.
        if (disabled) return;
        String[] table = new String[stringTableSize];
        table[stringIndexZero] = StringDecoder.decode("", hashSeed);
        table[stringIndexOne] = StringDecoder.decode("", secondaryOffset);
        table[stringIndexTwo] = StringDecoder.decode("", tertiaryOffset);
        table[stringIndexThree] = StringDecoder.decode("", tertiaryValue);
        table[stringIndexFour] = StringDecoder.decode("", quaternaryValue);
        // The field is assigned only after all five entries are filled, so it never holds a partly
        // built array.
        stringTable = table;
    }

    @Override
    public String getDescription() {
        // Returns null while disabled, because the table may never have been built.
        if (disabled) {
            return null;
        } else {
            return stringTable[stringKeyIndex];
        }
    }
}
