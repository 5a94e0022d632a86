package me.nik.alice;

import java.util.ArrayList;
import java.util.List;

import me.nik.alice.PluginDataLoader.Environment;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Who is not checked: players with the bypass permission (unless DISABLE_BYPASS is on), and, for
 * as long as one of the conditions applies, players using another plug-in's ability or enchant
 * (mcMMO, CrazyEnchantments, EcoEnchants, each when present) or working an anvil.
 */
public class Exemptions {

    private final List<PlayerCondition> conditions = new ArrayList<>();

    public Exemptions() {
        PluginManager manager = Bukkit.getPluginManager();
        if (manager.getPlugin("mcMMO") != null) {
            conditions.add(new AbilityChecker());
        }
        if (manager.getPlugin("CrazyEnchantments") != null) {
            conditions.add(new BlastEnchantCondition());
        }
        if (manager.getPlugin("EcoEnchants") != null) {
            conditions.add(new EnchantedItemCondition());
        }
        conditions.add(new AnvilCheck());
    }

    /**
     * True when a condition applies to the player now, so nothing is checked (the name is the
     * callers'; true means "skip").
     */
    public boolean shouldCheck(Player player) {
        for (PlayerCondition condition : conditions) {
            if (condition.canApply(player) || condition.isEligible(player) || condition.matches(player)) {
                return true;
            }
        }
        return false;
    }

    /** True for a player exempt from every check: the bypass permission, unless it is disabled. */
    public boolean isExempt(Player player) {
        return !Environment.DISABLE_BYPASS.getBoolean() && player.hasPermission(Permissions.BYPASS.getPermission());
    }
}
