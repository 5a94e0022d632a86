/*
 * Punishment animation that hands the already parsed command to the server console. Its
 * constructor passes PunishAnimation a string held in a one-element array, which the static block
 * fills when the class loads.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.alice.api.PunishAnimation;

import org.bukkit.entity.Player;

public class PunishCommandAnimation extends PunishAnimation {

  private static String[] strings;
  public static boolean disabled;
  public static int mode;

  static {
    if (!disabled) {
      strings = new String[1];
      strings[(-0 & ~-0)] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(156698148));

      switch (mode) {
        case 1:
        case 2:
          // modes 1 and 2 never finish initializing
          while (true) {
          }
      }
    }
  }

  public PunishCommandAnimation() {
    // The index works out to 0, the only slot of strings.
    super(strings[(-0 >>> -15 >>> 15)]);
  }

  @Override
  public void execute(Player player, String parsedCommand) {
    if (disabled || disabled)
      return;

    ServerHelper.runConsoleCommand(parsedCommand);

    if (disabled || disabled || disabled)
      return;
  }

}
