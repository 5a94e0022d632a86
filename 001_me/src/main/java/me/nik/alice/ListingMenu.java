/*
 * Builds a 54-slot paged inventory that lists the stored log entries for one player name, one
 * paper item per entry. The twelve labels are set once for all instances and give the title and
 * the text on each item. populate fetches the entries, turns each into an item and adds only the
 * slice for the current page; onClick changes that page and reopens the menu, or returns to the
 * main menu.
 */
package me.nik.alice;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ListingMenu extends ItemMenu {

    // hash codes of the stripped display names of the page buttons
    private static final int NEXT_PAGE_HASH = -1133036644;
    private static final int PREVIOUS_PAGE_HASH = 473267736;

    /**
     * Player name used both in the title and as the lookup key for the log entries.
     */
    private final String player;

    private static String[] labels;

    static {
        initLabels();
    }

    public ListingMenu(final PlayerHolder holder, final Alice plugin, final String player) {
        super(holder, plugin);
        this.player = player;
    }

    private static void initLabels() {
        // Index order matters: entries 0 and 1 wrap the title, 2 to 10 form each item's lore, and
        // 11 starts the item's display name.
        final String[] _b = new String[12];
        _b[0] = StringDecoder.decode("", Integer.rotateRight(-1396868985, 47));
        _b[1] = StringDecoder.decode("", Integer.reverse(-242616412));
        _b[2] = StringDecoder.decode("", Integer.reverse(-733294070));
        _b[3] = StringDecoder.decode("", Integer.rotateRight(2017153766, 218));
        _b[4] = StringDecoder.decode("", Integer.rotateRight(1166200454, 250));
        _b[5] = StringDecoder.decode("", Integer.reverse(-752234051));
        _b[6] = StringDecoder.decode("", Integer.reverse(-754496867));
        _b[7] = StringDecoder.decode("", Integer.reverse(-1784887800));
        _b[8] = StringDecoder.decode("", Integer.rotateRight(449405931, 145));
        _b[9] = StringDecoder.decode("", Integer.rotateRight(1657531185, 147));
        _b[10] = StringDecoder.decode("", 1230482038);
        _b[11] = StringDecoder.decode("", Integer.rotateRight(-372282421, 50));
        ListingMenu.labels = _b;
    }

    @Override
    public void onClick(final InventoryClickEvent e) {
        final Player player = (Player)e.getWhoClicked();
        final ItemStack itemstack = e.getCurrentItem();
        final ItemMeta meta = itemstack.getItemMeta();
        // Clicks on items without a display name are ignored.
        if (!meta.hasDisplayName()) {
            return;
        }
        switch (itemstack.getType()) {
            case BARRIER: {
                player.closeInventory();
                new MainMenuGui(this.playerHolder, this.plugin).open();
                break;
            }
            case ARROW: {
                final String name = ChatColor.stripColor(itemstack.getItemMeta().getDisplayName());
                int action = -1;
                // Matches the colour-stripped name by its hash, so any other arrow name leaves
                // action at -1 and nothing happens.
                switch (name.hashCode()) {
                    case NEXT_PAGE_HASH:
                        action = 1;
                        break;
                    case PREVIOUS_PAGE_HASH:
                        action = 0;
                        break;
                    default:
                        break;
                }
                if (action == 0) {
                    // Keeps page from going below zero; on the first page the previous button does
                    // nothing.
                    if (this.page != 0) {
                        this.page = this.page - 1;
                        super.open();
                    }
                } else if (action == 1) {
                    // No upper bound: stepping past the last entry reopens a page with no entries,
                    // because populate's loop stops at the list size.
                    this.page += 1;
                    super.open();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected String getTitle() {
        return ColorUtil.colorize(new StringBuilder(ListingMenu.labels[0]).append(this.player).append(ListingMenu.labels[1]).toString());
    }

    @Override
    protected int getSize() {
        return 54;
    }

    @Override
    protected void populate() {
        this.fillInventory();
        // Limits every slot in this inventory to a stack of one.
        this.inventory.setMaxStackSize(1);
        final List<ItemStack> list = new ArrayList<ItemStack>();
        final List<SessionInfo> sessionList = this.plugin.getLogManager().getWorker().findEntries(this.player);
        for (final SessionInfo session : sessionList) {
            final List<String> lore = new ArrayList<String>();
            lore.add(ListingMenu.labels[2]);
            lore.add(new StringBuilder(ListingMenu.labels[3]).append(session.getName()).toString());
            lore.add(ListingMenu.labels[4]);
            lore.add(new StringBuilder(ListingMenu.labels[5]).append(session.getCheck()).toString());
            lore.add(ListingMenu.labels[6]);
            lore.add(new StringBuilder(ListingMenu.labels[7]).append(session.getTimestamp()).toString());
            lore.add(ListingMenu.labels[8]);
            lore.add(ListingMenu.labels[9]);
            // Breaks the entry's information into lines of at most 35 characters, using the system
            // line separator that the split below relies on.
            final String string = WordUtils.wrap(session.getInformation(), 35);
            final String[] split = string.split(System.lineSeparator());
            for (final String wrappedString : split) {
                // Each wrapped line becomes its own lore line with the same prefix.
                lore.add(ListingMenu.labels[10].concat(String.valueOf(wrappedString)));
            }
            final String sessionName = ColorUtil.colorize(ListingMenu.labels[11] + session.getPlayer());
            final ItemStack sessionItem = this.createItem(Material.PAPER, 1, sessionName, lore);
            list.add(sessionItem);
        }
        // With no entries the inventory keeps only what fillInventory placed.
        if (list.isEmpty()) {
            return;
        }
        // defaultItemType is the number of entries per page; for example, at 28 per page and page
        // 2, indices 56 to 83 are tried, stopping early once index reaches the list size.
        for (int i = 0; i < super.defaultItemType; ++i) {
            this.index = super.defaultItemType * this.page + i;
            if (this.index >= list.size()) {
                break;
            }
            if (list.get(this.index) != null) {
                // Each item goes into the first free slot, so entries appear in list order.
                this.inventory.addItem(new ItemStack[] { list.get(this.index) });
            }
        }
    }
}
