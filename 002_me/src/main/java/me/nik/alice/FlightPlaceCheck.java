/*
 * Scores solid-block placements by players who may not fly, using figures from the context's
 * MovementTracker and the tick count from its event log. handleEvent drops anything that is not a
 * BlockPlaceEvent, any non-solid block, and any placement whose Y differs from the previous one.
 * It then shifts two per-instance history fields and tests the new sample against the static
 * thresholds. A hit builds a detail string from labels in the static strings array, calls flag,
 * and punishes once violations pass the maximum, while a miss lowers violations. The strings array
 * must be filled before any instance is built, since the constructor reads its name from it.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

public class FlightPlaceCheck extends AbstractCheck {

    private static float priority = Float.intBitsToFloat(Integer.reverse(514));

    private static int nameSlot = (0 >>> 176 | 0 << -176) & ~0;
    private static int nameIndex6 = Integer.reverse(Integer.MIN_VALUE);

    private static int slotIndexA = (0 >>> 216 | 0 << ~216 + 1) & ~0;
    private static int slotIndexB = (65536 >>> 80 | 65536 << ~80 + 1) & ~0;
    private static int slotIndexC = 268435456 >>> 219 | 268435456 << -219;
    private static int slotIndexD = Integer.reverse(-1073741824);
    private static int slotIndexE = (512 >>> 71 | 512 << ~71 + 1) & ~0;
    private static int slotIndexF = Integer.reverse(-1610612736);
    private static int slotIndexG = Integer.reverse(1610612736);

    /**
     * Each slotKey field pairs with the slotIndex field of the same letter: initStrings stores the
     * value computed from that key at that index, so changing either one of a pair changes which
     * text the constructor, getDescription or the detail labels receive.
     */
    private static int slotKeyA = Integer.reverse(-1105150717);
    private static int slotKeyB = (-1613393631 >>> 44 | -1613393631 << -44) & ~0;
    private static int slotKeyC = Integer.reverse(-2085907009);
    private static int slotKeyD = 579936438 >>> 106 | 579936438 << -106;
    private static int slotKeyE = Integer.reverse(1023120445);
    private static int slotKeyF = (249671140 >>> 29 | 249671140 << ~29 + 1) & ~0;
    private static int slotKeyG = (-242488901 >>> 129 | -242488901 << ~129 + 1) & ~0;

    private static double minDistance = Double.longBitsToDouble(Long.reverse(-5421708504133248772L));
    private static double minHeight = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
    private static double maxSpeed = Double.longBitsToDouble(Long.reverse(-5421708504133248772L));

    private static int fallbackIndexA = Integer.reverse(Integer.MIN_VALUE);
    private static int fallbackIndexB = (0 >>> 215 | 0 << ~215 + 1) & ~0;

    private static double minDelta = Double.longBitsToDouble(Long.reverse(-5421708504133248772L));
    private static double minSpeed = Double.longBitsToDouble(Long.reverse(5340557369632497148L));
    private static double maxDelta = Double.longBitsToDouble(Long.reverse(6456360425798341628L));

    private static int boostValue = Integer.reverse(Integer.MIN_VALUE);
    private static int defaultBoost = 0 >>> 151 | 0 << ~151 + 1;

    private static int minTicks = (536870912 >>> 156 | 536870912 << ~156 + 1) & ~0;
    private static int tickLimit = 32 >>> 165 | 32 << -165;
    private static int defaultTick = (0 >>> 112 | 0 << -112) & ~0;

    private static int labelIndexA = Integer.reverse(1073741824);
    private static int labelIndexB = (-2147483647 >>> 31 | -2147483647 << -31) & ~0;
    private static int labelIndexC = Integer.reverse(536870912);
    private static int labelIndexD = Integer.reverse(-1610612736);
    private static int labelIndexE = 98304 >>> 142 | 98304 << -142;

    private static double fallbackValue = Double.longBitsToDouble(Long.reverse(3068L));

    private static int arrayLength = 896 >>> 135 | 896 << -135;
    /**
     * Filled once during class loading and read by the constructor, getDescription and the five
     * detail labels; every index used to read it must be below arrayLength.
     */
    private static String[] strings;

    public static int stage;
    /**
     * Public and shared by all instances. When true, initStrings and handleEvent return at once
     * and getDescription returns null.
     */
    public static boolean disabled;
    public static boolean flagged;

    static {
        initStrings();
    }

    /**
     * Newest sample from the last same-Y placement that reached the history step.
     */
    private double previousDistance;
    /**
     * Despite its name, this holds the sample before previousDistance, that is, the one from two
     * placements back.
     */
    private double previousSpeed;

    /**
     * Starts at 0, so a first placement at Y 0 goes straight on to the checks.
     */
    private int lastY;

    /**
     * Fills a local array and assigns it to strings only after all seven slots are set.
     */
    private static void initStrings() {
        if ((disabled)) return;

        if (!(disabled)) {
            String[] estr = new String[arrayLength];
            estr[slotIndexA] = MicrometerMetricsTracker$h5.UL("", slotKeyA);
            estr[slotIndexB] = MicrometerMetricsTracker$h5.UL("", slotKeyB);
            estr[slotIndexC] = MicrometerMetricsTracker$h5.UL("", slotKeyC);
            estr[slotIndexD] = MicrometerMetricsTracker$h5.UL("", slotKeyD);
            estr[slotIndexE] = MicrometerMetricsTracker$h5.UL("", slotKeyE);
            estr[slotIndexF] = MicrometerMetricsTracker$h5.UL("", slotKeyF);
            estr[slotIndexG] = MicrometerMetricsTracker$h5.UL("", slotKeyG);

            strings = estr;
        }
    }

    public FlightPlaceCheck(CheckContext context) {
        // strings is already filled here because the static initializer runs before any
        // constructor.
        super(context, Category.SCAFFOLD, strings[nameSlot], Priority.WORLD, priority);
    }

    @Override
    public String getDescription() {
        return disabled ? null : strings[nameIndex6];
    }

    /**
     * This handles every event with the BlockPlaceEvent type
     */
    @Override
    public void handleEvent(Event event) {
        if ((disabled)) return;
        if (!(disabled)) {
            if ((disabled)) return;
            if (!(event instanceof BlockPlaceEvent)) {
                if ((disabled)) return;
                return;
            }

            BlockPlaceEvent blockPlaceEvent = (BlockPlaceEvent) event;
            Block block = blockPlaceEvent.getBlockPlaced();
            Material type = block.getType();
            if (!(type.isSolid())) {
                if ((disabled)) return;
                return;
            }

            if ((disabled)) return;
            // lastY is overwritten before the comparison, so a block at a new Y only records it:
            // with lastY 63 and a block at 64, lastY becomes 64 and the method returns, and the
            // next block at 64 passes.
            int y = block.getY();
            if ((disabled)) return;
            int yTracker = lastY;

            // any stage from 1 to 40 never leaves this loop
            if (stage != 0) {
                if ((disabled)) return;
                if (stage >= 1 && stage <= 40) {
                    while (true) {
                    }
                }
            }

            if ((disabled)) return;

            lastY = y;

            if ((disabled)) return;
            if (y != yTracker) {
                if ((disabled)) return;
                return;
            }

            if ((disabled)) return;
            Player player = blockPlaceEvent.getPlayer();
            // Players allowed to fly leave before the history moves, so their placements never
            // change previousDistance or previousSpeed.
            if (player.getAllowFlight()) return;
            if ((disabled)) return;

            MovementTracker playerStats = context.getMovementTracker();
            double distance = playerStats.getDistance();
            // The sample for this placement is getDistance minus getDistance2.
            double currentDistance = distance - playerStats.getDistance2();
            if ((disabled)) return;
            double previousDistance = this.previousDistance;

            if ((disabled)) return;
            // The history shifts on every sample that gets this far, flagged or not. With samples
            // 0.3, 0.1 and then 0.0, the third call sees previousDistance 0.1 and previousSpeed
            // 0.3, and leaves 0.0 and 0.1 stored.
            this.previousDistance = currentDistance;
            if ((disabled)) return;

            double previousSpeed = this.previousSpeed;
            if ((disabled)) return;
            this.previousSpeed = previousDistance;
            if ((disabled)) return;

            // Absolute change from the previous sample, which is 0.1 in that example.
            double deltaDistance = Math.abs(currentDistance - previousDistance);
            if ((disabled)) return;
            double velocity = playerStats.getVelocity();
            if ((disabled)) return;

            // First pattern: fallbackA moves from fallbackIndexB to fallbackIndexA only when the
            // current sample is at most minDistance, the previous one is at least minHeight, and
            // the one before that is at most maxSpeed.
            int fallbackA = fallbackIndexB;
            if (currentDistance <= minDistance) {
                if ((disabled)) return;
                if (previousDistance >= minHeight) {
                    if ((disabled)) return;
                    if (previousSpeed <= maxSpeed) {
                        if ((disabled)) return;
                        fallbackA = fallbackIndexA;
                        if (flagged) throw null;
                    }
                }
            }

            int xzDistance;
            // Second pattern: the sample changes by less than minDelta yet still rises, while the
            // tracker's velocity lies in the range from minSpeed up to but not including maxDelta.
            if (deltaDistance < minDelta && currentDistance > previousDistance
                    && velocity >= minSpeed && velocity < maxDelta) {
                xzDistance = boostValue;
                if (flagged) throw null;
            } else {
                xzDistance = defaultBoost;
            }

            Clock2 playerTracker = context.getEventLog();
            // Both patterns count only when fewer than minTicks ticks have passed since the last
            // placement. xzDistance is reused here and ends as tickLimit or defaultTick, whatever
            // the pattern step set.
            int gainCount = playerTracker.getTicksSinceBlockPlace();

            if (gainCount < minTicks && (fallbackA != 0 || xzDistance != 0)) {
                xzDistance = tickLimit;
                if (flagged) throw null;
            } else {
                xzDistance = defaultTick;
            }

            // A non-zero value means flag. The detail string lists the change, the current sample,
            // the previous sample, the sample from two placements back and the velocity, each
            // after its label from strings.
            if (xzDistance != 0) {
                String details = new StringBuilder(strings[labelIndexA])
                        .append(deltaDistance)
                        .append(strings[labelIndexB])
                        .append(currentDistance)
                        .append(strings[labelIndexC])
                        .append(previousDistance)
                        .append(strings[labelIndexD])
                        .append(previousSpeed)
                        .append(strings[labelIndexE])
                        .append(velocity)
                        .toString();
                flag(details);

                // Punishment needs violations strictly above the maximum. Both branches return, so
                // a flagged placement never also lowers violations.
                if (getViolations() > getMaxViolations()) {
                    punish();
                    return;
                }
                return;
            }

            // Reached only when nothing was flagged, which includes every case where the tick gate
            // failed.
            decreaseViolations(fallbackValue);
        }
    }
}
