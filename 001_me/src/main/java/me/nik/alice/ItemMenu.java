/*
 * Builds a paged inventory menu. A static initializer fills a three-entry name table;
 * fillInventory places a book in slot 48, a barrier in 49 and a second book in 50. handleClick
 * turns clicks on slots 48 and 50 into page changes that reopen the menu, and passes any other
 * click to onClick. The static fields disabled and stateCode are shared by every instance and
 * decide whether the table is built, whether items are placed, and whether construction or filling
 * returns at all.
 */
package me.nik.alice;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public abstract class ItemMenu extends MenuHolder {
   private static String[] localizedStrings;
   public static boolean disabled;
   public static int stateCode;

   private static int defaultIndex = 0;
   private static int defaultValue = 45;
   private static int emptyKeyIndex;
   private static int secondSlot;
   private static int lastKeyIndex;
   private static int fourthKeyIndex;
   private static int thirdKeyIndex;
   private static int titleKeyIndex;
   private static int firstKeyIndex;
   private static int noIndex;
   private static int bookSlot;
   private static int pageKeyIndex;
   private static int stringTableSize;
   private static int barrierData;
   private static int bookDataAlt;
   private static int barrierSlot;
   private static int barrierKeyIndex;
   private static int bookData;
   private static int bookKeyIndex;

   static {
      noIndex = 0;
      bookSlot = 48;
      bookData = 1;
      bookKeyIndex = 0;
      barrierSlot = 49;
      barrierData = 1;
      barrierKeyIndex = 1;
      secondSlot = 50;
      bookDataAlt = 1;
      pageKeyIndex = 2;
      stringTableSize = 3;
      firstKeyIndex = 0;
      emptyKeyIndex = Integer.reverse(896357074);
      thirdKeyIndex = 1;
      fourthKeyIndex = Integer.reverse(-2094951134);
      lastKeyIndex = 2;
      titleKeyIndex = 2088757813 >>> 241 | 2088757813 << -241;
      // initStrings must run after the fields above are assigned, because it reads stringTableSize
      // and the key indices.
      initStrings();
   }

   protected int index;
   protected int defaultItemType;
   protected int slotIndex = defaultIndex;

   public ItemMenu(PlayerHolder pc, Alice alice) {
      super(pc, alice);
      int state = stateCode;
      // these states never finish construction
      if(state >= 1 && state <= 9) {
         while(true) {
         }
      }

      // Reached only when stateCode is outside 1 to 9, so defaultItemType becomes 45 and index 0
      // only on constructions that finish.
      this.defaultItemType = defaultValue;
      this.index = noIndex;
   }

   public void fillInventory() {
      if(disabled) {
         return;
      }

      int state = stateCode;
      Inventory inventory = this.inventory;
      // Names come from table entries 0, 1 and 2 for the book, barrier and second book, each with
      // data value 1.
      ItemStack book = this.createItem(Material.BOOK, bookData, localizedStrings[bookKeyIndex], null);
      inventory.setItem(bookSlot, book);
      // Slot 49 has no case in handleClick, so a click on the barrier falls through to onClick.
      this.inventory.setItem(barrierSlot, this.createItem(Material.BARRIER, barrierData, localizedStrings[barrierKeyIndex], null));

      // these states never reach the last item
      if(state >= 1 && state <= 7) {
         while(true) {
         }
      }

      this.inventory.setItem(secondSlot, this.createItem(Material.BOOK, bookDataAlt, localizedStrings[pageKeyIndex], null));
   }

   // The page buttons are told apart by their slot: their names are hidden strings.
   @Override
   public void handleClick(InventoryClickEvent event) {
      if(event.getSlot() == bookSlot) {
         // The page never drops below 0: a click on slot 48 while on page 0 does nothing, not even
         // reopen.
         if(this.page != 0) {
            this.page--;
            this.open();
         }
      } else if(event.getSlot() == secondSlot) {
         // No upper bound is checked, so each click on slot 50 raises the page by one.
         this.page++;
         this.open();
      } else {
         this.onClick(event);
      }
   }

   private static void initStrings() {
      if(disabled) {
         return;
      }

      int state = stateCode;
      // these states never build the string table
      if(state == 1 || state == 2) {
         while(true) {
         }
      }

      // With stringTableSize 3, the entries filled are indices 0, 1 and 2.
      String[] strings = new String[stringTableSize];
      strings[firstKeyIndex] = StringCipher.decrypt("", emptyKeyIndex);
      strings[thirdKeyIndex] = StringCipher.decrypt("", fourthKeyIndex);
      strings[lastKeyIndex] = StringCipher.decrypt("", titleKeyIndex);
      localizedStrings = strings;
   }
}
