/*
 * A player condition that can apply only while the player's open inventory is an anvil, and
 * returns false for eligibility and matching. A static initializer runs once at class load and
 * fills a one-element string array, whose only entry the constructor passes to the superclass.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

public class AnvilCheck extends PlayerCondition {

    public static boolean disabled;

    public static int mode;

    private static String[] strings;

    static {
        // Runs before any constructor, so strings is filled before the constructor reads
        // strings[0].
        initStrings();
    }

    private static void initStrings() {
        if (disabled) return;

        if (mode == 1 || mode == 2) {
            // These modes never finish initialization
            while (true) {
            }
        }

        final String[] values = new String[1];

        values[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-2113399985));

        strings = values;
    }

    @Override
    public boolean isEligible(Player player) {
        return false;
    }

    @Override
    public boolean canApply(Player player) {
        // When disabled the check never applies, whatever inventory is open.
        if (disabled) return false;
        return player.getOpenInventory().getType() == InventoryType.ANVIL;
    }

    @Override
    public boolean matches(Player player) {
        return false;
    }

    public AnvilCheck() {
        // The superclass receives the single string built in initStrings.
        super(strings[0]);

        if (mode >= 1 && mode <= 3) {
            // These modes never finish construction
            while (true) {
            }
        }
    }
}
