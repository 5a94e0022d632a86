// Stand-in for ProtocolLib: only the members this plug-in calls.
package com.comphenix.protocol;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A packet type of the play protocol, sent by the client or by the server. Each constant is one
 * object, so types compare by identity. Every type here is known to the stand-in server, so all
 * are supported and none is a deprecated alias.
 */
public final class PacketType {
    public enum Sender { CLIENT, SERVER }

    private final Sender sender;
    private final String name;

    private PacketType(Sender sender, String name) {
        this.sender = sender;
        this.name = name;
    }

    public Sender getSender() {
        return sender;
    }

    public String name() {
        return name;
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isDeprecated() {
        return false;
    }

    @Override
    public String toString() {
        return (sender == Sender.CLIENT ? "Play.Client." : "Play.Server.") + name;
    }

    public static final class Play {
        private Play() {
        }

        /** Packets the client sends. */
        public static final class Client {
            private static final Client INSTANCE = new Client();
            private final Set<PacketType> types = new LinkedHashSet<>();

            public static final PacketType TELEPORT_ACCEPT = add("TELEPORT_ACCEPT");
            public static final PacketType TILE_NBT_QUERY = add("TILE_NBT_QUERY");
            public static final PacketType DIFFICULTY_CHANGE = add("DIFFICULTY_CHANGE");
            public static final PacketType CHAT = add("CHAT");
            public static final PacketType CLIENT_COMMAND = add("CLIENT_COMMAND");
            public static final PacketType SETTINGS = add("SETTINGS");
            public static final PacketType TAB_COMPLETE = add("TAB_COMPLETE");
            public static final PacketType TRANSACTION = add("TRANSACTION");
            public static final PacketType ENCHANT_ITEM = add("ENCHANT_ITEM");
            public static final PacketType WINDOW_CLICK = add("WINDOW_CLICK");
            public static final PacketType B_EDIT = add("B_EDIT");
            public static final PacketType ENTITY_NBT_QUERY = add("ENTITY_NBT_QUERY");
            public static final PacketType USE_ENTITY = add("USE_ENTITY");
            public static final PacketType SET_JIGSAW = add("SET_JIGSAW");
            public static final PacketType KEEP_ALIVE = add("KEEP_ALIVE");
            public static final PacketType DIFFICULTY_LOCK = add("DIFFICULTY_LOCK");
            public static final PacketType POSITION = add("POSITION");
            public static final PacketType POSITION_LOOK = add("POSITION_LOOK");
            public static final PacketType LOOK = add("LOOK");
            public static final PacketType FLYING = add("FLYING");
            public static final PacketType VEHICLE_MOVE = add("VEHICLE_MOVE");
            public static final PacketType BOAT_MOVE = add("BOAT_MOVE");
            public static final PacketType PICK_ITEM = add("PICK_ITEM");
            public static final PacketType AUTO_RECIPE = add("AUTO_RECIPE");
            public static final PacketType ABILITIES = add("ABILITIES");
            public static final PacketType BLOCK_DIG = add("BLOCK_DIG");
            public static final PacketType ENTITY_ACTION = add("ENTITY_ACTION");
            public static final PacketType STEER_VEHICLE = add("STEER_VEHICLE");
            public static final PacketType ITEM_NAME = add("ITEM_NAME");
            public static final PacketType RESOURCE_PACK_STATUS = add("RESOURCE_PACK_STATUS");
            public static final PacketType ADVANCEMENTS = add("ADVANCEMENTS");
            public static final PacketType TR_SEL = add("TR_SEL");
            public static final PacketType BEACON = add("BEACON");
            public static final PacketType HELD_ITEM_SLOT = add("HELD_ITEM_SLOT");
            public static final PacketType SET_COMMAND_BLOCK = add("SET_COMMAND_BLOCK");
            public static final PacketType SET_COMMAND_MINECART = add("SET_COMMAND_MINECART");
            public static final PacketType SET_CREATIVE_SLOT = add("SET_CREATIVE_SLOT");
            public static final PacketType STRUCT = add("STRUCT");
            public static final PacketType UPDATE_SIGN = add("UPDATE_SIGN");
            public static final PacketType ARM_ANIMATION = add("ARM_ANIMATION");
            public static final PacketType SPECTATE = add("SPECTATE");
            public static final PacketType USE_ITEM = add("USE_ITEM");
            public static final PacketType BLOCK_PLACE = add("BLOCK_PLACE");

            private Client() {
            }

            private static PacketType add(String name) {
                PacketType type = new PacketType(Sender.CLIENT, name);
                INSTANCE.types.add(type);
                return type;
            }

            public static Client getInstance() {
                return INSTANCE;
            }

            /** Every client type, in declaration order. */
            public Set<PacketType> values() {
                return Collections.unmodifiableSet(types);
            }
        }

        /** Packets the server sends. */
        public static final class Server {
            private static final Server INSTANCE = new Server();
            private final Set<PacketType> types = new LinkedHashSet<>();

            public static final PacketType NAMED_ENTITY_SPAWN = add("NAMED_ENTITY_SPAWN");
            public static final PacketType CHAT = add("CHAT");
            public static final PacketType TRANSACTION = add("TRANSACTION");
            public static final PacketType EXPLOSION = add("EXPLOSION");
            public static final PacketType KEEP_ALIVE = add("KEEP_ALIVE");
            public static final PacketType ABILITIES = add("ABILITIES");
            public static final PacketType PLAYER_INFO = add("PLAYER_INFO");
            public static final PacketType POSITION = add("POSITION");
            public static final PacketType ENTITY_DESTROY = add("ENTITY_DESTROY");
            public static final PacketType ENTITY_HEAD_ROTATION = add("ENTITY_HEAD_ROTATION");
            public static final PacketType ENTITY_VELOCITY = add("ENTITY_VELOCITY");
            public static final PacketType ENTITY_TELEPORT = add("ENTITY_TELEPORT");

            private Server() {
            }

            private static PacketType add(String name) {
                PacketType type = new PacketType(Sender.SERVER, name);
                INSTANCE.types.add(type);
                return type;
            }

            public static Server getInstance() {
                return INSTANCE;
            }

            /** Every server type, in declaration order. */
            public Set<PacketType> values() {
                return Collections.unmodifiableSet(types);
            }
        }
    }
}
