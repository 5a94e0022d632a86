/*
 * Builds a four-row chest menu with a barrier in slot 31 and three books in slots 11, 13 and 15,
 * and turns clicks on those slots into opening other menus. The item labels and the title come
 * from a static array that is filled once, when the class loads, by calling
 * MicrometerMetricsTracker$h5.UL with an integer key for each entry. The static fields state and
 * killSwitch are shared by every instance. While killSwitch is set, the title is null, the size is
 * a different number, and populate and onClick do nothing.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class MainMenuGui extends MenuHolder {

    /**
     * Four rows of nine give slots 0 to 35, so backSlot 31 is 3*9+4, the middle of the last row.
     */
    private static final int inventorySize = 36;
    private static final int stringCount = 5;

    /**
     * Positions in strings; each index must stay below stringCount.
     */
    private static final int titleIndex = 0;
    private static final int backNameIndex = 1;
    private static final int leftBookIndex = 2;
    private static final int centerBookIndex = 3;
    private static final int rightBookIndex = 4;

    private static final int titleKey = Integer.reverse(449352820);
    private static final int backNameKey = Integer.reverse(-707937301);
    /**
     * Since ~15+1 is -15, and Java masks int shift counts to five bits, this rotates the value
     * right by 15; the final mask has no effect on an int.
     */
    private static final int leftBookKey = (158498909 >>> 15 | 158498909 << ~15 + 1) & 0xFFFFFFFF;
    /**
     * A shift of 217 acts as 25 and -217 acts as 7, so this rotates the value right by 25.
     */
    private static final int centerBookKey = (566527496 >>> 217 | 566527496 << ~217 + 1) & 0xFFFFFFFF;
    private static final int rightBookKey = Integer.reverse(233309718);

    private static final int itemAmount = 1;

    private static final int backSlot = 31;
    private static final int leftBookSlot = 11;
    private static final int centerBookSlot = 13;
    private static final int rightBookSlot = 15;

    /**
     * Filled in place by initStrings; getTitle and populate index into it.
     */
    private static String[] strings;
    public static int state;
    public static boolean killSwitch;

    static {
        initStrings();
    }

    public MainMenuGui(PlayerHolder holder, Alice plugin) {
        super(holder, plugin);
    }

    @Override
    protected String getTitle() {
        if (!killSwitch) {
            return TextUtil.colorize(strings[titleIndex]);
        } else {
            return null;
        }
    }

    private static void initStrings() {
        if (!killSwitch) {
            // States 1 and 2 never get past this point
            if (state == 1 || state == 2) {
                while (true) {
                }
            }
            // At class load, state is 0 and killSwitch is false because neither has an
            // initializer, so this fill runs.
            String[] values = new String[stringCount];
            values[titleIndex] = MicrometerMetricsTracker$h5.UL("", titleKey);
            values[backNameIndex] = MicrometerMetricsTracker$h5.UL("", backNameKey);
            values[leftBookIndex] = MicrometerMetricsTracker$h5.UL("", leftBookKey);
            values[centerBookIndex] = MicrometerMetricsTracker$h5.UL("", centerBookKey);
            values[rightBookIndex] = MicrometerMetricsTracker$h5.UL("", rightBookKey);
            strings = values;
        }
    }

    @Override
    protected int getSize() {
        if (!killSwitch) {
            return inventorySize;
        } else {
            return 521793676;
        }
    }

    @Override
    protected void populate() {
        if (killSwitch) {
            return;
        }
        // Reading state once means the loop check below uses a single snapshot of the shared
        // field.
        int currentState = state;

        ItemStack backItem = createItem(Material.BARRIER, itemAmount, strings[backNameIndex], null);
        this.inventory.setItem(backSlot, backItem);

        ItemStack leftBook = createItem(Material.BOOK, itemAmount, strings[leftBookIndex], null);
        // States 1 to 17 never get past this point
        if (currentState >= 1 && currentState <= 17) {
            while (true) {
            }
        }
        // The books sit in row two at 9+2, 9+4 and 9+6.
        this.inventory.setItem(leftBookSlot, leftBook);

        ItemStack centerBook = createItem(Material.BOOK, itemAmount, strings[centerBookIndex], null);
        this.inventory.setItem(centerBookSlot, centerBook);

        ItemStack rightBook = createItem(Material.BOOK, itemAmount, strings[rightBookIndex], null);
        this.inventory.setItem(rightBookSlot, rightBook);
    }

    @Override
    public void onClick(InventoryClickEvent event) {
        if (killSwitch) {
            return;
        }
        // The cast assumes the clicker is a Player.
        Player player = (Player) event.getWhoClicked();
        switch (event.getSlot()) {
            // These case values match leftBookSlot, centerBookSlot, rightBookSlot and backSlot, so
            // moving a slot means changing its case as well.
            case 11:
                // The current menu is closed before the next one opens.
                player.closeInventory();
                new ItemBrowser(this.playerHolder, plugin).open();
                break;
            case 13:
                player.closeInventory();
                new ItemListMenu2(this.playerHolder, plugin).open();
                break;
            case 15:
                player.closeInventory();
                new ShopMenu(this.playerHolder, plugin).open();
                break;
            case 31:
                player.closeInventory();
                break;
            default:
                break;
        }
    }
}
