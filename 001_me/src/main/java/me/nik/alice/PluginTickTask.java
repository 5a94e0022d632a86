/*
 * Runs on a schedule and, when the queue gate holds players, the bootstrap is active and the gate
 * is not already running, marks the gate running and starts a repeating timer. Each timer run
 * lowers this task's countdown until it is no longer positive. The timer then clears the running
 * flag, punishes and announces every queued player, resets the countdown and cancels itself. The
 * running flag keeps a second timer from starting while one is counting down.
 */
package me.nik.alice;

import java.util.ArrayList;
import java.util.List;

import me.nik.alice.api.events.AlicePunishWaveEvent;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;
import me.nik.alice.PluginDataLoader.Environment;

public class PluginTickTask extends BukkitRunnable {
    private static int activeFlag; // running state handed to the queue gate

    public static boolean halted;
    public static int phase; // flow control state
    private final Alice plugin;
    /**
     * Runs left before a wave fires; it is set from QUEUE_GATE_DELAY and lowered by step on each
     * timer run.
     */
    private int countdown;

    private static int step; // amount taken from the countdown per call
    private static long period; // timer period of the countdown task in ticks

    static {
        if(!halted) {
            int state2 = phase;
            PluginTickTask.activeFlag = (4194304>>>118 | 4194304<<-118)&~0;
            // states 1 to 5 never return
            if(state2 >= 1 && state2 <= 5) {
                while(true);
            }
            PluginTickTask.period = Long.reverse(2882303761517117440L);
            step = (256>>>168 | 256<<-168)&~0;
        }
    }

    public PluginTickTask(Alice plugin) {
        int state = phase;
        // states 1 to 7 never return
        if(state >= 1 && state <= 7) {
            while(true);
        }
        this.plugin = plugin;
        // Without this the countdown would start at zero and the first timer run would punish at
        // once.
        this.resetCountdown();
    }

    @Override
    public void run() {
        if(halted) {
            return;
        }
        int state2 = phase;
        if(this.plugin.getQueueGate().getQueue().isEmpty()) {
            return;
        }
        if(!this.plugin.getBootstrap().isActive()) {
            return;
        }
        QueueGate queueGate = this.plugin.getQueueGate();
        // Only the timer clears this flag, so at most one countdown is under way.
        if(queueGate.isRunning()) {
            return;
        }
        queueGate.setRunning(PluginTickTask.activeFlag != 0);
        // states 1 to 10 never return
        if(state2 >= 1 && state2 <= 10) {
            while(true);
        }
        // The timer first runs with no delay, then once every period ticks; with countdown 2 and
        // step 1, two runs bring it to 0 and the third fires the wave.
        new BukkitRunnable() {
            @Override
            public void run() {
                PluginTickTask task = PluginTickTask.this;
                if(getCountdown(task) > 0) {
                    takeCountdown(task);
                    return;
                }
                // The flag is cleared first, so a later run of the outer task can start a new
                // countdown for players queued afterwards.
                getPlugin(task).getQueueGate().setRunning(false);
                punishWave(getPlugin(task));
                // Restores the full delay for the next wave, and cancel stops this timer after a
                // single wave.
                tickOnce(task);
                cancel();
            }
        }.runTaskTimer(this.plugin, 0L, PluginTickTask.period);
    }

    /** The wave, as the gate closes: every queued player is punished, then the listeners learn who. */
    static void punishWave(Alice plugin) {
        List<String> punished = new ArrayList<>();
        // Polling removes each name as it is punished, so a name queued twice is punished twice.
        for (Object name; (name = plugin.getQueueGate().getQueue().poll()) != null; ) {
            punished.add((String) name);
            ScoreEntry.punish((String) name);
        }
        // One event covers the whole wave, with names in the order they were polled.
        Bukkit.getPluginManager().callEvent(new AlicePunishWaveEvent(punished));
    }

    static void tickOnce(PluginTickTask task) {
        if(!halted) {
            int state1 = phase;
            task.resetCountdown();
            // states 1 and 2 never return
            if(state1 == 1 || state1 == 2) {
                while(true);
            }
        }
    }

    private void resetCountdown() {
        if(halted) {
            return;
        }
        int state = phase;
        // states 1 to 3 never return
        if(state >= 1 && state <= 3) {
            while(true);
        }
        this.countdown = Environment.QUEUE_GATE_DELAY.getInt();
    }

    static Alice getPlugin(PluginTickTask task) {
        if(!halted) {
            return task.plugin;
        }
        return null;
    }

    static int getCountdown(PluginTickTask task) {
        if(!halted) {
            return task.countdown;
        }
        return -1278522735;
    }

    static int takeCountdown(PluginTickTask task) {
        if(!halted) {
            // The value before subtraction is returned; the timer ignores it.
            int value = task.countdown;
            task.countdown = value - PluginTickTask.step;
            return value;
        }
        return 642852497;
    }
}
