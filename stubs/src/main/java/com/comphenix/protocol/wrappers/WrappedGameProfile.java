// Stand-in for ProtocolLib: only the members this plug-in calls.
package com.comphenix.protocol.wrappers;

import java.util.UUID;

/** A player profile: id and name. */
public final class WrappedGameProfile {
    private final UUID id;
    private final String name;

    public WrappedGameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name + "/" + id;
    }
}
