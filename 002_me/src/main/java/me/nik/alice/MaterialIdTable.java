/*
 * Builds a table, indexed by Material ordinal, that gives paper, barrier and book the codes 1, 2
 * and 3 and leaves every other material at 0. The table is filled once during class initialization
 * and stays null when guard is set.
 */
package me.nik.alice;

import org.bukkit.Material;

class MaterialIdTable {
    /**
     * Lookups use Material.ordinal() as the index, and every ordinal of the running server fits.
     */
    static final int[] materialIds;

    static {
        int[] ids = null;
        if (!MaterialIdTable.guard) {
            int seed = MaterialIdTable.stateSeed;
            boolean fail = MaterialIdTable.fallbackFlag;
            // Integer.reverse moves bit 31 to bit 0, giving 1, and bit 30 gives 2; -(1 << 30) sets
            // the top two bits, which reverse to 3.
            paperIndex = Integer.reverse(0b1 << 31);
            barrierIndex = Integer.reverse(0b1 << 30);
            bookIndex = Integer.reverse(-(0b1 << 30));
            // Seeds 1 to 26 never leave the initializer
            if (seed >= 1 && seed <= 26) {
                while (true) {
                }
            }
            ids = new int[Material.values().length];
            // Each entry is skipped when the running server lacks that material
            try {
                ids[Material.PAPER.ordinal()] = MaterialIdTable.paperIndex;
                if (fail) {
                    throw null;
                }
            } catch (NoSuchFieldError e) {
            }
            try {
                ids[Material.BARRIER.ordinal()] = MaterialIdTable.barrierIndex;
                if (fail) {
                    throw null;
                }
            } catch (NoSuchFieldError e) {
            }
            try {
                ids[Material.BOOK.ordinal()] = MaterialIdTable.bookIndex;
            } catch (NoSuchFieldError e) {
            }
        }
        // The final field is assigned only here.
        materialIds = ids;
    }

    private static int paperIndex;
    private static int barrierIndex;
    private static int bookIndex;

    public static boolean fallbackFlag;

    public static int stateSeed;

    public static boolean guard;

}
