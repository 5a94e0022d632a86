/*
 * Movement check that, on position or move packets, flags a player when the tracker reports a
 * positive ratio while on ground and not active. Exempt players, open latency windows, and tick or
 * tracker counts below 20 skip the check.
 */
package me.nik.alice;

public class PlayerStateModule extends BaseAbility {

    /**
     * Indexed by nameIdx, displayNameIdx and messageIdx (0, 1, 2), so initStrings must fill all
     * three slots.
     */
    private static String[] strings76;

    private static int nameIdx = 0;
    private static int displayNameIdx = 1;
    private static int messageIdx = 2;

    private static int healthThreshold = 20;
    private static int foodThreshold = 20;
    private static int hungerThreshold = 20;

    static {
        // Runs before any constructor, so the name lookup in super(...) finds strings76 filled.
        initStrings();
    }

    public PlayerStateModule(CheckContext context) {
        super(context, Category.MOVEMENT, strings76[nameIdx], Priority.NORMAL);
    }

    @Override
    public void handleChat(PacketFilter moveEvent) {
        if (!moveEvent.isPositionOrMove()) return;
        if (context.getMoveCheck().isExempt() || context.getPacketLog().isLatencyWindowOpen()) return;
        // Needs at least 20 ticks: with getTicks() at 19 the method returns early.
        if (context.getMoveCheck().getTicks() < healthThreshold) return;
        if (context.getMovementTracker().getCount2() < foodThreshold || context.getMovementTracker().getTag() < hungerThreshold) return;
        MovementTracker tracker = context.getMovementTracker();
        double ratio = tracker.getRatio();
        if (ratio > 0.0 && tracker.isOnGround() && !tracker.isActive()) {
            // The ratio is appended to the message, so 0.5 adds the text "0.5".
            flag(strings76[messageIdx].concat(String.valueOf(ratio)));
        }
    }

    @Override
    public String getDescription() {
        return strings76[displayNameIdx];
    }

    private static void initStrings() {
        String[] s = new String[3];
        s[0] = StringDecoder.decode("", Integer.rotateRight(-1786993361, 15));
        s[1] = StringDecoder.decode("", Integer.reverse(1275957209));
        s[2] = StringDecoder.decode("", Integer.rotateRight(564418386, 20));
        strings76 = s;
    }
}
