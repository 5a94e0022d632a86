// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit.enchantments;

/** A kind of enchantment, known by its name. */
public class Enchantment {
    public static final Enchantment DEPTH_STRIDER = new Enchantment("DEPTH_STRIDER");
    public static final Enchantment FROST_WALKER = new Enchantment("FROST_WALKER");
    public static final Enchantment SOUL_SPEED = new Enchantment("SOUL_SPEED");
    public static final Enchantment RIPTIDE = new Enchantment("RIPTIDE");
    public static final Enchantment DIG_SPEED = new Enchantment("DIG_SPEED");

    private final String name;

    protected Enchantment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Enchantment[" + name + "]";
    }
}
