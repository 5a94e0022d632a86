// Stand-in for ProtocolLib: only the members this plug-in calls.
package com.comphenix.protocol.wrappers;

import org.bukkit.Location;
import org.bukkit.World;

/** A block's integer coordinates, as packets carry them. */
public final class BlockPosition {
    private final int x;
    private final int y;
    private final int z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location toLocation(World world) {
        return new Location(world, x, y, z, 0.0F, 0.0F);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
