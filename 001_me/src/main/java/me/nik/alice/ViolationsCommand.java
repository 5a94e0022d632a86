/*
 * A player-only subcommand that looks up an online player named by the second argument and sends
 * the sender a filled template. The template reports the player's ping, lag state, timing value,
 * horizontal movement delta, client brand, state, total violations and the types of nearby
 * entities. Its name, description, permission and every placeholder come from one static string
 * array, built once when the class loads. While debugDisabled is set, the getters return other
 * values and execute returns at once.
 */
package me.nik.alice;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class ViolationsCommand extends SubCommand {

   // name, description, permission, placeholders and labels, filled by initMessages
   private static String[] messages;
   /**
    * Gives execute access to the task registry that holds each player's per-player data.
    */
   private final Alice plugin;
   /**
    * Checked by every getter and by execute; initMessages also checks it, so if it is set when the
    * class loads, messages stays null.
    */
   public static boolean debugDisabled;
   public static int modeFlag;
   public static boolean strictFlag;

   static {
      // Runs once on class load, so messages is filled before any instance's getters or execute
      // can read it.
      initMessages();
   }

   public ViolationsCommand(Alice plugin) {
      int mode = modeFlag;

      // modes 1 to 5 never finish construction
      if(mode >= 1 && mode <= 5) {
         while(true) {
         }
      }

      this.plugin = plugin;
   }

   @Override
   protected List tabComplete(CommandSender sender, String[] args) {
      return null;
   }

   private static void initMessages() {
      if(debugDisabled) {
         return;
      }

      int mode = modeFlag;

      // modes 1 to 3 never finish initialisation
      if(mode >= 1 && mode <= 3) {
         while(true) {
         }
      }

      // Indices 0 to 2 feed getName, getDescription and getPermission; 3 to 15 are placeholders
      // and fill values used in execute, with 3 in the not-found message and 4 to 15 in the info
      // template.
      String[] strings = new String[16];
      strings[0] = StringDecoder.decode("", Integer.rotateRight(1995824637, 60));
      strings[1] = StringDecoder.decode("", Integer.rotateRight(-2105070984, 96));
      strings[2] = StringDecoder.decode("", Integer.rotateRight(-1103174416, 97));
      strings[3] = StringDecoder.decode("", Integer.reverse(-1648687085));
      strings[4] = StringDecoder.decode("", Integer.rotateRight(664260012, 94));
      strings[5] = StringDecoder.decode("", Integer.rotateRight(-1509188403, 71));
      strings[6] = StringDecoder.decode("", Integer.rotateRight(-672579333, 95));
      strings[7] = StringDecoder.decode("", Integer.rotateRight(661439600, 106));
      strings[8] = StringDecoder.decode("", Integer.rotateRight(2031074814, 169));
      strings[9] = StringDecoder.decode("", Integer.rotateRight(1987381125, 209));
      strings[10] = StringDecoder.decode("", Integer.rotateRight(-2117713403, 136));
      strings[11] = StringDecoder.decode("", Integer.reverse(1887467523));
      strings[12] = StringDecoder.decode("", Integer.reverse(129586662));
      strings[13] = StringDecoder.decode("", Integer.reverse(48800244));
      strings[14] = StringDecoder.decode("", Integer.rotateRight(-39222461, 225));
      strings[15] = StringDecoder.decode("", Integer.reverse(-1329332410));
      // Published only after all sixteen entries are built, so readers never see a half-filled
      // array.
      messages = strings;
   }

   @Override
   protected int getMaxArgs() {
      if(debugDisabled) {
         return -1379016463;
      }

      // execute reads args[1] directly as the player name, so it depends on at least two arguments
      // reaching it.
      return 2;
   }

   @Override
   protected String getUsage() {
      if(debugDisabled) {
         return null;
      }

      return Permissions.VIOLATIONS.getUsage();
   }

   @Override
   protected boolean isPlayerOnly() {
      return true;
   }

   @Override
   protected void execute(CommandSender sender, String[] args) {
      if(debugDisabled) {
         return;
      }

      boolean strict = strictFlag;
      // Returns null when no online player matches, which leads to the not-found reply.
      Player target = Bukkit.getPlayer(args[1]);

      if(target == null) {
         sender.sendMessage(Messages.PLAYER_NOT_FOUND.getMessage().replace(messages[3], args[1]));
         return;
      }

      CheckContext context = this.plugin.getTaskRegistry().getData(target);

      // Without tracked data the command ends silently, sending nothing to the sender.
      if(context == null) {
         return;
      }

      // The box reaches 10 blocks each way from the target; duplicate types are kept, so two
      // zombies and a cow print as "[ZOMBIE, ZOMBIE, COW]".
      Stream stream = target.getNearbyEntities(10.0, 10.0, 10.0).stream()
              .map(Entity::getType);
      String entityTypes = ((List) stream.collect(Collectors.toList())).toString();

      String info = Messages.PLAYER_INFO.getMessage()
              .replace(messages[4], Messages.PREFIX.getMessage())
              .replace(messages[5], String.valueOf(context.getListener().getPing()));

      String lagging;
      // Chooses whether messages[7] or messages[8] replaces placeholder messages[6].
      if(context.getListener().isLagging(5)) {
         lagging = messages[7];
         if(strict) {
            throw null;
         }
      } else {
         lagging = messages[8];
      }

      // Appends the suffix messages[11] to the raw delta; a delta of 0.28 becomes "0.28" followed
      // by that suffix.
      String speed = new StringBuilder()
              .append(context.getMovementTracker().getDeltaXZ())
              .append(messages[11])
              .toString();

      // Replacements run in this order, and each one swaps every occurrence of its placeholder in
      // the template.
      sender.sendMessage(info
              .replace(messages[6], lagging)
              .replace(messages[9], String.valueOf(context.getListener().getMillis()))
              .replace(messages[10], speed)
              .replace(messages[12], context.getClientBrand())
              .replace(messages[13], context.getState().toString())
              .replace(messages[14], String.valueOf(Alice.getAPI().getTotalViolations(target)))
              .replace(messages[15], entityTypes));
   }

   @Override
   protected String getPermission() {
      if(debugDisabled) {
         return null;
      }

      return messages[2];
   }

   @Override
   protected String getName() {
      if(debugDisabled) {
         return null;
      }

      return messages[0];
   }

   @Override
   protected String getDescription() {
      if(debugDisabled) {
         return null;
      }

      return messages[1];
   }

}
