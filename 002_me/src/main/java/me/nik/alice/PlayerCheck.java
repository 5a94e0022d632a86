/*
 * Named per-player check whose name is fixed at construction; each subclass implements three
 * boolean tests that take a Player.
 */
package me.nik.alice;

import org.bukkit.entity.Player;

public abstract class PlayerCheck {

    private final String name;

    public PlayerCheck(String name) {

        this.name = name;

    }

    public String getName() {

        return name;

    }

    public abstract boolean canApply(Player player);

    public abstract boolean isEligible(Player player);

    public abstract boolean isBlocked(Player player);

}
