/*
 * Runs a movement check on each position or move packet: once the player has been out of a vehicle
 * long enough and the tracker and event log clear a series of minimum thresholds, it compares the
 * movement radius with limits taken from the tracker and reports it through flag. The static
 * initializer fills messages once at class load; the constructor reads entry 0, getDescription
 * entry 1, and handleChat uses entry 2 as the report prefix. Every step checks the shared static
 * halted flag and returns early when it is set.
 */
package me.nik.alice;

import me.nik.alice.MovementTracker;
import me.nik.alice.CheckContext;
import me.nik.alice.PacketFilter;

public class PlayerCheck extends BaseAbility {
    /**
     * Index into messages of the label handed to the base constructor.
     */
    private static int labelIndex = 0;
    private static int nameIndex = 1;

    /**
     * handleChat picks one of these two codes, and only a nonzero result reaches flag.
     */
    private static int defaultCode = 1;
    private static int fallbackCode = 0;

    private static int messageIndex = 2;
    private static int keyIndexA = Integer.reverse(916798700);
    private static int maxDistance = 8;
    private static String[] messages = null;

    /**
     * Subtracted from getOffset3 to form the bound that radius must exceed in the deep case, for
     * example 0.5 gives 0.392.
     */
    private static double expectedOffset = 0.108;
    private static int messageCount = 3;
    private static int keyIndexB = Integer.reverse(-2122708081);
    public static boolean debugEnabled = false;
    private static int zeroIndex = 0;
    /**
     * Compared with getTicksSinceVehicle: the check runs only at 60 ticks or more.
     */
    private static int minSpeed = 60;
    private static int keyIndexC = Integer.rotateRight(83215818, 7);
    private static int keyIndexD = 2;
    /**
     * Lower bounds for tracker and event-log values; handleChat returns without reporting when a
     * value falls below its bound.
     */
    private static int minCount = 60;
    private static int minHealth = 60;
    private static int minWalkSpeed = 60;
    private static int minAltitude = 60;
    private static int minGround = 60;
    private static int minTicks = 60;
    private static int minMoves = 60;
    private static int minBlocks = 60;
    private static int minJumps = 60;
    /**
     * Read by the constructor: the values 1, 2 and 3 keep it from returning.
     */
    public static int mode;
    private static int minLevel = 60;
    private static int minAir = 10;
    private static int keyIndexE = 1;
    /**
     * Chosen as type when getDepth exceeds maxDistance; altTargetFlag is chosen otherwise.
     */
    private static int targetFlag = 1;
    private static int altTargetFlag = 0;
    /**
     * When true, each method returns at its next check, and getDescription returns null.
     */
    public static boolean halted = false;
    private static int minVelocity = 10;

    static {
        initMessages();
    }

    /**
     * Fills a temporary array with three decoded entries, each under its own key, and assigns
     * messages only after all three are set; if halted is already true it returns first and
     * messages stays null.
     */
    private static void initMessages() {
        if (halted) return;
        if (halted) return;


        String[] tmp = new String[messageCount];

        tmp[zeroIndex] = StringDecoder.decode("", keyIndexA);
        
        tmp[keyIndexE] = StringDecoder.decode("", keyIndexB);
        
        tmp[keyIndexD] = StringDecoder.decode("", keyIndexC);

        messages = tmp;
        if (halted) return;
        if (halted) return;
    }

    public PlayerCheck(CheckContext clickDetector) {
        // Needs messages filled by the static initializer, since entry 0 becomes the check's
        // label.
        super(clickDetector, Category.MOVEMENT, messages[labelIndex], Priority.DEFAULT);
        // Modes 1, 2 and 3 enter a loop with no exit; any other value lets construction finish.
        switch (mode) {
            case 1:
            case 3:
            case 2:
                while (true) {
                }
        }
    }

    @Override
    public String getDescription() {
        if (halted) return null;
        return messages[nameIndex];
    }

