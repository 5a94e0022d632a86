package me.nik.alice;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Aim, reach, killaura and click checks of part 002, in two stand-in runs (clicks; fights and aim).
 * Each cheat is played by its own player; steve plays plainly in both runs. Alex and bob are hit.
 */
class AimClickChecksTest {

    private static final String[] ALL = {"ActionAttack", "SpeedCheck8", "ThrottleGate", "AngleSnapper", "Hint",
            "PathWalker", "PhaseDeltaTracker", "PitchTracker", "RotationController", "RotationSnapModule",
            "SensorTracker", "StatusHudElement", "StringTableCheck", "TextIndicator", "PerformanceMonitor",
            "KillSwitchCheck", "NumberRangeChecks", "IntervalSampler", "ClickJitterCheck", "ClickDeviationCheck",
            "RateMonitor", "RateTracker", "ThroughputMonitor", "TimeoutMonitor", "ReachCheck", "ReachDistanceCheck",
            "HitboxReachCheck", "TargetSelector", "SampleProbe", "PostAttackMoveCheck", "ThrottleBehavior",
            "AttackSightCheck", "RateSampler", "CounterWatcher", "UseEntityPacketListener", "DigAttackCheck"};
    // Checks wait for the server rate, which the plug-in measures from 7.5 s on and trusts 2 s later.
    private static final int START = 300;
    private static final int TICKS = 240;
    private static String clicks;
    private static String fights;

    private final Map<Integer, List<String>> ticks = new TreeMap<>();
    private final Random rnd = new Random(7);

    @BeforeAll
    static void play() throws Exception {
        Path run = StandIn.checksRun(Map.of());
        clicks = StandIn.runIn(run, new AimClickChecksTest().clicks());
        fights = StandIn.runIn(run, new AimClickChecksTest().fights());
    }

    // Not here: NumberRangeChecks has no handler.
    @ParameterizedTest
    @CsvSource({"ticker, ThroughputMonitor", "clicker|ticker, IntervalSampler", "clicker|ticker, ClickJitterCheck",
            "clicker|ticker, RateTracker", "clicker|ticker, ClickDeviationCheck", "clicker|ticker, RateMonitor",
            "user, RateSampler", "lag, TimeoutMonitor", "noswing, CounterWatcher"})
    void clickingLikeAMachineRaisesTheCheck(String players, String check) throws Exception {
        assertTrue(flagged(clicks, players, check), check + StandIn.alert(check));
    }

    @ParameterizedTest
    @CsvSource({"aura, ActionAttack", "aura, SpeedCheck8", "aura, ThrottleGate", "aura, PostAttackMoveCheck",
            "multi, ThrottleBehavior", "blocker, SampleProbe", "digger, DigAttackCheck", "selfie, UseEntityPacketListener",
            "walled, AttackSightCheck", "reacher, ReachCheck", "reacher, HitboxReachCheck", "far, ReachDistanceCheck",
            "boxer, TargetSelector", "twin, AngleSnapper", "twin, PhaseDeltaTracker", "offgrid, StringTableCheck",
            "walker, PathWalker", "integer, RotationController", "oneaxis, TextIndicator", "glide, PerformanceMonitor",
            "glide, StatusHudElement", "smooth, SensorTracker", "integer, KillSwitchCheck", "pitchlock, PitchTracker",
            "hinter, Hint", "snapper, RotationSnapModule"})
    void fightingOrAimingLikeACheatRaisesTheCheck(String player, String check) throws Exception {
        assertTrue(flagged(fights, player, check), check + StandIn.alert(check));
    }

    @Test
    void plainPlayRaisesNone() throws Exception {
        assertTrue(clicks.contains("steve joined") && fights.contains("steve joined"), clicks);
        for (String check : ALL) {
            assertFalse(flagged(clicks, "steve", check) || flagged(fights, "steve", check), check + StandIn.alert(check));
        }
    }

    private static boolean flagged(String out, String players, String check) throws Exception {
        for (String player : players.split("\\|")) {
            if (out.contains("[CONSOLE] <- [Alice] " + player + StandIn.alert(check))) {
                return true;
            }
        }
        return false;
    }

    private void at(int tick, String... lines) {
        ticks.computeIfAbsent(START + tick, k -> new ArrayList<>()).addAll(List.of(lines));
    }

    private String[] script(String... players) {
        List<String> lines = new ArrayList<>(List.of("packets off"));
        for (String p : players) {
            lines.add("join " + p);
        }
        return StandIn.timeline(lines, ticks);
    }

