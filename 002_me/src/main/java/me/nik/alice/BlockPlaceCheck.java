package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceCheck extends AbstractCheck
{
    private static float baseFloat;
    private static int stringIndexA;
    private static int sprintTickLimit;
    private static int keyIndexA;
    private static int keyIndexB;
    private static int nameIndex;
    private static int zeroValue;
    private int lastPlacedY;
    private static int speedThresholdInt;
    private static int keyIndexC;
    public static boolean debugMode;
    public static int stage;
    private static int keyIndexD;
    private static int keyIndexE;
    private int sprintTicks;
    private static int flagLevel;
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

    public BlockPlaceCheck(final CheckContext uc) {
        super(uc, Category.SCAFFOLD, BlockPlaceCheck.messages[BlockPlaceCheck.nameIndex], Priority.PLACEMENT, BlockPlaceCheck.baseFloat);
        final int stage = BlockPlaceCheck.stage;
        // stages 1 to 3 never leave the constructor
        if (stage >= 1 && stage <= 3) {
            while (true) {
            }
        }
    }
    
    @Override
    public void handleEvent(final Event event) {
        if (BlockPlaceCheck.disabled) {
            return;
        }
        final int stage = BlockPlaceCheck.stage;
        final boolean debug = BlockPlaceCheck.debugMode;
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
        this.lastPlacedY = y;
        if (y != lastPlacedY) {
            return;
        }
        final MovementTracker stats = context.getMovementTracker();
        final Player player = blockPlaceEvent.getPlayer();
        final int ticks;
        if (player.isSprinting()) {
            ticks = this.sprintTicks + BlockPlaceCheck.sprintTickStep;
            if (debug) {
                throw null;
            }
        }
        else {
            ticks = BlockPlaceCheck.walkTicks;
        }
        this.sprintTicks = ticks;
        final double distance = stats.getDistance();
        final int flagValue;
        if (context.getEventLog().getGainCount() < BlockPlaceCheck.speedThresholdInt && this.sprintTicks > BlockPlaceCheck.sprintTickLimit && distance >= BlockPlaceCheck.distanceLimit) {
            flagValue = BlockPlaceCheck.flagLevel;
            if (debug) {
                throw null;
            }
        }
        else {
            flagValue = BlockPlaceCheck.zeroValue;
        }
        if (flagValue != 0) {
            this.flag(new StringBuilder(BlockPlaceCheck.messages[BlockPlaceCheck.keyIndexD]).append(this.sprintTicks).append(BlockPlaceCheck.messages[BlockPlaceCheck.keyIndexB]).append(distance).toString());
            if (this.getViolations() > this.getMaxViolations()) {
                this.punish();
            }
        }
        else {
            this.decreaseViolations(BlockPlaceCheck.defaultDistance);
        }
    }
    
    @Override
    public String getDescription() {
        if (BlockPlaceCheck.disabled) {
            return null;
        }
        final int stage = BlockPlaceCheck.stage;
        // stages 1 and 2 never return
        if (stage == 1 || stage == 2) {
            while (true) {
            }
        }
        return BlockPlaceCheck.messages[BlockPlaceCheck.descriptionIndex2];
    }
    
    private static void vr() {
        if (BlockPlaceCheck.disabled) {
            return;
        }
        final int stage = BlockPlaceCheck.stage;
        // stages 1 to 3 never finish initialisation
        if (stage >= 1 && stage <= 3) {
            while (true) {
            }
        }
        final String[] messages = new String[BlockPlaceCheck.messageCount];
        messages[BlockPlaceCheck.stringIndexA] = MicrometerMetricsTracker$h5.UL("", BlockPlaceCheck.keyIndexA);
        messages[BlockPlaceCheck.keyIndexE] = MicrometerMetricsTracker$h5.UL("", BlockPlaceCheck.keyIndexC);
        messages[BlockPlaceCheck.keyIndexG] = MicrometerMetricsTracker$h5.UL("", BlockPlaceCheck.keyIndexH);
        messages[BlockPlaceCheck.keyIndexF] = MicrometerMetricsTracker$h5.UL("", BlockPlaceCheck.keyIndexI);
        BlockPlaceCheck.messages = messages;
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
        vr();
    }
}
