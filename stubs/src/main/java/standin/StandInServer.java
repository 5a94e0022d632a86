// Stand-in server: the host's part that loads and runs a plug-in (not part of the Bukkit API).
package standin;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.StandInHooks;
import com.comphenix.protocol.events.PacketContainer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.yaml.snakeyaml.Yaml;

/**
 * The stand-in server. {@code java -jar stubs-1.0-server.jar PLUGIN.jar... [--join A,B] [--present NAME,...]}
 * loads each plug-in jar, enables it, runs 20 ticks a second on the main thread and reads console
 * lines from standard input (see {@link #HELP}); at the end of the input it stops.
 */
public final class StandInServer implements Server {
    static final String HELP = String.join("\n",
            "Console lines (run on the main thread, one after the other):",
            "  <command> [args]            a server or plug-in command run as the console (e.g. alice, kick, ban, say, list, plugins)",
            "  stop | help | reload        stop the server / this text / disable and load the plug-ins again",
            "  wait TICKS                  let that many ticks pass before the next line",
            "  join NAME | quit NAME       a stand-in player joins / leaves",
            "  op NAME | deop NAME | perm NAME NODE [true|false|unset]",
            "  setblock X Y Z MATERIAL     change one block (the world is STONE below y=4, AIR above)",
            "  send NAME TYPE [mod:i=v..]  send a server packet to the player (through the packet listeners)",
            "  velocity NAME VX VY VZ      send the player an ENTITY_VELOCITY (blocks per tick)",
            "  packets on|off              print the server packets players are sent (default on)",
            "  papi NAME TEXT              the text with PlaceholderAPI placeholders set for the player",
            "Player actions: NAME <verb> ... (coordinates may be relative: ~ or ~0.5)",
            "  move X Y Z [YAW PITCH] [ground|air]   walk X Y Z TICKS   look YAW PITCH",
            "  attack ENTITYID|PLAYERNAME   place X Y Z [MATERIAL]   use   break X Y Z [TICKS]",
            "  click SLOT [BUTTON]   chat TEXT (/cmd runs a command)   fish [BITE|CAUGHT_FISH]",
            "  shoot [TICKS]   eat [TICKS]   bucket X Y Z",
            "  sneak|sprint|fly true|false   gamemode MODE   effect TYPE [AMPLIFIER] [SECONDS] | effect clear",
            "  give MATERIAL [AMOUNT]   hold SLOT   version PROTOCOL   event EVENTCLASS   quit",
            "  ride PLAYER|off   drive X Y Z [ground|air] (VEHICLE_MOVE, moves the vehicle)   glide (START_FALL_FLYING)",
            "  keepalive true|false (whether the client answers keep-alives by itself)",
            "  packet TYPE [modifier:index=value ...]   any client packet, e.g. packet ABILITIES booleans:1=true");

    private static final int KEEP_ALIVE_TICKS = 300;

    final File runDir;
    final StandInPluginManager pluginManager;
    final StandInScheduler scheduler = new StandInScheduler();
    final StandInWorld world = new StandInWorld("world");
    final PlayerActions actions = new PlayerActions(this);
    private final Map<String, StandInPlayer> players = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Set<String> seen = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> banned = Collections.synchronizedSet(new HashSet<>());
    private final Console console = new Console();
    private final Logger logger = Logger.getLogger("Server");
    private final BlockingQueue<Runnable> mainQueue = new LinkedBlockingQueue<>();
    private final AtomicInteger nextEntityId = new AtomicInteger(1);
    private Thread mainThread;
    private volatile boolean running = true;
    private volatile boolean showPackets = true;

    StandInServer(File runDir) {
        this.runDir = runDir;
        this.pluginManager = new StandInPluginManager(this, new File(runDir, "plugins"));
    }

