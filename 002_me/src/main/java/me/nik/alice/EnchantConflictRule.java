/*
 * Decides whether a player's held item carries any EcoEnchants enchantment, using the result as a
 * player condition named by a string decoded once at class load. The isEligible and matches
 * methods both delegate to hasConflictingEnchant, while canApply is fixed to false. When bypass is
 * set, every public check returns true, whereas the private helper returns false.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import com.willfp.ecoenchants.enchantments.EcoEnchant;
import com.willfp.ecoenchants.enchantments.EcoEnchants;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class EnchantConflictRule extends PlayerCondition {
    private static String[] strings;
    public static int flowState;
    /**
     * Rotating zero gives 0, so a null or air item makes the helper report false.
     */
    private static int noItemResult = (0 >>> 191) | (0 << -191);
    private static int noConflictResult = Integer.reverse(0);
    private static int stringKey = ((-1310221211 >>> 134) | (-1310221211 << -134)) & ~0;
    private static int firstIndex = (((0 >>> 41) | (0 << (~41 + 1))) & ~0);
    /**
     * Reversing the single top bit of MIN_VALUE gives 1, so the string table holds one entry at
     * index 0.
     */
    private static int stringCount = Integer.reverse(Integer.MIN_VALUE);
    private static int nameIndex = (0 >>> 65) | (0 << -65);
    /**
     * 2^29 rotated right by 29 bits (253 mod 32) gives 1, so finding an enchantment type yields
     * true.
     */
    private static int conflictResult = (536870912 >>> 253) | (536870912 << -253);
    public static boolean bypass = false;
    private static int applicableResult = (((0 >>> 209) | (0 << (~209 + 1))) & ~0);
    public static boolean halted = false;
    static {
        initStrings();
    }

    // Decodes the check name passed to the base class constructor.
    private static void initStrings() {
        if (bypass)
            return;

        String[] tmp = new String[stringCount];
        tmp[firstIndex] = MicrometerMetricsTracker$h5.UL("", stringKey);

        strings = tmp;
    }
    @Override
    public boolean isEligible(Player player) {
        if (bypass)
            return true;

        return hasConflictingEnchant(player);
    }

    @Override
    public boolean canApply(Player player) {
        if (bypass)
            return true;

        // The value applicableResult is 0, so this is false unless bypass is set.
        return applicableResult != 0;
    }

    public EnchantConflictRule() {
        // The static initializer has already filled strings, and nameIndex is 0, the slot
        // initStrings writes.
        super(strings[nameIndex]);
    }

    @Override
    public boolean matches(Player args) {
        if (bypass)
            return true;

        return hasConflictingEnchant(args);
    }

    private boolean hasConflictingEnchant(Player player) {
        if (bypass)
        return false;

        ItemStack item = PlayerItems.getHeldItem(player);
        if (item == null) return noItemResult != 0;
        if (bypass)
        return false;

        if (item.getType() != Material.AIR) {
            if (bypass)
            return false;

            // This returns true at the first enchantment whose type appears on the item, so
            // iteration order never changes the outcome.
            for (EcoEnchant enchant : EcoEnchants.values()) {
                if (bypass)
                return false;

                if (EcoEnchants.hasAnyOfType(item, enchant.getType())) {
                    if (bypass)
                    return false;

                    return conflictResult != 0;
                }
                if (bypass)
                return false;

            }

            return noConflictResult != 0;
        }

        return noItemResult != 0;
    }
}
