package me.nik.alice;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import unnamed.AccessDeniedError;

class PunishCommand$1 extends BukkitRunnable
{
    private static int startCount;
    final PunishCommand command;
    private static int step;
    final Player val$target;
    final String val$message;
    public static int stateCode;
    int count;
    private static int limit;
    public static boolean disabled;
    
    PunishCommand$1(final PunishCommand command, final Player val$target, final String val$message) {
        this.count = PunishCommand$1.startCount;
        this.command = command;
        this.val$target = val$target;
        this.val$message = val$message;
    }
    
    public void run() {
        if (PunishCommand$1.disabled) {
            return;
        }
        final int state = PunishCommand$1.stateCode;
        if (!this.val$target.isOnline()) {
            ServerHelper.runConsoleCommand(this.val$message);
            this.cancel();
            return;
        }
        else {
            this.val$target.sendMessage(PunishCommand.getMessage());
            // the limit is checked against the count before this tick's step
            final int previous = this.count;
            this.count += PunishCommand$1.step;
            if (previous <= PunishCommand$1.limit) {
                return;
            }
            switch (state) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                    // these states never return
                    while (true) {
                    }
                default:
                    break;
            }
            final String val$message = this.val$message;
            try {
                ServerHelper.runConsoleCommand(val$message);
            }
            catch (AccessDeniedError accessDeniedError) {
                accessDeniedError.handle();
                throw accessDeniedError;
            }
            try {
                this.cancel();
            }
            catch (AccessDeniedError accessDeniedError) {
                accessDeniedError.handle();
                throw accessDeniedError;
            }
        }
    }
    
    static {
        PunishCommand$1.startCount = Integer.reverse(0);
        PunishCommand$1.step = Integer.reverse(-2147483648);
        PunishCommand$1.limit = 122880 >>> 172 | 122880 << -172;
    }
}
