// Stand-in server: the host's part that loads and runs a plug-in (not part of the Bukkit API).
package standin;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.StandInHooks;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.EnumWrappers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * The client side of the stand-in players. Each action is sent as the client packets a client of
 * the player's protocol version sends (through {@link StandInHooks#receiveClientPacket}, so the
 * plug-ins' packet listeners see them); unless a listener cancels them, the server then does what
 * a real one does: moves the player, calls the Bukkit events (BlockPlaceEvent, BlockBreakEvent,
 * EntityDamageByEntityEvent, InventoryClickEvent, PlayerFishEvent, PlayerInteractEvent), changes
 * the world. The client also answers server packets as a real one does (transactions, keep-alives,
 * position confirmations).
 *
 * <p>Packet layouts used (the plug-in's wrappers document the same): movement doubles 0..2 = x,y,z,
 * floats 0..1 = yaw,pitch, booleans 0 = onGround; USE_ENTITY integers 0 = target id,
 * entityUseActions 0 = action; BLOCK_DIG blockPositions 0, playerDigTypes 0; USE_ITEM (1.9+) and
 * BLOCK_PLACE (1.8) blockPositions 0 = the block placed against, BLOCK_PLACE items 0 = the item;
 * WINDOW_CLICK integers 0..2 = window id, slot, button, items 0 = the clicked item; CHAT strings 0;
 * ENTITY_ACTION integers 0 = entity id, 1 = jump boost, playerActions 0; HELD_ITEM_SLOT integers 0;
 * TRANSACTION integers 0 = window id, shorts 0 = action number, booleans 0 = accepted; KEEP_ALIVE
 * and TELEPORT_ACCEPT integers 0 = id; SETTINGS strings 0 = locale, integers 0..1 = view distance,
 * skin parts; ABILITIES booleans 0..3 = invulnerable, flying, allow flight, instant build, floats
 * 0..1 = fly speed, walk speed.
 */
final class PlayerActions {
    private static final Set<String> VERBS = Set.of("move", "walk", "look", "attack", "place", "use", "break", "click",
            "chat", "fish", "shoot", "eat", "bucket", "packet", "sneak", "sprint", "fly", "gamemode", "effect", "give", "hold", "version", "event", "quit",
            "ride", "drive", "glide", "keepalive");
    private static final int LAST_LEGACY_PROTOCOL = 47;

    private final StandInServer server;

    PlayerActions(StandInServer server) {
        this.server = server;
    }

    boolean isVerb(String word) {
        return VERBS.contains(word.toLowerCase(Locale.ROOT));
    }

    private static void out(String line) {
        StandInServer.out(line);
    }

    private static boolean legacy(StandInPlayer p) {
        return p.protocolVersion <= LAST_LEGACY_PROTOCOL;
    }

    /** Hands the client packet to the packet listeners; true when none cancelled it, so the server acts on it. */
    boolean send(StandInPlayer p, PacketContainer packet) {
        boolean cancelled = StandInHooks.receiveClientPacket(p, packet);
        if (cancelled) {
            out("[" + p.getName() + "] packet " + packet.getType() + " cancelled by a packet listener");
        }
        return !cancelled;
    }

    /** A number, or ~ / ~N relative to base. */
    private static double coord(String s, double base) {
        if (s.startsWith("~")) {
            return base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0);
        }
        return Double.parseDouble(s);
    }

    private static boolean bool(String s) {
        return s.equalsIgnoreCase("true") || s.equalsIgnoreCase("on") || s.equalsIgnoreCase("yes");
    }

    /** Runs {@code NAME verb args...} for the player. */
    void run(StandInPlayer p, String[] w) {
        String verb = w[1].toLowerCase(Locale.ROOT);
        try {
            switch (verb) {
                case "move" -> move(p, new ArrayList<>(Arrays.asList(w).subList(2, w.length)));
                case "walk" -> walk(p, w);
                case "look" -> look(p, (float) coord(w[2], p.getLocation().getYaw()), (float) coord(w[3], p.getLocation().getPitch()));
                case "attack" -> attack(p, w[2]);
                case "place" -> place(p, w);
                case "use" -> use(p);
                case "break" -> breakBlock(p, w);
                case "click" -> click(p, Integer.parseInt(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 0);
                case "chat" -> chat(p, String.join(" ", Arrays.asList(w).subList(2, w.length)));
                case "fish" -> fish(p, w.length > 2 ? PlayerFishEvent.State.valueOf(w[2].toUpperCase(Locale.ROOT)) : null);
                case "shoot" -> useThen(p, w.length > 2 ? Integer.parseInt(w[2]) : 20, true);
                case "eat" -> useThen(p, w.length > 2 ? Integer.parseInt(w[2]) : 32, false);
                case "bucket" -> bucket(p, w);
                case "packet" -> packet(p, w);
                case "sneak", "sprint" -> entityAction(p, verb.equals("sneak"), bool(w[2]));
                case "fly" -> fly(p, bool(w[2]));
                case "gamemode" -> p.setGameMode(GameMode.valueOf(w[2].toUpperCase(Locale.ROOT)));
                case "effect" -> effect(p, w);
                case "give" -> give(p, Material.valueOf(w[2].toUpperCase(Locale.ROOT)), w.length > 3 ? Integer.parseInt(w[3]) : 1);
                case "hold" -> hold(p, Integer.parseInt(w[2]));
                case "version" -> {
                    p.protocolVersion = Integer.parseInt(w[2]);
                    out(p.getName() + "'s client now reports protocol " + p.protocolVersion);
                }
                case "event" -> event(p, w[2]);
                case "quit" -> server.quit(p, null);
                case "ride" -> ride(p, w[2]);
                case "drive" -> drive(p, new ArrayList<>(Arrays.asList(w).subList(2, w.length)));
                case "glide" -> glide(p);
                case "keepalive" -> {
                    p.answersKeepAlive = bool(w[2]);
                    out(p.getName() + "'s client " + (p.answersKeepAlive ? "answers keep-alives itself" : "leaves keep-alives unanswered (packet KEEP_ALIVE answers one)"));
                }
                default -> out("Unknown action " + verb);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            out("Bad '" + verb + "' line (" + e.getMessage() + "); type help for the syntax");
        }
    }

    // ---- joining and answering the server

    /** What follows a join: the server sends abilities and the spawn position; the client its settings. */
    void afterJoin(StandInPlayer p) {
        server.sendPacket(p, p.abilitiesPacket());
        p.sendPosition(p.getLocation());
        PacketContainer settings = new PacketContainer(PacketType.Play.Client.SETTINGS);
        settings.getStrings().write(0, "en_us");
        settings.getIntegers().write(0, 10).write(1, 127);
        send(p, settings);
    }

    /** The client's answer to a server packet, a tick after it was sent. */
    void clientReply(StandInPlayer p, PacketContainer packet) {
        PacketType type = packet.getType();
        if (type == PacketType.Play.Server.TRANSACTION) {
            PacketContainer reply = new PacketContainer(PacketType.Play.Client.TRANSACTION);
            reply.getIntegers().write(0, packet.getIntegers().read(0));
            reply.getShorts().write(0, packet.getShorts().read(0));
            reply.getBooleans().write(0, true);
            send(p, reply);
        } else if (type == PacketType.Play.Server.KEEP_ALIVE && p.answersKeepAlive) {
            PacketContainer reply = new PacketContainer(PacketType.Play.Client.KEEP_ALIVE);
            reply.getIntegers().write(0, packet.getIntegers().read(0));
            send(p, reply);
        } else if (type == PacketType.Play.Server.POSITION) {
            if (!legacy(p)) {
                PacketContainer accept = new PacketContainer(PacketType.Play.Client.TELEPORT_ACCEPT);
                accept.getIntegers().write(0, packet.getIntegers().read(0));
                send(p, accept);
            }
            Location at = new Location(p.getWorld(), packet.getDoubles().read(0), packet.getDoubles().read(1),
                    packet.getDoubles().read(2), packet.getFloats().read(0), packet.getFloats().read(1));
            PacketContainer confirm = new PacketContainer(PacketType.Play.Client.POSITION_LOOK);
            confirm.getDoubles().write(0, at.getX()).write(1, at.getY()).write(2, at.getZ());
            confirm.getFloats().write(0, at.getYaw()).write(1, at.getPitch());
            confirm.getBooleans().write(0, false);
            if (send(p, confirm)) {
                p.applyMove(at, false);
            }
        } else if (type == PacketType.Play.Server.ENTITY_VELOCITY && packet.getIntegers().read(0) == p.getEntityId()) {
            p.setVelocity(new Vector(packet.getIntegers().read(1) / 8000.0, packet.getIntegers().read(2) / 8000.0,
                    packet.getIntegers().read(3) / 8000.0));
        } else if (type == PacketType.Play.Server.EXPLOSION) {
            Vector v = p.getVelocity();
            p.setVelocity(new Vector(v.getX() + packet.getFloats().read(1), v.getY() + packet.getFloats().read(2),
                    v.getZ() + packet.getFloats().read(3)));
        }
    }

    /** The server gives the player a velocity (blocks per tick) and tells the client. */
    void sendVelocity(StandInPlayer p, double vx, double vy, double vz) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.ENTITY_VELOCITY);
        packet.getIntegers().write(0, p.getEntityId()).write(1, (int) (vx * 8000)).write(2, (int) (vy * 8000))
                .write(3, (int) (vz * 8000));
        p.setVelocity(new Vector(vx, vy, vz));
        server.sendPacket(p, packet);
    }

    // ---- movement

    private void move(StandInPlayer p, List<String> args) {
        Boolean ground = null;
        String last = args.get(args.size() - 1).toLowerCase(Locale.ROOT);
        if (Set.of("ground", "air", "true", "false").contains(last)) {
            ground = last.equals("ground") || last.equals("true");
            args.remove(args.size() - 1);
        }
        Location at = p.getLocation();
        double x = coord(args.get(0), at.getX());
        double y = coord(args.get(1), at.getY());
        double z = coord(args.get(2), at.getZ());
        Float yaw = args.size() >= 5 ? (float) coord(args.get(3), at.getYaw()) : null;
        Float pitch = args.size() >= 5 ? (float) coord(args.get(4), at.getPitch()) : null;
        moveTo(p, x, y, z, yaw, pitch, ground);
    }

    /** POSITION (or POSITION_LOOK with a facing); ground null means as the world has it. */
    void moveTo(StandInPlayer p, double x, double y, double z, Float yaw, Float pitch, Boolean ground) {
        Location from = p.getLocation();
        boolean onGround = ground != null ? ground : server.world.standsOn(x, y, z);
        boolean look = yaw != null;
        PacketContainer packet = new PacketContainer(look ? PacketType.Play.Client.POSITION_LOOK : PacketType.Play.Client.POSITION);
        packet.getDoubles().write(0, x).write(1, y).write(2, z);
        if (look) {
            packet.getFloats().write(0, yaw).write(1, pitch);
        }
        packet.getBooleans().write(0, onGround);
        if (!send(p, packet)) {
            return;
        }
        float landed = p.applyMove(new Location(from.getWorld(), x, y, z, look ? yaw : from.getYaw(), look ? pitch : from.getPitch()), onGround);
        if (landed > 3 && p.getGameMode() != GameMode.CREATIVE && p.getGameMode() != GameMode.SPECTATOR) {
            EntityDamageEvent fall = new EntityDamageEvent(p);
            server.pluginManager.callEvent(fall);
            if (!fall.isCancelled()) {
                p.damage(Math.ceil(landed - 3), "falling " + String.format(Locale.ROOT, "%.2f", landed) + " blocks");
            }
        }
    }

    /** One movement packet a tick along the straight line to X Y Z, facing the way walked. */
    private void walk(StandInPlayer p, String[] w) {
        Location from = p.getLocation();
        double tx = coord(w[2], from.getX());
        double ty = coord(w[3], from.getY());
        double tz = coord(w[4], from.getZ());
        int ticks = Math.max(1, Integer.parseInt(w[5]));
        double dx = tx - from.getX();
        double dz = tz - from.getZ();
        float yaw = dx * dx + dz * dz < 1.0E-9 ? from.getYaw() : (float) Math.toDegrees(Math.atan2(-dx, dz));
        for (int i = 1; i <= ticks; i++) {
            double f = (double) i / ticks;
            boolean first = i == 1;
            server.scheduler.later(i, () -> {
                if (p.isOnline()) {
                    moveTo(p, from.getX() + dx * f, from.getY() + (ty - from.getY()) * f, from.getZ() + dz * f,
                            first ? yaw : null, first ? from.getPitch() : null, null);
                }
            });
        }
    }

    private void look(StandInPlayer p, float yaw, float pitch) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.LOOK);
        packet.getFloats().write(0, yaw).write(1, pitch);
        packet.getBooleans().write(0, p.isOnGround());
        if (send(p, packet)) {
            p.applyLook(yaw, pitch);
        }
    }

    private void swing(StandInPlayer p) {
        send(p, new PacketContainer(PacketType.Play.Client.ARM_ANIMATION));
    }

    // ---- combat

    /** USE_ENTITY (ATTACK) and the arm swing (1.8 clients swing first), then the damage event and knockback. */
    private void attack(StandInPlayer p, String who) {
        Entity target;
        int id;
        if (who.matches("-?\\d+")) {
            id = Integer.parseInt(who);
            target = server.entityById(id);
        } else {
            target = server.playerExact(who);
            if (target == null) {
                out("No player " + who + " is online");
                return;
            }
            id = target.getEntityId();
        }
        PacketContainer use = new PacketContainer(PacketType.Play.Client.USE_ENTITY);
        use.getIntegers().write(0, id);
        use.getEntityUseActions().write(0, EnumWrappers.EntityUseAction.ATTACK);
        boolean accepted;
        if (legacy(p)) {
            swing(p);
            accepted = send(p, use);
        } else {
            accepted = send(p, use);
            swing(p);
        }
        if (!accepted || !(target instanceof StandInPlayer victim) || victim == p) {
            return;
        }
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(p, victim);
        server.pluginManager.callEvent(event);
        if (event.isCancelled()) {
            out("[" + p.getName() + "] attack on " + victim.getName() + " cancelled");
            return;
        }
        Location a = p.getLocation();
        Location b = victim.getLocation();
        double dx = b.getX() - a.getX();
        double dz = b.getZ() - a.getZ();
        double len = Math.sqrt(dx * dx + dz * dz);
        victim.damage(1.0, p.getName());
        if (victim.isOnline()) {
            sendVelocity(victim, len < 1.0E-4 ? 0 : dx / len * 0.4, 0.36, len < 1.0E-4 ? 0 : dz / len * 0.4);
        }
    }

    // ---- blocks

    private static BlockPosition position(StandInBlock b) {
        return new BlockPosition(b.x(), b.getY(), b.z());
    }

    /** The packet of a right click with the item in hand, on a block or (against null) in the air. */
    private PacketContainer useItemPacket(StandInPlayer p, StandInBlock against, ItemStack item) {
        PacketContainer packet = new PacketContainer(legacy(p) || against == null
                ? PacketType.Play.Client.BLOCK_PLACE : PacketType.Play.Client.USE_ITEM);
        if (against != null) {
            packet.getBlockPositionModifier().write(0, position(against));
        } else if (legacy(p)) {
            packet.getBlockPositionModifier().write(0, new BlockPosition(-1, -1, -1));
        }
        if (legacy(p)) {
            packet.getItemModifier().write(0, item);
        }
        return packet;
    }

    private void place(StandInPlayer p, String[] w) {
        Location at = p.getLocation();
        StandInBlock placed = server.world.blockAt(coord(w[2], at.getX()), coord(w[3], at.getY()), coord(w[4], at.getZ()));
        ItemStack held = p.getItemInHand();
        Material type = w.length > 5 ? Material.valueOf(w[5].toUpperCase(Locale.ROOT))
                : held.getType().isBlock() && held.getType() != Material.AIR ? held.getType() : Material.STONE;
        if (!type.isBlock() || type == Material.AIR) {
            out(type + " is not a block that can be placed");
            return;
        }
        StandInBlock against = (StandInBlock) placed.getRelative(BlockFace.DOWN);
        for (BlockFace face : new BlockFace[] {BlockFace.DOWN, BlockFace.NORTH, BlockFace.SOUTH, BlockFace.EAST, BlockFace.WEST, BlockFace.UP}) {
            StandInBlock b = (StandInBlock) placed.getRelative(face);
            if (b.getType().isSolid()) {
                against = b;
                break;
            }
        }
        ItemStack item = held.getType() == type ? held : new ItemStack(type, 1);
        boolean accepted = send(p, useItemPacket(p, against, item));
        swing(p);
        if (!accepted) {
            return;
        }
        PlayerInteractEvent interact = new PlayerInteractEvent(p, item);
        server.pluginManager.callEvent(interact);
        if (interact.useItemInHand() == Event.Result.DENY) {
            out("[" + p.getName() + "] use of " + type + " denied");
            return;
        }
        if (!placed.isEmpty()) {
            out("[" + p.getName() + "] cannot place at " + placed + ": not air");
            return;
        }
        placed.setType(type);
        BlockPlaceEvent event = new BlockPlaceEvent(placed, against, item, p);
        server.pluginManager.callEvent(event);
        if (event.isCancelled()) {
            placed.setType(Material.AIR);
            out("[" + p.getName() + "] <- block place at " + placed.x() + " " + placed.getY() + " " + placed.z() + " cancelled");
        } else {
            out("[world] " + p.getName() + " placed " + placed + " against " + against);
        }
    }

    /** A right click in the air with the item in hand. */
    private void use(StandInPlayer p) {
        ItemStack held = p.getItemInHand();
        if (send(p, useItemPacket(p, null, held))) {
            server.pluginManager.callEvent(new PlayerInteractEvent(p, held.getType() == Material.AIR ? null : held));
        }
    }

    private PacketContainer dig(StandInBlock b, EnumWrappers.PlayerDigType status) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.BLOCK_DIG);
        packet.getBlockPositionModifier().write(0, position(b));
        packet.getPlayerDigTypes().write(0, status);
        return packet;
    }

    /** START_DESTROY_BLOCK and a swing; a swing each further tick; STOP_DESTROY_BLOCK (not in creative); then the event. */
    private void breakBlock(StandInPlayer p, String[] w) {
        Location at = p.getLocation();
        StandInBlock b = server.world.blockAt(coord(w[2], at.getX()), coord(w[3], at.getY()), coord(w[4], at.getZ()));
        int ticks = w.length > 5 ? Integer.parseInt(w[5]) : 0;
        boolean started = send(p, dig(b, EnumWrappers.PlayerDigType.START_DESTROY_BLOCK));
        swing(p);
        if (p.getGameMode() == GameMode.CREATIVE) {
            if (started) {
                finishBreak(p, b);
            }
            return;
        }
        Runnable stop = () -> {
            if (p.isOnline() && send(p, dig(b, EnumWrappers.PlayerDigType.STOP_DESTROY_BLOCK)) && started) {
                finishBreak(p, b);
            }
        };
        if (ticks <= 0) {
            stop.run();
            return;
        }
        for (int i = 1; i < ticks; i++) {
            server.scheduler.later(i, () -> {
                if (p.isOnline()) {
                    swing(p);
                }
            });
        }
        server.scheduler.later(ticks, stop);
    }

    private void finishBreak(StandInPlayer p, StandInBlock b) {
        if (b.isEmpty()) {
            out("[" + p.getName() + "] nothing to break at " + b);
            return;
        }
        BlockBreakEvent event = new BlockBreakEvent(b, p);
        server.pluginManager.callEvent(event);
        if (event.isCancelled()) {
            out("[" + p.getName() + "] <- block break at " + b + " cancelled");
        } else {
            String was = b.toString();
            b.setType(Material.AIR);
            out("[world] " + p.getName() + " broke " + was);
        }
    }

    // ---- inventory, chat, fishing, the rest

    /**
     * A click on a raw slot of the open window (the player's own inventory when none is open):
     * slots below the top inventory's size are the top's; the next 27 the player's main
     * inventory (9-35), the last 9 the hotbar. The event carries the top inventory and the clicked
     * inventory's slot index, as Bukkit's does.
     */
    private void click(StandInPlayer p, int slot, int button) {
        StandInInventory.View view = p.view();
        StandInInventory top = view.top;
        StandInInventory clicked = top;
        int index = slot;
        if (view.windowId != 0 && slot >= top.size()) {
            int r = slot - top.size();
            clicked = p.getInventory();
            index = r < 27 ? r + 9 : r - 27;
        }
        ItemStack current = clicked.item(index);
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.WINDOW_CLICK);
        packet.getIntegers().write(0, view.windowId).write(1, slot).write(2, button);
        if (current != null) {
            packet.getItemModifier().write(0, current);
        }
        if (!send(p, packet)) {
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(p, top, index, current);
        server.pluginManager.callEvent(event);
        out("[" + p.getName() + "] clicked slot " + slot + " of \"" + top.title() + "\": " + StandInInventory.describe(current)
                + (event.isCancelled() ? " (cancelled)" : ""));
    }

    private void chat(StandInPlayer p, String text) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.CHAT);
        packet.getStrings().write(0, text);
        if (!send(p, packet)) {
            return;
        }
        if (text.startsWith("/")) {
            server.dispatchCommand(p, text.substring(1));
        } else {
            out("[chat] <" + p.getName() + "> " + text);
        }
    }

    /** Without a state: a bite now and the catch (a reel-in right click) half a second later. */
    private void fish(StandInPlayer p, PlayerFishEvent.State state) {
        if (state == null) {
            fish(p, PlayerFishEvent.State.BITE);
            server.scheduler.later(10, () -> {
                if (p.isOnline()) {
                    fish(p, PlayerFishEvent.State.CAUGHT_FISH);
                }
            });
            return;
        }
        if (state == PlayerFishEvent.State.CAUGHT_FISH) {
            use(p);
        }
        PlayerFishEvent event = new PlayerFishEvent(p, null, state);
        server.pluginManager.callEvent(event);
        out("[" + p.getName() + "] fishing: " + state + (event.isCancelled() ? " (cancelled)" : ""));
    }

    /**
     * A right click held for some ticks: a bow is then released (BLOCK_DIG RELEASE_USE_ITEM, then
     * EntityShootBowEvent); food is eaten (PlayerItemConsumeEvent, no packet: the server counts the ticks).
     */
    private void useThen(StandInPlayer p, int ticks, boolean bow) {
        use(p);
        server.scheduler.later(Math.max(1, ticks), () -> {
            if (!p.isOnline()) {
                return;
            }
            Event event;
            if (bow) {
                PacketContainer release = new PacketContainer(PacketType.Play.Client.BLOCK_DIG);
                release.getBlockPositionModifier().write(0, new BlockPosition(0, 0, 0));
                release.getPlayerDigTypes().write(0, EnumWrappers.PlayerDigType.RELEASE_USE_ITEM);
                if (!send(p, release)) {
                    return;
                }
                event = new EntityShootBowEvent(p);
            } else {
                event = new PlayerItemConsumeEvent(p);
            }
            server.pluginManager.callEvent(event);
            out("[" + p.getName() + "] " + (bow ? "shot a bow" : "ate") + (((Cancellable) event).isCancelled() ? " (cancelled)" : ""));
        });
    }

    /** A right click with a bucket on the block at X Y Z: the packet, then PlayerBucketEmptyEvent (the world keeps no liquids). */
    private void bucket(StandInPlayer p, String[] w) {
        Location at = p.getLocation();
        StandInBlock clicked = server.world.blockAt(coord(w[2], at.getX()), coord(w[3], at.getY()), coord(w[4], at.getZ()));
        boolean accepted = send(p, useItemPacket(p, clicked, p.getItemInHand()));
        swing(p);
        if (accepted) {
            PlayerBucketEmptyEvent event = new PlayerBucketEmptyEvent(p);
            server.pluginManager.callEvent(event);
            out("[" + p.getName() + "] emptied a bucket on " + clicked + (event.isCancelled() ? " (cancelled)" : ""));
        }
    }

    private void packet(StandInPlayer p, String[] w) {
        PacketType type = w.length > 2 ? StandInHooks.clientType(w[2]) : null;
        if (type == null) {
            out("Usage: NAME packet CLIENT_PACKET_TYPE [modifier:index=value ...]; types: "
                    + PacketType.Play.Client.getInstance().values());
            return;
        }
        PacketContainer packet = new PacketContainer(type);
        if (PacketFields.apply(packet, w, 3)) {
            send(p, packet);
        }
    }

    private void entityAction(StandInPlayer p, boolean sneak, boolean on) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.ENTITY_ACTION);
        packet.getIntegers().write(0, p.getEntityId()).write(1, 0);
        packet.getPlayerActions().write(0, sneak
                ? (on ? EnumWrappers.PlayerAction.START_SNEAKING : EnumWrappers.PlayerAction.STOP_SNEAKING)
                : (on ? EnumWrappers.PlayerAction.START_SPRINTING : EnumWrappers.PlayerAction.STOP_SPRINTING));
        if (send(p, packet)) {
            if (sneak) {
                p.sneaking = on;
            } else {
                p.sprinting = on;
            }
        }
    }

    /** The player gets on another stand-in player as its vehicle (off: gets off), as addPassenger would have it. */
    private void ride(StandInPlayer p, String who) {
        StandInPlayer vehicle = who.equalsIgnoreCase("off") ? null : server.playerExact(who);
        if (vehicle == p || vehicle == null && !who.equalsIgnoreCase("off")) {
            throw new IllegalArgumentException("no other player " + who);
        }
        p.vehicle = vehicle;
        out("[" + p.getName() + "] " + (vehicle == null ? "got off" : "rides " + vehicle.getName()));
    }

    /** VEHICLE_MOVE: the rider's client moves its vehicle; the server moves the vehicle there, if there is one. */
    private void drive(StandInPlayer p, List<String> args) {
        Boolean ground = null;
        String last = args.get(args.size() - 1).toLowerCase(Locale.ROOT);
        if (last.equals("ground") || last.equals("air")) {
            ground = last.equals("ground");
            args.remove(args.size() - 1);
        }
        StandInPlayer vehicle = p.vehicle;
        Location at = (vehicle != null ? vehicle : p).getLocation();
        double x = coord(args.get(0), at.getX());
        double y = coord(args.get(1), at.getY());
        double z = coord(args.get(2), at.getZ());
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.VEHICLE_MOVE);
        packet.getDoubles().write(0, x).write(1, y).write(2, z);
        packet.getFloats().write(0, at.getYaw()).write(1, at.getPitch());
        if (send(p, packet) && vehicle != null) {
            vehicle.applyMove(new Location(at.getWorld(), x, y, z, at.getYaw(), at.getPitch()),
                    ground != null ? ground : server.world.standsOn(x, y, z));
        }
    }

    /** ENTITY_ACTION START_FALL_FLYING; the server starts a glide in the air only (there is no elytra to wear here). */
    private void glide(StandInPlayer p) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.ENTITY_ACTION);
        packet.getIntegers().write(0, p.getEntityId()).write(1, 0);
        packet.getPlayerActions().write(0, EnumWrappers.PlayerAction.START_FALL_FLYING);
        if (send(p, packet)) {
            if (p.isOnGround()) {
                out("[" + p.getName() + "] is on the ground; the server ignores the glide");
            } else {
                p.setGliding(true);
            }
        }
    }

    /** The client's ABILITIES packet; the server lets the player fly only when flight is allowed. */
    private void fly(StandInPlayer p, boolean on) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.ABILITIES);
        boolean creative = p.getGameMode() == GameMode.CREATIVE;
        packet.getBooleans().write(0, creative || p.getGameMode() == GameMode.SPECTATOR).write(1, on)
                .write(2, p.getAllowFlight()).write(3, creative);
        packet.getFloats().write(0, 0.05F).write(1, 0.1F);
        if (send(p, packet)) {
            if (on && !p.getAllowFlight()) {
                out("[" + p.getName() + "] may not fly; the server ignores it");
            } else {
                p.flying = on;
            }
        }
    }

    private void effect(StandInPlayer p, String[] w) {
        if (w[2].equalsIgnoreCase("clear")) {
            p.clearEffects();
            out("[" + p.getName() + "] <- effects cleared");
            return;
        }
        PotionEffectType type = null;
        for (Field f : PotionEffectType.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == PotionEffectType.class && f.getName().equalsIgnoreCase(w[2])) {
                try {
                    type = (PotionEffectType) f.get(null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (type == null) {
            out("No potion effect type " + w[2]);
            return;
        }
        int amplifier = w.length > 3 ? Integer.parseInt(w[3]) : 0;
        int seconds = w.length > 4 ? Integer.parseInt(w[4]) : 30;
        p.addEffect(type, amplifier, seconds * 20);
        out("[" + p.getName() + "] <- effect " + type.getName() + " " + (amplifier + 1) + " for " + seconds + "s");
    }

    private void give(StandInPlayer p, Material type, int amount) {
        ItemStack item = new ItemStack(type, amount);
        boolean full = !p.getInventory().addItem(item).isEmpty();
        out("[" + p.getName() + "] <- " + (full ? "inventory full, not given: " : "given ") + StandInInventory.describe(item));
    }

    private void hold(StandInPlayer p, int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("the held slot is 0 to 8");
        }
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.HELD_ITEM_SLOT);
        packet.getIntegers().write(0, slot);
        if (send(p, packet)) {
            p.getInventory().setHeldItemSlot(slot);
        }
    }

    /**
     * Calls an event as the plug-in that owns it would: the class by full name, made with its first
     * public constructor, the player for each player or entity parameter, an empty list, enum
     * constants' first value, defaults for the rest.
     */
    private void event(StandInPlayer p, String className) {
        Class<?> c = server.pluginManager.findClass(className);
        if (c == null || !Event.class.isAssignableFrom(c) || c.getConstructors().length == 0) {
            out("No event class " + className + " (give the full name)");
            return;
        }
        Constructor<?> ctor = c.getConstructors()[0];
        Class<?>[] types = ctor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (t.isInstance(p)) {
                args[i] = p;
            } else if (t.isAssignableFrom(ArrayList.class)) {
                args[i] = new ArrayList<>();
            } else if (t.isEnum() && t.getEnumConstants().length > 0) {
                args[i] = t.getEnumConstants()[0];
            } else if (t == String.class) {
                args[i] = "";
            } else if (t == boolean.class) {
                args[i] = false;
            } else if (t.isPrimitive()) {
                args[i] = t == double.class ? 0.0 : t == float.class ? 0.0F : t == long.class ? 0L : t == char.class ? '\0'
                        : t == short.class ? (short) 0 : t == byte.class ? (byte) 0 : 0;
            }
        }
        Event e;
        try {
            e = (Event) ctor.newInstance(args);
        } catch (ReflectiveOperationException ex) {
            out("Cannot make " + className + ": " + ex);
            return;
        }
        server.pluginManager.callEvent(e);
        out("[" + p.getName() + "] event " + c.getSimpleName() + " called"
                + (e instanceof Cancellable cancellable && cancellable.isCancelled() ? " (cancelled)" : ""));
    }
}
