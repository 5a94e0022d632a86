/*
 * Runs a movement check on each position or move packet: it skips players near the ground, reads
 * the ratio and horizontal delta from the movement tracker, and tests them against fixed limits. A
 * clean tick lowers the buffer; a hit flags with both values, may change gliding past half the
 * violation limit, and punishes past the full limit. The static strings table must be filled
 * before any constructor reads the check's name from it.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class AutoGlide extends Check {
    /**
     * minSpeedY and speedLimitY are compared with the horizontal delta, minSpeed and speedLimit
     * with the ratio.
     */
    private static final double minSpeedY = 6.0D;
    private static final double speedLimitY = 2.0D;
    private static final double minSpeed = 6.0D;
    private static final double speedLimit = 2.0D;
    public static boolean pendingStop = false;
    public static int state = 0;
    /**
     * While set, ticks return early, getDescription yields null and initStrings leaves the table
     * unset.
     */
    public static boolean inhibited = false;
    private static String[] strings;

    /**
     * Positions in the strings table and keys passed to UL, computed once at class load.
     */
    private static int nameIndex = Integer.reverse(0);
    private static int labelIndex = Integer.reverse(1073741824);
    private static int closingIndex = Integer.reverse(-1073741824);
    private static int glideFlag = Integer.reverse(0);
    private static int separatorIndex = Integer.reverse(-1073741824);
    private static int fallIndex = Integer.reverse(609274264);
    private static int defaultIndex = Integer.reverse(Integer.MIN_VALUE);
    private static int fallbackIndex = 0;
    private static int tableSize = 4;
    private static int valueIndex = Integer.rotateRight(-1668870413, 20);
    private static int prefixIndex = 0;
    private static int unitIndex = Integer.reverse(Integer.MIN_VALUE);
    private static int altitudeIndex = Integer.reverse(-1746783811);
    private static int heightIndex = Integer.reverse(1073741824);
    private static int speedIndex = Integer.rotateRight(1816383568, 11);
    private static int descriptionIndex = Integer.reverse(Integer.MIN_VALUE);

    static {
        // Runs before any constructor, which reads strings[nameIndex].
        initStrings();
    }

    // Decodes the check's text table once the indices and keys above are set.
    private static void initStrings() {
        if(inhibited) return;
        String[] tmp = new String[tableSize];
        tmp[prefixIndex] = MicrometerMetricsTracker$h5.UL("", valueIndex);
        tmp[unitIndex] = MicrometerMetricsTracker$h5.UL("", altitudeIndex);
        tmp[heightIndex] = MicrometerMetricsTracker$h5.UL("", speedIndex);
        tmp[separatorIndex] = MicrometerMetricsTracker$h5.UL("", fallIndex);
        // Published only after every slot is filled.
        strings = tmp;
    }

    @Override
    public String getDescription() {
        return (inhibited || inhibited) ? null : strings[descriptionIndex];
    }

    public AutoGlide(CheckContext client) {
        super(client, Category.ELYTRA, strings[nameIndex], Priority.DEFAULT, 5.0F);
    }

    @Override
    public void tick(PacketFilter event) {
        if(inhibited) return;
        // Only these packets carry fresh movement deltas.
        if (!event.isPositionOrMove()) {
            return;
        }

        if(inhibited || inhibited) return;
        if(context.getBypassChecker().isNearGround()) {
            return ;
        }
        MovementTracker playerStats;
        MovementTracker stats = playerStats = this.context.getMovementTracker();
        double yDifference = stats.getRatio();
        if(inhibited || inhibited || inhibited) return;
        double horizontalDifference = playerStats.getDeltaXZ();
        if(inhibited || inhibited || inhibited) return;

        int fallState = fallbackIndex;
        // Examples: ratio 7.0 matches the first clause; ratio 3.0 with horizontal 0.0 matches the
        // second; horizontal 3.0 with ratio -0.5 matches the third; ratio 1.0 with horizontal 1.0
        // matches none.
        if (yDifference > minSpeed || horizontalDifference > minSpeedY
                || yDifference > speedLimit && (TimeUtil.isNearZero(horizontalDifference) && horizontalDifference > 0.0D || Math.abs(horizontalDifference) == 0.0D)
                || horizontalDifference > speedLimitY && yDifference <= 0.0D) {
            if(inhibited) return;
            fallState = defaultIndex;
            if (pendingStop) {
                throw null;
            }
        }

        // fallState keeps fallbackIndex, which is 0, when no clause matched.
        if(fallState==0) {
            decreaseBuffer();
        } else {
            String builder = strings[labelIndex] + yDifference +
                    strings[closingIndex] + horizontalDifference;
            this.flag(builder);

            // With a maximum of 10, gliding changes once violations exceed 5.0, if the config
            // option is on.
            if(getViolations() > getMaxViolations() / 2.0F && Config.DISABLE_GLIDING.isEnabled()) {
                this.context.getPlayer().setGliding(glideFlag != 0);
            }

            // Punishment needs violations above the full maximum.
            if(getViolations() > getMaxViolations()) {
                punish();
            }
        }
    }

}
