// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    /** Registers every {@code @EventHandler} method of the listener with its event's {@code HandlerList}. */
    void registerEvents(Listener listener, Plugin plugin);

    /** The plug-in with that name, or null. */
    Plugin getPlugin(String name);

    Plugin[] getPlugins();

    boolean isPluginEnabled(String name);

    /** Hands the event to every handler registered for it, in priority order, on the calling thread. */
    void callEvent(Event event);
}
