package me.nik.alice;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** Location tests the movement tracker runs before it scans the blocks around a player. */
public final class LocationUtil {
    private LocationUtil() {
    }

    /** Whether the location can't be scanned because it lies in no world. */
    public static boolean check(Location location) {
        return location.getWorld() == null;
    }

    /** Whole blocks from the player's eyes to the centre of the block it looks at, at most 10. */
    public static int getTargetDistance(Player player) {
        Block target = player.getTargetBlock(null, 10);
        if (target == null || target.getWorld() != player.getWorld()) {
            return 10;
        }
        Location centre = target.getLocation().add(0.5, 0.5, 0.5);
        return (int) Math.min(10.0, Math.sqrt(centre.distanceSquared(player.getEyeLocation())));
    }
}
