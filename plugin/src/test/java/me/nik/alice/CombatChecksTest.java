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
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Combat checks of part 001 (aim, reach, hitbox, killaura, clicks) in one stand-in run: steve aims
 * like a cheat, dave hits like one, alex lags, bob plays plainly. Alex and carl are the ones hit.
 */
class CombatChecksTest {

    private static final String[] ALL = {"AimAssist", "Element", "RotationSnapper", "SampleMonitor",
            "MovementController", "SmoothAim", "StatusBar", "StatusEffect2", "AudioCue", "ThrottledTask",
            "PlayerMovement", "PitchMonitor", "RangeTrigger", "SpeedCheck3", "PitchWarningFeature", "StatusEffect",
            "TimestampTracker", "SpeedIndicator", "MobAi", "EntityProximityCheck", "MovementCheck8", "MoveTracker",
            "TickModule", "TimedAction", "StatusReporter", "EntityInteractCheck", "ClickSpeedCheck", "SwipeTracker"};
    // Checks run from 2 s after a join, but the plug-in starts measuring the server's rate 7.5 s
    // after it is enabled, which holds them back for a few seconds: most of the run comes after.
    private static final int START = 320;
    private static String out;

    private final Map<Integer, List<String>> ticks = new TreeMap<>();
    private final Random rnd = new Random(5);
    private int t;

    @BeforeAll
    static void play() throws Exception {
        Path run = StandIn.checksRun(Map.of());
        out = StandIn.runIn(run, new CombatChecksTest().script());
    }

    @ParameterizedTest
    @ValueSource(strings = {"AimAssist", "RotationSnapper", "SampleMonitor", "AudioCue", "Element",
            "MovementController", "StatusEffect2", "SmoothAim", "ThrottledTask", "PlayerMovement", "RangeTrigger",
            "SpeedCheck3", "TimestampTracker", "PitchWarningFeature", "PitchMonitor", "StatusBar", "StatusEffect",
            "EntityInteractCheck", "EntityProximityCheck", "MovementCheck8", "MobAi", "TickModule", "MoveTracker",
            "ClickSpeedCheck", "SwipeTracker", "SpeedIndicator", "TimedAction"})
    void cheatingRaisesTheCheck(String check) throws Exception {
        String name = StandIn.alert(check);
        assertTrue(out.contains("steve" + name) || out.contains("dave" + name) || out.contains("alex" + name),
                check + name);
    }

    @Test
    void plainPlayRaisesNone() throws Exception {
        assertTrue(out.contains("bob joined"), out);
        for (String check : ALL) {
            assertFalse(out.contains("bob" + StandIn.alert(check)), check);
        }
    }

    private void at(int tick, String... lines) {
        ticks.computeIfAbsent(tick, k -> new ArrayList<>()).addAll(List.of(lines));
    }

    private String[] script() {
        at(0, "join alex", "join carl", "join steve", "join dave", "join bob");
        for (int i = 0; i < 30; i++) {
            at(30 + i, "steve move " + (0.5 + i * 0.02) + " 4 -2 ground",
                    "bob move " + (2.5 + i * 0.02) + " 4 2.3 ground", "dave move " + (10.5 + i * 0.02) + " 4 -4 ground",
                    "alex move 0.5 4 0.5 ground", "carl move 10.5 4 0.5 ground");
        }
        hit();
        aim();
        plain();
        // Alex lags: a keep-alive answered three seconds late (a ping well inside the window the lag
        // checks look at, whatever the timing noise); then, over four seconds (checks pause for two
        // after a server lag spike), he turns, and hits and moves at once.
        at(305, "alex keepalive false", "send alex KEEP_ALIVE");
        at(365, "alex packet KEEP_ALIVE");
        for (int i = 0; i < 10; i++) {
            at(370 + 8 * i, "alex look " + (10.3 + 7.1 * i) + " 4.2", "alex attack carl", "alex move 0.5 4 0.5 ground");
        }
        List<String> lines = new ArrayList<>();
        return StandIn.timeline(lines, ticks);
    }

    /** A mouse at a sensitivity: whole pixels turn yaw and pitch in float, as the client does. */
    private static final class Mouse {
        final double step;
        float yaw;
        float pitch;

        Mouse(double sensitivity, float yaw, float pitch) {
            double d = sensitivity * 0.6 + 0.2;
            this.step = d * d * d * 8.0 * 0.15;
            this.yaw = yaw;
            this.pitch = pitch;
        }

        String turn(int px, int py) {
            yaw += (float) (px * step);
            pitch = Math.max(-90F, Math.min(90F, pitch + (float) (py * step)));
            return yaw + " " + pitch;
        }
    }

