/*
 * Grants the event's player a temporary bypass through Alice's API for bypassTicks (5) whenever a
 * spell activation event fires.
 */
package me.nik.alice;

import com.willfp.ecoenchants.enchantments.util.SpellActivateEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SpellBypassListener2 implements Listener {
   private static long bypassTicks = 5L;

   public SpellBypassListener2() {
   }

   @EventHandler
   public void onSpellActivate(SpellActivateEvent event) {
      Alice.getAPI().setTempBypass(event.getPlayer(), bypassTicks);
   }
}
