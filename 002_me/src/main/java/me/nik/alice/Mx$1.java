/*
 * Builds a table indexed by Bukkit Material ordinal that gives BARRIER and BOOK their own case
 * numbers and leaves every other material at zero. When disabled is set, the table is never built
 * and ordinals stays null.
 */
package me.nik.alice;

import org.bukkit.Material;

class Mx$1 {
    static final int[] ordinals;
    public static boolean throttled;
    public static int stateFlag;
    public static boolean disabled;
    private static int barrierCase;
    private static int bookCase;

    static {
        int[] table = null;
        if (!disabled) {
            int state = stateFlag;
            boolean failOnBarrier = throttled;
            barrierCase = Integer.reverse(Integer.MIN_VALUE);
            bookCase = 128 >>> 38 | 128 << ~38 + 1;
            // The table is sized from the running server's Material enum, and a constant that
            // server lacks raises NoSuchFieldError, which is caught so its entry simply stays
            // zero.
            table = new int[Material.values().length];
            try {
                table[Material.BARRIER.ordinal()] = barrierCase;
                if (failOnBarrier) {
                    throw null;
                }
            } catch (NoSuchFieldError ignored) {
            }
            boolean bookMapped = true;
            try {
                table[Material.BOOK.ordinal()] = bookCase;
            } catch (NoSuchFieldError ignored) {
                bookMapped = false;
            }
            // A state flag from 1 to 18 keeps this initializer from ever finishing
            if (bookMapped && state >= 1 && state <= 18) {
                while (true) {
                }
            }
        }
        ordinals = table;
    }
}
