// Stand-in for EcoEnchants' API: only the members this plug-in calls.
package com.willfp.ecoenchants.enchantments;

import com.willfp.ecoenchants.enchantments.meta.EnchantmentType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.inventory.ItemStack;

/** The registered EcoEnchants enchantments. {@link #register} is the stand-in server's (not the real API's). */
public final class EcoEnchants {
    private static final List<EcoEnchant> VALUES = new CopyOnWriteArrayList<>();

    private EcoEnchants() {
    }

    public static void register(EcoEnchant enchant) {
        VALUES.add(enchant);
    }

    /** The stand-in server's (not the real API's): puts the enchantment on the item, registering it first if new. */
    public static void enchant(ItemStack item, EcoEnchant enchant) {
        if (!VALUES.contains(enchant)) {
            register(enchant);
        }
        item.addUnsafeEnchantment(enchant.getEnchantment(), 1);
    }

    public static List<EcoEnchant> values() {
        return new ArrayList<>(VALUES);
    }

    /** Whether the item carries any registered enchantment of the given type. */
    public static boolean hasAnyOfType(ItemStack item, EnchantmentType type) {
        if (item == null) {
            return false;
        }
        for (EcoEnchant enchant : VALUES) {
            if (enchant.getType() == type && item.containsEnchantment(enchant.getEnchantment())) {
                return true;
            }
        }
        return false;
    }
}
