package me.nik.alice;

/**
 * The groups BlockBreakSpeed sorts a held item into (its index ranges 0-3, 4-7, 8-14, 15-17, 18-21
 * and 22-29), each with the mining speed the item gives. The groups are read as tool tiers in
 * that order, so the speeds are the usual tier speeds: wood, stone, iron, diamond, netherite, gold.
 */
public enum MaterialGroup {
    TOOLS(2),
    WEAPONS(4),
    BLOCKS(6),
    ITEMS(8),
    ARMOR(9),
    FOOD(12);

    private final int speed;

    MaterialGroup(int speed) {
        this.speed = speed;
    }

    /** The mining speed of an item in the group. */
    public static int categoryOf(MaterialGroup group) {
        return group.speed;
    }
}
