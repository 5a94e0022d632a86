package me.nik.alice.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import me.nik.alice.Alice;
import me.nik.alice.Category;
import me.nik.alice.CheckContext;
import me.nik.alice.ScoreEntry;
import me.nik.alice.api.custom.CheckData;

import org.bukkit.entity.Player;

/** The API over the plug-in's per-player data: each answer is read from the player's checks. */
public class AliceAPIBackend implements AliceAPI {

    /** The kinds of check counted as combat, movement and world checks. */
    private static final Set<Category> COMBAT = EnumSet.of(Category.AIM, Category.AUTOCLICKER, Category.COMBAT,
            Category.HITBOX, Category.INTERACT, Category.KILLAURA, Category.REACH, Category.ROTATION);
    private static final Set<Category> MOVEMENT = EnumSet.of(Category.DIRECTION, Category.ELYTRA,
            Category.GLIDING, Category.MOTION, Category.MOVEMENT, Category.SPEED, Category.VEHICLE,
            Category.VELOCITY);
    private static final Set<Category> WORLD = EnumSet.of(Category.BLOCK, Category.BLOCK_DIG,
            Category.BLOCK_PLACE, Category.FASTUSE, Category.FISHING, Category.PLACEMENT, Category.SCAFFOLD,
            Category.WORLD, Category.XRAY);

    /** One server tick in milliseconds. */
    private static final long TICK_MILLIS = 50L;

    private final Alice plugin;

    public AliceAPIBackend(Alice plugin) {
        this.plugin = plugin;
    }

    private List<ScoreEntry> entries(Player player) {
        CheckContext context = plugin.getTaskRegistry().getData(player);
        return context == null ? Collections.emptyList() : context.getActionHandler().getEntries();
    }

    private int sum(Player player, Set<Category> kinds) {
        int total = 0;
        for (ScoreEntry entry : entries(player)) {
            if (kinds == null || kinds.contains(entry.getCategory())) {
                total += entry.getViolations();
            }
        }
        return total;
    }

    @Override
    public void setTempBypass(Player player, long ticks) {
        CheckContext context = plugin.getTaskRegistry().getData(player);
        if (context != null) {
            // The context skips every packet and event until this time.
            context.setTimeout(System.currentTimeMillis() + ticks * TICK_MILLIS);
        }
    }

    @Override
    public void flag(Player player, String checkName, String subType, String information) {
        for (ScoreEntry entry : entries(player)) {
            if (entry.getName().equalsIgnoreCase(checkName) && entry.getSubType().equalsIgnoreCase(subType)) {
                entry.flag(information);
                return;
            }
        }
    }

    @Override
    public int getCombatViolations(Player player) {
        return sum(player, COMBAT);
    }

    @Override
    public int getMovementViolations(Player player) {
        return sum(player, MOVEMENT);
    }

    @Override
    public int getWorldViolations(Player player) {
        return sum(player, WORLD);
    }

    @Override
    public int getTotalViolations(Player player) {
        return sum(player, null);
    }

    @Override
    public List<CheckData> getCheckData(Player player) {
        List<CheckData> data = new ArrayList<>();
        for (ScoreEntry entry : entries(player)) {
            data.add(new CheckData(entry.getFullName(), entry.getViolations()));
        }
        return data;
    }
}
