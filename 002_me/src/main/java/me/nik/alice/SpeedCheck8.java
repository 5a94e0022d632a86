/*
 * Measures how often a player's swings land on a moving player target and flags two patterns.
 * Swing packets feed a 101-swing window and refresh pitch, the miss percentage. Attack packets on
 * a moving, turning player target count as hits and push that percentage into a 50-entry history.
 * A window where nearly every swing hit, or a repeat of a high hit count, raises one flag; a full
 * history with little spread raises the other. Counters are wiped through clearSamples when the
 * target is not the timer's last player target or the gap between attacks exceeds maxLagNanos.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.fastmath.FastMath;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Tracks the share of swings that did not land on a moving target and flags players
 * whose miss percentage stays unusually steady or who keep landing nearly every swing.
 */
public class SpeedCheck8 extends Check {
    /**
     * The check name comes from the first messages slot, so the static block must have filled
     * messages first; the history queue holds historySize (50) pitch values.
     */
    public SpeedCheck8(CheckContext context) {
        super(context, Category.KILLAURA, messages[nameIndex], Priority.ACCURACY);
        // Stalls forever while the guard stage lies in this range.
        if (stage >= 1 && stage <= 5) {
            while (true) {
            }
        }
        this.samples = new BoundedQueue(historySize);
    }

    @Override
    public void tick(PacketFilter packetFilter) {
        if (disabled) return;

        if (packetFilter.isArmAnimation()) {
            // Stalls forever while the guard stage lies in this range.
            if (stage >= 1 && stage <= 40) {
                while (true) {
                }
            }

            // The old value is tested, so the window closes on the 101st swing since a reset, when
            // swings equals threshold (100) and accumulator is already 101.
            int swings = this.accumulator;
            this.accumulator = swings + tickStep;
            if (swings >= threshold) {
                int previous = this.previousSamples;
                this.previousSamples = this.sampleCount;
                // Flags when at least minAngle (95) hits were counted in the window, or when more
                // than 90 were counted and the count exactly matches the previous window's, which
                // previousSamples keeps across resets.
                if ((this.sampleCount > maxSampleCount && this.sampleCount == previous)
                        || this.sampleCount >= minAngle) {
                    flag(messages[builderIndex] + this.pitch);
                }
                // Runs after every full window whether or not it flagged, so accumulator drops to
                // 0 and the pitch update below is skipped on this swing.
                this.clearSamples();
            }

            // Requiring at least two swings keeps the division away from zero; e.g. 30 hits over
            // 40 swings gives ratio 75, capped at 100, so pitch becomes 25.
            if (this.accumulator > accumulatorLimit) {
                float ratio = FastMath.min((float) this.sampleCount / this.accumulator * angleScale, maxAccumulated);
                this.pitch = baseAngle - ratio;
            }
            return;
        }

        if (!packetFilter.isEntityUseAttack()) return;

        // Taken from the previous attack's lastTime before it is overwritten below, so it spans
        // the gap between consecutive attacks.
        long elapsed = TimeUtil.elapsed(this.lastTime);

        this.lastTime = packetFilter.getTimeStamp();

        Entity entity = this.context.getTimer().getTarget();

        if (entity == null) {
            return;
        }

        final Location location = entity.getLocation();

        final Location location2;
        // On the first attack the previous location falls back to the current one, giving a
        // distance of zero, so the movement test below skips that hit.
        if (this.lastLocation != null) {
            location2 = this.lastLocation;
            if (debugFlag) throw null;
        } else {
            location2 = location;
        }

        this.lastLocation = location;

        int resetFlag;
        // Counts survive only when the target is a player, is the timer's last target and the gap
        // is at most maxLagNanos (5000); playerFlagValue 0 keeps them, defaultFlag 1 clears them.
        if (entity instanceof Player
                && entity == this.context.getTimer().getLastTarget()
                && elapsed <= maxLagNanos) {
            resetFlag = playerFlagValue;
        } else {
            resetFlag = defaultFlag;
            if (debugFlag) throw null;
        }

        if (resetFlag != 0) {
            this.clearSamples();
        }

        Entity currentTarget = this.context.getTimer().getTarget();

        int skip;
        // A hit counts only when the tracked horizontal delta is at least 0.1, both locations
        // share a world, as Bukkit's distanceSquared requires, the target moved at least 0.125
        // squared (about 0.35 blocks) since the last attack, and the yaw delta exceeds 0.1.
        if (currentTarget instanceof Player
                && !(this.context.getMovementTracker().getDeltaXZ() < maxSpeed)
                && location.getWorld() == location2.getWorld()
                && !(location.distanceSquared(location2) < minDistanceSq)
                && !(this.context.getRules().getYawDelta() <= minSpeed)) {
            skip = cancelFlag;
        } else {
            skip = skipFlag;
            if (debugFlag) throw null;
        }

        if (skip != 0) return;

        // Each counted hit raises the window count and records the current miss percentage, so the
        // history holds the pitch seen at each of the last 50 hits.
        this.sampleCount += sampleStep;
        this.samples.add(this.pitch);

        double deviation;
        // Deviation is computed only once the queue is full; the flag also needs it below 2.0 and
        // a window count between 10 and 55 inclusive.
        if (this.samples.isFull() && (deviation = TimeUtil.getDeviation(this.samples)) < maxDeviation
                && this.sampleCount >= minSample && this.sampleCount <= maxSample) {
            flag(messages[messageIndex] + this.pitch + messages[unitIndex] + deviation);
        }
    }

