package me.nik.alice;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

/**
 * Block tests around a player's location, used by the movement tracker's scan. A location's
 * feet block is the block the location is in; the player's body takes it and the block above.
 */
public final class LocationChecks {
    private static final BlockFace[] SIDES = {BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST};

    private LocationChecks() {
    }

    /** Whether the feet block is a liquid. */
    public static boolean matchesLocation(Location location) {
        return isLiquid(location.getBlock().getType());
    }

    /**
     * The type names of the blocks under, at and above the feet and, with wide, of their
     * neighbours on the four sides as well.
     */
    public static List<String> collectLines(Location location, boolean wide) {
        List<String> names = new ArrayList<>();
        Block feet = location.getBlock();
        Block[] column = {feet.getRelative(BlockFace.DOWN), feet, feet.getRelative(BlockFace.UP)};
        for (Block block : column) {
            names.add(block.getType().name());
            if (wide) {
                for (BlockFace side : SIDES) {
                    names.add(block.getRelative(side).getType().name());
                }
            }
        }
        return names;
    }

    /** Whether the block above the head is not solid, so the player has room to jump. */
    public static boolean checkBounds(Location location, boolean twoAbove) {
        Block head = location.getBlock().getRelative(BlockFace.UP);
        Block above = head.getRelative(BlockFace.UP);
        return !above.getType().isSolid() && (!twoAbove || !above.getRelative(BlockFace.UP).getType().isSolid());
    }

    /** Whether the block under the feet is solid; with below, also the block under that one. */
    public static boolean checkPosition(Location location, boolean below) {
        Block under = location.getBlock().getRelative(BlockFace.DOWN);
        return under.getType().isSolid() || below && under.getRelative(BlockFace.DOWN).getType().isSolid();
    }

    /**
     * Whether the player could fall: nothing solid beside the feet (or, with head, beside the
     * head either) that it could be standing against.
     */
    public static boolean hasFall(Location location, boolean head) {
        Block feet = location.getBlock();
        for (BlockFace side : SIDES) {
            if (feet.getRelative(side).getType().isSolid()) {
                return false;
            }
            if (head && feet.getRelative(BlockFace.UP).getRelative(side).getType().isSolid()) {
                return false;
            }
        }
        return true;
    }

    static boolean isLiquid(Material type) {
        String name = type.name();
        return name.contains("WATER") || name.contains("LAVA");
    }
}
