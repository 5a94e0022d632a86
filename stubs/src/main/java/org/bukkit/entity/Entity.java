// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.util.Vector;

public interface Entity {
    int getEntityId();

    UUID getUniqueId();

    EntityType getType();

    Location getLocation();

    World getWorld();

    Vector getVelocity();

    boolean isOnGround();

    float getFallDistance();

    /** Moves the entity; false when the move was cancelled. */
    boolean teleport(Location location, PlayerTeleportEvent.TeleportCause cause);

    boolean isDead();

    /** The other entities within x, y and z blocks of this one, along each axis. */
    List<Entity> getNearbyEntities(double x, double y, double z);

    List<Entity> getPassengers();

    Entity getVehicle();

    boolean isInsideVehicle();
}
