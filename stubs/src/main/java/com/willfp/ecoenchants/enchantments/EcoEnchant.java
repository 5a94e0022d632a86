// Stand-in for EcoEnchants' API: only the members this plug-in calls.
package com.willfp.ecoenchants.enchantments;

import com.willfp.ecoenchants.enchantments.meta.EnchantmentType;

import org.bukkit.enchantments.Enchantment;

/**
 * One EcoEnchants enchantment. In the stand-in it is carried on items as the given Bukkit
 * enchantment, and made and registered by the server through {@link EcoEnchants#register}.
 */
public class EcoEnchant {
    private final Enchantment enchantment;
    private final EnchantmentType type;

    public EcoEnchant(Enchantment enchantment, EnchantmentType type) {
        this.enchantment = enchantment;
        this.type = type;
    }

    public EnchantmentType getType() {
        return type;
    }

    Enchantment getEnchantment() {
        return enchantment;
    }
}
