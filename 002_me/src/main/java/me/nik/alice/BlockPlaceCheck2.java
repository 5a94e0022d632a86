/*
 * Flags a player who cannot fly and places solid blocks at one height over and over, while
 * sprinting, soon after a placement and while moving at least a set distance. The last placement
 * height and the sprint counter are kept per instance. The thresholds and message strings are
 * static and are set up by the static initialiser. A flag adds the sprint count and distance to a
 * message and punishes once violations pass the maximum; a placement that passes lowers violations
 * instead.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceCheck2 extends AbstractCheck
{
    private static float baseFloat;
    private static int stringIndexA;
    private static int sprintTickLimit;
    private static int keyIndexA;
    private static int keyIndexB;
    private static int nameIndex;
    private static int zeroValue;
    /**
     * Height of the previous solid block placed; it starts at 0, so the first placement only
     * counts as level when it is at y 0.
     */
    private int lastPlacedY;
    private static int speedThresholdInt;
    private static int keyIndexC;
    public static boolean debugMode;
    public static int stage;
    private static int keyIndexD;
    private static int keyIndexE;
    /**
     * Counts level placements made while sprinting in a row; any level placement made while not
     * sprinting sets it back to walkTicks.
     */
    private int sprintTicks;
    private static int flagLevel;
    /**
     * Only vr() fills this array, so the constructor and getDescription() depend on the static
     * initialiser having run first.
     */
    private static String[] messages;
    public static boolean disabled;
    private static int keyIndexF;
    private static int walkTicks;
    private static int keyIndexG;
    private static int sprintTickStep;
    private static int keyIndexH;
    private static int messageCount;
    private static double defaultDistance;
    private static double distanceLimit;
    private static int descriptionIndex2;
    private static int keyIndexI;

    public BlockPlaceCheck2(final CheckContext uc) {
        // The check's name is read from the message table, which the static initialiser has
        // already built by the time any instance is made.
        super(uc, Category.SCAFFOLD, BlockPlaceCheck2.messages[BlockPlaceCheck2.nameIndex], Priority.PLACEMENT, BlockPlaceCheck2.baseFloat);
        final int stage = BlockPlaceCheck2.stage;
        // stages 1 to 3 never leave the constructor
        if (stage >= 1 && stage <= 3) {
            while (true) {
            }
        }
    }
    
    @Override
    public void handleEvent(final Event event) {
        if (BlockPlaceCheck2.disabled) {
            return;
        }
        final int stage = BlockPlaceCheck2.stage;
        final boolean debug = BlockPlaceCheck2.debugMode;
        if (!(event instanceof BlockPlaceEvent)) {
            return;
        }
        final BlockPlaceEvent blockPlaceEvent = (BlockPlaceEvent)event;
        final boolean allowFlight = blockPlaceEvent.getPlayer().getAllowFlight();
        if (allowFlight) {
            return;
        }
        final Block blockPlaced = blockPlaceEvent.getBlockPlaced();
        if (!blockPlaced.getType().isSolid()) {
            return;
        }
        final int y = blockPlaced.getY();
        final int lastPlacedY = this.lastPlacedY;
        // stages 1 to 23 never get past this point
        if (stage >= 1 && stage <= 23) {
            while (true) {
            }
        }
        // The new height is saved before the comparison, so the next event is compared against
        // this block even when this one returns early.
        this.lastPlacedY = y;
        // Only a block at the same height as the previous one goes on, for example 64 after 64
        // when bridging on a flat line; a step up or down returns before the sprint counter is
        // touched.
        if (y != lastPlacedY) {
            return;
        }
        final MovementTracker stats = context.getMovementTracker();
        final Player player = blockPlaceEvent.getPlayer();
        final int ticks;
        // Each sprinting level placement adds sprintTickStep to the run, so after three in a row
        // the count has grown by three steps from where the run began.
        if (player.isSprinting()) {
            ticks = this.sprintTicks + BlockPlaceCheck2.sprintTickStep;
            if (debug) {
                throw null;
            }
        }
        else {
            ticks = BlockPlaceCheck2.walkTicks;
        }
        this.sprintTicks = ticks;
        final double distance = stats.getDistance();
        final int flagValue;
        // All three must hold at once: a short gap by the event log's tick count since placement,
        // a sprint run above its limit, and a distance at or above distanceLimit.
        if (context.getEventLog().getTicksSinceBlockPlace() < BlockPlaceCheck2.speedThresholdInt && this.sprintTicks > BlockPlaceCheck2.sprintTickLimit && distance >= BlockPlaceCheck2.distanceLimit) {
            flagValue = BlockPlaceCheck2.flagLevel;
            if (debug) {
                throw null;
            }
        }
        else {
            flagValue = BlockPlaceCheck2.zeroValue;
        }
        // A nonzero flagValue means the check caught the player; zeroValue means the placement
        // passed.
        if (flagValue != 0) {
            // The alert text is two message strings with the sprint run and the distance placed
            // after them.
            this.flag(new StringBuilder(BlockPlaceCheck2.messages[BlockPlaceCheck2.keyIndexD]).append(this.sprintTicks).append(BlockPlaceCheck2.messages[BlockPlaceCheck2.keyIndexB]).append(distance).toString());
            // Punishment comes only when violations are strictly above the maximum; reaching the
            // maximum exactly does not trigger it.
            if (this.getViolations() > this.getMaxViolations()) {
                this.punish();
            }
        }
        else {
            // A placement that passes lowers violations by the fixed amount in defaultDistance, so
            // the count slowly falls again.
            this.decreaseViolations(BlockPlaceCheck2.defaultDistance);
        }
    }
    
    @Override
    public String getDescription() {
        if (BlockPlaceCheck2.disabled) {
            return null;
        }
        final int stage = BlockPlaceCheck2.stage;
        // stages 1 and 2 never return
        if (stage == 1 || stage == 2) {
            while (true) {
            }
        }
        return BlockPlaceCheck2.messages[BlockPlaceCheck2.descriptionIndex2];
    }
    
    private static void vr() {
        if (BlockPlaceCheck2.disabled) {
            return;
        }
        final int stage = BlockPlaceCheck2.stage;
        // stages 1 to 3 never finish initialisation
        if (stage >= 1 && stage <= 3) {
            while (true) {
            }
        }
        // The table is sized by messageCount, and each slot gets the string that UL returns for
        // its own key field.
        final String[] messages = new String[BlockPlaceCheck2.messageCount];
        messages[BlockPlaceCheck2.stringIndexA] = MicrometerMetricsTracker$h5.UL("", BlockPlaceCheck2.keyIndexA);
        messages[BlockPlaceCheck2.keyIndexE] = MicrometerMetricsTracker$h5.UL("", BlockPlaceCheck2.keyIndexC);
        messages[BlockPlaceCheck2.keyIndexG] = MicrometerMetricsTracker$h5.UL("", BlockPlaceCheck2.keyIndexH);
        messages[BlockPlaceCheck2.keyIndexF] = MicrometerMetricsTracker$h5.UL("", BlockPlaceCheck2.keyIndexI);
        BlockPlaceCheck2.messages = messages;
    }
    
    static {
        nameIndex = (0 >>> 74 | 0 << -74) & ~0;
        baseFloat = Float.intBitsToFloat(Integer.reverse(1282));
        sprintTickStep = Integer.reverse(Integer.MIN_VALUE);
        walkTicks = (0 >>> 193 | 0 << -193) & ~0;
        speedThresholdInt = Integer.reverse(1073741824);
        sprintTickLimit = 1310720 >>> 50 | 1310720 << ~50 + 1;
        distanceLimit = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
        flagLevel = (4096 >>> 44 | 4096 << -44) & ~0;
        zeroValue = (0 >>> 148 | 0 << ~148 + 1) & ~0;
        keyIndexD = Integer.reverse(Integer.MIN_VALUE);
        keyIndexB = Integer.reverse(1073741824);
        defaultDistance = Double.longBitsToDouble(Long.reverse(6140L));
        descriptionIndex2 = Integer.reverse(-1073741824);
        messageCount = 4 >>> 64 | 4 << ~64 + 1;
        stringIndexA = (0 >>> 62 | 0 << -62) & ~0;
        keyIndexA = Integer.reverse(685791121);
        keyIndexE = Integer.reverse(Integer.MIN_VALUE);
        keyIndexC = Integer.reverse(-1357453570);
        keyIndexG = Integer.reverse(1073741824);
        keyIndexH = Integer.reverse(-1545610608);
        keyIndexF = Integer.reverse(-1073741824);
        keyIndexI = 1380480014 >>> 4 | 1380480014 << ~4 + 1;
        // vr() runs last because it reads the index, key and count fields that the lines above
        // set.
        vr();
    }
}
