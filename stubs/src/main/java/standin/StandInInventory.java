// Stand-in server: the host's part that loads and runs a plug-in (not part of the Bukkit API).
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

/** A chest-like inventory: a holder, a title and a fixed number of slots (null when empty). */
class StandInInventory implements Inventory {
    private final InventoryHolder holder;
    private final String title;
    protected final ItemStack[] slots;
    private int maxStackSize = 64;
    /** The type of window it opens as (a player's own inventory opens as CRAFTING). */
    InventoryType type = InventoryType.CHEST;

    StandInInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.slots = new ItemStack[size];
    }

    String title() {
        return title;
    }

    int size() {
        return slots.length;
    }

    synchronized ItemStack item(int index) {
        return index >= 0 && index < slots.length ? slots[index] : null;
    }

    /** The title, the size and each filled slot with its item. */
    synchronized List<String> describe() {
        List<String> lines = new ArrayList<>();
        lines.add("\"" + title + "\" (" + slots.length + " slots)");
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].getType() != Material.AIR) {
                lines.add("  " + i + ": " + describe(slots[i]));
            }
        }
        return lines;
    }

    static String describe(ItemStack item) {
        if (item == null) {
            return "nothing";
        }
        ItemMeta meta = item.getItemMeta();
        return item.getType() + " x" + item.getAmount()
                + (meta != null && meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : "");
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public synchronized void setItem(int index, ItemStack item) {
        if (index < 0 || index >= slots.length) {
            throw new ArrayIndexOutOfBoundsException("Slot " + index + " of an inventory of " + slots.length);
        }
        slots[index] = item;
    }

    /** Each item goes to the first empty slot; those that find none are returned by argument index. */
    @Override
    public synchronized HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int free = firstEmpty();
            if (free < 0) {
                left.put(i, items[i]);
            } else {
                slots[free] = items[i];
            }
        }
        return left;
    }

    private int firstEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null || slots[i].getType() == Material.AIR) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public synchronized void clear() {
        java.util.Arrays.fill(slots, null);
    }

    @Override
    public void setMaxStackSize(int size) {
        maxStackSize = size;
    }

    int maxStackSize() {
        return maxStackSize;
    }

    /** A player's own inventory: 36 slots (0-8 the hotbar), four armour slots and the held slot. */
    static final class PlayerInv extends StandInInventory implements PlayerInventory {
        private final ItemStack[] armor = new ItemStack[4]; // boots, leggings, chestplate, helmet
        private volatile int held;

        PlayerInv(InventoryHolder holder) {
            super(holder, 36, "Inventory");
        }

        @Override
        public ItemStack getBoots() {
            return armor[0];
        }

        @Override
        public ItemStack getChestplate() {
            return armor[2];
        }

        @Override
        public ItemStack[] getArmorContents() {
            return armor.clone();
        }

        /** The held item; an AIR stack when the hand is empty. */
        @Override
        public ItemStack getItemInMainHand() {
            ItemStack item = item(held);
            return item == null ? new ItemStack(Material.AIR, 0) : item;
        }

        @Override
        public int getHeldItemSlot() {
            return held;
        }

        @Override
        public void setHeldItemSlot(int slot) {
            if (slot < 0 || slot > 8) {
                throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
            }
            held = slot;
        }
    }

    /** What a player has open: a window id, its type and the inventory at the top. */
    static final class View implements InventoryView {
        final int windowId;
        final StandInInventory top;
        private final InventoryType type;

        View(int windowId, StandInInventory top, InventoryType type) {
            this.windowId = windowId;
            this.top = top;
            this.type = type;
        }

        @Override
        public InventoryType getType() {
            return type;
        }
    }
}
