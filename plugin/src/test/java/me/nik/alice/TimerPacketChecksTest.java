package me.nik.alice;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The timer, packet-order and bad-packet checks of part 001 in one stand-in run: steve and alex
 * play plainly the whole time, miner breaks stone by hand for 150 ticks and then fights, while
 * tim moves at twice the tick rate, ace clicks once a tick, pat sends packets in orders and forms
 * no client sends, and aim turns with a yaw step that does not match its pitch step; lag answers
 * a keep-alive seven seconds late and swings. tim and pat start after ten seconds, once the server clock has settled
 * (the timing checks wait for it); the punish limit is raised so that no cheater is kicked halfway.
 */
class TimerPacketChecksTest {

    private static final String[] CHECKS = {"PacketTimerCheck", "SpeedSmoother", "FrameRateMonitor",
        "JitterMonitor", "SpeedCheck2", "TimedSampler", "TapTempoModule", "TimeoutCheck", "ThrottleCheck",
        "PostPacketCheck", "Cooldown", "ReleaseItemCheck", "UseItemCheck", "RateLimitedTask",
        "ChatMessageHandler", "CreativeRestriction", "SpectatorCheck", "PositionReporter", "LatencyMonitor",
        "CooldownEffect", "ListSizeCheck"};
    private static final Map<Integer, List<String>> PLAIN = Map.ofEntries(
            Map.entry(0, List.of("steve sprint true", "steve walk ~8 4 ~0 30", "alex walk ~6 4 ~2 30", "miner break ~1 3 ~0 150")),
            Map.entry(35, List.of("steve look 120 10", "alex look -60 5")),
            Map.entry(40, List.of("steve attack alex", "alex attack steve", "steve walk ~-2 4 ~0 8")),
            Map.entry(55, List.of("steve chat hello", "alex place ~1 4 ~0")),
            Map.entry(60, List.of("alex break ~1 4 ~0 6", "steve look 10 -20")),
            Map.entry(75, List.of("steve shoot 10", "alex eat 20")),
            Map.entry(100, List.of("steve walk ~3 4 ~3 40", "alex walk ~-3 4 ~-3 40")),
            Map.entry(150, List.of("steve sneak true", "alex attack steve", "steve attack alex")),
            Map.entry(155, List.of("steve sneak false", "steve chat gg", "miner attack alex")),
            Map.entry(163, List.of("miner attack alex")),
            Map.entry(171, List.of("miner packet ARM_ANIMATION")),
            Map.entry(178, List.of("miner attack alex")),
            Map.entry(190, List.of("steve walk ~5 4 ~0 100", "alex walk ~5 4 ~1 100")),
            Map.entry(310, List.of("steve attack alex", "alex attack steve", "steve place ~1 4 ~1", "miner attack alex")),
            Map.entry(315, List.of("steve break ~1 4 ~1 5", "alex shoot 10")),
            Map.entry(330, List.of("steve chat hi", "alex chat hey", "steve walk ~2 4 ~0 20")));
    private static final double[] JUMP = {0.42, 0.75, 1.0, 1.17, 1.25, 1.25, 1.17, 1.02, 0.78, 0.5, 0.15, 0};

    private static String out;

