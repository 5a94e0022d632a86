/*
 * Decides, once per update, a set of per-player movement booleans from the shared player context
 * and exposes them through getters. updateFlags reads the packet log, movement tracker, event log,
 * rules and timer from the CheckContext and compares them against static thresholds to set seven
 * private flags. Each getter then combines one of those flags with a fresh movement-check reading.
 * Getters return whatever the last updateFlags call left, so it must run before they are read. The
 * static enabledFlag switch makes every method return a fixed answer, for all instances at once.
 */
package me.nik.alice;

public class Body {
   /**
    * Sole source of every reading used here; set once by the constructor and never replaced.
    */
   private final CheckContext playerData;
   /**
    * These seven flags start false and are written only by updateFlags. The getters read them
    * crosswise: isPathBlocked reads climbFlag, isClimbing reads pathBlockedFlag, isNearGround
    * reads glideFlag and isRefreshDue reads gameModeFlag.
    */
   private boolean climbFlag;
   private boolean glideFlag;
   private boolean sprintFlag;
   private boolean pathBlockedFlag;
   private boolean sneakFlag;
   private boolean refreshFlag;
   private boolean gameModeFlag;
   /**
    * Static, so setting it affects every Body: getters return fixed values and updateFlags returns
    * at once without touching the flags.
    */
   public static boolean enabledFlag;
   public static boolean debugMode;
   /**
    * Shared by all instances; certain values of it make the getters and updateFlags never return.
    */
   public static int checkLevel;
   /**
    * All thresholds below are assigned once, in the static block, and are never changed by this
    * code.
    */
   private static double epsilonA;
   private static double epsilonB;
   private static double epsilonC;
   private static double baseSpeed;
   private static double velocityFactor;
   private static double speedFactor;
   private static double lateralLimit;
   private static double lateralLimit2;
   private static float pitchTolerance;
   private static long reachWindow;
   private static long timeWindow;
   private static long distanceWindow;
   private static long teleportWindow;
   private static int idleTicksLimit;
   private static int airbornePenalty;
   private static int downFlag;
   private static int stabilizeFlag;
   private static int upLimit;
   private static int fallbackTick;
   private static int groundTicksLimit;
   private static int airFlag;
   private static int ceilingTicks;
   private static int fallDistanceLimit;
   private static int jumpFlag;
   private static int yawFlag;
   private static int ticksPerCheck;
   private static int minHealthLimit;
   private static int yMinLimit;
   private static int heightLimit;
   private static int glideTicks;
   private static int walkCountLimit;
   private static int flightHeightLimit;
   private static int sprintCountLimit;
   private static int airTimeLimit;
   private static int groundLimit;
   private static int stepLimit;
   private static int swimLimit;
   private static int horizontalLimit;
   private static int riseLimit;
   private static int fallFlag;
   private static int fallbackFlag;
   private static int liquidFlag;
   private static int climbLimit;
   private static int ascendLimit;
   private static int fallLimit2;
   private static int stepFlag2;
   private static int columnLimit;
   private static int heightCheck;
   private static int hoverTicks;
   private static int fastFallFlag;
   private static int jumpTickLimit;
   private static int descendLimit;
   private static int ladderLimit;
   private static int waterLimit;
   private static int motionThreshold;
   private static int sprintLimit;
   private static int flightTicks;
   private static int lookSpeedLimit;
   private static int speedThreshold;
   private static int shapelyflydetected;
   private static int velocityLimit;
   private static int speedLimit;
   private static int lookLimit2;
   private static int sprintBlockedFlag;
   private static int stepFlag;
   private static int pitchLimit;
   private static int idleBuffer;
   private static int yawLimit;
   private static int climbBlockedFlag;
   private static int waterFlag;
   private static int glideSpeedLimit;
   private static int glideHeightLimit;
   private static int fallLimit;
   private static int lookLimit;
   private static int hoverLimit;
   private static int glideEnabledLimit;
   private static int glideFlag2;
   private static int lowHeightLimit;
   private static int gravityFlag;
   private static int gravityFlagA;
   private static int climbFlag2;
   private static int climbCheckFlag;
   private static int flightFlag;
   private static int notGroundedFlag;
   private static int sprintFlag2;
   private static int airborneFlag;
   private static int tickLimit;
   private static int elevatorFlag;
   private static int nearGroundFlag;
   private static int ceilingLimit;
   private static int onGroundFlag;
   private static int bounceFlag;

