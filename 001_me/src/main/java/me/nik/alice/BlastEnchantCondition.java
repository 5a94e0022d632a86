/*
 * Tests whether a player's held item carries the CrazyEnchantments BLAST enchantment, as a
 * PlayerCondition named from a one-slot string table. The static block must finish initStrings
 * before any instance is built, because the constructor reads that table. canApply does the real
 * test; isEligible and matches only read fixed zero-valued fields and the halted flag.
 */
package me.nik.alice;

import me.badbones69.crazyenchantments.api.CrazyEnchantments;
import me.badbones69.crazyenchantments.api.enums.CEnchantments;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BlastEnchantCondition extends PlayerCondition {

   public static boolean halted;

   public static int phase;

   private static String[] strings;

   /**
    * Any shift of 0 is still 0, so this selects slot 0, the only entry in the table.
    */
   private static int indexB = 0 >>> 143 | 0 << ~143 + 1;

   /**
    * Reversing 0 gives 0, which makes isEligible return false.
    */
   private static int blocked = Integer.reverse(0);

   private static int allowed;

   private static int tableSize;

   private static int indexA;

   private static int maskA;

   public BlastEnchantCondition() {
      // Reads strings[0], which is set only by initStrings in the static block; before that,
      // strings is null.
      super(strings[indexB]);
      int phase = BlastEnchantCondition.phase;
      if (phase != 0) {
         switch (phase) {
            case 1:
            case 2:
            case 3:
               // never returns for these phase values
               while (true) {
               }
         }
      }
   }

   @Override
   public boolean canApply(Player player) {
      boolean halted = BlastEnchantCondition.halted;
      if (!halted) {
         int phase = BlastEnchantCondition.phase;
         // The plugin singleton and the held item are fetched before the phase check; the result
         // is whatever the BLAST lookup reports for that item.
         CrazyEnchantments enchantments = CrazyEnchantments.getInstance();
         ItemStack item = EnchantUtil.getHeldItem(player);
         if (phase != 0) {
            switch (phase) {
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
                  // never returns for these phase values
                  while (true) {
                  }
            }
         }

         return enchantments.hasEnchantment(item, CEnchantments.BLAST);
      } else {
         return false;
      }
   }

   private static void initStrings() {
      boolean halted = BlastEnchantCondition.halted;
      if (!halted) {
         int phase = BlastEnchantCondition.phase;
         // tableSize was 65536 rotated right by 16 (112 mod 32), which gives 1, so this array has
         // one slot, filled at indexA, which is 0.
         String[] obfStrings = new String[tableSize];
         int index = indexA;
         String val = StringDecoder.decode("\ua10b\u608b\ua129\u9c1b\ua131\u60bc\ua126\u9c02\ua120\u6098\ua126\u9c15\ua125\u609c\ua126\u9c15\ua13b", maskA);
         obfStrings[index] = val;
         strings = obfStrings;
         if (phase != 0) {
            switch (phase) {
               case 1:
               case 2:
                  // never returns for these phase values
                  while (true) {
                  }
            }
         }
      }
   }

   @Override
   public boolean isEligible(Player player) {
      // Since blocked is always 0, this returns false whether or not halted is set.
      return !halted && !halted ? blocked != 0 : false;
   }

   @Override
   public boolean matches(Player player) {
      // Since allowed is 0, this is false normally and true only while halted is set.
      return !halted && !halted ? allowed != 0 : true;
   }

   static {
      allowed = 0 >>> 36 | 0 << -36;
      // These assignments must come before initStrings: with tableSize still 0, the store at index
      // 0 would throw.
      tableSize = 65536 >>> 112 | 65536 << -112;
      indexA = 0 >>> 74 | 0 << ~74 + 1;
      maskA = -801939013 >>> 180 | -801939013 << -180;
      initStrings();
   }
}
