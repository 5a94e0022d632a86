package me.nik.alice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.nik.alice.PluginDataLoader.Environment;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A player walking three blocks a tick flags the speed check: violation level, alerts, punishment
 * at the limit, the violation log and punish waves.
 */
class ViolationsTest {

    private static final String TOGGLE = "/alice " + new ToggleCommand(null).getName();
    private static final String VIOLATIONS = "alice " + new ViolationsCommand2(null).getName() + " steve";
    private static final String CHEAT = "steve move ~3 4 ~0 10.5 5.5 ground";

    private static String out;
    private static String minuteOut;
    private static String webhookBody;

    /** Default settings: the punish limit is 20, punish waves are off. */
    @BeforeAll
    static void run() throws Exception {
        out = StandIn.run(lines("join alex", "op alex", "alex chat " + TOGGLE, "join bob", "op bob",
                "bob chat " + TOGGLE, "bob chat " + TOGGLE, "join steve", "wait 40", 14, VIOLATIONS, 22, "wait 240"));
    }

    /** The console lines, with a number standing for that many cheating moves a tick apart. */
    private static String[] lines(Object... script) {
        List<String> lines = new ArrayList<>();
        for (Object line : script) {
            if (line instanceof Integer moves) {
                for (int i = 0; i < moves; i++) {
                    lines.add(CHEAT);
                    lines.add("wait 1");
                }
            } else {
                lines.add((String) line);
            }
        }
        return lines.toArray(String[]::new);
    }

    /** What the server printed after a console line, up to the next one. */
    private static String reply(String run, String line) {
        int start = run.indexOf("> " + line + "\n");
        assertTrue(start >= 0, line + " in " + run);
        int end = run.indexOf("\n> ", start + 1);
        return run.substring(start, end < 0 ? run.length() : end);
    }

    /** Where the n-th violation of the speed check is alerted, or -1. */
    private static int speed(String run, int n, int from) {
        Matcher m = Pattern.compile("steve failed Speed \\(\\S+\\) x" + n + " ").matcher(run);
        return m.find(from) ? m.start() : -1;
    }

    /**
     * A run of a minute, when the log queue is first flushed and the first punish wave runs: punish
     * limit 3, a wave each minute posted to a listener here, and a log file holding a record older
     * than the days logs are kept and a recent one.
     */
    private static synchronized String minuteRun() throws Exception {
        if (minuteOut != null) {
            return minuteOut;
        }
        CompletableFuture<String> body = new CompletableFuture<>();
        HttpServer listener = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        listener.createContext("/hook", exchange -> {
            body.complete(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        listener.start();
        try {
            Path run = Files.createTempDirectory("standin");
            StandIn.runIn(run);
            for (File file : run.resolve("plugins/Alice").toFile().listFiles(File::isFile)) {
                YamlConfiguration settings = YamlConfiguration.loadConfiguration(file);
                if (settings.contains(Environment.PUNISH_LIMIT.getKey())) {
                    settings.set(Environment.PUNISH_LIMIT.getKey(), 3);
                    settings.set(Environment.PLUGIN_TICK_TASK.getKey(), true);
                    settings.set(Environment.PLUGIN_TICK_INTERVAL.getKey(), 1);
                    settings.set(Environment.QUEUE_GATE_DELAY.getKey(), 0);
                    settings.set(Environment.CONDITIONAL_LISTENER_SECONDARY.getKey(), true);
                    settings.set(Environment.WEBHOOK_URL.getKey(), "http://127.0.0.1:" + listener.getAddress().getPort() + "/hook");
                    settings.save(file);
                }
            }
            Files.writeString(run.resolve("plugins/Alice/violations.log"), "1000\tS\tolduser\tworld\tSpeed\tx1\tt\n"
                    + System.currentTimeMillis() + "\tS\tnewuser\tworld\tSpeed\tx1\tt\n");
            minuteOut = StandIn.runIn(run, lines("join alex", "op alex", "join steve", "wait 40", 16, "wait 1200",
                    "alex chat /alice " + new StatusCommand2(null).getName() + " steve",
                    "alex chat /alice " + new ListCommand(null).getName()));
            webhookBody = body.get(5, TimeUnit.SECONDS);
        } finally {
            listener.stop(0);
        }
        return minuteOut;
    }

    @Test
    void eachFlagRaisesTheViolationLevelWhichTheViolationsCommandLists() {
        assertTrue(speed(out, 5, 0) > speed(out, 4, 0) && speed(out, 4, 0) > 0, out);
        assertTrue(reply(out, VIOLATIONS).matches("(?s).*Movement: [1-9].*Speed \\(.*"), out);
    }

    @Test
    void alertsReachTheConsoleAndStaffWithAlertsOnOnly() {
        assertTrue(out.contains("[alex] <- [Alice] steve failed Speed"), out);
        assertTrue(out.contains("[CONSOLE] <- [Alice] steve failed Speed"), out);
        assertFalse(out.contains("[bob] <- [Alice] steve failed"), out);
    }

    @Test
    void pastTheLimitAPunishAnimationEndsInThePunishCommandOnTheConsole() {
        assertTrue(speed(out, 21, 0) > 0, out);
        assertTrue(out.contains("[steve] <- kicked: Kicked by an operator") && out.contains("Kicked steve"), out);
    }

    @Test
    void violationsAreLoggedAndListedWhileRecordsPastTheKeptDaysAreDropped() throws Exception {
        String run = minuteRun();
        String steve = reply(run, "alex chat /alice " + new StatusCommand2(null).getName() + " steve");
        assertTrue(steve.matches("(?s).*\\d+: PAPER x1 \"\\S*steve\".*"), steve);
        String all = reply(run, "alex chat /alice " + new ListCommand(null).getName());
        assertTrue(all.contains("newuser\"") && all.contains("steve\""), all);
        assertFalse(all.contains("olduser"), all);
    }

    @Test
    void aPunishWaveTakesThePlayersQueuedAtTheLimitOnceThenBroadcastsAndPosts() throws Exception {
        String run = minuteRun();
        int wave = run.indexOf("[alex] <- [Alice] A punish wave removed 1 players.");
        int limit = speed(run, 4, 0);
        assertTrue(wave > limit && limit > 0, "punished at the limit, queued for the wave: " + run);
        assertTrue(speed(run, 1, limit) > 0, "the level starts over: " + run);
        assertFalse(run.substring(0, run.indexOf("> wait 1200")).contains("kicked"), "not punished before the wave: " + run);
        assertTrue(webhookBody.contains("\"value\":\"[steve]\""), webhookBody);
    }

    @Test
    void theBufferNeverGoesBelowZero() {
        ScoreEntry entry = new ScoreEntry(null, Category.SPEED, "A", Priority.NORMAL, 2.0F) {
            @Override
            public String getDescription() {
                return "";
            }
        };
        entry.increaseBuffer();
        entry.decreaseBuffer(5.0D);
        assertEquals(1.0F, entry.increaseBuffer());
    }
}
