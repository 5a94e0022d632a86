/*
 * Collects server performance samples and turns them into periodic averages. A static Bukkit timer
 * task, created by start and cancelled by stop, runs run off the main thread to sample system CPU
 * load and two GameClock readings. The record methods let other code push latency, pause and
 * duration values, which are kept only while that task exists. collectSnapshot averages each queue
 * into a MessageTemplate, then empties every queue except the CPU history. The queues are
 * concurrent because the timer thread and outside callers add to them while snapshots read them.
 */
package me.nik.alice;

import com.sun.management.OperatingSystemMXBean;

import java.lang.management.ManagementFactory;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.management.JMX;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import me.nik.fastmath.FastMath;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

public class SystemLoadMonitor implements Runnable {

    private static long initialDelay = 20L;
    private static long period = 20L;
    private static double cpuScale = 100.0;
    /**
     * Static, so the running state is shared by every instance: starting one monitor makes
     * isRunning true for all of them.
     */
    private static BukkitTask task;
    private static String[] lookupStrings;
    /**
     * Number of decimal places passed to TimeUtil.round for the CPU percentage.
     */
    private static int precision = 2;
    private final OperatingSystemMXBean osBean;
    private final Queue<Double> cpuLoads = new ConcurrentLinkedQueue<>();
    private final Queue<Long> pauseDurations = new ConcurrentLinkedQueue<>();
    private final Queue<Long> tickDurations = new ConcurrentLinkedQueue<>();
    /**
     * Filled by recordTick, while tickDurations is filled by recordDelay, so each value lands in
     * the matching snapshot field.
     */
    private final Queue<Long> packetCheckDurations = new ConcurrentLinkedQueue<>();
    private final Queue<Long> latencies = new ConcurrentLinkedQueue<>();
    private final Queue<Double> samples = new ConcurrentLinkedQueue<>();
    private final Queue<Long> otherSamples = new ConcurrentLinkedQueue<>();

    static {
        initStrings();
    }

    public boolean isRunning() {
        return task != null;
    }

    private static void initStrings() {
        lookupStrings = new String[2];
        // Index 0: MXBean object name, index 1: error message
        lookupStrings[0] = StringDecoder.decode("\u44e0\u06ba\u44fc\u48e7\u44a4\u06b7\u44eb\u48e8\u44ed\u06e1\u44fe\u48ff\u44fa\u06be\u44b7\u48c9\u44fa\u06be\u44f8\u48e7\u44fe\u06b2\u44e4\u48e1\u44d9\u06a2\u44f9\u48f2\u44ef\u06b6",
                Integer.reverse(-552819503));
        lookupStrings[1] = StringDecoder.decode("\u3b92\u79fc\u3bb8\u37a3\u3bbc\u79f8\u3bb4\u37bf\u3bba\u79df\u3ba4\u37a2\u3ba9\u79e9\u3bb0\u379c\u3b85\u79ce\u3bb8\u37b0\u3bb3\u79ac\u3bb4\u37a2\u3bfd\u79e2\u3bb2\u37a5\u3bfd\u79ff\u3ba8\u37a1\u3bad\u79e3\u3baf\u37a5\u3bb8\u79e8\u3bf1\u37f1\u3b9c\u79e0\u3bb4\u37b2\u3bb8\u79ac\u3baa\u37b8\u3bb1\u79e0\u3bfd\u37b3\u3bb8\u79ac\u3ba8\u37bf\u3bbc\u79ee\u3bb1\u37b4\u3bfd\u79f8\u3bb2\u37f1\u3bba\u79e9\u3ba9\u37f1\u3ba9\u79e4\u3bb8\u37f1\u3b9e\u79dc\u3b88\u37f1\u3b88\u79ff\u3bbc\u37b6\u3bb8",
                Integer.rotateRight(1740663421, 27));
    }

    public SystemLoadMonitor() {
        try {
            MBeanServer server = ManagementFactory.getPlatformMBeanServer();
            // The bean's name is a hidden string here, so the platform's own accessor finds it.
            this.osBean = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        } catch (Exception e) {
            // Any failure while getting the platform bean becomes a ProtectionException carrying
            // the second looked-up string, so a monitor is never built without its bean.
            throw new ProtectionException(lookupStrings[1]);
        }
    }

    public void recordLatency(long latency) {
        // Values that arrive before start or after stop are dropped, so a snapshot reflects only
        // the periods when the task existed.
        if (!isRunning()) {
            return;
        }

        this.latencies.add(latency);
    }

