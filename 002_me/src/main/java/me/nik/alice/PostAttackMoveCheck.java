/*
 * Detects sprinting moves right after the player attacks another player that keep nearly full
 * horizontal speed with almost no change in acceleration. Each packet goes through tick: an attack
 * on a Player resets tickCount, and the sprinting moves that follow advance it, so only the first
 * few are tested. The static strings table is built when the class loads, before any constructor
 * reads its name entry.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PostAttackMoveCheck extends Check {

    /**
     * Slots in the strings table; tableSize must exceed every index.
     */
    private static final int nameIndex    = 0;
    private static final int returnIndex  = 1;
    private static final int messageIndex = 2;
    private static final int tableSize    = 3;

    // Keys handed to the string decoder
    private static final int seedA = Integer.reverse(2034764784);
    private static final int seedB = Integer.reverse(-1564902119);
    private static final int seedC = Integer.reverse(1213648296);

    public static boolean disabled;
    public static boolean halted;
    public static int state;

    private static String[] strings;

    private static float range         = 5.0F;

    private static int   initialTick  = 0;
    private static int   tickStep     = 1;
    private static int   tickLimit    = 2;
    private static double minDistance  = 0.03;
    private static double maxDistance  = 0.0025;

    static {
        initStrings();
    }

    private static void initStrings() {
        if (disabled) return;

        String[] stringArray = new String[tableSize];
        stringArray[nameIndex] = MicrometerMetricsTracker$h5.UL("", seedA);
        stringArray[returnIndex] = MicrometerMetricsTracker$h5.UL("", seedB);
        stringArray[messageIndex] = MicrometerMetricsTracker$h5.UL("", seedC);

        strings = stringArray;
    }

    private int tickCount;

    public PostAttackMoveCheck(final CheckContext playerContext) {
        // The check name is read from the table, which the static block has already filled.
        super(playerContext, Category.COMBAT, strings[nameIndex], Priority.DEFAULT, range);
    }

    @Override
    public String getDescription() {
        if (disabled) return null;
        return strings[returnIndex];
    }

    @Override
    public void tick(final PacketFilter packetFilter) {
        if (disabled) {
            return;
        }

        // Non-move packets only matter when they attack a Player; other attacks leave the counter
        // unchanged.
        if (!packetFilter.isPositionOrMove()) {
            if (packetFilter.isEntityUseAttack()) {
                AttackTracker combatTracker = context.getTimer();
                Entity target = combatTracker.getTarget();

                if (!(target instanceof Player)) {
                    return;
                }
                tickCount = initialTick;
            }
            return;
        }

        // PACKET MOVE

        if (!context.getEventLog().isSprinting()) {
            return;
        }

        // Only the first few moves after the counter was reset are checked
        int previousTick = tickCount;
        tickCount += tickStep;
        if (previousTick > tickLimit) return;

        MovementTracker data = context.getMovementTracker();
        double delta = data.getAccelXZ();

        double distance = EnchantUtil.horizontalSpeed(context);
        // For example, an expected speed of 0.28 gives a threshold of 0.25.
        double trackDistance = distance - minDistance;

        if (delta < maxDistance && data.getDeltaXZ() > trackDistance) {
            if (halted) throw null;
            flag(strings[messageIndex].concat(String.valueOf(delta)));
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        } else {
            // A passing move removes half the current buffer, so it decays toward zero.
            decreaseBuffer(getBuffer() / 2.0F);
        }
    }

}
