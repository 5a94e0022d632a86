/*
 * Checks each position or move packet for horizontal movement faster than a computed allowance,
 * and penalises the player when it is exceeded. handleChat first tests a chain of exemption gates
 * on the movement tracker, event log and move check. If none fires, it updates two per-instance
 * counters, blockTicks and airTicks, which persist between packets. It then builds the allowance d
 * from static constants, walk speed and the speed effect, and compares the horizontal delta
 * against it. Depending on which sub-conditions hold, it cycles the player's held slot, grows the
 * buffer and flags, or shrinks the buffer. All thresholds, increments and message indexes are
 * static fields assigned in the static block, which must finish them before initStrings fills the
 * messages array.
 */
package me.nik.alice;

import org.bukkit.entity.Player;

public class MovementCheck
  extends BaseAbility
{
  private static int minCooldown;
  private static long maxDepth;
  private static long maxHeightDelta;
  private static int minFoodTicks;
  private static int minHealth;
  private static int minSpeedX;
  private static int minFoodLevel;
  private static int minCount;
  private static int minXp;
  private static int minTicks;
  private static int fallbackAction;
  private static int fallbackAction2;
  private static int blockBonus;
  private static int resetBlock;
  private static int blockIncrement;
  /**
   * Per-instance count of consecutive packets seen while the player is blocking; set to resetBlock
   * on any packet where they are not, and compared against blockThreshold.
   */
  private int blockTicks;
  private static int zeroTicks;
  /**
   * Per-instance count of consecutive packets seen off the ground; set to zeroTicks when grounded,
   * and compared against airThreshold.
   */
  private int airTicks;
  private static int maxFallTicks;
  private static int minAirTicks;
  private static int fallAction;
  private static int defaultAction;
  private static double baseGravity;
  private static double baseDistance;
  private static float baseSpeed;
  private static float baseWalk;
  private static int modeLimit;
  private static double jumpBoost;
  private static double sneakBoost;
  private static int maxJumpTicks;
  private static double extraSpeed;
  private static long effectMask;
  private static double speedEffectFactor;
  private static int notifyAction;
  private static int altAction;
  private static int defaultAlt;
  private static int altAction2;
  private static int blockThreshold;
  private static int messageIndexA;
  private static int messageIndexEight;
  private static int resetTicks;
  private static int resetSpeedTicks;
  private static int airThreshold;
  private static int messageIndexWt;
  private static int messageIndexFour;
  private static int resetMove;
  private static double tolerance;
  private static int messageIndexEy;
  private static int messageSuffixIndex;
  private static int resetAlt;
  private static int messageIndexTwo;
  private static int messageIndexSeven;
  private static int messageFallback;
  /**
   * Assigned by its field initializer before the static block runs, so it is already set when
   * constructors pass it to BaseAbility.
   */
  private static float baseWidth = Float.intBitsToFloat((67108868 >>> 164 | 67108868 << -164) & ~0);
  private static double idleDelta;
  /**
   * Filled by initStrings during class loading; if disabled is true at that moment it is never
   * assigned, and getDescription and the debug calls index into it.
   */
  private static String[] messages;
  private static int nameIndex;
  private static int slotJ;
  private static int slotK;
  private static int slotLast;
  private static int slotE;
  private static int slotD;
  private static int slotN;
  private static int slotL;
  private static int slotCount;
  private static int slotI;
  private static int slotG;
  private static int slotQ;
  private static int slotM;
  private static int slotOffsetA;
  private static int slotH;
  private static int slotOffsetZ;
  private static int slotF;
  private static int slotC;
  private static int slotP;
  private static int slotB;
  public static boolean disabled;
  public static boolean verbose;
  public static int mode;
  
  @Override
  public String getDescription()
  {
    boolean isDisabled;
    if (!(isDisabled = disabled))
    {
      if (!isDisabled) {
        return messages[nameIndex];
      }
    }
    else {
      return null;
    }
    return null;
  }
  
  public MovementCheck(CheckContext context)
  {
    // Registers the check under the movement category at normal priority with baseWidth as the
    // last BaseAbility argument.
    super(context, Category.MOVEMENT, Priority.NORMAL, baseWidth);
  }
  
  @Override
  public void handleChat(PacketFilter event)
  {
    boolean isDisabled = disabled;
    if (isDisabled) {
      return;
    }
    boolean isVerbose = verbose;
    // Only position or move packets are evaluated; every other packet type leaves the counters and
    // the buffer untouched.
    if (!event.isPositionOrMove()) {
      return;
    }
    MovementTracker movementData = context.getMovementTracker();
    // Horizontal distance moved this packet; a value of exactly zero counts as an exemption
    // further down.
    double initBaseWidth = movementData.getDeltaXZ();
    MovementTracker playerStats;
    int exempt;
    checked:
    {
      exempted:
      {
        // playerStats is assigned here, before any break can happen, so it is always set when the
        // ground, climb and liquid checks read it later.
        if ((playerStats = context.getMovementTracker()).getVehicleTicks() >= minCooldown)
        {
          if (initBaseWidth == 0.0D) {
            break exempted;
          }
          if (movementData.getState().getLevitationLevel(maxDepth) <= 0)
          {
            if (movementData.getState().getDolphinsGraceAmplifier(maxHeightDelta) <= 0)
            {
              if (movementData.getTeleportTicks() >= minFoodTicks)
              {
                if (context.getEventLog().getTicksSinceDeath() >= minHealth)
                {
                  if (context.getEventLog().getWorldChangeTicks() >= minSpeedX)
                  {
                    if (context.getMoveCheck().isTeleporting()) {
                      break exempted;
                    }
                    if (!movementData.getCell().isOccupied())
                    {
                      if (context.getEventLog().getTicksSinceFlying() >= minFoodLevel)
                      {
                        if (context.getEventLog().getTicksSinceGliding() >= minCount)
                        {
                          if (movementData.getOffset() >= minXp)
                          {
                            if (context.getEventLog().getTicksSinceRiptide() >= minTicks)
                            {
                              if (context.getMoveCheck().isExempt()) {
                                break exempted;
                              }
                              exempt = fallbackAction2;
                              break checked;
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
        }
      }
      exempt = fallbackAction;
      if (isVerbose) {
        throw null;
      }
    }
    // A nonzero exempt value ends processing before the blocking and air counters are touched.
    if (exempt != 0) {
      return;
    }
    Player player;
    if ((player = context.getPlayer()).isBlocking())
    {
      blockTicks += blockBonus;
      if (isVerbose) {
        throw null;
      }
    }
    else
    {
      blockTicks = resetBlock;
    }
    if (!playerStats.isOnGround())
    {
      airTicks += blockIncrement;
      if (isVerbose) {
        throw null;
      }
    }
    else
    {
      airTicks = zeroTicks;
    }
    int lowLevel;
    // lowLevel selects both the base limit (baseGravity or baseDistance) and the mode bonus
    // (jumpBoost or sneakBoost), and it needs both the depth and the level tests to pass.
    if ((movementData.getDepth() < maxFallTicks) && (movementData.getLevel() < minAirTicks))
    {
      lowLevel = fallAction;
      if (isVerbose) {
        throw null;
      }
    }
    else
    {
      lowLevel = defaultAction;
    }
    double limit;
    if (lowLevel != 0)
    {
      limit = baseGravity;
      if (isVerbose) {
        throw null;
      }
    }
    else
    {
      limit = baseDistance;
    }
    // baseSpeed and baseWalk are built from the same expression, so the walk-speed term is never
    // negative. It is zero at or below that shared value b; a walk speed of b plus 0.1 raises d by
    // 0.1.
    double d = limit + (Math.max(baseSpeed, context.getPlayer().getWalkSpeed()) - baseWalk);
    if (movementData.getMode() < modeLimit)
    {
      double bonus;
      if (lowLevel != 0)
      {
        bonus = jumpBoost;
        if (isVerbose) {
          throw null;
        }
      }
      else
      {
        bonus = sneakBoost;
      }
      d += bonus;
    }
    if (movementData.getLastY() < maxJumpTicks) {
      d += extraSpeed;
    }
    int activeCount;
    // Each effect level adds speedEffectFactor, so amplifier 2 adds twice the factor and an
    // amplifier of 0 or less adds nothing.
    if ((activeCount = movementData.getState().getSpeedAmplifier(effectMask)) > 0) {
      d += speedEffectFactor * activeCount;
    }
    int exceeded;
    if (initBaseWidth > d)
    {
      exceeded = notifyAction;
      if (isVerbose) {
        throw null;
      }
    }
    else
    {
      exceeded = altAction;
    }
    // Movement within the allowance returns here, so the buffer only decays on packets that
    // exceeded d but matched none of the sub-conditions below.
    if (exceeded == 0) {
      return;
    }
    // Both outcomes start from defaults; each matching block below overwrites failed, so when
    // several match, the last one in code order decides its value.
    int cancelBlock = defaultAlt;
    int failed = altAction2;
    // Sustained blocking is the only path that sets cancelBlock, which later cycles the held slot
    // instead of touching the buffer.
    if (blockTicks >= blockThreshold)
    {
      debug(new StringBuilder(messages[messageIndexA]).append(initBaseWidth).append(messages[messageIndexEight]).append(d).toString());
      failed = resetTicks;
      cancelBlock = resetSpeedTicks;
    }
    if (airTicks >= airThreshold)
    {
      debug(new StringBuilder(messages[messageIndexWt]).append(initBaseWidth).append(messages[messageIndexFour]).append(d).toString());
      failed = resetMove;
    }
    // Only a movement larger than d by more than tolerance reaches the climb and liquid checks,
    // each of which applies only when its tick count is exactly zero.
    if (initBaseWidth > d + tolerance)
    {
      if (playerStats.getClimbTicks() == 0)
      {
        debug(new StringBuilder(messages[messageIndexEy]).append(initBaseWidth).append(messages[messageSuffixIndex]).append(d).toString());
        failed = resetAlt;
      }
      if (playerStats.getLiquidTicks() == 0)
      {
        debug(new StringBuilder(messages[messageIndexTwo]).append(initBaseWidth).append(messages[messageIndexSeven]).append(d).toString());
        failed = messageFallback;
      }
    }
    if (failed != 0)
    {
      // A cancelBlock outcome returns right after cycling the slot, so that packet neither raises
      // nor lowers the buffer.
      if (cancelBlock != 0)
      {
        ServerHelper.cycleHeldSlot(player);
        return;
      }
      // The buffer grows on every failed packet, and flag runs only once the new value is strictly
      // above getMaxBuffer.
      if (increaseBuffer() > getMaxBuffer())
      {
        flag();
        return;
      }
    }
    else
    {
      // The buffer shrinks by idleDelta on a packet that exceeded d but set no failure.
      decreaseBuffer(idleDelta);
    }
  }
  
  /**
   * Builds an array of slotCount entries, decoding each one with StringDecoder.decode and its own
   * key field before storing the array in messages. It depends on every slot field already being
   * assigned.
   */
  private static void initStrings()
  {
    boolean isDisabled = disabled;
    // mode is copied together with disabled before any work, and the copy decides the branch taken
    // after the array is stored.
    int currentMode = mode;
    if (isDisabled) {
      return;
    }
    String[] strings = new String[slotCount];
    strings[slotJ] = StringDecoder.decode("", slotP);
    strings[slotK] = StringDecoder.decode("", slotB);
    strings[slotE] = StringDecoder.decode("", slotD);
    strings[slotN] = StringDecoder.decode("", slotL);
    strings[slotI] = StringDecoder.decode("", slotG);
    strings[slotQ] = StringDecoder.decode("", slotM);
    strings[slotOffsetA] = StringDecoder.decode("", slotH);
    strings[slotOffsetZ] = StringDecoder.decode("", slotF);
    strings[slotC] = StringDecoder.decode("", slotLast);
    messages = strings;
    // A mode of 0 returns directly; values 1 to 3 enter the loop below, and any other value
    // returns.
    if (currentMode != 0)
    {
      switch (currentMode)
      {
      case 1: 
      case 2: 
      case 3: 
        // spins as long as the flag read above is false
        while (!isDisabled) {}
        return;
      default: 
        return;
      }
    }
  }
  
  /**
   * Assigns every static threshold, increment, index and key from fixed bit expressions.
   * initStrings must run last because it reads the slot fields and produces the messages that
   * getDescription and the debug output use.
   */
  static
  {
    nameIndex = 0 >>> 88 | 0 << -88;
    minCooldown = Integer.reverse(1006632960);
    maxDepth = Long.reverse(2562548187973812224L);
    maxHeightDelta = Long.reverse(2562548187973812224L);
    minFoodTicks = Integer.reverse(671088640);
    minHealth = 251658240 >>> 214 | 251658240 << -214;
    minSpeedX = Integer.reverse(1342177280);
    minFoodLevel = (0xF0000000 >>> 122 | 0xF0000000 << -122) & ~0;
    minCount = 120 >>> 97 | 120 << -97;
    minXp = Integer.reverse(1006632960);
    minTicks = Integer.reverse(1006632960);
    fallbackAction = Integer.reverse(Integer.MIN_VALUE);
    fallbackAction2 = 0 >>> 164 | 0 << -164;
    blockBonus = 128 >>> 7 | 128 << -7;
    resetBlock = (0 >>> 118 | 0 << -118) & ~0;
    blockIncrement = 268435456 >>> 60 | 268435456 << -60;
    zeroTicks = (0 >>> 128 | 0 << -128) & ~0;
    maxFallTicks = Integer.reverse(-1610612736);
    minAirTicks = (10485760 >>> 53 | 10485760 << -53) & ~0;
    fallAction = 1073741824 >>> 62 | 1073741824 << -62;
    defaultAction = Integer.reverse(0);
    baseGravity = Double.longBitsToDouble(Long.reverse(8004087245641292796L));
    baseDistance = Double.longBitsToDouble(Long.reverse(2123625171412418044L));
    baseSpeed = Float.intBitsToFloat(Integer.reverse(-1288490372));
    baseWalk = Float.intBitsToFloat(Integer.reverse(-1288490372));
    modeLimit = Integer.reverse(1006632960);
    jumpBoost = Double.longBitsToDouble(Long.reverse(-4877139164853937156L));
    sneakBoost = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
    maxJumpTicks = (5120 >>> 169 | 5120 << -169) & ~0;
    extraSpeed = Double.longBitsToDouble(Long.reverse(6140L));
    effectMask = Long.reverse(855683929200394240L);
    speedEffectFactor = Double.longBitsToDouble(Long.reverse(6456360425798342140L));
    notifyAction = Integer.reverse(Integer.MIN_VALUE);
    altAction = Integer.reverse(0);
    defaultAlt = Integer.reverse(0);
    altAction2 = Integer.reverse(0);
    blockThreshold = (503316480 >>> 217 | 503316480 << -217) & ~0;
    messageIndexA = (524288 >>> 115 | 524288 << -115) & ~0;
    messageIndexEight = Integer.reverse(1073741824);
    resetTicks = (2048 >>> 11 | 2048 << -11) & ~0;
    resetSpeedTicks = 65536 >>> 16 | 65536 << -16;
    airThreshold = 245760 >>> 142 | 245760 << -142;
    messageIndexWt = -1073741824 >>> 30 | -1073741824 << -30;
    messageIndexFour = (8388608 >>> 117 | 8388608 << -117) & ~0;
    resetMove = 1024 >>> 42 | 1024 << -42;
    tolerance = Double.longBitsToDouble(Long.reverse(5830970809640873468L));
    messageIndexEy = 20971520 >>> 246 | 20971520 << -246;
    messageSuffixIndex = 3145728 >>> 243 | 3145728 << -243;
    resetAlt = (256 >>> 104 | 256 << -104) & ~0;
    messageIndexTwo = -2147483645 >>> 127 | -2147483645 << -127;
    messageIndexSeven = Integer.reverse(268435456);
    messageFallback = (8192 >>> 45 | 8192 << -45) & ~0;
    idleDelta = Double.longBitsToDouble(Long.reverse(-2438569582426971652L));
    slotCount = 589824 >>> 144 | 589824 << -144;
    slotJ = (0 >>> 142 | 0 << -142) & ~0;
    slotP = -1922970393 >>> 76 | -1922970393 << -76;
    slotK = 512 >>> 41 | 512 << -41;
    slotB = Integer.reverse(1274656065);
    slotE = Integer.reverse(1073741824);
    slotD = (-2025998785 >>> 65 | -2025998785 << -65) & ~0;
    slotN = (96 >>> 37 | 96 << -37) & ~0;
    slotL = 1283833038 >>> 156 | 1283833038 << -156;
    slotI = Integer.reverse(536870912);
    slotG = (1159630317 >>> 166 | 1159630317 << -166) & ~0;
    slotQ = (41943040 >>> 247 | 41943040 << -247) & ~0;
    slotM = Integer.reverse(-1572672822);
    slotOffsetA = Integer.reverse(1610612736);
    slotH = 551768975 >>> 113 | 551768975 << -113;
    slotOffsetZ = 29360128 >>> 150 | 29360128 << -150;
    slotF = (-1155423482 >>> 51 | -1155423482 << -51) & ~0;
    slotC = Integer.reverse(268435456);
    slotLast = (2078112063 >>> 232 | 2078112063 << -232) & ~0;
    initStrings();
  }
}
