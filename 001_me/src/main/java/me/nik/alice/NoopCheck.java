/*
 * Registers a MISC check with low priority whose packet handler does nothing, so it never flags
 * anyone. It only supplies a name and a description, both taken from a string table that the
 * static block builds before any constructor runs. The constructor reads the name for the base
 * class first and only then looks at initState.
 */
package me.nik.alice;

import unnamed.AccessDeniedError;

public class NoopCheck extends BaseAbility {

  private static int stringTableSize = Integer.rotateRight(4194304, 117);
  private static int firstStringIndex = Integer.rotateLeft(0, ~102 + 1);
  private static int firstStringKey = Integer.rotateRight(-292449796, 40);
  private static int secondStringIndex = Integer.reverse(Integer.MIN_VALUE);
  private static int secondStringKey = Integer.rotateLeft(-55907729, -51) & ~0;
  private static int nameIndex = Integer.rotateRight(0, 38);
  private static int descriptionIndex = Integer.reverse(Integer.MIN_VALUE);
  private static String[] strings;
  public static int initState;
  public static boolean disabled;

  static {
    loadStrings();
  }

  public NoopCheck(CheckContext context) {
    super(context, Category.MISC, strings[nameIndex], Priority.LOW);
    // initState is checked only after the super call, so the base class has already received the
    // name.
    int state = initState;
    // states 1 to 3 never leave this loop
    if (state >= 1 && state <= 3) {
      while (true) {
      }
    }
  }

  private static void loadStrings() {
    boolean off = disabled;
    if (!off) {
      int state = initState;
      // The table is built and stored before initState is checked, so strings is set even when the
      // loop below is entered.
      String[] tmp = new String[stringTableSize];
      tmp[firstStringIndex] = StringCipher.decode("", firstStringKey);
      String second;
      try {
        second = StringCipher.decode("", secondStringKey);
      } catch (AccessDeniedError error) {
        error.report();
        throw error;
      }
      tmp[secondStringIndex] = second;
      strings = tmp;
      // states 1 and 2 never leave this loop
      if (state == 1 || state == 2) {
        while (!off) {
        }
      }
    }
  }

  @Override
  public void handleChat(PacketFilter event) {
  }

  @Override
  public String getDescription() {
    // Returns null when disabled.
    return disabled ? null : strings[descriptionIndex];
  }
}
