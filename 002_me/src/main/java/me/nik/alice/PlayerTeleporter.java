/*
 * Keeps a short history of a player's positions and sends the player back to one of them.
 * recordLocation stores a location at most once every 20 ticks, and only once 40 ticks have passed
 * since the last teleport. processQueue, outside an 8-tick cooldown unless forced, starts a
 * repeating TeleportTask toward the last queued location. With an empty queue it instead lowers
 * the movement tracker's start location toward the ground and teleports there. Both teleport paths
 * stamp lastTeleportTick, which gates both methods.
 */
package me.nik.alice;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;

public class PlayerTeleporter {

    private static final int history = 10;
    private static final int move = 20;
    private static final int elapsed = 40;
    private static final int fallSteps = 5;
    private static final long cooldown = 8L;
    private final CheckContext session;
    private int lastTeleportTick;
    private final BoundedQueue locations;
    private int lastMoveTick;

    public PlayerTeleporter(CheckContext session) {
        this.locations = new BoundedQueue(history, true);
        this.session = session;
    }

    public void recordLocation(Location location) {
        if (TimeUtil.elapsed(lastMoveTick) < move) return;
        if (getElapsedTicks() < elapsed) return;
        locations.add(location);
        lastMoveTick = GameClock.getTicks();
    }

    public int getElapsedTicks() {
        return TimeUtil.elapsed(lastTeleportTick);
    }

    public void processQueue(boolean checkPermission, boolean force) {
        // Within the cooldown only a forced call goes on
        if (getElapsedTicks() < cooldown && !force) return;
        if (locations.isEmpty()) {
            fallToGround();
            return;
        }
        Player player = session.getPlayer();
        if (player == null) return;
        Location target = (Location) locations.getLast();
        // Worlds are compared by reference, so a player now in another world gets no teleport.
        if (target.getWorld() != player.getWorld()) return;
        new TeleportTask(this, checkPermission, player, target).runTaskTimer(Alice.getInstance(), 0L, 0L);
    }

    private void fallToGround() {
        Location location = session.getMovementTracker().getStartLocation().clone();
        int steps = 0;
        // Lower the target while the block beneath it is empty, for a limited number of steps
        while (location.getBlock().getRelative(BlockFace.DOWN).isEmpty()) {
            location.setY(location.getY() - 1.0);
            // Because of the post-increment the check sees 0 through 6, so at most seven one-block
            // drops happen before the loop breaks.
            if (steps++ > fallSteps) break;
        }
        TaskScheduler.run(() -> teleportTo(location));
    }

    private void teleportTo(Location location) {
        session.getPlayer().teleport(location, PlayerTeleportEvent.TeleportCause.PLUGIN);
        lastTeleportTick = GameClock.getTicks();
    }

    static CheckContext getSession(PlayerTeleporter teleporter) {
        return teleporter.session;
    }

    /**
     * Lets TeleportTask restart the cooldown after each of its teleports, and returns the tick it
     * stored.
     */
    static int setLastTeleportTick(PlayerTeleporter teleporter, int tick) {
        teleporter.lastTeleportTick = tick;
        return tick;
    }
}
