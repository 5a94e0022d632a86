/*
 * Each tick it holds the player in place, advances the angle and plays flame effects along six
 * spiral arms around a fixed centre; when the angle passes its limit, or the player goes offline,
 * it runs the command and cancels itself.
 */
package me.nik.alice;

import me.nik.fastmath.FastMath;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class SpiralTask
extends BukkitRunnable {
    private static final double ANGLE_STEP = Math.PI / 16;
    /**
     * The offsets are 0, π/2, π, 3π/2, 2π and 5π/2, which gives six flame points per run.
     */
    private static final double OFFSET_LIMIT = Math.PI * 3;
    private static final double OFFSET_STEP = Math.PI / 2;
    private static final double X_RADIUS_SCALE = 0.3;
    private static final double X_RADIUS_ANGLE = Math.PI * 4;
    private static final double Z_RADIUS_SCALE = 0.3;
    private static final double Z_RADIUS_ANGLE = Math.PI * 4;
    private static final double HEIGHT_SCALE = 0.2;
    /**
     * The angle rises by π/16 per run, so it first exceeds 5π/2 on run 41 (41π/16), about two
     * seconds at twenty ticks per second.
     */
    private static final double MAX_ANGLE = Math.PI * 5 / 2;

    double angle = 0.0;
    final SpiralPunishAnimation owner;
    final Player player;
    final String animationKey;
    final CheckContext playerData;
    final Location center;
    final World world;

    SpiralTask(SpiralPunishAnimation spiralPunishAnimation, Player player, String string, CheckContext playerContext, Location location, World world) {
        this.owner = spiralPunishAnimation;
        this.player = player;
        this.animationKey = string;
        this.playerData = playerContext;
        this.center = location;
        this.world = world;
    }

    public void run() {
        if (!this.player.isOnline()) {
            ServerHelper.runConsoleCommand(this.animationKey);
            this.cancel();
            return;
        }
        // Holds the player in place: a forced set-back each run.
        this.playerData.getMovementTracker().getListener().processQueue(false, true);
        this.angle += ANGLE_STEP;
        for (double d = 0.0; d < OFFSET_LIMIT; d += OFFSET_STEP) {
            // The spiral narrows while it rises
            double x = X_RADIUS_SCALE * (X_RADIUS_ANGLE - this.angle) * FastMath.cos(this.angle + d);
            double y = HEIGHT_SCALE * this.angle;
            double z = Z_RADIUS_SCALE * (Z_RADIUS_ANGLE - this.angle) * FastMath.sin(this.angle + d);
            // The centre is moved and then moved back, so every point is measured from the same
            // spot.
            this.center.add(x, y, z);
            this.world.playEffect(this.center, Effect.MOBSPAWNER_FLAMES, null);
            this.center.subtract(x, y, z);
            // The check sits inside the loop, so on the last run only the first point plays before
            // the command runs.
            if (this.angle > MAX_ANGLE) {
                ServerHelper.runConsoleCommand(this.animationKey);
                this.cancel();
                return;
            }
        }
    }
}
