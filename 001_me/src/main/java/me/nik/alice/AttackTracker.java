package me.nik.alice;

import com.comphenix.protocol.events.PacketContainer;

import me.nik.alice.wrappers.WrapperPlayClientUseEntity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Per-player attack state: current and previous target entity ids, a combo count, the squared
 * distance to the last hit entity, and a location history of a player being hit repeatedly.
 */
public class AttackTracker {

   public static boolean disabled;
   private int comboCount;
   private static int initialTargetId;
   private double distanceSquared;
   private final LocationHistory tracker;
   private static int timeThreshold;
   private int lastUseTime;
   private int targetId;
   private int previousTargetId;
   private int lastHitTime;
   private final CheckContext session;
   private static int canAttackFlagA;
   public static int mode;
   private static int comboIncrement;
   private static int baseDelay;
   private static int canAttackFlagB;
   private Entity target;
   private static int noTargetId;
   private Entity lastTarget;
   private int lastMoveTime;
   private static int defaultPreviousTargetId;
   private static int initialComboCount;
   public static boolean verbose;


   static {
      // bit rotations evaluating to -1, -1, -1, 1, 200, 0, 18, 1 and 0
      initialTargetId = Integer.reverse(-1);
      defaultPreviousTargetId = (-1 >>> 22 | -1 << ~22 + 1) & ~0;
      noTargetId = (-1 >>> 248 | -1 << -248) & ~0;
      comboIncrement = Integer.reverse(Integer.MIN_VALUE);
      timeThreshold = (-2147483636 >>> 188 | -2147483636 << -188) & ~0;
      initialComboCount = Integer.reverse(0);
      baseDelay = (2304 >>> 39 | 2304 << -39) & ~0;
      canAttackFlagA = 8388608 >>> 215 | 8388608 << -215;
      canAttackFlagB = (0 >>> 51 | 0 << ~51 + 1) & ~0;
   }

   public Entity getLastTarget() {
      if(disabled) {
         return null;
      }

      return this.lastTarget;
   }

   public Entity getTarget() {
      if(disabled) {
         return null;
      }

      return this.target;
   }

   public LocationHistory getTracker() {
      if(disabled) {
         return null;
      }

      // these modes spin forever
      if(mode == 1 || mode == 2) {
         while(true) {
         }
      }

      return this.tracker;
   }

   public int getPreviousTargetId() {
      if(disabled) {
         return 1728266757;
      }

      return this.previousTargetId;
   }

   public boolean canAttack() {
      if(disabled) {
         return false;
      }

      // these modes spin forever
      if(mode >= 1 && mode <= 6) {
         while(true) {
         }
      }

      int elapsed = TimeUtil.elapsed(this.lastUseTime);
      CheckData2 data = this.session.getListener();
      // With baseDelay at 18 and an extra delay of 2, this returns true for elapsed values 0 to 19
      // after recordUseTime and false from 20 on.
      if(elapsed < baseDelay + data.getPingTicks()) {
         return canAttackFlagA != 0;
      }

      return canAttackFlagB != 0;
   }

   private void updateTracking() {
      if(disabled) {
         return;
      }

      // Locations are recorded only when the same Player object was hit twice running, in the same
      // world, within timeThreshold (200) of the last hit. A switched or stale player target
      // clears the history and drops both targets. Any non-player target clears the history but
      // keeps the targets.
      if(this.target instanceof Player) {
         if(this.lastTarget instanceof Player) {
            // This is a reference comparison, so a different Entity object for the same player
            // counts as a switch.
            if(this.target == this.lastTarget) {
               World world = this.target.getLocation().getWorld();
               World lastWorld = this.lastTarget.getLocation().getWorld();
               if(world == lastWorld) {
                  if(this.getTimeSinceHit() < timeThreshold) {
                     Location location = this.target.getLocation();
                     this.tracker.add(location);
                     return;
                  }
               }
            }

            this.tracker.clear();
            this.lastTarget = null;
            this.target = null;
            return;
         }
      }

      this.tracker.clear();
   }

   public int getTimeSinceHit() {
      if(disabled) {
         return 1988353493;
      }

      // these modes spin forever
      if(mode == 1 || mode == 2) {
         while(true) {
         }
      }

      return TimeUtil.elapsed(this.lastHitTime);
   }

