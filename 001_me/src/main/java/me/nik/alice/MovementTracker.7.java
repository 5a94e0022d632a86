package me.nik.alice;

import com.comphenix.protocol.events.PacketContainer;

import me.nik.alice.wrappers.WrapperPlayClientLook;
import me.nik.alice.wrappers.WrapperPlayClientPosition;
import me.nik.alice.wrappers.WrapperPlayClientPositionLook;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Per-player movement state built from client position and look packets. The helper trackers all
 * share this tracker's CheckContext.
 */
public class MovementTracker {
    private int tickState;
    private static int fallOffset;
    public static boolean enabled;
    private double storedValue;
    private static int fallStep;
    private static int tickStep;
    private static int airStep;
    private int count;
    private final BlockRateTracker collisionChecker;
    private boolean active;
    private static int resetValue;
    private Location storedLocation;
    private static int jumpStep;
    private static int riseStep;
    private static int sprintStep;
    private final InventoryData cell;
    public static boolean halted;
    private static int groundStep;
    private static int idleValue;
    private double lastDeltaX;
    private int verticalTicks;
    private static int tickReset;
    private int resetTicks;
    private int lastState;
    private static int landingTicks;
    /**
     * Reversing the bits of 0 still gives 0, so resetOffset starts at 0.
     */
    private static int resetOffset = Integer.reverse(0);
    private double distance2;
    public static int mode;
    private final PlayerTrail listener;
    private int tickCount;
    private final CheckContext playerSource;
    private static int fallValue;
    private int storedCount;
    private double storedOffset;
    private boolean enabled2;
    private final FallRecorder fallData;
    private int pendingTicks;

    public void advanceTick() {
        // While halted, methods here return at once. Getters hand back fixed values instead of
        // reading fields.
        if (halted) return;
        tickState = tickReset;
        tickCount += tickStep;
    }

    public int getPendingTicks() {
        if (halted) return 70761055;
        // modes 1 and 2 never return
        if (mode == 1 || mode == 2) {
            while (true) {
            }
        }
        return pendingTicks;
    }

    public int getLastState() {
        if (halted) return 333027064;
        // modes 1 and 2 never return
        if (mode == 1 || mode == 2) {
            while (true) {
            }
        }
        return lastState;
    }

    public int getCount2() {
        if (halted) return 363728208;
        return count;
    }

    public double getVelocity() {
        if (halted) return 0.0;
        // modes 1 and 2 never return
        if (mode == 1 || mode == 2) {
            while (true) {
            }
        }
        return distance2;
    }

    public MovementTracker(CheckContext context) {
        playerSource = context;
        collisionChecker = new BlockRateTracker();
        listener = new PlayerTrail(context);
        cell = new InventoryData(context);
        fallData = new FallRecorder(context);
    }

    public double getLastSpeed() {
        if (halted) return 0.0;
        // modes 1 and 2 never return
        if (mode == 1 || mode == 2) {
            while (true) {
            }
        }
        return lastDeltaX;
    }

    public void handleMovePacket(MoveEvent event) {
        if (halted) return;
        // Read once, so a change to the static flag during this call does not split one packet's
        // handling.
        boolean enabledNow = enabled;
        Player player = playerSource.getPlayer();
        // Without a player there is no world to build a Location in, so the packet is dropped.
        if (player == null) return;
        World world = player.getWorld();
        PacketContainer packet = event.getPacket();
        // Only position, position-look and look-only packets are handled. Any other kind leaves
        // all state untouched.
        if (event.isPositionOnly()) {
            WrapperPlayClientPosition wrapper = new WrapperPlayClientPosition(packet);
            double x = wrapper.getX();
            double y = wrapper.getY();
            double z = wrapper.getZ();
            // Position-only packets carry no rotation, so yaw and pitch are reused from the stored
            // start location.
            float yaw = getStartLocation().getYaw();
            float pitch = getStartLocation().getPitch();
            boolean grounded = wrapper.getOnGround();
            // Order matters: active must take the previous packet's ground flag before enabled2 is
            // overwritten. Otherwise both would hold the current value.
            active = enabled2;
            enabled2 = grounded;
            // Grounded packets reset verticalTicks and grow resetTicks. Airborne ones grow
            // verticalTicks and reset resetTicks. The two counters count runs of ground and air
            // packets.
            if (grounded) {
                verticalTicks = resetOffset;
                resetTicks += groundStep;
                if (enabledNow) throw null;
            } else {
                verticalTicks += fallStep;
                resetTicks = resetValue;
            }
            Location current = new Location(world, x, y, z, yaw, pitch);
            Location last2Location;
            // With no stored location yet, update receives the current location as both previous
            // and current.
            if (getStartLocation() != null) {
                last2Location = getStartLocation();
                if (enabledNow) throw null;
            } else {
                last2Location = current;
            }
            update(last2Location, current);
        } else if (event.isPositionLook()) {
            WrapperPlayClientPositionLook wrapper = new WrapperPlayClientPositionLook(packet);
            double x = wrapper.getX();
            double y = wrapper.getY();
            double z = wrapper.getZ();
            float yaw = wrapper.getYaw();
            float pitch = wrapper.getPitch();
            boolean grounded = wrapper.getOnGround();
            active = enabled2;
            enabled2 = grounded;
            if (grounded) {
                verticalTicks = landingTicks;
                resetTicks += riseStep;
                if (enabledNow) throw null;
            } else {
                verticalTicks += jumpStep;
                resetTicks = idleValue;
            }
            Location current = new Location(world, x, y, z, yaw, pitch);
            Location last2Location;
            if (getStartLocation() != null) {
                last2Location = getStartLocation();
                if (enabledNow) throw null;
            } else {
                last2Location = current;
            }
            update(last2Location, current);
        } else if (event.isLookOnly()) {
            WrapperPlayClientLook wrapper = new WrapperPlayClientLook(packet);
            // Look-only packets carry no coordinates, so x, y and z come from the stored start
            // location.
            double x = getStartLocation().getX();
            double y = getStartLocation().getY();
            double z = getStartLocation().getZ();
            float yaw = wrapper.getYaw();
            float pitch = wrapper.getPitch();
            boolean grounded = wrapper.getOnGround();
            active = enabled2;
            enabled2 = grounded;
            if (grounded) {
                verticalTicks = fallOffset;
                resetTicks = resetTicks + airStep;
                if (enabledNow) throw null;
            } else {
                verticalTicks = verticalTicks + sprintStep;
                resetTicks = fallValue;
            }
            Location current = new Location(world, x, y, z, yaw, pitch);
            Location last2Location;
            if (getStartLocation() != null) {
                last2Location = getStartLocation();
                if (enabledNow) throw null;
            } else {
                last2Location = current;
            }
            update(last2Location, current);
        }
    }
}
