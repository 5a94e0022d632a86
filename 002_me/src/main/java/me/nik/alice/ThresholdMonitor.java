/*
 * For each position or movement packet, checks a ratio from the player's movement tracker against
 * one of two limits. It flags the player and may punish when the ratio goes over the limit, and
 * lowers the buffer when it does not. The check only runs when the player is not exempt from the
 * move check, has enough ground ticks and teleport ticks, and the current cell is not unusual.
 * Text comes from a static string table built once at class load by initStrings, and the
 * constructor, tick and getDescription index into it. The static disabled flag ends every path
 * early, while stage and strictMode steer some of them.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

public class ThresholdMonitor extends Check {

    public static boolean disabled;

    public static boolean strictMode;

    public static int stage;

    private static float ownerId = Float.intBitsToFloat(Integer.reverse(1282));

    private static double defaultValue = Double.longBitsToDouble(java.lang.Long.reverse(3068));

    private static final int tableSize = (49152 >>> 110 | 49152 << ~110 + 1) & ~0;

    private static int slotIndex = (Integer.MIN_VALUE >>> 126 | Integer.MIN_VALUE << -126) & ~0;

    private static int labelIndex = (128 >>> 167 | 128 << ~167 + 1) & ~0;

    private static int prefixIndex = (0 >>> 248 | 0 << -248) & ~0;

    private static int minLevel = Integer.reverse(-1610612736);

    private static int minScore = Integer.reverse(-1610612736);

    private static int fourthIndex = Integer.reverse(-2147483648);

    private static int fifthIndex = 0 >>> 87 | 0 << -87;

    private static int secondKey = (183578125 >>> 16 | 183578125 << -16) & ~0;

    private static int thirdKey = 1674152822 >>> 56 | 1674152822 << ~56 + 1;

    private static int seedKey = Integer.reverse(-1561565649 - 1);

    private static double thresholdLow = Double.longBitsToDouble(Long.reverse(3068L));

    private static double thresholdHigh = Double.longBitsToDouble(Long.reverse(-5534023222112863236L));

    private static int separatorIndex = Integer.reverse(1073741824);

    private static String[] decodedStrings = initStrings();

    public ThresholdMonitor(final CheckContext context) {
        // The check's name is the table entry at prefixIndex, and ownerId goes to the superclass
        // as the last argument.
        super(context, Category.PRIMARY, decodedStrings[prefixIndex], Priority.GENERAL, ownerId);
    }

    @Override
    public void tick(final PacketFilter packet) {
        if (disabled) {
            return;
        }

        // Reads stage and strictMode into locals once, so all later branches in this tick see the
        // same values even if the static fields change.
        final int currentStage = stage;
        final boolean strict = strictMode;
        if (!packet.isPositionOrMove()) {
            return;
        }

        if (this.disabled) {
            return;
        }

        if (!this.context.getMoveCheck().isExempt()) {
            if (this.disabled) {
                return;
            }
            final MovementTracker stats = this.context.getMovementTracker();
            // minLevel and minScore are built from the same expression, so the ground tick and
            // teleport tick gates need the same count.
            if (stats.getGroundTicks() >= minLevel) {
                if (this.disabled) {
                    return;
                }
                // If the cell is unusual, the tick gives no verdict, so the buffer neither grows
                // nor shrinks.
                if (stats.getCell().isUnusual()) {
                    if (this.disabled) {
                        return;
                    }
                } else {
                    if (this.disabled) {
                        return;
                    }
                    if (stats.getTeleportTicks() >= minScore) {
                        if (this.disabled) {
                            return;
                        }
                        final double value = stats.getRatio();
                        if (disabled) {
                            return;
                        }
                        final double threshold;
                        // Boosted players are measured against thresholdHigh and all others
                        // against thresholdLow.
                        if (this.context.getState().has(PlayerAttribute.BOOSTED)) {
                            if (this.disabled) {
                                return;
                            }
                            // with strictMode set this path fails with a NullPointerException
                            if (strict) {
                                throw null;
                            }
                            threshold = thresholdHigh;
                        } else {
                            threshold = thresholdLow;
                        }
                        // The comparison is strict, so a ratio equal to the threshold counts as a
                        // pass and lowers the buffer by defaultValue.
                        if (value > threshold) {
                            flag(decodedStrings[separatorIndex].concat(String.valueOf(value)));
                            // Punishment is tested right after flag, and only when the buffer is
                            // strictly greater than its maximum.
                            if (getBuffer() > getMaxBuffer()) {
                                punish();
                            }
                        } else {
                            this.decreaseBuffer(defaultValue);
                        }
                        // Returning here means each packet that reaches the comparison gets
                        // exactly one verdict.
                        return;
                    }
                    if (this.disabled) {
                        return;
                    }
                }
            }
        } else {
            if (this.disabled) {
                return;
            }

            // In the exempt branch, a stage of zero, or a stage outside 1 to 17, lets the tick
            // return normally.
            if (currentStage != 0) {
                if (this.disabled) {
                    return;
                }
                if (currentStage > 0 && currentStage <= 17) {
                    // stages 1 to 17 never finish
                    while (true) {
                    }
                }
            }
        }
    }

    private static String[] initStrings() {
        if (disabled) {
            return null;
        }

        final int stage0 = stage;

        if (stage0 >= 1 && stage0 <= 3) {
            // stages 1 to 3 never finish
            while (true) {
            }
        }

        // The table has tableSize slots, and only three of them are filled here. Any other index
        // used by callers gives null, and an index of tableSize or more throws
        // ArrayIndexOutOfBoundsException.
        final String[] decoded = new String[tableSize];
        decoded[fifthIndex] = MicrometerMetricsTracker$h5.UL("", seedKey);
        decoded[fourthIndex] = MicrometerMetricsTracker$h5.UL("", secondKey);
        decoded[slotIndex] = MicrometerMetricsTracker$h5.UL("", thirdKey);
        return decoded;
    }

    @Override
    public String getDescription() {
        // When disabled is set, callers get null instead of the label text.
        if (disabled) {
            return null;
        }
        return decodedStrings[labelIndex];
    }

}