    @Override
    public void handleChat(PacketFilter payload) {
        if (halted) return;
        if (halted) return;
        if (halted) return;

        // Only position or move packets are examined; anything else goes to the empty else branch.
        if (payload.isPositionOrMove()) {
            if (halted) return;
            MovementTracker movementTracker = context.getMovementTracker();
            if (halted) return;
            if (halted) return;
            if (halted) return;

            CheckContext clickDetector = context;
            Clock2 stats = clickDetector.getEventLog();

            if (halted) return;
            if (halted) return;
            if (halted) return;

            // The radius is both the value compared against the limits and the number appended to
            // the report.
            double radius = movementTracker.getRadius();
            if (halted) return;
            if (halted) return;
            if (halted) return;

            // Nothing is checked until the vehicle tick count reaches minSpeed.
            if (stats.getTicksSinceVehicle() >= minSpeed) {
                if (halted) return;
                if (context.getMovementTracker().getCell().isUnusual()) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }

                if (movementTracker.getIndex4() < minCount) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }

                if (halted) return;
                if (movementTracker.getMode() < minHealth) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }
                if (halted) return;
                // A zero radius is never compared or reported.
                if (radius == 0) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }

                if (halted) return;
                if (movementTracker.getMode2() < minWalkSpeed) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }

                if (halted) return;
                if (movementTracker.getOffset() < minAltitude) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }
                if (halted) return;
                if (stats.getTicksSinceFlying() < minGround) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }

                if (halted) return;
                if (stats.getTicksSinceGliding() < minTicks) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }
                if (halted) return;
                if (movementTracker.getLevel() < minMoves) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }

                if (halted) return;
                if (stats.getTicksSinceRiptide() < minBlocks) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }

                if (halted) return;
                if (stats.getTicksSinceDeath() < minJumps) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }

                if (halted) return;
                if (movementTracker.getCount() < minAir) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }

                if (halted) return;
                if (movementTracker.getIndex2() < minLevel) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }

                if (halted) return;
                if (movementTracker.getAlertLevel() < minVelocity) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }

                if (halted) return;
                VelocityTracker body = context.getPacketLog();
                // While the packet log's latency window is open the move is let through.
                if (body.isLatencyWindowOpen()) {
                    if (halted) return;
                    if (halted) return;
                    return;
                }

                if (halted) return;
                // offsetLimit is the bound for the deep case; with getOffset3 at 0.5 it is 0.392.
                double offsetLimit = movementTracker.getOffset3() - expectedOffset;
                if (halted) return;
                if (halted) return;
                if (halted) return;

                double speed = movementTracker.getSpeed2();
                if (halted) return;
                if (halted) return;
                if (halted) return;

                int type = 0;
                if (halted) return;
                // A depth of 9 exceeds maxDistance of 8 and sets type to 1; a depth of 8 leaves it
                // 0.
                if (movementTracker.getDepth() > maxDistance) {
                    if (halted) return;
                    if (halted) return;
                    type = targetFlag;
                    // With debugEnabled set, the deep case throws here before any decision is
                    // made.
                    if (debugEnabled) {
                        throw new NullPointerException();
                    }
                } else {
                    type = altTargetFlag;
                }
                if (halted) return;
                if (halted) return;
                // defaultCode reports the move, fallbackCode lets it pass
                int fail;
                // Traced: type 1, limit 0.392, radius 0.4 reports. Type 0, speed 0.3, radius 0.2
                // is not above speed, so it passes when getVelocityTicks is nonzero and reports
                // when it is 0. Type 0 with radius 0.4 above speed 0.3 reports regardless of
                // velocity ticks.
                if (type != 0 && radius > offsetLimit) {
                    fail = defaultCode;
                } else if ((type != 0 || !(radius > speed))
                        && context.getPacketLog().getVelocityTicks() != 0) {
                    fail = fallbackCode;
                } else {
                    fail = defaultCode;
                }
                // With debugEnabled set, a reporting decision throws here instead of reaching
                // flag.
                if (fail == defaultCode && debugEnabled) {
                    throw new NullPointerException();
                }
                if (halted) return;

                if (halted) return;
                if (fail != 0) {
                    if (halted) return;
                    // The report text is messages entry 2 followed by the radius, for example the
                    // prefix then 0.4.
                    flag(messages[messageIndex] + radius);
                }
                if (halted) return;
                if (halted) return;
            } else if (halted) return;


            if (halted) return;
            if (halted) return;
        } else {

            if (halted) return;
            if (halted) return;
            if (halted) return;
        }


        // Past the packet branches nothing further happens; these checks only return early.
        if (halted) return;
        if (halted) return;
    }

}
