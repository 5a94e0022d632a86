/*
 * Counts attack packets against movement packets and flags two patterns. The first is a steady
 * count of counted attacks per 100-move window. The second is a low spread of the derived miss
 * percentage once the sample window is full. Movement packets advance elapsedTicks and recompute
 * pendingDelta from progress, while attack packets raise progress and push pendingDelta into
 * samples, so the two branches share progress, elapsedTicks and pendingDelta. clearProgress zeroes
 * the counters when a window closes and when the target changes, and every path returns early
 * while the static halted flag is set.
 */
package me.nik.alice;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class MoveTracker extends BaseAbility {
    private static int resetProgress;
    private static int movingIndex;
    /**
     * Receives one pendingDelta per counted attack and was built with a capacity of 50; the
     * deviation is tested only once shouldEvict reports true.
     */
    private final TimingWindow samples;
    private static int descriptionIndex;
    private static String[] messages;
    private static double minSpeed;
    private static float maxDelta;
    private static int upperBound;
    /**
     * 100 minus the capped percentage of counted attacks per movement tick; e.g. 30 attacks over
     * 60 ticks gives 30 / 60 * 100 = 50, so 100 - 50 = 50.
     */
    private float pendingDelta;
    private static int advanceThreshold;
    private static int minProgress;
    private static double minAverage;
    private static int tickIncrement;
    private static int fallbackResult;
    private static int checkResult;
    private static long maxTimeGap;
    private static int fallbackIndex;
    private static int progressStep;
    private static double minDistanceSquared;
    /**
     * Counted attacks since the last clearProgress.
     */
    private int progress;
    /**
     * Stamp of the previous attack packet, used to measure the gap before the current one.
     */
    private long lastTimeStamp;
    private static int sampleCapacity;
    public static boolean halted;
    private static int labelIndex;
    private static int resetTicks;
    private static int messageIndexI;
    private static int progressLimit;
    private static int nameIndex;
    private int elapsedTicks;
    private static int minTicks;
    public static boolean aborted;
    public static int stateCode;
    private static float minMoveSpeed;
    private static float maxStep;
    private static float ratioScale;
    private static int progressMin;
    private static int suffixIndex;

    /**
     * Target location at the previous attack; while it is null the current location stands in,
     * giving distance zero, so the first attack is never counted.
     */
    private Location lastLocation;
    /**
     * Progress at the close of the previous 100-tick window, kept so two consecutive windows can
     * be compared.
     */
    private int previousProgress;
    private static int stringTableSize17;
    /**
     * The name is read from the message table, which the static initializer fills before any
     * instance can exist.
     */
    public MoveTracker(final CheckContext context) {
        super(context, Category.go, messages[nameIndex], Priority.NORMAL);
        this.samples = new TimingWindow(sampleCapacity);
    }

    /**
     * Movement packets close windows and refresh pendingDelta, attack packets update progress and
     * samples; the repeated halted checks stop the method midway if the flag becomes set.
     */
    @Override
    public void handleChat(final PacketFilter moveEvent) {
        if (halted) {
            return;
        }
        if (moveEvent.isPositionOrMove()) {
            final int ticks = this.elapsedTicks;
            this.elapsedTicks += tickIncrement;
            // ticks is the value before the increment, so after a reset the window closes on the
            // 101st movement packet, when ticks is 100.
            if (ticks >= advanceThreshold) {
                if (halted) {
                    return;
                }
                final int previous = this.previousProgress;
                this.previousProgress = this.progress;
                if (halted) {
                    return;
                }
                // Flags when progress exceeds 90 and equals the previous window, e.g. 92 then 92,
                // or whenever it reaches 95 regardless of history.
                if ((this.progress > progressLimit && this.progress == previous) || this.progress >= progressMin) {
                    final StringBuilder sb = new StringBuilder(messages[labelIndex]).append(this.pendingDelta);
                    this.flag(sb.toString());
                }
                // Runs after every closed window, leaving elapsedTicks at 0 so the ratio below is
                // skipped on this packet.
                this.clearProgress();
            }
            if (halted) {
                return;
            }
            // Requires at least two ticks, which also keeps the division away from zero.
            if (this.elapsedTicks > minTicks) {
                // progress per elapsed tick as a capped percentage, stored as its distance from the maximum
                final float ratio = Math.min((float) this.progress / this.elapsedTicks * ratioScale, maxDelta);
                this.pendingDelta = maxStep - ratio;
            }
        }
        else {
            if (halted) {
                return;
            }
            if (moveEvent.isEntityUseAttack()) {
                final long lastTimeStamp = this.lastTimeStamp;
                // Measured from the previous attack's stamp before the next line overwrites it.
                final long elapsedSince = TimeUtil.elapsed(lastTimeStamp);
                this.lastTimeStamp = moveEvent.getTimeStamp();
                final Entity en = this.context.getTimer().getTarget();
                if (en == null) {
                    return;
                }
                final Location location = en.getLocation();
                final Location to = (this.lastLocation == null) ? location : this.lastLocation;
                int n;
                this.lastLocation = location;
                // n is 0 only when the target is a player, is the timer's last target, and at most
                // 5000 ms have passed; any other case restarts counting through clearProgress.
                targetCheck: {
                    if (en instanceof Player
                            && en == this.context.getTimer().getLastTarget()
                            && elapsedSince <= maxTimeGap) {
                        n = fallbackIndex;
                        break targetCheck;
                    }
                    n = movingIndex;
                }
                if (n != 0) {
                    this.clearProgress();
                }
                int n2;
                // An attack counts only if the target is a player, the horizontal move is at least
                // 0.1, the target stayed in the same world and moved a squared distance of at
                // least 0.125, and the yaw delta exceeds 0.1; otherwise n2 is 1 and the method
                // returns. The world test comes before distanceSquared, which Bukkit rejects
                // across worlds.
                movementCheck: {
                    if (this.context.getTimer().getTarget() instanceof Player) {
                        final double x = this.context.getMovementTracker().getDeltaXZ();
                        if (!(x < minSpeed)
                                && location.getWorld() == to.getWorld()
                                && !(location.distanceSquared(to) < minDistanceSquared)
                                && !(this.context.getRules().getYawDelta() <= minMoveSpeed)) {
                            n2 = fallbackResult;
                            break movementCheck;
                        }
                    }
                    n2 = checkResult;
                }
                if (n2 != 0) {
                    return;
                }
                // pendingDelta here still comes from the last movement packet, not from this
                // attack.
                this.progress += progressStep;
                this.samples.add(this.pendingDelta);
                // A full window flags only if the deviation is below 2.0 and progress is between
                // 10 and 55 inclusive; e.g. progress 30 with deviation 1.5 flags, but deviation
                // 2.0 does not.
                if (this.samples.shouldEvict()) {
                    final double xc = TimeUtil.getDeviation(this.samples);
                    if (xc >= minAverage) {
                        return;
                    }
                    if (this.progress < minProgress || this.progress > upperBound) {
                        return;
                    }
                    final StringBuilder sb2 = new StringBuilder(messages[messageIndexFlow]).append(this.pendingDelta).append(messages[suffixIndex]).append(xc);
                    this.flag(sb2.toString());
                }
            }
        }
    }

    @Override
    public String getDescription() {
        // Returns null while halted.
        if (halted) {
            return null;
        }
        return messages[descriptionIndex];
    }

    /**
     * Does nothing while halted, so the counters keep their values.
     */
    private void clearProgress() {
        if (halted) {
            return;
        }
        this.progress = resetProgress;
        this.elapsedTicks = resetTicks;
    }

    private static int messageIndexB;
    private static int stringKeyAlpha;
    private static int messageIndexE;
    private static int labelIndexD;
    private static int messageIndexH;
    private static int messageIndexG;
    private static int messageIndexC;
    private static int messageIndexZero;
    private static int messageIndexF;

    private static int messageIndexFlow;



    /**
     * Builds the five-entry table used through indices 0 to 4 for name, description, label, flow
     * and suffix, decoding each entry with its own key; it reads the index and key fields, so it
     * must run after they are assigned.
     */
    private static void initMessages() {
        final String[] strings = new String[stringTableSize17];



        strings[messageIndexZero] = StringDecoder.decode("\u32d7", messageIndexF);
        strings[messageIndexB] = StringDecoder.decode("\u33e8\u7d72\u33ce\u3979\u33c0\u7d69\u338b\u397c\u33c4\u7d68\u338b\u3972\u33c2\u7d7d\u33c3\u393a\u33ca\u7d79\u33c8\u396f\u33d9\u7d7b\u33c8\u3963\u338b\u7d75\u33d9\u393a\u33d9\u7d7f\u33db\u397f\u33ca\u7d6e\u33ce\u397e\u338b\u7d7c\u33ca\u3973\u33c7\u7d3a\u33d9\u397b\u33df\u7d7f", stringKeyAlpha);
        strings[messageIndexE] = StringDecoder.decode("\u641c\u2a8a\u6433\u6e87\u647a\u2a99\u643b\u6e9f\u643f\u2ad1\u647a", labelIndexD);
        strings[messageIndexH] = StringDecoder.decode("\u34c5\u7a53\u34ea\u3e5e\u34a3\u7a40\u34e2\u3e46\u34e6\u7a08\u34a3", messageIndexG);
        strings[messageIndexI] = StringDecoder.decode("\u55ce\u1b3b\u558b\u5f29\u55d4\u1b7f", messageIndexC);
        messages = strings;
    }

    static {
        // Assigns every threshold, index and key first, and calls initMessages last because it
        // depends on them.
        nameIndex = 0;
        sampleCapacity = 50;
        descriptionIndex = 1;
        tickIncrement = 1;
        advanceThreshold = 100;
        progressLimit = 90;
        progressMin = 95;
        labelIndex = 2;
        minTicks = 1;
        ratioScale = 100.0F;
        maxDelta = 100.0F;
        maxStep = 100.0F;
        maxTimeGap = 5000L;
        movingIndex = 1;
        fallbackIndex = 0;
        minSpeed = 0.1;
        minDistanceSquared = 0.125;
        minMoveSpeed = 0.1F;
        checkResult = 1;
        fallbackResult = 0;
        progressStep = 1;
        minAverage = 2.0;
        minProgress = 10;
        upperBound = 55;
        messageIndexFlow = 3;
        suffixIndex = 4;
        resetProgress = 0;
        resetTicks = 0;
        stringTableSize17 = 5;
        messageIndexZero = 0;
        messageIndexF = Integer.reverse(1478630761);
        messageIndexB = 1;
        stringKeyAlpha = Integer.reverse(614614287);
        messageIndexE = 2;
        labelIndexD = Integer.reverse(-1421343407);
        messageIndexH = 3;
        messageIndexG = Integer.reverse(809677928);
        messageIndexI = 4;
        messageIndexC = Integer.reverse(-2033971434);
        initMessages();
    }

}
