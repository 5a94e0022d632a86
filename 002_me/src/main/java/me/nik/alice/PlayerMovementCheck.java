/*
 * Derives a player's movement states from the trackers a CheckContext supplies and answers queries
 * about them. updateState reads velocity, stats, clock, exemption, local-player and combat data
 * from the host. It builds tolerance-based proximity flags from the current and last movement
 * deltas and folds them into several exemption tests, then caches the outcomes in the instance
 * booleans. Most query methods combine a cached boolean with live host state, so a result reflects
 * the last updateState call plus the current exemption, latency window and tick counters. Tuning
 * values are static and fixed once in the static initializer, which also fills the string table
 * read by updateState's item lookup.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;
import me.nik.alice.PluginDataLoader.Environment;

public class PlayerMovementCheck {

    /**
     * Sole source of every tracker read here; updateState fetches each tracker once per call, and
     * the query methods call the host again on each query.
     */
    private final CheckContext host;

    public PlayerMovementCheck(CheckContext host) {
        this.host = host;
    }

    /**
     * Cached results of the last updateState call. They start false, so queries made before the
     * first update depend only on the live host checks.
     */
    private boolean riding;
    private boolean sneakingFlag;
    private boolean climbing;
    private boolean falling;
    private boolean inLiquid;
    private boolean hovering;
    private boolean descending;

    public static int stateCode;
    public static boolean disabled;
    public static boolean testMode;

    /**
     * Added to the latency offset in updateState to form the inclusive near-ground limit;
     * stepTolerance does the same for the exclusive near-step limit.
     */
    private static double groundTolerance = Double.longBitsToDouble(Long.reverse(2044L));
    private static double stepTolerance = Double.longBitsToDouble(Long.reverse(6456360425798342652L));

    private static int nearGroundSet;
    private static int nearGroundClear;
    private static int nearStepSet;
    private static int nearStepClear;
    private static long boostWindow;
    private static double jumpTolerance;
    private static double boostFactor;
    private static int nearJumpSet;
    private static int nearJumpClear;
    private static int recentTickLimit;
    private static int recentSet;
    private static int recentClear;
    private static int minWalkCount;
    private static int minSprintCount;
    private static int minDelayTicks;
    private static int minPauseCount;
    private static int minGroundTicks;
    private static int minAirTicks;
    private static int minMoveTicks;
    private static int minTicks;
    private static int minFallTicks;
    private static int speedExemptSet;
    private static int speedExemptClear;
    private static long forkWindow;
    private static int minPitchCount;
    private static int forkExemptSet;
    private static int forkExemptClear;
    private static int minAliveTicks;
    private static long recentChangeWindow;
    private static int minIdleTicks;
    private static int legacyExemptSet;
    private static int legacyExemptClear;
    private static int fallingSet;
    private static int fallingClear;
    private static int climbGroundTicks;
    private static int climbPitchCount;
    private static int climbActiveTicks;
    private static long climbChangeWindow;
    private static int climbPassedTicks;
    private static int itemKeyIndex;
    private static int climbTicks;
    private static int climbingSet;
    private static int climbingClear;
    private static int hoverFallTicks;
    private static int hoverAliveTicks;
    private static int hoverPitchCount;
    private static int hoverElapsedTicks;
    private static int hoverWalkCount;
    private static int hoverActiveTicks;
    private static int hoveringSet;
    private static int hoveringClear;
    private static int descendDistance;
    private static int descendItemTicks;
    private static int descendSwingTicks;
    private static int descendingSet;
    private static int descendingClear;
    private static int maxCombatTime;
    private static int minLookCount;
    private static float verticalPitch;
    private static int liquidFallTicks;
    private static int inLiquidSet;
    private static int inLiquidClear;
    private static int glideElapsedTicks;
    private static int glideTicks;
    private static int glideAirTicks;
    private static double glideLastDelta;
    private static double glideDelta;
    private static int glideMoveTicks;
    private static int ridingSet;
    private static int ridingClear;
    private static int sneakingSet;
    private static int sneakingClear;
    private static int fallingResultSet;
    private static int fallingResultClear;
    private static int hoveringResultSet;
    private static int hoveringResultClear;
    private static int inLiquidResultSet;
    private static int inLiquidResultClear;
    private static int ridingExemptTicks;
    private static int ridingResultSet;
    private static int ridingResultClear;
    private static int flyingExemptTicks;
    private static int flyingResultSet;
    private static int flyingResultClear;
    private static int stringCount;
    private static int stringIndex;
    private static int stringSeed;
    private static String[] lookupStrings;

    static {
        // Most constants below come in Set/Clear pairs: updateState picks one member of a pair per
        // condition, and either its nonzero-ness or its lowest bit becomes the flag's value.
        nearGroundSet = Integer.reverse(Integer.MIN_VALUE);
        nearGroundClear = 0 >>> 88 | 0 << -88;
        nearStepSet = (16777216 >>> 24 | 16777216 << ~24 + 1) & ~0;
        nearStepClear = Integer.reverse(0);
        boostWindow = Long.reverse(1281274093986906112L);
        // Built from the same bit pattern as stepTolerance, so the jump limit with no boosts and
        // no latency offset equals the step limit.
        jumpTolerance = Double.longBitsToDouble(Long.reverse(6456360425798342652L));
        boostFactor = Double.longBitsToDouble(Long.reverse(6140L));
        nearJumpSet = Integer.reverse(Integer.MIN_VALUE);
        nearJumpClear = 0 >>> 24 | 0 << -24;
        recentTickLimit = 1600 >>> 132 | 1600 << -132;
        recentSet = 65536 >>> 176 | 65536 << ~176 + 1;
        recentClear = Integer.reverse(0);
        minWalkCount = Integer.reverse(167772160);
        minSprintCount = Integer.reverse(671088640);
        minDelayTicks = Integer.reverse(671088640);
        minPauseCount = Integer.reverse(671088640);
        minGroundTicks = 41943040 >>> 245 | 41943040 << ~245 + 1;
        minAirTicks = 61440 >>> 10 | 61440 << ~10 + 1;
        minMoveTicks = Integer.reverse(671088640);
        minTicks = 100 >>> 34 | 100 << ~34 + 1;
        minFallTicks = (10 >>> 95 | 10 << ~95 + 1) & ~0;
        speedExemptSet = (16384 >>> 206 | 16384 << ~206 + 1) & ~0;
        speedExemptClear = 0 >>> 251 | 0 << -251;
        forkWindow = Long.reverse(5125096375947624448L);
        minPitchCount = 41943040 >>> 19 | 41943040 << -19;
        forkExemptSet = 65536 >>> 16 | 65536 << -16;
        forkExemptClear = Integer.reverse(0);
        minAliveTicks = Integer.reverse(1006632960);
        recentChangeWindow = Long.reverse(5125096375947624448L);
        minIdleTicks = (2560 >>> 166 | 2560 << ~166 + 1) & ~0;
        legacyExemptSet = 32768 >>> 239 | 32768 << ~239 + 1;
        legacyExemptClear = Integer.reverse(0);
        fallingSet = Integer.reverse(Integer.MIN_VALUE);
        fallingClear = (0 >>> 124 | 0 << ~124 + 1) & ~0;
        climbGroundTicks = (2560 >>> 104 | 2560 << -104) & ~0;
        climbPitchCount = Integer.reverse(1342177280);
        climbActiveTicks = (320 >>> 4 | 320 << ~4 + 1) & ~0;
        climbChangeWindow = Long.reverse(2562548187973812224L);
        climbPassedTicks = Integer.reverse(671088640);
        itemKeyIndex = (0 >>> 209 | 0 << -209) & ~0;
        climbTicks = 2621440 >>> 146 | 2621440 << -146;
        climbingSet = Integer.reverse(Integer.MIN_VALUE);
        climbingClear = (0 >>> 221 | 0 << -221) & ~0;
        hoverFallTicks = 80 >>> 65 | 80 << -65;
        hoverAliveTicks = 671088640 >>> 57 | 671088640 << ~57 + 1;
        hoverPitchCount = Integer.reverse(1006632960);
        hoverElapsedTicks = Integer.reverse(1006632960);
        hoverWalkCount = Integer.reverse(335544320);
        hoverActiveTicks = (1280 >>> 102 | 1280 << -102) & ~0;
        hoveringSet = (1 >>> 224 | 1 << -224) & ~0;
        hoveringClear = 0 >>> 72 | 0 << -72;
        descendDistance = Integer.reverse(1073741824);
        descendItemTicks = Integer.reverse(671088640);
        descendSwingTicks = Integer.reverse(671088640);
        descendingSet = Integer.reverse(Integer.MIN_VALUE);
        descendingClear = 0 >>> 193 | 0 << -193;
        maxCombatTime = (48 >>> 132 | 48 << ~132 + 1) & ~0;
        minLookCount = Integer.reverse(-1073741824);
        verticalPitch = Float.intBitsToFloat(Integer.reverse(11586));
        liquidFallTicks = 5242880 >>> 83 | 5242880 << ~83 + 1;
        inLiquidSet = Integer.reverse(Integer.MIN_VALUE);
        inLiquidClear = Integer.reverse(0);
        glideElapsedTicks = (3840 >>> 230 | 3840 << ~230 + 1) & ~0;
        glideTicks = Integer.reverse(1006632960);
        glideAirTicks = (40960 >>> 170 | 40960 << -170) & ~0;
        glideLastDelta = Double.longBitsToDouble(Long.reverse(17410L));
        glideDelta = Double.longBitsToDouble(Long.reverse(17410L));
        glideMoveTicks = Integer.reverse(335544320);
        ridingSet = Integer.reverse(Integer.MIN_VALUE);
        ridingClear = Integer.reverse(0);
        sneakingSet = 16777216 >>> 88 | 16777216 << -88;
        sneakingClear = (0 >>> 10 | 0 << ~10 + 1) & ~0;
        fallingResultSet = 524288 >>> 211 | 524288 << -211;
        fallingResultClear = Integer.reverse(0);
        hoveringResultSet = Integer.reverse(Integer.MIN_VALUE);
        hoveringResultClear = Integer.reverse(0);
        inLiquidResultSet = (32768 >>> 175 | 32768 << -175) & ~0;
        inLiquidResultClear = 0 >>> 249 | 0 << -249;
        ridingExemptTicks = (10485760 >>> 179 | 10485760 << ~179 + 1) & ~0;
        ridingResultSet = (16384 >>> 78 | 16384 << -78) & ~0;
        ridingResultClear = Integer.reverse(0);
        flyingExemptTicks = Integer.reverse(671088640);
        flyingResultSet = Integer.reverse(Integer.MIN_VALUE);
        flyingResultClear = 0 >>> 184 | 0 << -184;
        stringCount = (131072 >>> 145 | 131072 << -145) & ~0;
        stringIndex = 0 >>> 170 | 0 << ~170 + 1;
        stringSeed = Integer.reverse(-480313311);
        // Runs last because initStrings reads stringCount, stringIndex and stringSeed, which must
        // already hold their assigned values rather than the default zero.
        initStrings();
    }

    public boolean isInLiquid() {
        // The cleared result is returned only when the cached flag is false and the host reports
        // no exemption right now; either one alone gives the set result.
        if (!this.inLiquid && !host.getExemptionState().isExempt()) {
            return inLiquidResultClear != 0;
        }
        return inLiquidResultSet != 0;
    }

    public boolean isFalling() {
        if (!this.falling && !host.getExemptionState().isExempt()) {
            return fallingResultClear != 0;
        }
        return fallingResultSet != 0;
    }

    public boolean isHovering() {
        // All four conditions must hold for the cleared result: cached hovering false, latency
        // window closed, no current exemption, and enough passed ticks against the shared
        // MIN_COUNT environment threshold.
        if (!this.hovering && !host.getVelocityTracker().isLatencyWindowOpen()
                && !host.getExemptionState().isExempt()
                && host.getClock().getPassedTicks() >= Environment.MIN_COUNT.getInt()) {
            return hoveringResultClear != 0;
        }
        return hoveringResultSet != 0;
    }

    public boolean isFlyingAllowed() {
        // Reads sneakingFlag, the last value updateState writes, and also requires the exemption
        // tick count to reach flyingExemptTicks and passed ticks to reach MIN_COUNT.
        if (!this.sneakingFlag && host.getExemptionState().getTicks() >= flyingExemptTicks
                && host.getClock().getPassedTicks() >= Environment.MIN_COUNT.getInt()) {
            return flyingResultClear != 0;
        }
        return flyingResultSet != 0;
    }

    public boolean isRiding() {
        // Same shape as isFlyingAllowed, but keyed on the cached riding flag and on
        // ridingExemptTicks.
        if (!this.riding && host.getExemptionState().getTicks() >= ridingExemptTicks
                && host.getClock().getPassedTicks() >= Environment.MIN_COUNT.getInt()) {
            return ridingResultClear != 0;
        }
        return ridingResultSet != 0;
    }

    public boolean isDescending() {
        // Returns the cached value directly, with no live host check, so it only changes when
        // updateState runs.
        return this.descending;
    }

    public boolean isBlocked() {
        // Reports the cached climbing flag as is; like isDescending it adds no live condition.
        return this.climbing;
    }

    // Builds the string table used for the item lookup in updateState.
    private static void initStrings() {
        // The array has stringCount slots, but only the slot at stringIndex is filled from the
        // decoder call; any other slot stays null.
        String[] strings = new String[stringCount];
        strings[stringIndex] = MicrometerMetricsTracker$h5.UL("", stringSeed);
        lookupStrings = strings;
    }

    // Recomputes every cached state; each flag is picked from a set/clear constant pair.
    public void updateState() {
        VelocityTracker velocity = host.getVelocityTracker();
        PlayerStats stats = host.getPlayerStats();
        Clock2 clock = host.getClock();
        ExemptionState exemption = host.getExemptionState();
        LocalPlayer localPlayer = host.getLocalPlayer();
        CombatTracker combat = host.getCombatTracker();

        // While the latency window is open, every limit below is widened by the absolute value of
        // the summed horizontal and vertical velocity; for example 0.3 and -0.5 add 0.2. When the
        // window is closed nothing is added.
        double offset = velocity.isLatencyWindowOpen()
                ? Math.abs(velocity.getHorizontalSpeed() + velocity.getVelocityY())
                : 0.0;
        double groundLimit = offset + groundTolerance;
        double stepLimit = offset + stepTolerance;
        // Both the current and the previous delta must fall within the limit, so one low tick on
        // its own does not count; this limit is inclusive, while the step and jump limits are
        // strict.
        int nearGroundFlag = (stats.getDelta() <= groundLimit && stats.getLastDelta() <= groundLimit)
                ? nearGroundSet
                : nearGroundClear;
        int nearStepFlag = (stats.getDelta() < stepLimit && stats.getLastDelta() < stepLimit)
                ? nearStepSet
                : nearStepClear;
        // Each timeline entry inside boostWindow raises the jump limit by boostFactor; three
        // entries add three times boostFactor, and zero entries add nothing.
        int boostCount = stats.getTimeline().countWithin(boostWindow);
        double jumpLimit = jumpTolerance + (boostCount > 0 ? boostFactor * boostCount : 0.0) + offset;
        int nearJumpFlag = (stats.getDelta() < jumpLimit && stats.getLastDelta() < jumpLimit)
                ? nearJumpSet
                : nearJumpClear;
        int recentFlag = clock.getElapsedTicks() < recentTickLimit
                ? recentSet
                : recentClear;

        // The sense is inverted: when every requirement holds the Clear constant is chosen, and
        // any failure picks Set. Each clause of the form "requirement or proximity flag equals
        // zero" enforces its requirement only while that proximity flag is nonzero.
        int speedExemptFlag = (clock.getWalkCount() >= minWalkCount
                && clock.getSprintCount() >= minSprintCount
                && clock.getDelayTicks() >= minDelayTicks
                && clock.getPauseCount() >= minPauseCount
                && (!stats.getBlockContext().isPresent() || nearGroundFlag == 0)
                && (stats.getGroundTicks() >= minGroundTicks || nearGroundFlag == 0)
                && clock.getPassedTicks() >= Environment.MIN_COUNT.getInt()
                && !stats.isColliding()
                && (stats.getAirTicks() >= minAirTicks || nearStepFlag == 0)
                && (stats.getMoveTicks() >= minMoveTicks || nearGroundFlag == 0)
                && (stats.getTicks() >= minTicks || nearJumpFlag == 0 || recentFlag != 0)
                && clock.getFallTicks() >= minFallTicks)
                ? speedExemptClear
                : speedExemptSet;
        // Only possible on modern servers; it is then triggered by a timeline entry within
        // forkWindow or by a pitch count still below minPitchCount.
        int forkExemptFlag = ServerState.isModern()
                && (stats.getTimeline().sinceFirst(forkWindow) > 0 || clock.getPitchCount() < minPitchCount)
                ? forkExemptSet
                : forkExemptClear;
        int legacyExemptFlag;
        // On legacy servers this exemption is forced to its Clear constant. Otherwise the same
        // inverted all-must-pass pattern applies, and a nonzero recentFlag alone is enough to pick
        // Set.
        if (!ServerState.isLegacy()) {
            legacyExemptFlag = (recentFlag == 0
                    && stats.getAliveTicks() >= minAliveTicks
                    && (!stats.isRestricted() || nearGroundFlag == 0)
                    && (!stats.isObstructed() || nearGroundFlag == 0)
                    && (!stats.isExcluded() || nearJumpFlag == 0)
                    && (stats.getTimeline().sinceLast(recentChangeWindow) <= 0 || nearGroundFlag == 0)
                    && (stats.getIdleTicks() >= minIdleTicks || nearStepFlag == 0)
                    && (!stats.isSuspended() || nearGroundFlag == 0))
                    ? legacyExemptClear : legacyExemptSet;
        } else {
            legacyExemptFlag = legacyExemptClear;
        }
        // Any nonzero intermediate flag selects fallingSet. The stored boolean is then taken from
        // bit 0 of the chosen constant, not from its nonzero-ness as with the intermediate flags.
        this.falling = (((speedExemptFlag != 0
                || forkExemptFlag != 0
                || legacyExemptFlag != 0) ? fallingSet : fallingClear) & 1) != 0;

        // The item check uses the table entry at itemKeyIndex. As elsewhere, passing every
        // requirement picks climbingClear, and bit 0 of the chosen constant becomes the climbing
        // field.
        int climbingFlag = (stats.getGroundTicks() >= climbGroundTicks
                && clock.getPitchCount() >= climbPitchCount
                && stats.getActiveTicks() >= climbActiveTicks
                && !stats.isInterrupted() && !exemption.isExempt()
                && stats.getTimeline().sinceLast(climbChangeWindow) <= 0
                && clock.getPassedTicks() >= climbPassedTicks
                && !PlayerItems.hasItem(host.getPlayer(), lookupStrings[itemKeyIndex])
                && !stats.isExcluded() && stats.getTicks() >= climbTicks)
                ? climbingClear : climbingSet;
        this.climbing = (climbingFlag & 1) != 0;

        // Passing all nine checks, including carrying no item per hasAnyItem and not colliding,
        // picks hoveringClear; any single failure picks hoveringSet.
        int hoveringFlag = (clock.getFallTicks() >= hoverFallTicks && stats.getAliveTicks() >= hoverAliveTicks
                && clock.getPitchCount() >= hoverPitchCount && clock.getElapsedTicks() >= hoverElapsedTicks
                && !stats.isExcluded() && !PlayerItems.hasAnyItem(host.getPlayer())
                && clock.getWalkCount() >= hoverWalkCount && stats.getActiveTicks() >= hoverActiveTicks
                && !stats.isColliding())
                ? hoveringClear : hoveringSet;
        this.hovering = (hoveringFlag & 1) != 0;

        // Gathers the clock's limit, place-delay, distance, item-tick and swing-tick checks into
        // one boolean before the usual Clear/Set selection.
        boolean descendAllowed = !clock.isLimitExceeded() && !clock.checkPlaceDelay()
                && !clock.isDistanceExceeded(descendDistance)
                && clock.getItemTicks() >= descendItemTicks
                && clock.swingTicks() >= descendSwingTicks;
        int descendingFlag = descendAllowed ? descendingClear : descendingSet;
        this.descending = (descendingFlag & 1) != 0;

        // The pitch test is an exact float comparison on the absolute pitch, so it fails only when
        // pitch is exactly plus or minus verticalPitch, not merely close to it.
        int inLiquidFlag = (combat.getTimeSinceLast() <= maxCombatTime && localPlayer.getCount() >= minLookCount
                && Math.abs(localPlayer.getPitch()) != verticalPitch
                && clock.getFallTicks() >= liquidFallTicks)
                ? inLiquidClear : inLiquidSet;
        this.inLiquid = (inLiquidFlag & 1) != 0;

        // Applies only to a gliding player on a modern server. The middle clause passes on enough
        // air ticks or on either delta not being below its threshold; a negated "less than" is
        // also true when a delta is NaN.
        int ridingFlag = (ServerState.isModern() && host.getPlayer().isGliding()
                && clock.getElapsedTicks() >= glideElapsedTicks && stats.getTicks() >= glideTicks
                && (stats.getAirTicks() >= glideAirTicks || !(stats.getLastDelta() < glideLastDelta)
                || !(stats.getDelta() < glideDelta))
                && stats.getMoveTicks() >= glideMoveTicks)
                ? ridingClear : ridingSet;
        this.riding = (ridingFlag & 1) != 0;

        // Off modern servers sneakingSet is always chosen, whatever the player's support state;
        // isFlyingAllowed reads the resulting field.
        int movementCheckFlag = (ServerState.isModern() && !stats.isSupported())
                ? sneakingClear : sneakingSet;
        this.sneakingFlag = (movementCheckFlag & 1) != 0;
    }

}
