/*
 * A repeating task that tracks a smoothed per-second run rate and the gap between runs, then
 * flushes each player's CheckContext on every run. Timing starts once the static ticks count
 * reaches tickThreshold, after which runs in the same wall-clock second are counted and folded
 * into rate when the second changes. A slow gap or low rate stamps lastUpdate, and since all
 * figures are static, the getters read what the latest run wrote.
 */
package me.nik.alice;

import org.bukkit.scheduler.BukkitRunnable;
import me.nik.alice.PluginDataLoader.Environment;

public class GameClock extends BukkitRunnable {

    public GameClock(Alice plugin) {
        this.plugin = plugin;
    }

    private final Alice plugin;

    private static long elapsedMillis;
    private static double rate;
    private static long lastUpdate;
    private static double baseRate;
    private static double maxRate;
    private static double scale;
    private static int rateShift;
    private static long periodMillis;
    private static int resetValue;
    private static int increment;
    private static int fallbackValue;
    private static int ticks;
    private static int tickStep;
    private static int tickThreshold;
    private static int fallbackLimit;

    private long lastPeriod;
    private int counter;
    private long lastTick = System.currentTimeMillis();

    public static long getLastUpdate() {
        return TimeUtil.elapsed(lastUpdate);
    }

    public static double getRate() {
        return rate;
    }

    public static int getTicks() {
        return Math.abs(ticks);
    }

    public static long getElapsedMillis() {
        return elapsedMillis;
    }

    @Override
    public void run() {
        ticks += tickStep;
        // ticks only grows here, so after 100 runs this block runs on every call.
        if (ticks >= tickThreshold) {
            long now = System.currentTimeMillis();
            elapsedMillis = now - lastTick;
            lastTick = now;

            // Whole seconds since the epoch, so runs within the same second share one value.
            long currentPeriod = now / periodMillis;

            if (lastPeriod == currentPeriod) {
                // Still in the same period: count this run
                counter += increment;
            } else {
                // New period: fold the runs counted in the last one into the smoothed rate
                lastPeriod = currentPeriod;
                // Example: rate 20 and counter 18 give (20 + 18) / 2 = 19, capped at maxRate 20.
                rate = Math.min(TimeUtil.round((rate + counter) / scale, rateShift), maxRate);
                counter = resetValue;
            }

            // modifier is 0 only when the gap is under the lag threshold and rate is above the
            // minimum, so lastUpdate is set to now in every other case.
            int modifier = elapsedMillis < Environment.LAG_THRESHOLD.getMillis()
                    && !(rate <= Environment.MIN_RATE.getDouble())
                    ? fallbackLimit
                    : fallbackValue;
            if (modifier != 0) {
                lastUpdate = now;
            }
        }
        // This runs on every call, before the tick threshold is reached as well.
        GameClock.this.plugin.getTaskRegistry()
                .getPlayerData()
                .values()
                .forEach(CheckContext::flush);
    }

    static {
        tickStep = 1;
        tickThreshold = 100;
        periodMillis = 1000L;
        increment = 1;
        scale = 2.0D;
        rateShift = 2;
        maxRate = 20.0D;
        resetValue = 1;
        fallbackValue = 1;
        fallbackLimit = 0;
        baseRate = 20.0D;
        rate = baseRate;
    }
}
