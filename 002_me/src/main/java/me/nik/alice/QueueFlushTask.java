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
      if (this.plugin.getMenuService().isProcessing()) {
         return;
      }
      if (!QueueChecker.isReady()) {
         return;
      }
      WorkQueue menuService = this.plugin.getMenuService();
      if (menuService.getQueue().isEmpty()) {
         return;
      }

      this.plugin.getMenuService().setEnabled(flagOn != 0);
      DailyTask menuDispatcher = menuService.getWorker();
      Queue<MessageRecord> pendingMenus = menuService.getQueue();
      int registered = processedCount;

      // Hands at most a batch of queued records over to the worker
      Iterator iterator = pendingMenus.iterator();
      while (iterator.hasNext()) {
         MessageRecord menu = (MessageRecord) iterator.next();
         menuDispatcher.register(menu);
         pendingMenus.remove(menu);
         if (registered++ >= maxBatch) {
            break;
         }
      }

      this.plugin.getMenuService().clear();

      if (!pendingMenus.isEmpty()) {
         Iterator remaining = pendingMenus.iterator();
         while (remaining.hasNext()) {
            MessageRecord remainingMenu = (MessageRecord) remaining.next();
            this.plugin.getMenuService().enqueue(remainingMenu);
            if (looping) {
               throw null;
            }
         }
      }

      this.plugin.getMenuService().setEnabled(finalFlag != 0);
   }
}
