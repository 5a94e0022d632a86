/*
 * Spiral punishment animation: on execute it looks up the player's data and starts a once-per-tick
 * asynchronous task at the player's current location, which finishes by running the given string
 * as a console command.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.alice.api.PunishAnimation;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class SpiralPunishAnimation
        extends PunishAnimation {

    private static String[] strings;

    static {
        // Fills a one-entry table at class load, so the constructor can pass its only entry to the
        // superclass.
        String[] stringArray = new String[1];
        stringArray[0] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(652818960, 12));
        SpiralPunishAnimation.strings = stringArray;
    }

    public SpiralPunishAnimation() {
        super(strings[0]);
    }

    @Override
    public void execute(Player player, String string) {
        Location location = player.getLocation();
        World world = player.getWorld();
        CheckContext playerData = Alice.getInstance().getTaskRegistry().getData(player);
        // Without player data the animation is skipped and the command runs straight away
        if (playerData == null) {
            ServerHelper.runConsoleCommand(string);
            return;
        }
        // Delay 0 and period 1 make the first run immediate and each later run one tick apart, off
        // the main thread.
        new SpiralTask(this, player, string, playerData, location, world).runTaskTimerAsynchronously(Alice.getInstance(), 0L, 1L);
    }
}
