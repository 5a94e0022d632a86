/*
 * Keeps one CheckContext per player in a ConcurrentHashMap keyed by UUID. addSession creates a
 * context for one player, and addOnlinePlayers does so for every online player. getSession looks a
 * context up, while removeSession and clear drop contexts. When the static disabled flag is set,
 * the getters return null and the mutators do nothing.
 */
package me.nik.alice;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerSessionManager {
   private final Map<UUID, CheckContext> sessions;
   public static boolean disabled;
   public static int stage;

   public PlayerSessionManager() {
      int state = stage;
      if(state >= 1 && state <= 4) {
         // these stages never let the manager be built
         for(;;) {
         }
      }

      this.sessions = new ConcurrentHashMap<>();
   }

   public Map<UUID, CheckContext> getSessions() {
      boolean isDisabled = disabled;
      return !isDisabled && !isDisabled?this.sessions:null;
   }

   public CheckContext getSession(Player p) {
      boolean isDisabled = disabled;
      // Returns null both when disabled and when the player has no session.
      return !isDisabled && !isDisabled?(CheckContext)this.sessions.get(p.getUniqueId()):null;
   }

   public void addSession(Player p) {
      boolean isDisabled = disabled;
      if(!isDisabled && !isDisabled) {
         // put replaces any context already stored for the same UUID, so adding a player twice
         // discards the earlier context's state.
         this.sessions.put(p.getUniqueId(), new CheckContext(p));
      }

   }

   public void removeSession(Player p) {
      boolean isDisabled = disabled;
      if(isDisabled) {
         return;
      }

      UUID u = p.getUniqueId();
      int state = stage;
      if(state >= 1 && state <= 8) {
         // these stages never let the removal finish
         for(;;) {
         }
      }

      if(this.sessions.containsKey(u)) {
         this.sessions.remove(u);
      }
   }

   public void addOnlinePlayers() {
      boolean isDisabled = disabled;
      if(!isDisabled) {
         // Each online player goes through addSession, so players already tracked get a fresh
         // context.
         Bukkit.getOnlinePlayers().forEach(this::addSession);
      }
   }

   public void clear() {
      boolean isDisabled = disabled;
      if(!isDisabled) {
         this.sessions.clear();
      }
   }
}
