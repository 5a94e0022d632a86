package me.nik.alice;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The elytra, velocity, vehicle and position checks of part 002 in one stand-in run. Everyone stands
 * (or walks) until the server clock has settled after start-up, then steve and alex play plainly:
 * walk, sprint-jump, climb a block and drop off it, look around, build, hit each other and take the
 * knockback, glide down from a jump and ride; while each cheater does one thing: drives its vehicle
 * up and far, steers and moves a vehicle it is not on, glides level and fast, ignores knockback,
 * hovers, flies up, rises while claiming the ground, steps a whole block, blinks or answers
 * keep-alives late. struck hovers as hover does, but is hit by striker, standing under it, just
 * before. The punish limit is raised so that nobody is kicked halfway.
 */
class ElytraVelocityVehicleChecksTest {

    private static final int START = 240;
    private static final String[] CHECKS = {"AutoGlide", "GlidingCheck", "VerticalVelocityCheck",
        "PacketMoveCheck", "SteerVehicleCheck", "SteeringAssist", "VehicleFlyCheck", "VehicleStepCheck",
        "ActionTicker", "ActionController", "FallTracker", "HudPanel", "ActionHandler", "ActionModule",
        "PoolMaintenanceTask", "ThresholdMonitor", "ThresholdMonitor2", "ScheduledAction", "LagMonitor"};
    private static final List<List<String>> TICKS = new ArrayList<>();
    private static final Map<String, Double> Z = new HashMap<>();
    private static String out;

    @BeforeAll
    static void run() throws Exception {
        TICKS.clear();
        Z.clear();
        Path run = StandIn.checksRun(Map.of());
        String[] names = {"steve", "alex", "driver", "mount", "ghost", "glider", "kb", "launch", "hover", "rocket",
            "spoof", "stepper", "blinker", "pinger", "struck", "striker"};
        for (int i = 0; i < names.length; i++) {
            Z.put(names[i], i == 1 ? -1.5 : 0.5);
            at(0, "join " + names[i]);
            at(1, names[i] + " move " + (i < 2 ? 0.5 : 10 * i + 0.5) + " 4 " + Z.get(names[i]) + " ground");
            at(2, names[i] + " walk ~ 4 ~ " + (i == 5 ? START - 74 : i == 13 ? START + 140 : START - 3));
        }
        plain();
        at(START, "driver ride mount");
        for (int i = 1; i <= 12; i++) {
            at(START + i, "driver look ~ ~", "driver drive " + (i <= 8 ? "~ ~0.6 ~ air" : "~3 ~ ~3 air"));
        }
        at(START, "ghost packet STEER_VEHICLE floats:0=1 floats:1=1 booleans:0=false booleans:1=false");
        at(START + 1, "ghost drive ~ ~ ~");
        at(START - 71, "glider walk ~ 4 ~14 70");
        moves(START, "glider", 1, 4.42, 0, "air");
        at(START + 1, "glider glide");
        moves(START + 1, "glider", 12, 4.42, 3, "air");
        at(START, "velocity kb 0.6 0.42 0");
        moves(START + 2, "kb", 3, 4.3, 0, "air");
        at(START, "velocity launch 0 12 0");
        for (int i = 1; i <= 3; i++) {
            moves(START + 1 + i, "launch", 1, 4 + i, 0, "air");
        }
        moves(START, "hover", 40, 5.3, 0.1, "air");
        // a knock straight up, whose velocity exempts fewer ticks than the hit itself
        moves(START, "struck", 26, 5.3, 0.1, "air");
        moves(START + 26, "struck", 1, 4, 0.1, "ground");
        at(START + 10, "striker move 140.5 4 1.6 ground", "striker attack struck");
        double y = 4;
        for (int i = 0; i < 30; i++) {
            y += i < 15 ? 0.25 : 0.25 + 0.0625 * (i - 14);
            moves(START + i, "rocket", 1, y, 0.1, "air");
            moves(START + i, "spoof", 1, 4.2 + 0.2 * i, 0.1, "ground");
        }
        at(START, "setblock 110 4 2 STONE");
        moves(START + 1, "stepper", 1, 5, 2, "ground");
        at(START, "blinker move ~ 4 ~8 ground");
        at(START + 1, "blinker move ~ 4 ~8 ground");
        at(START, "pinger keepalive false", "send pinger KEEP_ALIVE integers:0=7");
        // answered two seconds late, the transaction at once: pings far apart whatever the timing noise
        at(START + 40, "pinger packet KEEP_ALIVE integers:0=7", "send pinger TRANSACTION integers:0=0 shorts:0=5 booleans:0=false");
        List<String> lines = new ArrayList<>();
        for (List<String> tick : TICKS) {
            lines.addAll(tick);
            lines.add("wait 1");
        }
        out = StandIn.runIn(run, lines.toArray(String[]::new));
    }

