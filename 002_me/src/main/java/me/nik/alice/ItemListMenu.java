/*
 * Shows a paged inventory menu listing the ScoreList entries whose type is Priority.LISTED, one
 * paper item per entry. The static initializer fills the text table first and then builds the
 * entry list once, so every menu instance shares the same list. populateItems turns each entry
 * into a paper item with a name and lore from the text table and adds only the current page's
 * slice to the inventory. onItemClick acts on the clicked item's material: paper toggles an entry
 * for players with the manage permission and redraws, a chest returns to the main menu, and arrows
 * change pageIndex and reopen.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ItemListMenu extends AbstractAliceMenu {

    private static final List items;
    private static String[] messages;

    static {
        // Runs before anything else in the static block because the title, item names and lore all
        // read from messages.
        initMessages();

        ScoreList entityList = new ScoreList(null);
        entityList.load();
        // Keeps only LISTED entries; the list is taken once when the class loads, not on each
        // open.
        List list = (List) entityList.getEntries().stream().filter(ItemListMenu::isListed).collect(Collectors.toList());

        items = list;
    }

    private static boolean isListed(ScoreEntry ae) {
        return ae.getType() == Priority.LISTED;
    }

    public ItemListMenu(PlayerHolder playerHolder, Alice plugin) {
        super(playerHolder, plugin);
    }

    @Override
    protected void populateItems() {
        setupItems();

        List<ItemStack> entries = new ArrayList<>();

        // Convert the listed entries into ItemStacks for display
        for (Iterator iter = items.iterator(); iter.hasNext(); ) {
            ScoreEntry e = (ScoreEntry) iter.next();
            String entryType = e.getSubType();
            String displayName;

            // With no subtype the name is one text piece plus the entry name; otherwise the
            // subtype sits between two further text pieces.
            if (entryType.isEmpty()) {
                displayName = messages[2] + e.getName();
            } else {
                displayName = messages[3] + e.getName() + messages[4] + e.getSubType() + messages[5];
            }

            List<String> lore = new ArrayList<>();

            lore.add(messages[6]);
            lore.add(messages[7] + getStatus(e));
            lore.add(messages[8]);
            lore.add(messages[9]);

            // WordUtils.wrap breaks lines at 35 columns using the system line separator, which is
            // why the split below uses that same separator; each resulting line becomes its own
            // lore line.
            String description = WordUtils.wrap(e.getDescription(), 35);
            String[] lines = description.split(System.lineSeparator());

            for (int i = 0; i < lines.length; i++) {
                lore.add(messages[10] + String.valueOf(lines[i]));
            }

            lore.add(messages[11]);
            lore.add(messages[12]);
            ItemStack itemStack = createItem(Material.PAPER, 1, displayName, lore);
            entries.add(itemStack);
        }

        // With no entries the inventory keeps only what setupItems placed.
        if (entries.isEmpty()) return;

        // Add all entries that are on the current page to the inventory
        for (int i = 0; i < super.pageSize; i++) {
            // The page slice starts at pageSize times pageIndex; with a pageSize of 28 and
            // pageIndex 2 the loop tries indices 56 to 83 and stops at the first one past the end
            // of the list.
            this.index = (super.pageSize * pageIndex) + i;
            if (this.index >= entries.size()) break;
            if (entries.get(this.index) != null) {
                ItemStack[] itemz = new ItemStack[1];
                itemz[0] = entries.get(this.index);
                this.inventory.addItem(itemz);
            }
        }
    }

    @Override
    protected int getRowCount() {
        return 54;
    }

    @Override
    protected String getTitle() {
        return ChatUtils.format(messages[0]);
    }

    @Override
    public void onItemClick(InventoryClickEvent inventoryClickEvent) {
        final Player player = (Player) inventoryClickEvent.getWhoClicked();

        ItemStack clicked = inventoryClickEvent.getCurrentItem();
        // Items without a display name are ignored, so clicks on them do nothing.
        if (!clicked.getItemMeta().hasDisplayName()) {
            return;
        }

        switch (clicked.getType()) {
            case PAPER:
                if (!player.hasPermission(Permissions.MANAGE.getNode())) {
                    player.sendMessage(Messages.PREFIX.getMessage() + messages[1]);
                } else {
                    // The inventory is cleared and refilled afterwards so each item's status lore
                    // reflects the toggle.
                    toggleEntry(clicked);

                    this.getInventory().clear();

                    // Update the items in the GUI
                    populateItems();
                }
                return;
            case CHEST:
                player.closeInventory();

                // Open main menu
                new MainMenuGui(this.holder, this.plugin).open();
                return;
            case ARROW: {
                String clickedDisplayName = ChatColor.stripColor(clicked.getItemMeta().getDisplayName());

                // Page buttons are told apart by the hash of their stripped name
                switch (clickedDisplayName.hashCode()) {
                    case 473267736:
                        // The zero check keeps pageIndex from going negative.
                        if (pageIndex != 0) {
                            pageIndex -= 1;
                            super.open();
                        }
                        break;
                    case -1133036644:
                        // super.open redraws the menu using the new pageIndex.
                        pageIndex = pageIndex + 1;
                        super.open();
                        break;
                    default:
                        break;
                }
                return;
            }
            default:
                return;
        }
    }

    // Fills the text table used by this menu
    private static void initMessages() {
        // Slot 0 is the title, 1 the no-permission message, 2 to 5 the display name pieces, and 6
        // to 12 the lore lines, with 10 prefixed to each description line.
        String[] ss = new String[13];
        ss[0] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1328483255, 203));
        ss[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1846647666));
        ss[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-198474496));
        ss[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(45952248));
        ss[4] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(356392));
        ss[5] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(84878281));
        ss[6] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(982025273, 79));
        ss[7] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1765379582));
        ss[8] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(766258612, 170));
        ss[9] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1953048121));
        ss[10] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(369903, 135));
        ss[11] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-272120506));
        ss[12] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(424265051, 66));
        messages = ss;
    }
}
