/*
 * Grants the player from each CrazyEnchantments aura activation event a temporary bypass through
 * the Alice API, using a duration fixed once when the class loads, and does nothing while the
 * disabled flag is set.
 */
package me.nik.alice;

import me.badbones69.crazyenchantments.api.events.AuraActiveEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class AuraBypassListener implements Listener {

    public static boolean disabled;
    private static long bypassTime;
    public static int mode;

    static {
        if (!AuraBypassListener.disabled) {
            AuraBypassListener.bypassTime = Long.reverse(4611686018427387904L);
        }
    }

    @EventHandler
    public void onAuraActive(final AuraActiveEvent event) {
        if (AuraBypassListener.disabled) {
            return;
        }
        if (!AuraBypassListener.disabled) {
            Alice.getAPI().setTempBypass(event.getPlayer(), AuraBypassListener.bypassTime);
        }
    }
}
