package me.nik.alice;

import unnamed.AccessDeniedError;

public class PunishEffect extends BaseAbility
{
    private static int stringIndexB;
    public static int stateCode;
    private static int stringCount;
    private static int zeroIndex;
    private static int keyA;
    private static String[] strings20;
    private static int indexB;
    private static int nameIndex;
    private static int descriptionIndex;
    public static boolean disabled;

    public PunishEffect(final CheckContext context) {
        super(context, Category.PUNISHMENT, strings20[PunishEffect.nameIndex], Priority.NORMAL);
    }

    private static void decodeStrings() {
        if (PunishEffect.disabled) {
            return;
        }
        String[] strings = new String[PunishEffect.stringCount];
        final int index = PunishEffect.zeroIndex;
        String tempDecoded;
        try {
            tempDecoded = StringDecoder.decode("", PunishEffect.keyA);
        }
        catch (AccessDeniedError accessDeniedError) {
            accessDeniedError.handle();
            throw accessDeniedError;
        }
        strings[index] = tempDecoded;
        strings[PunishEffect.indexB] = StringDecoder.decode("", PunishEffect.stringIndexB);
        strings20 = strings;
    }

    @Override
    public String getDescription() {
        return PunishEffect.disabled ? null : PunishEffect.strings20[PunishEffect.descriptionIndex];
    }

    @Override
    public void handleChat(final PacketFilter event) {
        if (PunishEffect.disabled) {
            return;
        }
    }

    static {
        PunishEffect.nameIndex = Integer.reverse(0);
        PunishEffect.descriptionIndex = Integer.reverse(-2147483648);
        PunishEffect.stringCount = Integer.reverse(1073741824);
        PunishEffect.zeroIndex = 0 >>> 82 | 0 << -82;
        PunishEffect.keyA = (-1329410140 >>> 106 | -1329410140 << -106) & 0xFFFFFFFF;
        PunishEffect.indexB = 16777216 >>> 56 | 16777216 << -56;
        PunishEffect.stringIndexB = (1400687101 >>> 193 | 1400687101 << -193) & 0xFFFFFFFF;
        decodeStrings();
    }
}
