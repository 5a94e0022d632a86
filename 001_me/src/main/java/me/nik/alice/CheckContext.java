/*
 * Keeps one player's check state and passes that player's Bukkit events and packets to the checks.
 * The constructor builds a set of trackers, each given this context. Packets go through all seven
 * trackers first; events go only to Clock2.onBlockPlace. Both paths then pass a chain of gates in
 * evaluate() before ScoreList handles the input. Time spent before and after that point is sent to
 * the system load monitor. check() either starts the check clock or sets the flagged state that
 * makes both entry points ignore input.
 */
package me.nik.alice;

import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import me.nik.alice.PluginDataLoader.Environment;

public class CheckContext {
    /**
     * Millisecond timestamp written by markChecked(). getElapsed() measures from it, and both the
     * 1000 ms guard and shouldBlock() read that elapsed time.
     */
    private long lastCheck;
    private final CheckData2 listener;
    private UUID uuid;
    private final Clock2 eventLog;
    private LocationTracker cache;
    private PlayerAttribute state;
    private final BlockSnapshot moveCheck;
    private final VelocityTracker packetLog;
    private final ExecutorService executor;
    private final RotationTracker rules;
    private final AttackTracker timer;
    private final PlayerTracker3 chatFilter;
    private final Body bypassChecker;
    private final MovementTracker movementTracker;
    private final ScoreList actionHandler;
    private Player player;
    private Category[] checks;
    private String label;
    /**
     * Set by check() when the player is exempt and cleared by activate(). While it is true,
     * onEvent and onPacket return at once.
     */
    private boolean flagged;
    /**
     * Cached result of the bypass permission check, refreshed only by refreshPermission().
     * isTrusted() honours it only when DISABLE_BYPASS is false.
     */
    private boolean permitted;
    /**
     * Raw millisecond value stored by setTimeout(). isExpired() reads it through TimeUtil.elapsed
     * and treats a result of zero or less as expired.
     */
    private long timeout;
    private String clientBrand = "unknown";
    private static String[] lookupStrings;

    static {
        initStrings();
    }

    /**
     * Every tracker is built before the null test. A context made with a null player still has all
     * its trackers, but player and uuid stay null and state stays DEFAULT. In that case
     * refreshPermission() and check() are skipped, so lastCheck stays 0.
     */
    public CheckContext(Player player) {
        this.eventLog = new Clock2(this);
        this.timer = new AttackTracker(this);
        this.listener = new CheckData2(this);
        this.movementTracker = new MovementTracker(this);
        this.rules = new RotationTracker(this);
        this.moveCheck = new BlockSnapshot(this);
        this.packetLog = new VelocityTracker(this);
        this.actionHandler = new ScoreList(this);
        this.label = lookupStrings[0];
        this.state = PlayerAttribute.DEFAULT;
        this.chatFilter = new PlayerTracker3(player);
        this.executor = Alice.getInstance().getExecutorManager().acquireExecutor();
        this.bypassChecker = new Body(this);
        if (player == null) {
            return;
        }
        this.player = player;
        this.uuid = player.getUniqueId();
        this.state = ProtocolVersionDetector.getClientVersion(player);
        // The permission is cached before check() runs, so the cached value is already current on
        // the first event.
        refreshPermission();
        check();
    }

    public Category[] getChecks() {
        return this.checks;
    }

    public void setChecks(Category[] check) {
        this.checks = check;
    }

