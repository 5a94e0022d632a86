// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.util;

/** A mutable 3D vector. */
public class Vector implements Cloneable {
    protected double x;
    protected double y;
    protected double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public double lengthSquared() {
        return x * x + y * y + z * z;
    }

    public double length() {
        return Math.sqrt(lengthSquared());
    }

    private double dot(Vector other) {
        return x * other.x + y * other.y + z * other.z;
    }

    /** The angle to the other vector, in radians. */
    public float angle(Vector other) {
        double cos = dot(other) / (length() * other.length());
        return (float) Math.acos(Math.max(-1.0, Math.min(1.0, cos)));
    }

    public Vector multiply(double m) {
        x *= m;
        y *= m;
        z *= m;
        return this;
    }

    /** Scales this vector to length 1. */
    public Vector normalize() {
        double length = length();
        x /= length;
        y /= length;
        z /= length;
        return this;
    }

    @Override
    public Vector clone() {
        try {
            return (Vector) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
