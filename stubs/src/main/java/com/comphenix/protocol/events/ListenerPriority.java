// Stand-in for ProtocolLib: only the members this plug-in calls.
package com.comphenix.protocol.events;

/** When a packet listener runs; listeners run in the order of these values. */
public enum ListenerPriority {
    MONITOR
}
