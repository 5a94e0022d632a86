/*
 * Holds two object references with getters, setters, a copy constructor and a string form built
 * from a two-entry static string table. The static block computes table indices and seeds, then
 * calls initStrings to fill that table, which toString reads. Each accessor first reads the shared
 * halted flag: when it is set, getters and toString return null and setters change nothing.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

/**
 * The Pair class holds two objects and contains methods to access and modify both.
 */
public class Pair {
    private static int prefixIndex;
    /**
     * Index of the text placed between the elements. 67108864 is 2^26, and the shift by 90 (26 mod
     * 32) leaves 1 while the left shift overflows to 0, so this becomes 1.
     */
    private static int separatorIndex;
    private static int closingChar;
    /**
     * Computed the same way as separatorIndex, this becomes 2, so the valid indices are 0 and 1.
     */
    private static int tableSize;
    private static int slotA;
    private static int seedA;
    private static int slotB;
    private static int seedB;
    private Object first;
    private Object second;
    private static String[] strings;
    public static boolean halted;
    public static int state;

    public Pair(Object first, Object second) {
        int i = state;
        this.first = first;
        // states 1..7 never finish construction
        if (i >= 1 && i <= 7) {
            while (true) {
            }
        }
        this.second = second;
    }

    public Object getFirst() {
        boolean haltedCheck510 = halted;
        return haltedCheck510 || haltedCheck510 ? null : this.first;
    }

    private static void initStrings() {
        boolean haltedCheck382 = halted;
        if (!haltedCheck382) {
            int i = state;

            // decoded fragments used by toString
            String[] table = new String[tableSize];
            // slotA and slotB come out as 0 and 1, so these two writes fill both entries of the
            // table.
            table[slotA] = MicrometerMetricsTracker$h5.UL("", seedA);
            table[slotB] = MicrometerMetricsTracker$h5.UL("", seedB);
            strings = table;

            // states 1 and 2 spin here forever
            if (i == 1 || i == 2) {
                while (!haltedCheck382) {
                }
            }
        }
    }

    public void setFirst(Object first) {
        boolean haltedCheck79 = halted;
        if (!haltedCheck79) {
            int i = state;
            this.first = first;

            // states 1..3 spin here forever
            if (i >= 1 && i <= 3) {
                while (!haltedCheck79) {
                }
            }
        }
    }

    public Object getSecond() {
        boolean haltedCheck392 = halted;
        return haltedCheck392 || haltedCheck392 ? null : this.second;
    }

    @Override
    public String toString() {
        boolean haltedCheck339 = halted;
        if (haltedCheck339 || haltedCheck339) {
            return null;
        }

        // Reads the strings filled during class initialization. Any element, including null, goes
        // through StringBuilder.append.
        return new StringBuilder(strings[prefixIndex])
                .append(this.first)
                .append(strings[separatorIndex])
                .append(this.second)
                .append((char) closingChar)
                .toString();
    }

    public void setSecond(Object second) {
        boolean haltedCheck200 = halted;
        if (!haltedCheck200) {
            this.second = second;
        }
    }

    public Pair(Pair p) {
        int i = state;
        // states 1..7 never finish construction
        if (i >= 1 && i <= 7) {
            while (true) {
            }
        }

        // Copies references, so both pairs share the same element objects. A null p throws
        // NullPointerException here.
        this.first = p.first;
        this.second = p.second;
    }

    static {
        prefixIndex = Integer.reverse(0);
        separatorIndex = (67108864 >>> 90 | 67108864 << ~90 + 1) & ~0;
        closingChar = Integer.reverse(-1107296256);
        tableSize = 67108864 >>> 217 | 67108864 << -217;
        slotA = Integer.reverse(0);
        seedA = Integer.reverse(1416291181);
        slotB = (134217728 >>> 187 | 134217728 << ~187 + 1) & ~0;
        seedB = Integer.reverse(861449385);
        // Must run after the assignments above, because initStrings reads tableSize, the slots and
        // the seeds.
        initStrings();
    }
}
