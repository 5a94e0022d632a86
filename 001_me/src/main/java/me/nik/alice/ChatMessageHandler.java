/*
 * Builds a three-slot message table in the static initializer, before any constructor can read it,
 * and uses it for the check's name, its description and the text passed to flag. handleChat skips
 * packets that are not chat packets, reads the message from chat packets through
 * WrapperPlayClientChat, and reports through the inherited flag method. While messagesLoaded is
 * true, handleChat does nothing and getDescription returns null.
 */
package me.nik.alice;

import me.nik.alice.wrappers.WrapperPlayClientChat;

/**
 * Flags chat packets whose message is null or empty.
 */
public class ChatMessageHandler extends BaseAbility {

    private static int oneMessageIndex;
    private static int secondDecodeKey;
    public static int initFlag3;
    private static int helpIndex;
    private static int firstDecodeKey;
    public static boolean messagesLoaded;
    private static int thirdDecodeKey;
    private static String[] messages;
    private static int messageIndex;
    private static int descriptionIndex;
    private static int messageTableSize;
    private static int emptyMessageIndex;
    private static int zeroMessageIndex;

    @Override
    public String getDescription() {
        boolean hasLoadedMessages;
        int flag = initFlag3;
        hasLoadedMessages = messagesLoaded || messagesLoaded;
        // Returns slot 1 of the table, or null whenever messagesLoaded is true.
        return hasLoadedMessages ? null : messages[descriptionIndex];
    }

    static {
        // Three slots are addressed by pairs of indices: messageIndex and zeroMessageIndex share
        // slot 0 (the name), descriptionIndex and oneMessageIndex share slot 1 (the description),
        // emptyMessageIndex and helpIndex share slot 2 (the flag text).
        emptyMessageIndex = 2;
        descriptionIndex = 1;
        messageTableSize = 3;
        zeroMessageIndex = 0;
        // Each rotated key is passed to StringDecoder to produce exactly one slot.
        firstDecodeKey = Integer.rotateRight(398316518, 139);
        oneMessageIndex = 1;
        messageIndex = 0;
        helpIndex = 2;
        thirdDecodeKey = Integer.rotateRight(365270520, 155);
        secondDecodeKey = Integer.rotateRight(-1812522788, 115);
        // Must come after the assignments above, since initMessages reads the size, indices and
        // keys to build the table.
        initMessages();
    }

    private static void initMessages() {
        boolean hasLoadedMessages;
        int flag = initFlag3;
        hasLoadedMessages = messagesLoaded || messagesLoaded;
        if (hasLoadedMessages) {
            return;
        }


        String[] newMessages;

        newMessages = new String[messageTableSize];
        newMessages[zeroMessageIndex] = StringDecoder.decode("", firstDecodeKey);

        newMessages[oneMessageIndex] = StringDecoder.decode("", secondDecodeKey);

        newMessages[helpIndex] = StringDecoder.decode("", thirdDecodeKey);

        messages = newMessages;
    }

    @Override
    public void handleChat(PacketFilter moveEvent) {
        boolean hasLoadedMessages;
        int flag = initFlag3;

        hasLoadedMessages = messagesLoaded || messagesLoaded;
        if (hasLoadedMessages) return;
        if (!moveEvent.isChat()) {
        } else {

            WrapperPlayClientChat wrapper = new WrapperPlayClientChat(moveEvent.getPacket());
            String message = wrapper.getMessage();

            // A null message and a zero-length one are both reported with the slot 2 text; a
            // message of only spaces is not empty and passes.
            if (message == null || message.isEmpty()) {
                flag(messages[emptyMessageIndex]);
                return;
            }


        }
    }

    public ChatMessageHandler(CheckContext context) {
        // The four-argument BaseAbility constructor with a name passes a weight of 0.0F, and slot
        // 0 is already filled by the static initializer.
        super(context, Category.CHAT, messages[messageIndex], Priority.DEFAULT);
    }

}
