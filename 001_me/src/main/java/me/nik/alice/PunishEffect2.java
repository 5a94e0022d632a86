package me.nik.alice;

import me.nik.alice.api.PunishAnimation;

import org.bukkit.entity.Player;

public class PunishEffect2 extends PunishAnimation {
    public static int mode;
    public static boolean inactive;
    private static int nameIndex = 0;
    private static int messageCount = 1;
    private static int messageIndex;
    private static int nameKey;
    private static String[] messages;

    static {
        messageIndex = 0;
        nameKey = Integer.reverse(-1972511517);
        PunishEffect2.e();
    }

    private static void e() {
        if (!inactive) {
            String[] var3 = new String[messageCount];
            var3[messageIndex] = StringDecoder.decode("", nameKey);
            messages = var3;
        }

    }

    public PunishEffect2() {
        super(messages[nameIndex]);
    }

    @Override
    public void execute(Player player, String s) {
        boolean inactive = PunishEffect2.inactive;
        if (!inactive) {
            int action = mode;
            ServerHelper.runConsoleCommand(s);
            // modes 1 to 3 end in an endless loop
            if (action >= 1 && action <= 3) {
                while (true) {
                }
            }
        }

    }
}
