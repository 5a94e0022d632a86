/*
 * Flags players who click different inventory slots holding items in quick succession. Each
 * window-click packet first records its slot, then is skipped if it has no item, holds air or
 * repeats the previous slot. Otherwise the time since the last counted click is measured: a delay
 * inside the band from threshold to the configured maximum raises a buffer, and any other delay
 * lowers it. The check flags once the buffer reaches the maximum buffer plus a ping-based
 * tolerance.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.alice.wrappers.WrapperPlayClientWindowClick;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class InventoryClickCheck extends Check {

   private static String[] strings;
   /**
    * Index into strings for the name passed to the superclass; the constructor reads it only after
    * the static block has filled strings.
    */
   private static int nameStringIndex = 0 >>> 173 | 0 << -173;
   private static int nameIndex;
   private static int divisor;
   private static long threshold;
   private static int prefixIndex;
   private static int separatorIndex;
   private static int stringCount;
   private static int indexA;
   private static int keyA;
   private static int indexB;
   private static int keyB;
   private static int tableIndexC;
   private static int keyC;
   private static int indexD;
   private static int keyD;

   /**
    * Updated only for counted clicks, so skipped packets never shorten the next measured delay.
    */
   private long lastClickTime;
   /**
    * Stored before the item checks, so a click on an empty or air slot still becomes the slot that
    * the next click is compared against.
    */
   private int lastSlot;

   public InventoryClickCheck(CheckContext context) {
      super(context, Category.INVENTORY, strings[nameStringIndex], Priority.DEFAULT, 2.0F);
   }

   @Override
   public String getDescription() {
      return strings[nameIndex];
   }

   @Override
   public void tick(PacketFilter packet) {
      if(!packet.isWindowClick()) {
         return;
      }

      WrapperPlayClientWindowClick click;
      int slot = (click = new WrapperPlayClientWindowClick(packet.getPacket())).getSlot();
      int previousSlot = this.lastSlot;
      this.lastSlot = slot;

      ItemStack clickedItem = click.getClickedItem();
      if(clickedItem == null) {
         return;
      }

      if(clickedItem.getType() == Material.AIR) {
         return;
      }

      if(slot == previousSlot) {
         return;
      }

      long delay = TimeUtil.elapsed(this.lastClickTime);
      this.lastClickTime = packet.getTimeStamp();
      // Integer division truncates, so any ping below divisor adds no extra tolerance.
      int tolerance = context.getListener().getPing() / divisor;

      // Clicks on different slots within the suspicious delay window raise the buffer
      if(delay >= threshold && delay <= Config.MAX_CLICK_DELAY.getLong()) {
         this.debug(strings[prefixIndex] + delay + strings[separatorIndex] + tolerance);
         // Higher ping raises the bar, so laggy players need more fast clicks before a flag.
         if(this.increaseBuffer() >= this.getMaxBuffer() + tolerance) {
            this.flag();
         }
      } else {
         // Any click outside the band, slower or faster, lets the buffer decay.
         this.decreaseBuffer();
      }
   }

   static {
      nameIndex = Integer.reverse(Integer.MIN_VALUE);
      divisor = (6400 >>> 102 | 6400 << -102) & ~0;
      threshold = Long.reverse(5764607523034234880L);
      prefixIndex = (32768 >>> 14 | 32768 << -14) & ~0;
      separatorIndex = 196608 >>> 16 | 196608 << -16;
      stringCount = 32 >>> 99 | 32 << -99;
      indexA = Integer.reverse(0);
      keyA = -189377622 >>> 157 | -189377622 << -157;
      indexB = Integer.reverse(Integer.MIN_VALUE);
      keyB = (711620673 >>> 64 | 711620673 << -64) & ~0;
      tableIndexC = Integer.reverse(1073741824);
      keyC = Integer.reverse(2080102798);
      indexD = (3 >>> 96 | 3 << -96) & ~0;
      keyD = 1645168977 >>> 166 | 1645168977 << -166;

      // Decode the string table used for the check's texts and debug output
      String[] table = new String[stringCount];
      table[indexA] = MicrometerMetricsTracker$h5.UL("", keyA);
      table[indexB] = MicrometerMetricsTracker$h5.UL("", keyB);
      table[tableIndexC] = MicrometerMetricsTracker$h5.UL("", keyC);
      table[indexD] = MicrometerMetricsTracker$h5.UL("", keyD);
      // Assigned only after every entry is set, so readers never see a partly built table.
      strings = table;
   }
}
