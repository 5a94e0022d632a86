// Stand-in for ProtocolLib: only the members this plug-in calls.
package com.comphenix.protocol;

/** Entry point: the one protocol manager. The stand-in server drives it through {@link StandInHooks}. */
public final class ProtocolLibrary {
    private static final ProtocolManager MANAGER = new ProtocolManager();

    private ProtocolLibrary() {
    }

    public static ProtocolManager getProtocolManager() {
        return MANAGER;
    }
}
