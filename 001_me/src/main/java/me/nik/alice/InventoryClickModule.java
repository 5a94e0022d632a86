/*
 * Counts inventory window clicks that move to a different, non-empty slot within a timing window,
 * flagging the player once a buffer exceeds its limit plus a ping-based allowance. Each click
 * packet updates the remembered slot, while only clicks that reach the timing step update the
 * remembered time. The static initializer sets every index, key and threshold first, then fills
 * the string table. The constructor and the description both read that table.
 */
package me.nik.alice;

import me.nik.alice.wrappers.WrapperPlayClientWindowClick;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class InventoryClickModule extends BaseAbility {

    /**
     * Built by initStrings and read only by index, so any slot it does not fill stays null.
     */
    private static String[] lookupStrings;
    /**
     * Timestamp of the previous click that reached the timing step; clicks rejected earlier leave
     * it unchanged.
     */
    private long lastClickTime;
    private int lastSlot;
    public static int state;
    public static boolean debugFlag;
    public static boolean killSwitch;
    // Table size, slot indices and decoding keys of the encoded string table
    private static int stringTableSize;
    private static int nameIndex;
    private static int categoryKeyIndex;
    private static int zeroIndex;
    private static int firstKeyValue;
    private static int slotKeyIndex;
    private static int secondKeyValue;
    private static int sizeKeyIndex;
    private static int headKeyIndex;
    private static int lastKeyIndex;
    private static int tailKeyIndex;
    private static long cooldownThreshold;
    private static int tickDivisor;
    private static int prefixIndex;
    private static int separatorIndex;

    @Override
    public String getDescription() {
        if (InventoryClickModule.killSwitch) {
            return null;
        }
        return InventoryClickModule.lookupStrings[InventoryClickModule.nameIndex];
    }

    @Override
    public void handleChat(final PacketFilter movePacket) {
        if (InventoryClickModule.killSwitch) {
            return;
        }
        if (!movePacket.isWindowClick()) {
            return;
        }
        final WrapperPlayClientWindowClick click = new WrapperPlayClientWindowClick(movePacket.getPacket());
        final int slot = click.getSlot();
        // The slot is stored before the item checks, so a click on an empty slot still becomes the
        // reference for the next same-slot comparison.
        final int previousSlot = this.lastSlot;
        this.lastSlot = slot;
        final ItemStack clickedItem = click.getClickedItem();
        if (clickedItem == null) {
            return;
        }
        if (clickedItem.getType() == Material.AIR) {
            return;
        }
        // Repeated clicks on one slot return here, before the timestamp is overwritten.
        if (slot == previousSlot) {
            return;
        }
        // Elapsed time is read from the previous click before the next line replaces it with this
        // packet's timestamp.
        final long elapsed = TimeUtil.elapsed(this.lastClickTime);
        this.lastClickTime = movePacket.getTimeStamp();
        // Integer division drops the remainder, so a ping below the divisor adds nothing to the
        // limit.
        final int n = context.getListener().getPing() / InventoryClickModule.tickDivisor;
        // Clicks on another slot within the suspicious delay window count against the buffer
        if (elapsed >= InventoryClickModule.cooldownThreshold && elapsed <= Config.MAX_CLICK_DELAY.getLong()) {
            if (InventoryClickModule.debugFlag) {
                throw null;
            }
            this.debug(InventoryClickModule.lookupStrings[InventoryClickModule.prefixIndex] + elapsed
                    + InventoryClickModule.lookupStrings[InventoryClickModule.separatorIndex] + n);
            // The allowance raises the limit: with a ping three times the divisor and a max buffer
            // of 2, the flag fires once the buffer reaches 5.
            if (this.increaseBuffer() >= this.getMaxBuffer() + n) {
                this.flag();
            }
            return;
        }
        // Clicks faster than the threshold or slower than the configured maximum both lower the
        // buffer.
        this.decreaseBuffer();
    }

    /**
     * Sizes the table and fills four of its slots; it must run after the static initializer has
     * assigned the indices and keys it reads.
     */
    private static void initStrings() {
        if (InventoryClickModule.killSwitch) {
            return;
        }
        InventoryClickModule.lookupStrings = new String[InventoryClickModule.stringTableSize];
        InventoryClickModule.lookupStrings[InventoryClickModule.zeroIndex] = StringDecoder.decode("", InventoryClickModule.firstKeyValue);
        InventoryClickModule.lookupStrings[InventoryClickModule.slotKeyIndex] = StringDecoder.decode("", InventoryClickModule.secondKeyValue);
        InventoryClickModule.lookupStrings[InventoryClickModule.sizeKeyIndex] = StringDecoder.decode("", InventoryClickModule.headKeyIndex);
        InventoryClickModule.lookupStrings[InventoryClickModule.lastKeyIndex] = StringDecoder.decode("", InventoryClickModule.tailKeyIndex);
    }

    /**
     * Passes a table entry as the check's name, which relies on the static initializer having
     * already built the table.
     */
    public InventoryClickModule(final CheckContext atProfile) {
        super(atProfile, Category.INVENTORY, InventoryClickModule.lookupStrings[InventoryClickModule.categoryKeyIndex], Priority.NORMAL, 2.0f);
    }

    static {
        // Every index and key is assigned before initStrings is called on the last line, because
        // that method reads them all.
        InventoryClickModule.categoryKeyIndex = 0 >>> 56 | 0 << -56;
        InventoryClickModule.nameIndex = (1048576 >>> 212 | 1048576 << ~212 + 1) & ~0;
        InventoryClickModule.tickDivisor = Integer.reverse(637534208);
        InventoryClickModule.cooldownThreshold = Long.reverse(5764607523034234880L);
        InventoryClickModule.prefixIndex = Integer.reverse(1073741824);
        InventoryClickModule.separatorIndex = Integer.reverse(-1073741824);
        InventoryClickModule.stringTableSize = Integer.reverse(536870912);
        InventoryClickModule.zeroIndex = Integer.reverse(0);
        InventoryClickModule.firstKeyValue = Integer.reverse(-1546991449);
        InventoryClickModule.slotKeyIndex = Integer.reverse(Integer.MIN_VALUE);
        InventoryClickModule.secondKeyValue = Integer.reverse(413975261);
        InventoryClickModule.sizeKeyIndex = Integer.reverse(1073741824);
        InventoryClickModule.headKeyIndex = Integer.reverse(138655614);
        InventoryClickModule.lastKeyIndex = 25165824 >>> 87 | 25165824 << ~87 + 1;
        InventoryClickModule.tailKeyIndex = (2120453908 >>> 139 | 2120453908 << -139) & ~0;
        initStrings();
    }
}
