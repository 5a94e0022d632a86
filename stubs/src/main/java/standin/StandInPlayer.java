// Stand-in server: the host's part that loads and runs a plug-in (not part of the Bukkit API).
package standin;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * A stand-in player: the server's view of one connected client. Its state changes through the
 * console's player actions (see {@link PlayerActions}) and through what plug-ins call; what it is
 * sent (messages, kicks, teleports, inventories) is printed as {@code [NAME] <- ...}.
 */
final class StandInPlayer implements Player, InventoryHolder {
    private static final double EYE_HEIGHT = 1.62;
    private static final double SNEAK_EYE_HEIGHT = 1.27;

    private final StandInServer server;
    private final String name;
    private final int entityId;
    private final UUID uuid;
    private final boolean playedBefore;
    private final StandInInventory.PlayerInv inventory = new StandInInventory.PlayerInv(this);
    final Map<String, Boolean> permissions = new ConcurrentHashMap<>();
    private final Map<PotionEffectType, Long> effectEnds = new ConcurrentHashMap<>();
    private final Map<PotionEffectType, Integer> effectAmplifiers = new ConcurrentHashMap<>();

    volatile boolean online = true;
    volatile boolean op;
    volatile int protocolVersion = com.comphenix.protocol.StandInHooks.DEFAULT_PROTOCOL_VERSION;
    private volatile Location location;
    private volatile Vector velocity = new Vector(0, 0, 0);
    private volatile boolean onGround = true;
    private volatile float fallDistance;
    private volatile double health = 20.0;
    volatile boolean sneaking;
    volatile boolean sprinting;
    volatile boolean flying;
    private volatile boolean allowFlight;
    private volatile boolean gliding;
    volatile StandInPlayer vehicle;
    volatile boolean answersKeepAlive = true;
    private volatile GameMode gameMode = GameMode.SURVIVAL;
    private volatile StandInInventory.View openView;
    private int windowCounter;
    private int teleportCounter;

    StandInPlayer(StandInServer server, String name, int entityId, Location spawn, boolean playedBefore) {
        this.server = server;
        this.name = name;
        this.entityId = entityId;
        this.uuid = offlineUuid(name);
        this.location = spawn;
        this.playedBefore = playedBefore;
    }

    /** The id an offline-mode server gives the name. */
    static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    static String xyz(Location l) {
        return String.format(Locale.ROOT, "%.3f %.3f %.3f", l.getX(), l.getY(), l.getZ());
    }

    private void tell(String what) {
        StandInServer.out("[" + name + "] <- " + what);
    }

    String describe() {
        Location l = location;
        return name + " (id " + entityId + ") at " + xyz(l) + String.format(Locale.ROOT, " yaw %.1f pitch %.1f", l.getYaw(), l.getPitch())
                + (onGround ? " on ground" : " in air") + ", " + gameMode + ", health " + health + (op ? ", op" : "")
                + ", protocol " + protocolVersion;
    }

    // ---- server-side changes the actions make

    /**
     * The client moved: new position and facing, velocity from the last position, fall distance.
     * Returns the distance fallen when this move lands, else 0.
     */
    float applyMove(Location to, boolean ground) {
        Location from = location;
        velocity = new Vector(to.getX() - from.getX(), to.getY() - from.getY(), to.getZ() - from.getZ());
        float fallen = fallDistance + (float) Math.max(0, from.getY() - to.getY());
        float landed = ground && !onGround ? fallen : 0;
        fallDistance = ground ? 0 : fallen;
        onGround = ground;
        if (ground) {
            gliding = false; // landing ends a glide
        }
        location = to;
        return landed;
    }

    /** The client turned without moving. */
    void applyLook(float yaw, float pitch) {
        Location l = location;
        location = new Location(l.getWorld(), l.getX(), l.getY(), l.getZ(), yaw, pitch);
    }

    void setVelocity(Vector v) {
        velocity = v;
    }

    void setFlightAllowed(boolean allowed) {
        allowFlight = allowed;
        if (!allowed) {
            flying = false;
        }
    }

    /** Takes damage; at no health the player dies and comes back at the spawn. */
    void damage(double amount, String by) {
        health = Math.max(0, health - amount);
        tell("hurt by " + by + ", health " + health);
        if (health <= 0) {
            tell("died; respawned at the spawn");
            health = 20;
            teleport(server.world.spawnLocation(), PlayerTeleportEvent.TeleportCause.PLUGIN);
        }
    }

