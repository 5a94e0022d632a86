/*
 * Flags a player whose client sends a respawn command while its health is not zero. Each client
 * command packet updates a per-instance timestamp, and a gap of more than 15000 between commands
 * lowers the violation buffer by its current value before the packet is scored. Clean commands
 * lower the buffer by 0.25, while violations log the health and raise it, flagging once the result
 * exceeds the maximum buffer. The static initializer sets the constants and then fills the string
 * table that supplies the check name, description and debug prefix.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import com.comphenix.protocol.wrappers.EnumWrappers;

import me.nik.alice.wrappers.WrapperPlayClientClientCommand;

import org.bukkit.entity.Player;

public class RespawnHandler extends Check
{
    public static boolean enabled;
    public static boolean disabled;
    private static int defaultState;
    private static int altState;
    public static int state;
    /**
     * Timestamp of the previous client command; it starts at 0, so the first gap equals the first
     * packet's whole timestamp.
     */
    private long lastTimeStamp;
    private static String[] strings;
    private static int indexA;
    private static int indexB;
    private static int indexC;
    private static int zeroIndex;
    private static int nameIndex;
    private static int respawnIndex;
    private static long timeThreshold;
    private static int healthIndex;
    /**
     * Used only as the amount the buffer drops on a clean command.
     */
    private static double fallbackHealth;
    private static int stringTableSize;
    private static float priority;
    private static int nameKeyIndex;
    private static int encodedKeyB;
    
    @Override
    public void tick(final PacketFilter packet) {
        final boolean disabled = RespawnHandler.disabled;
        if (disabled) {
            return;
        }
        final int state = RespawnHandler.state;
        final boolean enabled = RespawnHandler.enabled;
        // Non-command packets return here, so they never touch lastTimeStamp or the buffer.
        if (!packet.isClientCommand()) {
            return;
        }
        final WrapperPlayClientClientCommand wrapperPlayClientClientCommand = new WrapperPlayClientClientCommand(packet.getPacket());
        // States 1 to 12 never get past this point
        if (state >= 1 && state <= 12) {
            while (true) {
            }
        }
        final CheckContext context = this.context;
        final Player player = context.getPlayer();
        final double health = player.getHealth();
        final int violation;
        // Asking to respawn while still alive
        if (wrapperPlayClientClientCommand.getAction() == EnumWrappers.ClientCommand.PERFORM_RESPAWN && health != 0.0) {
            violation = RespawnHandler.altState;
            if (enabled) {
                throw null;
            }
        }
        else {
            violation = RespawnHandler.defaultState;
        }
        // The stored timestamp moves on for every command, clean or not. For example, a previous
        // command at 1000 and this one at 17000 give a gap of 16000, which is above 15000 and
        // decays the buffer.
        final long timeStamp = packet.getTimeStamp();
        final long lastTimeStamp = this.lastTimeStamp;
        this.lastTimeStamp = timeStamp;
        if (timeStamp - lastTimeStamp > RespawnHandler.timeThreshold) {
            this.decreaseBuffer(getBuffer());
        }
        // Each clean command lowers the buffer by 0.25 and skips the debug output.
        if (violation == 0) {
            this.decreaseBuffer(RespawnHandler.fallbackHealth);
            return;
        }
        this.debug(RespawnHandler.strings[RespawnHandler.healthIndex].concat(String.valueOf(health)));
        // Flags only when the raised buffer is strictly greater than the maximum.
        if (this.increaseBuffer() > this.getMaxBuffer()) {
            this.flag();
        }
    }
    
    @Override
    public String getDescription() {
        // The description is table entry 1, or null when disabled is set.
        return RespawnHandler.disabled ? null : RespawnHandler.strings[RespawnHandler.nameKeyIndex];
    }
    
    public RespawnHandler(final CheckContext context) {
        // The check name comes from table entry 0, with PACKET category and priority 3.0.
        super(context, Category.PACKET, RespawnHandler.strings[RespawnHandler.nameIndex], Priority.PLAYER, RespawnHandler.priority);
        final int state = RespawnHandler.state;
        // States 1 to 3 never finish construction
        if (state >= 1 && state <= 3) {
            while (true) {
            }
        }
    }
    
    private static void initStrings() {
        if (RespawnHandler.disabled) {
            return;
        }
        // Fills three entries, 0, 1 and 2, each from UL with its own key; when disabled, strings
        // stays null.
        final String[] table = new String[RespawnHandler.stringTableSize];
        table[RespawnHandler.zeroIndex] = MicrometerMetricsTracker$h5.UL("", RespawnHandler.encodedKeyB);
        table[RespawnHandler.indexB] = MicrometerMetricsTracker$h5.UL("", RespawnHandler.indexA);
        table[RespawnHandler.respawnIndex] = MicrometerMetricsTracker$h5.UL("", RespawnHandler.indexC);
        RespawnHandler.strings = table;
    }
    
    static {
        RespawnHandler.nameIndex = 0;
        RespawnHandler.nameKeyIndex = 1;
        RespawnHandler.priority = 3.0f;
        RespawnHandler.defaultState = 0;
        RespawnHandler.altState = 1;
        RespawnHandler.timeThreshold = 15000L;
        RespawnHandler.healthIndex = 2;
        RespawnHandler.fallbackHealth = 0.25;
        RespawnHandler.stringTableSize = 3;
        RespawnHandler.zeroIndex = 0;
        RespawnHandler.encodedKeyB = -725445083;
        RespawnHandler.indexB = 1;
        RespawnHandler.indexA = -1565555446;
        RespawnHandler.respawnIndex = 2;
        RespawnHandler.indexC = 741678474;
        // Must run last, because initStrings reads the size, index and key fields assigned above.
        initStrings();
    }
}
