/*
 * Flags horizontal movement that is faster than a ground or air speed limit taken from
 * FallCalculator. The check runs only on packets where isSettings is true, and only after the
 * player has been clear of each listed exemption for long enough. The static block sets all
 * thresholds, indexes and seeds, then builds the strings table that the constructor,
 * getDescription and tick read by index. Each handled tick either flags, and may punish, or lowers
 * violations by 0.75.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class TimedAction2
extends Check {
    /**
     * These statics are assigned only in the static block. The index fields pick slots of strings,
     * which holds stringCount (4) entries.
     */
    private static int messageIndex;
    private static int defaultIndex;
    private static int nameIndex;
    private static String[] strings;
    private static int zeroIndex;
    private static double thresholdDouble;
    private static int stringCount;
    private static int limitA;
    private static int minTicks;
    private static int slotIndex;
    private static int lastIndex;
    private static double fallbackValue;
    private static int limitB;
    private static int minWidth;
    private static int minHeight;
    private static int contextIndex;
    private static int minCount;
    private static int minLevel;
    private static int minRate;
    private static int seedA;
    private static int minScore;
    private static int seedC;
    private static int minDepth;
    private static float baseFloat;
    private static int defaultCode;
    private static int minTotal;
    private static int minCountA;
    private static int altCode;
    private static int separatorIndex;
    private static int minDistance;
    private static int seedB;
    private static int seedD;

    /**
     * Fills slots 0 to 3 from the seed fields, so it must run after those seeds and indexes are
     * set. The array is assigned to strings only once it is full.
     */
    private static void initStrings() {
        String[] arstring = new String[stringCount];
        arstring[zeroIndex] = MicrometerMetricsTracker$h5.UL("", seedA);
        arstring[nameIndex] = MicrometerMetricsTracker$h5.UL("", seedD);
        arstring[slotIndex] = MicrometerMetricsTracker$h5.UL("", seedB);
        arstring[lastIndex] = MicrometerMetricsTracker$h5.UL("", seedC);
        strings = arstring;
    }

    @Override
    public String getDescription() {
        return strings[defaultIndex];
    }

    /**
     * Uses strings[0] as the check's name and 5.0 as its float setting. The strings array is
     * already built here because the static block runs before any instance exists.
     */
    public TimedAction2(CheckContext profile) {
        super(profile, Category.MOVEMENT, strings[contextIndex], Priority.DEFAULT, baseFloat);
    }

    static {
        contextIndex = 0;
        baseFloat = 5.0f;
        defaultIndex = 1;
        minLevel = 60;
        minCountA = 60;
        minScore = 60;
        minRate = 60;
        minDepth = 60;
        minCount = 60;
        minHeight = 60;
        minDistance = 60;
        minTicks = 60;
        minWidth = 60;
        minTotal = 60;
        thresholdDouble = 0.108;
        limitB = 5;
        limitA = 5;
        defaultCode = 1;
        altCode = 0;
        messageIndex = 2;
        separatorIndex = 3;
        fallbackValue = 0.75;
        stringCount = 4;
        zeroIndex = 0;
        seedA = Integer.reverse(1016446869);
        nameIndex = 1;
        seedD = Integer.reverse(1058401961);
        slotIndex = 2;
        seedB = Integer.reverse(459845898);
        lastIndex = 3;
        seedC = Integer.reverse(904404102);
        // Called last, since initStrings reads every index and seed assigned above.
        TimedAction2.initStrings();
    }

    @Override
    public void tick(PacketFilter packet) {
        if (!packet.isSettings()) return;
        MovementTracker playerStats = this.context.getMovementTracker();
        Clock2 playerTracker = this.context.getEventLog();
        // Each guard below returns early unless its counter is at least 60. Recent sleep, flight,
        // death, gliding, riptide or the tracked block contacts therefore keep the check silent.
        if (playerTracker.getTicksSinceSleeping() < minLevel) return;
        if (this.context.getMoveCheck().isExempt()) {
            return;
        }
        if (playerStats.getIceTicks() < minCountA) return;
        if (playerStats.getSlimeTicks() < minScore) return;
        if (playerStats.getLiquidTicks() < minRate) return;
        if (playerStats.getClimbTicks() < minDepth) return;
        if (playerTracker.getTicksSinceFlying() < minCount) return;
        if (playerTracker.getTicksSinceDeath() < minHeight) return;
        if (playerStats.getWebTicks() < minDistance) return;
        if (playerTracker.getTicksSinceGliding() < minTicks) return;
        if (playerTracker.getTicksSinceRiptide() < minWidth) return;
        if (playerStats.isInVehicle()) return;
        if (playerStats.getHalfBlockTicks() < minTotal) return;
        if (playerStats.isFlying()) return;
        // Skips the move while the packet log reports an open latency window.
        if (this.context.getPacketLog().isLatencyWindowOpen()) return;
        // Example: a ground speed of 0.40 gives a ground limit of 0.292. The air limit is used
        // unchanged.
        double baseLimit = FallCalculator.getGroundMovementSpeed(this.context) - thresholdDouble;
        double boostedLimit = FallCalculator.getAirMovementSpeed(this.context);
        double speed = playerStats.getDeltaXZ();
        int modifierTicks = playerStats.getAirTicks();
        int moveTicks = playerStats.getGroundTicks();
        int timerCount = this.context.getListener().getPingTicks();
        // A move within both limits passes, as does any move while a teleport is pending or the ping
        // is above five ticks
        int result = defaultCode;
        if (!(moveTicks > limitB && speed > baseLimit)
                && !(modifierTicks > 0 && speed > boostedLimit)
                || this.context.getMoveCheck().isTeleporting()
                || timerCount > limitA) {
            result = altCode;
        }
        if (result != 0) {
            // The message joins strings[2], the speed, strings[3] and the ping ticks.
            this.flag(strings[messageIndex] + speed + strings[separatorIndex] + timerCount);
            if (this.getViolations() > this.getMaxViolations()) {
                this.punish();
            }
            return;
        }
        // A passing move lowers violations by 0.75, so earlier flags fade over time.
        this.decreaseViolations(fallbackValue);
    }

}
