/*
 * Fills a Bukkit inventory menu with three fixed items: a book at slot 48, a barrier at slot 49
 * and another book at slot 50. Their text comes from a three-entry string table that is built once
 * when the class loads. The static initializer sets every slot, amount and key field first, then
 * calls initStrings, and setupItems reads that table by index. The shared static state and locked
 * fields decide whether initStrings, the constructor and setupItems run their normal path.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.Material;

public abstract class AbstractAliceMenu extends BaseMenu {

    // Slots, item arguments, string table indices and string keys
    private static int bookSlot, bookDataValue, bookLoreStringIndex;
    private static int barrierSlot, barrierDataValue, barrierStringIndex;
    private static int restoreSlot, restoreDataValue, restoreStringIndex;
    private static int closeSlot;
    private static int bookStringIndex;
    /**
     * Holds three entries, filled by initStrings. Index 0 is read for the book at slot 48, index 1
     * for the barrier, and index 2 for the book at slot 50.
     */
    private static String[] lookupStrings;
    private static int defaultPageCursor, defaultIndex, initialIndex;
    private static int zeroIndex, titleStringIndex, loreIndexA, loreIndexB;
    private static int stringArraySize;

    /**
     * A value of 0 skips the switch checks in initStrings, the constructor and setupItems.
     */
    public static int state;
    /**
     * When true, initStrings and setupItems return at once, so lookupStrings stays null and no
     * items are placed.
     */
    public static boolean locked;

    /**
     * The constructor sets this to 45, and both index and pageIndex to 0.
     */
    protected int pageCursor;
    protected int index;
    protected int pageIndex;

    static {
        defaultIndex = 0b00000000000000000000000000000000;
        defaultPageCursor = 0b00000000000000000000000000101101;
        initialIndex = 0b00000000000000000000000000000000;

        // 0b110000 is 48. The barrier and second book follow at 49 and 50.
        bookSlot = 0b00000000000000000000000000110000;
        bookDataValue = 0b00000000000000000000000000000001;
        bookLoreStringIndex = 0b00000000000000000000000000000000;

        barrierSlot = 0b00000000000000000000000000110001;
        barrierDataValue = 0b00000000000000000000000000000001;
        barrierStringIndex = 0b00000000000000000000000000000001;

        closeSlot = 0b00000000000000000000000000000010;

        restoreSlot = 0b00000000000000000000000000110010;
        restoreDataValue = 0b00000000000000000000000000000001;
        // Used only as the lookup key for table entry 2, not as an index.
        restoreStringIndex = 0b01111110111000111101110001110010;

        bookStringIndex = 0b00000000000000000000000000000010;

        zeroIndex = 0b00000000000000000000000000000000;
        titleStringIndex = 0b11110000100111001111000001001011;
        loreIndexA = 0b00000000000000000000000000000001;
        loreIndexB = 0b10010101010000011000010111101001;
        // A size of 3 covers indices 0, 1 and 2 used below.
        stringArraySize = 0b00000000000000000000000000000011;

        // Must run after every assignment above. Earlier, stringArraySize would still be 0, and
        // writing to a zero-length array would throw ArrayIndexOutOfBoundsException.
        initStrings();
    }

    private static void initStrings() {
        if (locked) return;
        int n = state;

        if (n != 0) {
            int incremented;

            switch (n) {
                case 1:
                case 2:
                    incremented = 0b00000000000000000000000000000001;
                    // flips the flag forever and never returns
                    for (;;) {
                        if (incremented == 0) {
                            incremented = 0b00000000000000000000000000000001;
                        } else {
                            incremented = 0b00000000000000000000000000000000;
                        }
                    }
                default:
                    break;
            }
        }

        // Each entry comes from UL using its key field: titleStringIndex for 0, loreIndexB for 1
        // and restoreStringIndex for 2.
        String[] array = new String[stringArraySize];
        array[zeroIndex] = MicrometerMetricsTracker$h5.UL("", titleStringIndex);
        array[loreIndexA] = MicrometerMetricsTracker$h5.UL("", loreIndexB);
        array[closeSlot] = MicrometerMetricsTracker$h5.UL("", restoreStringIndex);
        lookupStrings = array;
    }

    public AbstractAliceMenu(PlayerHolder playerHolder, Alice alice) {
        super(playerHolder, alice);
        int n = state;
        pageIndex = defaultIndex;
        pageCursor = defaultPageCursor;

        index = initialIndex;

        // The fields are set before this check, so a state outside 1–9 returns with defaults
        // already in place.
        if (n != 0) {
            switch (n) {
                default: return;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    break;
            }

            // never returns
            for (;;) {
            }
        }
    }

    @Override
    public void setupItems() {
        if (locked) return;
        int n = state;

        // Placed before the state check, using table entry 0.
        inventory.setItem(bookSlot, createItem(Material.BOOK, bookDataValue, lookupStrings[bookLoreStringIndex], null));

        if (n != 0) {
            switch (n) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // never returns
                    for (;;) {
                    }
                // With any state other than 1–7, the method goes on to place the remaining two
                // items.
                default:
                    break;
            }
        }

        inventory.setItem(barrierSlot, createItem(Material.BARRIER, barrierDataValue, lookupStrings[barrierStringIndex], null));

        // Uses bookStringIndex 2, the entry built from restoreStringIndex.
        inventory.setItem(restoreSlot, createItem(Material.BOOK, restoreDataValue, lookupStrings[bookStringIndex], null));
    }
}
