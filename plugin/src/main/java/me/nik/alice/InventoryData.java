package me.nik.alice;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

/**
 * The blocks one player stands in, on and under, as the movement tracker last saw them (it calls
 * tick on every move). Checks read it to leave out moves that such blocks make unusual.
 */
public class InventoryData {
    private final CheckContext context;
    private boolean scanned;
    private boolean liquid;
    private boolean solid;
    private boolean climbable;
    private boolean web;
    private boolean steps;
    private boolean blockAbove;
    private boolean airBelow;

    public InventoryData(CheckContext context) {
        this.context = context;
    }

    /** Reads the blocks at the player's current location. */
    public void tick() {
        Player player = context.getPlayer();
        if (player == null) {
            return;
        }
        Location location = player.getLocation();
        if (location.getWorld() == null) {
            return;
        }
        Block feet = location.getBlock();
        Block head = feet.getRelative(BlockFace.UP);
        Block below = feet.getRelative(BlockFace.DOWN);
        String feetName = feet.getType().name();
        String belowName = below.getType().name();
        liquid = LocationChecks.isLiquid(feet.getType()) || LocationChecks.isLiquid(head.getType());
        solid = feet.getType().isSolid();
        climbable = feetName.contains("LADDER") || feetName.contains("VINE") || feetName.contains("SCAFFOLDING");
        web = feetName.contains("WEB") || head.getType().name().contains("WEB");
        steps = isStep(feetName) || isStep(belowName);
        blockAbove = head.getRelative(BlockFace.UP).getType().isSolid();
        airBelow = below.getType() == Material.AIR;
        scanned = true;
    }

    private static boolean isStep(String name) {
        return name.contains("STAIRS") || name.contains("SLAB") || name.contains("STEP");
    }

    /** The solid blocks around the player's feet and head. */
    public List<Block> getNearbyBlocks() {
        List<Block> nearby = new ArrayList<>();
        Player player = context.getPlayer();
        if (player == null || player.getLocation().getWorld() == null) {
            return nearby;
        }
        Location at = player.getLocation();
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 2; y++) {
                for (int z = -1; z <= 1; z++) {
                    Block block = at.clone().add(x, y, z).getBlock();
                    if (block.getType().isSolid()) {
                        nearby.add(block);
                    }
                }
            }
        }
        return nearby;
    }

    /** Whether a piston is among the solid blocks around the player's feet and head. */
    public boolean isNearPiston() {
        for (Block block : getNearbyBlocks()) {
            if (block.getType().name().contains("PISTON")) {
                return true;
            }
        }
        return false;
    }

    /** True until the first tick, or while nothing is under the feet. */
    public boolean isEmpty() {
        return !scanned || airBelow;
    }

    /** Whether a solid block is right above the player's head. */
    public boolean isLocked() {
        return blockAbove;
    }

    /** Whether the player stands in or on stairs or a slab. */
    public boolean getFallSteps() {
        return steps;
    }

    /** Whether the player's feet or head are in water or lava. */
    public boolean isLiquid() {
        return liquid;
    }

    /** Whether the player is on a ladder, vine or scaffolding. */
    public boolean isActive() {
        return climbable;
    }

    /** Whether the player is in a cobweb. */
    public boolean isOccupied() {
        return web;
    }

    /** Whether the block at the player's feet is solid (the player stands inside it). */
    public boolean isSolid() {
        return solid;
    }

    /**
     * Whether the blocks around the player bend its motion: liquid, a climbable, a web, steps, a
     * solid block overhead or at the feet.
     */
    public boolean isUnusual() {
        return liquid || climbable || web || steps || blockAbove || solid;
    }
}
