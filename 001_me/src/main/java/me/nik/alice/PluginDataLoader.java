package me.nik.alice;

import java.io.File;

public class PluginDataLoader {

    public static boolean disabled;
    public static int stateCode;
    public static boolean debugMode;

    private static int fileNameIndex;
    private static int missingFileFlag;
    private static int existingFileFlag;
    private static int loadStartIndex;
    private static int resetStartIndex;

    private static int headerLength;
    private static int headerIndex0;
    private static int headerSource0;
    private static int headerIndex1;
    private static int headerSource1;
    private static int headerIndex2;
    private static int headerSource2;
    private static int headerIndex3;
    private static int headerSource3;
    private static int headerIndex4;
    private static int headerSource4;
    private static int headerIndex5;
    private static int headerSource5;
    private static int headerIndex6;
    private static int headerSource6;
    private static int headerIndex7;
    private static int headerSource7;
    private static int headerIndex8;
    private static int headerSource8;

    private static int stringCount;
    private static int stringIndex0;
    private static int stringKey0;
    private static int stringIndex1;
    private static int stringKey1;
    private static int stringIndex2;
    private static int stringKey2;
    private static int stringIndex3;
    private static int stringKey3;
    private static int stringIndex4;
    private static int stringKey4;
    private static int stringIndex5;
    private static int stringKey5;
    private static int stringIndex6;
    private static int stringKey6;
    private static int stringIndex7;
    private static int stringKey7;
    private static int stringIndex8;
    private static int stringKey8;
    private static int stringIndex9;
    private static int stringKey9;

    private static final String[] HEADER;
    private static String[] strings;
    private static boolean exists;

    private final Alice plugin;
    private Settings dataStore;

    static {
        fileNameIndex = (0 >>> 128 | 0 << -128) & ~0;
        missingFileFlag = Integer.reverse(Integer.MIN_VALUE);
        existingFileFlag = 0 >>> 209 | 0 << ~209 + 1;
        loadStartIndex = 0 >>> 98 | 0 << ~98 + 1;
        resetStartIndex = (0 >>> 252 | 0 << ~252 + 1) & ~0;
        headerLength = Integer.reverse(-1879048192);
        headerIndex0 = (0 >>> 120 | 0 << -120) & ~0;
        headerSource0 = Integer.reverse(Integer.MIN_VALUE);
        headerIndex1 = (64 >>> 198 | 64 << ~198 + 1) & ~0;
        headerSource1 = 2097152 >>> 148 | 2097152 << -148;
        headerIndex2 = Integer.reverse(1073741824);
        headerSource2 = (24 >>> 35 | 24 << ~35 + 1) & ~0;
        headerIndex3 = Integer.reverse(-1073741824);
        headerSource3 = (33554432 >>> 87 | 33554432 << -87) & ~0;
        headerIndex4 = Integer.reverse(536870912);
        headerSource4 = Integer.reverse(-1610612736);
        headerIndex5 = (640 >>> 103 | 640 << -103) & ~0;
        headerSource5 = Integer.reverse(1610612736);
        headerIndex6 = Integer.reverse(1610612736);
        headerSource6 = 112 >>> 132 | 112 << -132;
        headerIndex7 = 1792 >>> 8 | 1792 << ~8 + 1;
        headerSource7 = 262144 >>> 239 | 262144 << ~239 + 1;
        headerIndex8 = (33554432 >>> 214 | 33554432 << ~214 + 1) & ~0;
        headerSource8 = (-1879048192 >>> 124 | -1879048192 << -124) & ~0;
        stringCount = 327680 >>> 143 | 327680 << -143;
        stringIndex0 = Integer.reverse(0);
        stringKey0 = 335257302 >>> 140 | 335257302 << -140;
        stringIndex1 = Integer.reverse(Integer.MIN_VALUE);
        stringKey1 = Integer.reverse(1123954937);
        stringIndex2 = (8388608 >>> 86 | 8388608 << ~86 + 1) & ~0;
        stringKey2 = Integer.reverse(1444035148);
        stringIndex3 = (6291456 >>> 245 | 6291456 << -245) & ~0;
        stringKey3 = 1010995276 >>> 27 | 1010995276 << ~27 + 1;
        stringIndex4 = Integer.reverse(536870912);
        stringKey4 = Integer.reverse(-523745465);
        stringIndex5 = Integer.reverse(-1610612736);
        stringKey5 = -79878987 >>> 183 | -79878987 << ~183 + 1;
        stringIndex6 = 3072 >>> 169 | 3072 << -169;
        stringKey6 = Integer.reverse(1027997696);
        stringIndex7 = (14 >>> 225 | 14 << ~225 + 1) & ~0;
        stringKey7 = Integer.reverse(-300199164);
        stringIndex8 = 16 >>> 193 | 16 << -193;
        stringKey8 = -715875948 >>> 23 | -715875948 << ~23 + 1;
        stringIndex9 = (603979776 >>> 186 | 603979776 << -186) & ~0;
        stringKey9 = -150911756 >>> 40 | -150911756 << -40;
        initStrings();

        // header lines written into a newly created data file
        String[] lines = new String[headerLength];
        lines[headerIndex0] = strings[headerSource0];
        lines[headerIndex1] = strings[headerSource1];
        lines[headerIndex2] = strings[headerSource2];
        lines[headerIndex3] = strings[headerSource3];
        lines[headerIndex4] = strings[headerSource4];
        lines[headerIndex5] = strings[headerSource5];
        lines[headerIndex6] = strings[headerSource6];
        lines[headerIndex7] = strings[headerSource7];
        lines[headerIndex8] = strings[headerSource8];
        HEADER = lines;
    }

