/*
 * Grants each player who activates an mcMMO ability a two-tick temporary bypass through the Alice
 * API, unless the static flag switches the listener off.
 */
package me.nik.alice;

import com.gmail.nossr50.events.skills.abilities.McMMOPlayerAbilityActivateEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class AbilityBypassListener implements Listener {
    public static boolean listenerDisabled;

    private static final long bypassDurationTicks = 2L;

    @EventHandler
    public void onAbilityActivate(McMMOPlayerAbilityActivateEvent event) {
        // The flag is read on every event, so setting it to true stops new bypasses without
        // unregistering the listener.
        if (listenerDisabled) {
            return;
        }
        Alice.getAPI().setTempBypass(event.getPlayer(), bypassDurationTicks);
    }
}