   public int getTimeSinceMove() {
      if(disabled) {
         return -1937203000;
      }

      // these modes spin forever
      if(mode == 1 || mode == 2) {
         while(true) {
         }
      }

      return TimeUtil.elapsed(this.lastMoveTime);
   }

   public void reset() {
      if(disabled) {
         return;
      }

      // these modes spin forever
      if(mode >= 1 && mode <= 6) {
         while(true) {
         }
      }

      // The combo is zeroed before tracking is checked, so a stale target is dropped on the same
      // call that ends the combo.
      this.comboCount = initialComboCount;
      this.updateTracking();
   }

   public int getComboCount() {
      if(disabled) {
         return 1189772423;
      }

      // these modes spin forever
      if(mode == 1 || mode == 2) {
         while(true) {
         }
      }

      return this.comboCount;
   }

   public void recordUseTime() {
      if(disabled) {
         return;
      }

      this.lastUseTime = GameClock.getTicks();

      // these modes spin forever
      if(mode >= 1 && mode <= 4) {
         while(true) {
         }
      }
   }

   public double getDistanceSquared() {
      if(disabled) {
         return 0.0D;
      }

      // these modes spin forever
      if(mode == 1 || mode == 2) {
         while(true) {
         }
      }

      return this.distanceSquared;
   }

   public void handleUseEntity(PacketFilter event) {
      if(disabled) {
         return;
      }

      boolean verbose = AttackTracker.verbose;
      Player player = this.session.getPlayer();
      if(player == null) {
         return;
      }

      PacketContainer container = event.getPacket();
      if(!event.isUseEntity()) {
         return;
      }

      WrapperPlayClientUseEntity wrapper = new WrapperPlayClientUseEntity(container);
      int targetID = wrapper.getTargetID();

      int newPreviousId;
      // The first use-entity packet finds the -1 starting id and takes the new id as its own
      // previous one, so it never counts as a switch. For example, a hit on 42 leaves the combo
      // unchanged, and a later hit on 57 adds 1.
      if(this.targetId == noTargetId) {
         newPreviousId = targetID;
         if(verbose) {
            throw null;
         }
      } else {
         newPreviousId = this.targetId;
      }

      this.previousTargetId = newPreviousId;
      this.targetId = targetID;
      // The combo only grows when the target id changes. Repeated hits on one id do not add to it.
      if(targetID != this.previousTargetId) {
         this.comboCount = this.comboCount + comboIncrement;
      }

      // The hit time is stamped even when the id does not resolve to an entity, but target and
      // distance then keep their old values.
      this.lastHitTime = GameClock.getTicks();
      World world = player.getWorld();
      Entity hit = wrapper.getTarget(world);
      if(hit == null) {
         return;
      }

      Entity previous;
      // On the first resolved hit, lastTarget becomes the hit entity itself.
      if(this.target == null) {
         previous = hit;
         if(verbose) {
            throw null;
         }
      } else {
         previous = this.target;
      }

      if(hit.getWorld() == world) {
         this.distanceSquared = player.getLocation().distanceSquared(hit.getLocation());
         if(verbose) {
            throw null;
         }
      } else {
         // Zero stands in for a target in another world.
         this.distanceSquared = 0.0D;
      }

      // The previous target was captured above, before target is overwritten here.
      this.target = hit;
      this.lastTarget = previous;
   }

   public void recordMoveTime() {
      if(disabled) {
         return;
      }

      // these modes spin forever
      if(mode >= 1 && mode <= 4) {
         while(true) {
         }
      }

      this.lastMoveTime = GameClock.getTicks();
   }

   public int getTargetID() {
      if(disabled) {
         return -1477949796;
      }

      // these modes spin forever
      if(mode == 1 || mode == 2) {
         while(true) {
         }
      }

      return this.targetId;
   }

   public AttackTracker(CheckContext context) {
      int currentMode = mode;
      this.targetId = initialTargetId;
      this.previousTargetId = defaultPreviousTargetId;
      this.tracker = new LocationHistory();
      this.session = context;

      // these modes spin forever
      if(currentMode >= 1 && currentMode <= 10) {
         while(true) {
         }
      }
   }
}
