/*
 * Checks block placements made while the player is bridging. Each placement reads movement values
 * from the tracker and flags the player when the ratio is above a threshold, the radius is low,
 * and one of three exact coincidences holds; a clean placement decays violations instead. The
 * instance fields lastDelta and previousGap carry values from one handled event to the next, so
 * each verdict depends on the order of earlier placements. Flag and description labels come from a
 * static string table that the static initializer fills before any constructor reads it.
 */
package me.nik.alice;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Controllo sul piazzamento dei blocchi basato sui valori di movimento del player
 * al momento dell'evento.
 */
public class BlockPlaceGuard extends EventHandler2 {

    /**
     * Passed to the superclass constructor with the check's category, name and priority.
     */
    private static float detectionRange;
    /**
     * The previous event's absolute velocity-weight difference; it starts at 0.0, so the first gap
     * equals the first delta.
     */
    private double lastDelta;
    /**
     * The previous event's gap; the constant-gap test compares against it, and it starts at 0.0.
     */
    private double previousGap;
    private static final double heightThreshold;
    private static final double groundLevel;
    private static final double lowDistanceLimit;
    private static final int fallbackCode;
    private static final int defaultResultCode;
    private static final double defaultValue;
    /**
     * Written through the *Slot fields in initStringTable and read through the *Index fields, so a
     * lookup finds its label only when the two agree.
     */
    private static String[] stringTable;
    private static final int stringTableSize;
    private static final int nameStringIndex;
    private static final int ratioLabelIndex;
    private static final int radiusLabelIndex;
    private static final int gapLabelIndex;
    private static final int velocityLabelIndex;
    private static final int stringIdxLabel;
    private static final int nameSlot;
    private static final int nameKey;
    private static final int ratioLabelSlot;
    private static final int ratioLabelKey;
    private static final int radiusLabelSlot;
    private static final int radiusLabelKey;
    private static final int gapLabelSlot;
    private static final int gapLabelKey;
    private static final int velocityLabelSlot;
    private static final int velocityLabelKey;
    private static final int labelSlot;
    private static final int labelKey;
    public static boolean debugMode;
    public static boolean disabledFlag;
    public static int currentState;

    @Override
    public void handle(Event event) {
        if (disabledFlag) return;

        if (!(event instanceof BlockPlaceEvent)) return;

        BlockPlaceEvent blockPlaceEvent = (BlockPlaceEvent) event;
        if (blockPlaceEvent.getPlayer().getAllowFlight()) return;

        // Every later step, including violation decay, runs only while the event log reports
        // bridging.
        if (!context.getEventLog().isBridging()) return;

        MovementTracker movementTracker = context.getMovementTracker();
        double velocityMagnitude = movementTracker.getRadius();
        double horizontalSpeed = movementTracker.getRatio();
        double verticalDelta = movementTracker.getDistance();

        double velocity = movementTracker.getVelocity();
        double weight = movementTracker.getWeight3();

        // The stored delta is replaced before it is compared, so the next call sees this one; for
        // example, velocity 0.3 and weight 0.1 give delta 0.2, and a previous delta of 0.15 gives
        // gap 0.05.
        double delta = Math.abs(velocity - weight);
        double previousDelta = lastDelta;
        this.lastDelta = delta;

        // The gap is how much the delta changed since the last placement; lastGap keeps the prior
        // change for the constant-gap test.
        double gap = Math.abs(delta - previousDelta);
        double lastGap = previousGap;
        this.previousGap = gap;

        // Segnala quando il rapporto supera la soglia con raggio basso e almeno una
        // delle tre coincidenze (rapporto == distanza, gap costante e minimo, delta nullo)
        int result = defaultResultCode;
        // The comparisons use exact double equality, so a branch matches only on identical values:
        // ratio 0.5 and distance 0.5 match, but 0.5 and 0.5000001 do not.
        if (horizontalSpeed > heightThreshold && velocityMagnitude < groundLevel
                && (horizontalSpeed == verticalDelta
                        || gap < lowDistanceLimit && gap == lastGap
                        || velocity == weight)) {
            result = fallbackCode;
        }

        // A non-zero result flags; any other result takes the decay branch.
        if (result != 0) {
            // Label and value alternate in the message: ratio, radius, gap, velocity.
            String info = new StringBuilder(stringTable[ratioLabelIndex])
                    .append(horizontalSpeed)
                    .append(stringTable[radiusLabelIndex])
                    .append(velocityMagnitude)
                    .append(stringTable[gapLabelIndex])
                    .append(gap)
                    .append(stringTable[velocityLabelIndex])
                    .append(velocity)
                    .toString();
            flag(info);
            // The violation count is checked after flag has run, and punishment needs a count
            // strictly above the maximum.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        } else {
            // A bridging placement that passes lowers violations by defaultValue.
            decreaseViolations(defaultValue);
        }
    }