   static {
      // enabledFlag has no initializer, so it is still false when this block runs during class
      // initialization; the assignments therefore always take place.
      if (!enabledFlag) {
         epsilonA = 0.2D;
         epsilonB = 0.5D;
         epsilonC = 1.25D;
         idleTicksLimit = 1;
         airbornePenalty = 0;
         downFlag = 1;
         stabilizeFlag = 0;
         upLimit = 1;
         fallbackTick = 0;
         reachWindow = 5000L;
         baseSpeed = 0.8D;
         velocityFactor = 0.75D;
         speedFactor = 0.75D;
         groundTicksLimit = 20;
         airFlag = 1;
         ceilingTicks = 0;
         fallDistanceLimit = 100;
         jumpFlag = 1;
         yawFlag = 0;
         ticksPerCheck = 80;
         minHealthLimit = 20;
         yMinLimit = 20;
         heightLimit = 20;
         glideTicks = 20;
         walkCountLimit = 60;
         flightHeightLimit = 10;
         sprintCountLimit = 10;
         timeWindow = 2000L;
         airTimeLimit = 80;
         groundLimit = 60;
         stepLimit = 10;
         swimLimit = 10;
         distanceWindow = 2000L;
         horizontalLimit = 40;
         riseLimit = 10;
         fallFlag = 20;
         fallbackFlag = 1;
         liquidFlag = 0;
         climbLimit = 10;
         ascendLimit = 10;
         fallLimit2 = 10;
         stepFlag2 = 5;
         teleportWindow = 2500L;
         columnLimit = 20;
         heightCheck = 10;
         hoverTicks = 1;
         fastFallFlag = 0;
         jumpTickLimit = 40;
         descendLimit = 20;
         ladderLimit = 60;
         waterLimit = 60;
         motionThreshold = 20;
         sprintLimit = 20;
         flightTicks = 40;
         lookSpeedLimit = 20;
         speedThreshold = 1;
         shapelyflydetected = 0;
         velocityLimit = 80;
         speedLimit = 8;
         lookLimit2 = 8;
         sprintBlockedFlag = 1;
         stepFlag = 0;
         pitchLimit = 3;
         idleBuffer = 3;
         pitchTolerance = 90.0F;
         yawLimit = 10;
         climbBlockedFlag = 1;
         waterFlag = 0;
         glideSpeedLimit = 60;
         glideHeightLimit = 10;
         fallLimit = 60;
         lookLimit = 40;
         lateralLimit = 9.0D;
         lateralLimit2 = 9.0D;
         hoverLimit = 40;
         glideEnabledLimit = 1;
         glideFlag2 = 0;
         lowHeightLimit = 10;
         gravityFlag = 1;
         gravityFlagA = 0;
         climbFlag2 = 1;
         climbCheckFlag = 0;
         flightFlag = 1;
         notGroundedFlag = 0;
         sprintFlag2 = 1;
         airborneFlag = 0;
         tickLimit = 20;
         elevatorFlag = 1;
         nearGroundFlag = 0;
         ceilingLimit = 20;
         onGroundFlag = 1;
         bounceFlag = 0;
      }
   }

   /**
    * Returns false when the player has gone at least ceilingLimit (20) movement-check ticks
    * without gameModeFlag being set, because bounceFlag is 0. Otherwise it returns true through
    * onGroundFlag, which is 1.
    */
   public boolean isRefreshDue() {
      if (enabledFlag) {
         return false;
      }

      if (!this.gameModeFlag) {
         BlockSnapshot moveCheck = this.playerData.getMoveCheck();
         if (moveCheck.getTicks() >= ceilingLimit) {
            return bounceFlag != 0;
         }
      }

      return onGroundFlag != 0;
   }

   /**
    * Gives false only when climbFlag is clear and the movement check says the player is not
    * grounded, since airborneFlag is 0. Every other path that returns yields true through
    * sprintFlag2.
    */
   public boolean isPathBlocked() {
      if (enabledFlag) {
         return true;
      }

      if (!this.climbFlag) {
         BlockSnapshot moveCheck = this.playerData.getMoveCheck();
         if (!moveCheck.isExempt()) {
            return airborneFlag != 0;
         }
      }

      // these check levels never return
      if (checkLevel >= 1 && checkLevel <= 8) {
         while (true) {
         }
      }

      return sprintFlag2 != 0;
   }

