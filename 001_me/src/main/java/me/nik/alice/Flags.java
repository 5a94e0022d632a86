/*
 * Keeps two public static values and a private constructor whose behaviour depends on level; no
 * code outside the class can call that constructor.
 */
package me.nik.alice;

public final class Flags {

    public static boolean active;

    public static int level;

    private Flags() {
        final int level = Flags.level;
        if (level != 0) {
            switch (level) {
                case 1:
                case 0:
                case 2:
                    break;
                case 3:
                    break;
                default:
                    return;
            }
            // Never returns for levels 1 to 3.
            while (true) {
            }
        }
    }
}
