/*
 * MessageTemplate holds nine numeric values and renders them as text by taking the
 * Messages.TEMPLATE message and replacing eleven placeholder tokens with the prefix message and
 * those values. The tokens live in a static table that initStrings fills once, after the static
 * initializer has set each slot index and its key. toString reads that table through the
 * tokenIndex fields, which must match the slots used to fill it. A static disabled flag makes both
 * the table build and toString skip their work.
 */
package me.nik.alice;

public class MessageTemplate {
    /**
     * Placeholder table, indexed by the tokenIndex fields; it stays null until initStrings has
     * filled all eleven entries.
     */
    private static String[] strings;
    public static boolean disabled;
    public static int instanceCounter;
    /**
     * Reversing the bits of 0 gives 0, so the prefix token uses entry 0, the same entry
     * messageSlot fills.
     */
    private static int tokenIndexMessage = Integer.reverse(0);
    private static int tokenIndexCost;
    private static int tokenIndexRate;
    private static int tokenIndexRateSep;
    private static int tokenIndexRatio;
    private static int tokenIndexValue;
    private static int tokenIndexPeriod;
    private static int tokenIndexLimit;
    private static int tokenIndexRange;
    private static int tokenIndexStart;
    private static int tokenIndexSize;
    private static int stringCount;
    private static int messageSlot;
    private static int costSlot;
    private static int rateSlot;
    private static int rateSeparatorSlot;
    private static int ratioSlot;
    private static int valueSlot;
    private static int periodSlot;
    private static int limitSlot;
    private static int rangeSlot;
    private static int startTimeSlot;
    private static int sizeSlot;
    private static int messageKey;
    private static int costKey;
    private static int rateKey;
    private static int rateSeparatorKey;
    private static int ratioKey;
    private static int valueKey;
    private static int periodKey;
    private static int limitKey;
    private static int rangeKey;
    private static int startTimeKey;
    private static int sizeKey;
    private final double ratio;
    private final long cost;
    private final long startTime;
    private final long size;
    private final double rate;
    private final long value;
    private final long period;
    private final long limit;
    private final long range;

    static {
        // Indices 1 to 10 equal the slot numbers assigned below, so each replace in toString reads
        // the entry initStrings stored for that value.
        MessageTemplate.tokenIndexCost = 1;
        MessageTemplate.tokenIndexRate = 2;
        MessageTemplate.tokenIndexRateSep = 3;
        MessageTemplate.tokenIndexRatio = 4;
        MessageTemplate.tokenIndexValue = 5;
        MessageTemplate.tokenIndexPeriod = 6;
        MessageTemplate.tokenIndexLimit = 7;
        MessageTemplate.tokenIndexRange = 8;
        MessageTemplate.tokenIndexStart = 9;
        MessageTemplate.tokenIndexSize = 10;
        // Eleven entries cover slots 0 to 10.
        MessageTemplate.stringCount = 11;
        MessageTemplate.messageSlot = 0;
        // Each key is paired with the slot of the same name and passed to StringDecoder.decode for
        // that slot in initStrings.
        MessageTemplate.messageKey = Integer.rotateRight(-57401420, 14);
        MessageTemplate.costSlot = 1;
        MessageTemplate.costKey = Integer.reverse(-690865066);
        MessageTemplate.rateSlot = 2;
        MessageTemplate.rateKey = Integer.reverse(287535511);
        MessageTemplate.rateSeparatorSlot = 3;
        MessageTemplate.rateSeparatorKey = Integer.reverse(-1607958676);
        MessageTemplate.ratioSlot = 4;
        MessageTemplate.ratioKey = Integer.reverse(205743413);
        MessageTemplate.valueSlot = 5;
        MessageTemplate.valueKey = Integer.rotateRight(414700447, 14);
        MessageTemplate.periodSlot = 6;
        MessageTemplate.periodKey = Integer.reverse(736866249);
        MessageTemplate.limitSlot = 7;
        MessageTemplate.limitKey = Integer.rotateRight(-1969377297, 31);
        MessageTemplate.rangeSlot = 8;
        MessageTemplate.rangeKey = Integer.reverse(-500424366);
        MessageTemplate.startTimeSlot = 9;
        MessageTemplate.startTimeKey = Integer.rotateRight(566212576, 4);
        MessageTemplate.sizeSlot = 10;
        MessageTemplate.sizeKey = Integer.reverse(735681825);
        // This call must come last, because static ints are 0 until assigned. Run earlier, every
        // key would be 0 and every write would land in slot 0.
        MessageTemplate.initStrings();
    }