   /**
    * Returns the sprintFlag left by the last updateFlags call. That flag is false only when the
    * sprint condition there held in full.
    */
   public boolean isSprinting() {
      if (enabledFlag) {
         return false;
      }

      // these check levels never return
      if (checkLevel == 1 || checkLevel == 2) {
         while (true) {
         }
      }

      return this.sprintFlag;
   }

   /**
    * Returns false only when glideFlag is clear and the movement-check tick count has reached
    * tickLimit (20). Below that count, or with glideFlag set, elevatorFlag (1) makes it true.
    */
   public boolean isNearGround() {
      if (enabledFlag) {
         return true;
      }

      if (!this.glideFlag) {
         int ticks = this.playerData.getMoveCheck().getTicks();
         if (ticks >= tickLimit) {
            return nearGroundFlag != 0;
         }
      }

      return elevatorFlag != 0;
   }

   /**
    * The false case needs three things together: pathBlockedFlag clear, the player not grounded,
    * and the tracker status inactive. On that path climbCheckFlag is 0; every other path returns
    * climbFlag2, which is 1.
    */
   public boolean isClimbing() {
      if (enabledFlag) {
         return false;
      }

      if (!this.pathBlockedFlag) {
         BlockSnapshot moveCheck = this.playerData.getMoveCheck();
         if (!moveCheck.isExempt() && !this.playerData.getMovementTracker().getCell().isActive()) {
            // these check levels never return
            if (checkLevel >= 1 && checkLevel <= 9) {
               while (true) {
               }
            }

            return climbCheckFlag != 0;
         }
      }

      return climbFlag2 != 0;
   }

   /**
    * Both refreshFlag and the packet log's count flag must be clear before the grounded test is
    * reached. Only then does an airborne player get false, from notGroundedFlag; otherwise
    * flightFlag (1) gives true.
    */
   public boolean isFlightAllowed() {
      if (enabledFlag) {
         return false;
      }

      if (!this.refreshFlag && !this.playerData.getPacketLog().isLatencyWindowOpen()) {
         if (!this.playerData.getMoveCheck().isExempt()) {
            return notGroundedFlag != 0;
         }

         // these check levels never return
         if (checkLevel >= 1 && checkLevel <= 9) {
            while (true) {
            }
         }
      }

      return flightFlag != 0;
   }

   public Body(CheckContext playerData) {
      this.playerData = playerData;
   }

