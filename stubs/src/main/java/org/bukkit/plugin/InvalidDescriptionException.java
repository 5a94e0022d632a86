// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.plugin;

/** A plugin.yml that cannot be read. */
public class InvalidDescriptionException extends Exception {
    public InvalidDescriptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
