// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.event;

/** Base of every event; each concrete event keeps its own static {@link HandlerList}. */
public abstract class Event {
    public abstract HandlerList getHandlers();

    /** A listener's say on whether the default action happens. */
    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
