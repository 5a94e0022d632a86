/*
 * Detects sustained upward airborne movement on position and move packets. A long list of
 * exemptions is checked first, then an instance counter tracks consecutive rising airborne ticks
 * between calls. The tracker's ratio is compared against an allowance scaled from the jump
 * amplifier. A minor breach only writes a debug line; a major breach flags and may punish; any
 * other tick lowers the violations. Message text comes from a static table built once in the
 * static initializer.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class SpawnRuleHandler extends Check {
    public static boolean disabled;
    public static int stateFlag;
    public static boolean verbose;
    /**
     * Number of consecutive ticks spent airborne and moving up; any other tick sets it back to 0.
     */
    private int counter;
    /**
     * This and the next five constants are the lower bounds for the tracker values tested in the
     * exemption guard in tick.
     */
    private static final int minStat = 40;
    private static final int pitchThreshold = 60;
    private static final int minDurability = 60;
    private static final int minCount = 20;
    private static final int minCursor = 60;
    private static final int rateThreshold = 60;
    private static final int stepSize = 1;
    private static final int resetValue = 0;
    /**
     * Window passed to getJumpAmplifier when reading the tracked amplifier.
     */
    private static final long timeWindow = 1500L;
    private static final double scaleFactor = 0.1;
    private static final int limitValue = 2;
    private static final double epsilon = 0.5;
    private static final int maxDelta = 5;
    private static final double tolerance = 15.0;
    private static final double fallbackValue = 0.075;
    private static final float floatBits = Float.intBitsToFloat(536870944 >>> 167 | 536870944 << -167);
    private static final int tableSize = 5;
    private static final int descriptionIndex = 0;
    private static final int debugPrefixIndex = 1;
    private static final int debugSeparatorIndex = 2;
    private static final int prefixIndex = 3;
    private static final int separatorIndex = 4;
    private static final int valueSeed = (-1118702347 >>> 128 | -1118702347 << -128) & ~0;
    private static final int debugPrefixSeed = 1575602583 >>> 225 | 1575602583 << ~225 + 1;
    private static final int debugSeparatorSeed = Integer.reverse(-1929670569);
    private static final int prefixSeed = Integer.reverse(1214776047);
    private static final int separatorSeed = (-27224675 >>> 179 | -27224675 << -179) & ~0;
    /**
     * Filled once by initStringTable; the index constants above select its five slots.
     */
    private static String[] stringTable;
    
    /**
     * Fills a local array first and publishes it with a single assignment, so the field only ever
     * holds a fully filled table.
     */
    private static void initStringTable() {
        if (SpawnRuleHandler.disabled) {
            return;
        }
        final String[] stringTable = new String[SpawnRuleHandler.tableSize];
        stringTable[SpawnRuleHandler.descriptionIndex] = MicrometerMetricsTracker$h5.UL("", SpawnRuleHandler.valueSeed);
        stringTable[SpawnRuleHandler.debugPrefixIndex] = MicrometerMetricsTracker$h5.UL("", SpawnRuleHandler.debugPrefixSeed);
        stringTable[SpawnRuleHandler.debugSeparatorIndex] = MicrometerMetricsTracker$h5.UL("", SpawnRuleHandler.debugSeparatorSeed);
        stringTable[SpawnRuleHandler.prefixIndex] = MicrometerMetricsTracker$h5.UL("", SpawnRuleHandler.prefixSeed);
        stringTable[SpawnRuleHandler.separatorIndex] = MicrometerMetricsTracker$h5.UL("", SpawnRuleHandler.separatorSeed);
        SpawnRuleHandler.stringTable = stringTable;
    }
    
    static {
        initStringTable();
    }
    
    /**
     * The fourth argument to the base Check is the floatBits constant.
     */
    public SpawnRuleHandler(final CheckContext playerContext) {
        super(playerContext, Category.MOTION, Priority.MOVEMENT, SpawnRuleHandler.floatBits);
        final int stateFlag = SpawnRuleHandler.stateFlag;
        // States 1 to 3 never leave this loop.
        if (stateFlag >= 1 && stateFlag <= 3) {
            while (true) {
            }
        }
    }
    
    @Override
    public void tick(final PacketFilter packetFilter) {
        if (SpawnRuleHandler.disabled) {
            return;
        }
        final int stateFlag = SpawnRuleHandler.stateFlag;
        final boolean verbose = SpawnRuleHandler.verbose;
        // Only position or move packets are checked.
        if (!packetFilter.isPositionOrMove()) {
            return;
        }
        // Skips the tick when any tracker value is below its threshold, or when the player is
        // exempt, on ground, flying or in a vehicle.
        if (this.context.getMovementTracker().getTeleportTicks() < SpawnRuleHandler.minStat || this.context.getMovementTracker().getVelocityTicks() < SpawnRuleHandler.pitchThreshold || this.context.getMovementTracker().getSlimeTicks() < SpawnRuleHandler.minDurability || this.context.getMoveCheck().isExempt() || this.context.getMovementTracker().isOnGround() || this.context.getMovementTracker().getColor() < SpawnRuleHandler.minCount || this.context.getMovementTracker().isFlying() || this.context.getMovementTracker().getClimbTicks() < SpawnRuleHandler.minCursor || this.context.getMovementTracker().getLevel() < SpawnRuleHandler.rateThreshold || this.context.getMovementTracker().isInVehicle()) {
            return;
        }
        final MovementTracker stats = this.context.getMovementTracker();
        // Both conditions must hold to extend the run; a grounded or falling tick resets the
        // count.
        if (stats.getAirTicks() > 0 && stats.getLastDeltaY() > 0) {
            this.counter += SpawnRuleHandler.stepSize;
            if (verbose) {
                throw null;
            }
        }
        else {
            this.counter = SpawnRuleHandler.resetValue;
        }
        // The value named deltaY is the tracker's ratio, not getLastDeltaY.
        final double deltaY = stats.getRatio();
        // States 1 to 34 never leave this loop.
        if (stateFlag >= 1 && stateFlag <= 34) {
            while (true) {
            }
        }
        final double tracked = stats.getState().getJumpAmplifier(SpawnRuleHandler.timeWindow);
        final double allowance;
        // Example: tracked 2.0 gives an allowance of 0.2; zero or negative gives 0.
        if (tracked > 0.0) {
            allowance = tracked * SpawnRuleHandler.scaleFactor;
            if (verbose) {
                throw null;
            }
        }
        else {
            allowance = 0.0;
        }
        // Example with allowance 0.2: counter 3 and deltaY 0.8 passes the first test, since 0.8 >
        // 0.7; counter 1 and deltaY 1.2 passes the second, since 1.2 >= 1.2.
        final boolean minor = (this.counter > SpawnRuleHandler.limitValue && deltaY > allowance + SpawnRuleHandler.epsilon) || (this.counter > 0 && deltaY >= allowance + 1.0);
        if (minor && verbose) {
            throw null;
        }
        // Example: counter 6, allowance 0 and deltaY 15.5 is major; the same values with counter 5
        // are not.
        final boolean major = this.counter > SpawnRuleHandler.maxDelta && deltaY > allowance + SpawnRuleHandler.tolerance;
        if (major && verbose) {
            throw null;
        }
        // A minor result only logs, and the decay at the end still runs.
        if (minor) {
            this.debug(new StringBuilder(SpawnRuleHandler.stringTable[SpawnRuleHandler.debugPrefixIndex]).append(this.counter).append(SpawnRuleHandler.stringTable[SpawnRuleHandler.debugSeparatorIndex]).append(deltaY).toString());
        }
        // Punishes only once violations exceed the maximum; the return skips the decay for this
        // tick.
        if (major) {
            this.flag(new StringBuilder(SpawnRuleHandler.stringTable[SpawnRuleHandler.prefixIndex]).append(this.counter).append(SpawnRuleHandler.stringTable[SpawnRuleHandler.separatorIndex]).append(deltaY).toString());
            if (this.getViolations() > this.getMaxViolations()) {
                this.punish();
            }
            return;
        }
        // Every tick that reaches here without a major result lowers violations by 0.075.
        this.decreaseViolations(SpawnRuleHandler.fallbackValue);
    }
    
    @Override
    public String getDescription() {
        if (SpawnRuleHandler.disabled) {
            return null;
        }
        // Returns the text held in slot 0 of the table.
        return SpawnRuleHandler.stringTable[SpawnRuleHandler.descriptionIndex];
    }
}
