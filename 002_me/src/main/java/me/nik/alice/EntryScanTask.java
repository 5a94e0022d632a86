package me.nik.alice;

import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.scheduler.BukkitRunnable;

public class EntryScanTask extends BukkitRunnable {
   private final Alice plugin;

   public EntryScanTask(Alice plugin) {
      super();
      this.plugin = plugin;
   }

   public void run() {
      // Every value in the arena map must be a CheckContext. Any other type throws
      // ClassCastException at the cast below.
      Iterator iterator = this.plugin.getTaskRegistry().getPlayerData().values().iterator();
      while (iterator.hasNext()) {
         CheckContext context = (CheckContext) iterator.next();
         List entries = context.getActionHandler().getEntries();
         if (!entries.isEmpty()) {
            // Each entry gets one onTick call per run, in list order, and contexts are visited in
            // the map's iteration order.
            entries.forEach((Consumer<ScoreEntry>) ScoreEntry::flush);
         }
      }
   }
}