    private int px(int lo, int hi) {
        return (lo + rnd.nextInt(hi - lo + 1)) * (rnd.nextBoolean() ? 1 : -1);
    }

    private float towardLevel(Mouse m) {
        return m.pitch < 0 ? 1 : -1;
    }

    // Steve: his mouse step and sensitivity are learnt from 69 turns; then turns snapped onto that
    // grid, turns off it, near-constant ones while hitting, whole angles, snaps, a level and a
    // too-high pitch, use on himself.
    private Mouse m;
    private float grid;

    private String turnTo(float yaw, float pitch) {
        m.yaw = yaw;
        m.pitch = pitch;
        return "steve move ~ ~ ~ " + (double) yaw + " " + (double) pitch + " ground";
    }

    private float snap(float last, float want) {
        float d = want - last;
        float v = last + (d - d % grid);
        for (int i = 0; i < 10; i++) {
            float yd = v - last;
            float e = last + (yd - yd % grid);
            if (e == v) {
                break;
            }
            v = e;
        }
        return v;
    }

    private void turns(int n, double lo, double hi, double pitchLo, double pitchHi, boolean onGrid) {
        for (int i = 0; i < n; i++, t++) {
            float yaw = (float) (m.yaw + (lo + rnd.nextDouble() * (hi - lo)) * (rnd.nextBoolean() ? 1 : -1));
            float pitch = (float) (m.pitch + (pitchLo + rnd.nextDouble() * (pitchHi - pitchLo)) * towardLevel(m));
            at(t, onGrid ? turnTo(snap(m.yaw, yaw), snap(m.pitch, pitch)) : turnTo(yaw, pitch));
        }
    }

    private void aim() {
        float gain = (Float) Registry.getFloatsByLong().get(73L);
        float s = 0.6F * gain + 0.2F;
        grid = s * s * s * 1.2F;
        m = new Mouse(gain, 3.4F, 10F);
        for (int i = 0; i < 69; i++) {
            int py = (int) (Math.abs(px(12, 110)) * towardLevel(m)) * (rnd.nextInt(3) == 0 ? -1 : 1);
            at(60 + i, "steve look " + m.turn(px(12, 110), py));
        }
        t = START;
        // two windows of on-grid turns ending in turns off the yaw grid; small turns mend it between
        turns(37, 3, 12, 3, 12, true);
        turns(12, 9, 12, 20, 25, false);
        turns(40, 0.3, 0.9, 0.3, 0.9, true);
        turns(38, 3, 12, 3, 12, true);
        turns(12, 9, 12, 20, 25, false);
        // hitting every other tick: turns off the grid by a near constant amount
        for (int i = 0; i < 50; i++, t++) {
            int ky = i % 2 == 1 ? 22 + rnd.nextInt(5) : 44 + rnd.nextInt(5);
            float dy = (ky * grid + 0.02F + i * 0.00015F) * (rnd.nextBoolean() ? 1 : -1);
            float dp = ((6 + rnd.nextInt(4)) * grid + 0.02F) * towardLevel(m);
            if (i % 2 == 0) {
                at(t, "steve attack alex");
            }
            at(t, turnTo(m.yaw + dy, m.pitch + dp));
        }
        for (int i = 0; i < 4; i++, t++) {
            at(t, "steve attack alex", turnTo(m.yaw + 8.13F + 2 * i, m.pitch + 8F + (i % 2) * 0.0004F));
        }
        for (int i = 0; i < 7; i++, t++) {
            at(t + 5, turnTo(m.yaw + 10.07F + (i % 2) * 0.0004F, m.pitch + (i % 2 == 1 ? 0.61F : -0.57F)));
        }
        t += 5;
        at(t, "steve attack alex", turnTo(30F, 12.5F));
        t += 2;
        for (int i = 1; i <= 20; i++, t++) {
            if (i % 4 == 0) {
                at(t, "steve attack alex");
            }
            at(t, "steve look " + (1.3F + 60.01F * (1 + (i - 1) % 4)) + " 5.1");
        }
        at(t += 3, "velocity steve 0.5 0.3 0");
        for (int i = 0, yaw = 250; i < 22; i++, t++) {
            at(t + 3, "steve look " + (yaw += 3 + i % 3) + ".3 0");
        }
        at(t += 3, "steve look 12.34 95.5");
        at(t += 2, "steve move ~ ~ ~ 45.2505 12.1 ground");
        at(t += 1, "steve move ~ ~ ~ 45.2508 14.1 ground");
        at(t += 2, "steve attack 3");
        at(t += 2, "steve look 0 0");
        for (int i = 1; i <= 3; i++) {
            at(t + i, "steve move ~0.01 4 ~ ground");
        }
    }

