/*
 * Watches block placements and flags players who place solid blocks on one level faster and under
 * tighter conditions than the thresholds allow, a pattern tested as scaffolding. handleEvent keeps
 * each player's last placement height and time in the instance, and tests only placements at the
 * same height as the one before. It compares tracker readings against an allowance built from walk
 * speed and the speed amplifier. A match adds a violation with a built message and may punish; a
 * clean same-level placement lowers the violation count. All thresholds and message texts are
 * static values set once when the class loads.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.fastmath.FastMath;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

@MarkerAnnotation
public class ScaffoldCheck2 extends AbstractCheck {

    /**
     * Holds the message texts, read by index through the message* and name index fields; it must
     * be filled before any constructor runs because super takes strings[zeroIndex].
     */
    private static String[] strings;
    private static int stringCount;
    private static int messageSeed;
    private static int nameIndex3;
    private static int minIndex;
    private static int violationLevel;
    private static int messageSeedB;
    private static int messageIndexG;
    private static int messageIndexF;
    private static int messageIndexE;
    private static int messageIndexD;
    private static int messageIndexC;
    private static int messageIndexB;
    private static int messageIndexH;
    private static int messageIndexI;
    private static int messageIndexJ;
    private static int zeroIndex;
    private static int messageSeedC;
    private static int messageSeedD;
    public static int stage;
    public static boolean disabled;
    public static boolean debugMode;
    /**
     * Updated only on same-level placements, so the time gap always spans two consecutive
     * same-level placements.
     */
    private long lastPlaceTime;
    /**
     * Starts at 0, so a first placement at y 0 already counts as same-level.
     */
    private int lastPlacedY;
    private static float checkWeight;
    private static double baseOffset;
    private static float walkSpeedBase;
    private static float walkSpeedOffset;
    private static long blockTimeLimit;
    private static float speedFactor;
    private static int heightLimit;
    private static double distanceThreshold;
    private static long timeThreshold;
    private static double fallbackOffset;

    static {
        // Sets every threshold and index from fixed bit patterns, then fills the table last, since
        // initStrings needs stringCount and the index fields set above.
        zeroIndex = Integer.reverse(0);
        checkWeight = Float.intBitsToFloat(Integer.reverse(514));
        baseOffset = Double.longBitsToDouble(Long.reverse(-8692465744001674244L));
        walkSpeedBase = Float.intBitsToFloat(-228170135 >>> 195 | -228170135 << -195);
        walkSpeedOffset = Float.intBitsToFloat((-1717983287 >>> 205 | -1717983287 << ~205 + 1) & ~0);
        blockTimeLimit = Long.reverse(1711367858400788480L);
        speedFactor = Float.intBitsToFloat(Integer.reverse(-2091678276));
        heightLimit = Integer.reverse(1073741824);
        distanceThreshold = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
        timeThreshold = Long.reverse(3783023686991216640L);
        violationLevel = (16777216 >>> 248 | 16777216 << -248) & ~0;
        minIndex = Integer.reverse(0);
        messageIndexJ = Integer.reverse(Integer.MIN_VALUE);
        messageIndexD = 536870912 >>> 220 | 536870912 << -220;
        messageIndexI = (12582912 >>> 246 | 12582912 << -246) & ~0;
        fallbackOffset = Double.longBitsToDouble(Long.reverse(3068L));
        nameIndex3 = 2097152 >>> 179 | 2097152 << -179;
        stringCount = (-1610612736 >>> 29 | -1610612736 << ~29 + 1) & ~0;
        messageIndexG = Integer.reverse(0);
        messageSeedB = 583037981 >>> 152 | 583037981 << -152;
        messageIndexF = Integer.reverse(Integer.MIN_VALUE);
        messageIndexB = (-1560538820 >>> 239 | -1560538820 << ~239 + 1) & ~0;
        messageIndexH = Integer.reverse(1073741824);
        messageSeedD = Integer.reverse(1597015949);
        messageIndexC = 12582912 >>> 182 | 12582912 << -182;
        messageSeed = Integer.reverse(-1452068417);
        messageIndexE = 524288 >>> 145 | 524288 << ~145 + 1;
        messageSeedC = Integer.reverse(1586035725);
        initStrings();
    }

    private static void initStrings() {
        if (disabled) {
            return;
        }
        int currentStage = stage;
        // Spins forever for these stage values
        if (currentStage >= 1 && currentStage <= 3) {
            while (true) {
            }
        }

        // The array length comes from stringCount, so each index stored in strings must stay below
        // it.
        strings = new String[stringCount];
        strings[messageIndexG] = MicrometerMetricsTracker$h5.UL("", messageSeedB);
        strings[messageIndexF] = MicrometerMetricsTracker$h5.UL("", messageIndexB);
        strings[messageIndexH] = MicrometerMetricsTracker$h5.UL("", messageSeedD);
        strings[messageIndexC] = MicrometerMetricsTracker$h5.UL("", messageSeed);
        strings[messageIndexE] = MicrometerMetricsTracker$h5.UL("", messageSeedC);
    }

    public ScaffoldCheck2(CheckContext context) {
        // Reads the table built in the static block, so the check name is set before the instance
        // exists.
        super(context, Category.SCAFFOLD, strings[zeroIndex], Priority.WORLD, checkWeight);
        int currentStage = stage;
        // Spins forever for these stage values
        if (currentStage >= 1 && currentStage <= 3) {
            while (true) {
            }
        }
    }

    @Override
    public String getDescription() {
        if (disabled) {
            return null;
        }
        int currentStage = stage;
        // Spins forever for these stage values
        if (currentStage == 1 || currentStage == 2) {
            while (true) {
            }
        }
        return strings[nameIndex3];
    }

    @Override
    public void handleEvent(Event event) {
        if (disabled) {
            return;
        }
        int currentStage = stage;
        boolean debug = debugMode;
        // Spins forever for these stage values
        if (currentStage >= 1 && currentStage <= 41) {
            while (true) {
            }
        }
        // Other event types pass through without touching the stored height or time.
        if (!(event instanceof BlockPlaceEvent)) {
            return;
        }
        BlockPlaceEvent placeEvent = (BlockPlaceEvent) event;
        // Players allowed to fly are skipped before the height is recorded, so their placements
        // leave lastPlacedY unchanged.
        if (placeEvent.getPlayer().getAllowFlight()) {
            return;
        }
        Block placedBlock = placeEvent.getBlockPlaced();
        if (!placedBlock.getType().isSolid()) {
            return;
        }
        // The height is stored before the comparison, so a placement at 64 followed by one at 65
        // saves 65 and returns, and a next placement at 65 is then tested.
        int placedY = placedBlock.getY();
        int lastY = lastPlacedY;
        lastPlacedY = placedY;
        if (placedY != lastY) {
            return;
        }
        // The gap is measured before lastPlaceTime is reset, so it is the time since the previous
        // same-level placement.
        long timeDiff = TimeUtil.elapsed(lastPlaceTime);
        lastPlaceTime = System.currentTimeMillis();
        MovementTracker stats = context.getMovementTracker();
        double placementDistance = stats.getRate();
        double pingMs = stats.getRadius();
        // A walk speed below walkSpeedBase is raised to walkSpeedBase, so slower players get the
        // same allowance as one at walkSpeedBase.
        double maxExpectedPing = baseOffset
                + (FastMath.max(walkSpeedBase, context.getPlayer().getWalkSpeed()) - walkSpeedOffset);

        BlockRateTracker potions = stats.getState();
        long blockTime = blockTimeLimit;
        // The amplifier is looked up with blockTimeLimit; a positive value of 2 raises the
        // allowance by 2 times speedFactor, and zero or less leaves it unchanged.
        int speedAmp = potions.getSpeedAmplifier(blockTime);
        if (speedAmp > 0) {
            maxExpectedPing += (double) ((float) speedAmp * speedFactor);
        }

        RotationTracker mouseTracker = context.getRules();
        int rotationPackets = mouseTracker.getCount();
        int flagged;
        // All four limits must hold at once: few rotation packets, a getRadius reading above the
        // allowance, a getRate reading under distanceThreshold and a short gap since the last
        // same-level placement.
        if (rotationPackets < heightLimit && pingMs > maxExpectedPing
                && placementDistance < distanceThreshold && timeDiff < timeThreshold) {
            flagged = violationLevel;
            // Throws a NullPointerException while the debug flag is set
            if (debug) {
                throw null;
            }
        } else {
            flagged = minIndex;
        }

        // The message joins three labelled readings from the table: the getRadius value, the
        // getRate value and the time gap.
        if (flagged != 0) {
            StringBuilder sb = new StringBuilder(strings[messageIndexJ]).append(pingMs);
            sb = sb.append(strings[messageIndexD])
                    .append(placementDistance);
            sb = sb.append(strings[messageIndexI])
                    .append(timeDiff);

            String violationMsg = sb.toString();
            flag(violationMsg);

            // Punishment follows only once the total after this flag is strictly above the
            // maximum, and the early return keeps a flagged placement from also lowering the
            // count.
            float currentPoints = getViolations();
            float maxPoints = getMaxViolations();
            if (currentPoints > maxPoints) {
                punish();
            }
            return;
        }
        // Reached only by same-level solid placements that did not meet all four limits, so steady
        // normal building slowly clears earlier violations.
        decreaseViolations(fallbackOffset);
    }

}
