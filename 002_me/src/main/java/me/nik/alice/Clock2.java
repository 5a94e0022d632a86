/*
 * Tracks per-player timing state for checks: what the player is doing (sneaking, sprinting,
 * digging) and how long ago each of many actions happened. Two kinds of counters coexist. Tick
 * stamps are taken from GameClock.getTicks and turned into ages by TimeUtil.elapsed when read.
 * Other counters are reset to 0 or incremented by onPacket once per movement packet, so they count
 * moves rather than server ticks. onPacket routes each filtered packet by kind: entity actions,
 * transactions, digs, window clicks and place/use packets update state and return early, while
 * movement packets advance the counters. Bukkit event handlers and the update methods stamp
 * further ticks, and CheckContext supplies movement, ping and teleport data.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import com.comphenix.protocol.events.PacketContainer;

import java.util.ArrayList;
import java.util.List;

import me.nik.alice.wrappers.WrapperPlayClientBlockDig;
import me.nik.alice.wrappers.WrapperPlayClientEntityAction;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class Clock2 {
   private static String[] strings;

   private final CheckContext uc;
   /**
    * Gaps in milliseconds between transaction packets, filled only with gaps above 5 ms; its
    * average feeds averagePacketInterval.
    */
   private final BoundedQueue intervalSamples;
   /**
    * Replaced with the movement cell's nearby-block list on every block place, so it reflects the
    * surroundings at the last place, not the current position.
    */
   private List nearbyBlocks;
   private Block lastPlacedBlock;
   private boolean sneaking;
   private boolean sprinting;
   private boolean digging;
   private long lastPacketTime;
   private long averagePacketInterval;
   /**
    * Set on each transaction packet; it stays 0 until the first one, so isWithinDistance is true
    * for any non-negative limit before then.
    */
   private int targetDistance;
   private int sprintTicks;
   private int sneakTicks;
   private int ticksSinceSleeping;
   private int ticksSinceFlying;
   private int ticksSinceRiptide;
   private int ticksSinceVehicle;
   private int ticksSinceGliding;
   private int ticksSinceDeath;
   private int ticksSinceBridge;
   private int swingTick;
   private int timingTick;
   private int eventTick;
   private int dpTick;
   private int pTick;
   private int leaveBedTick;
   private int animationTick;
   private int dropTick;
   private int placeTick;
   private int bridgePlaceTick;
   private int digTick;
   private int itemUseTick;
   private int placePacketTick;
   private World lastWorld;
   private int worldChangeTicks;
   private int windowClicks;

   static {
      // decoded once when the class is loaded
      String[] decoded = new String[3];
      decoded[0] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(533742406));
      decoded[1] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(524550085, 158));
      decoded[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(289535468));
      strings = decoded;
   }

   public Clock2(CheckContext uc) {
      this.intervalSamples = new BoundedQueue(20, true);
      this.nearbyBlocks = new ArrayList<>();
      this.uc = uc;
   }

   // Window clicks since the last movement packet, that is within the current client tick.
   public int getWindowClicks() {
      return this.windowClicks;
   }

   public int getSwingTicks() {
      return TimeUtil.elapsed(this.swingTick);
   }

   public void updateTiming() {
      this.timingTick = GameClock.getTicks();
   }

   public int getTicksSinceVehicle() {
      return this.ticksSinceVehicle;
   }

   public boolean isSprinting() {
      return this.sprinting;
   }

   public int getLeaveBedTicks() {
      return TimeUtil.elapsed(this.leaveBedTick);
   }

   public void updateEventTime() {
      this.eventTick = GameClock.getTicks();
   }

   public int getSneakTicks() {
      return this.sneakTicks;
   }

   public int getTicksSinceBridge() {
      return this.ticksSinceBridge;
   }

   public void updateSwingTime() {
      this.swingTick = GameClock.getTicks();
   }

   /**
    * Fails fast on horizontal speed or movement ratio, then asks whether a bridge-style place
    * happened recently enough. The speed cap grows by 0.11 per speed amplifier level: with
    * amplifier 2 it is 0.7 + 0.22 = 0.92.
    */
   public boolean isBridging() {
      MovementTracker movementData = this.uc.getMovementTracker();
      if (movementData.getDeltaXZ() > 0.7 + movementData.getState().getSpeedAmplifier(1500L) * 0.11) {
         return false;
      }

      if (movementData.getRatio() > JumpUtils.getMaxJumpHeight(this.uc) * 2.0) {
         return false;
      }

      CheckData2 connectionData = this.uc.getListener();
      int sincePlace = TimeUtil.elapsed(this.bridgePlaceTick);
      // The window widens with ping and by a further 40 ticks while the connection reports lag.
      // For example, if toTicks(ping + 5) gives 3, the limit is 21 ticks, or 61 when lagging, and
      // sincePlace must be strictly below it.
      int limit = 18 + TimeUtil.toTicks(connectionData.getPing() + 5) + (connectionData.isLagging(3) ? 40 : 0);
      return sincePlace < limit;
   }

   public int getTimingTicks() {
      return TimeUtil.elapsed(this.timingTick);
   }

   public void updatePTime() {
      this.pTick = GameClock.getTicks();
   }

   /**
    * Reads the same stamp as getTicksSinceBlockPlace and is true for fewer than 10 elapsed ticks.
    */
   public boolean hasPlacedRecently() {
      return TimeUtil.elapsed(this.placeTick) < 10;
   }

   // Ticks since the player last placed a block.
   public int getTicksSinceBlockPlace() {
      return TimeUtil.elapsed(this.placeTick);
   }

   public int getSprintTicks() {
      return this.sprintTicks;
   }

   public int getTicksSinceFlying() {
      return this.ticksSinceFlying;
   }

   /**
    * Events other than BlockPlaceEvent are ignored. placeTick is stamped for any place, but
    * bridgePlaceTick only when the placed block lies among the nearby blocks of the player's
    * movement cell.
    */
   public void onBlockPlace(Event event) {
      int now = GameClock.getTicks();
      if (event instanceof BlockPlaceEvent) {
         this.placeTick = now;
         BlockPlaceEvent placeEvent = (BlockPlaceEvent) event;
         Block block = placeEvent.getBlockPlaced();
         this.lastPlacedBlock = block;
         this.nearbyBlocks = this.uc.getMovementTracker().getCell().getNearbyBlocks();
         if (this.nearbyBlocks.contains(block)) {
            this.bridgePlaceTick = now;
         }

         // the block two below the player's position
         boolean emptyBelow = placeEvent.getPlayer().getLocation().clone().subtract(0.0, 2.0, 0.0).getBlock().isEmpty();
         // Counts place events, not ticks: it resets to 0 when the block two below is empty and
         // the placed block is nearby, and otherwise grows by one per place.
         this.ticksSinceBridge = emptyBelow && this.nearbyBlocks.contains(block) ? 0 : this.ticksSinceBridge + 1;
      }
   }

   public int getAnimationTicks() {
      return TimeUtil.elapsed(this.animationTick);
   }

   public boolean isSneaking() {
      return this.sneaking;
   }

   public int getTicksSinceGliding() {
      return this.ticksSinceGliding;
   }

   public long getAveragePacketInterval() {
      return this.averagePacketInterval;
   }

   public Block getLastPlacedBlock() {
      return this.lastPlacedBlock;
   }

   /**
    * The check is inclusive, so a distance equal to max passes.
    */
   public boolean isWithinDistance(int max) {
      return this.targetDistance <= max;
   }

   public int getDpTicks() {
      return TimeUtil.elapsed(this.dpTick);
   }

   /**
    * Packets from a context without a player are dropped before any state changes.
    */
   public void onPacket(PacketFilter packetFilter) {
      Player player = this.uc.getPlayer();
      if (player == null) {
         return;
      }

      PacketContainer packet = packetFilter.getPacket();
      long timeStamp = packetFilter.getTimeStamp();
      int now = GameClock.getTicks();
      // Fetched once up front because the riptide, drop and place branches all read it.
      ItemStack stack = EnchantUtil.getHeldItem(player);
      if (packetFilter.isEntityAction()) {
         WrapperPlayClientEntityAction action = new WrapperPlayClientEntityAction(packet);
         // An action the wrapper cannot map comes back null and is ignored.
         if (action.getAction() == null) {
            return;
         }

         switch (action.getAction()) {
            // Sneaking and sprinting exclude each other here, since starting either one clears the
            // other flag.
            case START_SNEAKING:
               this.sneaking = true;
               this.sprinting = false;
               this.sneakTicks = 0;
               break;
            case STOP_SNEAKING:
               this.sneaking = false;
               this.sneakTicks = 0;
               break;
            case START_SPRINTING:
               this.sprinting = true;
               this.sneaking = false;
               this.sneakTicks = 0;
               break;
            case STOP_SPRINTING:
               this.sprinting = false;
               this.sprintTicks = 0;
               break;
            case START_FALL_FLYING:
               // Gliding only counts as started when the armor check against strings[0] passes;
               // otherwise ticksSinceGliding is left to the movement branch.
               if (EnchantUtil.hasArmorMaterial(player, strings[0])) {
                  this.ticksSinceGliding = 0;
               }
               break;
            case LEAVE_BED:
               this.leaveBedTick = now;
               break;
            default:
               break;
         }

         return;
      }

      if (!packetFilter.isMovementPacket()) {
         if (packetFilter.isWindowClick()) {
            this.windowClicks++;
            return;
         }

         if (packetFilter.isTransaction()) {
            this.targetDistance = LocationUtil.getTargetDistance(player);
            // While a dig is held and the target is within 5, each transaction re-stamps digTick,
            // which keeps hasDugRecently true through a long break.
            if (this.digging && this.isWithinDistance(5)) {
               this.digTick = now;
            }

            // Returning before lastPacketTime is updated means the first gap measured after a
            // teleport spans the whole teleport period.
            if (this.uc.getMoveCheck().isTeleporting()) {
               return;
            }

            long delta = timeStamp - this.lastPacketTime;
            this.lastPacketTime = timeStamp;
            // Gaps of 5 ms or less are not sampled, yet lastPacketTime still moves forward, so the
            // next gap starts from this packet.
            if (delta > 5L) {
               this.intervalSamples.add(delta);
               // Until the queue reports full, averagePacketInterval keeps its previous value,
               // which starts at 0.
               if (this.intervalSamples.isFull()) {
                  this.averagePacketInterval = (long) TimeUtil.getAverage(this.intervalSamples);
               }
            }

            return;
         }

         if (packetFilter.isBlockDig()) {
            WrapperPlayClientBlockDig dig = new WrapperPlayClientBlockDig(packet);
            switch (dig.getStatus()) {
               case RELEASE_USE_ITEM:
                  // releasing a riptide trident
                  if (!ServerState.isLegacy() && stack.containsEnchantment(Enchantment.RIPTIDE)) {
                     this.ticksSinceRiptide = 0;
                  }
                  break;
               case START_DESTROY_BLOCK:
                  this.digging = true;
                  break;
               case ABORT_DESTROY_BLOCK:
               case STOP_DESTROY_BLOCK:
                  this.digTick = now;
                  this.digging = false;
                  break;
               case DROP_ITEM:
               case DROP_ALL_ITEMS:
                  // A drop is recorded only when the held stack has items.
                  if (stack.getAmount() > 0) {
                     this.dropTick = now;
                  }
                  break;
               default:
                  break;
            }

            return;
         }

         // Any client command clears both movement flags.
         if (packetFilter.isClientCommand()) {
            this.sneaking = false;
            this.sprinting = false;
            return;
         }

         if (packetFilter.isArmAnimation()) {
            this.animationTick = now;
            return;
         }

         if (!packetFilter.isUseItem() && !packetFilter.needsBlockPlace()) {
            return;
         }

         // sinceLast is 0 when another use or place packet already arrived in this tick; the stamp
         // is refreshed either way.
         int sinceLast = TimeUtil.elapsed(this.placePacketTick);
         this.placePacketTick = now;
         // more than one such packet within the same tick while moving
         if (sinceLast == 0 && this.uc.getMovementTracker().getDeltaXZ() > 0.1) {
            CheckData2 connectionData = this.uc.getListener();
            // This only logs a debug line, and only when the connection is lagging and the player
            // has more than 6 air ticks.
            if (connectionData.isLagging(4) && this.uc.getMovementTracker().getAirTicks() > 6) {
               this.uc.debug(strings[1]);
            }
         }

         if (!packetFilter.needsBlockPlace()) {
            return;
         }

         // On a place packet whose held item type name contains strings[2], the packet counts as
         // item use.
         if (stack.getType().toString().contains(strings[2])) {
            this.itemUseTick = now;
         }
      } else {
         // Movement packets mark the client tick: each one clears the window click count and
         // advances every per-move counter, resetting a counter to 0 while its condition holds.
         this.windowClicks = 0;
         this.sprintTicks = this.sprinting ? this.sprintTicks + 1 : 0;
         this.sneakTicks = this.sneaking ? this.sneakTicks + 1 : 0;
         this.ticksSinceSleeping = player.isSleeping() ? 0 : this.ticksSinceSleeping + 1;
         // Being allowed to fly resets the counter even when the player is not flying.
         this.ticksSinceFlying = player.isFlying() || player.getAllowFlight() ? 0 : this.ticksSinceFlying + 1;
         // Riptide and gliding are only read when the ServerState version checks allow it;
         // otherwise those counters keep growing, apart from the resets driven by dig and
         // entity-action packets.
         this.ticksSinceRiptide = !ServerState.isLegacy() && player.isRiptiding() ? 0 : this.ticksSinceRiptide + 1;
         this.ticksSinceVehicle = player.isInsideVehicle() ? 0 : this.ticksSinceVehicle + 1;
         this.ticksSinceGliding = ServerState.isModern() && player.isGliding() ? 0 : this.ticksSinceGliding + 1;
         // Requires both the dead flag and health of exactly 0.
         this.ticksSinceDeath = player.isDead() && player.getHealth() == 0.0 ? 0 : this.ticksSinceDeath + 1;
         // moves since the player last arrived in another world (joining counts as arriving)
         this.worldChangeTicks = player.getWorld() != this.lastWorld ? 0 : this.worldChangeTicks + 1;
         this.lastWorld = player.getWorld();
      }
   }

   // Eating, drinking and drawing a bow count as item use.
   public void handleItemConsume() {
      this.itemUseTick = GameClock.getTicks();
   }

   /**
    * Shares itemUseTick with consumption and item-use place packets, so getItemUseTicks cannot
    * tell them apart.
    */
   public void handleBowShot() {
      this.itemUseTick = GameClock.getTicks();
   }

   public int getItemUseTicks() {
      return TimeUtil.elapsed(this.itemUseTick);
   }

   /** Between the start and the end (or abort) of breaking a block, when the arm swings each tick. */
   public boolean isDigging() {
      return this.digging;
   }

   /** Ticks since the player last dug a block; 0 while digging (a held dig swings every tick). */
   public int getDigTicks() {
      return this.digging ? 0 : TimeUtil.elapsed(this.digTick);
   }

   /**
    * Reads the raw stamp, unlike getDigTicks, so it is not forced true while digging unless
    * transactions keep re-stamping digTick.
    */
   public boolean hasDugRecently() {
      return TimeUtil.elapsed(this.digTick) < 10;
   }

   public void updateDpTime() {
      this.dpTick = GameClock.getTicks();
   }

   public int getTicksSinceSleeping() {
      return this.ticksSinceSleeping;
   }

   public int getPTicks() {
      return TimeUtil.elapsed(this.pTick);
   }

   public int getDropTicks() {
      return TimeUtil.elapsed(this.dropTick);
   }

   public int getTicksSinceRiptide() {
      return this.ticksSinceRiptide;
   }

   public int getTicksSinceDeath() {
      return this.ticksSinceDeath;
   }

   public int getWorldChangeTicks() {
      return this.worldChangeTicks;
   }

   /**
    * Age of the stamp set by updateEventTime.
    */
   public int getEventTicks() {
      return TimeUtil.elapsed(this.eventTick);
   }
}
