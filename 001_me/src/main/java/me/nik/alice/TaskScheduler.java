/*
 * Wraps the Bukkit scheduler so callers can start one-shot, delayed or repeating tasks, on the
 * main thread or asynchronously, with one static call each that returns the BukkitTask handle for
 * later cancellation. The class holds no state, and each method fetches the scheduler and plugin
 * instance at call time, so Alice.getInstance() must already return the plugin whenever any method
 * runs.
 */
package me.nik.alice;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Every task is registered under Alice.getInstance(), so that plugin owns it; delays and periods are
 * in server ticks.
 */
public final class TaskScheduler
{
  public static BukkitTask runLater(Runnable paramRunnable, long paramLong)
  {
    return Bukkit.getScheduler().runTaskLater(Alice.getInstance(), paramRunnable, paramLong);
  }
  
  /**
   * Async variants run the Runnable off the main server thread, so it must not touch Bukkit state
   * that needs the main thread.
   */
  public static BukkitTask runLaterAsync(Runnable paramRunnable, long paramLong)
  {
    BukkitScheduler scheduler = Bukkit.getScheduler();
    Alice alice = Alice.getInstance();
    return scheduler.runTaskLaterAsynchronously(alice, paramRunnable, paramLong);
  }
  
  public static BukkitTask run(Runnable paramRunnable)
  {
    return Bukkit.getScheduler().runTask(Alice.getInstance(), paramRunnable);
  }
  
  /**
   * paramLong1 is the initial delay and paramLong2 the period; e.g. runTimer(r, 0, 20) runs r at
   * once, then about once a second at 20 ticks per second.
   */
  public static BukkitTask runTimer(Runnable paramRunnable, long paramLong1, long paramLong2)
  {
    BukkitScheduler scheduler = Bukkit.getScheduler();
    Alice alice = Alice.getInstance();
    return scheduler.runTaskTimer(alice, paramRunnable, paramLong1, paramLong2);
  }
  
  public static BukkitTask runTimerAsync(Runnable paramRunnable, long paramLong1, long paramLong2)
  {
    return Bukkit.getScheduler().runTaskTimerAsynchronously(Alice.getInstance(), paramRunnable, paramLong1, paramLong2);
  }
  
  public static BukkitTask runAsync(Runnable paramRunnable)
  {
    return Bukkit.getScheduler().runTaskAsynchronously(Alice.getInstance(), paramRunnable);
  }
  
  /**
   * The private constructor leaves only the static methods in use.
   */
  private TaskScheduler()
  {
  }
}
