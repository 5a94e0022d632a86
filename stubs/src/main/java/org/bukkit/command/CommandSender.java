// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    void sendMessage(String message);

    void sendMessage(String[] messages);

    boolean hasPermission(String name);
}
