/*
 * A movement check built on BaseAbility that reacts to each position or move packet. It first
 * skips players who are flying, too fast, dead, below a set height, marked by getFallSteps, or
 * with too few move-check ticks. It then tests vertical acceleration against air and ice tick
 * counts. A hit flags with a message built from the decoded strings and punishes once violations
 * pass the maximum, while a miss lowers violations by a fixed step. The message table is filled
 * once in the static initialiser.
 */
package me.nik.alice;

public class TemperatureEffect
  extends BaseAbility
{
  /**
   * Index 0 goes to the super constructor, 1 is the description, and 2 and 3 frame the values in
   * the flag message.
   */
  private static String[] messages;
  private static final float MAX_SPEED = 25.0F;
  private static final double MIN_Y = 4.0D;
  private static final int MIN_ENERGY = 40;
  private static final double MAX_VELOCITY = 0.01D;
  private static final int MIN_AIR_TICKS = 1;
  private static final int MIN_ICE_TICKS = 1;
  private static final double DECREASE = 0.05D;
  
  /**
   * Runs at class initialisation, before any constructor reads messages[0].
   */
  static
  {
    initMessages();
  }
  
  @Override
  public String getDescription()
  {
    return messages[1];
  }
  
  private static void initMessages()
  {
    String[] strings = new String[4];
    strings[0] = StringDecoder.decode("\u2d2f", Integer.reverse(-1928542910));
    strings[1] = StringDecoder.decode("\u562e\u9456\u5608\u6abd\u5606\u944d\u564d\u6ab8\u5602\u944c\u564d\u6aa8\u5608\u944c\u5614\u6afe\u561e\u9453\u560c\u6ab2\u5601\u941e\u560c\u6abd\u560e\u945b\u5601\u6abb\u561f\u945f\u5619\u6ab7\u5602\u9450",
      Integer.reverse(-304985357));
    strings[2] = StringDecoder.decode("\r\uc27c/\u3c9a \uc27a>\u3c9e8\uc276#\u3c91v\uc23f", -884768114 >>> 151 | -884768114 << ~151 + 1);
    strings[3] = StringDecoder.decode("\u7d4f\ubf5a\u7d03\u41a5\u7d4f\ubf48\u7d06\u41bf\u7d04\ubf4f\u7d55\u41fc", (759495384 >>> 54 | 759495384 << -54) & ~0);
    messages = strings;
  }
  
  public TemperatureEffect(CheckContext context)
  {
    super(context, 
      Category.MOVEMENT, messages[0], Priority.NORMAL, 2.0F);
  }
  
  // Raises the value while the velocity stays below MAX_VELOCITY with both tick counters
  // above their minimum; otherwise the value is lowered.
  @Override
  public void handleChat(PacketFilter paramMoveEvent)
  {
    if (!paramMoveEvent.isPositionOrMove()) {
      return;
    }
    if (this.context.getMovementTracker().isFlying()) {
      return;
    }
    if (this.context.getMovementTracker().getSpeed() >= MAX_SPEED) {
      return;
    }
    if (this.context.getPlayer().isDead()) {
      return;
    }
    if (this.context.getMovementTracker().getStartLocation().getY() < MIN_Y) {
      return;
    }
    if (this.context.getMovementTracker().getCell().getFallSteps()) {
      return;
    }
    // At least 40 ticks from the move check are needed before any test.
    if (this.context.getMoveCheck().getTicks() < MIN_ENERGY) {
      return;
    }
    MovementTracker movementTracker = this.context.getMovementTracker();
    double d1 = movementTracker.getAccelY();
    int airTicks = movementTracker.getAirTicks();
    // Example: accelY 0.005, airTicks 3 and iceTicks 2 give 0.005 < 0.01, 3 > 1 and 2 > 1, so the
    // check flags; with iceTicks 1 the last test fails and violations drop by 0.05.
    boolean invalid = d1 < MAX_VELOCITY && airTicks > MIN_AIR_TICKS && movementTracker.getIceTicks() > MIN_ICE_TICKS;
    if (invalid)
    {
      // The text is messages[2], then the acceleration, then messages[3], then the air tick count.
      String message = new StringBuilder(messages[2]).append(d1).append(messages[3]).append(airTicks).toString();
      flag(message);
      // Punishment needs violations strictly above the maximum, so reaching it exactly is not
      // enough.
      if (getViolations() > getMaxViolations()) {
        punish();
      }
    }
    else
    {
      decreaseViolations(DECREASE);
    }
  }
}
