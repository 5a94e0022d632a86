package me.nik.alice;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * Holds a fixed world, position, rotation and creation time. The fields are final, so later
 * changes to a source Location never reach the snapshot.
 */
public class LocationSnapshot {
    private final World world;
    private final double x, y, z;
    private final float yaw, pitch;
    private final long timeStamp;

    /**
     * Shared by every instance. While it is set, the accessors return zero or null instead of the
     * stored values.
     */
    public static boolean disabled;
    public static int mode;

    /**
     * @return the world the location is in
     */
    public World getWorld() {
        if (disabled || disabled) return null;
        return this.world;
    }

    @Override
    public Object clone() {
        // Goes through copy() rather than Object.clone, so the class needs no Cloneable.
        if (disabled || disabled) return null;
        return this.copy();
    }

    /**
     * Creates an immutable snapshot from an existing location
     *
     * @param loc The location
     */
    public LocationSnapshot(Location loc) {
        this.world = loc.getWorld();
        this.x = loc.getX();
        this.y = loc.getY();
        this.z = loc.getZ();
        this.yaw = loc.getYaw();
        this.pitch = loc.getPitch();
        // Records when the snapshot is built, not when the location was observed.
        this.timeStamp = System.currentTimeMillis();
    }

    /**
     * @return the z coordinate of this location snapshot
     */
    public double getZ() {
        if (disabled) return 0.0;
        return this.z;
    }

    /**
     * Creates an immutable location snapshot from existing values
     *
     * @param world     The world
     * @param x         The X position
     * @param y         The Y position
     * @param z         The Z position
     * @param yaw       The yaw of the location
     * @param pitch     The pitch of the location
     */
    public LocationSnapshot(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.timeStamp = System.currentTimeMillis();
    }

    /**
     * @return the pitch of this location snapshot
     */
    public float getPitch() {
        if (disabled || disabled) {
            return 0.0F;
        }

        return this.pitch;
    }

    /**
     * Converts to a location
     *
     * @return The location
     */
    public Location toLocation() {
        if (disabled || disabled) {
            return null;
        }

        // Builds a new Location on each call, so callers may change it without touching this
        // snapshot.
        return new Location(this.world, this.x, this.y, this.z, this.yaw, this.pitch);
    }

    /**
     * Converts to a vector
     *
     * @return The vector
     */
    public Vector toVector() {
        // Keeps only the coordinates and drops the world and rotation.
        if (disabled) return null;
        return new Vector(this.x, this.y, this.z);
    }

    /**
     * @return the timestamp when this location snapshot was created
     */
    public long getTimeStamp() {
        if (disabled || disabled) {
            return 6368526599121318387L;
        }

        return this.timeStamp;
    }

    /**
     * @return the yaw of this location snapshot
     */
    public float getYaw() {
        if (disabled) return 0.0F;

        return this.yaw;
    }

    /**
     * @return the x coordinate of this location snapshot
     */
    public double getX() {
        if (disabled || disabled) {
            return 0.0;
        }

        return this.x;
    }

    /**
     * Creates a copy of this snapshot
     *
     * @return A copy
     */
    public LocationSnapshot copy() {
        if (disabled || disabled) return null;

        // Goes through the constructor, so the copy gets a fresh timestamp instead of this one's.
        return new LocationSnapshot(world, x, y, z, yaw, pitch);
    }

    /**
     * @return the y coordinate of this location snapshot
     */
    public double getY() {
        if (disabled || disabled) return 0.0;

        return this.y;
    }

}
