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
	 * Adds the player's data, then caches the player's id
	 * when the join setting is enabled and the player holds its permission.
	 * </p>
	 */
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
	public void onPlayerJoin(final PlayerJoinEvent event) {
    	final Player player = event.getPlayer();
    	
		// Runs on the main thread, so the data is added before the cache check below and before
		// any quit removal.
		restorePlayerData(player);
		
		// Caching needs both the setting and the permission, and it runs after the add
		// above.
		if(Environment.ON_JOIN.isEnabled()) {
			if(player.hasPermission(Permissions.ON_JOIN.getNode())) {
				plugin.getPlayerTracker().track(player.getUniqueId());
			}
		}
	}
}
