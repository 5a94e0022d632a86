package me.nik.alice;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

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
