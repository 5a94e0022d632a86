/*
 * Builds a chat-component JSON message from a colorized prefix, an optional source and sender
 * name, and an optional rank and suffix, then sends it to players as a chat packet. The
 * constructor stores a default message. The two init overloads fill in the optional parts and
 * return the same object for chaining, and build replaces the message with the layout that matches
 * which parts are set. broadcast and sendTo parse the current message on every call, so anything
 * sent after build carries the rebuilt text. A static fragment array, filled before any instance
 * exists, supplies the JSON text around each inserted value.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import java.util.Collection;
import java.util.Iterator;
import java.util.Optional;

import me.nik.alice.wrappers.WrapperPlayServerChat;

import org.bukkit.entity.Player;

public class ChatMessage {
   // JSON fragments the message is assembled from, decrypted once on class load
   private static String[] strings;
   // Prefix and built message belong to each instance
   private String prefix;
   private String message;

   private Source source;
   private String senderName;
   /**
    * Chooses which fragment set build uses when a suffix is set without a sender name.
    */
   private Rank mode;
   private String suffix;

   static {
      // Must run before any constructor, because the constructor reads strings[24] and
      // strings[25].
      initStrings();
   }

   public String getMessage() {
      return message;
   }

   private Optional optionalName() {
      return Optional.ofNullable(this.senderName);
   }

   /**
    * Sets source and name together, since build calls source.getKey() whenever the name is
    * non-null.
    */
   public ChatMessage init(Source source, String playerName) {
      this.senderName = playerName;
      this.source = source;
      return this;
   }

   public ChatMessage(String prefix) {
      this.prefix = TextUtil.colorize(prefix);
      // Gives the object a usable message even if build is never called. It uses fragments 24 and
      // 25, not the 0 and 1 that build uses when no optional part is set.
      this.message = (new StringBuilder(strings[24])).append(this.prefix).append(strings[25]).toString();
   }

   public String getPrefix() {
      return prefix;
   }

   /**
    * The mode must be non-null whenever the suffix is, because build calls mode.getKey() in every
    * branch that has a suffix.
    */
   public ChatMessage init(Rank mode, String suffix) {
      this.suffix = TextUtil.colorize(suffix);
      this.mode = mode;
      return this;
   }

   /**
    * One packet is built and reused for every recipient. Each element is cast to Player, and an
    * empty collection sends nothing.
    */
   public void broadcast(Collection players) {
      WrapperPlayServerChat packet = new WrapperPlayServerChat();
      packet.setChatType(EnumWrappers.ChatType.CHAT);
      packet.setMessage(WrappedChatComponent.fromJson(message));
      Iterator iterator = players.iterator();
      while (iterator.hasNext()) {
         Player player = (Player) iterator.next();
         packet.sendPacket(player);
      }
   }

   /**
    * Parses the message again on each call, so it reflects the latest build.
    */
   public void sendTo(Player player) {
      WrapperPlayServerChat packet = new WrapperPlayServerChat();
      packet.setChatType(EnumWrappers.ChatType.CHAT);
      packet.setMessage(WrappedChatComponent.fromJson(message));
      packet.sendPacket(player);
   }

   // Picks the JSON layout depending on which of the two parts were set
   public ChatMessage build() {
      // The four conditions cover each name/suffix combination exactly once, so exactly one branch
      // writes message. With neither part set, only the prefix goes between fragments 0 and 1.
      if (!this.optionalName().isPresent() && !this.optionalSuffix().isPresent()) {
         message = (new StringBuilder(strings[0])).append(prefix).append(strings[1]).toString();
      }

      if (!this.optionalName().isPresent() && this.optionalSuffix().isPresent()) {
         // PRIMARY uses fragments 2 to 5, SECONDARY uses 6 to 9, and every other rank uses 10 to
         // 13.
         if (this.mode == Rank.PRIMARY) {
            message = (new StringBuilder(strings[2])).append(prefix).append(strings[3]).append(this.mode.getKey()).append(strings[4]).append(this.suffix).append(strings[5]).toString();
         } else if (this.mode == Rank.SECONDARY) {
            message = (new StringBuilder(strings[6])).append(prefix).append(strings[7]).append(this.mode.getKey()).append(strings[8]).append(this.suffix).append(strings[9]).toString();
         } else {
            message = (new StringBuilder(strings[10])).append(prefix).append(strings[11]).append(this.mode.getKey()).append(strings[12]).append(this.suffix).append(strings[13]).toString();
         }
      }

      if (this.optionalName().isPresent() && this.optionalSuffix().isPresent()) {
         // With both parts set, the order is fragment 14, prefix, 15, source key, 16, name, 17,
         // rank key, 18, suffix, 19.
         message = (new StringBuilder(strings[14])).append(prefix).append(strings[15]).append(this.source.getKey()).append(strings[16]).append(this.senderName).append(strings[17]).append(this.mode.getKey()).append(strings[18]).append(this.suffix).append(strings[19]).toString();
      }

      if (this.optionalName().isPresent() && !this.optionalSuffix().isPresent()) {
         // Example: a name of "Steve" with no suffix gives strings[20] + prefix + strings[21] +
         // source key + strings[22] + "Steve" + strings[23].
         message = (new StringBuilder(strings[20])).append(prefix).append(strings[21]).append(this.source.getKey()).append(strings[22]).append(this.senderName).append(strings[23]).toString();
      }

      return this;
   }

   private Optional optionalSuffix() {
      return Optional.ofNullable(this.suffix);
   }

   private static void initStrings() {
      // The slots are filled into a local array, and the field sees the array only once all 26 are
      // set.
      String[] decrypted = new String[26];
      // Each slot comes from the helper, called with an empty string and an integer built from bit
      // rotations or reversals. The slot indexes must match the ones read in build and in the
      // constructor.
      decrypted[0] = MicrometerMetricsTracker$h5.UL("", (-289874262 >>> 170 | -289874262 << -170) & ~0);
      decrypted[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-411793784));
      decrypted[2] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1272750325));
      decrypted[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-570771151));
      decrypted[4] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-500744518));
      decrypted[5] = MicrometerMetricsTracker$h5.UL("", 113898591 >>> 50 | 113898591 << ~50 + 1);
      decrypted[6] = MicrometerMetricsTracker$h5.UL("", (306561592 >>> 5 | 306561592 << -5) & ~0);
      decrypted[7] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(2020582875));
      decrypted[8] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1214956045));
      decrypted[9] = MicrometerMetricsTracker$h5.UL("", -1398470950 >>> 2 | -1398470950 << -2);
      decrypted[10] = MicrometerMetricsTracker$h5.UL("", 909970672 >>> 220 | 909970672 << -220);
      decrypted[11] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-412235212));
      decrypted[12] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1998699876));
      decrypted[13] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-252309115));
      decrypted[14] = MicrometerMetricsTracker$h5.UL("", (886563326 >>> 191 | 886563326 << ~191 + 1) & ~0);
      decrypted[15] = MicrometerMetricsTracker$h5.UL("", 2009283975 >>> 38 | 2009283975 << ~38 + 1);
      decrypted[16] = MicrometerMetricsTracker$h5.UL("", 1945691063 >>> 151 | 1945691063 << ~151 + 1);
      decrypted[17] = MicrometerMetricsTracker$h5.UL("", -1810758193 >>> 159 | -1810758193 << -159);
      decrypted[18] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-1657696873));
      decrypted[19] = MicrometerMetricsTracker$h5.UL("", (-1774580309 >>> 213 | -1774580309 << ~213 + 1) & ~0);
      decrypted[20] = MicrometerMetricsTracker$h5.UL("", (2016222999 >>> 58 | 2016222999 << ~58 + 1) & ~0);
      decrypted[21] = MicrometerMetricsTracker$h5.UL("", (-1663995820 >>> 64 | -1663995820 << ~64 + 1) & ~0);
      decrypted[22] = MicrometerMetricsTracker$h5.UL("", -2081334331 >>> 128 | -2081334331 << -128);
      decrypted[23] = MicrometerMetricsTracker$h5.UL("", (-20107957 >>> 252 | -20107957 << -252) & ~0);
      decrypted[24] = MicrometerMetricsTracker$h5.UL("", -1373982631 >>> 168 | -1373982631 << ~168 + 1);
      decrypted[25] = MicrometerMetricsTracker$h5.UL("", (-18278664 >>> 197 | -18278664 << ~197 + 1) & ~0);
      strings = decrypted;
   }
}
