package me.nik.alice.api;

import java.util.List;

import me.nik.alice.api.custom.CheckData;

import org.bukkit.entity.Player;

/**
 * What other plug-ins can ask of Alice about an online player: violation levels, the state of
 * each check, flags through a check and temporary exemptions. Reached through
 * {@link AliceAPIProvider#getAPI()}.
 */
public interface AliceAPI {

    /** Exempts the player from every check for the given number of server ticks. */
    void setTempBypass(Player player, long ticks);

    /** Flags the player through their check of that name and sub-type, with the given detail. */
    void flag(Player player, String checkName, String subType, String information);

    int getCombatViolations(Player player);

    int getMovementViolations(Player player);

    int getWorldViolations(Player player);

    int getTotalViolations(Player player);

    /** One entry per check of the player; empty when the player has no data. */
    List<CheckData> getCheckData(Player player);
}
