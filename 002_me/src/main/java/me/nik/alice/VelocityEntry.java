/*
 * Holds one velocity sent to the player, its X, Y and Z components and the timestamp of the packet
 * that carried it, as an immutable value kept until the client confirms receiving it.
 */
package me.nik.alice;

class VelocityEntry {
    private final double velocityX;
    private final double velocityY;
    private final double velocityZ;
    private final long timeStamp;

    public VelocityEntry(double velocityX, double velocityY, double velocityZ, long timeStamp) {
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.velocityZ = velocityZ;
        this.timeStamp = timeStamp;
    }

    public double getVelocityX() {
        return this.velocityX;
    }

    public double getVelocityY() {
        return this.velocityY;
    }

    public double getVelocityZ() {
        return this.velocityZ;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }
}
