// Stand-in for ProtocolLib: only the members this plug-in calls.
package com.comphenix.protocol.reflect;

import java.util.List;

/**
 * The fields of one value type in a packet, read and written by index. The values live in the
 * packet, so a modifier taken again later sees the same fields. A field not yet written reads as
 * the type's default (0, false or null), as the fields of a freshly made packet would; writing past
 * the end adds default fields up to the index.
 */
public class StructureModifier<T> {
    private final List<Object> values;
    private final T defaultValue;

    public StructureModifier(List<Object> values, T defaultValue) {
        this.values = values;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T read(int index) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("Field index " + index);
        }
        synchronized (values) {
            if (index >= values.size()) {
                return defaultValue;
            }
            Object value = values.get(index);
            return value == null ? defaultValue : (T) value;
        }
    }

    public StructureModifier<T> write(int index, T value) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("Field index " + index);
        }
        synchronized (values) {
            while (values.size() <= index) {
                values.add(defaultValue);
            }
            values.set(index, value);
        }
        return this;
    }

    /** The number of fields written so far (including default fields before the last one). */
    public int size() {
        synchronized (values) {
            return values.size();
        }
    }
}