    // Clicker double-clicks every tick; ticker, standing, swings every tick on the server's beat (a
    // dig it aborts at once, whose swings go on); user right-clicks every tick; noswing attacks
    // every five ticks without swinging.
    private String[] clicks() {
        for (int t = 0; t < TICKS; t += 5) {
            at(t, "noswing move -10 4 -10 0 10 ground", "noswing packet USE_ENTITY integers:0=999 entityUseActions:0=ATTACK");
        }
        for (int t = 0; t < TICKS; t++) {
            at(t, "user use", "clicker packet ARM_ANIMATION", "clicker packet ARM_ANIMATION",
                    "user move " + (-20 + 0.05 * t) + " 4 -28 0 10 ground", "clicker move " + (-20 + 0.05 * t) + " 4 -20 0 10 ground");
        }
        for (int t = 0; t < 20; t++) {
            at(t, "ticker move " + (2.5 + 0.01 * (t % 2)) + " 4 -5 0 10 ground");
        }
        // lag walks in, answers a keep-alive seven seconds late, then swings every tick
        at(-280, "lag walk ~2 4 ~0 15");
        at(-140, "lag keepalive false", "send lag KEEP_ALIVE");
        at(10, "lag packet KEEP_ALIVE");
        for (int t = 10; t < TICKS; t++) {
            at(t, "lag packet ARM_ANIMATION", "lag move ~ 4 ~ ground");
        }
        at(20, "ticker break 3 3 -5 270", "ticker packet BLOCK_DIG playerDigTypes:0=ABORT_DESTROY_BLOCK blockPositions:0=3,3,-5");
        plain();
        return script("user", "clicker", "ticker", "lag", "alex", "steve", "noswing");
    }

    private String[] fights() {
        at(0, "setblock -1 4 20 STONE", "setblock -1 5 20 STONE", "setblock 0 4 20 STONE", "setblock 0 5 20 STONE",
                "setblock 1 4 20 STONE", "setblock 1 5 20 STONE");
        for (int t = 0; t < TICKS; t++) {
            double a = t * 0.14;
            double bx = 10 + 3 * Math.cos(a);
            double bz = 10 + 3 * Math.sin(a);
            double ax = 10 + 3.2 * Math.cos(a + 0.6);
            double az = 10 + 3.2 * Math.sin(a + 0.6);
            String wobble = " 4 " + (0.5 + 0.01 * (t % 2)) + " ";
            // aura circles bob facing him, and after each move sprints into a hit
            at(t, "bob move " + bx + " 4 " + bz + " ground", "aura move " + ax + " 4 " + az + " " + face(ax, az, bx, bz)
                    + " 12 ground", "aura sprint true", "aura attack bob", "reacher move 5.5" + wobble + "90 15 ground",
                    "blocker move -2.5" + wobble + "-90 15 ground", "digger move 2.5" + wobble + "90 15 ground",
                    "far move " + (bx + 17) + " 4 " + bz + " 80 0 ground", "multi move 0.5 4 3.5 180 10 ground",
                    "walled move 0.5 4 22.5 180 10 ground", "boxer move 0.5 4 -2 180 10 ground",
                    "selfie move 30.5" + wobble + "0 0 ground");
            if (t % 5 == 2) {
                at(t, "blocker use", "blocker attack alex");
            }
            if (t % 10 == 5) {
                at(t, "multi attack alex", "multi attack bob", "multi attack alex", "digger break 3 3 0", "digger attack alex",
                        "selfie attack selfie", "walled attack alex", "far attack bob");
            }
            if (t % 8 == 4) {
                at(t, "reacher attack alex", "boxer attack alex");
            }
        }
        aim();
        plain();
        return script("alex", "bob", "steve", "aura", "multi", "blocker", "digger", "selfie", "walled", "reacher", "far",
                "boxer", "twin", "smooth", "glide", "oneaxis", "integer", "offgrid", "walker", "pitchlock", "hinter",
                "snapper");
    }

    private static double face(double x, double z, double tx, double tz) {
        return Math.toDegrees(Math.atan2(x - tx, tz - z));
    }

    /** A mouse at a sensitivity the plug-in knows: whole counts turn yaw and pitch in float, as the client does. */
    private static final class Mouse {
        final double step;
        final String name;
        float yaw;
        float pitch;
        double x = -30.5;
        final double z;

        Mouse(String name, double z) {
            double d = (Float) Registry.getFloatsByLong().get(86L) * 0.6 + 0.2;
            this.step = d * d * d * 8.0 * 0.15;
            this.name = name;
            this.z = z;
        }

        Mouse turn(int kx, int ky) {
            yaw += (float) (kx * step);
            pitch += (float) (ky * step);
            return this;
        }

        Mouse set(double yaw, double pitch) {
            this.yaw = (float) yaw;
            this.pitch = (float) pitch;
            return this;
        }

        String move() {
            x += 0.2;
            return name + " move " + x + " 4 " + z + " " + yaw + " " + pitch + " ground";
        }
    }

    private int count(int lo, int hi) {
        return lo + rnd.nextInt(hi - lo + 1);
    }

