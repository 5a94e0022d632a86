package me.nik.alice;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

/**
 * The potion effects seen on one player (002 calls it PotionEffectTracker). The movement tracker
 * updates it on every move; checks ask for an effect's level within a time window, so an effect
 * that ran out a moment ago still counts for the moves it may still be affecting.
 */
public class BlockRateTracker {
    /** Level (amplifier + 1) and last time seen, in milliseconds, per effect type name. */
    private final Map<String, Integer> levels = new HashMap<>();
    private final Map<String, Long> seen = new HashMap<>();

    public void update(Player player) {
        long now = System.currentTimeMillis();
        for (PotionEffect effect : player.getActivePotionEffects()) {
            String name = effect.getType().getName();
            levels.put(name, effect.getAmplifier() + 1);
            seen.put(name, now);
        }
    }

    /** The level of the named effect if the player had it within the last window ms, else 0. */
    private int level(String name, long window) {
        Long last = seen.get(name);
        if (last == null || System.currentTimeMillis() - last > window) {
            return 0;
        }
        return levels.get(name);
    }

    public int getSpeedAmplifier(long window) {
        return level("SPEED", window);
    }

    public int getJumpAmplifier(long window) {
        return level("JUMP", window);
    }

    public int getSlownessLevel(long window) {
        return level("SLOW", window);
    }

    public int getDolphinsGraceAmplifier(long window) {
        return level("DOLPHINS_GRACE", window);
    }

    /** The higher level of levitation and slow falling, which take vertical motion out of the player's hands. */
    public int getLevitationLevel(long window) {
        return Math.max(level("LEVITATION", window), level("SLOW_FALLING", window));
    }
}
