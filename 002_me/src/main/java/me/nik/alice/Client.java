/*
 * A punishment animation that, when executed, sends a colorized message to the player. It then
 * starts a per-tick task that repeats that message and finally runs the reason text as a console
 * command. Both strings come from a two-slot table built during class initialization. One slot
 * goes to the superclass constructor, and the other becomes the static message.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import me.nik.alice.api.PunishAnimation;

import org.bukkit.entity.Player;

public class Client extends PunishAnimation {

   public static boolean disabled;
   public static int phase;
   private static int stringCount;
   private static int keyIndexB;
   private static int keyIndexC;
   private static int keyValueC;
   private static int keyIndexA;
   private static int messageIndex;
   private static String message;
   private static int playerIndex;
   private static String[] strings;

   static {
      playerIndex = 0;
      messageIndex = 1;
      stringCount = 2;
      keyIndexA = 0;
      keyIndexB = 1083716944;
      keyIndexC = 1;
      keyValueC = Integer.rotateRight(-1477516204, 59);

      initStrings();
   }

   private static void initStrings() {
      if (disabled) {
         return;
      }

      // The array is sized by stringCount and filled at keyIndexA and keyIndexC, which equal
      // playerIndex and messageIndex read by the constructor.
      String[] values = new String[stringCount];
      values[keyIndexA] = MicrometerMetricsTracker$h5.UL("", keyIndexB);
      values[keyIndexC] = MicrometerMetricsTracker$h5.UL("", keyValueC);
      strings = values;
   }

   public void execute(Player player, String reason) {
      boolean isDisabled = disabled;
      if (isDisabled) {
         return;
      }

      int currentPhase = phase;
      // The first message goes out here, before the task is scheduled, and the task sends it again
      // from its first run.
      new MessageSender(message).send(player);

      // phases 1 to 5 never leave this loop
      if (currentPhase >= 1 && currentPhase <= 5) {
         while (true) {
         }
      }

      (new Client$1(this, player, reason)).runTaskTimer(Alice.getInstance(), 0L, 1L);
   }

   static String getMessage() {
      boolean isDisabled = disabled;
      // Returns null when disabled, so the task would send null text in that state.
      return !isDisabled ? message : null;
   }

   public Client() {
      super(strings[playerIndex]);
      int currentPhase = phase;
      // message is static, so each new instance overwrites the text that every running task reads
      // through getMessage.
      message = ColorUtil.colorize(strings[messageIndex]);

      // phases 1 to 5 never leave this loop
      if (currentPhase >= 1 && currentPhase <= 5) {
         while (true) {
         }
      }
   }
}
