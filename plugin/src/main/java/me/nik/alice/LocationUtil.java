package me.nik.alice;

import org.bukkit.Location;

/** Location tests the movement tracker runs before it scans the blocks around a player. */
public final class LocationUtil {
    private LocationUtil() {
    }

    /** Whether the location can't be scanned because it lies in no world. */
    public static boolean check(Location location) {
        return location.getWorld() == null;
    }
}
