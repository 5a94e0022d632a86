// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit;

/**
 * Block and item types. Each constant carries whether it is a block, solid, occluding, and
 * its hardness (-1 for unbreakable; 0 for items).
 */
public enum Material {
    AIR(true, false, false, 0.0F),
    ARROW(false, false, false, 0.0F),
    BARRIER(true, true, false, -1.0F),
    BOOK(false, false, false, 0.0F),
    /** First of the ores the x-ray settings list by default, so the world can hold one. */
    DIAMOND_ORE(true, true, true, 3.0F),
    LAVA(true, false, false, 100.0F),
    PAPER(false, false, false, 0.0F),
    STONE(true, true, true, 1.5F),
    TRIDENT(false, false, false, 0.0F),
    WATER(true, false, false, 100.0F);

    private final boolean block;
    private final boolean solid;
    private final boolean occluding;
    private final float hardness;

    Material(boolean block, boolean solid, boolean occluding, float hardness) {
        this.block = block;
        this.solid = solid;
        this.occluding = occluding;
        this.hardness = hardness;
    }

    public boolean isBlock() {
        return block;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isOccluding() {
        return occluding;
    }

    public float getHardness() {
        return hardness;
    }
}
