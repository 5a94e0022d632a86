/*
 * Tracks packet timing for one player. A movement packet stores its timestamp. An attack that
 * comes soon after it sets a pending mark. The next movement packet then measures its gap from the
 * previous movement and either flags or lowers violations, and clears the mark. Both pieces of
 * state live in instance fields, so packets must reach tick in arrival order.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

/**
 * Flags attacks sent shortly after a movement packet when the next movement packet
 * follows within a narrow gap.
 */
public class ThrottleGate extends Check {
    private static float levelLimit = 4.0F;
    private static int  nameIndex = Integer.reverse(0);
    private static int objStringIndex = 2;
    private static int descriptionIndex = Integer.reverse(Integer.MIN_VALUE);
    /**
     * Integer.reverse(Integer.MIN_VALUE) is 1, so mode is 1 and startMode is 0, the two values
     * tick chooses between.
     */
    private static int mode = Integer.reverse(Integer.MIN_VALUE), startMode = 0;
    private static long minGap = 40L, spanLimit = 100L, windowNanos = 10L;
    private static double fallbackLevel = 0.75D;
    /**
     * clearFlag is 0 and armFlag is 1, so a measured movement clears pending and a qualifying
     * attack sets it.
     */
    private static int clearFlag = (0b00), armFlag = Integer.reverse(Integer.MIN_VALUE);
    /**
     * Holds three entries, filled by the static block before any constructor runs: index 0 is the
     * name, 1 the description, 2 the flag label prefix.
     */
    private static String[] strings;private static int stringCount = 3, firstSlot = 0;
    private static int codeSeed = Integer.rotateRight(-1313277497, 4), secondSlot = 1;
    private static int labelSlot = Integer.rotateRight(1206486663, 26), thirdSlot = 2;
    private static int fourthSlot = Integer.reverse(-2109305179);
    private long lastStamp;
    private boolean pending;

    public ThrottleGate(CheckContext context) {
        super(context, Category.KILLAURA, strings[nameIndex], Priority.COMBAT, levelLimit);
    }



    @Override
    public void tick(PacketFilter packet) {

        if (packet.isMovementPacket()) {
            long now = packet.getTimeStamp(), last = this.lastStamp;
            this.lastStamp = now;
            // only the movement packet following a flagged attack is measured
            if (!pending)
                return;

            // last is the movement before the attack, so the gap spans it; 60 flags with label
            // strings[2] plus "60", while 100 fails the strict bound and lowers violations by
            // 0.75.
            long gap = now - last;
            boolean fast = gap > minGap && gap < spanLimit;

            int mode;
            if(fast){
                mode = ThrottleGate.mode;
            }else{
                mode = startMode;
            }
            if (mode != 0) {
                String label = strings[objStringIndex].concat(String.valueOf(gap));
                flag(label);
                if (getViolations() > getMaxViolations()) {
                    punish();
                }
            } else {
                decreaseViolations(fallbackLevel);
            }

            pending = ThrottleGate.clearFlag != 0;
        }else if(packet.isEntityUseAttack()){
            long now = packet.getTimeStamp(), gap = now - this.lastStamp;
            // Both bounds are strict: gap 5 arms, while 0 or 10 does not.
            if(gap > 0 && gap < windowNanos)
                pending = ThrottleGate.armFlag != 0;
        }
    }

    @Override
    public String getDescription(){
        return strings[descriptionIndex];
    }




    private static void initStrings(){
        strings = new String[ThrottleGate.stringCount];
        strings[ThrottleGate.firstSlot] = MicrometerMetricsTracker$h5.UL("", ThrottleGate.codeSeed);
        strings[ThrottleGate.secondSlot] = MicrometerMetricsTracker$h5.UL("", ThrottleGate.labelSlot);
        strings[ThrottleGate.thirdSlot] = MicrometerMetricsTracker$h5.UL("", ThrottleGate.fourthSlot);
    }

    static{
        initStrings();
    }

}
