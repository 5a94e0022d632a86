// Stand-in for mcMMO's API: only the members this plug-in calls.
package com.gmail.nossr50.api;

import com.gmail.nossr50.datatypes.skills.SuperAbilityType;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

/**
 * Which super abilities each player has active. In the stand-in, the server turns them on and off
 * with {@link #setActive} (not part of the real API).
 */
public final class AbilityAPI {
    private static final Map<UUID, Set<SuperAbilityType>> ACTIVE = new ConcurrentHashMap<>();

    private AbilityAPI() {
    }

    public static void setActive(Player player, SuperAbilityType ability, boolean active) {
        Set<SuperAbilityType> set = ACTIVE.computeIfAbsent(player.getUniqueId(),
                id -> Collections.synchronizedSet(EnumSet.noneOf(SuperAbilityType.class)));
        if (active) {
            set.add(ability);
        } else {
            set.remove(ability);
        }
    }

    private static boolean isActive(Player player, SuperAbilityType ability) {
        Set<SuperAbilityType> set = ACTIVE.get(player.getUniqueId());
        return set != null && set.contains(ability);
    }

    public static boolean gigaDrillBreakerEnabled(Player player) {
        return isActive(player, SuperAbilityType.GIGA_DRILL_BREAKER);
    }

    public static boolean superBreakerEnabled(Player player) {
        return isActive(player, SuperAbilityType.SUPER_BREAKER);
    }

    public static boolean treeFellerEnabled(Player player) {
        return isActive(player, SuperAbilityType.TREE_FELLER);
    }
}
