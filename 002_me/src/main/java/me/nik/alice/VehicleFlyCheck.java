/*
 * Watches vehicle-move packets from a player riding an entity and flags a vehicle that rises
 * faster than a per-move limit after more than three airborne moves in a row. Each packet updates
 * the stored Y and air counter, so state carries across packets. Clean moves slowly lower
 * violations, and passing the maximum leads to punishment.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.alice.wrappers.WrapperPlayClientVehicleMove;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;

/*
 * Flags vehicles whose upward Y movement exceeds the allowed limit while in the air.
 */
public class VehicleFlyCheck extends Check {
    private static final double HORSE_SPEED = 0.5;
    private static final double NORMAL_SPEED = 0.2;
    private static final double BOOST_SPEED = 5.0;
    private static final int BOOST_TICKS = 100;
    private static final int jumpLimit = 3;
    private static final double resetSpeed = 0.125;
    private static final float defaultLevel = 3.0F;
    private static String[] stringCache;
    /**
     * Y from the previous vehicle-move packet; it starts at 0, so the first packet's delta is its
     * whole Y.
     */
    private double lastY;
    private int airTicks;

    static {
        loadStrings();
    }

    public VehicleFlyCheck(final CheckContext playerData) {
        super(playerData, Category.VEHICLE, VehicleFlyCheck.stringCache[1], Priority.FLY, VehicleFlyCheck.defaultLevel);
    }

    @Override
    public void tick(final PacketFilter dh) {
        if (!dh.isVehicleMove()) {
            return;
        }
        if (this.context.getMoveCheck().isExempt()) {
            return;
        }
        final Player player = this.context.getPlayer();
        final Entity vehicle = player.getVehicle();
        if (vehicle == null) {
            return;
        }
        final boolean horse = vehicle instanceof Horse;
        final WrapperPlayClientVehicleMove wrapper = new WrapperPlayClientVehicleMove(dh.getPacket());
        final double y = wrapper.getY();
        // Kept before the field is overwritten so the delta compares against the previous packet,
        // not the current one.
        final double lastY = this.lastY;
        this.lastY = y;
        final double deltaY = y - lastY;
        // Example: a horse 50 ticks after the tracked event gets 0.5 + 5.0 = 5.5, while any other
        // vehicle always gets 0.2.
        double limit = horse ? VehicleFlyCheck.HORSE_SPEED : VehicleFlyCheck.NORMAL_SPEED;
        // Horses get extra room for a while after the tracked event
        if (horse && this.context.getEventLog().getTicksSinceVehicle() < VehicleFlyCheck.BOOST_TICKS) {
            limit += VehicleFlyCheck.BOOST_SPEED;
        }
        // Any grounded move resets the count, so a rise of 0.3 in a minecart is flagged only from
        // the fourth airborne move on.
        this.airTicks = !vehicle.isOnGround() ? this.airTicks + 1 : 0;
        if (deltaY > limit && this.airTicks > VehicleFlyCheck.jumpLimit) {
            this.flag(VehicleFlyCheck.stringCache[2] + this.airTicks + VehicleFlyCheck.stringCache[3] + vehicle.getType()
                    + VehicleFlyCheck.stringCache[4] + deltaY);
            // Checked after the flag is added, and only a count strictly above the maximum
            // punishes.
            if (this.getViolations() > this.getMaxViolations()) {
                this.punish();
            }
            return;
        }
        // Skipped by the early returns, so only processed, unflagged moves lower violations by
        // 0.125.
        this.decreaseViolations(VehicleFlyCheck.resetSpeed);
    }

    @Override
    public String getDescription() {
        return VehicleFlyCheck.stringCache[0];
    }

    /**
     * Fills the shared cache once at class load: index 0 is the description, 1 goes to the
     * superclass constructor, and 2 to 4 join the flag message.
     */
    private static void loadStrings() {
        final String[] strings = new String[5];
        strings[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1662568093));
        strings[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(743545420, 26));
        strings[2] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(179989282, 119));
        strings[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-360861203));
        strings[4] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(119866964, 167));
        VehicleFlyCheck.stringCache = strings;
    }
}
