/*
 * Kicks the online player named in the command arguments, building the kick text from the
 * remaining arguments. Loading the class fills one static text table through StringDecoder, and
 * the CommandBase overrides for name, description and permission read from it by index. execute
 * finds the target through Bukkit and reports a miss through Messages. Otherwise it joins,
 * rewrites and colorizes the reason, falls back to a default text when the result is empty, kicks
 * the player and confirms to the sender.
 */
package me.nik.alice;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickCommand extends CommandBase {
   private static int placeholderIndex = 28 >>> 226 | 28 << -226;
   private static int messageCount = 10240 >>> 202 | 10240 << -202;
   private static int permissionArgIndex = Integer.reverse(-523765853);
   private static int argStartIndex = Integer.reverse(1073741824);
   private static int errorIndex = Integer.reverse(615524271);
   private static int patternIndex = Integer.reverse(-1610612736);
   private static int quitMessageIndex = Integer.reverse(-1666612217);
   private final Alice plugin;
   private static int separatorTextIndex = 16384 >>> 12 | 16384 << -12;
   private static int permissionIndex = 512 >>> 168 | 512 << -168;
   private static int infoIndex = Integer.reverse(672326497);
   private static int warnIndex = 2560 >>> 9 | 2560 << -9;
   private static int separatorIndex = -724812922 >>> 75 | -724812922 << -75;
   private static int headerIndex = Integer.reverse(-2042463203);
   private static int descriptionIndex = 65536 >>> 176 | 65536 << -176;
   private static int reasonArgIndex = 2097152 >>> 181 | 2097152 << -181;
   private static int suffixIndex = -11394523 >>> 127 | -11394523 << -127;
   private static int nameIndex = Integer.reverse(0);
   private static int firstIndex = Integer.reverse(Integer.MIN_VALUE);
   private static int kickMessageIndex = 1024 >>> 168 | 1024 << -168;
   private static int zeroIndex = Integer.reverse(0);
   private static int replacementIndex = 196608 >>> 47 | 196608 << -47;
   private static int footerIndex = -769721018 >>> 70 | -769721018 << -70;
   private static int colorIndex = Integer.reverse(-536870912);
   private static int usageIndex = 536870912 >>> 250 | 536870912 << -250;
   private static int notFoundIndex = 78048153 >>> 42 | 78048153 << -42;
   private static int formatIndex = -40004412 >>> 179 | -40004412 << -179;
   private static int tailIndex = Integer.reverse(-1073741824);
   private static int lastMessageIndex = Integer.reverse(-1879048192);
   private static int reasonKeyIndex = Integer.reverse(-1879048192);
   private static int defaultReasonIndex = 16777216 >>> 181 | 16777216 << -181;
   private static int playerIndex = Integer.reverse(Integer.MIN_VALUE);
   /**
    * Shared by all instances and assigned once, during class initialization.
    */
   private static String[] messages;
   private static int targetArgIndex = 2 >>> 97 | 2 << -97;
   private static int prefixIndex = 49152 >>> 237 | 49152 << -237;
   private static int targetNameIndex = Integer.reverse(1073741824);
   private static int noPlayerIndex = Integer.reverse(-1073741824);
   private static int maxArgs;
   private static int playerOnlyFlag;

   static {
      maxArgs = 196608 >>> 48 | 196608 << -48;
      playerOnlyFlag = Integer.reverse(Integer.MIN_VALUE);
      // Static initializers run in source order, so every index field and messageCount declared
      // above is already set when the table is built here.
      initStrings();
   }

   public KickCommand(Alice p) {
      this.plugin = p;
   }

   // Decodes the command's text table
   private static void initStrings() {
      // Every index written here must be below messageCount, or class loading fails with an
      // ArrayIndexOutOfBoundsException wrapped in ExceptionInInitializerError.
      String[] m = new String[messageCount];
      m[zeroIndex] = StringDecoder.decode("", headerIndex);
      m[playerIndex] = StringDecoder.decode("", errorIndex);
      m[targetNameIndex] = StringDecoder.decode("", separatorIndex);
      m[tailIndex] = StringDecoder.decode("", quitMessageIndex);
      m[kickMessageIndex] = StringDecoder.decode("", notFoundIndex);
      m[warnIndex] = StringDecoder.decode("", permissionArgIndex);
      m[prefixIndex] = StringDecoder.decode("", suffixIndex);
      m[colorIndex] = StringDecoder.decode("", formatIndex);
      m[usageIndex] = StringDecoder.decode("", infoIndex);
      m[lastMessageIndex] = StringDecoder.decode("", footerIndex);
      // The field is assigned only after all entries are written, so readers never see a partly
      // filled table.
      messages = m;
   }

   @Override
   protected int getMaxArgs() {
      return maxArgs;
   }

   @Override
   protected String getName() {
      return messages[nameIndex];
   }

   @Override
   protected boolean isPlayerOnly() {
      // Any nonzero flag value makes the command player-only.
      return playerOnlyFlag != 0;
   }

   @Override
   protected String getDescription() {
      return messages[descriptionIndex];
   }

   @Override
   protected String getPermission() {
      return messages[permissionIndex];
   }

   @Override
   protected void execute(CommandSender sender, String[] args) {
      // Bukkit.getPlayer returns null when no online player matches. An args array too short for
      // the index throws instead.
      Player target = Bukkit.getPlayer(args[firstIndex]);
      if (target == null) {
         // The placeholder text in the not-found message is swapped for the argument the sender
         // typed.
         sender.sendMessage(Messages.PLAYER_NOT_FOUND.getMessage().replace(messages[noPlayerIndex], args[targetArgIndex]));
         return;
      }

      // The remaining arguments form the kick reason
      StringBuilder cb = new StringBuilder();
      // Each argument is followed by the separator text, so the result carries one trailing
      // separator that trim removes when it is whitespace.
      for(int i = argStartIndex; i < args.length; ++i) {
         cb.append(args[i]).append(messages[separatorTextIndex]);
      }

      String r = cb.toString().trim();
      // replaceAll treats the first table entry as a regular expression and the second as a
      // replacement, where '$' and '\' are special.
      r = r.replaceAll(messages[patternIndex], messages[replacementIndex]);
      r = r.replace(messages[placeholderIndex], Messages.PREFIX.getMessage());
      r = ColorUtil.colorize(r);
      // Checked after colorizing, so arguments that reduce to nothing still get the default
      // reason.
      if (r.isEmpty()) {
         r = messages[defaultReasonIndex];
      }

      // The kick comes before the confirmation, so the sender is told only after kickPlayer
      // returns.
      target.kickPlayer(r);
      sender.sendMessage(
         Messages.PLAYER_KICKED.getMessage().replace(messages[reasonKeyIndex], args[reasonArgIndex])
      );
   }

   @Override
   protected String getUsage() {
      // Usage text comes from Permissions.KICK rather than from the string table.
      return Permissions.KICK.getUsage();
   }

   @Override
   protected List tabComplete(CommandSender sender, String[] args) {
      return null;
   }
}
