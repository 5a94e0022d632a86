package me.nik.alice;

public class Actor extends BaseAbility {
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
    private static String[] strings62;

    static {
        decodeStrings();
    }

    public Actor(PlayerProfile profile) {
        super(profile, CheckCategory.MOVEMENT, strings62[0], CheckType.MOTION, 2.0F);
    }

    @Override
    public String getTitle() {
        return strings62[1];
    }

    @Override
    public void handleChat(MoveEvent moveEvent) {
        if (!moveEvent.isMovement()) return;
        if (accessContext.getExemptData().isExempt()) return;
        if (accessContext.getMovementData().getSurroundings().isUnusual()) return;
        if (accessContext.getMovementData().isInVehicle()) return;
        if (accessContext.getMovementData().isFlying()) return;
        if (accessContext.getMovementData().getTicksSinceTeleport() < minEnergy) return;
        if (accessContext.getMovementData().getTicksSinceVelocity() < minCount) return;
        if (accessContext.getMovementData().getTicksSinceClimbing() < minTicks) return;
        if (accessContext.getActionData().getTicksSinceBlockPlace() < minHeight) return;
        if (accessContext.getMovementData().getTicksSinceLiquid() < minDepth) return;

        MovementData movementData = accessContext.getMovementData();
        double wD = movementData.getDeltaY();
        double prevWD = movementData.getLastDeltaY();

        // How close the current vertical motion is to exactly mirroring the previous one
        double dOvery = Math.abs(wD - -prevWD);
        VelocityData velocityData = accessContext.getVelocityData();
        double groundMax = maxDifference;
        double splashMax = velocityData.hasVelocity()
                ? Math.abs(velocityData.getVelocityY() - -velocityData.getPreviousVelocityY())
                : 0.0;
        if (dOvery < groundMax - splashMax) {
            increaseBuffer(strings62[2].concat(String.valueOf(dOvery)));
            if (getBuffer() > getMaxBuffer()) {
                flag();
            }
        } else {
            decreaseBuffer(bufferDecay);
        }

        // Right after a jump the next motion must not drop below the expected decay
        if (prevWD == jumpMotion && !velocityData.hasVelocity()) {
            double threshold = prevWD / rateThreshold;
            if (wD < threshold) {
                forceFlag(strings62[3] + wD + strings62[4] + threshold);
            }
        }
    }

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
