// Stand-in for ProtocolLib: the stand-in server's side of it (not part of the real API).
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.ToIntFunction;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * How the stand-in server drives the stand-in ProtocolLib:
 * <ul>
 * <li>{@link #receiveClientPacket} delivers a packet a player's client sent to every registered
 * listener made for its type ({@code onPacketReceiving}, by priority) and tells whether one cancelled
 * it;</li>
 * <li>{@link #sendServerPacket} (also what {@code ProtocolManager.sendServerPacket} does) runs the
 * listeners' {@code onPacketSending} on a server packet, then, unless cancelled, hands it to the sink set
 * with {@link #setServerPacketSink} (by default it goes nowhere);</li>
 * <li>{@link #setProtocolVersions} tells each player's client protocol version (default
 * {@link #DEFAULT_PROTOCOL_VERSION}), which ProtocolLib, ViaVersion and ProtocolSupport all report;</li>
 * <li>{@link #setEntityResolver} looks up an entity of a world by id, for
 * {@code PacketContainer.getEntityModifier(World)} (by default none is found).</li>
 * </ul>
 * Listeners run on the calling thread; an exception from one is printed and the next one still runs.
 */
public final class StandInHooks {
    /** Protocol 754, Minecraft 1.16.4 and 1.16.5. */
    public static final int DEFAULT_PROTOCOL_VERSION = 754;

    private static volatile BiConsumer<Player, PacketContainer> serverPacketSink = (player, packet) -> { };
    private static volatile ToIntFunction<Player> protocolVersions = player -> DEFAULT_PROTOCOL_VERSION;
    private static volatile BiFunction<World, Integer, Entity> entityResolver = (world, id) -> null;

    private StandInHooks() {
    }

    public static void setServerPacketSink(BiConsumer<Player, PacketContainer> sink) {
        serverPacketSink = sink;
    }

    public static void setProtocolVersions(ToIntFunction<Player> versions) {
        protocolVersions = versions;
    }

    public static void setEntityResolver(BiFunction<World, Integer, Entity> resolver) {
        entityResolver = resolver;
    }

    /** Delivers a client packet from the player to the listeners; returns true if one cancelled it. */
    public static boolean receiveClientPacket(Player player, PacketContainer packet) {
        PacketEvent event = new PacketEvent(player, packet);
        for (PacketAdapter listener : ProtocolLibrary.getProtocolManager().listenersFor(packet.getType())) {
            try {
                listener.onPacketReceiving(event);
            } catch (RuntimeException e) {
                report(listener, "receiving", packet, e);
            }
        }
        return event.isCancelled();
    }

    /** Runs the sending listeners on a server packet, then hands it to the sink; returns false if cancelled. */
    public static boolean sendServerPacket(Player player, PacketContainer packet) {
        PacketEvent event = new PacketEvent(player, packet);
        for (PacketAdapter listener : ProtocolLibrary.getProtocolManager().listenersFor(packet.getType())) {
            try {
                listener.onPacketSending(event);
            } catch (RuntimeException e) {
                report(listener, "sending", packet, e);
            }
        }
        if (event.isCancelled()) {
            return false;
        }
        serverPacketSink.accept(player, packet);
        return true;
    }

    public static int getProtocolVersion(Player player) {
        return protocolVersions.applyAsInt(player);
    }

    public static Entity resolveEntity(World world, int entityId) {
        return entityResolver.apply(world, entityId);
    }

    /** The client packet type of the given name (e.g. "USE_ENTITY"), or null. */
    public static PacketType clientType(String name) {
        return find(PacketType.Play.Client.getInstance().values(), name);
    }

    /** The server packet type of the given name (e.g. "ENTITY_VELOCITY"), or null. */
    public static PacketType serverType(String name) {
        return find(PacketType.Play.Server.getInstance().values(), name);
    }

    private static PacketType find(Iterable<PacketType> types, String name) {
        for (PacketType type : types) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    private static void report(PacketAdapter listener, String phase, PacketContainer packet, RuntimeException e) {
        System.err.println("[ProtocolLib] " + listener.getClass().getName() + " failed on " + phase + " " + packet.getType());
        e.printStackTrace();
    }
}
