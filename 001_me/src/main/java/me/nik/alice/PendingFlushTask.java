/*
 * Flushes the queued score entries of every tracked player each time the scheduler runs it. The
 * run walks the plugin's task registry, taking each player-data value as a CheckContext and
 * reading its action handler's entry list. Empty lists are skipped and every entry of a non-empty
 * list has flush called on it, in list order. The static flags are read once at the start of a
 * run, and stopped turns the whole run into a no-op.
 */
package me.nik.alice;

import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.scheduler.BukkitRunnable;

public class PendingFlushTask extends BukkitRunnable {
   /**
    * Shared across all instances and read by both the static initializer and run; run copies it
    * into a local before the loop, so a change during a run is not seen until the next run.
    */
   public static int step;
   private final Alice plugin;
   /**
    * Copied once per run; a value set while the loop is iterating has no effect on that pass.
    */
   public static boolean pending;
   /**
    * When true, run returns before touching the registry, so no entries are flushed on that tick.
    */
   public static boolean stopped;

   static {
      boolean stopped = PendingFlushTask.stopped;
      spin: {
         if (!stopped) {
            int step = PendingFlushTask.step;
            if (step != 0) {
               int toggle;
               switch (step) {
                  case 0:
                     toggle = 0;
                     break;
                  case 1:
                     toggle = 1;
                     break;
                  case 2:
                     toggle = 0;
                     break;
                  default:
                     break spin;
               }

               while (true) {
                  if (toggle != 0) {
                     toggle = 0;
                     continue;
                  }

                  toggle = 1;
               }
            }
         }
      }
   }

   /**
    * Called by the Bukkit scheduler; the task does nothing until it is scheduled through the
    * BukkitRunnable methods.
    */
   public void run() {
      boolean stopped = PendingFlushTask.stopped;
      if (stopped) {
         return;
      }

      // Snapshots the static state into locals so every player in one pass is handled under the
      // same values.
      int step = PendingFlushTask.step;
      boolean pending = PendingFlushTask.pending;
      Alice plugin = this.plugin;
      // flush the queued entries of every tracked player
      Iterator iterator = plugin.getTaskRegistry().getPlayerData().values().iterator();
      while (true) {
         if (!iterator.hasNext()) {
            // An empty registry ends the run at once with nothing flushed.
            return;
         }

         Object next = iterator.next();
         // Every value is assumed to be a CheckContext; any other type would throw
         // ClassCastException and abort the rest of the pass.
         CheckContext context = (CheckContext) next;
         List list;
         // The assignment inside the test keeps the list for the flush below, so the handler is
         // asked for its entries only once per player.
         boolean empty = (list = context.getActionHandler().getEntries()).isEmpty();
         if (empty) {
            continue;
         }

         spin: {
            if (step != 0) {
               int phase;
               start: {
                  int toggle;
                  switch (step) {
                     case 0:
                        phase = 4;
                        break start;
                     case 1:
                        phase = 0;
                        break start;
                     case 2:
                        phase = 1;
                        break start;
                     case 3:
                        phase = 4;
                        break start;
                     case 4:
                        phase = 3;
                        break start;
                     case 5:
                        phase = 3;
                        break start;
                     case 6:
                        phase = 2;
                        break start;
                     case 7:
                        toggle = 0;
                        break;
                     case 8:
                        phase = 1;
                        break start;
                     case 9:
                        toggle = 1;
                        break;
                     case 10:
                        phase = 2;
                        break start;
                     case 11:
                        phase = 3;
                        break start;
                     case 12:
                        phase = 4;
                        break start;
                     case 13:
                        phase = 4;
                        break start;
                     default:
                        break spin;
                  }

                  while (true) {
                     if (toggle != 0) {
                        toggle = 0;
                        continue;
                     }

                     toggle = 1;
                  }
               }

               while (true) {
                  switch (phase) {
                     case 0:
                        phase = 1;
                        continue;
                     case 1:
                        phase = 4;
                        continue;
                     case 2:
                        phase = 0;
                        continue;
                     case 3:
                        phase = 2;
                        continue;
                     default:
                        phase = 3;
                        continue;
                  }
               }
            }
         }

         // Each ScoreEntry is flushed in list order; whether flushing also clears the list is up
         // to ScoreEntry and the handler.
         list.forEach((Consumer<ScoreEntry>) ScoreEntry::flush);
         if (pending) {
            throw null;
         }
      }
   }

   /**
    * Keeps the plugin so each run can reach the current task registry rather than a copy taken at
    * construction.
    */
   public PendingFlushTask(Alice plugin) {
      super();
      this.plugin = plugin;
   }
}
