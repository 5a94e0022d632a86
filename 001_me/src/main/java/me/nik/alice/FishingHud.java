/*
 * Defines a general-category ability that handles no chat packets and only provides a title and a
 * description. Both strings come from a two-entry table that the static initializer fills before
 * the constructor reads the title.
 */
package me.nik.alice;

public class FishingHud extends BaseAbility {
   private static int titleIndex = 0 >>> 251 | 0 << -251;
   private static int nameIndex = 134217728 >>> 123 | 134217728 << -123;
   /**
    * Sizes the table that holds the two decoded entries.
    */
   private static int stringCount = Integer.reverse(1073741824);
   private static int firstSlot = 0 >>> 79 | 0 << -79;
   private static int secondSlot = Integer.reverse(Integer.MIN_VALUE);
   private static int firstKey = Integer.reverse(-1932795740);
   private static int secondKey = -574104925 >>> 225 | -574104925 << -225;
   public static boolean paused;
   public static int pendingCount;
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public void handleChat(PacketFilter event) {
      // nothing to handle
   }

   @Override
   public String getDescription() {
      // Returns no description while paused.
      return !paused ? strings[nameIndex] : null;
   }

   private static void initStrings() {
      if (paused) {
         return;
      }

      String[] values = new String[stringCount];
      values[firstSlot] = StringDecoder.decode("", firstKey);
      values[secondSlot] = StringDecoder.decode("", secondKey);
      strings = values;
   }

   public FishingHud(CheckContext context) {
      // The title is read from the table, so the static initializer must have filled it first.
      super(context, Category.GENERAL, strings[titleIndex], Priority.NORMAL, 1.0F);
   }
}
