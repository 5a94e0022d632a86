package me.nik.alice;

public abstract class BaseAbility extends ScoreEntry {

    private static int textStringIndex;
    public static int initFlag;
    public static boolean stringsLoaded;
    private static int secondStringIndex;
    private static int fourthStringIndex;
    private static int thirdStringIndex;
    private static int stringTableSize;
    private static int firstStringIndex;
    private static int decodeKey;
    private static String[] strings;

    /**
     * Constructs a new ability with a priority and a weight.
     *
     * @param context  Context the ability runs in.
     * @param category Category the ability falls under.
     * @param name     Name of the ability.
     * @param priority Priority of the ability.
     * @param weight   Weight of the ability.
     */
    public BaseAbility(CheckContext context, Category category, String name, Priority priority, float weight) {
        super(context, category, name, priority, weight);
    }

    static {
        textStringIndex = 0;
        thirdStringIndex = 1;
        stringTableSize = 2;
        firstStringIndex = 0;
        decodeKey = Integer.reverse(-1010171861);
        fourthStringIndex = 1;
        secondStringIndex = Integer.rotateRight(1870097170, 180);
        initStrings();
    }

    private static void initStrings() {
        int flag = initFlag;
        if (!(!stringsLoaded && !stringsLoaded)) {
            return;
        }


        String[] newStrings;

        newStrings = new String[stringTableSize];
        newStrings[firstStringIndex] = StringDecoder.decode("", decodeKey);

        newStrings[fourthStringIndex] = StringDecoder.decode("", secondStringIndex);

        strings = newStrings;
    }

    public BaseAbility(CheckContext context, Category category, Priority priority, float weight) {
        super(context, category, strings[textStringIndex], priority, weight);
    }

    public BaseAbility(CheckContext context, Category category, String name, Priority priority) {
        super(context, category, name, priority, 0.0F);
    }

    public BaseAbility(CheckContext context, Category category, Priority priority) {
        super(context, category, strings[thirdStringIndex], priority, 0.0F);
    }

    /**
     * Handles an incoming packet event.
     *
     * @param moveEvent  PacketFilter object.
     */
    public abstract void handleChat(PacketFilter moveEvent);
}
