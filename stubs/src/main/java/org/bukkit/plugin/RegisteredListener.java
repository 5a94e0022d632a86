// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/** One {@code @EventHandler} method of a listener, as the plug-in manager registered it. */
public class RegisteredListener {
    private final Listener listener;
    private final Plugin plugin;
    private final EventPriority priority;
    private final boolean ignoreCancelled;
    private final Method method;

    public RegisteredListener(Listener listener, Plugin plugin, EventPriority priority, boolean ignoreCancelled, Method method) {
        this.listener = listener;
        this.plugin = plugin;
        this.priority = priority;
        this.ignoreCancelled = ignoreCancelled;
        this.method = method;
        method.setAccessible(true);
    }

    public Listener getListener() {
        return listener;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public EventPriority getPriority() {
        return priority;
    }

    public boolean isIgnoringCancelled() {
        return ignoreCancelled;
    }

    /** Runs the handler unless the event is cancelled and the handler ignores cancelled events; handler exceptions are rethrown unwrapped. */
    public void callEvent(Event event) throws Throwable {
        if (ignoreCancelled && event instanceof Cancellable c && c.isCancelled()) {
            return;
        }
        if (!method.getParameterTypes()[0].isInstance(event)) {
            return;
        }
        try {
            method.invoke(listener, event);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
