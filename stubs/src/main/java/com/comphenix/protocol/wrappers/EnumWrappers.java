// Stand-in for ProtocolLib: only the members this plug-in calls.
package com.comphenix.protocol.wrappers;

/** The enum values packets carry. */
public final class EnumWrappers {
    private EnumWrappers() {
    }

    /** What a use-entity packet does to its target. */
    public enum EntityUseAction { INTERACT, ATTACK }

    /** The status of a block-dig packet. */
    public enum PlayerDigType {
        START_DESTROY_BLOCK, ABORT_DESTROY_BLOCK, STOP_DESTROY_BLOCK, DROP_ALL_ITEMS, DROP_ITEM, RELEASE_USE_ITEM
    }

    /** The action of an entity-action packet. */
    public enum PlayerAction {
        START_SNEAKING, STOP_SNEAKING, LEAVE_BED, START_SPRINTING, STOP_SPRINTING, START_FALL_FLYING
    }

    /** The action of a client-command packet. */
    public enum ClientCommand { PERFORM_RESPAWN, REQUEST_STATS }

    /** Where a server chat packet shows its message. */
    public enum ChatType { CHAT }

    /** What a player-info packet does to its entries. */
    public enum PlayerInfoAction { ADD_PLAYER, REMOVE_PLAYER }

    /** The game mode of a player-info entry. */
    public enum NativeGameMode { SURVIVAL }
}