    @BeforeAll
    static void run() throws Exception {
        Path run = StandIn.checksRun(Map.of());
        List<String> lines = new ArrayList<>(List.of("join steve", "join alex", "join ace", "join tim", "join pat",
                "join aim", "join lag", "join miner", "wait 20"));
        for (String name : List.of("steve", "alex", "ace", "tim", "pat", "aim", "lag", "miner")) {
            lines.add(name + " walk ~2 4 ~0 15");
        }
        lines.add("wait 20");
        // pat's lines, a tick each: ten moves queue up on the player's executor, so that the two
        // packets after them are read within the same millisecond, as one cheating client sends them
        List<List<String>> pat = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            pat.add(with(10, "pat move ~ 4 ~ ground", "pat sprint true", "pat attack 999"));
        }
        for (int i = 0; i < 8; i++) {
            pat.add(List.of("pat packet BLOCK_DIG playerDigTypes:0=START_DESTROY_BLOCK blockPositions:0=1,3,0", "pat attack 999"));
        }
        for (int i = 0; i < 8; i++) {
            pat.add(List.of("pat move ~ 4 ~ ground", "pat sneak true"));
            pat.add(List.of());
        }
        String release = "pat packet BLOCK_DIG playerDigTypes:0=RELEASE_USE_ITEM blockPositions:0=0,0,0";
        for (int i = 0; i < 10; i++) {
            pat.add(with(10, "pat move ~ 4 ~ ground", release, "pat move ~ 4 ~ ground"));
        }
        pat.add(Collections.nCopies(5, release));
        for (int i = 0; i < 20; i++) {
            pat.add(List.of("pat move ~ 4 ~ ground", "pat look 0 0", "pat look 0 0", "pat chat hi"));
        }
        pat.add(List.of("pat packet CHAT strings:0=", "pat packet SET_CREATIVE_SLOT integers:0=36", "pat packet SPECTATE"));
        double yaw = 0;
        double pitch = 0;
        for (int i = 0; i < 430; i++) {
            lines.addAll(PLAIN.getOrDefault(i, List.of()));
            lines.addAll(i == 150 ? List.of("lag keepalive false", "send lag KEEP_ALIVE")
                    : i == 300 ? List.of("lag packet KEEP_ALIVE") : List.of());
            lines.addAll(i >= 300 ? List.of("lag packet ARM_ANIMATION", "lag move ~ 4 ~ ground") : List.of());
            if (i < 60) {
                yaw += 0.01 * (3 + i % 4);
                pitch += 4.0 * (1 + i % 2) * (i / 4 % 2 == 0 ? 1 : -1);
                lines.add(String.format(Locale.ROOT, "aim look %.2f %.1f", yaw, pitch));
            } else if (i >= 160 && i < 160 + JUMP.length) {
                lines.add("steve move ~0.3 " + (4 + JUMP[i - 160]) + " ~0 " + (JUMP[i - 160] == 0 ? "ground" : "air"));
            } else if (i >= 200) {
                lines.addAll(i - 200 < pat.size() ? pat.get(i - 200) : List.of());
                lines.addAll(i == 200 ? List.of("tim walk ~3 4 ~0 220", "tim walk ~3 4 ~0 220") : List.of());
            }
            lines.addAll(List.of("ace packet ARM_ANIMATION", "ace move ~ 4 ~ ground"));
            lines.add("wait 1");
        }
        out = StandIn.runIn(run, lines.toArray(String[]::new));
    }

    /** n copies of the first line, then the others. */
    private static List<String> with(int n, String line, String... then) {
        List<String> lines = new ArrayList<>(Collections.nCopies(n, line));
        lines.addAll(List.of(then));
        return lines;
    }

    /** The start of an alert of the check on the player. */
    @Test
    void plainPlayRaisesNoneOfThem() throws Exception {
        assertTrue(out.contains("[world] steve placed") && out.contains("[world] miner broke"), out);
        for (String check : CHECKS) {
            for (String player : List.of("steve", "alex", "miner")) {
                assertFalse(out.contains(player + StandIn.alert(check)), player + StandIn.alert(check));
            }
        }
    }

    @ParameterizedTest
    @CsvSource({"tim,PacketTimerCheck", "tim,SpeedSmoother", "ace,FrameRateMonitor", "ace,JitterMonitor",
        "ace,SpeedCheck2", "ace,TimedSampler", "ace,TapTempoModule", "pat,TimeoutCheck", "pat,ThrottleCheck",
        "pat,PostPacketCheck", "pat,Cooldown", "pat,ReleaseItemCheck", "pat,UseItemCheck", "pat,RateLimitedTask",
        "pat,ChatMessageHandler", "pat,CreativeRestriction", "pat,SpectatorCheck", "aim,PositionReporter",
        "lag,CooldownEffect"})
    void theCheatRaisesTheCheck(String player, String check) throws Exception {
        assertTrue(out.contains(player + StandIn.alert(check)), check + ": " + out);
    }
}
