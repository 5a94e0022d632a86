/*
 * Holds one replaceable Bukkit Player; while haltFlag is set, setPlayer ignores its argument and
 * getPlayer returns null.
 */
package me.nik.alice;

import org.bukkit.entity.Player;

public class PlayerHolder {
   public static int flowState;
   public static boolean haltFlag;
   private Player player;

   public void setPlayer(Player player) {
      if (haltFlag) {
         return;
      }

      this.player = player;
   }

   /**
    * Unlike setPlayer, stores the player even while haltFlag is set.
    */
   public PlayerHolder(Player player) {
      this.player = player;
   }

   public Player getPlayer() {
      if (haltFlag) {
         return null;
      }

      return this.player;
   }
}
