// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.attribute;

/** Something that has attributes, such as a living entity. */
public interface Attributable {
    /** The attribute's instance, or null when this does not have it. */
    AttributeInstance getAttribute(Attribute attribute);
}
