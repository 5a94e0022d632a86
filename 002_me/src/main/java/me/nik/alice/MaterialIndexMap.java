/*
 * Builds a table at class load, sized to Material.values(), that maps a Material's ordinal to a
 * small code: BARRIER gives 1, BOOK gives 2, and every other constant stays 0.
 */
package me.nik.alice;

import org.bukkit.Material;

class MaterialIndexMap {
  public static boolean disabled;
  public static int mode;
  public static boolean inita;

  static final int ordinalMap[];

  static {
    if (!disabled) {
      int currentMode = mode;
      boolean failAfterBarrier = inita;
      Material[] materialValues = Material.values();

      ordinalMap = new int[materialValues.length];

      try {
        // modes 1 to 18 never finish initializing
        if (currentMode >= 1 && currentMode <= 18) {
          while (true) {
          }
        }
        ordinalMap[Material.BARRIER.ordinal()] = 1;
        if (failAfterBarrier)
          throw null;
      } catch (final NoSuchFieldError ignored) {
      }

      // A separate try keeps a NoSuchFieldError for BARRIER from skipping the BOOK entry.
      try {
        ordinalMap[Material.BOOK.ordinal()] = 2;
      } catch (final NoSuchFieldError ignored) {
      }
    } else {
      ordinalMap = null;
    }
  }
}
