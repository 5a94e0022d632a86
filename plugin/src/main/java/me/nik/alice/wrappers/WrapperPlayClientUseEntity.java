package me.nik.alice.wrappers;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.World;
import org.bukkit.entity.Entity;

/** Client USE_ENTITY. Layout: integers 0 = target entity id; entityUseActions 0 = action (ATTACK/INTERACT). */
public class WrapperPlayClientUseEntity extends AbstractPacket {
    public WrapperPlayClientUseEntity(PacketContainer packet) {
        super(packet, PacketType.Play.Client.USE_ENTITY);
    }

    public int getTargetID() {
        return handle.getIntegers().read(0);
    }

    /** The target entity in the given world, or null if the id names none there. */
    public Entity getTarget(World world) {
        return handle.getEntityModifier(world).read(0);
    }

    public boolean isNullTarget(World world) {
        return getTarget(world) == null;
    }
}
