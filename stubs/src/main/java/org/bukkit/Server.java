// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;
import java.util.logging.Logger;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** The running server; {@link Bukkit} hands each static call on to it. */
public interface Server {
    String getName();

    String getVersion();

    boolean getOnlineMode();

    Collection<? extends Player> getOnlinePlayers();

    Player getPlayer(String name);

    Player getPlayer(UUID id);

    OfflinePlayer getOfflinePlayer(String name);

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    /** A new chest inventory of size slots (a multiple of 9) with that title, owned by owner. */
    Inventory createInventory(InventoryHolder owner, int size, String title);

    /** A new inventory of that type (an anvil, ...), owned by owner. */
    Inventory createInventory(InventoryHolder owner, InventoryType type);

    ConsoleCommandSender getConsoleSender();

    boolean dispatchCommand(CommandSender sender, String commandLine);

    /** Sends the message to every online player and the console; returns how many players got it. */
    int broadcastMessage(String message);

    boolean isPrimaryThread();

    Logger getLogger();
}
