package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import com.comphenix.protocol.events.PacketContainer;

import me.nik.alice.wrappers.WrapperPlayClientUseEntity;

/**
 * A packet check that flags a player whose attack packet targets their own entity ID. Its name,
 * description and flag message are read from encodedStrings. The static initializer fills that
 * array by setting its size, slot indexes and seeds, then calling initStrings. The constructor
 * reads the array, so static initialization must finish first. Each disabled test ends its method
 * early.
 */
public class UseEntityPacketListener extends Check {

    public static boolean disabled;

    /**
     * Read slots in encodedStrings: 0 is the name passed to super, 1 is the description, and 2 is
     * the flag message.
     */
    private static int channelIndex = 0;
    private static int targetIndex = 2;
    private static int nameIndex = 1;

    private static String[] encodedStrings;
    private static int stringCount;
    private static int index0, index2, index3;
    private static int keySeed;
    private static int keySeed2;
    private static int keySeed3;
    public static int stateCode;

    public UseEntityPacketListener(final CheckContext uc) {
        super(uc, Category.PACKET, encodedStrings[channelIndex], Priority.PACKET);
    }

    @Override
    public String getDescription() {
        if (disabled) return null;
        if (disabled) return null;
        return encodedStrings[nameIndex];
    }

    @Override
    public void tick(final PacketFilter filter) {
        if (disabled) return;
        // Only attack interactions are examined. All other packets return at once.
        if (!filter.isEntityUseAttack()) {
            return;
        }
        if (disabled) return;
        final PacketContainer packet = filter.getPacket();
        final WrapperPlayClientUseEntity wrapper = new WrapperPlayClientUseEntity(packet);
        final int entityID = wrapper.getTargetID();
        if (disabled) return;
        final int playerID = context.getPlayer().getEntityId();
        if (disabled) return;
        // Self-targeting is caught by comparing the packet's target ID with the player's own
        // entity ID.
        if (entityID == playerID) {
            if (disabled) return;
            this.flag(encodedStrings[targetIndex]);
            if (disabled) return;
        }

        // State values 1 to 12 never get past this point
        if (stateCode >= 1 && stateCode <= 12) {
            while (true) {
            }
        }
    }

    private static void initStrings() {
        if (disabled) return;
        // After static init, index0, index2 and index3 are 0, 1 and 2. These match the three read
        // slots.
        String[] strings = new String[stringCount];
        strings[index0] = MicrometerMetricsTracker$h5.UL("", keySeed);
        strings[index2] = MicrometerMetricsTracker$h5.UL("", keySeed2);
        strings[index3] = MicrometerMetricsTracker$h5.UL("", keySeed3);
        encodedStrings = strings;
    }

    static {
        // Every field that initStrings reads is assigned before the call. Each seed comes from
        // rotating a constant's bits.
        stringCount = 3;
        index0 = 0;
        keySeed = Integer.rotateRight(-1299290476, 14);
        index2 = 1;
        keySeed2 = Integer.rotateRight(45499927, 28);
        index3 = 2;
        keySeed3 = Integer.rotateRight(-1977832985, 4);
        initStrings();
    }
}
