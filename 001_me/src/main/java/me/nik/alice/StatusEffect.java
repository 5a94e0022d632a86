/*
 * Flags a player whose rotation reads exactly zero pitch and zero yaw while on the ground, once
 * several per-player counters have each reached a minimum. A static initializer computes table
 * indexes and thresholds from fixed integer expressions, then fills a string table that supplies
 * the check's name, description and flag message. The constructor passes the name to the
 * BaseAbility superclass, which relies on the static block having filled the table first. The
 * public static halted flag, when set, makes every method return early.
 */
package me.nik.alice;

public class StatusEffect extends BaseAbility {

    /**
     * Shared string table read through the index fields; filled once by initStrings.
     */
    private static String[] strings;
    private static int messageIndex;
    private static int firstIndex;
    private static int lastIndex;
    public static int state;
    private static int minLevel;
    private static int zeroIndex;
    private static int minStamina;
    private static int nameIndex;
    private static int minRate;
    private static int thirdIndex;
    private static int descriptionIndex;
    private static int fourthIndex;
    private static int effectId;
    public static boolean halted;
    private static int secondIndex;
    private static int minTemperature;
    private static int tableSize;

    static {
        // Each value below comes from bit reversal or from rotating a constant; Java masks int
        // shift distances to their low five bits, so the large and negative shift counts act as
        // rotations by small amounts.
        nameIndex = Integer.reverse(0);
        descriptionIndex = 16 >>> 36 | 16 << -36;
        minLevel = 160 >>> 195 | 160 << ~195 + 1;
        minTemperature = Integer.reverse(671088640);
        minStamina = 40960 >>> 203 | 40960 << ~203 + 1;
        effectId = Integer.reverse(-1073741824);
        minRate = (1342177280 >>> 220 | 1342177280 << ~220 + 1) & ~0;
        messageIndex = Integer.reverse(1073741824);
        tableSize = 12 >>> 130 | 12 << ~130 + 1;
        zeroIndex = (0 >>> 123 | 0 << ~123 + 1) & ~0;
        firstIndex = -1591044757 >>> 121 | -1591044757 << ~121 + 1;
        secondIndex = 32768 >>> 143 | 32768 << ~143 + 1;
        fourthIndex = Integer.reverse(-1803840677);
        thirdIndex = Integer.reverse(1073741824);
        lastIndex = Integer.reverse(727815022);
        // Must run last, since initStrings reads tableSize and the index fields assigned above.
        StatusEffect.initStrings();
    }

    private static void initStrings() {
        boolean halted = StatusEffect.halted;
        if (halted) {
            return;
        }
        int state = StatusEffect.state;
        // Array size comes from tableSize; each index field used for a store must be below it, or
        // the store throws ArrayIndexOutOfBoundsException.
        String[] strings = new String[StatusEffect.tableSize];
        strings[StatusEffect.zeroIndex] = StringDecoder.decode("",
                StatusEffect.firstIndex);
        strings[StatusEffect.secondIndex] = StringDecoder.decode("",
                StatusEffect.fourthIndex);
        strings[StatusEffect.thirdIndex] = StringDecoder.decode("",
                StatusEffect.lastIndex);
        // The static field is assigned only after all three entries are set.
        StatusEffect.strings = strings;
        if (state == 1 || state == 2) {
            // Never leaves the loop unless halted was set
            boolean flag = state == 2;
            while (true) {
                if (flag) {
                    if (!halted) {
                        flag = false;
                        continue;
                    }
                    return;
                }
                if (halted) {
                    return;
                }
                flag = true;
            }
        }
    }

    @Override
    public String getDescription() {
        // Returns null instead of the description while halted.
        if (StatusEffect.halted) {
            return null;
        }
        return strings[StatusEffect.descriptionIndex];
    }

    public StatusEffect(CheckContext context) {
        // The name is read from the table, so this needs the static initializer to have completed,
        // which the JVM ensures before any constructor runs.
        super(context, Category.STATUS, strings[nameIndex], Priority.NORMAL);
        int state = StatusEffect.state;
        if (state == 1) {
            while (true) {

            }
        }
        if (state == 2 || state == 3) {
            // Never terminates
            boolean flag = state == 3;
            while (true) {
                if (flag) {
                    flag = false;
                    continue;
                }
                flag = true;
            }
        }
    }

    @Override
    public void handleChat(PacketFilter event) {
        if (StatusEffect.halted) {
            return;
        }
        // Only packets reported as on the ground are considered.
        if (!event.isOnGround()) {
            return;
        }
        // Each nested test requires one counter (ticks existed, move ticks, ticks since death,
        // velocity ticks, rotation count) to have reached its threshold; the check stays silent
        // until all of them have.
        if (context.getListener().getTicksExisted() >= StatusEffect.minLevel) {
            if (context.getMoveCheck().getTicks() >= StatusEffect.minTemperature) {
                if (context.getEventLog().getTicksSinceDeath() >= StatusEffect.minStamina) {
                    if (context.getPacketLog().getVelocityTicks() >= StatusEffect.effectId) {
                        if (context.getRules().getCount() >= StatusEffect.minRate) {
                            // Exempt players are never flagged, whatever the counters.
                            if (!context.getMoveCheck().isExempt()) {
                                RotationTracker rotation = context.getRules();
                                // Exact float equality: both angles must be precisely 0.0f, so a
                                // near-zero value such as 0.001f does not flag.
                                if (rotation.getPitch() == 0.0f) {
                                    if (rotation.getYaw() == 0.0f) {
                                        // The message comes from the shared table and goes to
                                        // flag, which is inherited from BaseAbility.
                                        String message = StatusEffect.strings[StatusEffect.messageIndex];
                                        flag(message);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
