/*
 * Compares each vehicle-move packet from a player riding anything but a minecart with the previous
 * packet for the same vehicle. A step is flagged when its squared horizontal distance exceeds 5.0
 * or its vertical distance exceeds 7.5; otherwise violations drop by 0.075. The static block sets
 * these limits and the string indexes, then fills the shared string table that the constructor,
 * getDescription and flag messages read. Per-instance state is the last reported position and the
 * vehicle it came from.
 */
package me.nik.alice;

import me.nik.alice.wrappers.WrapperPlayClientVehicleMove;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Minecart;

public class VehicleMoveCheck extends BaseAbility
{
    /**
     * Position from the previous packet of the current ride; meaningful only while ridden matches
     * the player's vehicle.
     */
    private double lastX;
    private double lastY;
    private double lastZ;
    /**
     * The static block derives these values: checkValue becomes 3.0, maxDistanceSquared 5.0,
     * speedThreshold 7.5, defaultSpeed 0.075 and stringCount 3.
     */
    private static float checkValue;
    private static double maxDistanceSquared;
    private static double speedThreshold;
    private static double defaultSpeed;
    private static String[] strings;
    private static int stringIndexType;
    private static int stringIndexName;
    private static int stringIndexMessage;
    private static int stringKeyName;
    private static int stringIndexLast;
    private static int stringIndexZero;
    private static int stringIndexA;
    private static int stringCount;
    private static int stateCodeA;
    private static int stateCodeB;
    
    /**
     * The vehicle whose packets set lastX, lastY and lastZ, compared by reference.
     */
    private Entity ridden;

    public VehicleMoveCheck(final CheckContext checkContext) {
        super(checkContext, Category.VEHICLE, VehicleMoveCheck.strings[VehicleMoveCheck.stringIndexType], Priority.NORMAL, VehicleMoveCheck.checkValue);
    }
    
    @Override
    public String getDescription() {
        // Index 1 of the three-entry table.
        return VehicleMoveCheck.strings[VehicleMoveCheck.stringIndexName];
    }
    
    private static void initStrings() {
        // Sized by stringCount (3), so slots 0, 1 and 2 are each filled once below.
        final String[] strings = new String[VehicleMoveCheck.stringCount];
        strings[VehicleMoveCheck.stringIndexZero] = StringDecoder.decode("\u5346", VehicleMoveCheck.stateCodeA);
        strings[VehicleMoveCheck.stringIndexA] = StringDecoder.decode("\u4cc9\u0e13\u4cef\u4272\u4ce1\u0e08\u4caa\u4277\u4ce5\u0e09\u4caa\u4278\u4ce7\u0e0b\u4ce5\u4262\u4cf9\u0e12\u4ce8\u427d\u4cef\u0e5b\u4cfc\u4274\u4ce2\u0e12\u4ce9\u427d\u4cef\u0e5b\u4cf9\u4261\u4cef\u0e1e\u4cee", VehicleMoveCheck.stringKeyName);
        strings[VehicleMoveCheck.stringIndexLast] = StringDecoder.decode("\u1faa\u5d76\u1f9d\u1101\u1fce\u5d47\u1fb4\u114f\u1fce", VehicleMoveCheck.stateCodeB);
        VehicleMoveCheck.strings = strings;
    }
    
    static {
        VehicleMoveCheck.checkValue = Float.intBitsToFloat(Integer.reverse(514));
        VehicleMoveCheck.maxDistanceSquared = Double.longBitsToDouble(Long.reverse(10242L));
        VehicleMoveCheck.speedThreshold = Double.longBitsToDouble(Long.reverse(30722L));
        VehicleMoveCheck.defaultSpeed = Double.longBitsToDouble(Long.reverse(-3689348814741910020L));
        // Integer.reverse flips the bit order, so -1073741824 (bits 31 and 30) becomes 3, 0 stays
        // 0, -2147483648 becomes 1 and 1073741824 becomes 2.
        VehicleMoveCheck.stringCount = Integer.reverse(-1073741824);
        // decoding keys for the encoded strings
        VehicleMoveCheck.stateCodeA = (-209398751 >>> 133 | -209398751 << ~133 + 1) & ~0;
        VehicleMoveCheck.stateCodeB = (891682281 >>> 15 | 891682281 << -15) & ~0;
        VehicleMoveCheck.stringKeyName = Integer.reverse(-191102739);
        VehicleMoveCheck.stringIndexType = Integer.reverse(0);
        VehicleMoveCheck.stringIndexZero = Integer.reverse(0);
        VehicleMoveCheck.stringIndexA = Integer.reverse(-2147483648);
        VehicleMoveCheck.stringIndexLast = Integer.reverse(1073741824);
        VehicleMoveCheck.stringIndexName = Integer.reverse(-2147483648);
        // Shift distances are taken mod 32, so 8192 >>> 12 gives 2 and 8192 << 20 overflows to 0,
        // making the message index 2.
        VehicleMoveCheck.stringIndexMessage = (8192 >>> 204 | 8192 << -204);
        // Runs last because it reads stringCount and the indexes set above.
        initStrings();
    }
    
    @Override
    public void handleChat(final PacketFilter moveEvent) {
        if (!moveEvent.isVehicleMove()) {
            return;
        }
        if (this.context.getMoveCheck().isExempt()) {
            return;
        }
        final Entity vehicle = this.context.getPlayer().getVehicle();
        // With no vehicle or a minecart, the packet is ignored and the stored position stays as it
        // was.
        if (vehicle == null || vehicle instanceof Minecart) {
            return;
        }
        final WrapperPlayClientVehicleMove wrapperPlayClientVehicleMove = new WrapperPlayClientVehicleMove(moveEvent.getPacket());
        final double getX = wrapperPlayClientVehicleMove.getX();
        final double getY = wrapperPlayClientVehicleMove.getY();
        final double getZ = wrapperPlayClientVehicleMove.getZ();
        // A ride starts where the vehicle is: its first move has no previous one to compare with.
        if (vehicle != this.ridden) {
            this.ridden = vehicle;
            this.lastX = getX;
            this.lastY = getY;
            this.lastZ = getZ;
            return;
        }
        // The stored position is replaced before the limits are tested, so the next packet is
        // measured from this one whether or not this one is flagged.
        final double lastX = this.lastX;
        final double lastY = this.lastY;
        final double lastZ = this.lastZ;
        this.lastX = getX;
        this.lastY = getY;
        this.lastZ = getZ;
        final double n2 = Math.abs(getX - lastX);
        final double n4 = Math.abs(getY - lastY);
        final double abs = Math.abs(getZ - lastZ);
        // Only x and z enter the sum, so dx 2 and dz 1.5 give 6.25, which is above 5.0. Dx 2 and
        // dz 1 give exactly 5.0 and pass.
        final double horizontalSquared = n2 * n2 + abs * abs;
        if (horizontalSquared > VehicleMoveCheck.maxDistanceSquared || n4 > VehicleMoveCheck.speedThreshold) {
            final String str = VehicleMoveCheck.strings[VehicleMoveCheck.stringIndexMessage];
            // The message is table entry 2 followed by the squared horizontal distance.
            this.flag(str.concat(String.valueOf(horizontalSquared)));
            final float limit = this.getViolations();
            final float maxLimit = this.getMaxViolations();
            // Punishment comes only when violations strictly exceed the maximum after this flag.
            if (limit > maxLimit) {
                this.punish();
            }
            return;
        }
        // Each move within both limits takes 0.075 off the violation count.
        this.decreaseViolations(VehicleMoveCheck.defaultSpeed);
    }
}