    private static void initStrings() {
        String[] strings = new String[stringCount];
        strings[stringIndex0] = StringDecoder.decode("", stringKey0);
        strings[stringIndex1] = StringDecoder.decode("", stringKey1);
        strings[stringIndex2] = StringDecoder.decode("", stringKey2);
        strings[stringIndex3] = StringDecoder.decode("", stringKey3);
        strings[stringIndex4] = StringDecoder.decode("", stringKey4);
        strings[stringIndex5] = StringDecoder.decode("", stringKey5);
        strings[stringIndex6] = StringDecoder.decode("", stringKey6);
        strings[stringIndex7] = StringDecoder.decode("", stringKey7);
        strings[stringIndex8] = StringDecoder.decode("", stringKey8);
        strings[stringIndex9] = StringDecoder.decode("", stringKey9);
        PluginDataLoader.strings = strings;
    }

    public void load() {
        if (disabled) {
            return;
        }
        int state = stateCode;
        boolean debug = debugMode;
        File f = new File(this.plugin.getDataFolder(), strings[fileNameIndex]);
        exists = f.exists();
        // states 1 to 5 never return
        if (state >= 1 && state <= 5) {
            while (true) {
            }
        }
        int created;
        if (!f.exists()) {
            created = missingFileFlag;
            if (debug) {
                throw null;
            }
        } else {
            created = existingFileFlag;
        }
        int status = created;
        this.dataStore = Settings.load(this.plugin, f);
        if (created != 0 && HeaderSupport.isSupported()) {
            this.dataStore.setHeader(HEADER);
        }
        Environment[] environments = Environment.values();
        int length = environments.length;
        for (int i = loadStartIndex; i < length; ++i) {
            Environment environment = environments[i];
            environment.reset();
            status |= Environment.load(environment, this.dataStore) ? 1 : 0;
            if (debug) {
                throw null;
            }
        }
        if (status != 0) {
            this.dataStore.save();
        }
    }

    public void reset() {
        if (disabled) {
            return;
        }
        int state = stateCode;
        boolean debug = debugMode;
        Environment[] environments = Environment.values();
        int length = environments.length;
        // states 1 to 14 never return
        if (state >= 1 && state <= 14) {
            while (true) {
            }
        }
        for (int i = resetStartIndex; i < length; ++i) {
            Environment environment = environments[i];
            environment.reset();
            if (debug) {
                throw null;
            }
        }
    }

    public PluginDataLoader(Alice plugin) {
        int state = stateCode;
        // states 1 to 5 never return
        if (state >= 1 && state <= 5) {
            while (true) {
            }
        }
        this.plugin = plugin;
    }

    /**
     * Return a DataStore from the loaded data file.
     * @return a DataStore from the loaded data file
     */
    public Settings getDataStore() {
        if (disabled) {
            return null;
        }
        return this.dataStore;
    }

