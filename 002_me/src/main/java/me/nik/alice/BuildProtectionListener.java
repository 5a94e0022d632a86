/*
 * Resets a per-player ticker whenever a block placement, block break or bucket empty reaches this
 * listener already cancelled, finding the player's data through the plugin's task registry. All
 * three handlers run at HIGHEST priority, so they see cancellations set by lower-priority
 * listeners, and all share the static disabled flag.
 */
package me.nik.alice;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;

@SuppressWarnings("ALL")
public class BuildProtectionListener implements Listener {
   /**
    * Static, so setting it turns off every handler of every instance at once.
    */
   public static boolean disabled;
   public static int stage;
   private final Alice plugin;

   public BuildProtectionListener(Alice plugin) {
      this.plugin = plugin;
   }

   @EventHandler(
      priority = EventPriority.HIGHEST
   )
   public void onBlockPlace(BlockPlaceEvent event) {
      if (!disabled) {
         // only cancelled placements are handled
         if (!event.isCancelled()) {
            return;
         }

         PlayerDataManager sessionManager = this.plugin.getTaskRegistry();
         Player player = event.getPlayer();
         CheckContext context = sessionManager.getData(player);
         PlayerStats stats = context.getStats();
         stats.getTicker().reset();
      }

   }

   @EventHandler(
      priority = EventPriority.HIGHEST
   )
   public void onBucketEmpty(PlayerBucketEmptyEvent event) {
      if (!disabled) {
         // only cancelled bucket uses are handled
         if (!event.isCancelled()) {
            return;
         }

         PlayerDataManager sessionManager = this.plugin.getTaskRegistry();
         Player player = event.getPlayer();
         CheckContext context = sessionManager.getData(player);
         PlayerStats stats = context.getStats();
         // Unlike the place and break handlers, this one calls refresh() on the ticker, not
         // reset().
         stats.getTicker().refresh();
      }

   }

   @EventHandler(
      priority = EventPriority.HIGHEST
   )
   public void onBlockBreak(BlockBreakEvent event) {
      if (!disabled) {
         // only cancelled breaks are handled
         if (!event.isCancelled()) {
            return;
         }

         // Same lookup chain as in onBlockPlace, written inline.
         this.plugin.getTaskRegistry().getData(event.getPlayer()).getStats().getTicker().reset();
      }

   }
}
