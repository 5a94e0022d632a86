/*
 * Tracks one player's movement from incoming move packets. handleMovement decodes a position,
 * position-look or look packet, updates the ground flags and the air and ground tick counters,
 * then builds a Location. It passes that Location, with the previous one, to updateMotion, and
 * callers read the results back through the delta and velocity getters. The tick step and reset
 * values are static, so every instance shares them.
 */
package me.nik.alice;

import com.comphenix.protocol.events.PacketContainer;

import me.nik.alice.wrappers.WrapperPlayClientLook;
import me.nik.alice.wrappers.WrapperPlayClientPosition;
import me.nik.alice.wrappers.WrapperPlayClientPositionLook;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class PlayerStats {

	private final SettingsHolder settings;
	private final PotionEffectTracker cache;
	private final CheckContext playerSource;

	// Movement data
	private Location lastLocation;
	private Location cachedLocation;

	/**
	 * These count on-ground and airborne packets in a row, and they are driven by the step and
	 * reset values below.
	 */
	private int groundTicks;
	private int airTicks;
	private int counter;

	private boolean lastOnGround;
	private boolean onGround;
	private boolean hasMoved;

	private double velocityY;
	private double deltaZ;
	private double deltaY;
	private double deltaX;

	// Control state shared with the other parts of this class
	public static boolean disabled;
	public static int flowState;
	public static boolean trapped;

	// Tick counter steps and reset values for position packets
	private static int posAirReset = 0;
	/**
	 * These are static, so a single assignment changes the counters in every player's stats.
	 */
	private static int posGroundStep;
	private static int posAirStep;
	private static int posGroundReset;

	// Tick counter steps and reset values for position-look packets
	private static int posLookAirReset;
	private static int posLookGroundStep;
	private static int posLookAirStep;
	private static int posLookGroundReset;

	// Tick counter steps and reset values for look packets
	private static int lookAirReset;
	private static int lookGroundStep;
	private static int lookAirStep;
	private static int lookGroundReset;

	/**
	 * Each branch copies onGround into lastOnGround before overwriting it, so the pair holds the
	 * current packet's flag and the previous one's. On ground, airTicks is reset and groundTicks
	 * is stepped; in the air it is the reverse. For example, with a step of 1 and a reset of 0,
	 * three airborne packets in a row starting from 0 leave airTicks at 3 and groundTicks at 0.
	 */
	public void handleMovement(final PacketFilter filter) {
		Player owner = playerSource.getPlayer();
		if (owner == null) return;
		World world = owner.getWorld();
		PacketContainer pkt = filter.getPacket();
		if (!filter.isPosition()) {
			if (filter.isPositionLook()) {
				WrapperPlayClientPositionLook wPk = new WrapperPlayClientPositionLook(pkt);
				double x = wPk.getX();
				double y = wPk.getY();
				double z = wPk.getZ();
				float yaw = wPk.getYaw();
				float pitch = wPk.getPitch();
				boolean ground = wPk.getOnGround();
				lastOnGround = onGround;
				onGround = ground;
				if (ground) {
					airTicks = posLookAirReset;
					groundTicks += posLookGroundStep;
				} else {
					airTicks += posLookAirStep;
					groundTicks = posLookGroundReset;
				}
				Location pos = new Location(world, x, y, z, yaw, pitch);
				Location prevLoc;
				// With no last location yet, the new position serves as its own previous one, so
				// updateMotion receives the same location at both ends.
				if (getLastLocation() == null) {
					prevLoc = pos;
				} else {
					prevLoc = getLastLocation();
				}
				updateMotion(prevLoc, pos);
				return;
			}
			if (filter.isLook()) {
				WrapperPlayClientLook wPk = new WrapperPlayClientLook(pkt);
				// Look packets carry only rotation, so the coordinates are taken from the last
				// location.
				double x = getLastLocation().getX();
				double y = getLastLocation().getY();
				double z = getLastLocation().getZ();
				float yaw = wPk.getYaw();
				float pitch = wPk.getPitch();
				boolean ground = wPk.getOnGround();
				lastOnGround = onGround;
				onGround = ground;
				if (ground) {
					airTicks = lookAirReset;
					groundTicks += lookGroundStep;
				} else {
					airTicks += lookAirStep;
					groundTicks = lookGroundReset;
				}
				Location pos = new Location(world, x, y, z, yaw, pitch);
				Location tmp;
				if (getLastLocation() != null) {
					tmp = getLastLocation();
				} else {
					tmp = pos;
				}
				Location prevLoc = tmp;
				updateMotion(prevLoc, pos);
			}
			return;
		}
		WrapperPlayClientPosition wPk = new WrapperPlayClientPosition(pkt);
		double x = wPk.getX();
		double y = wPk.getY();
		double z = wPk.getZ();
		// Position packets carry no rotation, so yaw and pitch are kept from the last location.
		float yaw = getLastLocation().getYaw();
		float pitch = getLastLocation().getPitch();
		boolean ground = wPk.getOnGround();
		lastOnGround = onGround;
		onGround = ground;
		if (ground) {
			airTicks = posAirReset;
			groundTicks += posGroundStep;
		} else {
			airTicks += posAirStep;
			groundTicks = posGroundReset;
		}
		Location pos = new Location(world, x, y, z, yaw, pitch);
		Location tmp;
		if (getLastLocation() != null) {
			tmp = getLastLocation();
		} else {
			tmp = pos;
		}
		Location prevLoc = tmp;
		updateMotion(prevLoc, pos);
	}

	public double getVelocityY() {
		return velocityY;
	}

	/**
	 * This is filled from the player's location on the first call only; later calls return the
	 * same stored value and do not refresh it.
	 */
	public Location getCachedLocation() {
		if (cachedLocation == null) {
			CheckContext source = playerSource;
			Player player = source.getPlayer();
			cachedLocation = player.getLocation();
		}
		return cachedLocation;
	}

	public double getDeltaY() {
		return deltaY;
	}

	public double getDeltaX() {
		return deltaX;
	}

	public PotionEffectTracker getCache() {
		return cache;
	}

	public double getDeltaZ() {
		return deltaZ;
	}
}
