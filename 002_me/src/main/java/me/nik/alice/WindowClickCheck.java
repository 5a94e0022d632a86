/*
 * Flags window-click packets that carry a negative slot number, except the two allowed values -999
 * and -1. The offending slot is appended to the flag text. No violations are decayed here and no
 * punishment is triggered, so this check only ever flags.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.alice.wrappers.WrapperPlayClientWindowClick;

public class WindowClickCheck extends Check {
    private static String[] strings;

    static {
        // Encoded strings are decoded once when the class loads
        String[] decoded = new String[3];
        decoded[0] = MicrometerMetricsTracker$h5.UL("", 2040515860);
        decoded[1] = MicrometerMetricsTracker$h5.UL("", -1016374735);
        decoded[2] = MicrometerMetricsTracker$h5.UL("", 1020455215);
        strings = decoded;
    }

    public WindowClickCheck(CheckContext playerContext) {
        super(playerContext, Category.INVENTORY, strings[0], Priority.PLAYER);
    }

    @Override
    public String getDescription() {
        return strings[1];
    }

    @Override
    public void tick(PacketFilter event) {
        if (!event.isWindowClick()) {
            return;
        }
        WrapperPlayClientWindowClick click = new WrapperPlayClientWindowClick(event.getPacket());
        int slot = click.getSlot();
        // -999 (click outside the window) and -1 are the only legitimate negative slots
        if (slot < 0 && slot != -999 && slot != -1) {
            // For example, slot -5 is below zero and matches neither exception, so strings[2]
            // followed by "-5" is flagged. Slots -999, -1 and any slot of zero or more pass
            // without a flag.
            flag(strings[2].concat(String.valueOf(slot)));
        }
    }
}
