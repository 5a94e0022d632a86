// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.command;

/** A server command, known by its name. */
public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
