/*
 * Checks each block placement against the vertical movement history kept by the context's movement
 * tracker. A placement is only considered when the last block place was recent enough, the tracker
 * depth meets a minimum, the player may not fly, and the block sits at the same height as the
 * previous placement. The handler keeps its own history across calls: lastY holds the previous
 * placement height, and lastDelta and previousDelta hold the two earlier changes, so events must
 * arrive in order. A match on either pattern flags with a message built from the string table and
 * can lead to punishment, while a miss lowers violations.
 */
package me.nik.alice;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Flags block placements on the same level as the previous placement
 * while the vertical movement of the player follows a suspicious pattern.
 */
public class BlockPlaceListener extends EventHandler2 {

    private int lastY;
    private double lastDelta;
    private double previousDelta;

    /**
     * The name and last argument come from static fields filled during class initialization, which
     * always finishes before any constructor runs.
     */
    public BlockPlaceListener(CheckContext context) {
        super(context, Category.BLOCK_PLACE, stringTable[nameIndex], Priority.BLOCK_PLACE, Float.intBitsToFloat((16842752 >>> 26 | 16842752 << -26) & ~0));
    }

    private static String[] stringTable;

    @Override
    public void handle(final Event event) {
        if (!(event instanceof BlockPlaceEvent)) {
            return;
        }
        // Returns when more ticks than maxBlockLevel have passed since the last block place
        // recorded in the context's event log.
        if (context.getEventLog().getTicksSinceBlockPlace() > maxBlockLevel) {
            return;
        }
        if (context.getMovementTracker().getDepth2() < levelThreshold) {
            return;
        }
        BlockPlaceEvent bpe = (BlockPlaceEvent) event;
        // Players that are allowed to fly are not checked
        if (bpe.getPlayer().getAllowFlight()) {
            return;
        }
        int y = bpe.getBlockPlaced().getY();
        // lastY is updated before the height test, so a placement at a new height still becomes
        // the reference for the next one. The first placement compares against the default of
        // zero.
        int previousY = lastY;
        lastY = y;
        // Only placements on the same level as the previous one are checked
        if (y != previousY) {
            return;
        }
        MovementTracker tracker = context.getMovementTracker();
        // change is the tracker rate minus weight2, and it is compared against the changes
        // recorded at earlier same-height placements.
        double change = tracker.getRate() - tracker.getWeight2();
        double previous = lastDelta;
        // The deltas shift like a queue: lastDelta gets the current change and previousDelta the
        // old lastDelta. beforePrevious is therefore the change from two same-height placements
        // ago, and early returns leave the history unshifted.
        lastDelta = change;
        double beforePrevious = previousDelta;
        previousDelta = previous;
        double outOfSyncDelta = Math.abs(change - previous);
        double x = tracker.getDeltaX();

        // stepPattern means the current change is at or below verticalThreshold, right after a
        // change at or above speedThresholdHigh, which itself followed one at or below
        // heightThreshold.
        boolean stepPattern = change <= verticalThreshold
                && previous >= speedThresholdHigh
                && beforePrevious <= heightThreshold;
        // risePattern means the change grew, but by less than speedEpsilon, while deltaX lies in
        // the half-open range from rangeMin up to but not including rangeMax.
        boolean risePattern = outOfSyncDelta < speedEpsilon
                && change > previous
                && x >= rangeMin && x < rangeMax;

        if (stepPattern || risePattern) {
            // The message joins the values in the order outOfSyncDelta, change, previous,
            // beforePrevious and x, separated by table entries.
            String msg = stringTable[messageIndex] +
                    outOfSyncDelta +
                    stringTable[separatorIndexB] +
                    change +
                    stringTable[separatorIndexA] +
                    previous +
                    stringTable[stringIndexC] +
                    beforePrevious +
                    stringTable[separatorIndexC] +
                    x;
            flag(msg);
            // Punishment needs violations strictly above the maximum, so reaching the maximum
            // exactly only flags.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        } else {
            // Each same-height placement that matches neither pattern lowers violations by
            // defaultMessageValue.
            decreaseViolations(defaultMessageValue);
        }
    }