    /**
     * Each slot is decoded with its own key into a local array, and the array is assigned to the
     * static field only once it is filled.
     */
    private static void initStringTable() {
        if (disabledFlag) return;

        String[] stringArray = new String[stringTableSize];

        stringArray[nameSlot] = StringDecoder.decode("", nameKey);
        stringArray[ratioLabelSlot] = StringDecoder.decode("", ratioLabelKey);
        stringArray[radiusLabelSlot] = StringDecoder.decode("", radiusLabelKey);
        stringArray[gapLabelSlot] = StringDecoder.decode("", gapLabelKey);
        stringArray[velocityLabelSlot] = StringDecoder.decode("", velocityLabelKey);
        stringArray[labelSlot] = StringDecoder.decode("", labelKey);

        stringTable = stringArray;
    }

    public BlockPlaceGuard(CheckContext checkContext) {
        // The name comes from stringTable, which class initialization has filled before any
        // instance is built.
        super(checkContext, Category.PLACEMENT, stringTable[nameStringIndex], Priority.NORMAL, detectionRange);
    }

    @Override
    public String getDescription() {
        // When disabled, the description is null rather than a table entry.
        if (disabledFlag) return (String)null;

        return stringTable[stringIdxLabel];
    }

    static {
        // Integer fields give positions in stringTable and decode keys, and double fields give the
        // thresholds and the decay amount used in handle.
        nameStringIndex = Integer.reverse(0);
        detectionRange = Float.intBitsToFloat(538968064 >>> 31 | 538968064 << -31);
        heightThreshold = Double.longBitsToDouble(Long.reverse(6456360425798341628L));
        groundLevel = Double.longBitsToDouble(Long.reverse(6456360425798341628L));
        lowDistanceLimit = Double.longBitsToDouble(Long.reverse(-8136096798065350788L));
        fallbackCode = Integer.reverse(Integer.MIN_VALUE);
        defaultResultCode = (0 >>> 231 | 0 << ~231 + 1) & ~0;
        ratioLabelIndex = Integer.reverse(Integer.MIN_VALUE);
        radiusLabelIndex = 32768 >>> 238 | 32768 << ~238 + 1;
        gapLabelIndex = (1536 >>> 233 | 1536 << -233) & ~0;
        velocityLabelIndex = Integer.reverse(536870912);
        defaultValue = Double.longBitsToDouble(Long.reverse(3068L));
        stringIdxLabel = Integer.reverse(-1610612736);
        stringTableSize = 1572864 >>> 82 | 1572864 << ~82 + 1;
        nameSlot = (0 >>> 94 | 0 << ~94 + 1) & ~0;
        nameKey = (1166669780 >>> 3 | 1166669780 << -3) & ~0;
        ratioLabelSlot = 32768 >>> 239 | 32768 << ~239 + 1;
        ratioLabelKey = Integer.reverse(92965211);
        radiusLabelSlot = (2097152 >>> 148 | 2097152 << ~148 + 1) & ~0;
        radiusLabelKey = Integer.reverse(1966343768);
        gapLabelSlot = Integer.reverse(-1073741824);
        gapLabelKey = Integer.reverse(-621946008);
        velocityLabelSlot = (67108864 >>> 152 | 67108864 << ~152 + 1) & ~0;
        velocityLabelKey = Integer.reverse(-1702790265);
        labelSlot = (335544320 >>> 58 | 335544320 << ~58 + 1) & ~0;
        labelKey = 966634013 >>> 193 | 966634013 << -193;

        // This runs after all slot and key fields are assigned, since initStringTable reads them.
        BlockPlaceGuard.initStringTable();
    }
}
