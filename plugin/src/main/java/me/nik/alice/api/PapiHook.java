package me.nik.alice.api;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.nik.alice.Alice;

import org.bukkit.entity.Player;

/**
 * The PlaceholderAPI placeholders {@code %alice_<name>%}, answered from the API for the player
 * asked about: total_violations, combat_violations, movement_violations, world_violations.
 */
public class PapiHook extends PlaceholderExpansion {

    private final Alice plugin;

    public PapiHook(Alice plugin) {
        this.plugin = plugin;
    }

    @Override
    public String getIdentifier() {
        return "alice";
    }

    /** The author the start banner names. */
    @Override
    public String getAuthor() {
        return "Sam";
    }

    @Override
    public String getVersion() {
        return plugin.getDescription().getVersion();
    }

    /** Stays registered when PlaceholderAPI reloads its expansions. */
    @Override
    public boolean persist() {
        return true;
    }

    @Override
    public String onPlaceholderRequest(Player player, String params) {
        AliceAPI api = Alice.getAPI();
        if (player == null || api == null) {
            return "";
        }
        switch (params.toLowerCase()) {
            case "total_violations":
                return String.valueOf(api.getTotalViolations(player));
            case "combat_violations":
                return String.valueOf(api.getCombatViolations(player));
            case "movement_violations":
                return String.valueOf(api.getMovementViolations(player));
            case "world_violations":
                return String.valueOf(api.getWorldViolations(player));
            default:
                return null;
        }
    }
}
