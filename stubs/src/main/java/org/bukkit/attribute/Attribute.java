// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MOVEMENT_SPEED
}
