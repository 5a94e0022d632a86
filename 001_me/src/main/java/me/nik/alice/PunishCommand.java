package me.nik.alice;

import me.nik.alice.api.PunishAnimation;

import org.bukkit.entity.Player;

import unnamed.AccessDeniedError;

public class PunishCommand extends PunishAnimation
{
    private static int messageIndex;
    public static boolean disabled;
    private static int zeroIndex;
    private static int indexB;
    private static int stringCount;
    public static int stateCode;
    private static String message;
    private static int keyB;
    private static int nameIndex;
    private static int keyA;
    private static String[] strings;
    
    @Override
    public void execute(final Player target, final String playerName) {
        if (PunishCommand.disabled) {
            return;
        }
        final int state = PunishCommand.stateCode;
        new MessageSender(PunishCommand.message).send(target);
        switch (state) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // these states never return
                while (true) {
                }
            default:
                break;
        }
        final PunishCommand$1 task = new PunishCommand$1(this, target, playerName);
        final Alice plugin = Alice.getInstance();
        try {
            task.runTaskTimer(plugin, 0L, 1L);
        }
        catch (AccessDeniedError accessDeniedError) {
            accessDeniedError.handle();
            throw accessDeniedError;
        }
    }
    
    public PunishCommand() {
        super(PunishCommand.strings[PunishCommand.nameIndex]);
        PunishCommand.message = ColorUtil.colorize(PunishCommand.strings[PunishCommand.messageIndex]);
    }
    
    static String getMessage() {
        return PunishCommand.disabled ? null : PunishCommand.message;
    }
    
    private static void initStrings() {
        if (!PunishCommand.disabled) {
            final String[] strings = new String[PunishCommand.stringCount];
            final int index = PunishCommand.zeroIndex;
            final String tempDecoded = StringDecoder.decode("", PunishCommand.keyA);
            strings[index] = tempDecoded;
            strings[PunishCommand.indexB] = StringDecoder.decode("", PunishCommand.keyB);
            PunishCommand.strings = strings;
        }
    }
    
    static {
        PunishCommand.nameIndex = (0 >>> 154 | 0 << ~154 + 1) & 0xFFFFFFFF;
        PunishCommand.messageIndex = 8192 >>> 173 | 8192 << -173;
        PunishCommand.stringCount = Integer.reverse(1073741824);
        PunishCommand.zeroIndex = Integer.reverse(0);
        PunishCommand.keyA = -1984660030 >>> 241 | -1984660030 << -241;
        PunishCommand.indexB = 65536 >>> 144 | 65536 << -144;
        PunishCommand.keyB = (-1833572579 >>> 168 | -1833572579 << -168) & 0xFFFFFFFF;
        initStrings();
    }
}
