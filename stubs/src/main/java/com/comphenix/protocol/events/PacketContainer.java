// Stand-in for ProtocolLib: only the members this plug-in calls.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.StandInHooks;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

/**
 * One packet: its type and its fields, kept per value type as an indexed list. Each getX()
 * returns a modifier over that list, so a field written through one modifier is read back by
 * index through any later one. Which index holds what is the layout of each packet type, which the
 * plug-in's wrappers document.
 */
public class PacketContainer {
    private final PacketType type;
    private final Map<String, List<Object>> fields = new LinkedHashMap<>();

    public PacketContainer(PacketType type) {
        this.type = type;
    }

    public PacketType getType() {
        return type;
    }

    private <T> StructureModifier<T> field(String kind, T defaultValue) {
        List<Object> values;
        synchronized (fields) {
            values = fields.computeIfAbsent(kind, k -> Collections.synchronizedList(new ArrayList<>()));
        }
        return new StructureModifier<>(values, defaultValue);
    }

    public StructureModifier<Integer> getIntegers() {
        return field("integers", 0);
    }

    public StructureModifier<Short> getShorts() {
        return field("shorts", (short) 0);
    }

    public StructureModifier<Byte> getBytes() {
        return field("bytes", (byte) 0);
    }

    public StructureModifier<Float> getFloats() {
        return field("floats", 0.0F);
    }

    public StructureModifier<Double> getDoubles() {
        return field("doubles", 0.0D);
    }

    public StructureModifier<Boolean> getBooleans() {
        return field("booleans", false);
    }

    public StructureModifier<String> getStrings() {
        return field("strings", null);
    }

    public StructureModifier<UUID> getUUIDs() {
        return field("uuids", null);
    }

    public StructureModifier<int[]> getIntegerArrays() {
        return field("integerArrays", null);
    }

    public StructureModifier<ItemStack> getItemModifier() {
        return field("items", null);
    }

    public StructureModifier<BlockPosition> getBlockPositionModifier() {
        return field("blockPositions", null);
    }

    public StructureModifier<EnumWrappers.EntityUseAction> getEntityUseActions() {
        return field("entityUseActions", null);
    }

    public StructureModifier<EnumWrappers.PlayerDigType> getPlayerDigTypes() {
        return field("playerDigTypes", null);
    }

    public StructureModifier<EnumWrappers.PlayerAction> getPlayerActions() {
        return field("playerActions", null);
    }

    public StructureModifier<EnumWrappers.ClientCommand> getClientCommands() {
        return field("clientCommands", null);
    }

    public StructureModifier<EnumWrappers.ChatType> getChatTypes() {
        return field("chatTypes", null);
    }

    public StructureModifier<EnumWrappers.PlayerInfoAction> getPlayerInfoAction() {
        return field("playerInfoActions", null);
    }

    public StructureModifier<List<PlayerInfoData>> getPlayerInfoDataLists() {
        return field("playerInfoDataLists", null);
    }

    public StructureModifier<WrappedChatComponent> getChatComponents() {
        return field("chatComponents", null);
    }

    /**
     * The integer fields seen as entities of the given world: reading index i looks up the entity
     * whose id is integer i (through the stand-in server's resolver, null if none); writing an
     * entity stores its id.
     */
    public StructureModifier<Entity> getEntityModifier(World world) {
        StructureModifier<Integer> ids = getIntegers();
        return new StructureModifier<Entity>(new ArrayList<>(), null) {
            @Override
            public Entity read(int index) {
                return StandInHooks.resolveEntity(world, ids.read(index));
            }

            @Override
            public StructureModifier<Entity> write(int index, Entity value) {
                ids.write(index, value.getEntityId());
                return this;
            }

            @Override
            public int size() {
                return ids.size();
            }
        };
    }

    /** The type and every written field, e.g. {@code Play.Server.ENTITY_VELOCITY{integers=[7, 0, 3200, 0]}}. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(type.toString()).append('{');
        synchronized (fields) {
            boolean first = true;
            for (Map.Entry<String, List<Object>> e : fields.entrySet()) {
                if (!first) {
                    sb.append(", ");
                }
                first = false;
                sb.append(e.getKey()).append("=[");
                synchronized (e.getValue()) {
                    for (int i = 0; i < e.getValue().size(); i++) {
                        Object v = e.getValue().get(i);
                        sb.append(i == 0 ? "" : ", ").append(v instanceof int[] ? Arrays.toString((int[]) v) : v);
                    }
                }
                sb.append(']');
            }
        }
        return sb.append('}').toString();
    }
}
