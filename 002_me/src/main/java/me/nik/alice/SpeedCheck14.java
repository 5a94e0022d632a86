/*
 * Speed check that measures each position or move packet's horizontal distance against a ground
 * limit or an air limit and raises a violation when the player exceeds the limit that matches
 * their on-ground state. The static initializer fills the shared message table before any instance
 * exists, because the constructor and every flag message index into it. tick starts from base
 * limits supplied by FallCalculator. It then adds fixed allowances for each condition reported by
 * the MovementTracker and for the packet log's velocity, and trims the ground limit for slowness.
 * Finally it either flags and possibly punishes, or calls decreaseViolations.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.fastmath.FastMath;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class SpeedCheck14
        extends Check {
    /**
     * The constants below are fixed once at class load by bit reversal or rotation. The int ones
     * serve as indices into messages or as tick thresholds, and the double and float ones as
     * amounts added to the limits in tick, so read each one's role from where tick uses it rather
     * than from its name.
     */
    private static int nameIndex = Integer.reverse(Integer.MIN_VALUE);
    private static int descriptionIndex = 0 >>> 30 | 0 << -30;
    private static int speedSampleLimit = Integer.reverse(671088640);
    private static int sprintLimitA = 65536 >>> 80 | 65536 << -80;
    private static int sprintSlotB = 0 >>> 212 | 0 << -212;
    private static int speedThreshold = 671088640 >>> 185 | 671088640 << -185;
    private static int sideLimit = 2048 >>> 43 | 2048 << -43;
    private static int sprintSlotZero = Integer.reverse(0);
    private static int heightLimit = 327680 >>> 77 | 327680 << -77;
    private static int sprintSlotDefault = Integer.reverse(Integer.MIN_VALUE);
    private static int defaultSlotValue = Integer.reverse(0);
    private static double tickModulus = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
    private static int debugSlot = Integer.reverse(0x40000000);
    private static double minDistanceThreshold = Double.longBitsToDouble(Long.reverse(-5640849767255569028L));
    private static int stringSlotPrefix = 12582912 >>> 150 | 12582912 << -150;
    private static int speedLevelLimit = 23068672 >>> 181 | 23068672 << -181;
    private static int noJumpValue = 536870912 >>> 124 | 536870912 << -124;
    private static float jumpBoostDefault = Float.intBitsToFloat(-456340269 >>> 36 | -456340269 << -36);
    private static float tickScale = Float.intBitsToFloat(128000 >>> 51 | 128000 << -51);
    private static double baseJumpHeight = Double.longBitsToDouble(Long.reverse(25275358204L));
    private static float jumpEffectScale = Float.intBitsToFloat(Integer.reverse(-1288490052));
    private static double epsilon = Double.longBitsToDouble(Long.reverse(-5421708504133248772L));
    private static int noYawValue = Integer.reverse(Integer.MIN_VALUE);
    private static float yawRadiansScale = Float.intBitsToFloat(Integer.reverse(-1403031236));
    private static double strafeOffset = Double.longBitsToDouble(Long.reverse(24051815420L));
    private static double strafeAmplitude = Double.longBitsToDouble(Long.reverse(24051815420L));
    private static int sneakHeightLimit = 80 >>> 132 | 80 << -132;
    private static double boostX = Double.longBitsToDouble(Long.reverse(-3689348814741910532L));
    private static double sneakBoostZ = Double.longBitsToDouble(Long.reverse(-3689348814741910532L));
    private static double itemBoostX = Double.longBitsToDouble(Long.reverse(5830970809640873468L));
    private static double itemBoostY = Double.longBitsToDouble(Long.reverse(5830970809640873468L));
    private static double sneakSpeedBoost = Double.longBitsToDouble(Long.reverse(3068L));
    private static double sneakBoostDelta = Double.longBitsToDouble(Long.reverse(2044L));
    private static int effectLimit = Integer.reverse(-1073741824);
    private static double lowSpeedBoost = Double.longBitsToDouble(Long.reverse(2123625171412417020L));
    private static double velocityDivisor = Double.longBitsToDouble(Long.reverse(2050L));
    private static double slowBoostX = Double.longBitsToDouble(Long.reverse(5340557369632492540L));
    private static double groundBoostZ = Double.longBitsToDouble(Long.reverse(5340557369632492540L));
    private static int ySpeedLimit = 83886080 >>> 182 | 83886080 << -182;
    private static double airVelocityX = Double.longBitsToDouble(Long.reverse(-5534023222112864260L));
    private static double airBoostY = Double.longBitsToDouble(Long.reverse(-5534023222112864260L));
    private static double itemBoostZ = Double.longBitsToDouble(Long.reverse(6456360425798344188L));
    private static double groundBoostY = Double.longBitsToDouble(Long.reverse(-3689348814741910020L));
    private static double airBoostX = Double.longBitsToDouble(Long.reverse(-3689348814741910020L));
    private static double jumpVelocityX = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
    private static double jumpBoostY = Double.longBitsToDouble(Long.reverse(7378697629483822076L));
    private static int verticalLimit = Integer.reverse(335544320);
    private static double sideVelocityDefault = Double.longBitsToDouble(Long.reverse(5340557369632496636L));
    private static double baseVelocityB = Double.longBitsToDouble(Long.reverse(6456360425798341628L));
    private static double groundVelocityB = Double.longBitsToDouble(Long.reverse(8004087245641292796L));
    private static double baseVelocityC = Double.longBitsToDouble(Long.reverse(5340557369632494588L));
    private static double soulSpeedFactor = Double.longBitsToDouble(Long.reverse(-3689348814741912580L));
    private static int slowLevelLimit = Integer.reverse(1342177280);
    private static double slowFactor = Double.longBitsToDouble(Long.reverse(30722L));
    private static int statusPrefixSlot = 1024 >>> 232 | 1024 << -232;
    private static int stringSlotN = Integer.reverse(-1610612736);
    private static int stringSlotX = Integer.reverse(1610612736);
    private static double resetValue = Double.longBitsToDouble(Long.reverse(6456360425798343164L));
    private static int stringSlotK = 7 >>> 64 | 7 << -64;
    private static int stringSlotSuffix = Integer.reverse(268435456);
    private static int stringSlotSuffixB = Integer.reverse(-1879048192);
    private static double fallbackVelocity = Double.longBitsToDouble(Long.reverse(6456360425798343164L));
    private static int stringArraySize = Integer.reverse(1342177280);
    private static int stringSlotY = Integer.reverse(0);
    private static int stringSlotQ = -1191948382 >>> 75 | -1191948382 << -75;
    private static int stringSlotX_2 = 64 >>> 6 | 64 << -6;
    private static int stringSlotP = 1914482490 >>> 184 | 1914482490 << -184;
    private static int stringSlotA = 262144 >>> 81 | 262144 << -81;
    private static int stringSlotG = Integer.reverse(-938124458);
    private static int stringSlotIndexB = 768 >>> 232 | 768 << -232;
    private static int stringSlotR = -191060851 >>> 133 | -191060851 << -133;
    private static int stringSlotJ = Integer.reverse(536870912);
    private static int stringSlotN_2 = -629783205 >>> 175 | -629783205 << -175;
    private static int stringSlotU = Integer.reverse(-1610612736);
    private static int stringSlotH = 246119873 >>> 234 | 246119873 << -234;
    private static int stringSlotW = 1536 >>> 200 | 1536 << -200;
    private static int stringSlotZ = Integer.reverse(508122385);
    private static int stringSlotI = -2147483645 >>> 191 | -2147483645 << -191;
    private static int stringSlotO = 504026577 >>> 18 | 504026577 << -18;
    private static int stringSlotS = 536870912 >>> 250 | 536870912 << -250;
    private static int stringSlotM = -128352271 >>> 228 | -128352271 << -228;
    private static int stringSlotL = Integer.reverse(-1879048192);
    private static int stringSlotV = Integer.reverse(-812107349);
    /**
     * Shared table of text used for the check name, the description, debug output and flag
     * messages. It stays null until initMessages assigns it.
     */
    private static String[] messages;
    /**
     * Class-wide switches read by every instance. When bypassed is true, tick returns at once and
     * getDescription returns null.
     */
    public static boolean debugEnabled = false;
    public static boolean bypassed = false;
    public static int state = 0;

    static {
        // Must run here, before any constructor, because the constructor reads messages[nameIndex]
        // while calling super.
        SpeedCheck14.initMessages();
    }

    /**
     * Registers the check under the SPEED category, with its name taken from the message table and
     * the trailing 2.0f passed to Check unchanged.
     */
    public SpeedCheck14(CheckContext playerContext) {
        super(playerContext, Category.SPEED, messages[nameIndex], Priority.DEFAULT, 2.0f);
    }

    @Override
    public String getDescription() {
        if (bypassed) return null;
        return messages[descriptionIndex];
    }

    // Decodes the string table used by this check
    private static void initMessages() {
        if (bypassed) return;
        String[] messageArrayA = new String[stringArraySize];
        messageArrayA[stringSlotY] = MicrometerMetricsTracker$h5.UL("", stringSlotQ);
        messageArrayA[stringSlotX_2] = MicrometerMetricsTracker$h5.UL("", stringSlotP);
        messageArrayA[stringSlotA] = MicrometerMetricsTracker$h5.UL("", stringSlotG);
        messageArrayA[stringSlotIndexB] = MicrometerMetricsTracker$h5.UL("", stringSlotR);
        messageArrayA[stringSlotJ] = MicrometerMetricsTracker$h5.UL("", stringSlotN_2);
        messageArrayA[stringSlotU] = MicrometerMetricsTracker$h5.UL("", stringSlotH);
        messageArrayA[stringSlotW] = MicrometerMetricsTracker$h5.UL("", stringSlotZ);
        messageArrayA[stringSlotI] = MicrometerMetricsTracker$h5.UL("", stringSlotO);
        messageArrayA[stringSlotS] = MicrometerMetricsTracker$h5.UL("", stringSlotM);
        messageArrayA[stringSlotL] = MicrometerMetricsTracker$h5.UL("", stringSlotV);
        messages = messageArrayA;
        if (bypassed) return;
        if (bypassed) return;
    }

    @Override
    public void tick(PacketFilter packetFilter) {
        MovementTracker playerStats;
        if (bypassed) return;
        if (bypassed) return;
        if (bypassed) return;
        // Only position or move packets are measured. Liquid movement and packets with zero
        // horizontal distance are skipped before any limit work is done.
        if (!packetFilter.isPositionOrMove()) {
            return;
        }
        if (this.context.getMovementTracker().isInLiquid()) {
            return;
        }
        if (bypassed) return;
        double deltaXZ = (playerStats = this.context.getMovementTracker()).getDeltaXZ();
        if (deltaXZ == 0.0) {
            return;
        }
        if (bypassed) return;
        int airTicks = playerStats.getAirTicks();
        if (bypassed) return;
        if (bypassed) return;
        int groundTicks = playerStats.getGroundTicks();
        if (bypassed) return;
        if (bypassed) return;
        boolean onGround = playerStats.isOnGround();
        if (bypassed) return;
        if (bypassed) return;
        if (bypassed) return;
        int soulSandFlag;
        // Each of these three flags is non-zero only while its tick counter is still below its
        // threshold. Later code only tests them against zero.
        if (playerStats.getSoulSandTicks() < speedSampleLimit) {
            soulSandFlag = sprintLimitA;
            if (debugEnabled) {
                throw null;
            }
        } else {
            soulSandFlag = sprintSlotB;
        }
        int iceFlag;
        if (playerStats.getIceTicks() < speedThreshold) {
            iceFlag = sideLimit;
            if (debugEnabled) {
                throw null;
            }
        } else {
            iceFlag = sprintSlotZero;
        }
        int slimeFlag;
        if (playerStats.getSlimeTicks() < heightLimit) {
            slimeFlag = sprintSlotDefault;
            if (debugEnabled) {
                throw null;
            }
        } else {
            slimeFlag = defaultSlotValue;
        }
        // groundLimit and airLimit begin from FallCalculator's base speeds and only grow through
        // the additions below. The exception is the slowness reduction at the end, which lowers
        // groundLimit alone.
        VelocityTracker velocityTracker = this.context.getPacketLog();
        Player player = this.context.getPlayer();
        double groundLimit = FallCalculator.getGroundMovementSpeed(this.context);
        double airLimit = FallCalculator.getAirMovementSpeed(this.context);
        // The three-way sign of the remainder mirrors Math.signum, and only the zero case leads
        // anywhere. It logs a debug line when deltaXZ is an exact multiple of tickModulus; for
        // example, a distance of exactly twice the modulus leaves remainder 0.
        double remainder = deltaXZ % tickModulus;
        int sign = remainder > 0.0 ? 1 : (remainder == 0.0 ? 0 : -1);
        if (sign == 0) {
            this.debug(messages[debugSlot].concat(String.valueOf(deltaXZ)));
        }
        // Logs very small horizontal moves made with no vertical change in the previous packet
        // while getRatio() is not negative. This only writes debug output and never changes the
        // limits.
        if (playerStats.getRatio() >= 0.0 && deltaXZ < minDistanceThreshold && playerStats.getLastDeltaY() == 0.0) {
            this.debug(messages[stringSlotPrefix].concat(String.valueOf(deltaXZ)));
        }
        // Grants a ground bonus for the first ground ticks. Requiring groundTicks above zero keeps
        // the division defined. Apart from the noJumpValue tick, the bonus is tickScale /
        // groundTicks, so at 4 ground ticks it is half what it is at 2, provided neither equals
        // noJumpValue.
        if (groundTicks > 0 && groundTicks <= speedLevelLimit) {
            float groundBonus;
            if (groundTicks == noJumpValue) {
                groundBonus = jumpBoostDefault;
                if (debugEnabled) {
                    throw null;
                }
            } else {
                groundBonus = tickScale / (float) groundTicks;
            }
            groundLimit += (double) groundBonus;
        }
        // The expected jump value grows linearly with the jump effect amplifier. The yaw
        // adjustment below is applied only when getRatio() lands within epsilon of it and airTicks
        // equals noYawValue.
        float jumpHeight = (float) (baseJumpHeight + (double) (EnchantUtil.getEffectAmplifier(player, PotionEffectType.JUMP) * jumpEffectScale));
        if (Math.abs(playerStats.getRatio() - (double) jumpHeight) < epsilon) {
            if (airTicks == noYawValue) {
                // First jump tick: allow for the horizontal boost along the player's yaw
                float yawRadians = playerStats.getStartLocation().getYaw() * yawRadiansScale;
                // Subtracts the sine term from X and adds the cosine term to Z, using the start
                // location's yaw scaled for FastMath. The length of the resulting horizontal
                // vector is added to airLimit.
                double deltaX = playerStats.getDeltaX() - (double) FastMath.sin(yawRadians) * strafeOffset;
                double deltaZ = playerStats.getDeltaZ();
                airLimit += (double) FastMath.hypot(deltaX, deltaZ + (double) FastMath.cos(yawRadians) * strafeAmplitude);
            }
        }
        // Each block below adds its own constants, and they stack. A recently teleported player
        // who is also near stairs gets both allowances, while some conditions widen only airLimit.
        if (playerStats.getTeleportTicks() <= sneakHeightLimit) {
            groundLimit += boostX;
            airLimit += sneakBoostZ;
        }
        if (playerStats.getFallRecords().size() > 0) {
            groundLimit += itemBoostX;
            airLimit += itemBoostY;
        }
        if (playerStats.isNearStairs()) {
            airLimit += sneakSpeedBoost;
            groundLimit += sneakBoostDelta;
        }
        // A negative getRatio() during air ticks above zero and below effectLimit widens only
        // airLimit.
        if (playerStats.getRatio() < 0.0 && airTicks > 0 && airTicks < effectLimit) {
            airLimit += lowSpeedBoost;
        }
        if (velocityTracker.isLatencyWindowOpen()) {
            // While the latency window is open, the same amount is added to both limits. That
            // amount is the tracked horizontal speed plus the vertical velocity divided by
            // velocityDivisor, and Math.abs keeps a negative sum from shrinking the limits.
            double velocity = Math.abs(velocityTracker.getHorizontalSpeed() + velocityTracker.getVelocityY() / velocityDivisor);
            groundLimit += velocity;
            airLimit += velocity;
        }
        if (this.context.getPlayer().isGliding() || playerStats.getCell().isNearPiston()) {
            groundLimit += slowBoostX;
            airLimit += groundBoostZ;
        }
        if (playerStats.isNearWall()) {
            groundLimit += airVelocityX;
            airLimit += airBoostY;
        }
        // iceFlag adds to airLimit only. slimeFlag below adds to both limits and also picks which
        // pair of constants the half-block step uses.
        if (iceFlag != 0) {
            airLimit += itemBoostZ;
        }
        if (playerStats.isUnderBlock()) {
            airLimit += groundBoostY;
            groundLimit += airBoostX;
        }
        if (slimeFlag != 0) {
            groundLimit += jumpVelocityX;
            airLimit += jumpBoostY;
        }
        if (playerStats.getHalfBlockTicks() < verticalLimit) {
            // With a low half-block counter, the constants added depend on slimeFlag. So slime
            // contact plus a half block stacks the slime pair above with the slime-specific pair
            // here.
            groundLimit += slimeFlag != 0 ? sideVelocityDefault : baseVelocityB;
            airLimit += slimeFlag != 0 ? groundVelocityB : baseVelocityC;
            if (slimeFlag != 0 && debugEnabled) {
                throw null;
            }
        }
        // The Soul Speed allowance needs soulSandFlag set or the soul sand counter at exactly
        // zero, ServerState.isStrict() true, and the enchantment on the boots. The bonus is level
        // times soulSpeedFactor, so level 3 adds three times what level 1 adds, to both limits.
        if (soulSandFlag != 0 || playerStats.getSoulSandTicks() == 0) {
            int soulSpeedLevel;
            if (ServerState.isStrict() && (soulSpeedLevel = EnchantUtil.getEnchantmentLevel(player.getInventory().getBoots(), Enchantment.SOUL_SPEED)) > 0) {
                double soulSpeedBonus = (double) soulSpeedLevel * soulSpeedFactor;
                groundLimit += soulSpeedBonus;
                airLimit += soulSpeedBonus;
            }
        }
        int slownessLevel;
        // Runs after every allowance, so the percentage is taken of the full ground limit. The
        // reduction is TimeUtil.getPercentage(groundLimit, slowFactor) times the amplifier, for
        // amplifiers above zero and below slowLevelLimit. airLimit is left unchanged.
        if ((slownessLevel = EnchantUtil.getEffectAmplifier(player, PotionEffectType.SLOW)) > 0 && slownessLevel < slowLevelLimit) {
            groundLimit -= TimeUtil.getPercentage(groundLimit, slowFactor) * (double) slownessLevel;
        }
        // Ground and air are judged separately. A ground packet is compared with groundLimit only
        // and returns here, so airLimit is never tested for it.
        if (onGround) {
            if (deltaXZ > groundLimit) {
                // The flag text joins message pieces with the measured distance, the limit and the
                // ground tick count. punish is called on each flagged packet while violations stay
                // above the maximum.
                this.flag(messages[statusPrefixSlot] + deltaXZ + messages[stringSlotN] + groundLimit + messages[stringSlotX] + groundTicks);
                if (this.getViolations() > this.getMaxViolations()) {
                    this.punish();
                }
            } else {
                // A ground packet within the limit calls decreaseViolations with resetValue.
                this.decreaseViolations(resetValue);
            }
            return;
        }
        // In the air, a flagged packet returns before the decrease call, so it never reduces
        // violations. A passing one falls through to decreaseViolations(fallbackVelocity).
        if (deltaXZ > airLimit) {
            this.flag(messages[stringSlotK] + deltaXZ + messages[stringSlotSuffix] + airLimit + messages[stringSlotSuffixB] + airTicks);
            if (this.getViolations() > this.getMaxViolations()) {
                this.punish();
            }
            return;
        }
        this.decreaseViolations(fallbackVelocity);
    }
}
