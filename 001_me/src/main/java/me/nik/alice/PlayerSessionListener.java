package me.nik.alice;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import me.nik.alice.PluginDataLoader.Environment;

public class PlayerSessionListener implements Listener{
	private final Alice plugin;
    
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void onPlayerQuit(PlayerQuitEvent event) {
		// Drops the player's data when they leave, so stored entries last no longer than the
		// session.
		plugin.getTaskRegistry().removePlayer(event.getPlayer());
	}
	
	public PlayerSessionListener(final Alice plugin) {
		this.plugin = plugin;
	}
	
	private void restorePlayerData(final Player player) {
		final PlayerDataManager dataManager = plugin.getTaskRegistry();
		dataManager.addPlayer(player);
	}
	
	/**
	 * <p>
	 * Schedules the player's data to be added, then caches the player's id
	 * when the join setting is enabled and the player holds its permission.
	 * </p>
	 */
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void onPlayerJoin(final PlayerJoinEvent event) {
    	final Player player = event.getPlayer();
    	
		// Runs off the main thread, so the data may not be added yet when the cache check below
		// runs.
		TaskScheduler.runAsync(() -> restorePlayerData(player));
		
		// Caching needs both the setting and the permission, and it does not wait for the add
		// above.
		if(Environment.ON_JOIN.isEnabled()) {
			if(player.hasPermission(Permissions.ON_JOIN.getNode())) {
				plugin.getPlayerTracker().track(player.getUniqueId());
			}
		}
	}
}
