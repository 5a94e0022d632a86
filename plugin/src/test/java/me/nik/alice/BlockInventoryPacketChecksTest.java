package me.nik.alice;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import me.nik.alice.PluginDataLoader.Environment;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The block, inventory, timer and packet checks of part 002 in one stand-in run: alex plays plainly
 * (walks, sprint-jumps, looks around, builds, mines an ore he looks at, fishes, clicks his
 * inventory, shoots, hits steve), while steve does what each check looks for. Nobody is punished
 * (the limit is raised), the stand-in's tick timing never counts as server lag, and clicks a tick
 * apart count as too fast.
 */
class BlockInventoryPacketChecksTest {

    private static final Map<String, List<String>> GROUPS = Map.of(
            "blocks", List.of("BlockPlaceCheck2", "BlockPlaceHeightCheck", "FlightPlaceCheck", "ScaffoldCheck2",
                    "FallWarning", "BlockLimitListener", "BlockDigHandler", "MiningLogger", "FastUseCheck", "FishTimer"),
            "inventory", List.of("InventoryClickCheck", "WindowClickCheck", "TimedAction3", "Throttle"),
            "packets", List.of("MovementCheck4", "TimerCheck", "ExecutionTracker", "GameModeGuard", "SpectatorGuard",
                    "RespawnHandler", "SkinPartsTracker", "PitchMonitor2", "ElapsedTimeReporter", "ThrottledLogger"));
    private static final List<String> LINES = new ArrayList<>();
    private static String out;

    @BeforeAll
    static void run() throws Exception {
        LINES.clear(); // a rerun of a failed case plays the script again, not twice
        Path run = StandIn.checksRun(Map.of(Environment.MIN_RATE.getKey(), 0.0, Environment.LAG_THRESHOLD.getKey(), 100000,
                Config.MAX_CLICK_DELAY.getKey(), 100));
        add("join alex", "join steve", "alex give STONE 64", "steve give STONE 64", "steve give PAPER 64",
                "steve give BOOK 64", "steve give ARROW 64", "wait 30", "alex walk ~0 4 ~8 40", "steve walk ~0 4 ~7 15", "wait 41");
        stop("alex");
        plainPlay();
        blocks();
        packets();
        // Clicks another slot each tick, then seven slots in one tick
        for (int slot : new int[] {0, 1, 2, 3, 0, 1}) {
            add("steve click " + slot, "wait 1");
        }
        add("steve click 0", "steve click 1", "steve click 2", "steve click 3", "steve click 0", "steve click 1", "wait 3");
        // Five moves a tick for 160 ticks: a fast, steady timer; alex walks as usual meanwhile
        add("alex walk ~0 4 ~-24 160");
        add(Collections.nCopies(5, "steve walk ~0 4 ~8 160").toArray(String[]::new));
        add("wait 165");
        out = StandIn.runIn(run, LINES.toArray(String[]::new));
    }

    private static void add(String... lines) {
        LINES.addAll(List.of(lines));
    }

    /** Slows down to a stop, as a client does once the keys are let go. */
    private static void stop(String player) {
        for (String step : new String[] {"0.1", "0.05", "0.02"}) {
            add(player + " move ~0 4 ~" + step + " ground", "wait 1");
        }
    }

    private static void plainPlay() {
        add("alex attack steve", "wait 10", "alex attack steve", "wait 10", "alex sprint true");
        double y = 4;
        double dy = 0.42;
        for (int i = 0; i < 12; i++) {
            y = Math.max(4, y + dy);
            dy = (dy - 0.08) * 0.98;
            add("alex move ~0 " + y + " ~0.3 " + (y == 4 ? "ground" : "air"), "wait 1");
        }
        add("alex sprint false");
        stop("alex");
        add("alex walk ~0 4 ~1 5", "wait 6");
        stop("alex");
        add("alex look 20 30", "wait 2", "alex look 45 35", "wait 2", "alex place 0 4 14", "wait 10", "alex place 1 4 14",
                "wait 10", "alex break 1 4 14 10", "wait 15", "alex click 0", "wait 10", "alex click 1", "wait 10",
                "alex fish BITE", "wait 12", "alex fish CAUGHT_FISH", "wait 5", "alex fish BITE", "wait 17",
                "alex fish CAUGHT_FISH", "wait 5", "alex shoot 20", "wait 25", "alex look 10 90", "wait 1",
                "setblock 0 3 13 DIAMOND_ORE", "alex break 0 3 13 10", "wait 15", "alex look 60 20", "wait 2");
    }

