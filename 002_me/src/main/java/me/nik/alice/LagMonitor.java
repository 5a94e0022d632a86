/*
 * Runs a lag-category check on each position or move packet. It reads ratio, delta and velocity
 * values from the shared movement tracker and can report up to three kinds of flag, each with a
 * text message. Static blocks first set the index, threshold and severity fields, then build the
 * shared string table. getDescription, the constructor and the flag messages all read that table
 * by index. While the static disabled flag is set, getDescription, tick and initStrings return
 * before doing any work.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class LagMonitor extends Check {

    /**
     * Index into stringTable of the text that getDescription returns.
     */
    private static int messageIndex;
    private static int maxPingThreshold;

    /**
     * Filled once by initStrings. It stays null if initStrings returns early, so every lookup by
     * index relies on that build having run.
     */
    private static String[] stringTable;
    private static double maxTpsThreshold;
    private static int stringIndexNineteen;
    /**
     * Read by both tick and initStrings. Only the value zero lets both of them continue past their
     * mode test.
     */
    public static int checkMode;

    private static int nameIndex;

    private static double highTpsThreshold;

    private static int stringIndexZero;

    /**
     * Passed to getLevitationLevel in tick. Only a result at or below zero lets the check go on.
     */
    private static long tickIntervalNanos;
    /**
     * Length of the array that initStrings allocates. Every string index used here must be below
     * it.
     */
    private static int stringTableSize;
    private static int stringIndexTen;


    static {
        // Each field is set once at class load and shared by all instances. The form x >>> n | x
        // << -n rotates x right by n mod 32, because Java uses only the low five bits of an int
        // shift distance.
        messageIndex = Integer.reverse(Integer.MIN_VALUE);
        stringIndexNine = Integer.reverse(536870912);

        tickIntervalNanos = Long.reverse(1711367858400788480L);
        minSampleCount = 10240 >>> 137 | 10240 << -137;

        stringIndexEight = (3072 >>> 234) | (3072 << -234);
        stringIndexSeven = (-592828439 >>> 218) | (-592828439 << -218);
        stringIndexSix = Integer.reverse(-908313704);
        stringIndexEighteen = (1110665420 >>> 82) | (1110665420 << -82);
        stringIndexSixteen = ((408286188 >>> 223) | (408286188 << ~223 + 1));
        stringIndexEleven = Integer.reverse(1073741824);
        stringIndexTwo = Integer.reverse(-1073741824);
        stringIndexFourteen = (48 >>> 195) | (48 << -195);
        stringIndexOne = Integer.reverse(1073741824);

        stringTableSize = Integer.reverse(-536870912);
        stringIndexFifteen = Integer.reverse(-1610612736);
        stringIndexThree = Integer.reverse(1549484343);
        stringIndexTen = Integer.reverse(1610612736);
        stringIndexNineteen = Integer.reverse(-1793023970);
        stringIndexZero = Integer.reverse(0);
        stringIndexSeventeen = (67108864 >>> 218) | (67108864 << ~218 + 1);
        stringIndexTwelve = Integer.reverse(-1610612736);
        stringIndexFive = Integer.reverse(1592954013);
        nameIndex = Integer.reverse(0);
        stringIndexFour = Integer.reverse(536870912);

        // These doubles come from reversed long bit patterns. highTpsThreshold and lowTpsThreshold
        // use the identical pattern, so they always hold the same value.
        maxTpsThreshold = Double.longBitsToDouble(Long.reverse(-3689348814741911556L));
        criticalTpsThreshold = Double.longBitsToDouble(Long.reverse(-5534023222112864259L));
        tpsComparisonValue = Double.longBitsToDouble(Long.reverse(6456360425798344189L));
        highTpsThreshold = Double.longBitsToDouble(Long.reverse(-5534023222112864260L));

        maxPingThreshold = Integer.reverse(-1073741824);

        lowTpsThreshold = Double.longBitsToDouble(Long.reverse(-5534023222112864260L));

        // Must run after the assignments above, because it reads stringTableSize and the string
        // index fields.
        initStrings();
    }

    @Override
    public String getDescription() {
        // Returns null instead of a text while the check is disabled.
        if (LagMonitor.disabled) return null;

        return LagMonitor.stringTable[LagMonitor.messageIndex];
    }

    @Override
    public void tick(PacketFilter obj) {
        // The flag is copied into a local once, so every later test in this call sees that
        // snapshot.
        boolean disabled = LagMonitor.disabled;

        if (disabled) return;

        int algorithmMode = LagMonitor.checkMode;

        if (disabled) return;

        boolean alertEnabled = LagMonitor.alertEnabled;

        if (disabled || disabled || disabled) {
            return;
        }

        // Only position or move packets are examined. Any other packet ends the call with no flag.
        if (obj.isPositionOrMove()) {
            if (disabled || disabled) {
                return;
            }

            // A solid cell, a true getFallSteps or an unusual cell each end the call without a
            // flag, through the empty branches below.
            boolean settingsFlag = context.getMovementTracker().getCell().isSolid();

            if (settingsFlag) {

            } else {

                if (disabled || disabled) return;

                if (context.getMovementTracker().getCell().getFallSteps()) {

                } else {

                    if (disabled || disabled) return;

                    if (context.getMovementTracker().getCell().isUnusual()) {

                    } else {

                        if (disabled || disabled) return;

                        // Holds the result of getLevitationLevel called with tickIntervalNanos. A
                        // positive result ends the call.
                        long sinceLastTeleportMs = context.getMovementTracker().getState().getLevitationLevel(tickIntervalNanos);

                        if (sinceLastTeleportMs <= 0) {

                            if (disabled || disabled) return;

                            if (algorithmMode != 0) {
                                if (disabled || disabled) return;

                                if (algorithmMode >= 1 && algorithmMode <= 20) {
                                    // Modes 1 to 20 never get past this point
                                    while (true) {
                                    }
                                }
                            }

                            if (disabled) return;

                            // Tick count from the move check. Below minSampleCount, this call
                            // flags nothing.
                            int sampleCount = context.getMoveCheck().getTicks();

                            if (sampleCount < LagMonitor.minSampleCount) {

                                if (disabled || disabled) {
                                    return;
                                }

                            } else if (!disabled) {

                                MovementTracker stats = context.getMovementTracker();

                                double currentTps = stats.getRatio();

                                if (disabled || disabled || disabled) {
                                    return;
                                }

                                // The isActive result is used twice: once to choose the severity,
                                // and again as a condition of the third flag.
                                boolean playerLaggingFlag = stats.isActive();

                                if (disabled || disabled) {
                                    return;
                                }

                                int severity;

                                // Severity is severeSeverity only when the tracker is both ready
                                // and active. Every other case takes defaultSeverity.
                                if (stats.isReady())
                                {
                                    if (disabled || disabled) {
                                        return;
                                    }

                                    if (playerLaggingFlag)
                                    {

                                        if (disabled || disabled) {
                                            return;
                                        }

                                        severity = LagMonitor.severeSeverity;

                                        if (alertEnabled) {
                                            throw null;
                                        }
                                    }
                                    else {

                                        severity = LagMonitor.defaultSeverity;

                                    }

                                } else {

                                    severity = LagMonitor.defaultSeverity;

                                }
                                // defaultSeverity is 0 and severeSeverity works out to 1, so this
                                // is true only on the ready-and-active path. The first flag also
                                // needs getRatio at or above maxTpsThreshold.
                                boolean severityNonZero = severity != 0;
                                // Being exempt suppresses the first two flags. The third flag does
                                // not test this value.
                                boolean isExempt = context.getMoveCheck().isExempt();

                                if (currentTps >= LagMonitor.maxTpsThreshold &&
                                        severityNonZero) {

                                    if (isExempt) {

                                    } else {

                                        flag(LagMonitor.stringTable[LagMonitor.stringIndexEleven]
                                                .concat(String.valueOf(currentTps)));
                                    }

                                }

                                // For the second flag, the getFallSteps result must lie in the
                                // range from 0 up to, but not including, maxPingThreshold.
                                int currentPing = stats.getFallSteps();

                                double averageTps = stats.getLastDeltaY();

                                // The second flag needs all four conditions together: getRatio at
                                // or below criticalTpsThreshold, getLastDeltaY above
                                // tpsComparisonValue, the range test above, and no exemption.
                                if (currentTps <= LagMonitor.criticalTpsThreshold && averageTps > LagMonitor.tpsComparisonValue &&
                                        currentPing >= 0 &&
                                        currentPing < LagMonitor.maxPingThreshold
                                        && !isExempt) {

                                    // Message layout is a label, the getRatio value, a second
                                    // label, then the getLastDeltaY value.
                                    String message = new StringBuilder(
                                            LagMonitor.stringTable[LagMonitor.stringIndexEight])
                                            .append(currentTps)

                                            .append(LagMonitor.stringTable[LagMonitor.stringIndexFour])
                                            .append(averageTps)
                                            .toString();

                                    flag(message);

                                }

                                // The third flag needs getVelocity at or above lowTpsThreshold, an
                                // active tracker, and getRatio at or above highTpsThreshold. The
                                // two thresholds are equal, so both values are compared against
                                // the same bound.
                                double healthyTps = stats.getVelocity();

                                if (healthyTps >= LagMonitor.lowTpsThreshold && playerLaggingFlag) {

                                    if (currentTps >= LagMonitor.highTpsThreshold) {

                                        final String s = new StringBuilder(LagMonitor.stringTable[
                                                LagMonitor.stringIndexTwelve])
                                                .append(healthyTps)
                                                .append(LagMonitor.stringTable[LagMonitor.stringIndexFourteen])
                                                .append(currentTps)
                                                .toString();

                                        flag(s);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both severities are set in the second static block. That block runs after initStrings, which
     * does not read them.
     */
    private static int severeSeverity;
    private static int defaultSeverity;
    private static int stringIndexOne;
    private static int stringIndexTwo;
    private static int stringIndexThree;
    private static int stringIndexFour;
    private static int stringIndexFive;
    private static int stringIndexSix;
    private static int stringIndexSeven;
    private static int stringIndexEight;
    private static int stringIndexNine;
    private static int stringIndexEleven;
    private static int stringIndexTwelve;
    private static int stringIndexFourteen;
    private static int stringIndexFifteen;
    private static int stringIndexSixteen;
    private static int stringIndexSeventeen;
    private static int stringIndexEighteen;
    private static double tpsComparisonValue;
    private static double criticalTpsThreshold;
    private static double lowTpsThreshold;
    private static int minSampleCount;
    /**
     * Static, so changing it affects every instance at once.
     */
    public static boolean disabled; // false
    public static boolean alertEnabled;


    static {

        // Zero stays zero under any shift, so defaultSeverity is 0.
        LagMonitor.defaultSeverity = 0 >>> 79 | 0 << -79;

        // 168 mod 32 is 8, so this rotates 256 right by 8. 256 >>> 8 gives 1, and 256 << 24
        // overflows to 0, so severeSeverity is 1.
        LagMonitor.severeSeverity = 256 >>> 168 | 256 << ~168 + 1;

    }

    /**
     * Several index fields come from identical expressions and therefore name the same slot.
     * stringIndexEleven equals stringIndexOne, stringIndexTwelve equals stringIndexFifteen,
     * stringIndexFour equals stringIndexNine, and nameIndex equals stringIndexZero, which is 0.
     * The flag texts therefore reuse slots filled here.
     */
    private static void initStrings() {
        boolean disabled = LagMonitor.disabled;

        if (disabled) return;

        int timingMode = LagMonitor.checkMode;

        if (disabled) return;

        if (timingMode != 0) {
            if (disabled || disabled) return;

            if (timingMode >= 1 && timingMode <= 3) {
                // Modes 1 to 3 never get past this point
                while (true) {
                }
            }
        }

        if (disabled || disabled) return;

        {

        // Each of the seven assignments below stores the result of UL, called with the index field
        // shown. Any slot not assigned stays null.
        String[] strings = new String[stringTableSize];

        strings[stringIndexZero] = MicrometerMetricsTracker$h5.UL("", stringIndexEighteen);

        strings[LagMonitor.stringIndexSeventeen] =
                MicrometerMetricsTracker$h5.UL("", stringIndexSeven);

        strings[LagMonitor.stringIndexOne] =
                MicrometerMetricsTracker$h5.UL("", stringIndexThree);

        strings[LagMonitor.stringIndexTwo] =
                MicrometerMetricsTracker$h5.UL("", stringIndexFive);

        strings[LagMonitor.stringIndexNine] =
                MicrometerMetricsTracker$h5.UL("", stringIndexSix);

        strings[stringIndexFifteen] =
                MicrometerMetricsTracker$h5.UL("", stringIndexSixteen);

        strings[LagMonitor.stringIndexTen] =
                MicrometerMetricsTracker$h5.UL("", stringIndexNineteen);

        // Assigned only after every slot has been filled.
        LagMonitor.stringTable = strings;

        }

    }

    /**
     * The check's name is slot nameIndex, which is 0, the same slot stringIndexZero fills in
     * initStrings. Class initialization always finishes before this constructor runs, so the table
     * is already in place.
     */
    public LagMonitor(CheckContext context) {
        super(context, Category.LAG,
                LagMonitor.stringTable[nameIndex],
                Priority.DEFAULT);
    }
}
