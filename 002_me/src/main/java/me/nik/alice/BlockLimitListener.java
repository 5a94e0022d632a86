/*
 * Watches block break and place events for block types listed in the config, optionally ignoring
 * blocks at the surface of their column. Each qualifying break is recorded in a shared tracker,
 * and when its count passes the configured maximum the check flags with that count and resets the
 * tracker. Qualifying placed blocks go to the same tracker through a different call and never
 * flag.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockLimitListener extends AbstractCheck {

    /**
     * One tracker per check instance, shared by the break and place paths.
     */
    private final LocationTracker2 tracker = new LocationTracker2();

    /**
     * Filled once by the static initializer; index 0 is the description and index 1 the flag
     * message prefix.
     */
    private static String[] strings;
    private static final int labelIndex = 0;
    private static final int msgIndex = 1;
    private static final int keyA = Integer.rotateRight(-784943041, 87);
    private static final int keyB = Integer.reverse(-746376784);

    public BlockLimitListener(final CheckContext environment) {
        super(environment, Category.XRAY, Priority.DEFAULT);
    }

    @Override
    public String getDescription() {
        return strings[labelIndex];
    }

    @Override
    public void handleEvent(Event event) {
        if (event instanceof BlockBreakEvent) {
            BlockBreakEvent _event = (BlockBreakEvent) event;
            if (_event.isCancelled())
                return;
            Block block = _event.getBlock();
            // List.contains is case-sensitive, so configured names only match if written in upper
            // case.
            if (!Config.BLOCKS.getStringList().contains(block.getType().toString().toUpperCase()))
                return;
            Location _location = block.getLocation();
            // Optionally skip blocks at or above the highest block of their column
            if (Config.IGNORE_SURFACE.getBoolean()) {
                // With the column's highest block at y=64, a block at y=64 is skipped and one at
                // y=40 is counted.
                if (_location.getBlockY() >= block.getWorld().getHighestBlockAt(_location).getY())
                    return;
            }
            this.tracker.record(_location);
            int count = this.tracker.getCount();
            // Strictly greater, so with a maximum of 10 the flag fires on a count of 11.
            if (count > Config.MAX_BLOCKS.getInt()) {
                flag(strings[msgIndex].concat(String.valueOf(count)));
                // Resetting after a flag makes the next flag need a fresh run of breaks.
                this.tracker.reset();
            }
        } else if (event instanceof BlockPlaceEvent) {
            BlockPlaceEvent _event = (BlockPlaceEvent) event;
            if (_event.isCancelled())
                return;
            Block block = _event.getBlockPlaced();
            if (!Config.BLOCKS.getStringList().contains(block.getType().name().toUpperCase()))
                return;
            Location _location = block.getLocation();
            if (Config.IGNORE_SURFACE.getBoolean()) {
                if (_location.getBlockY() >= block.getWorld().getHighestBlockAt(_location).getY())
                    return;
            }
            this.tracker.track(_location);
        }
    }

    static {
        // Each entry is built with its own key.
        strings = new String[]{
            MicrometerMetricsTracker$h5.UL("", keyA),
            MicrometerMetricsTracker$h5.UL("", keyB)
        };
    }
}
