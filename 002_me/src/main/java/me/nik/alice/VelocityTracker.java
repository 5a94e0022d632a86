/*
 * Tracks knockback velocities sent to the player and when the client has actually taken them. Each
 * entity velocity or explosion packet is stored under a random action number and followed by a
 * transaction packet carrying that number. When the client echoes that transaction back, the
 * stored velocity becomes the current one and the older values move into the prev fields. Movement
 * packets then advance a tick counter, and the latency window stays open while the ticks since
 * confirmation stay below a limit built from the velocity's decay steps, the ping and a
 * ping-difference bonus.
 */
package me.nik.alice;

import com.comphenix.protocol.events.PacketContainer;

import java.util.Map;
import java.util.HashMap;

import me.nik.alice.wrappers.WrapperPlayClientTransaction;
import me.nik.alice.wrappers.WrapperPlayServerEntityVelocity;
import me.nik.alice.wrappers.WrapperPlayServerExplosion;
import me.nik.alice.wrappers.WrapperPlayServerTransaction;
import me.nik.fastmath.FastMath;

public class VelocityTracker {
    private static final int tickStep = 1;
    private static final int tagStep = 1;
    private static final int defaultTag = 0;
    private static final int fallbackTag = 0;
    private static final int windowId = 0;
    private static final int accepted = 0;
    private static final long latencyThreshold = 25L;
    private static final int lowLatencyBonus = 10;
    private static final int highLatencyBonus = 5;
    // Velocities sent to the player, keyed by the action number of the transaction that follows them
    private final Map pendingVelocities;
    private final CheckContext user;
    /**
     * ticks counts every movement packet; prevTicks copies it at each confirmation, so their
     * difference is the ticks since that confirmation.
     */
    private int ticks;
    private int prevTicks;
    /**
     * Reset to 0 on confirmation and whenever a movement packet arrives with the window closed,
     * otherwise raised by one per movement packet.
     */
    private int sequence;
    private int latencyTicks;
    private int lastExplosion;
    private double velocityX;
    private double velocityY;
    private double velocityZ;
    private double horizontalSpeed;
    private double prevVelocityX;
    private double prevVelocityY;
    private double prevVelocityZ;
    private double prevHorizontalSpeed;

    public VelocityTracker(CheckContext user) {
        this.pendingVelocities = new HashMap<>();
        this.user = user;
    }

    public double getHorizontalSpeed() {
        return horizontalSpeed;
    }

    public double getPrevHorizontalSpeed() {
        return prevHorizontalSpeed;
    }

    public double getVelocityX() {
        return this.velocityX;
    }

    public double getPrevVelocityX() {
        return this.prevVelocityX;
    }

    public double getVelocityY() {
        return this.velocityY;
    }

    public double getPrevVelocityY() {
        return this.prevVelocityY;
    }

    public double getVelocityZ() {
        return this.velocityZ;
    }

    public double getPrevVelocityZ() {
        return this.prevVelocityZ;
    }

    // The room the confirmed velocity gives along X and Z while the latency window is open, else 0
    public double getXOffset() {
        return this.isLatencyWindowOpen() ? Math.abs(this.velocityX) : 0.0;
    }

    public double getZOffset() {
        return this.isLatencyWindowOpen() ? Math.abs(this.velocityZ) : 0.0;
    }

    // No velocity is being taken: the latency window is closed
    public boolean isStable() {
        return !this.isLatencyWindowOpen();
    }

    public int getSequence() {
        return this.sequence;
    }

    // Movement packets since the client confirmed the last velocity
    public int getVelocityTicks() {
        // For example, a confirmation at ticks 40 followed by three movement packets gives 43 - 40
        // = 3.
        return this.ticks - this.prevTicks;
    }

    public int getExplosionHash() {
        return TimeUtil.elapsed(this.lastExplosion);
    }

    // Wall-clock times of the last confirmed velocity and of the last explosion (0: none yet)
    private long confirmedMillis;
    private long explosionMillis;

    /** Milliseconds since the client confirmed the last velocity. */
    public long getVelocityMillis() {
        // Before any confirmation confirmedMillis is 0, so this returns the whole current epoch
        // time, a very large value.
        return System.currentTimeMillis() - this.confirmedMillis;
    }

