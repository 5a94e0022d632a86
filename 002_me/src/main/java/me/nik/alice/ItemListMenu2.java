/*
 * Builds a 54-slot menu that lists the entries from the plugin's log worker, with one paper item
 * per entry, and handles clicks on it. populate turns each SessionInfo into an item whose display
 * name shows the player and whose lore shows the name, check, timestamp and wrapped information.
 * It then adds only the items for the current page. onClick moves the page and calls the inherited
 * open again, or switches to the main menu when a barrier is clicked. All label text comes from
 * the strings array, which the static initializer fills before any instance exists.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ItemListMenu2 extends ItemMenu
{

    private static final int INVENTORY_SIZE = 54;
    private static final int WRAP_WIDTH = 35;

    // Hash codes of the stripped display names of the page buttons
    private static final int NEXT_PAGE_HASH = -1133036644;
    private static final int PREVIOUS_PAGE_HASH = 473267736;

    /**
     * Holds eleven label texts: index 0 is the title, indexes 1 to 9 start the lore lines, and
     * index 10 starts the item's display name.
     */
    private static String strings[];

    static 
    {
        initStrings2();
    }

    /**
     * Fills all eleven slots from MicrometerMetricsTracker$h5.UL calls, and assigns the array to
     * the field only after every slot is set.
     */
    private static void initStrings2()
    {
        String adstring[] = new String[11];
        adstring[0] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-2017842418, 172));
        adstring[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-318917295, 3));
        adstring[2] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-312025781, 110));
        adstring[3] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1178411037, 142));
        adstring[4] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1355971101, 34));
        adstring[5] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1452988046, 161));
        adstring[6] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(578182710));
        adstring[7] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1099591730));
        adstring[8] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-467490303, 232));
        adstring[9] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1151547030, 174));
        adstring[10] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1225541450));
        strings = adstring;
    }

    @Override
    public void onClick(InventoryClickEvent event)
    {
        Player player = (Player) event.getWhoClicked();
        ItemStack currentItem = event.getCurrentItem();
        // Only items with a display name act as buttons; a click on any other item ends here.
        if(!currentItem.getItemMeta().hasDisplayName())
        {
            return;
        }
        switch(currentItem.getType())
        {
        case BARRIER:
            player.closeInventory();
            new MainMenuGui(playerHolder, plugin).open();
            return;

        case ARROW:
            String name = ChatColor.stripColor(currentItem.getItemMeta().getDisplayName());
            // Matches the button by the hash of its colour-stripped name, so colour codes in the
            // name do not change which branch runs.
            switch(name.hashCode())
            {
            case PREVIOUS_PAGE_HASH:
                // On the first page the click does nothing, so page never drops below zero.
                if(page == 0)
                {
                    return;
                }
                page -= 1;
                super.open();
                return;

            case NEXT_PAGE_HASH:
                // populate stops once the index passes the item count, so a page past the end
                // shows no entries.
                page += 1;
                super.open();
                return;

            default:
                return;
            }

        default:
            return;
        }
    }

    public ItemListMenu2(PlayerHolder playerholder, Alice plugin)
    {
        super(playerholder, plugin);
    }

    @Override
    protected int getSize()
    {
        return INVENTORY_SIZE;
    }

    @Override
    protected String getTitle()
    {
        return TextUtil.colorize(strings[0]);
    }

    @Override
    protected void populate()
    {
        fillInventory();
        // Limits each slot to one item, so every entry appears as its own stack.
        inventory.setMaxStackSize(1);
        List<ItemStack> items = new ArrayList<>();
        Iterator<?> iterator = plugin.getLogManager().getWorker().listEntries().iterator();
        while(iterator.hasNext())
        {
            SessionInfo log = (SessionInfo) iterator.next();
            List<String> lore = new ArrayList<>();
            lore.add(strings[1]);
            lore.add(new StringBuilder(strings[2]).append(log.getName()).toString());
            lore.add(strings[3]);
            lore.add(new StringBuilder(strings[4]).append(log.getCheck()).toString());
            lore.add(strings[5]);
            lore.add(new StringBuilder(strings[6]).append(log.getTimestamp()).toString());
            lore.add(strings[7]);
            lore.add(strings[8]);
            // Long information text is wrapped over several lore lines
            String[] lines = WordUtils.wrap(log.getInformation(), WRAP_WIDTH).split(System.lineSeparator());
            // WordUtils.wrap inserts the system line separator by default, which is why the split
            // above uses the same separator; each piece becomes its own lore line after the
            // strings[9] prefix.
            for(String line : lines)
            {
                lore.add(strings[9].concat(String.valueOf(line)));
            }
            items.add(createItem(Material.PAPER, 1, TextUtil.colorize(new StringBuilder(strings[10]).append(log.getPlayer()).toString()), lore));
        }
        // With no entries there is nothing to show, so the paging loop is skipped.
        if(items.isEmpty())
        {
            return;
        }
        // Adds one page of items: with defaultItemType at 10 and page 2, index runs from 20 to 29
        // and stops early when fewer items exist.
        for(int i = 0; i < defaultItemType; i++)
        {
            index = defaultItemType * page + i;
            if(index >= items.size())
            {
                break;
            }
            if(items.get(index) != null)
            {
                inventory.addItem(new ItemStack[] { items.get(index) });
            }
        }
    }

}
