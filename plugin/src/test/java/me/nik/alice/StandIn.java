package me.nik.alice;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Runs the stand-in server with the plug-in built from target/classes, feeds it console lines and
 * hands back everything it printed.
 */
final class StandIn {

    private static Path jar;

    private StandIn() {
    }

    /** Runs the lines (then stop) in a fresh run folder; returns the server's output. */
    static String run(String... lines) throws Exception {
        return runIn(Files.createTempDirectory("standin"), lines);
    }

    static String runIn(Path runDir, String... lines) throws Exception {
        return runIn(runDir, List.of(), lines);
    }

    /** As runIn, with more start arguments after the plug-in's jar (other jars, --present NAME,...). */
    static String runIn(Path runDir, List<String> args, String... lines) throws Exception {
        List<String> command = new ArrayList<>(List.of(
                System.getProperty("java.home") + "/bin/java", "-Dbstats.relocatecheck=false",
                "-Dstandin.run=" + runDir, "-cp", System.getProperty("java.class.path"),
                "standin.StandInServer", pluginJar().toString()));
        command.addAll(args);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] input = (String.join("\n", lines) + "\nstop\n").getBytes(StandardCharsets.UTF_8);
        // Written beside the reading: a long script would otherwise fill both pipes and stall.
        Thread writer = new Thread(() -> {
            try (OutputStream in = process.getOutputStream()) {
                in.write(input);
            } catch (IOException e) {
                // the server stopped before reading all its lines
            }
        });
        writer.start();
        byte[] out = process.getInputStream().readAllBytes();
        if (!process.waitFor(120, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        return new String(out, StandardCharsets.UTF_8);
    }

    /**
     * A run folder the plug-in has started in once, with the punish limit raised so that no check run
     * kicks its players midway, and each other setting given (by key) changed in the file that holds it.
     */
    static Path checksRun(Map<String, Object> settings) throws Exception {
        Map<String, Object> values = new HashMap<>(settings);
        values.put(PluginDataLoader.Environment.PUNISH_LIMIT.getKey(), 100000);
        Path run = Files.createTempDirectory("checks");
        runIn(run);
        for (File file : run.resolve("plugins/Alice").toFile().listFiles(File::isFile)) {
            YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
            List<String> keys = values.keySet().stream().filter(yaml::contains).toList();
            keys.forEach(key -> yaml.set(key, values.get(key)));
            if (!keys.isEmpty()) {
                yaml.save(file);
            }
        }
        return run;
    }

    /** The lines, then each tick's lines (by tick, ascending) after a wait up to it, then five ticks more. */
    static String[] timeline(List<String> lines, Map<Integer, List<String>> ticks) {
        int now = 0;
        for (Map.Entry<Integer, List<String>> e : ticks.entrySet()) {
            lines.add("wait " + (e.getKey() - now));
            now = e.getKey();
            lines.addAll(e.getValue());
        }
        lines.add("wait 5");
        return lines.toArray(new String[0]);
    }

    /** What an alert line prints after the player's name for the check: its full name as UTF-8 output shows it. */
    static String alert(String check) throws ReflectiveOperationException {
        Constructor<?> ctor = Class.forName("me.nik.alice." + check).getDeclaredConstructor(CheckContext.class);
        ctor.setAccessible(true);
        Object entry = ctor.newInstance((Object) null);
        // A hidden name may hold a lone surrogate, which UTF-8 output prints as "?".
        String name = new String(((ScoreEntry) entry).getFullName().getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        return " failed " + name + " x";
    }

    /** The plug-in's classes and resources as a jar, as the server loads plug-ins. */
    private static synchronized Path pluginJar() throws IOException {
        if (jar != null) {
            return jar;
        }
        Path classes = new File("target/classes").toPath();
        jar = Files.createTempFile("alice", ".jar");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar)); Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                out.putNextEntry(new JarEntry(classes.relativize(file).toString().replace(File.separatorChar, '/')));
                out.write(Files.readAllBytes(file));
                out.closeEntry();
            }
        }
        return jar;
    }
}
