/*
 * Flags a player whose horizontal movement per axis strays too far from a prediction of the
 * previous values times friction plus acceleration. Each position or move packet is checked only
 * when the player has been airborne more than two ticks and no exemption, recent teleport or
 * vehicle, lag or unusual cell applies. The allowed gap starts at 0.1 and is widened by recent
 * velocity and by being recently on ground. A flag needs an axis over its limit and horizontal
 * speed of at least 0.2; otherwise violations decay by 0.05.
 */
package me.nik.alice;

public class SpeedCheck extends BaseAbility {

    private static final int MIN_AIR_TICKS = 2;
    private static final int MIN_TELEPORT_TICKS = 10;
    private static final int MIN_VEHICLE_TICKS = 10;
    private static final int GROUND_TICKS_LIMIT = 5;

    // Horizontal motion is predicted as last delta * friction + acceleration
    private static final double FRICTION = 0.91F;
    private static final double ACCELERATION = 0.025999999F;

    private static final double BASE_LIMIT = 0.1;
    private static final double VELOCITY_Y_DIVISOR = 1.5;
    private static final double VELOCITY_SCALE = 3.25;
    private static final double LANDING_BONUS = 0.012;
    private static final double MIN_HORIZONTAL = 0.2;
    private static final double BUFFER_DECAY = 0.05;

    // 0: name, 1: description, 2: message prefix, 3: message separator
    private static String[] names;

    static {
        // Filled once at class load and shared by every instance.
        String[] strings = new String[4];
        strings[0] = StringCipher.decrypt("\u4852", Integer.reverse(132441112));
        strings[1] = StringCipher.decrypt("\u77af\u29d5\u7789\u6f25\u7787\u29ce\u77cc\u6f20\u7783\u29cf\u77cc\u6f35\u7798\u29cf\u778d\u6f20\u7789",
                423490840 >>> 152 | 423490840 << -152);
        strings[2] = StringCipher.decrypt("\u3ba6\u65d4\u3b94\u2322\u3b8b\u65c3\u3b93\u2328\u3bc7\u65d2\u3b82\u2321\u3b93\u65d7\u3bc7\u2315\u3bdd\u6596",
                Integer.reverse(1210741150));
        strings[3] = StringCipher.decrypt("\u7734\u2904\u7776\u6fcd\u777b\u2929\u7761\u6fca\u7771\u2965\u7770\u6fdb\u7778\u2931\u7775\u6f9e\u774e\u297f\u7734",
                Integer.reverse(-2028454248));
        names = strings;
    }

    public SpeedCheck(CheckContext context) {
        super(context, Category.MOVEMENT, names[0], Priority.NORMAL, 1.0F);
    }

    @Override
    public String getDescription() {
        return names[1];
    }

    @Override
    public void handleChat(PacketFilter event) {
        if(event.isPositionOrMove() && context.getMovementTracker().getAirTicks() > MIN_AIR_TICKS && !context.getMoveCheck().isExempt() && context.getMovementTracker().getTeleportTicks() >= MIN_TELEPORT_TICKS && context.getMovementTracker().getVehicleTicks() >= MIN_VEHICLE_TICKS && !context.getListener().isLagging() && !context.getMovementTracker().getCell().isUnusual()) {
            MovementTracker moveData = context.getMovementTracker();
            double deltaX = moveData.getDeltaX();
            double deltaZ = moveData.getDeltaZ();

            double lastDeltaX = moveData.getLastSpeed();
            double lastDeltaZ = moveData.getLength();

            // With a previous value of 0.3 the prediction is about 0.3 * 0.91 + 0.026 = 0.299.
            double predictedDeltaX = lastDeltaX * FRICTION + ACCELERATION;
            double predictedDeltaZ = lastDeltaZ * FRICTION + ACCELERATION;

            double diffX = TimeUtil.difference(deltaX, predictedDeltaX);
            double diffZ = TimeUtil.difference(deltaZ, predictedDeltaZ);

            // A single limit applies to each axis, so X and Z are judged separately rather than as
            // combined speed.
            double maxX = BASE_LIMIT;
            double maxZ = BASE_LIMIT;

            VelocityTracker rubikPlayer = context.getPacketLog();
            // With velocity X 0.1 and Y 0.3 while the window is open, baseSpeed is 0.2 and maxX
            // becomes 0.1 + 0.325 + 0.2 = 0.625.
            if(rubikPlayer.isLatencyWindowOpen()) {
                double baseSpeed = Math.abs(rubikPlayer.getVelocityY() / VELOCITY_Y_DIVISOR);
                maxX += Math.abs(rubikPlayer.getVelocityX() * VELOCITY_SCALE) + baseSpeed;
                maxZ += Math.abs(rubikPlayer.getVelocityZ() * VELOCITY_SCALE) + baseSpeed;
            }

            // With fewer than five ground ticks and no velocity, each limit rises from 0.1 to
            // 0.112.
            if(moveData.getGroundTicks() < GROUND_TICKS_LIMIT) {
                maxX += LANDING_BONUS;
                maxZ += LANDING_BONUS;
            }

            // A gap exactly equal to the limit already counts as a flag.
            boolean flagX = diffX >= maxX;
            boolean flagZ = diffZ >= maxZ;

            if((flagX || flagZ) && moveData.getDeltaXZ() >= MIN_HORIZONTAL) {
                flag(names[2] + diffX + names[3] + diffZ);

                // Punishment happens only once violations strictly exceed the maximum, right after
                // the flag raises them.
                if (getViolations() > getMaxViolations()) {
                    punish();
                }
            } else {
                decreaseViolations(BUFFER_DECAY);
            }
        }
    }
}