    public static void main(String[] args) throws Exception {
        List<File> jars = new ArrayList<>();
        List<String> joins = new ArrayList<>();
        List<String> present = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--join") && i + 1 < args.length) {
                joins.addAll(Arrays.asList(args[++i].split(",")));
            } else if (args[i].equals("--present") && i + 1 < args.length) {
                present.addAll(Arrays.asList(args[++i].split(",")));
            } else {
                jars.add(new File(args[i]));
            }
        }
        if (jars.isEmpty()) {
            System.err.println("Usage: java -jar stubs-1.0-server.jar PLUGIN.jar... [--join NAME,...] [--present PLUGIN,...]");
            System.err.println("(the run directory is ./run, or the system property standin.run)");
            System.exit(2);
        }
        setUpLogging();
        StandInServer server = new StandInServer(new File(System.getProperty("standin.run", "run")));
        server.start(jars, joins, present);
        System.exit(0);
    }

    private void start(List<File> jars, List<String> joins, List<String> present) throws IOException {
        mainThread = Thread.currentThread();
        Bukkit.setServer(this);
        StandInHooks.setServerPacketSink(this::onServerPacket);
        StandInHooks.setProtocolVersions(p -> p instanceof StandInPlayer s ? s.protocolVersion : StandInHooks.DEFAULT_PROTOCOL_VERSION);
        StandInHooks.setEntityResolver((w, id) -> entityById(id));
        logger.info("Starting the stand-in server " + getVersion() + " in " + runDir.getAbsolutePath());
        writeBStatsConfig();
        pluginManager.addOther("ProtocolLib");
        for (String name : present) {
            pluginManager.addOther(name.trim());
        }
        for (String name : joins) {
            join(name.trim());
        }
        for (File jar : jars) {
            try {
                pluginManager.load(jar);
            } catch (Exception | LinkageError e) {
                logger.log(Level.SEVERE, "Could not load " + jar, e);
            }
        }
        pluginManager.enableAll();
        logger.info("Done; type help for the console lines");
        Thread reader = new Thread(this::readConsole, "Console reader");
        reader.setDaemon(true);
        reader.start();
        loop();
        shutdown();
    }

    /** bStats keeps its settings beside the plug-ins' folders; it stays off on this server. */
    private void writeBStatsConfig() throws IOException {
        File file = new File(runDir, "plugins/bStats/config.yml");
        Files.createDirectories(file.getParentFile().toPath());
        Map<String, Object> config = new LinkedHashMap<>();
        if (file.exists()) {
            Object loaded = new Yaml().load(Files.readString(file.toPath()));
            if (loaded instanceof Map<?, ?> map) {
                map.forEach((k, v) -> config.put(String.valueOf(k), v));
            }
        }
        config.put("enabled", false);
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(config));
    }

    // ---- main thread: ticks, console lines, and what other threads hand to it

    private void loop() {
        // Ticks start on a millisecond's edge, so what a tick sends on a steady beat (a held dig's
        // swings) gets a steady receive time, as a client's packets do: wake half a millisecond early.
        for (long ms = System.currentTimeMillis(); System.currentTimeMillis() == ms; ) {
            Thread.onSpinWait();
        }
        long edge = System.currentTimeMillis();
        long next = System.nanoTime();
        next -= 500_000L;
        while (running) {
            scheduler.tick();
            if (scheduler.currentTick() % KEEP_ALIVE_TICKS == 0) {
                for (StandInPlayer p : onlinePlayers()) {
                    PacketContainer keepAlive = new PacketContainer(PacketType.Play.Server.KEEP_ALIVE);
                    keepAlive.getIntegers().write(0, ThreadLocalRandom.current().nextInt(Integer.MAX_VALUE));
                    sendPacket(p, keepAlive);
                }
            }
            next += 50_000_000L;
            long now = System.nanoTime();
            if (now - next > 1_000_000_000L) {
                next = now; // far behind: don't run the missed ticks in a burst
            }
            try {
                for (long left; running && (left = next - System.nanoTime()) > 0; ) {
                    Runnable r = mainQueue.poll(left, TimeUnit.NANOSECONDS);
                    if (r != null) {
                        runSafely(r, "a console line");
                    }
                }
            } catch (InterruptedException e) {
                running = false;
            }
            edge += 50;
            for (long ms; running && (ms = System.currentTimeMillis()) < edge && edge - ms <= 1; ) {
                Thread.onSpinWait();
            }
        }
    }

    /** Runs the action on the main thread (right away when already on it). */
    void runOnMain(Runnable r) {
        if (isPrimaryThread()) {
            r.run();
        } else {
            mainQueue.add(r);
        }
    }

    private void runSafely(Runnable r, String what) {
        try {
            r.run();
        } catch (RuntimeException | Error e) {
            logger.log(Level.SEVERE, "Error while running " + what, e);
        }
    }

    private void readConsole() {
        boolean echo = System.console() == null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            String line;
            while (running && (line = in.readLine()) != null) {
                String text = line.strip();
                if (text.isEmpty() || text.startsWith("#")) {
                    continue;
                }
                if (echo) {
                    out("> " + text);
                }
                String[] w = text.split("\\s+");
                if (w[0].equalsIgnoreCase("wait")) {
                    waitTicks(w.length > 1 ? parseLong(w[1], 1) : 1);
                    continue;
                }
                CompletableFuture<Void> done = new CompletableFuture<>();
                mainQueue.add(() -> {
                    try {
                        handleConsoleLine(text);
                    } finally {
                        done.complete(null);
                    }
                });
                done.join();
            }
        } catch (IOException e) {
            logger.log(Level.WARNING, "Console input failed", e);
        }
        if (running) {
            out("(end of console input)");
            mainQueue.add(this::stop);
        }
    }

    private void waitTicks(long ticks) {
        long target = scheduler.currentTick() + ticks;
        while (running && scheduler.currentTick() < target) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static long parseLong(String s, long def) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** One console line: a stand-in control, a player action, or a command run as the console. */
    void handleConsoleLine(String line) {
        String[] w = line.split("\\s+");
        String first = w[0].toLowerCase(Locale.ROOT);
        StandInPlayer actor = players.get(first);
        if (actor != null && w.length > 1 && actions.isVerb(w[1])) {
            actions.run(actor, w);
            return;
        }
        switch (first) {
            case "join" -> {
                if (w.length < 2) {
                    out("Usage: join NAME");
                } else {
                    join(w[1]);
                }
            }
            case "quit" -> withPlayer(w, 1, p -> quit(p, null));
            case "perm" -> withPlayer(w, 1, p -> {
                if (w.length < 3) {
                    out("Usage: perm NAME NODE [true|false|unset]");
                } else if (w.length > 3 && w[3].equalsIgnoreCase("unset")) {
                    p.permissions.remove(w[2]);
                } else {
                    p.permissions.put(w[2], w.length < 4 || Boolean.parseBoolean(w[3]));
                    out(p.getName() + " has " + w[2] + " = " + p.permissions.get(w[2]));
                }
            });
            case "setblock" -> {
                try {
                    Material m = Material.valueOf(w[4].toUpperCase(Locale.ROOT));
                    world.setType((int) Math.floor(Double.parseDouble(w[1])), (int) Math.floor(Double.parseDouble(w[2])),
                            (int) Math.floor(Double.parseDouble(w[3])), m);
                    out("Block " + w[1] + " " + w[2] + " " + w[3] + " is now " + m);
                } catch (RuntimeException e) {
                    out("Usage: setblock X Y Z MATERIAL (" + e.getMessage() + ")");
                }
            }
            case "send" -> withPlayer(w, 1, p -> {
                PacketType type = w.length > 2 ? StandInHooks.serverType(w[2]) : null;
                if (type == null) {
                    out("Usage: send NAME SERVER_PACKET_TYPE [modifier:index=value ...]; types: "
                            + PacketType.Play.Server.getInstance().values());
                    return;
                }
                PacketContainer packet = new PacketContainer(type);
                if (PacketFields.apply(packet, w, 3)) {
                    sendPacket(p, packet);
                }
            });
            case "velocity" -> withPlayer(w, 1, p -> {
                try {
                    actions.sendVelocity(p, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                } catch (RuntimeException e) {
                    out("Usage: velocity NAME VX VY VZ");
                }
            });
            case "packets" -> {
                showPackets = w.length < 2 || !w[1].equalsIgnoreCase("off");
                out("Server packets are " + (showPackets ? "" : "not ") + "printed");
            }
            case "papi" -> withPlayer(w, 1, p -> out("[" + p.getName() + "] papi: "
                    + me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(p, line.split("\\s+", 3).length > 2 ? line.split("\\s+", 3)[2] : "")));
            case "reload" -> pluginManager.reloadAll();
            default -> dispatchCommand(console, line);
        }
    }

    private void withPlayer(String[] w, int index, java.util.function.Consumer<StandInPlayer> action) {
        StandInPlayer p = w.length > index ? players.get(w[index].toLowerCase(Locale.ROOT)) : null;
        if (p == null) {
            out(w.length > index ? "No player " + w[index] + " is online" : "Which player?");
        } else {
            action.accept(p);
        }
    }

    // ---- players

    void join(String name) {
        String key = name.toLowerCase(Locale.ROOT);
        if (players.containsKey(key)) {
            out(name + " is already online");
            return;
        }
        if (banned.contains(key)) {
            out("[" + name + "] <- kicked: You are banned from this server");
            return;
        }
        StandInPlayer p = new StandInPlayer(this, name, nextEntityId.getAndIncrement(), world.spawnLocation(), !seen.add(key));
        players.put(key, p);
        out(name + " joined (entity id " + p.getEntityId() + ", uuid " + p.getUniqueId() + ")");
        pluginManager.callEvent(new PlayerJoinEvent(p));
        if (p.isOnline()) {
            actions.afterJoin(p);
        }
    }

    /** The player leaves; with a message, it was a kick. Runs on the main thread. */
    void quit(StandInPlayer p, String kickMessage) {
        if (!isPrimaryThread()) {
            runOnMain(() -> quit(p, kickMessage));
            return;
        }
        if (!p.isOnline()) {
            return;
        }
        if (kickMessage != null) {
            out("[" + p.getName() + "] <- kicked: " + ChatColor.stripColor(kickMessage));
        }
        p.closeInventoryQuietly();
        pluginManager.callEvent(new PlayerQuitEvent(p));
        p.online = false;
        players.remove(p.getName().toLowerCase(Locale.ROOT), p);
        out(p.getName() + " left");
    }

    List<StandInPlayer> onlinePlayers() {
        synchronized (players) {
            return new ArrayList<>(players.values());
        }
    }

    StandInPlayer playerExact(String name) {
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    Entity entityById(int id) {
        for (StandInPlayer p : onlinePlayers()) {
            if (p.getEntityId() == id) {
                return p;
            }
        }
        return null;
    }

    /** A packet from the server to the player: through the plug-ins' packet listeners, then to the sink. */
    void sendPacket(StandInPlayer p, PacketContainer packet) {
        StandInHooks.sendServerPacket(p, packet);
    }

    private void onServerPacket(Player player, PacketContainer packet) {
        if (showPackets) {
            out("[" + player.getName() + "] <- packet " + packet);
        }
        if (player instanceof StandInPlayer p) {
            scheduler.later(1, () -> {
                if (p.isOnline()) {
                    actions.clientReply(p, packet);
                }
            });
        }
    }

    // ---- output

    /** Prints one line to standard output, colour codes removed. */
    static void out(String line) {
        String text = ChatColor.stripColor(line);
        synchronized (System.out) {
            System.out.println(text);
            System.out.flush();
        }
    }

    private static void setUpLogging() {
        Logger root = Logger.getLogger("");
        for (Handler h : root.getHandlers()) {
            root.removeHandler(h);
        }
        DateTimeFormatter time = DateTimeFormatter.ofPattern("HH:mm:ss");
        root.addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                if (!isLoggable(r)) {
                    return;
                }
                String msg = r.getMessage();
                if (r.getParameters() != null && msg != null && msg.contains("{0")) {
                    msg = java.text.MessageFormat.format(msg, r.getParameters());
                }
                StringBuilder sb = new StringBuilder("[").append(LocalTime.now().format(time)).append(' ')
                        .append(r.getLevel().getName()).append("] ").append(msg);
                if (r.getThrown() != null) {
                    StringWriter sw = new StringWriter();
                    r.getThrown().printStackTrace(new PrintWriter(sw));
                    sb.append('\n').append(sw.toString().stripTrailing());
                }
                out(sb.toString());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    // ---- stopping

    /** Ends the tick loop; the plug-ins are disabled after it. */
    void stop() {
        out("Stopping the server");
        running = false;
    }

    private void shutdown() {
        pluginManager.disableAll();
        for (StandInPlayer p : onlinePlayers()) {
            out("[" + p.getName() + "] <- kicked: Server closed");
            p.online = false;
        }
        players.clear();
        scheduler.shutdown();
        out("Stopped");
    }

    // ---- Server

    @Override
    public String getName() {
        return "StandIn";
    }

    @Override
    public String getVersion() {
        return "git-StandIn-1 (MC: 1.16.5)";
    }

    @Override
    public boolean getOnlineMode() {
        return false;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(onlinePlayers());
    }

    /** The player of exactly that name (any case), else the one whose name starts with it most closely. */
    @Override
    public Player getPlayer(String name) {
        StandInPlayer exact = playerExact(name);
        if (exact != null) {
            return exact;
        }
        String prefix = name.toLowerCase(Locale.ROOT);
        StandInPlayer found = null;
        int delta = Integer.MAX_VALUE;
        for (StandInPlayer p : onlinePlayers()) {
            if (p.getName().toLowerCase(Locale.ROOT).startsWith(prefix) && p.getName().length() - prefix.length() < delta) {
                found = p;
                delta = p.getName().length() - prefix.length();
            }
        }
        return found;
    }

    @Override
    public Player getPlayer(UUID id) {
        for (StandInPlayer p : onlinePlayers()) {
            if (p.getUniqueId().equals(id)) {
                return p;
            }
        }
        return null;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        StandInPlayer online = playerExact(name);
        if (online != null) {
            return online;
        }
        UUID id = StandInPlayer.offlineUuid(name);
        boolean played = seen.contains(name.toLowerCase(Locale.ROOT));
        return new OfflinePlayer() {
            @Override
            public UUID getUniqueId() {
                return id;
            }

            @Override
            public boolean hasPlayedBefore() {
                return played;
            }
        };
    }

    @Override
    public StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size <= 0 || size % 9 != 0 || size > 54) {
            throw new IllegalArgumentException("Chest inventory size must be a multiple of 9 from 9 to 54, not " + size);
        }
        return new StandInInventory(owner, size, title);
    }

    /** An inventory of the type, titled with its name: an anvil has three slots, another type a chest's 27. */
    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type) {
        StandInInventory inventory = new StandInInventory(owner, type == InventoryType.ANVIL ? 3 : 27, type.name());
        inventory.type = type;
        return inventory;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /**
     * Runs a command line (without the leading '/') as the sender: a plug-in's command, else one of
     * the server's own (stop, help, list, plugins, kick, ban, pardon, say, op, deop).
     */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String line = commandLine.strip();
        if (line.startsWith("/")) {
            line = line.substring(1);
        }
        if (line.isEmpty()) {
            return false;
        }
        String[] parts = line.split("\\s+");
        String label = parts[0].toLowerCase(Locale.ROOT);
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        PluginCommand command = pluginManager.findCommand(label);
        if (command != null) {
            if (command.getExecutor() == null) {
                sender.sendMessage("Command /" + label + " has no executor");
                return true;
            }
            try {
                if (!command.getExecutor().onCommand(sender, command, label.contains(":") ? label.substring(label.indexOf(':') + 1) : label, args)) {
                    sender.sendMessage("Usage: /" + command.getName() + " ...");
                }
            } catch (Throwable t) {
                logger.log(Level.SEVERE, "Unhandled exception executing command '" + line + "'", t);
                sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            }
            return true;
        }
        return serverCommand(sender, label, args);
    }

    private boolean serverCommand(CommandSender sender, String label, String[] args) {
        Set<String> known = Set.of("stop", "help", "list", "plugins", "kick", "ban", "pardon", "say", "op", "deop");
        if (!known.contains(label)) {
            sender.sendMessage("Unknown command. Type \"help\" for help.");
            return false;
        }
        if (sender instanceof StandInPlayer p && !p.isOp()) {
            sender.sendMessage(ChatColor.RED + "I'm sorry, but you do not have permission to perform this command.");
            return true;
        }
        String rest = String.join(" ", Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
        switch (label) {
            case "stop" -> stop();
            case "help" -> {
                for (String l : HELP.split("\n")) {
                    sender.sendMessage(l);
                }
                sender.sendMessage("Plug-in commands: " + pluginManager.commandNames());
            }
            case "list" -> {
                List<String> lines = new ArrayList<>();
                for (StandInPlayer p : onlinePlayers()) {
                    lines.add(p.describe());
                }
                sender.sendMessage("There are " + lines.size() + " players online" + (lines.isEmpty() ? "" : ":"));
                lines.forEach(sender::sendMessage);
            }
            case "plugins" -> sender.sendMessage("Plugins: " + pluginManager.describePlugins());
            case "say" -> broadcastMessage("[" + sender.getName() + "] " + String.join(" ", args));
            case "pardon" -> {
                if (args.length > 0 && banned.remove(args[0].toLowerCase(Locale.ROOT))) {
                    sender.sendMessage("Unbanned " + args[0]);
                }
            }
            default -> {
                if (args.length == 0) {
                    sender.sendMessage("Usage: /" + label + " NAME");
                    return true;
                }
                StandInPlayer target = playerExact(args[0]);
                switch (label) {
                    case "ban" -> {
                        banned.add(args[0].toLowerCase(Locale.ROOT));
                        sender.sendMessage("Banned " + args[0]);
                        if (target != null) {
                            target.kickPlayer(rest.isEmpty() ? "You are banned from this server" : rest);
                        }
                    }
                    case "kick" -> {
                        if (target == null) {
                            sender.sendMessage("No player " + args[0] + " is online");
                        } else {
                            target.kickPlayer(rest.isEmpty() ? "Kicked by an operator" : rest);
                            sender.sendMessage("Kicked " + target.getName());
                        }
                    }
                    case "op", "deop" -> {
                        if (target == null) {
                            sender.sendMessage("No player " + args[0] + " is online");
                        } else {
                            target.op = label.equals("op");
                            sender.sendMessage((target.op ? "Made " : "Un-opped ") + target.getName() + (target.op ? " a server operator" : ""));
                        }
                    }
                    default -> {
                    }
                }
            }
        }
        return true;
    }

    @Override
    public int broadcastMessage(String message) {
        int count = 0;
        for (StandInPlayer p : onlinePlayers()) {
            p.sendMessage(message);
            count++;
        }
        console.sendMessage(message);
        return count;
    }

    @Override
    public boolean isPrimaryThread() {
        return Thread.currentThread() == mainThread;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    /** The server console: has every permission, and prints what it is sent. */
    private static final class Console implements ConsoleCommandSender {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            out("[CONSOLE] <- " + message);
        }

        @Override
        public void sendMessage(String[] messages) {
            for (String m : messages) {
                sendMessage(m);
            }
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    }
}
