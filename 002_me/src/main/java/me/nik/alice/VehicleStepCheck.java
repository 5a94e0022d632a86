/*
 * Flags a player whose ridden vehicle, other than a minecart, moves too far in one vehicle-move
 * packet. Each packet's position is compared with the one stored from the previous packet. A
 * squared horizontal step above 5.0 or a rise above 7.5 grows a buffer, and the check flags once
 * the buffer passes its maximum, while normal moves drain the buffer slowly.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.alice.wrappers.WrapperPlayClientVehicleMove;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Minecart;

public class VehicleStepCheck extends Check {

    // Squared horizontal distance allowed per vehicle move
    private static final double MAX_HORIZONTAL_SQUARED = 5.0D;
    /**
     * Only upward movement is tested, so falls of any size never trip this limit.
     */
    private static final double MAX_VERTICAL = 7.5D;
    private static final double VL_DECREASE = 0.075D;

    private static String[] strings;

    /**
     * These hold the previous packet's position and are 0.0 until the first vehicle move is
     * stored.
     */
    private double LastY;
    private double LastX;
    private double LastZ;

    static {
        // Index 0 is used as the check name, 1 as the description and 2 as the debug prefix.
        String[] decrypted = new String[3];
        decrypted[0] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1408445587, 13));
        decrypted[1] = MicrometerMetricsTracker$h5.UL("",
                Integer.rotateRight(609072814, 11));
        decrypted[2] = MicrometerMetricsTracker$h5.UL("",
                Integer.reverse(1732263921));
        strings = decrypted;
    }

    public VehicleStepCheck(CheckContext context) {
        super(context, Category.VEHICLE, strings[0], Priority.MOVEMENT, 3.0F);
    }

    @Override
    public void tick(PacketFilter packet) {
        if (!packet.isVehicleMove()) {
            return;
        }
        if (context.getMoveCheck().isExempt()) {
            return;
        }

        Entity vehicle = context.getPlayer().getVehicle();
        if (vehicle == null || vehicle instanceof Minecart) {
            return;
        }

        WrapperPlayClientVehicleMove move = new WrapperPlayClientVehicleMove(packet.getPacket());
        double x = move.getX();
        double y = move.getY();
        double z = move.getZ();

        // The old position is copied out before being overwritten, so the stored position advances
        // on every counted packet, flagged or not.
        double lastX = LastX;
        double lastY = LastY;
        double lastZ = LastZ;
        LastX = x;
        LastY = y;
        LastZ = z;

        double deltaX = x - lastX;
        double deltaY = y - lastY;
        double deltaZ = z - lastZ;
        // For example, deltaX 2 and deltaZ 1.5 give 4 + 2.25 = 6.25, which exceeds 5.0, about 2.24
        // blocks.
        double horizontalSquared = deltaX * deltaX + deltaZ * deltaZ;

        if (horizontalSquared > MAX_HORIZONTAL_SQUARED || deltaY > MAX_VERTICAL) {
            debug(strings[2].concat(String.valueOf(horizontalSquared)));
            if (increaseBuffer() > getMaxBuffer()) {
                flag();
            }
        } else {
            decreaseBuffer(VL_DECREASE);
        }
    }

    @Override
    public String getDescription() {
        return strings[1];
    }
}
