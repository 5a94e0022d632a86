// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.attribute;

public interface AttributeInstance {
    /** The value after all modifiers. */
    double getValue();
}
