/*
 * Implements a subcommand that kicks a named online player, builds the kick reason from the
 * remaining arguments and reports the result back to the sender. A static table of strings is
 * filled once when the class loads, and the getters and execute read its entries through the
 * static index fields. Each overridden method first checks the static guard flag and returns early
 * with null, false or a fixed number when it is set. SubCommand reads the command's name, usage,
 * description, permission, argument limit and player-only setting through these overrides.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickCommand
   extends SubCommand {
   private final Alice plugin;
   /**
    * Filled by initMessages when the class loads; every lookup in this class indexes it with one
    * of the static int fields below.
    */
   private static String[] messages;
   public static boolean guard;
   public static int stage;
   public static boolean loopBreak;
   /**
    * These index fields are computed from bit operations during class initialization, in
    * declaration order, so they are already set when the static block reads them.
    */
   private static int descriptionIndex = Integer.reverse(Integer.MIN_VALUE);
   private static int descriptionKey = Integer.reverse(1073741824);
   private static int permissionIndex = Integer.reverse(-1073741824);
   private static int prefixIndex = Integer.reverse(-1073741824);
   private static int enabledFlag = (131072 >>> 49 | 131072 << -49) & ~0;
   private static int targetIndex = (268435456 >>> 188 | 268435456 << ~188 + 1) & ~0;
   private static int reasonArgIndex = 536870912 >>> 61 | 536870912 << -61;
   private static int argStart = (32768 >>> 206 | 32768 << ~206 + 1) & ~0;
   private static int separatorIndex = Integer.reverse(536870912);
   private static int regexIndex = (10 >>> 33 | 10 << -33) & ~0;
   private static int replacement = Integer.reverse(1610612736);
   private static int trimIndex = 917504 >>> 145 | 917504 << ~145 + 1;
   private static int emptyMessageIndex = Integer.reverse(268435456);
   private static int defaultIndex = (1207959552 >>> 27 | 1207959552 << -27) & ~0;
   private static int argIndex = Integer.reverse(Integer.MIN_VALUE);
   private static int tableSize = Integer.reverse(1342177280);
   private static int emptyIndex = (0 >>> 254 | 0 << -254) & ~0;
   private static int lineIndex = Integer.reverse(1498992082);
   private static int usageIndex = Integer.reverse(Integer.MIN_VALUE);
   private static int footerIndex = Integer.reverse(665089201);
   private static int playerIndex = (Integer.MIN_VALUE >>> 254 | Integer.MIN_VALUE << -254) & ~0;
   private static int kickIndex = Integer.reverse(1824734942);
   private static int wordIndex = (3072 >>> 170 | 3072 << ~170 + 1) & ~0;
   private static int colonIndex = (-566329915 >>> 118 | -566329915 << ~118 + 1) & ~0;
   private static int bulletIndex = Integer.reverse(536870912);
   private static int bannerIndex = -1396895015 >>> 82 | -1396895015 << ~82 + 1;
   private static int spaceIndex = 640 >>> 7 | 640 << ~7 + 1;
   private static int promptIndex = Integer.reverse(1929285559);
   private static int reasonIndex = (6144 >>> 234 | 6144 << ~234 + 1) & ~0;
   private static int tagIndex = Integer.reverse(1028893459);
   private static int messageIndex = (14680064 >>> 117 | 14680064 << ~117 + 1) & ~0;
   private static int kickMessageIndex = -1346113367 >>> 233 | -1346113367 << ~233 + 1;
   private static int replaceIndex = Integer.reverse(268435456);
   private static int fallbackIndex = 1019685173 >>> 137 | 1019685173 << -137;
   private static int helpIndex = Integer.reverse(-1879048192);
   private static int senderIndex = Integer.reverse(-36400423);
   private static int nameIndex = (0 >>> 102 | 0 << -102) & ~0;

   static {
      // Java runs static initializers in textual order, so this call sees the index fields above
      // already assigned; if the block moved above them, it would read zeros.
      initMessages();
   }
   
   @Override
   protected String getName() {
      boolean guarded = guard;
      return guarded ? null : messages[nameIndex];
   }
   
   @Override
   protected boolean isPlayerOnly() {
      boolean guarded = guard;
      // The player-only setting is true exactly when enabledFlag is nonzero.
      return guarded ? false : enabledFlag != 0;
   }
   
   @Override
   protected String getPermission() {
      boolean guarded = guard;
      // The permission node comes from the Permissions enum rather than from the string table.
      return guarded ? null : Permissions.KICK.getNode();
   }
   
   @Override
   protected int getMaxArgs() {
      boolean guarded = guard;
      // The argument limit is the value of permissionIndex; with guard set, a fixed negative
      // constant is returned instead.
      return guarded ? -1618854708 : permissionIndex;
   }
   
   @Override
   protected String getUsage() {
      boolean guarded = guard;
      return guarded ? null : messages[descriptionKey];
   }
   
   @Override
   protected String getDescription() {
      boolean guarded = guard;
      return guarded ? null : messages[descriptionIndex];
   }
   
   @Override
   protected void execute(CommandSender sender, String[] args) {
      boolean guarded = guard;
      if(guarded) {
         return;
      }

      // stage and loopBreak are read once on entry, so changes made to them while the loop runs do
      // not affect this call.
      int state = stage;
      boolean failing = loopBreak;
      // Bukkit.getPlayer returns null when no online player matches; args is indexed directly, so
      // too few arguments throws ArrayIndexOutOfBoundsException.
      Player player = Bukkit.getPlayer(args[targetIndex]);
      if(player == null) {
         String message = Messages.PLAYER_NOT_FOUND.getMessage();
         // The not-found message has one table entry replaced by an argument before it is sent,
         // and the command stops without kicking anyone.
         sender.sendMessage(message.replace(messages[prefixIndex], args[reasonArgIndex]));
         return;
      }

      StringBuilder builder = new StringBuilder();
      // Every argument from argStart onward is appended, each followed by the separator entry; if
      // args.length is not greater than argStart, the reason stays empty.
      for(int index = argStart; index < args.length; index++) {
         if(state >= 1 && state <= 29) {
            // guarded states spin forever
            while(true) {
            }
         }

         builder.append(args[index]).append(messages[separatorIndex]);
         if(failing) {
            throw new NullPointerException();
         }
      }

      // trim removes leading and trailing whitespace, then replaceAll applies a regular expression
      // taken from the table to the whole reason.
      String reason = builder.toString().trim().replaceAll(messages[regexIndex], messages[replacement]);
      // A table placeholder inside the reason is swapped for the plugin prefix before
      // TextUtil.format is applied.
      String kickMessage = TextUtil.format(reason.replace(messages[trimIndex], Messages.PREFIX.getMessage()));
      // An empty formatted reason falls back to a fixed table entry, so the kick never carries a
      // blank message.
      if(kickMessage.isEmpty()) {
         kickMessage = messages[emptyMessageIndex];
      }

      player.kickPlayer(kickMessage);
      // The confirmation sent to the sender has a table entry replaced by one of the command
      // arguments.
      sender.sendMessage(Messages.PLAYER_KICKED.getMessage().replace(messages[defaultIndex], args[argIndex]));
   }
   
   // decodes the message table used by this command
   private static void initMessages() {
      if(guard) {
         return;
      }

      // The table has tableSize slots, but only ten are assigned here; any slot not listed stays
      // null.
      String[] table = new String[tableSize];
      // Each entry is produced by MicrometerMetricsTracker$h5.UL from an empty string and its own
      // int key field.
      table[emptyIndex] = MicrometerMetricsTracker$h5.UL("", lineIndex);
      table[usageIndex] = MicrometerMetricsTracker$h5.UL("", footerIndex);
      table[playerIndex] = MicrometerMetricsTracker$h5.UL("", kickIndex);
      table[wordIndex] = MicrometerMetricsTracker$h5.UL("", colonIndex);
      table[bulletIndex] = MicrometerMetricsTracker$h5.UL("", bannerIndex);
      table[spaceIndex] = MicrometerMetricsTracker$h5.UL("", promptIndex);
      table[reasonIndex] = MicrometerMetricsTracker$h5.UL("", tagIndex);
      table[messageIndex] = MicrometerMetricsTracker$h5.UL("", kickMessageIndex);
      table[replaceIndex] = MicrometerMetricsTracker$h5.UL("", fallbackIndex);
      table[helpIndex] = MicrometerMetricsTracker$h5.UL("", senderIndex);
      // The field is assigned only after all ten slots are set, so readers of messages see the
      // filled array.
      messages = table;
   }
   
   /**
    * Stores the plugin reference and reads stage once, at construction time.
    */
   public KickCommand(Alice plugin) {
      super();
      int state = stage;
      this.plugin = plugin;
      if(state >= 1 && state <= 5) {
         // guarded states never finish construction
         while(true) {
         }
      }
   }
   
   @Override
   protected List tabComplete(CommandSender sender, String[] args) {
      boolean guarded = guard;
      if(guarded) {
         return null;
      }

      int state = stage;
      if(state == 1 || state == 2) {
         // guarded states spin forever
         while(true) {
         }
      }

      // Outside the guarded and special stage cases, the command offers no tab-completion
      // suggestions.
      return null;
   }
}