   /**
    * Must be called before the getters so they see current data. Flags are written in a fixed
    * order but never read here, so the order among them carries no dependency.
    */
   public void updateFlags() {
      if (enabledFlag) {
         return;
      }

      boolean debug = debugMode;
      VelocityTracker packetLog = this.playerData.getPacketLog();
      MovementTracker tracker = this.playerData.getMovementTracker();
      Clock2 stats = this.playerData.getEventLog();

      // these check levels never return
      if (checkLevel >= 1 && checkLevel <= 13) {
         while (true) {
         }
      }

      RotationTracker metrics = this.playerData.getRules();
      AttackTracker timer = this.playerData.getTimer();
      double offset;
      // The offset widens every distance limit below by the absolute sum of the packet log's
      // height and vertical velocity. For example, height 0.5 and velocity -0.2 give 0.3; it is
      // zero when the log's count flag is clear.
      if (packetLog.isLatencyWindowOpen()) {
         offset = Math.abs(packetLog.getHorizontalSpeed() + packetLog.getVelocityY());
         if (debug) {
            throw null;
         }
      } else {
         offset = 0.0D;
      }

      // With an offset of 0.3 the three bands are 0.5, 0.8 and 1.55. Both ratio and radius must
      // sit inside a band for it to count.
      double nearLimit = offset + epsilonA;
      double midLimit = offset + epsilonB;
      double farLimit = offset + epsilonC;
      int nearFlag;
      // The near and mid bands use <=, while the far band uses a strict <. A value exactly at 1.55
      // therefore fails the far band.
      if (tracker.getRatio() <= nearLimit && tracker.getRadius() <= nearLimit) {
         // A result of 1 means movement stayed inside the band. A result of 0 means it did not,
         // and the "|| nearFlag == 0" style clauses later then pass without checking their tracker
         // value.
         nearFlag = idleTicksLimit;
         if (debug) {
            throw null;
         }
      } else {
         nearFlag = airbornePenalty;
      }

      int midFlag;
      if (tracker.getRatio() <= midLimit && tracker.getRadius() <= midLimit) {
         midFlag = downFlag;
         if (debug) {
            throw null;
         }
      } else {
         midFlag = stabilizeFlag;
      }

      int farFlag;
      if (tracker.getRatio() < farLimit && tracker.getRadius() < farLimit) {
         farFlag = upLimit;
         if (debug) {
            throw null;
         }
      } else {
         farFlag = fallbackTick;
      }

      // The allowed speed adds several amounts to baseSpeed 0.8: 0.75 per state entry counted
      // within reachWindow, and 0.75 per Depth Strider level. It also adds the offset, plus 1 when
      // getLastState is under 20.
      int recentCount = tracker.getState().getLevitationLevel(reachWindow);
      int striderLevel = EnchantUtil.getDepthStriderLevel(this.playerData.getPlayer());
      double base = baseSpeed;
      double recentBonus;
      if (recentCount > 0) {
         recentBonus = velocityFactor * recentCount;
         if (debug) {
            throw null;
         }
      } else {
         recentBonus = 0.0D;
      }

      double speed = base + recentBonus;
      double striderBonus;
      if (striderLevel > 0) {
         striderBonus = speedFactor * striderLevel;
         if (debug) {
            throw null;
         }
      } else {
         striderBonus = 0.0D;
      }

      // Worked example: two recent entries, Depth Strider 3, offset 0.3 and lastState 10 give
      // 0.8+1.5+2.25+0.3+1 = 5.85.
      double limit = speed + striderBonus + offset;
      double groundBonus;
      if (tracker.getLastState() < groundTicksLimit) {
         groundBonus = 1.0D;
         if (debug) {
            throw null;
         }
      } else {
         groundBonus = 0.0D;
      }

      double speedLimitTotal = limit + groundBonus;
      int limitFlag;
      // limitFlag becomes 1 only when both ratio and radius are strictly below the total speed
      // limit.
      if (tracker.getRatio() < speedLimitTotal && tracker.getRadius() < speedLimitTotal) {
         limitFlag = airFlag;
         if (debug) {
            throw null;
         }
      } else {
         limitFlag = ceilingTicks;
      }

      int speedFlag;
      // fallDistanceLimit is 100, so speedFlag is 0 only at a speed level of 100 or more. The path
      // condition below needs speedFlag to be 0.
      if (stats.getLeaveBedTicks() < fallDistanceLimit) {
         speedFlag = jumpFlag;
         if (debug) {
            throw null;
         }
      } else {
         speedFlag = yawFlag;
      }

      int pathResult;
      // pathBlockedFlag ends up false only when every clause holds, because liquidFlag is 0. If
      // any clause fails, fallbackFlag (1) sets it true.
      if (stats.getTicksSinceFlying() >= ticksPerCheck
            && stats.getTicksSinceVehicle() >= minHealthLimit
            && stats.getTicksSinceRiptide() >= yMinLimit
            && stats.getTicksSinceGliding() >= heightLimit
            && (tracker.getIndex4() >= glideTicks || nearFlag == 0)
            && !tracker.isVisible()
            && (tracker.getLevel() >= walkCountLimit || farFlag == 0)
            && (tracker.getOffset() >= flightHeightLimit || midFlag == 0)
            && (tracker.getMode() >= sprintCountLimit || limitFlag == 0)
            && (tracker.getState().getLevitationLevel(timeWindow) <= 0 || farFlag == 0)
            && stats.getTicksSinceDeath() >= airTimeLimit
            && speedFlag == 0
            && tracker.getColor() >= groundLimit
            && (tracker.getAlertLevel() >= stepLimit || midFlag == 0)
            && (tracker.getCounter() >= swimLimit || midFlag == 0)
            && (!tracker.isActive2() || limitFlag == 0)
            && (tracker.getState().getLevitationLevel(distanceWindow) <= 0 || farFlag == 0)
            && (tracker.getIndex2() >= horizontalLimit || farFlag == 0)
            && (tracker.getPendingTicks() >= riseLimit || farFlag == 0)
            && stats.getTicksSinceSleeping() >= fallFlag) {
         pathResult = liquidFlag;
      } else {
         pathResult = fallbackFlag;
         if (debug) {
            throw null;
         }
      }

      // The int result is reduced to its lowest bit, so only odd constants turn the flag on.
      this.pathBlockedFlag = (pathResult & 1) != 0;
      int sneakResult;
      // sneakFlag is cleared only when all eight tracker and packet-log thresholds are met;
      // otherwise hoverTicks (1) sets it.
      if (tracker.getIndex4() >= climbLimit
            && stats.getTicksSinceDeath() >= ascendLimit
            && tracker.getLastY() >= fallLimit2
            && tracker.getDepth2() >= stepFlag2
            && tracker.getState().getLevitationLevel(teleportWindow) <= 0
            && !tracker.isActive2()
            && packetLog.getVelocityTicks() >= columnLimit
            && tracker.getMode() >= heightCheck) {
         sneakResult = fastFallFlag;
      } else {
         sneakResult = hoverTicks;
         if (debug) {
            throw null;
         }
      }

      this.sneakFlag = (sneakResult & 1) != 0;
      int refreshResult;
      // refreshFlag is cleared only when all of these hold, including the absence of Frost Walker
      // and a tracker that is not visible. Any failure sets it through speedThreshold (1).
      if (stats.getTicksSinceSleeping() >= jumpTickLimit
            && tracker.getColor() >= descendLimit
            && stats.getTicksSinceDeath() >= ladderLimit
            && stats.getLeaveBedTicks() >= waterLimit
            && !tracker.isActive2()
            && tracker.getLastState() >= motionThreshold
            && tracker.getIndex3() >= sprintLimit
            && !EnchantUtil.hasFrostWalker(this.playerData.getPlayer())
            && stats.getTicksSinceFlying() >= flightTicks
            && tracker.getLastY() >= lookSpeedLimit
            && !tracker.isVisible()) {
         refreshResult = shapelyflydetected;
      } else {
         refreshResult = speedThreshold;
         if (debug) {
            throw null;
         }
      }

      this.refreshFlag = (refreshResult & 1) != 0;
      int sprintResult;
      // sprintFlag is cleared only off ladders and out of water, with time since hit at most 80,
      // climb ticks at least 8 and sprint ticks at least 8. Failing any of these sets it.
      if (!stats.isBridging()
            && !stats.hasPlacedRecently()
            && timer.getTimeSinceHit() <= velocityLimit
            && stats.getItemUseTicks() >= speedLimit
            && stats.getSprintTicks() >= lookLimit2) {
         sprintResult = stepFlag;
      } else {
         sprintResult = sprintBlockedFlag;
         if (debug) {
            throw null;
         }
      }

      this.sprintFlag = (sprintResult & 1) != 0;
      int climbResult;
      // Unlike the other groups, any single clause here sets climbFlag. The pitch test matches
      // only an absolute pitch of exactly 90.
      if (timer.getTimeSinceHit() > pitchLimit
            || metrics.getCount() < idleBuffer
            || Math.abs(metrics.getPitch()) == pitchTolerance
            || stats.getTicksSinceSleeping() < yawLimit) {
         climbResult = climbBlockedFlag;
         if (debug) {
            throw null;
         }
      } else {
         climbResult = waterFlag;
      }

      this.climbFlag = (climbResult & 1) != 0;
      int glideResult;
      // glideFlag is cleared only when all of these hold: the modern-version check passes, the
      // player is gliding, and the listed thresholds are met. The lateral clause passes on a level
      // of 40 or more, or when either radius or ratio reaches 9.
      if (ServerState.isModern()
            && this.playerData.getPlayer().isGliding()
            && stats.getLeaveBedTicks() >= glideSpeedLimit
            && tracker.getPendingTicks() >= glideHeightLimit
            && tracker.getMode() >= fallLimit
            && (tracker.getLevel() >= lookLimit || !(tracker.getRadius() < lateralLimit) || !(tracker.getRatio() < lateralLimit2))
            && tracker.getOffset() >= hoverLimit) {
         glideResult = glideFlag2;
      } else {
         glideResult = glideEnabledLimit;
         if (debug) {
            throw null;
         }
      }

      this.glideFlag = (glideResult & 1) != 0;
      int gameModeResult;
      // gameModeFlag is cleared only when the modern-version check passes and the tracker count is
      // at least 10; otherwise gravityFlag (1) sets it.
      if (ServerState.isModern() && tracker.getCount() >= lowHeightLimit) {
         gameModeResult = gravityFlagA;
      } else {
         gameModeResult = gravityFlag;
         if (debug) {
            throw null;
         }
      }

      this.gameModeFlag = (gameModeResult & 1) != 0;
   }

   /**
    * Returns the sneakFlag from the last updateFlags call, which is false only when all of its
    * conditions held.
    */
   public boolean getSneakFlag() {
      if (enabledFlag) {
         return false;
      }

      return this.sneakFlag;
   }
}
