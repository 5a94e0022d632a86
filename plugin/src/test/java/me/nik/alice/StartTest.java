package me.nik.alice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void enablesWithItsSettingsAndDisablesCleanly() throws Exception {
        Path run = Files.createTempDirectory("standin");
        String out = StandIn.runIn(run, "alice");

        assertTrue(out.contains("Author: Sam"), out);
        assertTrue(out.contains("Alice has been Loaded in"), out);
        assertTrue(out.contains("1.0"), "the version answers a bare /alice: " + out);
        File[] files = run.resolve("plugins/Alice").toFile().listFiles();
        assertTrue(files != null && files.length >= 3, "settings files are created");
        assertTrue(out.contains("Disabling Alice"), out);
        assertFalse(out.contains("SEVERE"), out);
    }

    @Test
    void aJoinedPlayersMovesReachItsTrackers() throws Exception {
        String info = "alice " + new ViolationsCommand(null).getName() + " steve";
        String out = StandIn.run("join steve", "wait 30", "steve move 0.5 4 0.5 0 0 ground", "wait 2",
                "steve move 0.5 4 0.7 0 0 ground", "wait 2", info, "quit steve", info);

        Matcher speed = Pattern.compile("Speed: ([0-9.E-]+)").matcher(out);
        assertTrue(speed.find(), out);
        assertEquals(0.2, Double.parseDouble(speed.group(1)), 1e-6);
        assertFalse(out.contains("SEVERE"), out);
    }
}