    /**
     * The constructor stores the values as given, with no checks. toString prints negative or zero
     * values as they are.
     */
    public MessageTemplate(final long cost, final double rate, final double ratio, final long value, final long period, final long limit, final long range, final long startTime, final long size) {
        this.cost = cost;
        this.rate = rate;
        this.ratio = ratio;
        this.value = value;
        this.period = period;
        this.limit = limit;
        this.range = range;
        this.startTime = startTime;
        this.size = size;
    }

    // Fills the placeholders of the message template with this entry's values.
    @Override
    public String toString() {
        // When disabled is set, toString skips the table entirely and returns null instead of a
        // message.
        if (!MessageTemplate.disabled) {
            // Each String.replace swaps every literal occurrence of a token, in the order written.
            // Text inserted by an earlier step is still searched by the later ones. Longs are
            // printed with String.valueOf. The rate is printed by double concatenation and
            // followed by the separator entry, so a rate of 2.5 becomes "2.5" plus that entry.
            return Messages.TEMPLATE.getMessage().replace(MessageTemplate.strings[MessageTemplate.tokenIndexMessage], Messages.PREFIX.getMessage()).replace(MessageTemplate.strings[MessageTemplate.tokenIndexCost], String.valueOf(this.cost)).replace(MessageTemplate.strings[MessageTemplate.tokenIndexRate], this.rate + MessageTemplate.strings[MessageTemplate.tokenIndexRateSep]).replace(MessageTemplate.strings[MessageTemplate.tokenIndexRatio], String.valueOf(this.ratio)).replace(MessageTemplate.strings[MessageTemplate.tokenIndexValue], String.valueOf(this.value)).replace(MessageTemplate.strings[MessageTemplate.tokenIndexPeriod], String.valueOf(this.period)).replace(MessageTemplate.strings[MessageTemplate.tokenIndexLimit], String.valueOf(this.limit)).replace(MessageTemplate.strings[MessageTemplate.tokenIndexRange], String.valueOf(this.range)).replace(MessageTemplate.strings[MessageTemplate.tokenIndexStart], String.valueOf(this.startTime)).replace(MessageTemplate.strings[MessageTemplate.tokenIndexSize], String.valueOf(this.size));
        }
        return null;
    }

    private static void initStrings() {
        // When disabled, strings is never assigned, which is why toString checks the same flag
        // before indexing it.
        if (MessageTemplate.disabled) {
            return;
        }
        // The table is built in a local array and published only once it is complete, so a reader
        // never sees it partly filled.
        String[] strings = new String[MessageTemplate.stringCount];
        strings[MessageTemplate.messageSlot] = StringDecoder.decode("", MessageTemplate.messageKey);
        strings[MessageTemplate.costSlot] = StringDecoder.decode("", MessageTemplate.costKey);
        strings[MessageTemplate.rateSlot] = StringDecoder.decode("", MessageTemplate.rateKey);
        strings[MessageTemplate.rateSeparatorSlot] = StringDecoder.decode("", MessageTemplate.rateSeparatorKey);
        strings[MessageTemplate.ratioSlot] = StringDecoder.decode("", MessageTemplate.ratioKey);
        strings[MessageTemplate.valueSlot] = StringDecoder.decode("", MessageTemplate.valueKey);
        strings[MessageTemplate.periodSlot] = StringDecoder.decode("", MessageTemplate.periodKey);
        strings[MessageTemplate.limitSlot] = StringDecoder.decode("", MessageTemplate.limitKey);
        strings[MessageTemplate.rangeSlot] = StringDecoder.decode("", MessageTemplate.rangeKey);
        strings[MessageTemplate.startTimeSlot] = StringDecoder.decode("", MessageTemplate.startTimeKey);
        strings[MessageTemplate.sizeSlot] = StringDecoder.decode("", MessageTemplate.sizeKey);
        // This is the only write to the shared table.
        MessageTemplate.strings = strings;
    }
}