    public long getElapsed() {
        return TimeUtil.elapsed(this.lastCheck);
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    /** Lifts the exemption check() found, so the player's checks run again after the usual delay. */
    public void activate() {
        flagged = false;
        markChecked();
    }

    /** The brand the client reported; no brand packet is read yet, so it stays unknown. */
    public String getClientBrand() {
        return clientBrand;
    }

    public Player getPlayer() {
        // The player is resolved lazily from the stored UUID and cached. The result is null while
        // Bukkit finds no online player with that UUID.
        return player != null ? player : (player = Bukkit.getPlayer(getUuid()));
    }

    public UUID getUuid() {
        if (uuid == null && player != null) {
            uuid = player.getUniqueId();
        }
        return uuid;
    }

    public CheckData2 getListener() {
        return listener;
    }

    public PlayerAttribute getState() {
        return state;
    }

    /**
     * The exemption is tested after the timing guard. Example: check() sets lastCheck at t=0, so
     * an event at 800 ms is dropped and one at 1200 ms goes on. The delay figure is recorded only
     * when evaluate() lets the event through.
     */
    public void onEvent(Event event) {
        if (getElapsed() <= 1000L) {
            return;
        }

        if (flagged) {
            return;
        }

        ElapsedTimer watch = new ElapsedTimer();

        eventLog.onBlockPlace(event);

        if (evaluate()) {
            return;
        }

        bypassChecker.updateFlags();
        Alice.getInstance().getSystemLoadMonitor().recordDelay(watch.elapsedMillis());

        ElapsedTimer checkWatch = new ElapsedTimer();

        actionHandler.handle(event);
        Alice.getInstance().getSystemLoadMonitor().recordLatency(checkWatch.elapsedMillis());
    }

    /**
     * All trackers are updated before evaluate(), so their state stays current even while the
     * checks are held back. The listener runs first because evaluate() reads its tick count.
     */
    public void onPacket(PacketFilter packet) {
        if (getElapsed() <= 1000L || flagged) {
            return;
        }

        ElapsedTimer watch = new ElapsedTimer();

        listener.handle(packet);
        eventLog.onPacket(packet);
        timer.handleUseEntity(packet);
        movementTracker.handleMovePacket(packet);
        rules.handlePacket(packet);
        moveCheck.handle(packet);
        packetLog.onPacket(packet);
        if (evaluate()) return;

        bypassChecker.updateFlags();
        Alice.getInstance().getSystemLoadMonitor().recordPause(watch.elapsedMillis());

        ElapsedTimer checkWatch = new ElapsedTimer();

        actionHandler.handle(packet);
        Alice.getInstance().getSystemLoadMonitor().recordTick(checkWatch.elapsedMillis());
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String key) {
        this.label = key;
    }

    // Per-player notes from the trackers go to the server log.
    public void debug(String message) {
        Alice.getInstance().getLogger().info(getPlayer().getName() + ": " + message);
    }

    public void kickWithMessage(String message) {
        Player player = getPlayer();
        if (player == null) {
            return;
        }

        // The player is captured before scheduling, and the kick itself runs later through
        // TaskScheduler rather than inline.
        TaskScheduler.run(() -> kick(player, message));
    }

    public void initCache() {
        this.cache = new LocationTracker();
    }

    public Clock2 getEventLog() {
        return eventLog;
    }

    public Body getBypassChecker() {
        return bypassChecker;
    }

    public void markChecked() {
        this.lastCheck = System.currentTimeMillis();
    }

    public LocationTracker getCache() {
        return cache;
    }

    /**
     * This returns true until the elapsed time passes CHECK_DELAY. With a delay of 3000, 2500 ms
     * elapsed blocks and 3001 ms does not. This check is stricter than the fixed 1000 ms guard
     * whenever the delay exceeds it.
     */
    public boolean shouldBlock() {
        long currentMillis = getElapsed();
        long eventLimitMillis = Environment.CHECK_DELAY.getLong();

        if (currentMillis > eventLimitMillis) {
            return false;
        }
        return true;
    }

    private static void kick(Player player, String message) {
        player.kickPlayer(ColorUtil.colorize(message));
    }

    // Returns true when processing should stop before the action handler runs.
    private boolean evaluate() {
        if (shouldBlock()) {
            return true;
        }

        if (isExpired()) {
            return true;
        }

        if (isTrusted()) {
            return true;
        }

        // The checks wait until the listener has counted at least MIN_COUNT ticks for this player.
        if (listener.getTicksExisted() < Environment.MIN_COUNT.getInt()) {
            return true;
        }

        if (Alice.getInstance().getBootstrap().isPaused() || !Alice.getInstance().getBootstrap().isActive()) {
            return true;
        }

        // No checks run while the rate from GameClock is at or below MIN_RATE.
        if (GameClock.getRate() <= Environment.MIN_RATE.getDouble()) {
            return true;
        }

        long lastUpdate = GameClock.getLastUpdate();

        if (lastUpdate < Environment.MIN_LAST_UPDATE.getLong()) {
            return true;
        }

        // This is the last gate, so a true answer from shouldCheck also stops the action handler.
        return Alice.getInstance().getExemptions().shouldCheck(getPlayer());
    }

    public boolean isTrusted() {
        if (!Environment.DISABLE_BYPASS.getBoolean()) {
            if (this.permitted) {
                return true;
            }
        }

        return false;
    }

    public boolean isExpired() {
        if (TimeUtil.elapsed(timeout) <= 0) {
            return true;
        }

        return false;
    }

    public void refreshPermission() {
        this.permitted = this.getPlayer().hasPermission(Permissions.BYPASS.getPermission());
    }

    public void setTimeout(long milliseconds) {
        this.timeout = milliseconds;
    }

    /**
     * Only the AttackTracker is cleared; the other trackers keep their state.
     */
    public void flush() {
        timer.reset();
    }

    public PlayerTracker3 getChatFilter() {
        return chatFilter;
    }

    public AttackTracker getTimer() {
        return this.timer;
    }

    public ScoreList getActionHandler() {
        return actionHandler;
    }

    public MovementTracker getMovementTracker() {
        return movementTracker;
    }

    public RotationTracker getRules() {
        return rules;
    }

    public BlockSnapshot getMoveCheck() {
        return this.moveCheck;
    }

    public VelocityTracker getPacketLog() {
        return this.packetLog;
    }

    public ExecutorService getExecutor() {
        return this.executor;
    }
    
    /**
     * A non-exempt player gets a fresh lastCheck and an emptied ScoreList, which restarts the
     * delay gates. An exempt player's timestamp is left untouched.
     */
    public void check() {
        Alice instance = Alice.getInstance();
        Exemptions exemptions = instance.getExemptions();
        Player player = getPlayer();

        if (!exemptions.isExempt(player)) {

            markChecked();
            ScoreList actionHandler = this.actionHandler;
            actionHandler.reset();

            return;
        }

        // Exempt players are skipped by onEvent and onPacket.
        flagged = true;
    }

    /**
     * This fills the single entry that the constructor uses as the starting label.
     */
    private static void initStrings() {
        lookupStrings = new String[1];
        lookupStrings[0] = StringCipher.decode("\u2357\u65dd\u2369\u2bf9\u236d\u65c4\u236c", Integer.reverse(-477432588));
    }
}
