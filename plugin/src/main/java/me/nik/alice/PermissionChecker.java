package me.nik.alice;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import me.nik.alice.PluginDataLoader.Environment;

/**
 * The violation log manager ({@code Alice.getLogManager()}): violations are queued here, and the
 * log flush task hands them in batches to the log store, its worker. Made and started by
 * {@code Alice}; at disable the records still queued are flushed to the store before it shuts down.
 */
public class PermissionChecker {

    private final Queue<SessionInfo> queue = new ConcurrentLinkedQueue<>();
    private volatile boolean processing;
    private MessageHandler worker;

    /** Makes the log store; it loads its file here, or in the start-up task when that runs off the main thread. */
    public void init(Alice plugin) {
        worker = new FileLogStore(plugin);
        if (!Environment.ASYNC_STARTUP_TASK.asBoolean()) {
            worker.start();
        }
    }

    /** Hands every queued record to the log store at once. */
    public void flush() {
        SessionInfo record;
        while (worker != null && (record = queue.poll()) != null) {
            worker.handle(record);
        }
    }

    public void shutdown() {
        if (worker != null) {
            worker.shutdown();
        }
    }

    public MessageHandler getWorker() {
        return worker;
    }

    /** Queues a violation record for the log store. */
    public void enqueue(SessionInfo record) {
        queue.add(record);
    }

    /** A copy of the queued records, in queue order; the queue itself changes only through enqueue and clear. */
    public Queue<SessionInfo> getQueue() {
        return new ConcurrentLinkedQueue<>(queue);
    }

    public void clear() {
        queue.clear();
    }

    /** True while the flush task is handing records to the store. */
    public boolean isProcessing() {
        return processing;
    }

    public void setEnabled(boolean processing) {
        this.processing = processing;
    }
}
