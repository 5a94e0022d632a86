// Stand-in for the Bukkit API: only the members this plug-in calls.
package org.bukkit;

/** An RGB colour. */
public final class Color {
    public static final Color ORANGE = new Color(0xFF, 0xA5, 0x00);

    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** The colour as one 0xRRGGBB integer. */
    public int asRGB() {
        return red << 16 | green << 8 | blue;
    }
}
