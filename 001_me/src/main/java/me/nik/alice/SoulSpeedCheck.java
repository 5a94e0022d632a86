/*
 * Checks a grounded player's movement reading, the tracker's radius, against an allowance built
 * fresh for each packet, and flags the player when the reading is larger. The static block fills
 * numeric tuning constants and a small string table that supplies the check's name, description
 * and flag message parts. handleChat does nothing unless the player is on ground, not exempt, and
 * the tracker reports a nonzero radius and depth. The allowance then starts from the tracker's
 * offset, grows through a chain of situational bonuses and may be cut by a slowness reduction. A
 * reading above it records a violation and may punish, while a reading within it lowers the
 * violation count.
 */
package me.nik.alice;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class SoulSpeedCheck extends BaseAbility {
    /**
     * This is the index into lookupTable that the constructor uses for the check name. It is set
     * by its own declaration, which runs before the static block because static initialisers
     * execute in textual order.
     */
    private static int ctorNameIndex = Integer.reverse(0);
    private static int nameIndex;
    /**
     * Each threshold below is followed by two outcome values. handleChat uses each group to turn a
     * tracker reading into an int that is later tested only against zero.
     */
    private static int speedThreshold;
    private static int slowLevel;
    private static int fastLevel;
    private static int minDistance;
    private static int amplifierLimit;
    private static int minAmplifier;
    private static int iceTickThreshold;
    private static int iceActive;
    private static int iceInactive;
    /**
     * These are per-depth additions to the limit. There is no depth5Bonus because depth 5 shares
     * depth1Bonus in the switch.
     */
    private static double depth1Bonus;
    private static double depth2Bonus;
    private static double depth3Bonus;
    private static double depth4Bonus;
    private static double depth6Bonus;
    private static double depth7Bonus;
    private static double depth8Bonus;
    private static double depth9Bonus;
    private static double depth10Bonus;
    private static double depth11Bonus;
    private static int slimeTickThreshold;
    private static double slimeBonus;
    private static double stairsBonus;
    private static int teleportTickThreshold;
    private static double teleportBonus;
    private static double flyingBonus;
    private static int underBlockTickThreshold;
    private static double underBlockIceBonus;
    private static double underBlockBonus;
    private static int halfBlockTickThreshold;
    private static double halfBlockBonus;
    private static double wallBonus;
    private static double lastYBonus;
    private static double iceLastYBonus;
    private static double iceBonus;
    private static double soulSpeedFactor;
    private static int maxSlownessLevel;
    private static double slownessPercent;
    private static int messageIndex;
    private static int limitLabelIndex;
    private static int messageSuffixIndex;
    private static double defaultSpeed;
    private static int arraySize;
    private static int nameSlot;
    private static int nameKey;
    private static int descriptionSlot;
    private static int descriptionKey;
    private static int messageSlot;
    private static int messageKey;
    private static int limitLabelSlot;
    private static int limitLabelKey;
    private static int suffixSlot;
    private static int suffixKey;
    /**
     * The static block fills this table once, and every name and message string the check shows is
     * read from it by index.
     */
    private static String[] lookupTable;

    static {
        nameIndex = Integer.reverse(Integer.MIN_VALUE);
        speedThreshold = Integer.reverse(671088640);
        slowLevel = 268435456 >>> 188 | 268435456 << -188;
        fastLevel = (0 >>> 11 | 0 << -11) & ~0;
        minDistance = Integer.reverse(335544320);
        amplifierLimit = 2097152 >>> 181 | 2097152 << ~181 + 1;
        minAmplifier = Integer.reverse(0);
        iceTickThreshold = Integer.reverse(335544320);
        iceActive = Integer.reverse(Integer.MIN_VALUE);
        iceInactive = 0 >>> 95 | 0 << -95;
        depth1Bonus = Double.longBitsToDouble(Long.reverse(4002043622820644348L));
        depth2Bonus = Double.longBitsToDouble(Long.reverse(1335139342408123388L));
        depth3Bonus = Double.longBitsToDouble(Long.reverse(4002043622820646396L));
        depth4Bonus = Double.longBitsToDouble(Long.reverse(5830970809640871420L));
        depth6Bonus = Double.longBitsToDouble(Long.reverse(6456360425798343164L));
        depth7Bonus = Double.longBitsToDouble(Long.reverse(-2438569582426969604L));
        depth8Bonus = Double.longBitsToDouble(Long.reverse(2123625171412414972L));
        depth9Bonus = Double.longBitsToDouble(Long.reverse(-2438569582426971652L));
        depth10Bonus = Double.longBitsToDouble(Long.reverse(6881032101446621948L));
        depth11Bonus = Double.longBitsToDouble(Long.reverse(4581725751195601660L));
        slimeTickThreshold = Integer.reverse(-1610612736);
        slimeBonus = Double.longBitsToDouble(Long.reverse(-3689348814741910532L));
        stairsBonus = Double.longBitsToDouble(Long.reverse(5830970809640873468L));
        teleportTickThreshold = Integer.reverse(1342177280);
        teleportBonus = Double.longBitsToDouble(Long.reverse(2044L));
        flyingBonus = Double.longBitsToDouble(Long.reverse(5340557369632492540L));
        underBlockTickThreshold = Integer.reverse(1342177280);
        underBlockIceBonus = Double.longBitsToDouble(Long.reverse(2044L));
        underBlockBonus = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
        halfBlockTickThreshold = Integer.reverse(671088640);
        halfBlockBonus = Double.longBitsToDouble(Long.reverse(-5534023222112864260L));
        wallBonus = Double.longBitsToDouble(Long.reverse(-3689348814741910020L));
        lastYBonus = Double.longBitsToDouble(Long.reverse(4002043622820646396L));
        iceLastYBonus = Double.longBitsToDouble(Long.reverse(5340557369632496636L));
        iceBonus = Double.longBitsToDouble(Long.reverse(6456360425798341628L));
        soulSpeedFactor = Double.longBitsToDouble(Long.reverse(-3689348814741912580L));
        maxSlownessLevel = 163840 >>> 238 | 163840 << ~238 + 1;
        slownessPercent = Double.longBitsToDouble(Long.reverse(10242L));
        messageIndex = (1 >>> 191 | 1 << ~191 + 1) & ~0;
        limitLabelIndex = Integer.reverse(-1073741824);
        messageSuffixIndex = Integer.reverse(536870912);
        defaultSpeed = Double.longBitsToDouble(Long.reverse(6456360425798343164L));
        arraySize = Integer.reverse(-1610612736);
        nameSlot = Integer.reverse(0);
        nameKey = Integer.reverse(1087766981);
        descriptionSlot = (33554432 >>> 121 | 33554432 << -121) & ~0;
        descriptionKey = Integer.reverse(-296592709);
        messageSlot = (33554432 >>> 248 | 33554432 << ~248 + 1) & ~0;
        messageKey = 1905321665 >>> 166 | 1905321665 << -166;
        limitLabelSlot = Integer.reverse(-1073741824);
        limitLabelKey = Integer.reverse(-783318321);
        suffixSlot = Integer.reverse(536870912);
        suffixKey = Integer.reverse(-1358926410);

        // The array length comes from arraySize, so each slot field used below must be smaller
        // than it or class initialisation fails with an exception.
        String[] strings = new String[arraySize];
        strings[nameSlot] = StringDecoder.decode("\u1027", nameKey);
        strings[descriptionSlot] = StringDecoder.decode(
                "\u3150\u770c\u3176\u341e\u3178\u7717\u3133\u341b\u317c\u7716\u3133\u341c\u3177\u7700\u317a\u3409\u317a\u770b\u317d\u341c\u317f\u7744\u3174\u340f\u317c\u7711\u317d\u3419\u3133\u7717\u3163\u3418\u3176\u7700",
                descriptionKey);
        strings[messageSlot] = StringDecoder.decode(
                "\u38bb\u7eed\u3893\u3de5\u389e\u7ea8\u38a7\u3dcb\u38c5\u7ea8", messageKey);
        strings[limitLabelSlot] = StringDecoder.decode(
                "\u89cf\ucffd\u8997\u8cf1\u898a\ucffb\u899b\u8ce4\u898b\ucfa2\u89cf", limitLabelKey);
        strings[suffixSlot] = StringDecoder.decode(
                "\u7bb1\u3d81\u7be3\u7e90\u7be4\u3d88\u7bf5\u7edf\u7be5\u3d8f\u7bf2\u7e94\u7be2\u3ddc\u7bb1",
                suffixKey);
        lookupTable = strings;
    }

    /**
     * Registers the check under the speed category with normal priority and takes its name from
     * lookupTable. The table is already filled because static initialisation completes before any
     * constructor runs.
     */
    public SoulSpeedCheck(CheckContext context) {
        super(context, Category.SPEED, lookupTable[ctorNameIndex],
                Priority.NORMAL, 1.0F);
    }

    @Override
    public String getDescription() {
        // Returns a string table entry selected by nameIndex rather than a literal.
        return lookupTable[nameIndex];
    }

    @Override
    public void handleChat(PacketFilter movePacket) {
        // Only grounded movement is evaluated. An airborne packet leaves the violation count
        // untouched, neither raising nor lowering it.
        if (!movePacket.isOnGround()) {
            return;
        }

        // An exempt player is skipped the same way, with no flag and no decay.
        if (context.getMoveCheck().isExempt()) {
            return;
        }

        MovementTracker tracker = context.getMovementTracker();
        double radius = tracker.getRadius();
        int depth = tracker.getDepth();
        // A zero radius or a zero depth ends the check before any allowance is built.
        if (radius == 0.0 || depth == 0) {
            return;
        }

        // These three ints act as flags. Each picks one of two constants by comparing a tracker
        // reading to a threshold, and later code only tests whether the result is nonzero.
        int soulSand = tracker.getLastState() < speedThreshold ? slowLevel : fastLevel;
        int recentY = tracker.getLastY() < minDistance ? amplifierLimit : minAmplifier;
        int onIce = tracker.getIceTicks() < iceTickThreshold ? iceActive : iceInactive;
        VelocityTracker velocity = context.getPacketLog();
        Player player = context.getPlayer();
        // The allowance starts from the tracker's offset and only grows until the slowness step,
        // which scales it down.
        double limit = tracker.getOffset3();

        // extra allowance depending on the current depth value
        switch (depth) {
            // Depths 1 and 5 share one bonus. Any depth outside 1 to 11 falls to the default and
            // adds nothing.
            case 1:
            case 5:
                limit += depth1Bonus;
                break;
            case 2:
                limit += depth2Bonus;
                break;
            case 3:
                limit += depth3Bonus;
                break;
            case 4:
                limit += depth4Bonus;
                break;
            case 6:
                limit += depth6Bonus;
                break;
            case 7:
                limit += depth7Bonus;
                break;
            case 8:
                limit += depth8Bonus;
                break;
            case 9:
                limit += depth9Bonus;
                break;
            case 10:
                limit += depth10Bonus;
                break;
            case 11:
                limit += depth11Bonus;
                break;
            default:
                break;
        }

        // This test uses <= unlike the other tick tests, so a slime tick count equal to the
        // threshold still earns the bonus.
        if (tracker.getSlimeTicks() <= slimeTickThreshold) {
            limit += slimeBonus;
        }
        if (tracker.isNearStairs()) {
            limit += stairsBonus;
        }
        if (tracker.getTeleportTicks() < teleportTickThreshold) {
            limit += teleportBonus;
        }
        if (velocity.isLatencyWindowOpen()) {
            // While the latency window is open the absolute horizontal speed is added, so a
            // negative speed still widens the limit.
            limit += Math.abs(velocity.getHorizontalSpeed());
        }
        // Flying and a piston near the tracker's cell share one bonus, which is added once even
        // when both hold.
        if (context.getMovementTracker().isFlying() || tracker.getCell().isNearPiston()) {
            limit += flyingBonus;
        }
        if (tracker.getUnderBlockTicks() < underBlockTickThreshold) {
            // When the under-block condition holds, the ice flag picks which of two bonuses
            // applies, so the two never stack.
            if (onIce != 0) {
                limit += underBlockIceBonus;
            } else {
                limit += underBlockBonus;
            }
        }
        if (tracker.getHalfBlockTicks() < halfBlockTickThreshold) {
            limit += halfBlockBonus;
        }
        if (tracker.isNearWall()) {
            limit += wallBonus;
        }
        if (recentY != 0) {
            limit += lastYBonus;
        }
        if (onIce != 0) {
            // Ice adds one of two bonuses depending on the recentY flag. With both flags set, the
            // limit gains lastYBonus above plus iceLastYBonus here.
            limit += recentY != 0 ? iceLastYBonus : iceBonus;
        }

        // The soul speed bonus needs both the soulSand flag and strict server mode, and it grows
        // linearly with the boots' enchantment level: level 3 adds three times soulSpeedFactor,
        // and a level of zero adds nothing.
        if (soulSand != 0 && ServerState.isStrict()) {
            PlayerInventory inventory = player.getInventory();
            ItemStack boots = inventory.getBoots();
            int level = EnchantUtil.getEnchantmentLevel(boots, Enchantment.SOUL_SPEED);
            if (level > 0) {
                limit += soulSpeedFactor * level;
            }
        }

        int slowness;
        // Slowness is applied last, so the percentage is taken of the fully built limit, and a
        // level of 2 removes twice that percentage. A level of zero, or one at or above
        // maxSlownessLevel, skips the reduction.
        if ((slowness = tracker.getState().getSlownessLevel(1L)) > 0 && slowness < maxSlownessLevel) {
            limit -= TimeUtil.getPercentage(limit, slownessPercent) * slowness;
        }

        if (radius > limit) {
            // The flag message interleaves three table strings with the radius, the computed limit
            // and the depth.
            String info = new StringBuilder(lookupTable[messageIndex]).append(radius)
                    .append(lookupTable[limitLabelIndex]).append(limit)
                    .append(lookupTable[messageSuffixIndex]).append(depth).toString();
            flag(info);
            // Punishment runs only when violations strictly exceed the maximum, checked right
            // after flag.
            if (getViolations() > getMaxViolations()) {
                punish();
            }
        } else {
            // A passing reading lowers the violation count by defaultSpeed, so earlier flags decay
            // over movement that stays within the limit.
            decreaseViolations(defaultSpeed);
        }
    }
}
