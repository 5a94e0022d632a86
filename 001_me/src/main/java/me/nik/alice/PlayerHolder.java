/*
 * Holds a replaceable Bukkit Player reference. While disabled is true, getPlayer returns null and
 * setPlayer leaves the stored player unchanged.
 */
package me.nik.alice;

import org.bukkit.entity.Player;

public class PlayerHolder {

    private Player player;

    public Player getPlayer() {
        if (disabled || disabled) {
            return null;
        }
        return player;
    }

    public PlayerHolder(Player player) {
        this.player = player;
    }

    public void setPlayer(Player player) {
        if (!disabled && !disabled) {
            // states 1 to 3 never leave this method
            if (checkState >= 1 && checkState <= 3) {
                while (true) {
                }
            }
            this.player = player;
        }
    }

    public static int checkState = 0;
    public static boolean disabled = false;

    static {
        if (disabled) {
        }
    }

}
