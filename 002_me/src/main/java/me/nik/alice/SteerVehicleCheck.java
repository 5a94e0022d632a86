/*
 * Flags a player whose steer-vehicle packet is not an unmount while they are out of a vehicle and
 * more than maxFallTicks ticks past their last one, punishing once violations exceed the maximum.
 * Any other steer packet lowers violations by one. The name, description and flag-detail strings
 * are built once in the static block and read by index.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.alice.wrappers.WrapperPlayClientSteerVehicle;

public class SteerVehicleCheck extends Check {
    private static String[] strings;
    private static int stringCount;
    /**
     * Integer.reverse(0) is 0, so the check's name sits in the first slot.
     */
    private static int typeIndex = Integer.reverse(0);
    private static int nameIndex;
    private static int stringIndex;
    private static int maxFallTicks;
    private static float maxVl;

    static {
        maxVl = 10.0F;
        nameIndex = 1;
        maxFallTicks = 100;
        stringIndex = 2;
        stringCount = 3;
        // Must run last here, since initStrings sizes and fills the array from stringCount and the
        // indices set above.
        initStrings();
    }

    public SteerVehicleCheck(CheckContext paramPlayerData) {
        super(paramPlayerData, Category.VEHICLE, strings[typeIndex], Priority.MOVEMENT, maxVl);
    }

    // Decodes the encrypted check strings
    private static void initStrings() {
        String[] arrayOfString = new String[stringCount];
        arrayOfString[typeIndex] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-2123752886, 139));
        arrayOfString[nameIndex] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-2014424259));
        arrayOfString[stringIndex] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1205252670, 174));
        strings = arrayOfString;
    }

    @Override
    public void tick(PacketFilter paramPacketFilter) {
        if (!paramPacketFilter.isSteerVehicle())
            return;
        WrapperPlayClientSteerVehicle localWrapperPlayClientSteerVehicle = new WrapperPlayClientSteerVehicle(paramPacketFilter.getPacket());
        // The comparison is strict: 101 ticks can flag, 100 cannot.
        if (this.context.getEventLog().getTicksSinceVehicle() > maxFallTicks
                && !this.context.getMovementTracker().isInVehicle()
                && !localWrapperPlayClientSteerVehicle.isUnmount()) {
            flag(strings[stringIndex]);
            // Checked after each flag, so punishment only comes once the count strictly passes the
            // maximum.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        } else {
            decreaseViolations(1.0D);
        }
    }

    @Override
    public String getDescription() {
        return strings[nameIndex];
    }
}
