/*
 * Routes Bukkit events for online players to their own check context: the constructor registers a
 * PlayerListener, and onEvent looks up the player's CheckContext and queues the event on that
 * context's executor.
 */
package me.nik.alice;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;

public class PlayerEventHandler {

  private final Alice plugin;

  static Alice getPlugin(PlayerEventHandler handler) {
    return handler.plugin;
  }

  public PlayerEventHandler(Alice plugin) {
    this.plugin = plugin;
    PluginManager manager = Bukkit.getPluginManager();
    manager.registerEvents(new PlayerListener(this), plugin);
  }

  protected void onEvent(Event event, Player player) {
    // Offline players and players without registered data are skipped.
    if (!player.isOnline()) return;

    CheckContext user = this.plugin.getTaskRegistry().getData(player);
    if (user == null) return;

    // Handled on the player's own executor.
    user.getExecutor().execute(() -> dispatchEvent(user, event));
  }

  private static void dispatchEvent(CheckContext user, Event event) {
    user.onEvent(event);
  }
}
