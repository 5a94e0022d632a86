/*
 * Repeating task pairing one watcher with one player: while the player is online and the watcher
 * is spawned for them, each run ticks the watcher; otherwise it removes the watcher and cancels
 * itself.
 */
package me.nik.alice;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class PlayerWatchTask extends BukkitRunnable {
   public static boolean killSwitch;
   final PlayerTracker3 watcher;
   final Player player;
   public static int state;

   PlayerWatchTask(PlayerTracker3 watcher, Player player) {
      this.watcher = watcher;
      this.player = player;
   }

   static {
      if (killSwitch);
   }

   public void run() {
      if (killSwitch) {
         return;
      }
      int step = state;
      // States 1 to 12 never leave this loop.
      if (step >= 1 && step <= 12) {
         while (true) {
         }
      }

      if (this.player.isOnline()) {
         if (PlayerTracker3.isSpawnedFor(this.watcher)) {
            PlayerTracker3.tick(this.watcher);
            return;
         }
      }

      // Cancelling after removal stops the scheduler from running this task again.
      PlayerTracker3.removeFor(this.watcher);
      this.cancel();
   }
}
