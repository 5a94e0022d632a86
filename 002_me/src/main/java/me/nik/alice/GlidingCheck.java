package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

/**
 * Flags gliding movement while neither the vertical delta nor the gliding value is positive.
 */
public class GlidingCheck extends Check {
    
    /**
     * Constructs a check instance with a specified player context.
     *
     * @param data a player context
     */
    public GlidingCheck(final CheckContext data) {
        super(data, Category.GLIDING, strings[0], Priority.MOVEMENT, glideSpeed);
    }
    
    /**
     * @return the name of this check
     */
    @Override
    public String getDescription() {
        return strings[1];
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void tick(final PacketFilter packet) {
        if (packet.isPositionOrMove()) {
            if (context.getBypassChecker().isNearGround()) {
                return;
            }
            MovementTracker stats = context.getMovementTracker();
            double deltaY = stats.getRatio();
            double gliding = stats.getAccelY();
            
            // Both values non-positive counts as a violation
            if (deltaY <= 0.0 && gliding <= 0.0) {
                flag(strings[2] + deltaY + strings[3] + gliding);
                if (getViolations() > getMaxViolations() / 2.0F && Config.DISABLE_GLIDING.isEnabled()) {
                    context.getPlayer().setGliding(false);
                }
                if (getViolations() > getMaxViolations()) {
                    punish();
                }
            } else {
                decreaseViolations(fallDistance);
            }
        }
    }
    
    private static String[] strings;
    private static double fallDistance = 0.075;
    private static float glideSpeed = 5.0F;
    
    private static void initStrings() {
        String[] lStrings = new String[4];
        lStrings[0] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(1973477882, 179));
        lStrings[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-1943197582, 205));
        lStrings[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1884691225));
        lStrings[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1012161468));
        strings = lStrings;
    }
    
    static {
        initStrings();
    }
}
