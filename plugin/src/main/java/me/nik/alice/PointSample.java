package me.nik.alice;

import org.bukkit.Location;
import org.bukkit.util.Vector;

/**
 * A player's hitbox (0.6 wide, 1.8 tall) standing at a sampled position, as an axis-aligned box.
 * The reach checks grow it by their tolerance and cast the attacker's line of sight against it.
 */
public class PointSample {
    private static final double HALF_WIDTH = 0.3D;
    private static final double HEIGHT = 1.8D;

    private double minX;
    private double minY;
    private double minZ;
    private double maxX;
    private double maxY;
    private double maxZ;

    private PointSample(double x, double y, double z) {
        this.minX = x - HALF_WIDTH;
        this.minY = y;
        this.minZ = z - HALF_WIDTH;
        this.maxX = x + HALF_WIDTH;
        this.maxY = y + HEIGHT;
        this.maxZ = z + HALF_WIDTH;
    }

    /** The box of a player whose feet are at the location. */
    public static PointSample of(Location location) {
        return new PointSample(location.getX(), location.getY(), location.getZ());
    }

    /** The box of a player whose feet are at the position. */
    public static PointSample of(Vector position) {
        return new PointSample(position.getX(), position.getY(), position.getZ());
    }

    /** Grows the box by the given amount on every side along each axis. */
    public PointSample expand(double x, double y, double z) {
        this.minX -= x;
        this.minY -= y;
        this.minZ -= z;
        this.maxX += x;
        this.maxY += y;
        this.maxZ += z;
        return this;
    }

    /** How far the box's sides lie from its centre along x. */
    public double getHalfWidth() {
        return (this.maxX - this.minX) / 2.0D;
    }

    /**
     * The distance along the ray from origin (direction of unit length) to where it enters the
     * box, 0 when origin is inside it, or -1 when the ray misses the box within maxDistance.
     */
    public double intersect(Vector origin, Vector direction, double maxDistance) {
        double[] o = {origin.getX(), origin.getY(), origin.getZ()};
        double[] d = {direction.getX(), direction.getY(), direction.getZ()};
        double[] min = {this.minX, this.minY, this.minZ};
        double[] max = {this.maxX, this.maxY, this.maxZ};
        double near = 0.0D;
        double far = maxDistance;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(d[axis]) < 1.0E-9D) {
                // Parallel to this pair of sides: a hit needs the origin between them.
                if (o[axis] < min[axis] || o[axis] > max[axis]) {
                    return -1.0D;
                }
                continue;
            }
            double t1 = (min[axis] - o[axis]) / d[axis];
            double t2 = (max[axis] - o[axis]) / d[axis];
            near = Math.max(near, Math.min(t1, t2));
            far = Math.min(far, Math.max(t1, t2));
            if (near > far) {
                return -1.0D;
            }
        }
        return near;
    }
}
