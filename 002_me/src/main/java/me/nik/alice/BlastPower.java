/*
 * Defines a player condition that reports whether an attacking player's item, taken from
 * PlayerItems.isBlocked, carries the CrazyEnchantments Blast enchantment. The name it hands to
 * PlayerCondition comes from a static names array that the static initializer fills before any
 * instance is built. The disabled flag short-circuits every override: canApply and isEligible then
 * return false, while matches returns true.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.badbones69.crazyenchantments.api.CrazyEnchantments;
import me.badbones69.crazyenchantments.api.enums.CEnchantments;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BlastPower extends PlayerCondition {

    private static final int nameIndex = 0 >>> 116 | 0 << ~116 + 1;

    /**
     * Set only by loadNames; the constructor reads its nameIndex entry, so it must be filled
     * before any instance exists.
     */
    private static String[] names;

    private static final int applyResult = 0 >>> 81 | 0 << ~81 + 1;
    private static final int eligibleResult = 0 >>> 137 | 0 << -137;
    private static final int nameSlot = Integer.reverse(0);
    private static final int nameKey = 1024849697 >>> 49 | 1024849697 << ~49 + 1;

    public static boolean disabled;
    public static int mode;

    static {
        // Runs once at class load, ahead of every constructor call, so names is ready for
        // super(...).
        loadNames();
    }

    @Override
    public boolean canApply(Player player) {

        if (disabled || disabled) {
            return false;
        }

        return applyResult != 0;
    }

    private static void loadNames() {

        if (disabled) {
            return;
        }

        // mode is read once here, so later changes to it do not alter the branch taken below.
        int currentMode = mode;

        String[] map = new String[512 >>> 169 | 512 << -169];

        // decode the check name
        map[nameSlot] = MicrometerMetricsTracker$h5.UL("", nameKey);

        names = map;

        if (currentMode == 0) {
            return;
        }

        switch (currentMode) {
            case 1:
            case 2:
                // modes 1 and 2 spin until the class is disabled
                while (!disabled) {
                }
                return;
            default:
                return;
        }
    }

    public BlastPower() {
        // Each instance gets the same name, the entry stored at nameSlot by loadNames.
        super(names[nameIndex]);
    }

    @Override
    public boolean isEligible(Player player) {

        if (disabled || disabled) {
            return false;
        }

        return eligibleResult != 0;
    }

    @Override
    public boolean matches(Player atacker) {

        // Answers true when disabled, unlike canApply and isEligible, which answer false.
        if (disabled) {
            return true;
        }

        if (disabled
                || disabled) {
            return true;
        }

        CrazyEnchantments ceAPI = CrazyEnchantments.getInstance();

        if (disabled || disabled
                || disabled) {
            return true;
        }

        ItemStack item = PlayerItems.isBlocked(atacker);

        if (disabled
                || disabled) {
            return true;
        }

        // Only an item carrying CEnchantments.BLAST makes matches return true.
        boolean hasBlast = ceAPI.hasEnchantment(item, CEnchantments.BLAST);

        return hasBlast;

    }

}
