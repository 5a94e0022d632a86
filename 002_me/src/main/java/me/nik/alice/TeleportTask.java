/*
 * A repeating task that teleports the player to a fixed target on each run and stamps the owner's
 * last-teleport tick. It stops itself after a few runs, or, when checkPermission is set, once the
 * session state has the SPRINTING attribute.
 */
package me.nik.alice;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.scheduler.BukkitRunnable;

class TeleportTask extends BukkitRunnable {

    // 1.9 and newer clients confirm each teleport, so one is enough for them
    private static final PlayerAttribute requiredFlag = PlayerAttribute.SPRINTING;
    private static final int maxCount = 2;
    final PlayerTeleporter owner;
    final boolean checkPermission;
    final Player player;
    final Location target;
    int count = 0;

    TeleportTask(PlayerTeleporter owner, boolean checkPermission, Player player, Location target) {
        this.owner = owner;
        this.checkPermission = checkPermission;
        this.player = player;
        this.target = target;
    }

    public void run() {
        // Teleports on a few consecutive ticks, then stops
        if (count++ > maxCount) {
            cancel();
            return;
        }
        // This is checked before teleporting, so a flag already set on the first run means no
        // teleport at all.
        if (checkPermission && PlayerTeleporter.getSession(owner).getState().has(requiredFlag)) {
            cancel();
            return;
        }
        player.teleport(target, PlayerTeleportEvent.TeleportCause.PLUGIN);
        PlayerTeleporter.setLastTeleportTick(owner, GameClock.getTicks());
    }
}