    /**
     * Returns {@code true} if the data file was found on a previous check.
     * @return {@code true} if the data file was found on a previous check.
     */
    static boolean isDataFilePresent() {
        if (disabled) {
            return true;
        }
        int state = stateCode;
        // states 1 and 2 never return
        if (state == 1 || state == 2) {
            while (true) {
            }
        }
        return exists;
    }

    /**
     * The entries of the main settings file: each has a key, a default, and the value read by
     * {@link #load}. Accessors of several names read the same value, as their callers name them.
     */
    public enum Environment {
        /** Milliseconds after a (re)check of a player during which nothing is checked. */
        CHECK_DELAY("checks.start-delay-millis", 2000L),
        /** Packets and events a player must have sent before checks run on them. */
        MIN_COUNT("checks.min-packets", 10),
        /** Checks pause while the server's tick rate is at or below this. */
        MIN_RATE("lag.min-tps", 15.0D),
        /** Checks stay paused this many milliseconds after the server last lagged. */
        MIN_LAST_UPDATE("lag.recovery-millis", 2000L),
        /** A gap between clock ticks longer than this many milliseconds counts as a lag spike. */
        LAG_THRESHOLD("lag.spike-millis", 250L),
        /** Ignore the bypass permission. */
        DISABLE_BYPASS("checks.disable-bypass-permission", false),
        /** Run the start-up task off the main thread at enable. */
        ASYNC_STARTUP_TASK("startup.async-task", false),
        /** Broadcast each punish wave to the server. */
        CONDITIONAL_LISTENER_PRIMARY("punish-wave.broadcast", true),
        /** Post each punish wave to the webhook. */
        CONDITIONAL_LISTENER_SECONDARY("punish-wave.webhook.enabled", false),
        /** Address the punish-wave webhook posts to. */
        WEBHOOK_URL("punish-wave.webhook.url", ""),
        /** Server name shown in the punish-wave webhook. */
        SERVER_NAME("punish-wave.webhook.server-name", "Server"),
        /** Minutes between flushes of the players' pending violation entries. */
        PENDING_FLUSH_INTERVAL("violations.flush-interval-minutes", 5L),
        /** Run punish waves: players at the punish limit are queued and punished together, each wave. */
        PLUGIN_TICK_TASK("punish-wave.enabled", false),
        /** Minutes between punish waves. */
        PLUGIN_TICK_INTERVAL("punish-wave.interval-minutes", 10L),
        /** Seconds a punish wave stays open before it closes. */
        QUEUE_GATE_DELAY("punish-wave.duration-seconds", 10),
        /** Days the violation logs are kept. */
        CACHE_DAYS("logs.keep-days", 7),
        /** Turn alerts on at join for staff with the alerts permission. */
        ON_JOIN("alerts.enable-on-join", true),
        /** Most check threads; 0 or less means four per processor core. */
        MAX_THREADS("performance.max-threads", 0),
        /** Violation limit: combat violations above it restart the fake-player test (0: never). */
        VIOLATION_LIMIT("violations.limit", 10),
        /** Violation level of one check past which the player is punished (ScoreEntry). */
        PUNISH_LIMIT("violations.punish-at", 20),
        /** Console command a punish animation ends in; %player% becomes the player's name. */
        PUNISH_COMMAND("violations.punish-command", "kick %player%"),
        /** Track rotation playback (cinematic camera) for each player. */
        CURRENT("checks.track-cinematic", true);

        private final String key;
        private final Object fallback;
        private Object value;

        Environment(String key, Object fallback) {
            this.key = key;
            this.fallback = fallback;
            this.value = fallback;
        }

        /** Reads the entry from the file; returns true when its default had to be written. */
        public static boolean load(Environment entry, Settings settings) {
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

        public boolean asBoolean() {
            return getBoolean();
        }

        public boolean isEnabled() {
            return getBoolean();
        }

        public long getLong() {
            return ((Number) this.value).longValue();
        }

        public long asLong() {
            return getLong();
        }

        public long getMillis() {
            return getLong();
        }

        public int getInt() {
            return ((Number) this.value).intValue();
        }

        public int asInt() {
            return getInt();
        }

        public int getNumber() {
            return getInt();
        }

        public int getDistance() {
            return getInt();
        }

        public double getDouble() {
            return ((Number) this.value).doubleValue();
        }

        public String getString() {
            return String.valueOf(this.value);
        }
    }
}
