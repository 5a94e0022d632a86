// Stand-in for CrazyEnchantments' API: only the members this plug-in calls.
package me.badbones69.crazyenchantments.api.enums;

/** The custom enchantments this plug-in asks about. */
public enum CEnchantments {
    BLAST
}