    /**
     * Swings since the last reset.
     */
    private int accumulator;

    /**
     * Counted hits in the current window.
     */
    private int sampleCount;

    private long lastTime;

    private final BoundedQueue samples;

    /**
     * Latest miss percentage, from 0 to 100.
     */
    private float pitch;

    public static int stage;

    public static boolean disabled, debugFlag;

    private static double minDistanceSq;

    private static float minSpeed;

    private static int nameIndex;

    private static int describeIndex;

    private static int historySize;

    private static double maxSpeed;

    private static long maxLagNanos;

    private static float maxAccumulated;

    private static int playerFlagValue;

    private static int defaultFlag;

    private static int threshold;

    private static int accumulatorLimit;

    private static float baseAngle;

    private static float angleScale;

    private static int tickStep;

    private static double maxDeviation;

    private static int minSample;

    private static int maxSample;

    private static int minAngle;

    private static int maxSampleCount;

    private static int messageIndex;

    private static int unitIndex;

    /**
     * Hit count of the previous closed window, untouched by clearSamples.
     */
    private int previousSamples;

    private static int resetValue;

    private static int resetAccumulator;

    private static int zeroIndex;

    private static int firstLabel;

    private static int secondaryLabel;

    private static int valueIndex;

    private static int unitLabel;

    private static int prefixIndex;

    private static int fourthIndex;

    private static int thirdLabel;

    private static int lastIndex;

    private static int lastLabel;

    private static int builderIndex;

    private static int cancelFlag;

    private static int skipFlag;

    private static int sampleStep;

    private static int stringCount;

    /**
     * Target position at the previous attack.
     */
    private Location lastLocation;

    private static String[] messages;

    static {
        // Tuning values must all be set before initStrings runs, since it reads stringCount and
        // the label and index fields.
        SpeedCheck8.nameIndex = 0;
        SpeedCheck8.historySize = 50;
        SpeedCheck8.describeIndex = 1;
        SpeedCheck8.tickStep = 1;
        SpeedCheck8.threshold = 100;
        SpeedCheck8.maxSampleCount = 90;
        SpeedCheck8.minAngle = 95;
        SpeedCheck8.builderIndex = 2;
        SpeedCheck8.accumulatorLimit = 1;
        SpeedCheck8.angleScale = 100.0F;
        SpeedCheck8.maxAccumulated = 100.0F;
        SpeedCheck8.baseAngle = 100.0F;
        SpeedCheck8.maxLagNanos = 5000L;
        SpeedCheck8.defaultFlag = 1;
        SpeedCheck8.playerFlagValue = 0;
        SpeedCheck8.maxSpeed = 0.1;
        SpeedCheck8.minDistanceSq = 0.125;
        SpeedCheck8.minSpeed = 0.1F;
        SpeedCheck8.skipFlag = 1;
        SpeedCheck8.cancelFlag = 0;
        SpeedCheck8.sampleStep = 1;
        SpeedCheck8.maxDeviation = 2.0;
        SpeedCheck8.minSample = 10;
        SpeedCheck8.maxSample = 55;
        SpeedCheck8.messageIndex = 3;
        SpeedCheck8.unitIndex = 4;
        SpeedCheck8.resetValue = 0;
        SpeedCheck8.resetAccumulator = 0;
        SpeedCheck8.stringCount = 5;
        SpeedCheck8.zeroIndex = 0;
        SpeedCheck8.firstLabel = Integer.rotateRight(1608457611, 171);
        SpeedCheck8.valueIndex = 1;
        SpeedCheck8.secondaryLabel = Integer.reverse(-225475854);
        SpeedCheck8.prefixIndex = 2;
        SpeedCheck8.unitLabel = Integer.reverse(-1867486862);
        SpeedCheck8.fourthIndex = 3;
        SpeedCheck8.thirdLabel = Integer.reverse(-1137307598);
        SpeedCheck8.lastIndex = 4;
        SpeedCheck8.lastLabel = Integer.rotateRight(-1563895240, 201);
        initStrings();
    }

    private static void initStrings() {
        if (disabled) return;
        // Stalls forever while the guard stage lies in this range.
        if (stage >= 1 && stage <= 3) {
            while (true) {
            }
        }

        // Slot 0 is the check name, 1 the description, 2 the text before pitch in the window flag,
        // 3 and 4 the text around pitch and deviation in the steadiness flag.
        String[] values = new String[stringCount];
        values[zeroIndex] = MicrometerMetricsTracker$h5.UL("", firstLabel);
        values[valueIndex] = MicrometerMetricsTracker$h5.UL("", secondaryLabel);
        values[prefixIndex] = MicrometerMetricsTracker$h5.UL("", unitLabel);
        values[fourthIndex] = MicrometerMetricsTracker$h5.UL("", thirdLabel);
        values[lastIndex] = MicrometerMetricsTracker$h5.UL("", lastLabel);
        // Published only after every slot is filled.
        messages = values;
    }

    @Override
    public String getDescription() {
        if (disabled) return null;
        return messages[describeIndex];
    }

    /**
     * Zeroes the window counters but leaves previousSamples, the history queue and pitch alone, so
     * the repeat-count test and the steadiness history survive resets.
     */
    private void clearSamples() {
        if (disabled) return;
        this.sampleCount = SpeedCheck8.resetValue;
        this.accumulator = SpeedCheck8.resetAccumulator;
        // Stalls forever while the guard stage lies in this range.
        if (stage >= 1 && stage <= 6) {
            while (true) {
            }
        }
    }
}
