package me.nik.alice;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;

/** Block look-ups around a location. */
public final class BlockUtils {

    private BlockUtils() {
    }

    /** The block at the location, or null when the location has no world. */
    public static Block getBlock(Location location) {
        if (location == null || location.getWorld() == null) {
            return null;
        }
        return location.getBlock();
    }

    /** The 26 blocks touching the block at the location (faces, edges and corners). */
    public static List<Block> getNearbyBlocks(Location location) {
        List<Block> nearby = new ArrayList<>();
        if (location == null || location.getWorld() == null) {
            return nearby;
        }
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    if (x != 0 || y != 0 || z != 0) {
                        nearby.add(location.clone().add(x, y, z).getBlock());
                    }
                }
            }
        }
        return nearby;
    }
}
