/*
 * A movement check that counts client ability packets and flags the player once the count has
 * reached a limit while the server neither allows flight nor sees the player flying. A server
 * ability packet resets the count. The static initializer fills a shared string table once, at
 * class load. The constructor, the description and the flag message all read their text from that
 * table through static index fields. When the static disabled flag is set, methods return early or
 * give null.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import org.bukkit.entity.Player;

public class FlightCheck3 extends Check {
   private static int keyTableC;
   private static int zeroOffset;
   private static String[] stringTable;
   private static int nameIndex;
   private static int keyTableD;
   private static int tickLimit;
   private static int stringTableSize;
   /**
    * Assigned in its declaration, before the static block runs, and used by the constructor to
    * pick the string passed to Check.
    */
   private static int ownerIndex = Integer.reverse(0);
   public static int stage;
   private static int keyTableB;
   private static int keyTableE;
   private static int keyTableA;
   /**
    * Per-player count of client ability packets, raised by tickIncrement each time and set back to
    * zeroOffset on a server ability packet.
    */
   private int tickCounter;
   private static int tickIncrement;
   private static int messageIndex;
   private static int keyTableF;
   public static boolean disabled;

   static {
      nameIndex = Integer.reverse(Integer.MIN_VALUE);
      tickIncrement = 4194304 >>> 182 | 4194304 << ~182 + 1;
      tickLimit = Integer.reverse(1073741824);
      messageIndex = Integer.reverse(1073741824);
      zeroOffset = 0 >>> 228 | 0 << -228;
      stringTableSize = Integer.reverse(-1073741824);
      keyTableA = Integer.reverse(0);
      keyTableB = Integer.reverse(-1436372016);
      keyTableF = (Integer.MIN_VALUE >>> 223 | Integer.MIN_VALUE << ~223 + 1) & ~0;
      keyTableC = Integer.reverse(-1204789675);
      keyTableE = (536870912 >>> 188 | 536870912 << -188) & ~0;
      keyTableD = (1926966077 >>> 195 | 1926966077 << -195) & ~0;
      // Must come after every key and index assignment above, because initStringTable reads them
      // all.
      initStringTable();
   }

   private static void initStringTable() {
      // If disabled is already true at class load, stringTable stays null, so the constructor's
      // lookup would throw a NullPointerException.
      boolean isDisabled = disabled;
      if(isDisabled) {
         return;
      }

      int state = stage;
      if(state == 1 || state == 2) {
         // these stages never let the table be built
         for(;;) {
         }
      }

      // The array length comes from stringTableSize, and each slot index is paired with its own
      // key; each entry is built by UL from an empty string and that key.
      String[] table = new String[stringTableSize];
      table[keyTableA] = MicrometerMetricsTracker$h5.UL("", keyTableB);
      table[keyTableF] = MicrometerMetricsTracker$h5.UL("", keyTableC);
      table[keyTableE] = MicrometerMetricsTracker$h5.UL("", keyTableD);
      stringTable = table;
   }

   public FlightCheck3(CheckContext playerContext) {
      super(playerContext, Category.MOVEMENT, stringTable[ownerIndex], Priority.NONE);
   }

   @Override
   public String getDescription() {
      boolean isDisabled = disabled;
      // Gives null when disabled, so callers must handle a missing description.
      return !isDisabled && !isDisabled ? stringTable[nameIndex] : null;
   }

   @Override
   public void tick(PacketFilter filter) {
      boolean isDisabled = disabled;
      if(isDisabled) {
         return;
      }

      int state = stage;
      if(state >= 1 && state <= 17) {
         // these stages never let the check finish
         for(;;) {
         }
      }

      if(filter.isClientAbilities()) {
         // The old value is compared to tickLimit before the increment takes effect, so flagging
         // starts only once a packet arrives after the count has reached the limit.
         int previous = this.tickCounter;
         this.tickCounter = previous + tickIncrement;
         if(previous < tickLimit) {
            return;
         }

         // Both conditions must hold, because a player who may fly or is flying is not flagged.
         if(!context.getPlayer().getAllowFlight()) {
            Player player = context.getPlayer();
            if(!player.isFlying()) {
               this.flag(stringTable[messageIndex]);
            }
         }
      } else if(filter.isServerAbilities()) {
         this.tickCounter = zeroOffset;
      }
   }
}
