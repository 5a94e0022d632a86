// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.command;

/** A command a plug-in declares in its plugin.yml; the server runs it through the executor set here. */
public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
