/*
 * Keeps a list of player UUIDs that callers add with track and remove with untrack, and owns a
 * single-thread executor handed out by getExecutor. The constructor registers the instance as a
 * Bukkit listener, so quitting players are untracked without further setup.
 */
package me.nik.alice;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerTracker2 implements Listener {
   private final List<UUID> trackedIds;
   private final ExecutorService executor;

   public PlayerTracker2(Alice plugin) {
      this.executor = Executors.newSingleThreadExecutor();
      // A list keeps duplicates, so calling track twice for one UUID stores two entries, and a
      // single untrack leaves isTracked true.
      this.trackedIds = new ArrayList<>();
      plugin.getServer().getPluginManager().registerEvents(this, plugin);
   }

   /**
    * Returns the list itself, so a caller's changes alter what is tracked.
    */
   public List<UUID> getTrackedIds() {
      return this.trackedIds;
   }

   public void clear() {
      this.trackedIds.clear();
   }

   public ExecutorService getExecutor() {
      return this.executor;
   }

   public void track(UUID uuid) {
      this.trackedIds.add(uuid);
   }

   public boolean isTracked(UUID uuid) {
      return this.trackedIds.contains(uuid);
   }

   public void untrack(UUID uuid) {
      this.trackedIds.remove(uuid);
   }

   // Players leaving the server are no longer tracked.
   @EventHandler(
      priority = EventPriority.HIGH
   )
   public void onPlayerQuit(PlayerQuitEvent e) {
      Player p = e.getPlayer();
      UUID uuid = p.getUniqueId();
      this.untrack(uuid);
   }
}