    /** Milliseconds since the last explosion the player was sent. */
    public long getExplosionMillis() {
        return System.currentTimeMillis() - this.explosionMillis;
    }

    public void onPacket(PacketFilter filter) {
        PacketContainer packet = filter.getPacket();
        long timeStamp = filter.getTimeStamp();

        if (filter.isEntityVelocity()) {
            WrapperPlayServerEntityVelocity velocity = new WrapperPlayServerEntityVelocity(packet);
            this.sendVelocityTransaction(velocity.getVelocityX(), velocity.getVelocityY(), velocity.getVelocityZ(), timeStamp);
        } else if (filter.isExplosion()) {
            WrapperPlayServerExplosion explosion = new WrapperPlayServerExplosion(packet);
            this.sendVelocityTransaction(explosion.getPlayerVelocityX(), explosion.getPlayerVelocityY(), explosion.getPlayerVelocityZ(), timeStamp);
            this.lastExplosion = GameClock.getTicks();
            this.explosionMillis = timeStamp;
        } else if (filter.isTransaction()) {
            WrapperPlayClientTransaction transaction = new WrapperPlayClientTransaction(packet);
            // Only window 0 transactions are matched, the window this tracker uses for the
            // transactions it sends.
            if (transaction.getWindowId() != 0) {
                return;
            }

            short actionNumber = transaction.getActionNumber();
            // The player confirmed the transaction, so the velocity sent before it has been received
            if (this.pendingVelocities.containsKey(actionNumber)) {
                VelocityEntry entry = (VelocityEntry) this.pendingVelocities.remove(actionNumber);

                double newVelocityX = entry.getVelocityX();
                this.prevVelocityX = this.velocityX;
                this.velocityX = newVelocityX;

                double newVelocityY = entry.getVelocityY();
                this.prevVelocityY = this.velocityY;
                this.velocityY = newVelocityY;

                double newVelocityZ = entry.getVelocityZ();
                this.prevVelocityZ = this.velocityZ;
                this.velocityZ = newVelocityZ;

                // Horizontal speed is the length of the X and Z components, for example 0.3 and
                // 0.4 give 0.5.
                double speed = FastMath.hypot(newVelocityX, newVelocityZ);
                this.prevHorizontalSpeed = this.horizontalSpeed;
                this.horizontalSpeed = speed;

                // Setting prevTicks to ticks makes the velocity tick count 0 again and restarts
                // the latency window with the new velocity's decay steps.
                this.prevTicks = this.ticks;
                this.confirmedMillis = timeStamp;
                this.sequence = defaultTag;
                this.latencyTicks = EnchantUtil.countDecaySteps(speed);
            }
        } else if (filter.isPositionOrMove()) {
            // While the window is open the sequence grows by one per movement packet; once it
            // closes it falls back to 0.
            this.ticks += tickStep;
            this.sequence = this.isLatencyWindowOpen() ? this.sequence + tagStep : fallbackTag;
        }
    }

    private void sendVelocityTransaction(double velocityX, double velocityY, double velocityZ, long timeStamp) {
        // The random action number ties the echoed transaction to this entry.
        short actionNumber = RandomUtil.randomShort();
        this.pendingVelocities.put(actionNumber, new VelocityEntry(velocityX, velocityY, velocityZ, timeStamp));

        WrapperPlayServerTransaction transaction = new WrapperPlayServerTransaction();
        transaction.setWindowId(windowId);
        transaction.setActionNumber(actionNumber);
        // accepted is 0, so the transaction is sent as not accepted.
        transaction.setAccepted(accepted != 0);
        transaction.sendPacket(this.user.getPlayer());
    }

    public boolean isLatencyWindowOpen() {
        CheckData2 connection = this.user.getListener();
        // For example, with 3 decay steps, a ping converted to 2 ticks and a ping difference of 10
        // (below 25), the limit is 3 + 2 + 10 = 15.
        int limit = this.latencyTicks + TimeUtil.toTicks(connection.getPing());
        limit += connection.getPingDifference() < latencyThreshold ? lowLatencyBonus : highLatencyBonus;
        // The window is open while fewer than the limit movement packets have arrived since the
        // last confirmation.
        return Math.abs(this.ticks - this.prevTicks) < limit;
    }
}
