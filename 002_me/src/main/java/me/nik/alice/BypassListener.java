package me.nik.alice;

import n3kas.ae.api.EnchantActivateEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Listens for enchantment activations and gives a temporary Alice bypass to each player involved:
 * the first entity, the second entity, and every player in the event's additional list. Each of
 * these three groups has its own static duration, all set once in the static initializer. When
 * killSwitch is true, the checks spread through the handler stop any further grants.
 */
public class BypassListener implements Listener {

    public static boolean killSwitch;

    private static long firstEntityBypassTime;
    private static long secondEntityBypassTime;
    private static long bypassTime;
    public static int stateCode;

    /**
     * Target of the method reference used for the additional players. It applies the shared
     * bypassTime.
     */
    private static void grantBypass(final Player player) {
        if (killSwitch) return;
        Alice.getAPI().setTempBypass(player, bypassTime);
    }

    static {
        if (!killSwitch) {
            BypassListener.firstEntityBypassTime = Long.reverse(-6917529027641081856L);
            BypassListener.secondEntityBypassTime = Long.reverse(-6917529027641081856L);
            BypassListener.bypassTime = Long.reverse(-6917529027641081856L);
        }
    }

    @EventHandler
    public void onEnchantActivate(EnchantActivateEvent e) {
        if (killSwitch) return;
        // The instanceof test is false for null and for non-player entities, so the cast below
        // cannot fail.
        if (e.getFirstEntity() instanceof Player) {
            if (killSwitch) return;
            Alice.getAPI().setTempBypass((Player) e.getFirstEntity(), firstEntityBypassTime);
        }
        if (killSwitch) return;
        if (e.getSecondEntity() instanceof Player) {
            if (killSwitch) return;
            Alice.getAPI().setTempBypass((Player) e.getSecondEntity(), secondEntityBypassTime);
            if (killSwitch) return;
            // State values 1 to 10 never get past this point
            if (stateCode >= 1 && stateCode <= 10) {
                while (true) {
                }
            }
        }
        if (killSwitch) return;
        // Reached only after both entity checks, unless an earlier killSwitch test returned.
        e.getAdditionalPlayers().forEach(BypassListener::grantBypass);
    }

}
