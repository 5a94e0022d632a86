/*
 * Keeps a thread-safe queue of strings plus a running flag. offerIfAbsent adds an entry only if it
 * is not already queued, and clear empties the queue. Whenever the static disabled switch is set,
 * every method stops touching state: the getter returns null and offers report success without
 * storing anything.
 */
package me.nik.alice;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class QueueGate
{

    private final Queue queue;

    private boolean running;

    public boolean isRunning() {
        return !QueueGate.disabled && this.running;
    }

    public Queue getQueue() {
        return QueueGate.disabled ? null : this.queue;
    }

    // Adds the entry unless it is already queued; returns whether it was added
    public boolean offerIfAbsent(final String s) {
        if (QueueGate.disabled) {
            // Reports success while disabled even though nothing is stored.
            return true;
        }
        // contains scans the whole queue, so this costs time in proportion to the queue's length.
        if (this.queue.contains(s)) {
            return false;
        }
        this.queue.add(s);
        return true;
    }

    public void setRunning(final boolean running) {
        if (!QueueGate.disabled) {
            this.running = running;
        }
    }

    public void clear() {
        if (!QueueGate.disabled) {
            this.queue.clear();
        }
    }

    public QueueGate() {
        this.queue = new ConcurrentLinkedQueue();
    }

    public static int state;
    public static boolean disabled;

}
