package me.nik.alice;

/**
 * The groups BlockBreakSpeed sorts a held item into (its index ranges 0-3, 4-7, 8-14, 15-17, 18-21
 * and 22-29), each with the mining speed the item gives. Its type hashes put the iron, stone,
 * wooden, netherite, diamond and golden tools in those ranges, so the speeds are those tiers'.
 */
public enum MaterialGroup {
    TOOLS(6),
    WEAPONS(4),
    BLOCKS(2),
    ITEMS(9),
    ARMOR(8),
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
