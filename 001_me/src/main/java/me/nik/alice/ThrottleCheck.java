/*
 * Flags a player when an entity-action packet comes very soon after a movement packet and the next
 * movement packet follows after a gap strictly between 40 and 100 timestamp units. handleChat
 * keeps the last movement time in lastTimeStamp and an armed state in active. Entity actions arm
 * the check, and each movement packet judges the gap and then disarms it. The static initializer
 * fills the messages array with labels and the flag prefix before any instance is built.
 */
package me.nik.alice;

public class ThrottleCheck
extends BaseAbility {
    private static final long windowNanos;
    private static final double defaultDelay;
    private static final float weight;
    private static final long timeout;
    private static final int nameIndex;
    private static final int descIndex;
    private static final long shortDelay;
    private static final int delayB;
    private static final int delayA;
    private static final int prefixIndex;
    private long lastTimeStamp;
    private boolean active;
    public static boolean strictMode;
    public static boolean disabled;
    public static int stage;
    private static String[] messages;
    private static final int pendingFlag;
    private static final int flagBits;
    private static final int stringCount;
    private static final int zeroIndex;
    private static final int stringIndexA;
    private static final int indexB;
    private static final int indexC;
    private static final int stringIndexB;
    private static final int keyIndexD;

    public ThrottleCheck(CheckContext context) {
        // Index 0 of messages is passed to the base constructor as the label, with weight 4.0, so
        // initStrings must already have run.
        super(context, Category.MISC, messages[nameIndex], Priority.NORMAL, weight);
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (disabled) {
            return;
        }
        if (disabled) {
            return;
        }
        if (disabled || disabled || disabled) {
            return;
        }
        if (!event.isMovementPacket()) {
            if (!event.isEntityAction()) {
                return;
            }
            // This gap is measured from the last movement packet only, since entity actions never
            // update lastTimeStamp.
            long elapsed = event.getTimeStamp() - this.lastTimeStamp;
            // Arms only for an action strictly between 0 and 10 units after that movement: a gap
            // of 5 arms, a gap of 0 or 10 does not.
            if (elapsed > 0L && elapsed < windowNanos) {
                this.active = flagBits != 0;
            }
            return;
        }
        long now = event.getTimeStamp();
        long elapsed = now - this.lastTimeStamp;
        if (disabled || disabled) {
            return;
        }
        // Stored before judging, so every movement packet becomes the new baseline whether or not
        // it is flagged.
        this.lastTimeStamp = now;
        if (disabled) {
            return;
        }
        if (stage != 0) {
            if (disabled || disabled) {
                return;
            }
            // stages 1 to 14 never leave this loop
            if (stage > 0 && stage <= 14) {
                while (true) {
                }
            }
        }
        if (disabled || disabled || disabled) {
            return;
        }
        if (this.active) {
            if (disabled || disabled || disabled) {
                return;
            }
            // Defaults to not flagged, and only a gap with 40 < elapsed < 100 sets it to 1. For
            // example, a gap of 60 flags, while a gap of exactly 40 or 100 does not.
            int inRange = delayA;
            if (elapsed > timeout) {
                if (disabled || disabled) {
                    return;
                }
                if (elapsed < shortDelay) {
                    if (disabled || disabled) {
                        return;
                    }
                    inRange = delayB;
                    if (strictMode) {
                        throw null;
                    }
                }
            }
            if (inRange != 0) {
                // The message is the prefix string followed by the raw gap, for example the prefix
                // then 60.
                String message = messages[prefixIndex] + elapsed;
                this.flag(message);
                // Punishment happens only once violations strictly exceed the maximum.
                if (this.getViolations() > this.getMaxViolations()) {
                    this.punish();
                    if (strictMode) {
                        throw null;
                    }
                }
            } else {
                // An armed movement whose gap falls outside the range takes 0.75 off the violation
                // count instead.
                this.decreaseViolations(defaultDelay);
            }
        }
        // Disarms after each movement packet, so an entity action is judged only against the next
        // movement.
        this.active = pendingFlag != 0;
    }

    @Override
    public String getDescription() {
        if (disabled) {
            return null;
        }
        if (disabled) {
            return null;
        }
        return messages[descIndex];
    }

    private static void initStrings() {
        if (disabled) {
            return;
        }
        if (disabled || disabled) {
            return;
        }
        // Holds three entries: index 0 is the label, index 1 the description returned by
        // getDescription, and index 2 the flag prefix.
        String[] strings = new String[stringCount];
        strings[zeroIndex] = StringDecoder.decode("\u196f", stringIndexA);
        strings[indexB] = StringDecoder.decode("\u2254\u602e\u2272\u2b41\u227c\u6035\u2237\u2b44\u2278\u6034\u2237\u2b52\u2278\u6035\u2263\u2b02\u2276\u6033\u2265\u2b43", indexC);
        strings[stringIndexB] = StringDecoder.decode("\ub8af\ufadf\ub887\ub1aa\ub88a\ufa80\ub8cb", keyIndexD);
        messages = strings;
        if (disabled || disabled) {
            return;
        }
    }

    static {
        weight = 4.0f;
        nameIndex = 0;
        descIndex = 1;
        timeout = 40L;
        shortDelay = 100L;
        delayB = 1;
        delayA = 0;
        prefixIndex = 2;
        defaultDelay = 0.75;
        pendingFlag = 0;
        windowNanos = 10L;
        flagBits = 1;
        stringCount = 3;
        zeroIndex = 0;
        stringIndexA = Integer.reverse(-887720983);
        indexB = 1;
        indexC = Integer.reverse(2009753581);
        stringIndexB = 2;
        keyIndexD = Integer.reverse(1217651837);
        // Called last because it reads the index and key constants assigned above; calling it
        // earlier would read those fields while they still hold zero.
        ThrottleCheck.initStrings();
    }
}
