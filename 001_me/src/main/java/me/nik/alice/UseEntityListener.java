package me.nik.alice;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import me.nik.alice.api.AliceAPI;
import me.nik.alice.wrappers.WrapperPlayClientUseEntity;

import org.bukkit.entity.Player;

import unnamed.AccessDeniedError;
import me.nik.alice.PluginDataLoader.Environment;

/**
 * This class is a listener for "use entity" packets (such as attacking an entity) sent by a player.
 * The class is a subclass of the PacketAdapter class and registers itself for the "use entity" packet.
 * If the player's record is enabled and the packet targets the record's entity id, the player is flagged.
 * Otherwise the record is reset once the player's combat violations exceed the configured limit.
 */
public class UseEntityListener extends PacketAdapter {
    private final Alice plugin;
    private static int indexA;
    private static int typeIndex;
    public static int stage;
    private static int arraySize;
    public static boolean halted;
    private static String[] strings;
    private static int keyA;
    private static int keyB;
    private static int indexB;
    private static int indexC;
    private static int indexD;
    private static int keyC;
    private static int indexE;

    static {
        typeIndex = Integer.reverse(0x0);
        indexC = Integer.reverse(0x80000000);
        indexE = Integer.reverse(0x40000000);
        arraySize = Integer.reverse(0xc0000000);
        indexA = Integer.reverse(0x0);
        keyA = 57977285 >>> 246 | 57977285 << ~246 + 1;
        indexD = (8192 >>> 109 | 8192 << -109) & ~0;
        keyB = 238241136 >>> 21 | 238241136 << -21;
        indexB = Integer.reverse(0x40000000);
        keyC = Integer.reverse(-1021335542);
        UseEntityListener.initStrings();
    }

    /**
     * Initializes a new instance of the UseEntityListener class.
     *
     * @param plugin the Alice plugin instance
     */
    public UseEntityListener(Alice plugin) {
        super(plugin, ListenerPriority.MONITOR, PacketType.Play.Client.USE_ENTITY);
        this.plugin = plugin;
        ProtocolLibrary.getProtocolManager().addPacketListener(this);
    }

    @Override

    /**
     * This method is called when a use entity packet is received.
     * If the player's record is enabled and the packet targets the record's entity id, the player is flagged.
     * Otherwise the player's combat violations are checked and the record is reset if they are too high.
     * @param event the packet event
     */
    public void onPacketReceiving(PacketEvent event) {
        if (halted || halted) {
            return;
        }
        boolean temporary;
        try {
            temporary = event.isPlayerTemporary();
        } catch (AccessDeniedError ex) {
            ex.handle();
            throw ex;
        }
        if (temporary) {
            return;
        }
        if (event.getPlayer() == null) {
            return;
        }
        Player player;
        try {
            player = event.getPlayer();
        } catch (AccessDeniedError ex) {
            ex.handle();
            throw ex;
        }
        CheckContext context = this.plugin.getTaskRegistry().getData(player);
        PlayerTracker3 playerRecord = context == null ? null : context.getChatFilter();
        if (playerRecord == null) {
            return;
        }
        boolean enabled;
        try {
            enabled = playerRecord.isSpawned();
        } catch (AccessDeniedError ex) {
            ex.handle();
            throw ex;
        }
        if (enabled) {
            WrapperPlayClientUseEntity wrapperPlayClientUseEntity = new WrapperPlayClientUseEntity(event.getPacket());
            if (wrapperPlayClientUseEntity.getTargetID() == playerRecord.getEntityId()) {
                AliceAPI api = Alice.getAPI();
                api.flag(player, strings[typeIndex], strings[indexC], strings[indexE]);
            }
            return;
        }
        int n = Environment.VIOLATION_LIMIT.getDistance();
        if (n <= 0) {
            return;
        }
        AliceAPI api = Alice.getAPI();
        int n2;
        try {
            n2 = api.getCombatViolations(player);
        } catch (AccessDeniedError ex) {
            ex.handle();
            throw ex;
        }
        if (n2 > n) {
            playerRecord.spawn();
        }
    }

    /***
     * This method initializes the static array of strings used in the class.
     *
     */
    private static void initStrings() {
        if (halted) {
            return;
        }
        String[] stringArray = new String[arraySize];
        stringArray[indexA] = StringDecoder.decode("", keyA);
        stringArray[indexD] = StringDecoder.decode("", keyB);
        String decoded;
        try {
            decoded = StringDecoder.decode("", keyC);
        } catch (AccessDeniedError ex) {
            ex.handle();
            throw ex;
        }
        stringArray[indexB] = decoded;
        strings = stringArray;
    }
}
