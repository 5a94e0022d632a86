package me.nik.alice;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * The entities around one player, with their distance from the player, as the movement tracker
 * last collected them (boats, minecarts and shulkers near a player change how it may move).
 */
public class FallRecorder {
    private static final double RADIUS = 2.0;

    private final CheckContext context;
    private final List<TargetDistance> targets = new ArrayList<>();

    public FallRecorder(CheckContext context) {
        this.context = context;
    }

    /** Collects the entities within RADIUS blocks of the player. */
    public void refresh() {
        targets.clear();
        Player player = context.getPlayer();
        if (player == null) {
            return;
        }
        Location location = player.getLocation();
        for (Entity entity : player.getNearbyEntities(RADIUS, RADIUS, RADIUS)) {
            double distance = Math.sqrt(entity.getLocation().distanceSquared(location));
            targets.add(new TargetDistance(entity, distance));
        }
    }

    public List<TargetDistance> getTargets() {
        return targets;
    }
}
