/*
 * Shows one player a fake player that exists only in packets sent to that player. Spawning adds a
 * profile to the tab list, places the entity in front of the player's view and turns its head to
 * match the player's yaw. A repeating task then teleports it at a configured interval so it
 * follows where the player looks, and a delayed task later sends the tab-list removal and destroy
 * packets. The packet wrappers are built once per tracker and reused, so spawn must fill them
 * before updatePosition or remove sends them. When the public static killSwitch is set, every
 * method either does nothing or returns a fixed value.
 */
package me.nik.alice;

import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.comphenix.protocol.wrappers.WrappedGameProfile;

import java.util.Collections;
import java.util.UUID;

import me.nik.alice.wrappers.WrapperPlayServerEntityDestroy;
import me.nik.alice.wrappers.WrapperPlayServerEntityHeadRotation;
import me.nik.alice.wrappers.WrapperPlayServerEntityTeleport;
import me.nik.alice.wrappers.WrapperPlayServerNamedEntitySpawn;
import me.nik.alice.wrappers.WrapperPlayServerPlayerInfo;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class PlayerTracker3 {

    /**
     * Together with entityIdIndex (1 and 0 from the static block), sizes the destroy packet's id
     * array so it holds exactly this tracker's entity id.
     */
    private static int entityIdsSize;
    private final WrapperPlayServerEntityHeadRotation headRotationPacket;
    private final WrapperPlayServerNamedEntitySpawn spawnPacket;

    /**
     * The latency shown for our fake player.
     */
    private static int ping;

    /**
     * The packet used to remove the fake player.
     */
    private final WrapperPlayServerEntityDestroy destroyPacket;
    private final Player player;
    private static int entityIdIndex;
    /**
     * Assigned from NpcUtils.nextEntityId on every spawn, and zero until the first one.
     */
    private int entityId;
    /**
     * Read as a boolean through != 0, as addFlag and removeFlag are: 1 reports the fake player as
     * on the ground.
     */
    private static int onGround;
    public static boolean killSwitch;
    public static int state;
    public static boolean flag;

    /**
     * Check if the tracker already has a spawned fake player.
     */
    private boolean spawned;
    /**
     * Reused for both ADD_PLAYER and REMOVE_PLAYER, with the action switched just before each
     * send.
     */
    private final WrapperPlayServerPlayerInfo playerInfoPacket;
    private final WrapperPlayServerEntityTeleport teleportPacket;
    /**
     * Set to 0, so remove leaves spawned false; addFlag is 1, so spawn leaves it true.
     */
    private static int removeFlag;
    private static int addFlag;

    static {
        ping = 93;
        entityIdsSize = 1;
        entityIdIndex = 0;
        addFlag = 1;
        removeFlag = 0;
        onGround = 1;
    }

    /**
     * Constructs the wrapper packets for a player tracker.
     *
     * @param player The player.
     */
    public PlayerTracker3(Player player) {
        this.player = player;
        this.spawnPacket = new WrapperPlayServerNamedEntitySpawn();
        this.playerInfoPacket = new WrapperPlayServerPlayerInfo();
        this.headRotationPacket = new WrapperPlayServerEntityHeadRotation();
        this.destroyPacket = new WrapperPlayServerEntityDestroy();
        this.teleportPacket = new WrapperPlayServerEntityTeleport();
    }

    /**
     * Updates the fake player's position and head rotation.
     *
     * @param playerTracker The player tracker.
     */
    static void tick(PlayerTracker3 playerTracker) {
        if (killSwitch) {
            return;
        }
        // Called by the repeating task that spawn schedules, once every FAKE_PLAYER_UPDATE_TICKS
        // ticks.
        playerTracker.updatePosition();
    }

    /**
     * Gets the vector from the location of the player.
     *
     * @return The fixed vector in front of the player.
     */
    private Vector getSpawnVector() {
        if (killSwitch) {
            return null;
        }
        final Location location = this.player.getLocation();
        // Scales the unit look vector by FAKE_PLAYER_DISTANCE: looking along +X with a distance of
        // 3 gives an offset of (3, 0, 0).
        final Vector offset = location.getDirection().normalize().multiply(Config.FAKE_PLAYER_DISTANCE.getDouble());
        // Location.add changes the location and returns that same object, and the result is then
        // raised by FAKE_PLAYER_HEIGHT. For example, a player at (10, 64, 0) with a height of 1.5
        // gives (13, 65.5, 0).
        final Location inFront = location.add(offset);
        return inFront.add(0.0D, Config.FAKE_PLAYER_HEIGHT.getDouble(), 0.0D).toVector();
    }

    /**
     * Gets the player.
     *
     * @param playerTracker The player tracker.
     * @return The player.
     */
    static Player getPlayer(PlayerTracker3 playerTracker) {
        if (killSwitch) {
            return null;
        }
        return playerTracker.player;
    }

    /**
     * Gets the entity ID of the fake player.
     *
     * @return The entity ID.
     */
    public int getEntityId() {
        if (!killSwitch) return entityId;
        return 838725684;
    }

    /**
     * Sends all entity spawn packets and schedules the position updates and the removal.
     */
    public void spawn() {
        if (killSwitch) {
            return;
        }
        if (!this.player.isOnline()) {
            return;
        }
        if (this.spawned) {
            return;
        }

        // A new random UUID and name on each spawn give every fake player its own profile.
        final UUID uuid = UUID.randomUUID();
        final String name = NpcUtils.randomName();
        this.entityId = NpcUtils.nextEntityId();

        this.spawnPacket.setEntityID(getEntityId());
        this.spawnPacket.setPosition(getSpawnVector());
        this.spawnPacket.setPlayerUUID(uuid);

        final WrappedGameProfile profile = new WrappedGameProfile(uuid, name);
        final PlayerInfoData data = new PlayerInfoData(profile, ping,
                EnumWrappers.NativeGameMode.SURVIVAL,
                WrappedChatComponent.fromText(name));
        this.playerInfoPacket.setData(Collections.singletonList(data));

        this.headRotationPacket.setEntityID(this.entityId);

        // With a size of 1 and an index of 0, the array is just {entityId}.
        final int[] entityIds = new int[entityIdsSize];
        entityIds[entityIdIndex] = this.entityId;
        this.destroyPacket.setEntityIds(entityIds);

        this.teleportPacket.setEntityID(this.entityId);

        // The ADD_PLAYER info is sent before the spawn packet, which refers to the entity by the
        // same UUID, so the client already knows the profile when the entity appears.
        this.playerInfoPacket.setAction(EnumWrappers.PlayerInfoAction.ADD_PLAYER);
        this.headRotationPacket.setHeadYaw(this.player.getLocation().getYaw());

        this.playerInfoPacket.sendPacket(this.player);
        this.spawnPacket.sendPacket(this.player);
        this.headRotationPacket.sendPacket(this.player);

        // Set only after the packets are sent. While it stays true, the check above stops a second
        // spawn from this tracker.
        this.spawned = addFlag != 0;

        final int interval = Config.FAKE_PLAYER_UPDATE_TICKS.getInt();

        // The two branches are the same except that this one runs the timer off the main server
        // thread.
        if (Config.FAKE_PLAYER_ASYNC.getBoolean()) {
            new BukkitRunnable() {
                @Override
                public void run() {
                    // The task cancels itself once remove has cleared spawned, so the delayed
                    // removal also stops the timer on its next run.
                    if (!isSpawnedFor(PlayerTracker3.this)) {
                        cancel();
                        return;
                    }
                    // If the player has gone offline, the task sends the removal packets and then
                    // stops.
                    if (!getPlayer(PlayerTracker3.this).isOnline()) {
                        removeFor(PlayerTracker3.this);
                        cancel();
                        return;
                    }
                    tick(PlayerTracker3.this);
                }
            }.runTaskTimerAsynchronously(Alice.getInstance(), 0L, (long) interval);
        } else {
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (!isSpawnedFor(PlayerTracker3.this)) {
                        cancel();
                        return;
                    }
                    if (!getPlayer(PlayerTracker3.this).isOnline()) {
                        removeFor(PlayerTracker3.this);
                        cancel();
                        return;
                    }
                    tick(PlayerTracker3.this);
                }
            }.runTaskTimer(Alice.getInstance(), 0L, (long) interval);
        }

        // The delay comes from FAKE_PLAYER_REMOVE_DELAY. If the timer task has already removed the
        // fake player, remove finds spawned false and sends nothing more.
        TaskScheduler.runLater(this::remove, Config.FAKE_PLAYER_REMOVE_DELAY.getInt());
    }

    /**
     * Sends the packets that remove the fake player.
     */
    private void remove() {
        if (killSwitch) {
            return;
        }
        if (!this.spawned) {
            return;
        }
        // Clearing the flag first lets the timer task cancel on its next run and lets a later
        // spawn go ahead.
        this.spawned = removeFlag != 0;
        this.playerInfoPacket.setAction(EnumWrappers.PlayerInfoAction.REMOVE_PLAYER);
        this.playerInfoPacket.sendPacket(this.player);
        this.destroyPacket.sendPacket(this.player);
    }

    /**
     * Checks if the player is spawned.
     *
     * @return If the player is spawned.
     */
    public boolean isSpawned() {
        if (!killSwitch) {
            return this.spawned;
        }
        return false;
    }

    /**
     * Checks if there's already a spawned fake player for this tracker.
     *
     * @param playerTracker The player tracker.
     * @return If there's already a spawned fake player.
     */
    static boolean isSpawnedFor(PlayerTracker3 playerTracker) {
        if (!killSwitch) {
            return playerTracker.spawned;
        }
        return true;
    }

    /**
     * Removes the spawned fake player for this tracker.
     *
     * @param playerTracker The player tracker.
     */
    static void removeFor(PlayerTracker3 playerTracker) {
        if (killSwitch) {
            return;
        }
        playerTracker.remove();
    }

    /**
     * Updates the player's position as well as their entity head rotation.
     */
    private void updatePosition() {
        if (killSwitch) {
            return;
        }
        // Recomputes the same point that spawn used, so the fake player stays at a fixed distance
        // in front of the player as they move or turn.
        this.teleportPacket.setPos(this.getSpawnVector());
        this.teleportPacket.setOnGround(onGround != 0);
        this.teleportPacket.sendPacket(this.player);
        this.headRotationPacket.setHeadYaw(this.player.getLocation().getYaw());
        this.headRotationPacket.sendPacket(this.player);
    }
}
