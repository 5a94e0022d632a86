/*
 * Builds an inventory menu that lists each page from the plugin data as a paper item, so a player
 * can pick one, move between pages of the list, or return to the main menu. The parent ItemMenu
 * builds the inventory through getSize, getTitle and populate. populate turns every page into a
 * paper item whose lore comes from the shared messages array, then adds only the slice for the
 * current page. onClick acts on the clicked item's material: paper stores the selection and
 * rebuilds the menu, barrier opens the main menu, and book changes the page number and reopens.
 * The messages array is filled once when the class loads and is read by the title, the lore, the
 * permission message and the settings key.
 */
package me.nik.alice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBrowser extends ItemMenu {
    /**
     * Read only by the constructor, where 0 lets construction finish normally.
     */
    public static int phase;
    public static boolean verbose;
    public static boolean disabled3;

    /**
     * Each int constant from here on is fixed at class load by bit rotation or Integer.reverse,
     * and is used below as an array index, array size, decoder key, item amount or action code.
     * The slot constants written in initStrings must stay inside arraySizeIndex, or class
     * initialization fails.
     */
    private static int seedValue = 827744814 >>> 28 | 827744814 << -28;
    private static int zeroIndex = 0 >>> 157 | 0 << -157;
    private static int zeroSlot = Integer.reverse(0);
    private static int stackArraySize = Integer.reverse(Integer.MIN_VALUE);
    private static int emptySlot = Integer.reverse(Integer.MIN_VALUE);
    private static int titleIndex = (0 >>> 187 | 0 << ~187 + 1) & ~0;
    private static int arraySizeIndex = Integer.reverse(805306368);
    private static int lineCount = (356140572 >>> 189 | 356140572 << ~189 + 1) & ~0;
    private static int dateIndex = Integer.reverse(1548970416);
    private static int sellerIndex = (-755699820 >>> 93 | -755699820 << ~93 + 1) & ~0;
    private static int linkIndex = Integer.reverse(-1073741824);
    private static int headerIndex = Integer.reverse(1073741824);
    private static int categoryIndex = (-1421726818 >>> 89 | -1421726818 << -89) & ~0;
    private static int footerIndex = Integer.reverse(-1163022554);
    private static int separatorLabelIndex = Integer.reverse(-1073741824);
    private static int entryLabelIndex = 8192 >>> 203 | 8192 << -203;
    private static int bylineIndex = (41943040 >>> 55 | 41943040 << -55) & ~0;
    private static int priceLabelIndex = Integer.reverse(1610612736);
    private static int authorIndex = Integer.reverse(-536870912);
    private static int descriptionSlot = Integer.reverse(1610612736);
    private static int separatorIndex = Integer.reverse(268435456);
    private static int ownerIndex = 75497472 >>> 247 | 75497472 << -247;
    private static int titlePrefixIndex = Integer.reverse(1342177280);
    private static int noPermissionIndex = Integer.reverse(Integer.MIN_VALUE);
    private static int actionCode = -1 >>> 125 | -1 << -125;
    private static int nameSlot = Integer.reverse(1073741824);
    private static int countIndex = Integer.reverse(-1610612736);
    private static int versionIndex = Integer.reverse(364331456);
    private static int pageUpActionCode = Integer.reverse(Integer.MIN_VALUE);
    private static int pageDecrement = 268435456 >>> 220 | 268435456 << ~220 + 1;
    private static int closeActionCode = Integer.reverse(410954808);
    private static int backActionCode = (0 >>> 246 | 0 << ~246 + 1) & ~0;
    private static int clickActionCode = (500098863 >>> 70 | 500098863 << ~70 + 1) & ~0;
    private static int menuTitleCode = 1811939328 >>> 249 | 1811939328 << ~249 + 1;
    private static int pageStep = (Integer.MIN_VALUE >>> 159 | Integer.MIN_VALUE << -159) & ~0;
    private static int settingKeyIndex = (-1342177280 >>> 220 | -1342177280 << -220) & ~0;
    private static int sizeIndex = (-116713505 >>> 3 | -116713505 << -3) & ~0;
    private static int startIndex = (0 >>> 88 | 0 << ~88 + 1) & ~0;
    private static int itemSlotIndex = 512 >>> 199 | 512 << -199;
    private static int pageCountSlot = (23068672 >>> 149 | 23068672 << -149) & ~0;
    /**
     * Shared lookup table for every displayed text and for the settings key. It stays null until
     * initStrings publishes it.
     */
    private static String[] messages;
    private static int sortOrderIndex = (948700536 >>> 100 | 948700536 << -100) & ~0;
    private static int loreIndex = 3584 >>> 137 | 3584 << ~137 + 1;
    private static int timeIndex = -1840645359 >>> 15 | -1840645359 << -15;
    private static int nameIndex = (1158111214 >>> 22 | 1158111214 << ~22 + 1) & ~0;
    private static int pageIndex = 1342177280 >>> 27 | 1342177280 << ~27 + 1;
    private static int tagIndex = Integer.reverse(-1658176263);
    private static int priceIndex = (301989888 >>> 121 | 301989888 << ~121 + 1) & ~0;
    private static int bookIndex = Integer.reverse(268435456);
    private static int paperSlotIndex = 33554432 >>> 249 | 33554432 << -249;

    public ItemBrowser(final PlayerHolder menuHolder, final Alice plugin) {
        super(menuHolder, plugin);
        // Phases 1 to 3 block forever; phase 0 and any other value let the constructor return.
        switch (phase) {
            case 0: {
                break;
            }
            case 2:
            case 3:
            case 1: {
                // these phases never leave the constructor
                while (true) {
                }
            }
        }
    }

    @Override
    protected int getSize() {
        if (ItemBrowser.disabled3) {
            return -955085025;
        }
        if (ItemBrowser.disabled3) {
            return -955085025;
        }
        // The size comes from a fixed constant, not from the number of pages, so a long list is
        // split into pages instead of enlarging the menu.
        return ItemBrowser.menuTitleCode;
    }

    static {
        // This block sits after all the field initializers, so initStrings sees the computed
        // constants; moved above them, it would read zeros.
        initStrings();
    }

    private static void initStrings() {
        if (ItemBrowser.disabled3) {
            return;
        }
        // The array length must exceed every slot index written below; otherwise an
        // ArrayIndexOutOfBoundsException during class initialization makes the class unusable.
        final String[] strings = new String[ItemBrowser.arraySizeIndex];
        // Each entry is decoded by StringDecoder with its own key constant; slots not written here
        // remain null.
        strings[ItemBrowser.zeroSlot] = StringDecoder.decode("", ItemBrowser.seedValue);
        strings[ItemBrowser.emptySlot] = StringDecoder.decode("", ItemBrowser.categoryIndex);
        strings[ItemBrowser.nameSlot] = StringDecoder.decode("", ItemBrowser.sellerIndex);
        strings[ItemBrowser.linkIndex] = StringDecoder.decode("", ItemBrowser.lineCount);
        strings[ItemBrowser.itemSlotIndex] = StringDecoder.decode("", ItemBrowser.sizeIndex);
        strings[ItemBrowser.countIndex] = StringDecoder.decode("", ItemBrowser.versionIndex);
        strings[ItemBrowser.descriptionSlot] = StringDecoder.decode("", ItemBrowser.sortOrderIndex);
        strings[ItemBrowser.loreIndex] = StringDecoder.decode("", ItemBrowser.nameIndex);
        strings[ItemBrowser.bookIndex] = StringDecoder.decode("", ItemBrowser.dateIndex);
        strings[ItemBrowser.priceIndex] = StringDecoder.decode("", ItemBrowser.timeIndex);
        strings[ItemBrowser.pageIndex] = StringDecoder.decode("", ItemBrowser.tagIndex);
        strings[ItemBrowser.pageCountSlot] = StringDecoder.decode("", ItemBrowser.footerIndex);
        // The array is assigned to the shared field only after all its slots are filled.
        ItemBrowser.messages = strings;
        if (ItemBrowser.disabled3) {
            return;
        }
    }

    @Override
    protected String getTitle() {
        if (ItemBrowser.disabled3) {
            return null;
        }
        if (ItemBrowser.disabled3) {
            return null;
        }
        return ColorUtil.colorize(ItemBrowser.messages[ItemBrowser.titleIndex]);
    }

    @Override
    protected void populate() {
        if (ItemBrowser.disabled3) {
            return;
        }
        // The parent's fillInventory runs before any page item is added, and addItem later puts
        // each item into the first free slot, so slots that fillInventory has taken are passed
        // over.
        this.fillInventory();
        if (ItemBrowser.disabled3) {
            return;
        }
        // Every page becomes an item first; slicing for the current page happens only once the
        // iterator is exhausted.
        final List<ItemStack> entries = new ArrayList<ItemStack>();
        final Iterator<PluginConfig> iterator = this.plugin.getPluginData().getPages().iterator();
        do {
            if (ItemBrowser.disabled3) {
                return;
            }
            if (!iterator.hasNext()) {
                // With no pages, only the parent's filled inventory is shown.
                if (entries.isEmpty()) {
                    return;
                }
                // only the slice of entries belonging to the current page is shown
                int i = ItemBrowser.startIndex;
                while (!ItemBrowser.disabled3) {
                    // defaultItemType serves as the number of entries per page and bounds i.
                    if (i >= this.defaultItemType) {
                        return;
                    }
                    // The parent's index field is overwritten at each step. For example, with 28
                    // entries per page on page 2, i runs from 0 to 27 and index from 56 to 83, and
                    // the loop stops early once index reaches entries.size().
                    this.index = this.defaultItemType * this.page + i;
                    if (this.index >= entries.size()) {
                        return;
                    }
                    if (entries.get(this.index) != null) {
                        final Inventory inventory = this.inventory;
                        // addItem takes varargs, so the single item is wrapped in an array.
                        final ItemStack[] array = new ItemStack[ItemBrowser.stackArraySize];
                        array[ItemBrowser.zeroIndex] = entries.get(this.index);
                        inventory.addItem(array);
                    }
                    ++i;
                    if (ItemBrowser.verbose) {
                        throw null;
                    }
                }
                return;
            }
            final PluginConfig page = iterator.next();
            // onClick later strips color codes from this display name and stores the result, so
            // the header prefix must consist only of color codes for the stored value to equal the
            // page name.
            final String s = ItemBrowser.messages[ItemBrowser.headerIndex] + page.getName();
            if (ItemBrowser.disabled3) {
                return;
            }
            // The lore lines alternate fixed labels with page fields: the description, the author
            // and, last, the holder name taken from plugin data.
            final List<String> lore = new ArrayList<String>();
            lore.add(ItemBrowser.messages[ItemBrowser.separatorLabelIndex]);
            lore.add(new StringBuilder(ItemBrowser.messages[ItemBrowser.entryLabelIndex]).append(page.getDescription()).toString());
            lore.add(ItemBrowser.messages[ItemBrowser.bylineIndex]);
            lore.add(new StringBuilder(ItemBrowser.messages[ItemBrowser.priceLabelIndex]).append(page.getAuthor()).toString());
            lore.add(ItemBrowser.messages[ItemBrowser.authorIndex]);
            lore.add(ItemBrowser.messages[ItemBrowser.separatorIndex]);
            lore.add(ItemBrowser.messages[ItemBrowser.ownerIndex]);
            lore.add(new StringBuilder(ItemBrowser.messages[ItemBrowser.titlePrefixIndex]).append(this.plugin.getPluginData().getHolder().getName()).toString());
            if (ItemBrowser.disabled3) {
                return;
            }
            // The item is built by the parent's createItem, with the paper material and the shown
            // name and lore.
            entries.add(this.createItem(Material.PAPER, ItemBrowser.paperSlotIndex, s, lore));
            if (ItemBrowser.disabled3) {
                return;
            }
        } while (!ItemBrowser.verbose);
        throw null;
    }

    @Override
    public void onClick(final InventoryClickEvent event) {
        if (ItemBrowser.disabled3) {
            return;
        }
        // The cast assumes the clicking HumanEntity is a Player.
        final Player player = (Player)event.getWhoClicked();
        if (ItemBrowser.disabled3) {
            return;
        }
        final ItemStack currentItem = event.getCurrentItem();
        // Only named items react to a click; other items are ignored.
        if (!currentItem.getItemMeta().hasDisplayName()) {
            return;
        }
        switch (currentItem.getType()) {
            case PAPER: {
                // Without the MANAGE permission the player gets the prefixed message and nothing
                // is stored.
                if (!player.hasPermission(Permissions.MANAGE.getPermission())) {
                    player.sendMessage(new StringBuilder().append(Messages.PREFIX.getMessage()).append(ItemBrowser.messages[ItemBrowser.noPermissionIndex]).toString());
                    return;
                }
                // Color codes are stripped so that only the plain page name is saved.
                this.storeSelection(ChatColor.stripColor(currentItem.getItemMeta().getDisplayName()));
                if (ItemBrowser.disabled3) {
                    return;
                }
                // The menu is cleared and rebuilt in place on the same page, without being
                // reopened.
                this.getInventory().clear();
                if (ItemBrowser.disabled3) {
                    return;
                }
                this.populate();
                return;
            }
            case BARRIER: {
                // The current inventory is closed before the main menu opens with the same holder
                // and plugin.
                player.closeInventory();
                if (ItemBrowser.disabled3) {
                    return;
                }
                new MainMenuGui(this.playerHolder, this.plugin).open();
                return;
            }
            case BOOK: {
                final ItemMeta itemMeta = currentItem.getItemMeta();
                final String name = ChatColor.stripColor(itemMeta.getDisplayName());
                // the page navigation action is picked by the display name's hash
                int action = ItemBrowser.actionCode;
                // The outer switch picks a candidate by hash, and the inner check compares the
                // same hash with a second constant, so action changes only when both agree. A name
                // with any other hash keeps the initial actionCode.
                switch (name.hashCode()) {
                    case -1133036644: {
                        if (Integer.valueOf(ItemBrowser.clickActionCode).equals(name.hashCode())) {
                            action = ItemBrowser.pageUpActionCode;
                        }
                        break;
                    }
                    case 473267736: {
                        if (Integer.valueOf(ItemBrowser.closeActionCode).equals(name.hashCode())) {
                            action = ItemBrowser.backActionCode;
                            if (ItemBrowser.verbose) {
                                throw null;
                            }
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
                switch (action) {
                    case 0: {
                        // On page 0 nothing happens, so this path never moves back from the first
                        // page.
                        if (this.page != 0) {
                            this.page -= ItemBrowser.pageDecrement;
                            super.open();
                        }
                        return;
                    }
                    case 1: {
                        // No upper bound is checked here; past the last entry, populate's slice
                        // loop simply adds no items.
                        this.page += ItemBrowser.pageStep;
                        // super.open rebuilds the inventory through the parent using the new page
                        // value.
                        super.open();
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
            default: {
                return;
            }
        }
    }

    // Stores the chosen page name in the settings and reloads settings and messages.
    private void storeSelection(final String s) {
        if (ItemBrowser.disabled3) {
            return;
        }
        // The selection is first set in plugin data and then written to settings under the key
        // from messages.
        this.plugin.getPluginData().setSelection(s);
        if (ItemBrowser.disabled3) {
            return;
        }
        final Settings settings = this.plugin.getDataStore();
        settings.set(ItemBrowser.messages[ItemBrowser.settingKeyIndex], s);
        if (ItemBrowser.disabled3) {
            return;
        }
        // Saving comes before reloading, so the value just set is on disk when the settings are
        // read back.
        settings.save();
        if (ItemBrowser.disabled3) {
            return;
        }
        settings.reload();
        if (ItemBrowser.disabled3) {
            return;
        }
        // Messages are reloaded last, after the settings they may depend on.
        Messages.reload();
    }
}
