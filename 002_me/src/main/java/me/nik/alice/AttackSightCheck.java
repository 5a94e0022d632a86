/*
 * Checks every attack packet against whether the player can see the target. Attacks are ignored in
 * several cases: non-attack packets, the first 20 ticks, the 20 ticks after a death, players the
 * move check exempts, a missing player, and targets that are not living entities. An attack on a
 * living entity out of sight is flagged, and punishment follows once violations pass the maximum.
 * An attack with clear sight lowers the violation count instead.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.alice.wrappers.WrapperPlayClientUseEntity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

@RetainedMarker
public class AttackSightCheck extends Check {
    /**
     * Set once by the static block: index 0 goes to the superclass constructor, index 1 is the
     * description and index 2 is the flag text.
     */
    private static String[] strings;

    static {
        // Encoded strings are decoded once when the class loads
        String[] decoded = new String[3];
        decoded[0] = MicrometerMetricsTracker$h5.UL("", 1107692602);
        decoded[1] = MicrometerMetricsTracker$h5.UL("", 600343434);
        decoded[2] = MicrometerMetricsTracker$h5.UL("", 1564424874);
        strings = decoded;
    }

    public AttackSightCheck(CheckContext playerContext) {
        super(playerContext, Category.INTERACT, strings[0], Priority.COMBAT, 5.0F);
    }

    @Override
    public void tick(PacketFilter event) {
        if (!event.isEntityUseAttack()) {
            return;
        }
        if (context.getListener().getTicksExisted() < 20) {
            return;
        }
        Clock2 playerData = context.getEventLog();
        if (playerData.getTicksSinceDeath() < 20) {
            return;
        }
        if (context.getMoveCheck().isExempt()) {
            return;
        }
        Player player = context.getPlayer();
        if (player == null) {
            return;
        }
        WrapperPlayClientUseEntity wrapper = new WrapperPlayClientUseEntity(event.getPacket());
        Entity target = wrapper.getTarget(player.getWorld());
        // A null target also fails the instanceof test, so unresolved entities are skipped as
        // well.
        if (!(target instanceof LivingEntity)) {
            return;
        }
        if (!player.hasLineOfSight(target)) {
            flag(strings[2]);
            // Punishment needs violations strictly above the maximum, so reaching the maximum
            // exactly only flags.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        } else {
            // Each attack with clear sight decays the count by 0.75.
            decreaseViolations(0.75);
        }
    }

    @Override
    public String getDescription() {
        return strings[1];
    }
}
