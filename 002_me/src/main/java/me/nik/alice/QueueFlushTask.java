/*
 * Periodically moves the log manager's pending SessionInfo queue into its worker, handing over a
 * bounded batch per run and putting the rest back through enqueue. A run stops early while the
 * manager is already processing, while the bootstrap is inactive, or when the queue is empty. It
 * switches the manager's enabled state on for the hand-off and off at the end.
 */
package me.nik.alice;

import java.util.Iterator;
import java.util.Queue;

import org.bukkit.scheduler.BukkitRunnable;

public class QueueFlushTask extends BukkitRunnable {
   public static int stateFlag;
   private final Alice plugin;
   private static int finalFlag;
   private static int processedCount;
   public static boolean stopped;
   private static int maxBatch;
   public static boolean looping;
   private static int flagOn;

   static {
      flagOn = 1;
      processedCount = 0;
      maxBatch = 15;
      finalFlag = 0;
   }

   public QueueFlushTask(Alice plugin) {
      this.plugin = plugin;
   }

   public void run() {
      if (stopped) {
         return;
      }
      boolean looping = QueueFlushTask.looping;
      if (this.plugin.getLogManager().isProcessing()) {
         return;
      }
      if (!this.plugin.getBootstrap().isActive()) {
         return;
      }
      PermissionChecker menuService = this.plugin.getLogManager();
      if (menuService.getQueue().isEmpty()) {
         return;
      }

      this.plugin.getLogManager().setEnabled(flagOn != 0);
      MessageHandler menuDispatcher = menuService.getWorker();
      Queue<SessionInfo> pendingMenus = menuService.getQueue();
      int registered = processedCount;

      // Hands at most a batch of queued records over to the worker
      Iterator iterator = pendingMenus.iterator();
      while (iterator.hasNext()) {
         SessionInfo menu = (SessionInfo) iterator.next();
         menuDispatcher.handle(menu);
         pendingMenus.remove(menu);
         // The check happens before the increment. With processedCount 0 and maxBatch 15, the loop
         // stops after the sixteenth record is handled.
         if (registered++ >= maxBatch) {
            break;
         }
      }

      this.plugin.getLogManager().clear();

      // After clear, each record left behind by the batch is passed back through enqueue, one call
      // per record.
      if (!pendingMenus.isEmpty()) {
         Iterator remaining = pendingMenus.iterator();
         while (remaining.hasNext()) {
            SessionInfo remainingMenu = (SessionInfo) remaining.next();
            this.plugin.getLogManager().enqueue(remainingMenu);
            if (looping) {
               throw null;
            }
         }
      }

      // finalFlag is 0, so every completed run leaves the manager disabled. Early returns leave
      // the state untouched.
      this.plugin.getLogManager().setEnabled(finalFlag != 0);
   }
}
