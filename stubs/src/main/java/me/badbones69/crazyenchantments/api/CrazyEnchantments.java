// Stand-in for CrazyEnchantments' API: only the members this plug-in calls.
package me.badbones69.crazyenchantments.api;

import java.util.Collections;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import me.badbones69.crazyenchantments.api.enums.CEnchantments;

import org.bukkit.inventory.ItemStack;

/**
 * Which custom enchantments each item stack carries. In the stand-in, the server enchants an
 * item stack (that very object) with {@link #addEnchantment}, which the real API does not have.
 */
public final class CrazyEnchantments {
    private static final CrazyEnchantments INSTANCE = new CrazyEnchantments();

    private final Map<ItemStack, Set<CEnchantments>> enchanted = Collections.synchronizedMap(new IdentityHashMap<>());

    private CrazyEnchantments() {
    }

    public static CrazyEnchantments getInstance() {
        return INSTANCE;
    }

    public void addEnchantment(ItemStack item, CEnchantments enchantment) {
        enchanted.computeIfAbsent(item, i -> Collections.synchronizedSet(EnumSet.noneOf(CEnchantments.class)))
                .add(enchantment);
    }

    public boolean hasEnchantment(ItemStack item, CEnchantments enchantment) {
        if (item == null) {
            return false;
        }
        Set<CEnchantments> set = enchanted.get(item);
        return set != null && set.contains(enchantment);
    }
}
