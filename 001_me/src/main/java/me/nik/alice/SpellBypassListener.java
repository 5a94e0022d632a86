/*
 * Grants a temporary bypass through AliceAPI whenever a SpellActivateEvent fires, using a duration
 * fixed once in the static block. The static block and the handler both do nothing when disabled
 * is set.
 */
package me.nik.alice;

import com.willfp.ecoenchants.enchantments.util.SpellActivateEvent;

import me.nik.alice.api.AliceAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import unnamed.AccessDeniedError;

public class SpellBypassListener implements Listener {

  private static long bypassDuration;
  public static int initState;
  public static boolean disabled;

  static {
    boolean off = disabled;
    if (!off) {
      int state = initState;
      // states 1 and 2 never leave this loop
      if (state == 1 || state == 2) {
        while (!off) {
        }
      } else {
        // Set only on this branch; when the class is disabled the duration stays at its default of
        // 0.
        bypassDuration = Long.reverse(-6917529027641081856L);
      }
    }
  }

  public SpellBypassListener() {}

  @EventHandler
  public void onSpellActivate(SpellActivateEvent event) {
    boolean off = disabled;
    if (!off) {
      int state = initState;
      // states 1 to 3 never leave this loop
      if (state >= 1 && state <= 3) {
        while (!off) {
        }
        return;
      }

      AliceAPI api = Alice.getAPI();
      Player player = event.getPlayer();
      long duration = bypassDuration;
      try {
        // An AccessDeniedError is reported and then rethrown to whoever dispatched the event.
        api.setTempBypass(player, duration);
      } catch (AccessDeniedError error) {
        error.report();
        throw error;
      }
    }
  }
}
