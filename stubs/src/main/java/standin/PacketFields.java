// Stand-in server: the host's part that loads and runs a plug-in (not part of the Bukkit API).
package standin;

import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Writes packet fields given on the console as {@code modifier:index=value}: the modifier is named
 * as PacketContainer's accessor without "get" (integers, doubles, floats, booleans, shorts, bytes,
 * strings, uuids, integerArrays, items, blockPositions, entityUseActions, playerDigTypes, ...);
 * values are numbers, true/false, text, enum constants by name, x,y,z for a block position,
 * MATERIAL or MATERIALxN for an item, comma-separated numbers for an int array.
 */
final class PacketFields {
    private PacketFields() {
    }

    /** Writes words[from..] into the packet; prints what is wrong and returns false on a bad field. */
    static boolean apply(PacketContainer packet, String[] words, int from) {
        for (int i = from; i < words.length; i++) {
            String spec = words[i];
            int colon = spec.indexOf(':');
            int eq = spec.indexOf('=', colon + 1);
            if (colon < 1 || eq < 0) {
                StandInServer.out("Bad field " + spec + ": write modifier:index=value, e.g. integers:0=5");
                return false;
            }
            try {
                Method accessor = accessor(spec.substring(0, colon));
                if (accessor == null) {
                    StandInServer.out("No packet field kind " + spec.substring(0, colon));
                    return false;
                }
                int index = Integer.parseInt(spec.substring(colon + 1, eq));
                @SuppressWarnings("unchecked")
                StructureModifier<Object> modifier = (StructureModifier<Object>) accessor.invoke(packet);
                modifier.write(index, convert(spec.substring(eq + 1), valueType(accessor)));
            } catch (ReflectiveOperationException | RuntimeException e) {
                StandInServer.out("Bad field " + spec + ": " + e);
                return false;
            }
        }
        return true;
    }

    private static Method accessor(String kind) {
        String k = kind.toLowerCase(Locale.ROOT);
        String single = k.endsWith("s") ? k.substring(0, k.length() - 1) : k;
        for (Method m : PacketContainer.class.getMethods()) {
            String n = m.getName().toLowerCase(Locale.ROOT);
            if (m.getParameterCount() == 0 && m.getReturnType() == StructureModifier.class
                    && (n.equals("get" + k) || n.equals("get" + k + "s") || n.equals("get" + k + "modifier")
                    || n.equals("get" + single) || n.equals("get" + single + "modifier"))) {
                return m;
            }
        }
        return null;
    }

    private static Type valueType(Method accessor) {
        return ((ParameterizedType) accessor.getGenericReturnType()).getActualTypeArguments()[0];
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(String v, Type type) {
        if (!(type instanceof Class<?> c)) {
            throw new IllegalArgumentException("fields of type " + type + " cannot be given on the console");
        }
        if (c == Integer.class) {
            return Integer.decode(v);
        } else if (c == Short.class) {
            return Short.decode(v);
        } else if (c == Byte.class) {
            return Byte.decode(v);
        } else if (c == Long.class) {
            return Long.decode(v);
        } else if (c == Float.class) {
            return Float.parseFloat(v);
        } else if (c == Double.class) {
            return Double.parseDouble(v);
        } else if (c == Boolean.class) {
            return Boolean.parseBoolean(v);
        } else if (c == String.class) {
            return v;
        } else if (c == UUID.class) {
            return UUID.fromString(v);
        } else if (c == int[].class) {
            String[] parts = v.split(",");
            int[] out = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                out[i] = Integer.decode(parts[i].trim());
            }
            return out;
        } else if (c.isEnum()) {
            for (Object constant : c.getEnumConstants()) {
                if (((Enum) constant).name().equalsIgnoreCase(v)) {
                    return constant;
                }
            }
            throw new IllegalArgumentException(v + " is none of " + java.util.Arrays.toString(c.getEnumConstants()));
        } else if (c == BlockPosition.class) {
            String[] p = v.split(",");
            return new BlockPosition(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()), Integer.parseInt(p[2].trim()));
        } else if (c == ItemStack.class) {
            int x = v.toLowerCase(Locale.ROOT).lastIndexOf('x');
            boolean counted = x > 0 && v.substring(x + 1).matches("\\d+");
            return new ItemStack(Material.valueOf((counted ? v.substring(0, x) : v).toUpperCase(Locale.ROOT)),
                    counted ? Integer.parseInt(v.substring(x + 1)) : 1);
        } else if (c == WrappedChatComponent.class) {
            return WrappedChatComponent.fromText(v.replace('_', ' '));
        }
        throw new IllegalArgumentException("fields of type " + c.getSimpleName() + " cannot be given on the console");
    }
}
