package me.nik.alice;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

/**
 * Whether a player's movement should be left alone right now: a server teleport the client has
 * not yet answered, flight, an elytra glide (the glide checks use Body), creative or spectator
 * mode, or death. A vehicle is not exempt: the vehicle checks of both parts ask isExempt first,
 * then look at the vehicle. getTicks counts the movement packets since the last teleport was
 * answered.
 */
public class BlockSnapshot {
    private final CheckContext context;
    private int pendingTeleports;
    private int ticks;

    public BlockSnapshot(CheckContext context) {
        this.context = context;
    }

    public void handle(PacketFilter packet) {
        if (packet.isPositionServer()) {
            pendingTeleports++;
        } else if (packet.isPositionLook() && pendingTeleports > 0) {
            // The client answers a teleport with a position-look packet at the new place.
            pendingTeleports--;
            ticks = 0;
        } else if (packet.isPositionOrMove()) {
            ticks++;
        }
    }

    public int getTicks() {
        return ticks;
    }

    public boolean isTeleporting() {
        return pendingTeleports > 0;
    }

    public boolean isExempt() {
        if (isTeleporting()) {
            return true;
        }
        Player player = context.getPlayer();
        if (player == null) {
            return true;
        }
        GameMode mode = player.getGameMode();
        return mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR || player.getAllowFlight()
                || player.isDead() || player.isGliding();
    }
}
