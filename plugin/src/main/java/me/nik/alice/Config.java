package me.nik.alice;

import java.util.Arrays;
import java.util.List;

/**
 * The entries of the checks' settings file (loaded by {@link ServerTime#loadDataFile()}): each
 * has a key, a default, and the value read by {@link #update}. Accessors of several names read
 * the same value, as their callers name them.
 */
public enum Config {
    /** Stop a player's gliding when an elytra check has reached half its violation limit. */
    DISABLE_GLIDING("elytra.cancel-gliding", true),
    /** Reach check: blocks of distance (beyond the hitbox) that count as too far. */
    REACH_THRESHOLD("reach.max-distance", 3.1D),
    /** Reach check with target history: most of the target's past positions looked at. */
    HISTORY_TIME("reach.history-size", 10),
    /** Reach check with target history: blocks of distance that count as too far. */
    THRESHOLD("reach.history-max-distance", 3.1D),
    /** Reach check on the server's own reach factor: the factor is multiplied by this. */
    MULTIPLIER("reach.factor-multiplier", 1.0D),
    /** Hitbox check: most of the target's past positions looked at. */
    HISTORY_SIZE("hitbox.history-size", 10),
    /** Hitbox check: blocks the target's box is grown by. */
    BOX_EXPANSION("hitbox.expansion", 0.1D),
    /** Hitbox check: length of the look ray. */
    MAX_REACH("hitbox.max-reach", 4.0D),
    /** Hitbox check: a hit that meets at most this many of the target's positions is suspicious. */
    MAX_HITS("hitbox.max-hits", 0),
    /** Inventory check: clicks on another slot within this many milliseconds are too fast. */
    MAX_CLICK_DELAY("inventory.max-click-delay-millis", 50L),
    /** Swing timing check: a measured delta from this value up counts against the player. */
    MIN_DELTA("swing.min-delta", 100L),
    /** X-ray check: seconds after which the mined-block count starts again. */
    LOCATION_TIMEOUT("xray.reset-seconds", 60L),
    /** X-ray check: mined blocks (of the listed types) that count as suspicious. */
    MAX_BLOCKS("xray.max-blocks", 12),
    /** X-ray check: block types that are counted. */
    BLOCKS("xray.blocks", Arrays.asList("DIAMOND_ORE", "DEEPSLATE_DIAMOND_ORE", "EMERALD_ORE",
            "DEEPSLATE_EMERALD_ORE", "GOLD_ORE", "DEEPSLATE_GOLD_ORE", "ANCIENT_DEBRIS")),
    /** X-ray check: skip blocks at or above the highest block of their column. */
    IGNORE_SURFACE("xray.ignore-surface", true),
    /** Elytra listener: mode number. */
    HANDLER("elytra.listener-mode", 0),
    /** Elytra listener: default speed. */
    DEFAULT_SPEED("elytra.default-speed", 1.0D),
    /** Teleport a flagged player back to their last legal position. */
    SETBACK("checks.setback", true),
    /** Fake-player test: blocks in front of the player the fake player stands. */
    FAKE_PLAYER_DISTANCE("fake-player.distance", 2.0D),
    /** Fake-player test: blocks above the player's feet the fake player stands. */
    FAKE_PLAYER_HEIGHT("fake-player.height", 1.0D),
    /** Fake-player test: ticks between position updates. */
    FAKE_PLAYER_UPDATE_TICKS("fake-player.update-ticks", 2),
    /** Fake-player test: update off the main thread. */
    FAKE_PLAYER_ASYNC("fake-player.async", false),
    /** Fake-player test: ticks before the fake player is removed. */
    FAKE_PLAYER_REMOVE_DELAY("fake-player.remove-delay-ticks", 100);

    private final String key;
    private final Object fallback;
    private Object value;

    Config(String key, Object fallback) {
        this.key = key;
        this.fallback = fallback;
        this.value = fallback;
    }

    /** Reads the entry from the file; returns true when its default had to be written. */
    public static boolean update(Config entry, Settings settings) {
        Object stored = settings.readOrWrite(entry.key, entry.fallback);
        entry.value = stored == null ? entry.fallback : stored;
        return stored == null;
    }

    public void reset() {
        this.value = this.fallback;
    }

    public String getKey() {
        return this.key;
    }

    public boolean getBoolean() {
        return Boolean.TRUE.equals(this.value);
    }

    public boolean isEnabled() {
        return getBoolean();
    }

    public long getLong() {
        return ((Number) this.value).longValue();
    }

    public int getInt() {
        return ((Number) this.value).intValue();
    }

    public int getValue() {
        return getInt();
    }

    public double getDouble() {
        return ((Number) this.value).doubleValue();
    }

    public double getThreshold() {
        return getDouble();
    }

    public float asFloat() {
        return ((Number) this.value).floatValue();
    }

    public List<String> getStringList() {
        return Settings.toStringList(this.value);
    }
}
