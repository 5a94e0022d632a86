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

    /**
     * Whether a solid block is right above the head (with twoAbove, or the one above that): the
     * tracker counts the moves since the player last had a ceiling (getLastY).
     */
    public static boolean checkBounds(Location location, boolean twoAbove) {
        Block head = location.getBlock().getRelative(BlockFace.UP);
        Block above = head.getRelative(BlockFace.UP);
        return above.getType().isSolid() || twoAbove && above.getRelative(BlockFace.UP).getType().isSolid();
    }

    /**
     * Whether the player stands on a block that bounces (slime, bed, honey), or with below on one
     * a block further down: the tracker counts the moves since (getCount2).
     */
    public static boolean checkPosition(Location location, boolean below) {
        Block under = location.getBlock().getRelative(BlockFace.DOWN);
        return isBouncy(under.getType()) || below && isBouncy(under.getRelative(BlockFace.DOWN).getType());
    }

    /**
     * Whether the feet (with head, or the head) are in a block that changes how the player falls:
     * a liquid, a climbable block or a web. The tracker counts the moves since (getMoveCount).
     */
    public static boolean hasFall(Location location, boolean head) {
        Block feet = location.getBlock();
        return changesFall(feet.getType()) || head && changesFall(feet.getRelative(BlockFace.UP).getType());
    }

    /** Whether a solid block stands beside the feet (or, with head, beside the head). */
    public static boolean isBesideSolid(Location location, boolean head) {
        Block feet = location.getBlock();
        for (BlockFace side : SIDES) {
            if (feet.getRelative(side).getType().isSolid()) {
                return true;
            }
            if (head && feet.getRelative(BlockFace.UP).getRelative(side).getType().isSolid()) {
                return true;
            }
        }
        return false;
    }

    private static boolean isBouncy(Material type) {
        String name = type.name();
        return name.contains("SLIME") || name.endsWith("_BED") || name.equals("BED") || name.contains("HONEY");
    }

    private static boolean changesFall(Material type) {
        String name = type.name();
        return isLiquid(type) || name.contains("LADDER") || name.contains("VINE") || name.contains("SCAFFOLDING")
                || name.contains("WEB") || name.contains("POWDER_SNOW");
    }

    static boolean isLiquid(Material type) {
        String name = type.name();
        return name.contains("WATER") || name.contains("LAVA");
    }
}
