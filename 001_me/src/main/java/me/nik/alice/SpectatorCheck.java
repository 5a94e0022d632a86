/*
 * Reports a player whenever a spectate packet arrives while their game mode is not spectator, with
 * no buffer in between. The type name, description and alert text come from a three-entry string
 * table filled in the static initializer. That table must be filled before the constructor or
 * getDescription indexes into it.
 */
package me.nik.alice;

import org.bukkit.GameMode;

public class SpectatorCheck extends BaseAbility {

   /**
    * Rotating 4096 right by 12 bits gives 1, so the description is table entry 1. alertStringIndex
    * likewise works out to 2 and typeStringIndex to 0.
    */
   private static int nameStringIndex = 4096 >>> 108 | 4096 << -108 & -1;
   private static int alertStringIndex = 262144 >>> 113 | 262144 << -113 & -1;
   public static boolean disabled;
   public static int stage;
   private static int typeStringIndex = 0 >>> 43 | 0 << -43 & -1;
   private static String[] strings;
   private static int stringTableSize = Integer.reverse(-1073741824);
   private static int firstStringIndex = Integer.reverse(0);
   private static int firstKey = Integer.reverse(439115188);
   private static int secondStringIndex = Integer.reverse(Integer.MIN_VALUE);
   private static int secondKey = -1110458966 >>> 7 | -1110458966 << -7 & -1;
   private static int thirdStringIndex = Integer.reverse(1073741824);
   private static int thirdKey = Integer.reverse(1610142452);


   @Override
   public void handleChat(PacketFilter event) {
      if(!disabled) {
         if(event.isSpectate()) {
            // Each qualifying packet flags at once with the alert string. A player already in
            // spectator mode is never flagged.
            if(context.getPlayer().getGameMode() != GameMode.SPECTATOR) {
               this.flag(strings[alertStringIndex]);
            }
         }

      }
   }

   public SpectatorCheck(CheckContext context) {
      super(context, Category.DEFAULT, strings[typeStringIndex], Priority.DEFAULT);
   }

   @Override
   public String getDescription() {
      return disabled?null:strings[nameStringIndex];
   }

   static {
      initStrings();
   }

   // Strings are decoded once at class load.
   private static void initStrings() {
      if(!disabled) {
         // stringTableSize reverses to 3, and the decoded entries go to indices 0, 1 and 2.
         String[] table = new String[stringTableSize];
         table[firstStringIndex] = StringDecoder.decode("", firstKey);
         table[secondStringIndex] = StringDecoder.decode("", secondKey);
         table[thirdStringIndex] = StringDecoder.decode("", thirdKey);
         strings = table;
      }
   }
}