    /** steve and alex, from START on: nothing a player without cheats couldn't do. */
    private static void plain() {
        int t = moves(START, "steve", 10, 4, 0.2, "ground");
        at(t, "steve sprint true");
        for (int i = 0; i < 2; i++) {
            t = arc(moves(t, "steve", 3, 4, 0.28, "ground"), "steve", 0.42, 0.3, 4, 4);
        }
        int block = (int) Math.floor(Z.get("steve")) + 2;
        at(t, "steve sprint false", "setblock 0 4 " + block + " STONE", "setblock 0 4 " + (block + 1) + " STONE");
        t = arc(moves(t, "steve", (int) ((block - 0.35 - Z.get("steve")) / 0.2), 4, 0.2, "ground"), "steve", 0.42, 0.1, 4, 5);
        t = arc(moves(t, "steve", (int) ((block + 2.35 - Z.get("steve")) / 0.2), 5, 0.2, "ground"), "steve", -0.0784, 0.1, 5, 4);
        at(t, "steve look 90 10");
        at(t + 1, "steve look 120 30", "steve place 1 4 " + (block + 4) + " STONE");
        at(t + 4, "steve look 0 0", "steve break 1 4 " + (block + 4));
        at(START, String.format(Locale.ROOT, "alex walk ~ 4 %.3f %d", Z.get("steve") - 2, t + 9 - START));
        at(t + 10, "alex attack steve");
        t = arc(t + 12, "steve", 0.36, 0.4, 4, 4);
        at(t + 2, "steve attack alex", "steve look 180 0");
        t = moves(arc(t + 4, "alex", 0.36, -0.4, 4, 4), "steve", 5, 4, 0.2, "ground");
        t = moves(t, "steve", 1, 4.42, 0.2, "air");
        at(t, "steve glide");
        double y = 4.42;
        for (double v = -0.03; y + v > 4; v = v * 0.98 - 0.03) {
            y += v;
            t = moves(t, "steve", 1, y, 0.6, "air");
        }
        t = moves(t, "steve", 1, 4, 0.5, "ground");
        at(t + 5, "steve ride alex");
        for (int i = 0; i < 15; i++) {
            at(t + 6 + i, "steve look ~ ~", "steve packet STEER_VEHICLE floats:0=0 floats:1=0.98 booleans:0=false booleans:1=false",
                    "steve drive ~ 4 ~0.3");
        }
        at(t + 21, "steve packet STEER_VEHICLE floats:0=0 floats:1=0 booleans:0=false booleans:1=true", "steve ride off");
    }

    private static void at(int tick, String... lines) {
        while (TICKS.size() <= tick) {
            TICKS.add(new ArrayList<>());
        }
        TICKS.get(tick).addAll(List.of(lines));
    }

    /** n moves, one a tick from the tick on, each at height y and dz further along z; returns the tick after. */
    private static int moves(int tick, String who, int n, double y, double dz, String ground) {
        for (int i = 0; i < n; i++) {
            at(tick + i, String.format(Locale.ROOT, "%s move ~ %.5f ~%.3f %s", who, y, dz, ground));
        }
        Z.merge(who, n * dz, Double::sum);
        return tick + n;
    }

    /** Moves with vanilla gravity from height y and vertical speed vy until landing at height floor. */
    private static int arc(int tick, String who, double vy, double dz, double y, double floor) {
        for (y += vy; vy > 0 || y > floor; y += vy) {
            tick = moves(tick, who, 1, y, dz, "air");
            vy = (vy - 0.08) * 0.98;
        }
        return moves(tick, who, 1, floor, dz, "ground");
    }

    @Test
    void aHitFromAPlayerExemptsTheFallCheck() throws Exception {
        assertTrue(out.contains("[struck] <- hurt by striker"), out);
        assertFalse(out.contains("struck" + StandIn.alert("FallTracker")), "struck" + StandIn.alert("FallTracker"));
    }

    /** The start of an alert of the check on the player. */
    @Test
    void plainPlayRaisesNoneOfThem() throws Exception {
        assertTrue(out.contains("[world] steve placed") && out.contains("[steve] got off"), out);
        for (String check : CHECKS) {
            assertFalse(out.contains("steve" + StandIn.alert(check)) || out.contains("alex" + StandIn.alert(check)), check + ": " + out);
        }
    }

    @ParameterizedTest
    @CsvSource({"driver,VehicleFlyCheck", "driver,VehicleStepCheck", "ghost,SteerVehicleCheck", "ghost,SteeringAssist",
        "ghost,ActionTicker", "glider,AutoGlide", "glider,GlidingCheck", "kb,VerticalVelocityCheck",
        "kb,PoolMaintenanceTask", "launch,ThresholdMonitor2", "hover,FallTracker", "rocket,HudPanel",
        "rocket,ActionController", "spoof,ActionModule", "stepper,LagMonitor", "stepper,ThresholdMonitor",
        "blinker,PacketMoveCheck", "pinger,ScheduledAction"})
    void theCheatRaisesTheCheck(String player, String check) throws Exception {
        assertTrue(out.contains(player + StandIn.alert(check)), check + ": " + out);
    }
}
