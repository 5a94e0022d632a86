/*
 * Keeps a list of player UUIDs that other code adds to through track and queries through contains,
 * and drops a player's UUID when they quit. The list allows duplicates, and remove drops only the
 * first match. getPlayers hands out the live list rather than a copy. A single-thread executor is
 * also held here for callers to submit work to.
 */
package me.nik.alice;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerTracker
implements Listener {
    private final List<UUID> players = new ArrayList<UUID>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public PlayerTracker(Alice plugin) {
        // Registering in the constructor means quit events reach this instance as soon as it is
        // built.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler(priority=EventPriority.HIGH)
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();
        this.remove(uuid);
    }

    public void track(UUID playerId) {
        this.players.add(playerId);
    }

    public boolean contains(UUID playerId) {
        return this.players.contains(playerId);
    }

    public void remove(UUID playerId) {
        this.players.remove(playerId);
    }

    public void clearAll() {
        this.players.clear();
    }

    public List<UUID> getPlayers() {
        return this.players;
    }

    public ExecutorService getExecutor() {
        return this.executor;
    }
}
