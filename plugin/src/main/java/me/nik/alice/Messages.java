package me.nik.alice;

import java.io.File;

import org.bukkit.ChatColor;

/**
 * The plug-in's message texts, kept in messages.yml in the data folder (created with the defaults
 * below when missing). Texts use '&' colour codes and may hold "%prefix%", which becomes the
 * prefix. Words like "s1b487bf5" are the placeholders the commands replace: their own placeholder
 * names are hidden strings, which stand as such tokens (see {@link StringDecoder}).
 */
public enum Messages {
    PREFIX("&8[&cAlice&8] &7"),
    NO_PERMISSION("%prefix%&cYou do not have permission to do that."),
    /** One help line: the command's usage and its description. */
    HELP_FORMAT("&c/alice se0414daa &8- &7s490055cc"),
    /**
     * Placeholder: the name, under each caller's token (KickCommand, ViolationsCommand, MessageCommand
     * twice); a caller fills its own, the others' tokens stay as they are.
     */
    PLAYER_NOT_FOUND("%prefix%&cPlayer &fse0219539sc810ddb9s65e45b7as967f76b8 &cis not online."),
    /** Placeholder: the name, under each caller's token (ViolationsCommand2, SpectateCommand). */
    INVALID_PLAYER("%prefix%&cPlayer &fsaf623951s85f49ca9 &cis not online."),
    /** Placeholder: the kicked player. */
    PLAYER_KICKED("%prefix%&aKicked &fs1b487bf5&a."),
    /** Kick message for a player sending impossible packets. */
    KICK("&cDisconnected: invalid packets."),
    /** Placeholder: the player. */
    ACTIVATED("%prefix%&aActivated for &fsceff0fe7&a."),
    ALREADY_ACTIVE("%prefix%&cAlready active for that player."),
    /** Placeholders: prefix, ping, lagging, time, speed, client brand, client version, violations, nearby entities. */
    PLAYER_INFO("s9e5f36b0&fPlayer information"
            + "\n&7Ping: &fs9b4c1739"
            + "\n&7Lagging: &fsafd281f7"
            + "\n&7Time: &fs83c2bb3a"
            + "\n&7Speed: &fs581c642"
            + "\n&7Client: &fs67aa9de0"
            + "\n&7Version: &fs2f851740"
            + "\n&7Violations: &fsfed4c1a1"
            + "\n&7Nearby entities: &fs62ffc30d"),
    /** Placeholders: prefix, server version, a system property, TPS, processors, another system property, free and total memory, plugins. */
    STATUS("s90abef0&fServer status"
            + "\n&7Version: &fsdc1070eb"
            + "\n&7System: &fsddfb929 &7/ &fs40f3759a"
            + "\n&7TPS: &fsf3d198e2"
            + "\n&7Processors: &fsbe7cec28"
            + "\n&7Free memory: &fs91a70a5c"
            + "\n&7Total memory: &fse06ab47a"
            + "\n&7Plugins: &fse1b89535"),
    /** Placeholders: prefix, movement, world and combat violations, the list of checks. */
    VIOLATIONS("saae56c1e&fViolations"
            + "\n&7Movement: &fsc55be82d"
            + "\n&7World: &fsf8e238b0"
            + "\n&7Combat: &fs16417b73"
            + "\n&fs296bc55a"),
    /** Placeholders: prefix, the ranking. */
    LEADERBOARD("sed816064&fLeaderboard\n&fs88e64e25"),
    /** Export summary. Placeholders: prefix, data points, CPU load, system time delta, clock delta, tick duration, latency, pauses, queue size, total. */
    TEMPLATE("s7ed3f250&fExport summary"
            + "\n&7Data points: &fs6a3c4b6b"
            + "\n&7CPU load: &fse98ec488"
            + "\n&7System time delta: &fsaca6c230"
            + "\n&7Clock delta: &fs4e7c62df"
            + "\n&7Tick duration: &fs93f5d7d4 &7ms"
            + "\n&7Latency: &fs153b5fdf &7ms"
            + "\n&7Pauses: &fs4a843447 &7ms"
            + "\n&7Queue size: &fs21bfb7e"
            + "\n&7Total: &fs84b99bd4 &7ms"),
    /** Placeholder: the number of players punished. */
    PUNISH_WAVE("%prefix%&cA punish wave removed &fsd1810a54 &cplayers."),
    PROGRESS_BAR_START("&8["),
    PROGRESS_BAR_FILLED("&a|"),
    PROGRESS_BAR_EMPTY("&7|"),
    PROGRESS_BAR_END("&8]");

    private static final String FILE_NAME = "messages.yml";
    private static volatile boolean loaded;

    private final String key;
    private final String fallback;
    private String text;
    private String message;

    Messages(String fallback) {
        this.key = name().toLowerCase().replace('_', '-');
        this.fallback = fallback;
        this.text = fallback;
    }

    /** The text with colours translated and "%prefix%" filled in. */
    public String getMessage() {
        if (!loaded) {
            reload();
        }
        return this.message;
    }

    /** (Re)loads the texts from messages.yml, writing the defaults of missing ones. */
    public static synchronized void reload() {
        Alice plugin = Alice.getInstance();
        if (plugin != null) {
            Settings file = Settings.load(plugin, new File(plugin.getDataFolder(), FILE_NAME));
            boolean changed = false;
            for (Messages entry : values()) {
                Object stored = file.readOrWrite(entry.key, entry.fallback);
                changed |= stored == null;
                entry.text = stored == null ? entry.fallback : (String) stored;
            }
            if (changed) {
                file.save();
            }
        }
        String prefix = colorize(PREFIX.text);
        for (Messages entry : values()) {
            entry.message = colorize(entry.text).replace("%prefix%", prefix);
        }
        loaded = true;
    }

    private static String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
