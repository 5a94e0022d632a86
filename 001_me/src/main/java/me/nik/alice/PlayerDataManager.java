/*
 * Keeps one CheckContext per player, keyed by UUID, in a concurrent map; adding a player again
 * replaces the old context, and entries disappear on remove or clearAll.
 */
package me.nik.alice;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerDataManager {
    private final Map<UUID, CheckContext> playerData;
    
    public PlayerDataManager() {
        this.playerData = new ConcurrentHashMap<>();
    }

    
    public void addPlayer(Player player) {
        playerData.put(player.getUniqueId(), new CheckContext(player));
    }
    
    public void addOnlinePlayers() {
        Bukkit.getOnlinePlayers().forEach(this::addPlayer);
    }
    
    public void removePlayer(Player player) {
        UUID uuid = player.getUniqueId();
        if (playerData.containsKey(uuid)) {
            playerData.remove(uuid);
        }
    }

    /**
     * Returns null for a player never added or already removed, so callers must check.
     */
    public CheckContext getData(Player player) {
        return playerData.get(player.getUniqueId());
    }
    
    public Map<UUID, CheckContext> getPlayerData() {
        return playerData;
    }
    
    public void clearAll() {
        playerData.clear();
    }
}
