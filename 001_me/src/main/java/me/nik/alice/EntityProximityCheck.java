/*
 * Checks melee attacks for hits landed from too far away. Each attack packet passes a chain of
 * early exits, then the horizontal gap from the attacker's tracked start location to the target,
 * minus a height-based hitbox value, is shrunk by allowances for target kind, target state,
 * sprinting, ping and a young attacker. A result at or above the configured threshold flags and
 * may punish, while a lower one lowers violations. The string table is filled in the static
 * initializer, before any constructor reads from it.
 */
package me.nik.alice;

import me.nik.fastmath.FastMath;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class EntityProximityCheck extends BaseAbility {

    private static final int titleIndex = Integer.reverse(Integer.MIN_VALUE);
    private static final int labelIndex = Integer.reverse(1073741824);
    private static final int nameIndex = Integer.reverse(0);
    private static final int stringCount = Integer.reverse(-1073741824);
    private static final int firstSlot = 0 >>> 253 | 0 << -253;
    private static final int slotIndex = Integer.reverse(-2147483648);
    private static final int slotIndexB = 128 >>> 38 | 128 << -38;
    private static final int nameKey = Integer.reverse(456800525);
    private static final int titleKey = Integer.reverse(-1556138154);
    private static final int labelKey = (143068726 >>> 66 | 143068726 << ~66 + 1) & ~0;
    private static final float baseRange = Float.intBitsToFloat((2134016 >>> 119 | 2134016 << -119) & ~0);
    private static final int minLevel = Integer.reverse(671088640);
    private static final long timeThreshold = Long.reverse(-7493989779944505344L);
    private static final int minTicks = Integer.reverse(-1744830464);
    private static final float penaltyScale = Float.intBitsToFloat((-561137479 >>> 99 | -561137479 << ~99 + 1) & ~0);
    private static final float sneakBonus = Float.intBitsToFloat(Integer.reverse(1503238396));
    private static final float lowBonus = Float.intBitsToFloat(Integer.reverse(1020));
    private static final float maxDelta = Float.intBitsToFloat((536870977 >>> 232 | 536870977 << ~232 + 1) & ~0);
    private static final long tickThreshold = Long.reverse(2562548187973812224L);
    private static final double radiusLimit = Double.longBitsToDouble(Long.reverse(-3689348814741912580L));
    private static final float playerOffset = Float.intBitsToFloat((-80530636 >>> 2 | -80530636 << -2) & ~0);
    private static final float mobOffset = Float.intBitsToFloat(-1882823066 >>> 126 | -1882823066 << -126);
    private static final float noneValue = Float.intBitsToFloat(Integer.reverse(509));
    private static final double defaultValue = Double.longBitsToDouble(Long.reverse(6140L));
    /**
     * Read through the int index constants above; it holds the check's name, its description and
     * the flag-message prefix.
     */
    private static String[] strings;

    static {
        initStrings();
    }

    /**
     * Registers under the combat category, with the name taken from the table and baseRange passed
     * to the base class.
     */
    public EntityProximityCheck(final CheckContext ctx) {
        super(ctx, Category.COMBAT, EntityProximityCheck.strings[nameIndex], Priority.DEFAULT, EntityProximityCheck.baseRange);
    }

    @Override
    public String getDescription() {
        return strings[titleIndex];
    }

    @Override
    public void handleChat(PacketFilter event) {
        // Only attack interactions go on; every other packet returns here.
        if (!event.isEntityUseAttack()) {
            return;
        }

        final AttackTracker targetTracker = this.context.getTimer();
        // Null when the tracker has no recorded target, and the check then does nothing.
        final Entity target = targetTracker.getTarget();
        if (target == null) {
            return;
        }
        final Player player = this.context.getPlayer();
        if (!(target instanceof LivingEntity)) {
            return;
        }
        if (player.getGameMode() == GameMode.CREATIVE) {
            return;
        }
        if (this.context.getState().has(PlayerAttribute.EXEMPT)) {
            return;
        }
        // Attackers that have existed for fewer than minLevel ticks are skipped.
        if (this.context.getListener().getTicksExisted() < minLevel) {
            return;
        }
        final World targetWorld = target.getWorld();
        final World playerWorld = player.getWorld();
        // Compares the worlds by reference, because coordinates from two different worlds cannot
        // be measured against each other.
        if (targetWorld != playerWorld) {
            return;
        }

        final CheckData2 clock = this.context.getListener();
        // The attacker's position comes from the movement tracker's start location. Only X and Z
        // are read, so height difference never adds to the distance.
        final Location networkPosition = this.context.getMovementTracker().getStartLocation();
        final Location endLocation = target.getLocation();
        double ex = networkPosition.getX();
        double movement = networkPosition.getZ();

        float currentValue = HeightUtil.getHeight(target);
        // -1 means no hitbox size is known for this entity
        if (currentValue == noneValue) {
            return;
        }

        // This is a horizontal distance: dx 3 and dz 4 give 5, and the target's height value is
        // then taken away from it.
        float distance = (float) FastMath.hypot(
                ex - endLocation.getX(),
                movement - endLocation.getZ()
        ) - currentValue;

        // Players and other living entities each get their own offset.
        if (target instanceof Player) {
            distance -= playerOffset;
        } else {
            distance -= mobOffset;
        }

        if (target instanceof Player) {
            // Looks up the target player's own context. When it is null, no target-side adjustment
            // is made.
            final CheckContext context2 = Alice.getInstance().getTaskRegistry().getData((Player) target);
            if (context2 != null) {
                if (context2.getState().has(PlayerAttribute.EXEMPT)) {
                    return;
                }
                // A target whose millis value is below tickThreshold grants one extra block of
                // leeway.
                if (context2.getListener().getMillis() < tickThreshold) {
                    distance -= 1.0F;
                }
            }
        }

        // Sprinting while the tracked radius is above radiusLimit gives a further allowance.
        if (this.context.getMovementTracker().getRadius() > radiusLimit
                && this.context.getEventLog().isSprinting()) {
            distance -= sneakBonus;
        }

        // The ping allowance has a floor: any ping below minTicks is treated as minTicks, then
        // scaled by penaltyScale.
        distance -= Math.max(minTicks, clock.getPing()) * penaltyScale;

        if (clock.getTicksExisted() < timeThreshold) {
            distance -= lowBonus;
        }

        // Values above maxDelta are dropped without a flag and without lowering violations.
        if (distance > maxDelta) {
            return;
        }

        if (distance >= Config.REACH_THRESHOLD.getThreshold()) {
            // The flag message is the table's label followed by the adjusted distance.
            flag(EntityProximityCheck.strings[labelIndex].concat(String.valueOf(distance)));
            if (this.getViolations() > this.getMaxViolations()) {
                this.punish();
            }
        } else {
            // Attacks under the threshold lower violations, so a player's count can fall back
            // after earlier flags.
            this.decreaseViolations(EntityProximityCheck.defaultValue);
        }
    }

    /**
     * Builds a table of stringCount entries and fills three of its slots, each decrypted with its
     * own key.
     */
    private static void initStrings() {
        String[] table = new String[stringCount];
        table[firstSlot] = StringCipher.decrypt("", nameKey);
        table[slotIndex] = StringCipher.decrypt("", titleKey);
        table[slotIndexB] = StringCipher.decrypt("", labelKey);
        strings = table;
    }
}
