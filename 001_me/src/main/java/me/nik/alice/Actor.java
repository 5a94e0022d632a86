/*
 * Flags vertical movement where one tick's motion nearly mirrors the previous tick's vertical
 * delta, and motion right after a jump start that falls below the expected decay. Each position or
 * move event first passes a chain of exemption and tick-count guards. It then reads the movement
 * tracker and the packet log. Near-mirrored motion raises a buffer that flags once it exceeds the
 * maximum, while any other motion decays it.
 */
package me.nik.alice;

public class Actor extends BaseAbility {
    /**
     * The guard constants below are compared against tick counters, and each counter must reach
     * its value before the event is checked.
     */
    private static final int minEnergy = 10;
    private static final int minCount = 20;
    private static final int minTicks = 20;
    private static final int minHeight = 20;
    private static final int minDepth = 20;
    private static final double maxDifference = 0.004;
    private static final double bufferDecay = 0.025;
    // Initial jump motion, stored as a float widened to double
    private static final double jumpMotion = 0.42F;
    private static final double rateThreshold = 1.261;
    /**
     * Filled once by the static initializer before any instance exists; index 0 goes to the base
     * constructor, 1 is the description, and 2 to 4 build detail text.
     */
    private static String[] strings62;

    static {
        decodeStrings();
    }

    public Actor(CheckContext profile) {
        super(profile, Category.MOVEMENT, strings62[0], Priority.MOTION, 2.0F);
    }

    @Override
    public String getDescription() {
        return strings62[1];
    }

    @Override
    public void handleChat(PacketFilter moveEvent) {
        if (!moveEvent.isPositionOrMove()) return;
        if (context.getMoveCheck().isExempt()) return;
        if (context.getMovementTracker().getCell().isUnusual()) return;
        if (context.getMovementTracker().isInVehicle()) return;
        if (context.getMovementTracker().isFlying()) return;
        if (context.getMovementTracker().getTeleportTicks() < minEnergy) return;
        if (context.getMovementTracker().getVelocityTicks() < minCount) return;
        if (context.getMovementTracker().getClimbTicks() < minTicks) return;
        if (context.getEventLog().getTicksSinceBlockPlace() < minHeight) return;
        if (context.getMovementTracker().getLiquidTicks() < minDepth) return;
        // As its part-002 twin (MovementController2): only a player some ticks in the air.
        if (context.getMovementTracker().getAirTicks() < minTicks) return;

        MovementTracker movementData = context.getMovementTracker();
        double wD = movementData.getRatio();
        double prevWD = movementData.getLastDeltaY();

        // How close the current vertical motion is to exactly mirroring the previous one
        double dOvery = Math.abs(wD - -prevWD);
        VelocityTracker velocityData = context.getPacketLog();
        double groundMax = maxDifference;
        // While the latency window is open, the same mirror test on the velocity values shrinks
        // the allowance; a splashMax of 0.004 or more makes the first test unreachable, since
        // dOvery is never negative.
        double splashMax = velocityData.isLatencyWindowOpen()
                ? Math.abs(velocityData.getVelocityY() - -velocityData.getPrevVelocityY())
                : 0.0;
        // Example: wD 0.3 and prevWD -0.302 give a dOvery of 0.002, which is under 0.004 with a
        // closed window, so the buffer grows and records that value in its detail text.
        if (dOvery < groundMax - splashMax) {
            increaseBuffer(strings62[2].concat(String.valueOf(dOvery)));
            if (getBuffer() > getMaxBuffer()) {
                flag();
            }
        } else {
            decreaseBuffer(bufferDecay);
        }

        // Right after a jump the next motion must not drop below the expected decay
        if (prevWD == jumpMotion && !velocityData.isLatencyWindowOpen()) {
            // With the widened 0.42F, the threshold is about 0.3331; the exact equality above
            // matches only when the previous delta holds that same float value.
            double threshold = prevWD / rateThreshold;
            if (wD < threshold) {
                flag(strings62[3] + wD + strings62[4] + threshold);
            }
        }
    }

    /**
     * Builds all five entries in a local array and publishes them in one assignment.
     */
    private static void decodeStrings() {
        String[] ss = new String[5];
        ss[0] = StringCipher.decode("", -1363278744 >>> 114 | -1363278744 << -114);
        ss[1] = StringCipher.decode("", Integer.reverse(-597542));
        ss[2] = StringCipher.decode("", Integer.reverse(1528898234));
        ss[3] = StringCipher.decode("", (-1189554949 >>> 3 | -1189554949 << -3) & ~0);
        ss[4] = StringCipher.decode("", Integer.reverse(597051575));
        strings62 = ss;
    }
}