    void addEffect(PotionEffectType type, int amplifier, int ticks) {
        effectAmplifiers.put(type, amplifier);
        effectEnds.put(type, server.scheduler.currentTick() + ticks);
    }

    void clearEffects() {
        effectEnds.clear();
        effectAmplifiers.clear();
    }

    StandInInventory.View view() {
        StandInInventory.View v = openView;
        return v != null ? v : new StandInInventory.View(0, inventory, InventoryType.CRAFTING);
    }

    void closeInventoryQuietly() {
        openView = null;
    }

    /** The server's abilities packet for the player's game mode and flight. */
    PacketContainer abilitiesPacket() {
        PacketContainer p = new PacketContainer(PacketType.Play.Server.ABILITIES);
        boolean creative = gameMode == GameMode.CREATIVE;
        p.getBooleans().write(0, creative || gameMode == GameMode.SPECTATOR).write(1, flying).write(2, allowFlight).write(3, creative);
        p.getFloats().write(0, 0.05F).write(1, getWalkSpeed() / 2);
        return p;
    }

    // ---- CommandSender

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        tell(message);
    }

    @Override
    public void sendMessage(String[] messages) {
        for (String m : messages) {
            tell(m);
        }
    }

    /** An explicit setting (perm NAME NODE), else the plugin.yml default, else operators only. */
    @Override
    public boolean hasPermission(String node) {
        Boolean set = permissions.get(node);
        return set != null ? set : server.pluginManager.defaultPermission(node, op);
    }

    boolean isOp() {
        return op;
    }

    // ---- OfflinePlayer

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    // ---- Entity

    @Override
    public int getEntityId() {
        return entityId;
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Vector getVelocity() {
        return velocity.clone();
    }

    @Override
    public boolean isOnGround() {
        return onGround;
    }

    @Override
    public float getFallDistance() {
        return fallDistance;
    }

    /** Calls PlayerTeleportEvent; unless cancelled moves the player and sends the client a POSITION packet. */
    @Override
    public boolean teleport(Location to, PlayerTeleportEvent.TeleportCause cause) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, to.clone());
        server.pluginManager.callEvent(event);
        if (event.isCancelled() || !online) {
            return false;
        }
        Location target = to.clone();
        location = target;
        velocity = new Vector(0, 0, 0);
        fallDistance = 0;
        tell("teleported to " + xyz(target) + String.format(Locale.ROOT, " yaw %.1f pitch %.1f (%s)", target.getYaw(), target.getPitch(), cause));
        sendPosition(target);
        return true;
    }

    void sendPosition(Location target) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.POSITION);
        packet.getDoubles().write(0, target.getX()).write(1, target.getY()).write(2, target.getZ());
        packet.getFloats().write(0, target.getYaw()).write(1, target.getPitch());
        synchronized (this) {
            packet.getIntegers().write(0, ++teleportCounter);
        }
        server.sendPacket(this, packet);
    }

    @Override
    public boolean isDead() {
        return health <= 0;
    }

    @Override
    public List<Entity> getPassengers() {
        List<Entity> riders = new ArrayList<>();
        for (StandInPlayer p : server.onlinePlayers()) {
            if (p.vehicle == this) {
                riders.add(p);
            }
        }
        return riders;
    }

    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<>();
        Location here = location;
        for (StandInPlayer p : server.onlinePlayers()) {
            Location there = p.location;
            if (p != this && there.getWorld() == here.getWorld() && Math.abs(there.getX() - here.getX()) <= x
                    && Math.abs(there.getY() - here.getY()) <= y && Math.abs(there.getZ() - here.getZ()) <= z) {
                near.add(p);
            }
        }
        return near;
    }

    @Override
    public Entity getVehicle() {
        return vehicle;
    }

    @Override
    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    // ---- LivingEntity, Attributable

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public Location getEyeLocation() {
        Location eye = location.clone();
        eye.add(0, sneaking ? SNEAK_EYE_HEIGHT : EYE_HEIGHT, 0);
        return eye;
    }

    /** Walks the line of sight in small steps and returns the first block not in transparent (AIR only when null). */
    @Override
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        Location eye = getEyeLocation();
        Vector dir = eye.getDirection();
        StandInWorld world = (StandInWorld) eye.getWorld();
        StandInBlock last = null;
        for (double t = 0; t <= Math.min(maxDistance, 120); t += 0.05) {
            StandInBlock b = world.blockAt(eye.getX() + dir.getX() * t, eye.getY() + dir.getY() * t, eye.getZ() + dir.getZ() * t);
            if (b.equals(last)) {
                continue;
            }
            last = b;
            Material type = b.getType();
            if (transparent == null ? type != Material.AIR : !transparent.contains(type)) {
                return b;
            }
        }
        return last;
    }

    /** Whether no occluding block stands between the two eyes. */
    @Override
    public boolean hasLineOfSight(Entity other) {
        Location from = getEyeLocation();
        Location to = other instanceof StandInPlayer p ? p.getEyeLocation() : other.getLocation();
        if (to.getWorld() != from.getWorld()) {
            return false;
        }
        double dist = Math.sqrt(from.distanceSquared(to));
        StandInWorld world = (StandInWorld) from.getWorld();
        for (double t = 0; t < dist; t += 0.05) {
            double f = t / dist;
            double x = from.getX() + (to.getX() - from.getX()) * f;
            double y = from.getY() + (to.getY() - from.getY()) * f;
            double z = from.getZ() + (to.getZ() - from.getZ()) * f;
            if (world.blockAt(x, y, z).getType().isOccluding()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        List<PotionEffect> active = new ArrayList<>();
        long now = server.scheduler.currentTick();
        effectEnds.forEach((type, end) -> {
            if (end > now) {
                active.add(new PotionEffect(type, (int) (end - now), effectAmplifiers.getOrDefault(type, 0)));
            }
        });
        return active;
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) {
        Long end = effectEnds.get(type);
        return end != null && end > server.scheduler.currentTick();
    }

    @Override
    public boolean isGliding() {
        return gliding;
    }

    @Override
    public void setGliding(boolean gliding) {
        this.gliding = gliding;
    }

    @Override
    public boolean isRiptiding() {
        return false;
    }

    /** Movement speed: 0.1, +20% a level of speed, -15% a level of slowness, x1.3 sprinting. */
    @Override
    public AttributeInstance getAttribute(Attribute attribute) {
        if (attribute != Attribute.GENERIC_MOVEMENT_SPEED) {
            return null;
        }
        return () -> {
            double value = 0.1;
            for (PotionEffect e : getActivePotionEffects()) {
                if (e.getType() == PotionEffectType.SPEED) {
                    value *= 1 + 0.2 * (e.getAmplifier() + 1);
                } else if (e.getType() == PotionEffectType.SLOW) {
                    value *= Math.max(0, 1 - 0.15 * (e.getAmplifier() + 1));
                }
            }
            return sprinting ? value * 1.3 : value;
        };
    }

    // ---- HumanEntity

    @Override
    public StandInInventory.PlayerInv getInventory() {
        return inventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return view();
    }

    /** Opens the inventory (a new window) and prints its title and items. */
    @Override
    public InventoryView openInventory(Inventory inv) {
        StandInInventory top = (StandInInventory) inv;
        StandInInventory.View view;
        synchronized (this) {
            windowCounter = windowCounter % 100 + 1;
            view = new StandInInventory.View(top == inventory ? 0 : windowCounter, top,
                    top == inventory ? InventoryType.CRAFTING : top.type);
        }
        openView = top == inventory ? null : view;
        List<String> lines = top.describe();
        tell("opened inventory " + lines.get(0));
        for (int i = 1; i < lines.size(); i++) {
            StandInServer.out(lines.get(i));
        }
        return view;
    }

    @Override
    public void closeInventory() {
        if (openView != null) {
            openView = null;
            tell("inventory closed");
        }
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    /** Changes the game mode (flight allowed in creative and spectator) and sends the abilities. */
    @Override
    public void setGameMode(GameMode mode) {
        if (mode == gameMode) {
            return;
        }
        gameMode = mode;
        setFlightAllowed(mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR);
        tell("game mode " + mode);
        if (online) {
            server.sendPacket(this, abilitiesPacket());
        }
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

    @Override
    public boolean isSleeping() {
        return false;
    }

    // ---- Player

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public boolean isSneaking() {
        return sneaking;
    }

    @Override
    public boolean isSprinting() {
        return sprinting;
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public float getWalkSpeed() {
        return 0.2F;
    }

    /** Prints the kick and lets the player leave (on the main thread). */
    @Override
    public void kickPlayer(String message) {
        server.quit(this, message == null ? "" : message);
    }

    @Override
    public String toString() {
        return "StandInPlayer{name=" + name + "}";
    }
}
