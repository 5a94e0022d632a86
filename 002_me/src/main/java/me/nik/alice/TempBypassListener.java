/*
 * Whenever a CrazyEnchantments aura event fires, grants that event's player a temporary bypass
 * through the Alice API.
 */
package me.nik.alice;

import me.badbones69.crazyenchantments.api.events.AuraActiveEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class TempBypassListener implements Listener {

    /**
     * Length passed to setTempBypass; static, so one value serves every listener instance.
     */
    private static long bypassTicks = 2L;

    @EventHandler
    public void onAuraActive(AuraActiveEvent e) {
        Alice.getAPI().setTempBypass(e.getPlayer(), bypassTicks);
    }
}
