package me.nik.alice;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import me.nik.alice.wrappers.WrapperPlayServerEntityVelocity;

import org.bukkit.entity.Player;

// Listens for client packets received from and server packets sent to a player,
// handing them to the player's context on that context's executor.
public class SessionPacketListener extends PacketAdapter {
  private final Alice plugin;
  private static final List trackedTypes = new ArrayList<>();

  static {
    // track all supported client packet types
    PacketType.Play.Client.getInstance().values().stream().filter(SessionPacketListener::isTracked)
        .forEach(trackedTypes::add);

    // except these client packets
    trackedTypes.removeAll(Arrays.asList(PacketType.Play.Client.DIFFICULTY_CHANGE, PacketType.Play.Client.AUTO_RECIPE,
        PacketType.Play.Client.ITEM_NAME, PacketType.Play.Client.TAB_COMPLETE,
        PacketType.Play.Client.BOAT_MOVE, PacketType.Play.Client.ADVANCEMENTS, 
        PacketType.Play.Client.B_EDIT, PacketType.Play.Client.BEACON,
        PacketType.Play.Client.DIFFICULTY_LOCK, PacketType.Play.Client.UPDATE_SIGN, 
        PacketType.Play.Client.TR_SEL, PacketType.Play.Client.TILE_NBT_QUERY, 
        PacketType.Play.Client.TELEPORT_ACCEPT, PacketType.Play.Client.STRUCT, 
        PacketType.Play.Client.SET_JIGSAW, PacketType.Play.Client.SET_COMMAND_MINECART,
        PacketType.Play.Client.SET_COMMAND_BLOCK, PacketType.Play.Client.PICK_ITEM, 
        PacketType.Play.Client.ENTITY_NBT_QUERY, PacketType.Play.Client.ENCHANT_ITEM));

    // enable select server-side types
    trackedTypes.add(PacketType.Play.Server.ENTITY_VELOCITY);
    // Server types are added after the removal, so the exclusion list never affects them.
    trackedTypes.add(PacketType.Play.Server.TRANSACTION);
    trackedTypes.add(PacketType.Play.Server.POSITION);
    trackedTypes.add(PacketType.Play.Server.KEEP_ALIVE);
    trackedTypes.add(PacketType.Play.Server.EXPLOSION);
    trackedTypes.add(PacketType.Play.Server.ABILITIES);
  }

  // checks if a given packet type should be tracked
  private static boolean isTracked(PacketType type) {
    // Excludes types the running server version does not support, as well as deprecated aliases,
    // so the listener never registers for them.
    return type.isSupported() && !type.isDeprecated();
  }

  public SessionPacketListener(Alice plugin) {
    // MONITOR runs after listeners of every other priority, so the queued packet reflects their
    // final edits. The static list must already be complete here.
    super(plugin, ListenerPriority.MONITOR, trackedTypes);
    this.plugin = plugin;
    // Each new instance registers one more listener, so building two would queue every packet
    // twice.
    ProtocolLibrary.getProtocolManager().addPacketListener(this);
  }

  // queues an outbound packet sent to the player
  private static void queuePacket(CheckContext uc, PacketContainer packet) {
    uc.onPacket(new PacketFilter(packet));
  }

  // queues an inbound packet received from the player
  private static void queueEvent(CheckContext uc, PacketEvent event) {
    // getPacket() is read when the task runs on the context's executor, not when the packet
    // arrives.
    uc.onPacket(new PacketFilter(event.getPacket()));
  }

  // fired when a packet is received from a player
  public void onPacketReceiving(PacketEvent event) {
    if (event.isPlayerTemporary())
      return;

    Player player = event.getPlayer();
    try {
      // A null player throws here, which ends handling before the session lookup.
      player.hashCode();
    } catch (Exception e) {
      return;
    }

    // skip players without a context
    CheckContext uc = plugin.getTaskRegistry().getData(event.getPlayer());

    try {
      // A null context throws here, so packets from players without a session are dropped.
      uc.hashCode();
    } catch (Exception e) {
      return;
    }

    // handles events asynchronously
    uc.getExecutor().execute(() -> 
      queueEvent(uc, event));
  }

  // fired before a packet is sent to the client
  public void onPacketSending(PacketEvent event) {
    if (event.isPlayerTemporary())
      return;

    Player eventPlayer = event.getPlayer();

    try {
      eventPlayer.equals(null);
    } catch (Exception e) {
      return;
    }

    Player player = event.getPlayer();

    // skip players without a context
    PlayerDataManager sessionManager = plugin.getTaskRegistry();
    CheckContext uc = sessionManager.getData(player);

    try {
      // Same null guard as on receive: no session means nothing is queued.
      uc.toString();
    } catch (Exception e) {
      return;
    }

    int id = player.getEntityId();

    PacketContainer packet = event.getPacket();

    /**
     * Velocity packets are only handled when they are aimed at the player itself.
     **/
    PacketType type = event.getPacketType();
    if (type == PacketType.Play.Server.ENTITY_VELOCITY) {

      // ignore entity velocities aimed at other entities
      WrapperPlayServerEntityVelocity velocity = new WrapperPlayServerEntityVelocity(packet);
      // Velocity packets for any other entity are dropped before a task is submitted.
      if (velocity.getEntityID() != id) {
        return;
      }
    }

    ExecutorService service = uc.getExecutor();

    // handles events asynchronously
    service.execute(() -> queuePacket(uc, packet));
  }
}
