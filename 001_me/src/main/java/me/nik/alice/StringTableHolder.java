/*
 * A movement check that compares two values read from the packet log against the movement
 * tracker's ratio and horizontal delta on each position or move packet. It flags and may punish
 * when they diverge under a set of gating conditions, and otherwise drains its buffer. The name,
 * the description and the message pieces come from a static string table that is filled once when
 * the class loads.
 */
package me.nik.alice;

@CheckInfo
public class StringTableHolder extends BaseAbility {
    private static int nameIndex = 0;
    private static int titleIndex = 1;
    private static float defaultWidth = 10.0F;

    private static double limitY = 10.0;
    private static double secondaryLimit = 10.0;
    private static int maxCount = 5;
    private static long maxDistanceTicks = 1000L;
    private static int minLevel = 20;
    private static long maxTickAge = 5000L;
    private static double footerValue = 0.125;

    private static int prefixIndex = 2;
    private static int suffixIndex = 3;
    private static int separatorIndex = 4;
    private static int labelIndex = 5;

    private static int tableSize = 6;
    private static int firstIndex = 0;
    private static int countKey = Integer.reverse(122304242);
    private static int fourthIndex = 1;
    private static int valueIndexA = Integer.rotateRight(1707847899, 100);
    private static int secondIndex = 2;
    private static int spacingKey = Integer.rotateRight(1268674692, 97);
    private static int thirdIndex = 3;
    private static int levelIndex = Integer.rotateRight(623408243, 75);
    private static int fifthIndex = 4;
    private static int offsetKey = Integer.rotateRight(-290238061, 152);
    private static int lastIndex = 5;
    private static int mask = Integer.rotateRight(-817877354, 5);

    private static String[] strings55;

    static {
        // The constructor and getDescription index into strings55, so the table must be built here
        // before either of them runs.
        initStrings();
    }

    @Override
    public String getDescription() {
        return strings55[titleIndex];
    }

    // Decodes the string table holding the name, the title and the parts of the flag message.
    private static void initStrings() {
        String[] qualifier = new String[tableSize];
        qualifier[firstIndex] = StringDecoder.decode("", countKey);
        qualifier[fourthIndex] = StringDecoder.decode("", valueIndexA);
        qualifier[secondIndex] = StringDecoder.decode("", spacingKey);
        qualifier[thirdIndex] = StringDecoder.decode("", levelIndex);
        qualifier[fifthIndex] = StringDecoder.decode("", offsetKey);
        qualifier[lastIndex] = StringDecoder.decode("", mask);
        strings55 = qualifier;
    }

    public StringTableHolder(final CheckContext instance) {
        // The check's name is entry 0 of the table, and it is registered in the movement category
        // with 10.0 as its last argument.
        super(instance, Category.MOVEMENT, strings55[nameIndex], Priority.NORMAL, defaultWidth);
    }

    @Override
    public void handleChat(PacketFilter event) {
        // Other packet types return here without any buffer decay, so only position or move
        // packets can change the buffer.
        if (!event.isPositionOrMove()) {
            return;
        }

        VelocityTracker snapshot = context.getPacketLog();
        double bufferY = snapshot.getVelocityY();
        double buffer = snapshot.getHorizontalSpeed();

        MovementTracker packet = context.getMovementTracker();
        double surge = packet.getRatio();
        double strafe = packet.getDeltaXZ();

        // The first mismatch needs the packet-log vertical value above 10.0 and a positive ratio
        // that differs from it; for example, 12.0 against 0.5 sets it.
        boolean firstMismatch = bufferY > limitY && surge != bufferY && surge > 0.0;
        boolean secondMismatch = buffer > secondaryLimit && strafe != buffer
                && strafe >= 0.0 && surge > 0.0;

        // All gates must hold: sequence under 5, velocity ticks under 1000, an inactive tracker,
        // more than 20 ticks existed, and getExplosionHash times 50 above 5000 (101 gives 5050,
        // which passes).
        if (snapshot.getSequence() < maxCount
                && snapshot.getVelocityTicks() < maxDistanceTicks
                && !packet.isActive()
                && context.getListener().getTicksExisted() > minLevel
                && snapshot.getExplosionHash() * 50L > maxTickAge
                && (firstMismatch || secondMismatch)) {
            // The message interleaves table entries 2 to 5 with the four compared values, in that
            // order.
            String message = new StringBuilder(strings55[prefixIndex])
                    .append(bufferY)
                    .append(strings55[suffixIndex])
                    .append(surge)
                    .append(strings55[separatorIndex])
                    .append(buffer)
                    .append(strings55[labelIndex])
                    .append(strafe)
                    .toString();

            flag(message);

            // Punishment happens only when the buffer is strictly above its maximum after the
            // flag.
            if (getBuffer() > getMaxBuffer()) {
                punish();
            }
        } else {
            // Any position packet that fails a gate lowers the buffer by 0.125.
            decreaseBuffer(footerValue);
        }
    }
}