    private static int messageIndex;
    private static int separatorIndexB;
    private static int separatorIndexA;
    private static int stringIndexC;
    private static int separatorIndexC;
    private static int displayNameIndex;
    private static int tableSize;
    private static int nameIndex = Integer.reverse(0);
    private static int slotIndexF;
    private static int slotKeyE;
    private static int slotIndexE;
    private static int slotKeyA;
    private static int slotIndexG;
    private static int slotKeyG;
    private static int slotIndexA;
    private static int slotKeyD;
    private static int slotIndexC;
    private static int slotKeyC;
    private static int slotIndexD;
    private static int slotKeyF;
    private static int slotIndexB;
    private static int slotKeyB;

    @Override
    public String getDescription() {
        return stringTable[displayNameIndex];
    }

    private static void initStrings94() {
        // Reads tableSize and every slot index and key, so those must be assigned first. Table
        // entries whose index is not assigned here stay null.
        String[] table = new String[tableSize];
        table[slotIndexF] = StringDecoder.decode("", slotKeyE);
        table[slotIndexE] = StringDecoder.decode("", slotKeyA);
        table[slotIndexG] = StringDecoder.decode("", slotKeyG);
        table[slotIndexA] = StringDecoder.decode("", slotKeyD);
        table[slotIndexC] = StringDecoder.decode("", slotKeyC);
        table[slotIndexD] = StringDecoder.decode("", slotKeyF);
        table[slotIndexB] = StringDecoder.decode("", slotKeyB);
        stringTable = table;
    }

    static {
        displayNameIndex = Integer.reverse(Integer.MIN_VALUE);
        maxBlockLevel = 16384 >>> 109 | 16384 << ~109 + 1;
        levelThreshold = Integer.reverse(1073741824);
        verticalThreshold = Double.longBitsToDouble(Long.reverse(-5421708504133248772L));
        speedThresholdHigh = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
        heightThreshold = Double.longBitsToDouble(Long.reverse(-5421708504133248772L));
        speedEpsilon = Double.longBitsToDouble(Long.reverse(-5421708504133248772L));
        rangeMin = Double.longBitsToDouble(Long.reverse(5340557369632497148L));
        rangeMax = Double.longBitsToDouble(Long.reverse(6456360425798341628L));
        messageIndex = Integer.reverse(1073741824);
        separatorIndexB = 768 >>> 72 | 768 << ~72 + 1;
        separatorIndexA = Integer.reverse(536870912);
        stringIndexC = 1310720 >>> 146 | 1310720 << ~146 + 1;
        separatorIndexC = Integer.reverse(1610612736);
        defaultMessageValue = Double.longBitsToDouble(Long.reverse(3068L));
        tableSize = Integer.reverse(-536870912);
        slotIndexF = Integer.reverse(0);
        slotKeyE = -206262750 >>> 89 | -206262750 << ~89 + 1;
        slotIndexE = (2097152 >>> 149 | 2097152 << ~149 + 1) & ~0;
        slotKeyA = Integer.reverse(-1064655817);
        slotIndexG = 1 >>> 63 | 1 << ~63 + 1;
        slotKeyG = 2121809474 >>> 255 | 2121809474 << -255;
        slotIndexA = (-2147483647 >>> 31 | -2147483647 << -31) & ~0;
        slotKeyD = Integer.reverse(-646041897);
        slotIndexC = (268435456 >>> 154 | 268435456 << ~154 + 1) & ~0;
        slotKeyC = (1312877816 >>> 37 | 1312877816 << ~37 + 1) & ~0;
        slotIndexD = Integer.reverse(-1610612736);
        slotKeyF = Integer.reverse(932312829);
        slotIndexB = 402653184 >>> 154 | 402653184 << -154;
        slotKeyB = (-356679121 >>> 61 | -356679121 << -61) & ~0;
        // Runs last because it reads the indexes and keys set above. Calling it earlier would
        // build the table from default zero values.
        initStrings94();
    }

    private static int maxBlockLevel;
    private static int levelThreshold;
    private static double verticalThreshold;
    private static double speedThresholdHigh;
    private static double heightThreshold;
    private static double speedEpsilon;
    private static double rangeMin;
    private static double rangeMax;
    private static double defaultMessageValue;
}