    // Each aim cheat first turns its mouse plainly for 100 ticks, so the plug-in learns its sensitivity.
    private void aim() {
        String[] names = {"twin", "smooth", "glide", "oneaxis", "integer", "offgrid", "walker", "pitchlock", "hinter", "snapper"};
        Mouse[] mice = new Mouse[names.length];
        for (int i = 0; i < names.length; i++) {
            mice[i] = new Mouse(names[i], 20 + 4 * i);
        }
        for (int t = 0; t < TICKS; t++) {
            int c = t - 100;
            for (Mouse m : mice) {
                int up = m.pitch > 50 ? -1 : m.pitch < -20 ? 1 : rnd.nextBoolean() ? 1 : -1;
                if (m.name.equals("twin")) {
                    // yaw and pitch turn together, on the grid
                    m.turn(0, count(9, 15) * ((t / 6) % 2 == 0 ? -1 : 1)).yaw = m.pitch;
                } else if (c < 0 || m.name.equals("snapper")) {
                    m.turn(count(-60, 60), count(9, 15) * up);
                    if (c >= 0 && t % 2 == 1) {
                        m.pitch = 0F;
                    }
                } else if (m.name.equals("smooth")) {
                    m.set(m.yaw + 5 + 0.01 * c, m.pitch + (t % 2 == 0 ? -1 : 1) * (2 + 0.02 * c));
                } else if (m.name.equals("glide")) {
                    m.set(m.yaw + (t % 2 == 0 ? 10 : 8), 20 + (t % 2 == 0 ? 0 : 5 + 0.0005 * c));
                } else if (m.name.equals("oneaxis")) {
                    m.set(m.yaw + 0.0005, 10 + t % 2);
                } else if (m.name.equals("integer")) {
                    m.set((int) m.yaw + (c < 50 ? count(1, 19) : t % 2 == 0 ? 3 : 61), 10 + count(0, 6));
                } else if (m.name.equals("offgrid")) {
                    m.set(m.yaw + 0.01 * count(100, 900), m.pitch + up * 0.01 * count(20, 90));
                } else if (m.name.equals("walker")) {
                    m.set(m.yaw + 1.5 + rnd.nextDouble() * 7.5, m.pitch + up * (1.2 + rnd.nextDouble() * 4.8));
                    at(t, "walker attack alex");
                } else if (m.name.equals("pitchlock")) {
                    m.set(m.yaw + 1 + rnd.nextDouble() * 4, 0);
                } else {
                    m.set(m.yaw + 12 - c % 8, 10 + (c % 8) * (c % 8 + 1) / 2.0);
                }
                at(t, m.move());
            }
        }
        at(100, "pitchlock attack alex", "velocity pitchlock 0.4 0.1 0");
    }

    // Steve circles alex looking at him, hits him now and then, swings at air, places a block, digs
    // one for 7 s, then sprint-jumps round him. His pitch drifts a count now and then; his
    // turns change speed by more than that.
    private void plain() {
        Mouse m = new Mouse("steve", 0);
        m.set(180, 14.3);
        int hit = 5;
        int swing = 3;
        int last = 0;
        double angle = Math.PI / 2;
        double x = 0;
        double z = 0;
        for (int t = 0; t < 300; t++) {
            int jump = (t - 240) % 12;
            double y = t < 240 ? 0 : Math.max(0, 0.46 * jump - 0.04 * jump * jump);
            // sprinting builds speed up over some ticks
            angle += t < 240 ? 0.05 : Math.min(0.1, 0.01 * (t - 234));
            x = 0.5 + 3 * Math.cos(angle);
            z = 0.5 + 3 * Math.sin(angle);
            double turn = ((face(x, z, 0.5, 0.5) - m.yaw + 540) % 360) - 180;
            int kx;
            do {
                kx = (int) Math.round(turn * 0.4 / m.step) + count(-3, 3);
            } while (Math.abs(Math.abs(kx) - Math.abs(last)) < 2);
            last = kx;
            int ky = t % 5 == 0 ? (m.pitch > 15 ? -1 : 1) : 0;
            m.turn(kx, ky);
            if (t == hit && t < 90) {
                at(t, "steve attack alex");
                hit += count(6, 16);
            } else if (t >= swing && t < 90) {
                at(t, "steve packet ARM_ANIMATION");
                swing = t + count(2, 6);
            }
            at(t, "steve move " + x + " " + (4 + y) + " " + z + " " + m.yaw + " " + m.pitch + (y > 0 ? " air" : " ground"));
        }
        // Then he walks off, looking down till the game holds his pitch at 90.
        for (int t = 300; t < 330; t++) {
            m.turn(count(2, 5), 40).pitch = Math.min(90F, m.pitch);
            x += 0.2 * Math.cos(angle);
            z += 0.2 * Math.sin(angle);
            at(t, "steve move " + x + " 4 " + z + " " + m.yaw + " " + m.pitch + " ground");
        }
        at(90, "steve place 4 4 5");
        at(92, "steve break 4 3 4 140");
        at(239, "steve sprint true");
        at(299, "steve sprint false");
    }
}
