/*
 * Flags a player whose client sends a set-creative-slot packet while not in creative mode. The
 * static block fills the three texts before any constructor runs, so index 0 is ready as the check
 * name handed to the superclass.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class GameModeGuard extends Check {
    // 0: name, 1: description, 2: flag detail
    private static String[] texts;

    static {
        loadTexts();
    }

    public GameModeGuard(final CheckContext playerContext) {
        super(playerContext, Category.PACKET, GameModeGuard.texts[0], Priority.DEFAULT);
    }

    private static void loadTexts() {
        final String[] strings = new String[3];
        strings[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(593536402));
        strings[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1111465359));
        strings[2] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1235152834, 11));
        GameModeGuard.texts = strings;
    }

    @Override
    public String getDescription() {
        return GameModeGuard.texts[1];
    }

    @Override
    public void tick(final PacketFilter packetEvent2) {
        // Every other packet kind returns here, so only creative-slot packets reach the game-mode
        // test.
        if (!packetEvent2.isSetCreativeSlot()) {
            return;
        }
        final Player player = this.context.getPlayer();
        // Creative players may send this packet; survival, adventure and spectator fall through to
        // the flag.
        if (player.getGameMode() == GameMode.CREATIVE) {
            return;
        }
        this.flag(GameModeGuard.texts[2]);
    }
}