    private static void blocks() {
        // Walks on placing a block a tick at its own height without turning
        for (int i = 0; i < 5; i++) {
            add("steve move ~0.3 4 ~0 ground", "steve place " + i + " 4 -5", "wait 1");
        }
        // Sprints up in the air, placing a block a tick below
        add("wait 5", "steve sprint true");
        for (int i = 0; i < 8; i++) {
            add("steve move ~0.3 ~0.2 ~0 air", "steve place " + i + " 4 -7", "wait 1");
        }
        // Flies straight up at a steady speed, placing a block a tick below
        add("steve sprint false");
        for (int i = 0; i < 4; i++) {
            add("steve move ~0 ~" + (0.15 + i * 1e-5) + " ~0 air", "steve place " + i + " 4 -9", "wait 1");
        }
        // Turns sideways only, a whole 30 degrees, to place the next block
        add("steve move 3.5 4 7.5 0 30 ground", "wait 1", "steve move 3.5 4 7.5 ground", "steve place 0 4 -11", "wait 1",
                "steve look ~30 ~0", "steve place 1 4 -11", "wait 5");
        // Places blocks right after a fall of 12 blocks, while going up
        for (String y : new String[] {"20", "14", "8", "8.2", "8.4"}) {
            add("wait 1", "steve move 3.5 " + y + " 7.5 air");
        }
        add("steve place 2 4 -11", "steve use", "wait 1", "steve move 3.5 4 7.5 ground", "wait 5");
        // Digs out an ore behind the block it looks at (right after a move: a late one counts as lag)
        add("steve move 0.5 4 7.5 0 90 ground", "wait 1", "steve move 0.5 4 7.5 ground", "wait 1", "steve move 0.5 4 7.5 ground",
                "setblock 1 3 7 DIAMOND_ORE", "steve move 0.5 4 7.5 ground",
                "steve packet BLOCK_DIG blockPositions:0=1,3,7 playerDigTypes:0=STOP_DESTROY_BLOCK", "wait 5");
        // Mines 13 ores under ground
        for (int i = 0; i < 13; i++) {
            add("setblock " + (i + 4) + " 2 -14 DIAMOND_ORE", "steve break " + (i + 4) + " 2 -14", "wait 1");
        }
        // Breaks a block with a turn that leaves the pitch all but the same
        add("steve look ~30 ~0.0005", "steve break 2 4 -5", "wait 2");
        add(Collections.nCopies(5, "steve packet BLOCK_DIG playerDigTypes:0=RELEASE_USE_ITEM").toArray(String[]::new));
        for (int i = 0; i < 4; i++) {
            add("steve fish BITE", "steve fish CAUGHT_FISH", "wait 5");
        }
    }

    private static void packets() {
        add("steve packet SET_CREATIVE_SLOT", "steve packet SPECTATE", "steve click -5", "steve look 0 95", "wait 2", "steve look 0 20");
        add(Collections.nCopies(5, "steve packet CLIENT_COMMAND clientCommands:0=PERFORM_RESPAWN").toArray(String[]::new));
        add(Collections.nCopies(12, "steve packet TRANSACTION shorts:0=1234").toArray(String[]::new));
        // Changes its skin parts every tick while walking, then swings 40 times in one tick
        for (int parts = 3; parts < 27; parts += 2) {
            add("steve move ~0.2 4 ~0 ground", "steve packet SETTINGS integers:1=" + parts, "wait 1");
        }
        add(Collections.nCopies(40, "steve packet ARM_ANIMATION").toArray(String[]::new));
        // Changes its held slot right after a movement packet
        add("wait 3", "steve move ~0 4 ~0.2", "steve hold 2", "wait 1", "steve move ~0 4 ~0.2", "wait 3");
        for (int i = 0; i < 4; i++) {
            add("steve attack alex", "steve click 0", "wait 3");
        }
    }

    private static String alerts() {
        return out.lines().filter(line -> line.contains(" failed ")).collect(Collectors.joining("\n"));
    }

    static Stream<String> checks() {
        return GROUPS.values().stream().flatMap(List::stream);
    }

    @ParameterizedTest
    @MethodSource("checks")
    void eachCheckFlagsWhatItLooksFor(String check) throws Exception {
        assertTrue(out.contains("steve" + StandIn.alert(check)), () -> check + " in\n" + alerts());
    }

    @ParameterizedTest
    @ValueSource(strings = {"blocks", "inventory", "packets"})
    void plainPlayFlagsNoneOfTheGroup(String group) throws Exception {
        for (String check : GROUPS.get(group)) {
            assertFalse(out.contains("alex" + StandIn.alert(check)), () -> check + " in\n" + alerts());
        }
    }
}
