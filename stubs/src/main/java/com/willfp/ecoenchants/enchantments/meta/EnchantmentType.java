// Stand-in for EcoEnchants' API: only the members this plug-in calls.
package com.willfp.ecoenchants.enchantments.meta;

/** The kind of an EcoEnchants enchantment. */
public enum EnchantmentType {
    NORMAL, SPELL
}
