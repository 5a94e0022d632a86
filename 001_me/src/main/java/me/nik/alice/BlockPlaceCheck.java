/*
 * Watches block placements by players who cannot fly and measures the angle between the player's
 * look direction and the face of the block the new block was placed against. The EventHandler2
 * base receives the name from the string table and the range value, and supplies the debug, buffer
 * and flag helpers used by handle: a wide angle grows the buffer and flags once it passes the
 * maximum, and a narrow one lets it shrink.
 */
package me.nik.alice;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.util.Vector;

public class BlockPlaceCheck extends EventHandler2 {
   /**
    * Filled once by initStrings; the constructor, getDescription and handle read it by fixed
    * indexes, so the size and index fields must agree.
    */
   private static String[] strings;
   private static int messageIndex;
   private static int nameIndex = 0 >>> 132 | 0 << -132;
   public static int state;
   private static int emptyStringIndex;
   private static double timeLimit;
   private static int stringIndexA;
   private static float distanceThreshold;
   private static int stringIndexB;
   private static int stringIndexD;
   private static int stringIndexC;
   private static int fallbackIndex = 1;
   private static int stringTableSize;
   public static boolean disabled;
   private static float checkRange;
   private static int emptyString;

   static {
      checkRange = Float.intBitsToFloat(536870928 >>> 38 | 536870928 << ~38 + 1);
      distanceThreshold = 1.57F;
      messageIndex = 2;
      timeLimit = 0.25D;
      stringTableSize = 3;
      emptyStringIndex = 0 >>> 209 | 0 << -209;
      emptyString = -1459243613 >>> 252 | -1459243613 << -252;
      stringIndexA = 1;
      stringIndexB = Integer.reverse(415064977);
      stringIndexD = 2;
      stringIndexC = Integer.reverse(-2096760582);
      // Must come after the size and index fields are set, since initStrings reads them.
      initStrings();
   }

   private static void initStrings() {
      strings = new String[stringTableSize];
      strings[emptyStringIndex] = StringDecoder.decode("", emptyString);
      strings[stringIndexA] = StringDecoder.decode("", stringIndexB);
      strings[stringIndexD] = StringDecoder.decode("", stringIndexC);
   }

   public BlockPlaceCheck(CheckContext context) {
      // The string table is already built here because the static block runs before any instance
      // exists.
      super(context, Category.BLOCK, strings[nameIndex], Priority.NORMAL, checkRange);
      switch (state) {
         case 1:
         case 2:
         case 3:
            // These states never finish construction.
            while (true) {
            }
         default:
            break;
      }
   }

   @Override
   public String getDescription() {
      if (disabled) {
         return null;
      } else {
         return strings[fallbackIndex];
      }
   }

   @Override
   public void handle(Event event) {
      if (disabled) {
         return;
      }

      if (!(event instanceof BlockPlaceEvent)) {
         return;
      }

      BlockPlaceEvent placeEvent = (BlockPlaceEvent)event;
      // Only placements made with a block item in hand are measured.
      if (!placeEvent.getItemInHand().getType().isBlock()) {
         return;
      }

      Player player = placeEvent.getPlayer();
      if (player.getAllowFlight()) {
         return;
      }

      // getFace gives the side touching the block placed against; its unit offsets become the
      // direction vector.
      BlockFace face = placeEvent.getBlock().getFace(placeEvent.getBlockAgainst());
      Vector faceDirection = new Vector(face.getModX(), face.getModY(), face.getModZ());
      Location location = placeEvent.getPlayer().getLocation();
      // Angle between where the player looks and the face the block was placed against.
      float angle = location.getDirection().angle(faceDirection);
      // The angle is in radians, so 1.57 is about a right angle: an angle of 2.0 passes it and
      // raises the buffer.
      if (angle > distanceThreshold) {
         this.debug(strings[messageIndex] + angle);
         if (this.increaseBuffer() > this.getMaxBuffer()) {
            this.flag();
         }
      } else {
         // Angles at or below the limit lower the buffer by 0.25 per placement.
         this.decreaseBuffer(timeLimit);
      }
   }
}