    // Dave: clicks at a steady pace, hits from afar, facing away, sprinting on, and with every move.
    private void hit() {
        // Early, on a quiet server (swing times are taken as the player's packets are handled): a
        // keep-alive gives dave his ping, then a swing every tick that is no digging, as the dig the
        // swings came with is aborted at once.
        at(25, "send dave KEEP_ALIVE");
        at(40, "dave break 10 3 -4 104",
                "dave packet BLOCK_DIG playerDigTypes:0=ABORT_DESTROY_BLOCK blockPositions:0=10,3,-4");
        t = START;
        at(t, "dave move 10.5 4 -4.1 0 5.3 ground", "dave attack carl");
        at(t += 2, "dave attack carl");
        t += 4;
        for (int i = 0; i < 6; i++) {
            at(t += 2, "dave attack carl", "dave move 10.5 4 -4.1 ground");
        }
        at(++t, "dave move 10.5 4 -1.5 170.1 5.3 ground");
        for (int i = 1; i <= 12; i++) {
            at(++t, "dave attack carl", "dave move 10.5 4 -1.5 " + (170.1 + 1.37 * i) + " 5.3 ground");
        }
        at(++t, "dave sprint true");
        for (int k = 0; k < 3; k++) {
            at(t + 4, "dave attack carl");
            for (int i = 1; i <= 7; i++) {
                at(t++, "dave move 10.5 4 " + (-6 + 0.28 * i) + " ground");
            }
            at(t++, "dave move 10.5 4 -6 0.3 5.3 ground");
        }
        at(t += 3, "dave sprint false");
        for (int i = 0; i < 210; i++) {
            at(t++, "carl move ~0.5 ~ ~ ground", "dave move ~0.5 ~ ~ " + (i % 2 == 0 ? 0.61 : 0.02) + " 5.3 ground",
                    "dave attack carl");
        }
    }

    // Bob: learns his mouse, looks around, clicks, walks, sprint-jumps, fights alex, walks off, builds.
    private void plain() {
        Mouse b = new Mouse(0.37, 200F, 5F);
        for (int i = 0; i < 80; i++) {
            at(150 + i, "bob look " + b.turn(px(10, 90), (int) (Math.abs(px(10, 90)) * towardLevel(b))));
        }
        int u = START;
        for (int i = 0; i < 40; i++) {
            at(u++, "bob look " + b.turn(px(5, 120), (int) (Math.abs(px(5, 60)) * towardLevel(b))));
        }
        for (int i = 0; i < 45; i++) {
            at(u += 1 + rnd.nextInt(4), "bob packet ARM_ANIMATION");
        }
        at(u, "bob walk 6.3 4 7.9 40");
        at(u += 42, "bob sprint true");
        double[] jump = {0.42, 0.333, 0.248, 0.165, 0.083, 0, -0.078, -0.155, -0.231, -0.305, -0.377};
        double z = 7.9;
        for (int j = 0; j < 3; j++) {
            double y = 4;
            for (int i = 0; i < jump.length + 2; i++) {
                y = Math.max(4, y + (i < jump.length ? jump[i] : -1));
                z += i < jump.length ? 0.33 : 0.28;
                at(++u, "bob move 6.3 " + y + " " + z + (i < jump.length - 1 ? " air" : " ground"));
            }
        }
        at(++u, "bob sprint false");
        at(u += 2, "bob walk 2.5 4 2.3 40");
        at(u += 45, "velocity bob -0.3 0.36 -0.2");
        double want = Math.toDegrees(Math.atan2(2.0, -1.8)); // towards alex
        for (int h = 0; h < 10; h++) {
            int gap = 7 + rnd.nextInt(6);
            for (int k = 0; k < gap; k++, u++) {
                double dy = ((want - b.yaw + 540) % 360) - 180;
                String look = b.turn((int) (dy / b.step * 0.4) + rnd.nextInt(7) - 3,
                        (int) ((9 - b.pitch) / b.step * 0.4) + rnd.nextInt(5) - 2);
                at(u, "bob move " + (2.5 + rnd.nextDouble() * 0.1 - 0.05) + " 4 2.3 " + look + " ground");
            }
            at(u - 1, "bob attack alex");
        }
        // he looks straight down, where the game holds his pitch at 90, and up again
        at(u++, "bob look " + b.turn(3, 1200));
        at(u++, "bob look " + b.turn(-2, -90));
        at(u += 2, "bob walk 6.5 4 6 30");
        at(u += 35, "bob place 7 4 7");
        at(u += 5, "bob break 7 4 7 15");
        at(u += 20, "bob break 7 3 7 150");
    }
}
