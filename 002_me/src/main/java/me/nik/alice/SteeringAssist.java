/*
 * Inspects steer-vehicle packets and flags any whose sideways or forward input magnitude is above
 * a fixed limit. The static block fills the message table first: the constructor takes entry 0 as
 * the check name, getDescription returns entry 1, and tick wraps the measured values with entries
 * 2 and 3.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.alice.wrappers.WrapperPlayClientSteerVehicle;

public class SteeringAssist extends Check {

    /**
     * The test is strict, so an input of exactly 0.98 passes.
     */
    private static final float MAX_INPUT = 0.98F;
    private static String[] strings;

    static {
        // Must run before any constructor reads strings[0].
        initStrings();
    }

    public SteeringAssist(CheckContext context) {
        super(context, Category.VEHICLE, strings[0], Priority.STANDARD);
    }

    @Override
    public String getDescription() {
        return strings[1];
    }

    private static void initStrings() {
        strings = new String[4];
        strings[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1378070302));
        strings[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(300739042));
        strings[2] = MicrometerMetricsTracker$h5.UL("", -784937770 >>> 84 | -784937770 << ~84 + 1);
        strings[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-398497411));
    }

    @Override
    public void tick(PacketFilter packet) {
        // Every other packet type returns with no check.
        if (!packet.isSteerVehicle()) {
            return;
        }
        WrapperPlayClientSteerVehicle packetWrapper = new WrapperPlayClientSteerVehicle(packet.getPacket());
        // Taking the absolute value makes left and backward input count like right and forward;
        // sideways -0.99 becomes 0.99, which is above 0.98 and flags.
        float sideways = Math.abs(packetWrapper.getSideways());
        float forward = Math.abs(packetWrapper.getForward());
        // Flags steering input beyond the expected maximum on either axis
        if (sideways > MAX_INPUT || forward > MAX_INPUT) {
            // Entry 2 precedes the sideways value and entry 3 precedes the forward value.
            flag(strings[2] + sideways + strings[3] + forward);
        }
    }
}
