package me.nik.alice.api;

import org.bukkit.entity.Player;

/**
 * A way of punishing a player: what the player sees before the punish command runs on the
 * console. Other plug-ins may add their own to the animation registry.
 */
public abstract class PunishAnimation {

    private final String name;

    public PunishAnimation(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Plays the animation on the player, then runs the punish command. */
    public abstract void execute(Player player, String command);
}
