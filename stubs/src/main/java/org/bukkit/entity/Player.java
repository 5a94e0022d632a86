// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
    boolean isOnline();

    boolean isSneaking();

    boolean isSprinting();

    boolean isFlying();

    boolean getAllowFlight();

    float getWalkSpeed();

    void kickPlayer(String message);
}
