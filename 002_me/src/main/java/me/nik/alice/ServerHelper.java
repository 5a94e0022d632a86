package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import com.google.common.base.Charsets;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

/**
 * Utility class for various server-side operations.
 *
 * <p>Provides methods for running console commands, YAML loading,
 * formatting, and random utilities.</p>
 */
public final class ServerHelper {

  // Unit suffix appended by formatWithUnit (decoded at class load)
  private static final String[] units = {
      MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(501899833, 15))
  };

  private ServerHelper() {
  }

  /**
   * Runs a console command on the main server thread.
   *
   * <p>Respects the command settings of the plugin.
   * When called from an async thread, schedules execution on the main thread.</p>
   *
   * @param cmd the command to execute
   */
  public static void runConsoleCommand(String cmd) {
    if (cmd.isEmpty()) {
      return;
    }

    if (Alice.getInstance().getBootstrap().isPaused()) {
      return;
    }

    Alice plugin = Alice.getInstance();

    if (!plugin.getBootstrap().isActive()) {
      return;
    }

    if (Bukkit.isPrimaryThread()) {
      ConsoleCommandSender consoleSender = Bukkit.getConsoleSender();

      Bukkit.dispatchCommand(consoleSender, cmd);
    } else {
      TaskScheduler.run(() -> runDeferredCommand(cmd));
    }
  }

  /**
   * Maps a value onto a fixed step; values outside every range give infinity.
   *
   * @param raw input value
   * @return step value for the range the input falls in
   */
  public static double thresholdScale(double raw) {
    if (raw > 1.5 && raw < 2.0) {
      return 30.0;
    }

    if (raw > 2.0 && raw < 2.5) {
      return 25.0;
    }

    if (raw > 2.5 && raw < 3.0) {
      return 17.0;
    }

    if (raw > 3.0) {
      return 15.0;
    }

    return Double.POSITIVE_INFINITY;
  }

  /**
   * Loads a YAML file. Errors are printed and the configuration loaded so far is returned.
   *
   * @param file YAML file
   * @return loaded config
   */
  public static YamlConfiguration loadYaml(File file) {
    YamlConfiguration g = new YamlConfiguration();

    try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file),
        Charsets.UTF_8)) {
      g.load(reader);
    } catch (IOException | InvalidConfigurationException e) {
      e.printStackTrace();
    }

    return g;
  }

  /**
   * Builds a progress bar string.
   *
   * @param value    current value
   * @param maxValue maximum value
   * @return progress bar string
   */
  public static String buildBar(double value, double maxValue) {
    StringBuilder builder = new StringBuilder(Messages.PROGRESS_BAR_START.getMessage());
    int alp = (int) (100.0 / (maxValue / value));
    String complete = Messages.PROGRESS_BAR_FILLED.getMessage();

    for (int i = 0; i <= alp / 5.5 - 1.0; i++) {
      builder.append(complete);
    }

    String empty = Messages.PROGRESS_BAR_EMPTY.getMessage();

    for (int j = 0; j <= (100 - alp) / 5.5 - 1.0; j++) {
      builder.append(empty);
    }

    builder.append(Messages.PROGRESS_BAR_END.getMessage());

    return builder.toString();
  }

  public static Location offsetFrom(BlockFace direction, Location toLocation) {
    switch (direction) {
      case UP:
        return toLocation.clone().add(0.0, -1.0, 0.0);
      case DOWN:
        return toLocation.clone().add(0.0, 1.0, 0.0);
      case EAST:
      case SOUTH:
        return toLocation;
      case WEST:
        return toLocation.clone().add(1.0, 0.0, 0.0);
      case NORTH:
        return toLocation.clone().add(0.0, 0.0, 1.0);
      default:
        return null;
    }
  }

  /**
   * Formats the ratio of two values, rounded to two decimals, followed by the unit.
   */
  public static String formatWithUnit(double value, double maxValue) {
    StringBuilder builder = new StringBuilder();
    builder.append(TimeUtil.round(value / maxValue, 2));
    String unit = units[0];
    return builder.append(unit).toString();
  }

  /**
   * Returns true when toLocation lies on the side of fromLocation that faceInFrom points to.
   */
  public static boolean isOpenBetween(Location fromLocation, Location toLocation,
      BlockFace faceInFrom) {
    switch (faceInFrom) {
      case UP:
        return toLocation.getY() > fromLocation.getY();
      case DOWN:
        return toLocation.getY() < fromLocation.getY();
      case EAST:
        return toLocation.getX() > fromLocation.getX();
      case SOUTH:
        return toLocation.getZ() > fromLocation.getZ();
      case WEST:
        return toLocation.getX() < fromLocation.getX();
      case NORTH:
        return toLocation.getZ() < fromLocation.getZ();
      default:
        return true;
    }
  }

  public static void cycleHeldSlot(Player player) {
    PlayerInventory playerInventory = player.getInventory();
    int currentSlot = playerInventory.getHeldItemSlot();

    int newSlot = currentSlot == 0 ? currentSlot + 1 : currentSlot - 1;

    playerInventory.setHeldItemSlot(newSlot);
  }

  /**
   * @param cmd Deferred command for later
   */
  private static void runDeferredCommand(String cmd) {
    ConsoleCommandSender sender = Bukkit.getConsoleSender();
    Bukkit.dispatchCommand(sender, cmd);
  }

  public static Object randomElement(Collection<?> collection) {
    if (collection.size() == 0) {
      return null;
    }

    Random random = new Random();

    int skip = random.nextInt(collection.size());

    if (collection instanceof List<?>) {
      List<?> list = (List<?>) collection;

      return list.get(skip);
    }

    Iterator<?> iterator = collection.iterator();

    for (int j = 0; j < skip; j++) {
      iterator.next();
    }

    return iterator.next();
  }
}
