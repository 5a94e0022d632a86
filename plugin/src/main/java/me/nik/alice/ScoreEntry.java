package me.nik.alice;

import java.util.ArrayList;
import java.util.UUID;

import me.nik.alice.PluginDataLoader.Environment;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Base of every check (BaseAbility for packets, EventHandler2 for Bukkit events): one per check and
 * player. It keeps the check's buffer and violation level; flag raises the level, alerts the staff
 * who have alerts on and the console, queues the violation for the log, and punishes once the
 * level passes the limit.
 */
public abstract class ScoreEntry {

    protected final CheckContext context;
    private final Category category;
    private final String subType;
    private final Priority type;
    private final float maxBuffer;
    private float buffer;
    private float violations;
    private String info = "";

    public ScoreEntry(CheckContext context, Category category, String subType, Priority type, float maxBuffer) {
        this.context = context;
        this.category = category;
        this.subType = subType == null ? "" : subType;
        this.type = type;
        this.maxBuffer = maxBuffer;
    }

    /** What the check looks for; each check says it. */
    public abstract String getDescription();

    /** The check's name, from its category: SOUL_SPEED gives "Soul Speed". */
    public String getName() {
        StringBuilder sb = new StringBuilder();
        for (String word : category.name().split("_")) {
            if (word.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase());
        }
        return sb.toString();
    }

    public String getSubType() {
        return subType;
    }

    /** Name and sub-type, e.g. "Speed (A)"; the name alone when there is no sub-type. */
    public String getFullName() {
        return subType.isEmpty() ? getName() : getName() + " (" + subType + ")";
    }

    public Category getCategory() {
        return category;
    }

    public Priority getType() {
        return type;
    }

    public float getBuffer() {
        return buffer;
    }

    public float getMaxBuffer() {
        return maxBuffer;
    }

    public float increaseBuffer() {
        return increaseBuffer(1.0D);
    }

    public float increaseBuffer(double amount) {
        return buffer += (float) amount;
    }

    /** Keeps the detail for the next flag and raises the buffer by one. */
    public float increaseBuffer(String detail) {
        debug(detail);
        return increaseBuffer();
    }

    public void decreaseBuffer() {
        decreaseBuffer(1.0D);
    }

    public void decreaseBuffer(double amount) {
        buffer = Math.max(0.0F, buffer - (float) amount);
    }

    public int getViolations() {
        return (int) violations;
    }

    /** The violation level past which the player is punished (the PUNISH_LIMIT setting). */
    public int getMaxViolations() {
        return Environment.PUNISH_LIMIT.getInt();
    }

    public void decreaseViolations(double amount) {
        violations = Math.max(0.0F, violations - (float) amount);
    }

    /** Keeps a detail (the values that made the check suspicious) for the next flag. */
    public void debug(String detail) {
        info = detail == null ? "" : detail;
    }

    public void flag() {
        flag(info);
    }

    public void flag(String detail) {
        Player player = context.getPlayer();
        if (player == null || !ScoreList.isEnabled(this)) return;
        violations++;
        String text = detail == null ? "" : detail;
        String alert = ColorUtil.colorize(Messages.PREFIX.getMessage() + "&f" + player.getName() + " &7failed &c"
                + getFullName() + " &7x" + getViolations() + (text.isEmpty() ? "" : " &8(" + text + ")"));
        Alice plugin = Alice.getInstance();
        for (UUID id : new ArrayList<>(plugin.getPlayerTracker().getPlayers())) {
            Player staff = Bukkit.getPlayer(id);
            if (staff != null) staff.sendMessage(alert);
        }
        Bukkit.getConsoleSender().sendMessage(alert);
        plugin.getLogManager().enqueue(new SessionInfo(Bukkit.getServer().getName(), player.getName(),
                player.getWorld().getName(), getFullName(), text + " x" + getViolations()));
        if (getViolations() > getMaxViolations()) punish();
    }

    /**
     * Starts the level over and punishes the player: at once (on the server thread), or, when punish
     * waves are on, with the next wave (the player is queued at the queue gate).
     */
    public void punish() {
        Player player = context.getPlayer();
        if (player == null || violations == 0.0F) return;
        violations = 0.0F;
        buffer = 0.0F;
        if (Environment.PLUGIN_TICK_TASK.getBoolean()) {
            Alice.getInstance().getQueueGate().offerIfAbsent(player.getName());
        } else {
            Bukkit.getScheduler().runTask(Alice.getInstance(), () -> punish(player.getName()));
        }
    }

    /**
     * Runs a punish animation on the named player, which ends in the PUNISH_COMMAND setting run on the
     * console; a player no longer online gets the command at once. Called on the server thread.
     */
    static void punish(String name) {
        String command = Environment.PUNISH_COMMAND.getString().replace("%player%", name);
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            ServerHelper.runConsoleCommand(command);
        } else {
            Alice.getInstance().getAnimationRegistry().getAnimation().execute(player, command);
        }
    }

    /** Clears buffer and violation level. */
    public void reset() {
        buffer = 0.0F;
        violations = 0.0F;
        info = "";
    }

    /** Run by the periodic flush task: violation levels do not last forever. */
    public void flush() {
        reset();
    }
}
