package me.nik.alice;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The horizontal movement and speed checks of part 001, in the stand-in server: one run a
 * group of cheat inputs (each check's alert must show up) and one plain-play run (none may).
 */
class HorizontalMovementChecksTest {

    private static final String[] ALL = {"SpeedCheck", "SpeedCheck4", "SpeedCheck5", "SpeedCheck6",
            "SpeedCheck7", "SpeedModule", "SpeedBoostEffect", "SoulSpeedCheck", "SoulSpeedModule", "MovementCheck",
            "MovementCheck2", "MovementCheck3", "MovementCheck5", "MovementCheck6", "MovementCheck7", "MovementCheck9",
            "ScaledTimer", "Mover", "ValueReporter", "TemperatureEffect", "StatusWatcher", "MovementModule",
            "PlayerCheck", "PlayerMotionModule", "Gauge", "StatusTicker", "StatusMonitor", "ThresholdTicker",
            "ToggleModule", "Runner", "ScriptFeature", "PlayerStateModule", "HealthIndicator", "ValueMonitor",
            "NumericConstants"};
    private static final Map<String, String> RUNS = new ConcurrentHashMap<>();
    private static Path runDir;

    /** A rerun of a failed case plays its group again. */
    @BeforeAll
    static void fresh() {
        RUNS.clear();
    }

    @ParameterizedTest
    @ValueSource(strings = {"PlayerCheck", "PlayerMotionModule", "Gauge", "SpeedBoostEffect", "StatusWatcher",
            "SpeedCheck5", "SoulSpeedCheck", "MovementCheck7", "MovementCheck3", "SpeedCheck7", "NumericConstants",
            "MovementCheck6"})
    void groundCheatsRaiseTheirCheck(String check) throws Exception {
        assertTrue(run("ground", HorizontalMovementChecksTest::ground).contains(alert(check)), check);
    }

    @ParameterizedTest
    @ValueSource(strings = {"SpeedCheck", "Mover", "SoulSpeedModule", "SpeedCheck6", "TemperatureEffect", "Runner",
            "SpeedModule", "MovementCheck", "PlayerStateModule", "ScriptFeature", "StatusMonitor", "ValueMonitor",
            "ThresholdTicker", "ScaledTimer", "HealthIndicator", "MovementModule", "SpeedCheck4", "ToggleModule",
            "MovementCheck9", "MovementCheck2", "MovementCheck5", "ValueReporter"})
    void airCheatsRaiseTheirCheck(String check) throws Exception {
        assertTrue(run("air", HorizontalMovementChecksTest::air).contains(alert(check)), check);
    }

    @Test
    void plainPlayRaisesNoneOfThem() throws Exception {
        String out = run("plain", HorizontalMovementChecksTest::plain);
        assertTrue(out.contains("[alex] <- hurt by steve"), "the fight took place");
        for (String check : ALL) {
            assertFalse(out.contains(alert(check)), check + " alerts on plain play");
        }
    }

    // ---- the runs

    /** Walking, sprint-jumping, jumping in place, sneaking, looking, building and a fight with alex. */
    private static List<String> plain() {
        Walk s = new Walk("steve").line("join alex");
        s.ticks(215, 0.1).line("steve sprint true").ticks(30, 0.13);
        for (int i = 0; i < 6; i++) {
            s.jump(0.13).ticks(2, 0.13);
        }
        s.line("steve sprint false").ticks(20, 0);
        for (int i = 0; i < 3; i++) {
            s.jump(0).ticks(3, 0);
        }
        s.sneaking = true;
        s.line("steve sneak true").ticks(30, 0.1).line("steve sneak false");
        s.sneaking = false;
        s.ticks(10, 0);
        for (int i = 0; i < 10; i++) {
            s.line("steve look " + i * 36 + " " + (i % 2 == 0 ? 20 : -20)).line("wait 1");
        }
        int block = (int) s.z + 2;
        s.line("steve place 0 4 " + block + " STONE").line("wait 5").line("steve break 0 4 " + block).line("wait 5");
        Walk alex = new Walk("alex");
        alex.z = s.z + 2;
        s.line("alex move 0.5 4.0 " + alex.z + " ground").line("wait 5");
        for (int i = 0; i < 3; i++) {
            s.line("steve attack alex");
            alex.lines.clear();
            alex.knockback();
            s.lines.addAll(alex.lines);
            s.ticks(10, 0);
        }
        return s.ticks(20, 0.1).ticks(10, 0).lines;
    }

    /** Too fast on the ground, sneaking, standing still, turning; bad packets; ignored knockback. */
    private static List<String> ground() {
        Walk s = new Walk("steve").line("join alex").ticks(215, 0.1).ticks(5, 0);
        s.sneaking = true;
        s.line("steve sneak true").ticks(40, 0.1 / 0.3).line("steve sneak false");
        s.sneaking = false;
        s.ticks(5, 0);
        for (int i = 1; i <= 4; i++) {
            s.ticks(10, 0).look(0, 0.6, 90 * i, 0);
            s.v = 0;
        }
        for (int i = 0; i < 3; i++) {
            s.ticks(25, 0).emit(0, 0, 5, true).emit(0, 0, 5, true);
            s.v = 0;
        }
        for (int i = 0; i < 30; i++) {
            s.line("steve packet KEEP_ALIVE").line("wait 1");
        }
        for (int i = 0; i < 4; i++) {
            s.line("velocity steve 0 0.36 0.6").line("wait 1").ticks(12, 0);
        }
        float yaw = 0, pitch = -60, yawStep = 5, pitchStep = 3.5F;
        for (int i = 0; i < 40; i++) {
            yaw += yawStep += 0.013F;
            pitch += pitchStep += 0.011F;
            s.look(0, 0.2, yaw, pitch);
        }
        s.v = 0.2;
        s.ticks(5, 0).line("alex move 0.5 4.0 " + (s.z + 2) + " ground").line("wait 2").line("steve attack alex");
        for (int i = 0; i < 230; i++) {
            yaw += 1.5F + i % 7 * 0.37F;
            s.line("steve look " + yaw + " " + (10 + i % 2)).line("wait 1");
        }
        return s.line("steve move 0.5 NaN " + s.z + " ground").line("wait 3").lines;
    }

    /** Speed gained in the air, hovering, flying, ground spoofing, stepping, falls, walking on water, a huge fall. */
    private static List<String> air() {
        Walk s = new Walk("steve").ticks(215, 0.1).ticks(5, 0).line("steve sprint true").ticks(20, 0.13);
        for (int i = 0; i < 4; i++) {
            s.tick(0.13, true);
            for (int k = 1; !s.ground; k++) {
                s.v = k == 4 ? s.v + 0.3 : s.v;
                s.tick(0.13, false);
            }
            s.ticks(3, 0.13);
        }
        for (int i = 0; i < 4; i++) {
            s.tick(0.13, true);
            while (!s.ground) {
                s.v = Math.max(s.v, 0.7);
                s.tick(0.13, false);
            }
            s.ticks(3, 0.13);
        }
        s.line("steve sprint false").ticks(5, 0);
        for (int i = 0; i < 3; i++) {
            s.tick(0.1, true).tick(0.1, false);
            for (int k = 0; k < 12; k++) {
                s.emit(0, 0, 0.05, false);
            }
            s.emit(0, 0, 0.6, false).emit(0, 0, 0.05, false);
            while (s.y > 4) {
                double d = Math.min(0.3, s.y - 4);
                s.emit(0, -d, 0.05, s.y - d <= 4);
            }
            s.land().ticks(20, 0);
        }
        s.line("setblock 0 24 " + (int) s.z + " STONE").emit(0, 21, 0, true).stay(5).emit(0, 0.42, 0.05, false);
        for (int k = 0; k < 40; k++) {
            s.emit(0, 0, 0.2, false);
        }
        s.emit(0, -0.42, 0, true).emit(0, -21, 0, true).land().ticks(10, 0);
        for (int i = 0; i < 4; i++) {
            s.tick(0.1, true);
            while (!s.ground) {
                s.tick(0.1, false);
                s.lines.set(s.lines.size() - 2, s.lines.get(s.lines.size() - 2).replace(" air", " ground"));
            }
            s.ticks(3, 0.1);
        }
        for (int i = 0; i < 6; i++) {
            s.emit(0, 1, 0.2, true).emit(0, 0, 0.2, true).emit(0, 0, 0.2, true);
        }
        s.emit(0, -6, 0, true).ticks(5, 0);
        for (int i = 0; i < 3; i++) {
            s.emit(0, 3.2, 0.1, false).emit(0, 4 - s.y, 0.1, true).land().ticks(5, 0);
        }
        int z = (int) s.z;
        s.line("setblock 0 10 " + z + " STONE").line("setblock 0 8 " + z + " STONE").line("setblock 0 6 " + z + " STONE");
        s.emit(0, 7, 0, true).stay(5);
        for (int top = 9; top >= 5; top -= 2) {
            s.emit(0, -0.0784, 0, false).emit(0, -0.1552, 0, false).emit(0, -1.5, 0, false).emit(0, top - s.y, 0, true)
                    .emit(0, 0, 0, true);
        }
        s.emit(0, -1, 0, true).land().ticks(10, 0.1);
        s.line("setblock 0 11 " + (int) s.z + " STONE").emit(0, 8, 0, true).stay(5);
        double fall = -0.0784;
        for (double speed = 0.15; s.y + fall > 4; speed += 0.1) {
            s.emit(0, fall, speed, false);
            fall = (fall - 0.08) * 0.98;
        }
        s.emit(0, 4 - s.y, 0.1, true).land().ticks(20, 0);
        s.line("setblock 0 15 " + (int) s.z + " STONE").emit(0, 12, 0, true).stay(5);
        for (fall = -0.0784; s.y + fall > 4; fall = (fall - 0.08) * 0.98) {
            s.emit(0, fall, 0.2, false);
        }
        s.emit(0, 4 - s.y, 0.45, true).land().ticks(30, 0).emit(0, 6, 0, true).stay(5);
        // Drops of over a block a tick: the fall distance is read just before or just after the stand-in adds the drop.
        for (int i = 0; i < 8; i++) {
            s.emit(0, -1.2578125, 0, false).emit(0, -1.26171875, 0, true).emit(0, 2.51953125, 0, true).stay(1);
        }
        s.emit(0, -6, 0, true).ticks(10, 0.1);
        int water = (int) s.z + 1;
        for (int k = water; k < water + 30; k++) {
            s.line("setblock 0 3 " + k + " WATER");
        }
        s.line("join alex").line("alex move 0.5 4.0 " + (water + 20) + " ground");
        for (int i = 0; i < 30; i++) {
            if (i % 2 == 0) {
                s.line("steve attack alex");
            }
            s.emit(0, 0, 0.35, true);
        }
        for (int i = 0; i < 25; i++) {
            s.emit(0, 0, 0.05, true);
        }
        for (int i = 0; i < 10; i++) {
            s.emit(0, 0.42, 0.1, false).emit(0, -0.42, 0.1, true);
        }
        return s.emit(0, -1.0E39, 0.1, false).emit(0, 0, 0.1, false).emit(0, 0, 0.1, false).line("wait 5").lines;
    }

    // ---- helpers

    /** The part of the alert line a check's flag prints: its name, or for two checks that share a name their detail. */
    private static String alert(String check) throws Exception {
        Class<?> type = Class.forName("me.nik.alice." + check);
        String name = StandIn.alert(check);
        String table = check.equals("SpeedCheck5") ? "strings" : check.equals("MovementCheck") ? "messages" : null;
        if (table == null) {
            return name;
        }
        Field field = type.getDeclaredField(table);
        field.setAccessible(true);
        return " (" + ((String[]) field.get(null))[check.equals("SpeedCheck5") ? 1 : 3];
    }

    /** Runs a group once (shared by its cases), with a punish limit no run reaches. */
    private static String run(String group, Supplier<List<String>> lines) throws Exception {
        synchronized (RUNS) {
            if (runDir == null) {
                runDir = StandIn.checksRun(Map.of());
            }
            if (!RUNS.containsKey(group)) {
                RUNS.put(group, StandIn.runIn(runDir, lines.get().toArray(new String[0])));
            }
            return RUNS.get(group);
        }
    }

    /** Movement lines for one stand-in player along +z, with vanilla walking, sprinting and jumping. */
    private static final class Walk {
        final List<String> lines = new ArrayList<>();
        final String name;
        double x = 0.5;
        double y = 4;
        double z = 0.5;
        double v;
        double vy;
        double friction = 0.6F * 0.91F;
        boolean ground = true;
        boolean sneaking;

        /** The player joins with the first line. */
        Walk(String name) {
            this.name = name;
            lines.add("join " + name);
        }

        Walk line(String line) {
            lines.add(line);
            return this;
        }

        Walk emit(double dx, double dy, double dz, boolean onGround) {
            x += dx;
            y += dy;
            z += dz;
            return line(name + " move " + x + " " + y + " " + z + " 0 0 " + (onGround ? "ground" : "air")).line("wait 1");
        }

        Walk look(double dx, double dz, float yaw, float pitch) {
            x += dx;
            z += dz;
            return line(name + " move " + x + " " + y + " " + z + " " + yaw + " " + pitch + " ground").line("wait 1");
        }

        /** Standing still on whatever is under the player (a scripted platform). */
        Walk stay(int count) {
            for (int i = 0; i < count; i++) {
                emit(0, 0, 0, true);
            }
            return this;
        }

        /** Back on the ground after a scripted move. */
        Walk land() {
            ground = true;
            friction = 0.6F * 0.91F;
            vy = 0;
            return this;
        }

        /** One tick with a ground input acceleration (0.1 walking, 0.13 sprinting, 0 none). */
        Walk tick(double accel, boolean jump) {
            boolean start = ground;
            double a = start ? accel : accel >= 0.13 ? 0.026 : accel > 0 ? 0.02 : 0;
            v = v * friction + a * 0.98 * (sneaking ? 0.3 : 1);
            if (jump && start) {
                v += accel >= 0.13 ? 0.2 : 0;
                vy = 0.42;
            } else {
                vy = start ? 0 : (vy - 0.08) * 0.98;
            }
            double dy = vy;
            ground = y + dy <= 4;
            if (ground) {
                dy = 4 - y;
                vy = 0;
            }
            friction = start ? 0.6F * 0.91F : 0.91F;
            return emit(0, dy, v, ground);
        }

        Walk ticks(int count, double accel) {
            for (int i = 0; i < count; i++) {
                tick(accel, false);
            }
            return this;
        }

        Walk jump(double accel) {
            tick(accel, true);
            while (!ground) {
                tick(accel, false);
            }
            return this;
        }

        /** Taking the stand-in's knockback (0.4 away, 0.36 up) as a client does, until landing. */
        void knockback() {
            double speed = 0.4;
            double fall = 0.36;
            double slow = 0.6F * 0.91F;
            while (y + fall > 4) {
                emit(0, fall, speed, false);
                speed *= slow;
                slow = 0.91F;
                fall = (fall - 0.08) * 0.98;
            }
            emit(0, 4 - y, speed, true);
        }
    }
}
