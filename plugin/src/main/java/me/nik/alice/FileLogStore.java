package me.nik.alice;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The violation log kept in a text file of the data folder, one record a line: the time it was
 * stored (epoch milliseconds), then the record's fields, tab-separated. Records older than the
 * CACHE_DAYS setting are dropped when the file is loaded.
 */
public class FileLogStore extends MessageHandler {

    private static final String FILE_NAME = "violations.log";

    private final File file;
    private final List<SessionInfo> entries = Collections.synchronizedList(new ArrayList<>());

    public FileLogStore(Alice plugin) {
        super(plugin);
        this.file = new File(plugin.getDataFolder(), FILE_NAME);
    }

    /** Loads the records still within the kept days and writes the file back without the others. */
    @Override
    public synchronized void start() {
        entries.clear();
        if (!file.exists()) {
            return;
        }
        long oldest = System.currentTimeMillis() - cacheMillis;
        List<String> kept = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t", -1);
                if (f.length == 7 && Long.parseLong(f[0]) >= oldest) {
                    entries.add(new SessionInfo(f[1], f[2], f[3], f[4], f[5], f[6]));
                    kept.add(line);
                }
            }
            Files.write(file.toPath(), kept, StandardCharsets.UTF_8);
        } catch (IOException | NumberFormatException e) {
            plugin.getLogger().warning("Could not read " + file.getName() + ": " + e.getMessage());
        }
    }

    @Override
    public List listEntries() {
        synchronized (entries) {
            return new ArrayList<>(entries);
        }
    }

    /** The records of the named player. */
    @Override
    public List findEntries(String player) {
        List<SessionInfo> found = new ArrayList<>();
        synchronized (entries) {
            for (SessionInfo entry : entries) {
                if (entry.getPlayer().equalsIgnoreCase(player)) {
                    found.add(entry);
                }
            }
        }
        return found;
    }

    @Override
    public synchronized void handle(SessionInfo session) {
        entries.add(session);
        String line = String.join("\t", String.valueOf(System.currentTimeMillis()), clean(session.getName()),
                clean(session.getPlayer()), clean(session.getServer()), clean(session.getCheck()),
                clean(session.getInformation()), clean(session.getTimestamp())) + System.lineSeparator();
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
                    StandardOpenOption.APPEND);
        } catch (IOException e) {
            plugin.getLogger().warning("Could not write " + file.getName() + ": " + e.getMessage());
        }
    }

    /** Each record is written as it comes, so nothing is left to write. */
    @Override
    public void shutdown() {
        entries.clear();
    }

    private static String clean(String field) {
        return field == null ? "" : field.replace('\t', ' ').replace('\n', ' ').replace('\r', ' ');
    }
}
