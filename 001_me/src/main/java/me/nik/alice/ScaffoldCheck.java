/*
 * Flags block placements made while the view turned sharply on one rotation axis and stayed
 * exactly still on the other. Each BlockPlaceEvent goes through several filters: how recent the
 * last placement was, whether the player may fly, and whether the block sits at the same Y as the
 * last one. It then reads yaw and pitch deltas from the context's rotation tracker. A match raises
 * a buffer, which flags once it passes the maximum; a miss drains it by a fixed step. The static
 * initializer fills the thresholds and the strings table, and the constructor reads that table.
 */
package me.nik.alice;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

public class ScaffoldCheck extends EventHandler2
{
    private static int descriptorIndex;
    private static int maxTicks;
    private static float minYawDelta;
    private static float minPitchDelta;
    private static int prefixIndex;
    private static int separatorIndex;
    private static double defaultValue;
    private static int nameIndex;
    private static int arrayLength;
    private static int indexOne;
    private static int indexTwo;
    private static int indexThree;
    private static int indexFour;
    private static int keyOne;
    private static int keyTwo;
    private static int keyThree;
    private static int keyFour;
    private static String[] strings;
    /**
     * Y of the block this instance last saw placed; it starts at 0, so a first placement at Y 0
     * counts as same-level.
     */
    private int lastY;
    public static boolean disabled;
    public static boolean active;
    public static int state;
    
    public ScaffoldCheck(final CheckContext PunishCommand) {
        super(PunishCommand, Category.SCAFFOLD, ScaffoldCheck.strings[ScaffoldCheck.descriptorIndex], Priority.NORMAL, 2.0f);
    }
    
    @Override
    public String getDescription() {
        final boolean disabled = ScaffoldCheck.disabled;
        if (disabled) {
            return null;
        }
        // Index 3 of the decoded table is returned as the check's description.
        return ScaffoldCheck.strings[ScaffoldCheck.nameIndex];
    }
    
    @Override
    public void handle(final Event event) {
        final boolean disabled = ScaffoldCheck.disabled;
        if (disabled) {
            return;
        }
        if (!(event instanceof BlockPlaceEvent)) {
            return;
        }
        // Skips unless the event log reports at most maxTicks (2) ticks since a block placement,
        // so slow building is never examined.
        if (context.getEventLog().getTicksSinceBlockPlace() > ScaffoldCheck.maxTicks) {
            return;
        }
        final BlockPlaceEvent blockPlaceEvent = (BlockPlaceEvent)event;
        if (blockPlaceEvent.getPlayer().getAllowFlight()) {
            return;
        }
        final Block block = blockPlaceEvent.getBlockPlaced();
        final int y = block.getY();
        final int lastY = this.lastY;
        // The stored Y is updated before the level test, but only for placements that got past the
        // tick and flight filters above.
        this.lastY = y;
        // only placements on the same level as the previous one are checked
        if (y != lastY) {
            return;
        }
        final Player player = blockPlaceEvent.getPlayer();
        if (player.getAllowFlight()) {
            return;
        }
        final RotationTracker rotationData = this.context.getRules();
        final float deltaYaw = rotationData.getYawDelta();
        final float deltaPitch = rotationData.getPitchDelta();
        // a large turn on one axis while the other axis stays completely still
        final boolean flagged = (deltaPitch == 0.0f && deltaYaw >= ScaffoldCheck.minYawDelta)
                || (deltaPitch >= ScaffoldCheck.minPitchDelta && deltaYaw == 0.0f);
        if (flagged) {
            this.debug(ScaffoldCheck.strings[ScaffoldCheck.prefixIndex] + deltaYaw + ScaffoldCheck.strings[ScaffoldCheck.separatorIndex] + deltaPitch);
            // increaseBuffer returns the raised buffer, so flag runs only on the placement that
            // pushes it past getMaxBuffer.
            if (this.increaseBuffer() > this.getMaxBuffer()) {
                this.flag();
            }
            return;
        }
        // Each clean same-level placement lowers the buffer by defaultValue (0.25), so violations
        // must cluster to reach the limit.
        this.decreaseBuffer(ScaffoldCheck.defaultValue);
    }
    
    static {
        ScaffoldCheck.descriptorIndex = 0;
        // Thresholds read by handle: at most 2 ticks between placements and at least 20 degrees of
        // turn on the moving axis.
        ScaffoldCheck.maxTicks = 2;
        ScaffoldCheck.minYawDelta = 20.0f;
        ScaffoldCheck.minPitchDelta = 20.0f;
        ScaffoldCheck.prefixIndex = 1;
        ScaffoldCheck.separatorIndex = 2;
        ScaffoldCheck.defaultValue = 0.25;
        ScaffoldCheck.nameIndex = 3;
        ScaffoldCheck.arrayLength = 4;
        ScaffoldCheck.indexOne = 0;
        ScaffoldCheck.indexTwo = 1;
        ScaffoldCheck.indexThree = 2;
        ScaffoldCheck.indexFour = 3;
        // Keys passed to StringDecoder alongside each encoded literal in initStrings; each is
        // computed at class load.
        ScaffoldCheck.keyOne = Integer.reverse(-710222029);
        ScaffoldCheck.keyTwo = Integer.rotateRight(-1948091784, 122);
        ScaffoldCheck.keyThree = Integer.reverse(1811602048);
        ScaffoldCheck.keyFour = Integer.rotateRight(1705259389, 225);
        initStrings();
    }
    
    // decodes the check's message strings
    private static void initStrings() {
        final boolean disabled = ScaffoldCheck.disabled;
        if (!disabled) {
            // Four slots: descriptor for the constructor, debug prefix, debug separator, and
            // description, in that index order.
            final String[] objects = new String[ScaffoldCheck.arrayLength];
            objects[ScaffoldCheck.indexOne] = StringDecoder.decode("\u4903", ScaffoldCheck.keyOne);
            objects[ScaffoldCheck.indexTwo] = StringDecoder.decode("\u8288\u40c6\u82f6\ubf4b", ScaffoldCheck.keyTwo);
            objects[ScaffoldCheck.indexThree] = StringDecoder.decode("\u4318\u810f\u4348\u7ea5\u4318", ScaffoldCheck.keyThree);
            objects[ScaffoldCheck.indexFour] = StringDecoder.decode("\u0413\uc64b\u0435\u3994\u043b\uc650\u0470\u3991\u043f\uc651\u0470\u3984\u043e\uc642\u0420\u3987\u0429\uc603\u0422\u3998\u0424\uc642\u0424\u399e\u043f\uc64d\u0423\u39d7\u0427\uc64b\u0435\u3999\u0470\uc641\u0422\u399e\u0434\uc644\u0439\u3999\u0437", ScaffoldCheck.keyFour);
            // The table is assigned only when disabled is false; otherwise strings stays null.
            ScaffoldCheck.strings = objects;
        }
    }
}