    public void recordPause(long durationMs) {
        if (!isRunning()) {
            return;
        }

        this.pauseDurations.add(durationMs);
    }

    public void recordTick(long durationMs) {
        if (!isRunning()) {
            return;
        }

        this.packetCheckDurations.add(durationMs);
    }

    public MonitorState start() {
        if (!isRunning()) {
            // Delay and period are in server ticks, so with 20 for both the first sample comes
            // about one second after start and then roughly once each second.
            task = Bukkit.getScheduler().runTaskTimerAsynchronously(Alice.getInstance(), this, initialDelay, period);
            return MonitorState.STARTED;
        }

        return MonitorState.ALREADY_RUNNING;
    }

    public MessageTemplate collectSnapshot() {
        double cpuLoadPercentage;
        if (!this.cpuLoads.isEmpty()) {
            double cpuAverage = this.cpuLoads.stream().mapToDouble((d) -> {
                return d;
            }).average().orElse(0.0D);
            // For example, loads of 0.25 and 0.35 average to 0.30, are scaled by 100 to 30.0, and
            // are then rounded with precision 2.
            cpuLoadPercentage = TimeUtil.round(cpuAverage * cpuScale, precision);
        } else {
            cpuLoadPercentage = 0.0D;
        }

        long averageTickDurationMs;
        if (!this.tickDurations.isEmpty()) {
            // The cast truncates the average: durations of 3 and 4 average 3.5 and are reported as
            // 3.
            averageTickDurationMs = (long)this.tickDurations.stream().mapToLong((l) -> {
                return l;
            }).average().orElse(0.0D);
        } else {
            averageTickDurationMs = 0L;
        }

        long averagePauseDurationMs = this.pauseDurations.isEmpty() ? 0L : (long)this.pauseDurations.stream().mapToLong((l) -> {
            return l;
        }).average().orElse(0.0D);
        long averageLatencyMs = this.latencies.isEmpty() ? 0L : (long)this.latencies.stream().mapToLong((l) -> {
            return l;
        }).average().orElse(0.0D);
        long averagePacketCheckDurationMs = this.packetCheckDurations.isEmpty() ? 0L : (long)this.packetCheckDurations.stream().mapToLong((l) -> {
            return l;
        }).average().orElse(0.0D);
        // These two queues have no empty check; an empty stream falls through to orElse and yields
        // 0.0.
        double cpuSampleAverage = this.samples.stream().mapToDouble((d) -> {
            return d;
        }).average().orElse(0.0D);
        double averageSystemTimeDelta = (double)FastMath.round(cpuSampleAverage);
        long averageStampDelta = (long)this.otherSamples.stream().mapToLong((l) -> {
            return l;
        }).average().orElse(0.0D);
        long totalAverageDurationMs = averagePauseDurationMs + averageLatencyMs + averagePacketCheckDurationMs + averageTickDurationMs;
        // Counted before the clears below so it reflects this snapshot's samples; CPU load entries
        // are not part of the total.
        long totalDataPoints = (long)(this.tickDurations.size() + this.pauseDurations.size() + this.latencies.size() + this.packetCheckDurations.size() + this.samples.size() + this.otherSamples.size());
        // The CPU load history is not reset between snapshots
        this.tickDurations.clear();
        this.pauseDurations.clear();
        this.latencies.clear();
        this.packetCheckDurations.clear();
        this.samples.clear();
        this.otherSamples.clear();
        return new MessageTemplate(totalDataPoints, cpuLoadPercentage, averageSystemTimeDelta, averageStampDelta, averageTickDurationMs, averageLatencyMs, averagePauseDurationMs, averagePacketCheckDurationMs, totalAverageDurationMs);
    }

    public MonitorState stop() {
        if (!this.isRunning()) {
            return MonitorState.NOT_RUNNING;
        }

        task.cancel();
        // Nulled so isRunning reports false, record methods start dropping input again and a later
        // start can schedule a fresh task.
        task = null;
        return MonitorState.STOPPED;
    }

    @Override
    public void run() {
        // When the bean is null, only the CPU sample is skipped; the two GameClock samples are
        // still taken.
        if (this.osBean != null) {
            this.cpuLoads.add(this.osBean.getSystemCpuLoad());
        }

        this.samples.add(GameClock.getRate());
        this.otherSamples.add(GameClock.getElapsedMillis());
    }

    /**
     * Adds to tickDurations, which feeds averageTickDurationMs and the total in collectSnapshot.
     */
    public void recordDelay(long l) {
        if (!isRunning()) {
            return;
        }

        this.tickDurations.add(l);
    }
}
