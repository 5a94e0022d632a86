package me.nik.alice;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The speed, motion and movement checks of part 002 in one stand-in run, each player on its own
 * lane: steve plays plainly (walks, sprint-jumps with the client's own physics, turns by whole
 * mouse steps, builds and fights alex); ann cheats on horizontal moves, bob on vertical ones,
 * cat with her turns and dan walks to and fro on water. The players start after thirteen seconds,
 * once the server clock has settled (the checks wait for it), and the punish limit is raised so
 * that no cheater is kicked halfway.
 */
class SpeedMotionChecksTest {

    private static final String[] CHECKS = {"AnimationPunish", "Movement", "SpeedAlert", "SpeedCheck10",
        "SpeedCheck14", "SpeedCheck9", "SpeedReadout", "CheckBase", "MotionController", "MovementHandler",
        "MotionCheck", "SeekTargetGoal", "SpawnRuleHandler", "StepController", "TargetSeekTask",
        "DistanceReporter", "FlightCheck3", "MovementCheck13", "MovementController2", "SpeedCheck13",
        "StatusMonitor2", "SteeringGoal", "TickHandler", "TimedAction2", "VoidCheck", "SafeTask",
        "MovementHandler2", "MovementCheck10", "CheckBase", "SpeedCheck13", "MovementCheck13"};
    private static final double GRAVITY_DRAG = 0.9800000190734863;

    private static String out;

    /** One player's lines, a list per tick. */
    private static final class Mover {
        final String name;
        final List<List<String>> ticks = new ArrayList<>();
        double x = 0.5, y = 4.0, z, motion;
        float yaw = -90.0F, pitch;

        Mover(String name, double z) {
            this.name = name;
            this.z = z;
        }

        Mover line(String line) {
            ticks.add(List.of(line.replace("$", name)));
            return this;
        }

        Mover move(double dx, double dy, boolean ground) {
            x += dx;
            y += dy;
            return line("$ move " + x + " " + y + " " + z + " " + yaw + " " + pitch + (ground ? " ground" : " air"));
        }

        Mover stand(int moves) {
            for (int i = 0; i < moves; i++) {
                move(0, 0, true);
            }
            return this;
        }

        /** Walks along x as the client does: an input push each tick, then ground friction. */
        Mover walk(int moves, boolean sprint) {
            for (int i = 0; i < moves; i++) {
                double d = motion + (sprint ? 0.1274 : 0.098);
                motion = d * 0.546;
                move(d, 0, true);
            }
            return this;
        }

        /** The client's sprint jump: the take-off boost, then air push and friction, gravity and drag. */
        Mover sprintJump() {
            double ground = y, vy = 0.41999998688697815, d = motion + 0.2 + 0.1274;
            motion = d * 0.546;
            while (y + vy > ground) {
                move(d, vy, false);
                vy = (vy - 0.08) * GRAVITY_DRAG;
                d = motion + 0.02548;
                motion = d * 0.91;
            }
            return move(d, ground - y, true);
        }

        /** A jump with the given lift and the same horizontal step each tick. */
        Mover jump(double vy, double dx) {
            double ground = y;
            while (y + vy > ground) {
                move(dx, vy, false);
                vy = (vy - 0.08) * GRAVITY_DRAG;
            }
            return move(dx, ground - y, true);
        }

        /** Walks the way it looks while turning: whole mouse steps (sensitivity 100%), or off-grid turns. */
        Mover turn(int moves, Random random, int minPitch, int maxPitch, boolean offGrid, boolean ground) {
            for (int i = 0; i < moves; i++) {
                double dYaw = offGrid ? 1 + random.nextDouble() * 9 : random.nextInt(31) * 0.15 * (random.nextBoolean() ? 1 : -1);
                double dPitch = offGrid ? 1 + random.nextDouble() * 3 : (minPitch + random.nextInt(maxPitch - minPitch + 1)) * 0.15;
                yaw = (float) (yaw + dYaw);
                pitch = (float) (Math.abs(pitch + dPitch) > 60 ? pitch - dPitch : pitch + dPitch);
                x -= Math.sin(Math.toRadians(yaw)) * 0.2;
                z += Math.cos(Math.toRadians(yaw)) * 0.2;
                move(0, 0, ground);
            }
            return this;
        }
    }

    @BeforeAll
    static void run() throws Exception {
        Path run = StandIn.checksRun(Map.of());
        Mover steve = new Mover("steve", 0.5).stand(10).walk(70, false).line("$ sprint true").walk(20, true);
        for (int i = 0; i < 5; i++) {
            steve.sprintJump().walk(3, true);
        }
        steve.line("$ sprint false").line("$ give STONE 1").turn(120, new Random(3), 0, 6, false, true);
        steve.line("$ place ~1 4 ~0 STONE").stand(5).line("$ break ~1 4 ~0").stand(5);
        // alex walks over meanwhile, at a walker's pace, to be hit
        steve.ticks.add(0, List.of("alex walk " + (steve.x + 2) + " 4 " + steve.z + " " + (steve.ticks.size() - 5)));
        for (int i = 0; i < 5; i++) {
            steve.line("$ attack alex").stand(9);
        }
        // a keep-alive answered 400 ms late, then the client settings sent standing still
        steve.line("$ keepalive false").line("send $ KEEP_ALIVE").stand(8).line("$ packet KEEP_ALIVE").stand(2);
        steve.line("$ packet SETTINGS").stand(5);

        Mover ann = new Mover("ann", 30.5).stand(30).walk(70, false);
        for (int i = 0; i < 4; i++) {
            ann.line("$ packet ABILITIES booleans:1=true").stand(1);
        }
        for (int i = 0; i < 20; i++) {
            ann.move(0.45, 0, true);
        }
        ann.walk(10, false);
        for (int i = 0; i < 12; i++) {
            ann.move(0.05, 0, true).move(0.7, 0, true);
        }
        ann.walk(10, false).jump(0.41999998688697815, 0.45).walk(3, false).jump(0.41999998688697815, 0.45).walk(3, false);
        for (int j = 0; j < 3; j++) {
            double ground = ann.y, vy = 0.41999998688697815, d = 0.28;
            for (int t = 1; ann.y + vy > ground; t++) {
                d = t == 4 || t == 7 ? 0.7 : d * 0.91 + 0.0255;
                ann.move(d, vy, false);
                vy = (vy - 0.08) * GRAVITY_DRAG;
            }
            ann.move(d, ground - ann.y, true).walk(3, false);
        }
        ann.yaw = 90.0F;
        for (int i = 0; i < 20; i++) {
            ann.move(0.2, 0, true);
        }
        ann.yaw = -90.0F;
        ann.motion = 0;
        for (int i = 0; i < 3; i++) {
            ann.walk(4, true).line("$ packet SETTINGS");
        }

        Mover bob = new Mover("bob", 60.5).stand(30).walk(70, false);
        for (int i = 0; i < 4; i++) {
            bob.move(0.2, 1, true).walk(2, false).move(0.2, -1, true).walk(2, false);
        }
        for (int i = 0; i < 6; i++) {
            bob.move(0.35, 0.2, false).move(0.35, -0.2, true);
        }
        bob.walk(5, false).line("$ give STONE 1").line("$ sprint true").walk(25, true);
        bob.jump(0.3, 0.3).walk(3, true).jump(0.3, 0.3).walk(3, true).line("$ sprint false");
        bob.jump(0.9, 0.2).walk(3, false).jump(0.9, 0.2).walk(3, false).move(0.2, 1.3, false);
        for (int i = 0; i < 30; i++) {
            bob.move(0.2, 0.000001, false);
        }
        for (double vy = -0.0784; bob.y > 4.0; vy = (vy - 0.08) * GRAVITY_DRAG) {
            bob.move(0.1, Math.max(vy, 4.0 - bob.y), bob.y + vy <= 4.0);
        }
        bob.walk(25, false);
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < 7; i++) {
                bob.move(0.1, 0.37, false);
            }
            bob.move(0, 16, false).move(0, 0.37, false).stand(1);
        }
        double vy = 0;
        for (int i = 0; i < 30; i++) {
            vy = (vy - 0.08) * GRAVITY_DRAG;
            bob.move(0.05, vy, false);
            if (i >= 12 && i % 2 == 0) {
                bob.stand(1);
            }
        }

        Mover cat = new Mover("cat", 90.5).stand(70).turn(90, new Random(3), 7, 20, false, true)
                .turn(60, new Random(9), 0, 0, true, true).line("$ sneak true").turn(60, new Random(11), 0, 0, true, false);

        Mover dan = new Mover("dan", 120.5).stand(30);
        for (int i = 0; i < 160; i++) {
            dan.move(i / 8 % 2 == 0 ? 0.5 : -0.5, 0, true);
        }

        List<String> lines = new ArrayList<>(List.of("join steve", "join alex", "join ann", "join bob", "join cat",
                "join dan", "wait 1", "ann move 0.5 4 30.5 -90 0 ground", "bob move 0.5 4 60.5 -90 0 ground",
                "cat move 0.5 4 90.5 -90 0 ground", "dan move 0.5 4 120.5 -90 0 ground", "steve look -90 0", "wait 260"));
        for (int x = 0; x < 5; x++) {
            lines.add(1, "setblock " + x + " 3 120 WATER");
        }
        List<Mover> movers = List.of(steve, ann, bob, cat, dan);
        int longest = movers.stream().mapToInt(m -> m.ticks.size()).max().orElse(0);
        for (int i = 0; i < longest; i++) {
            for (Mover mover : movers) {
                if (i < mover.ticks.size()) {
                    lines.addAll(mover.ticks.get(i));
                }
            }
            lines.add("wait 1");
        }
        lines.add("wait 20");
        out = StandIn.runIn(run, lines.toArray(new String[0]));
    }

    @Test
    void plainPlayRaisesNoneOfTheseChecks() throws Exception {
        assertTrue(out.contains("steve placed STONE") && out.contains("hurt by steve"), out);
        for (String check : CHECKS) {
            assertFalse(out.contains("steve" + StandIn.alert(check)), check + " flagged plain play:\n" + out);
            assertFalse(out.contains("alex" + StandIn.alert(check)), check + " flagged plain play:\n" + out);
        }
    }

    /** Each check's alert, for the player whose lane does what the check looks for. */
    @ParameterizedTest
    @CsvSource({
        // ann: ground speed, speed that comes and goes, air speed, a boost in the air, walking
        // backwards, client settings sent while sprinting, flight asked for without leave
        "ann, SpeedCheck14", "ann, AnimationPunish", "ann, SpeedCheck10", "ann, SpeedCheck9",
        "ann, TargetSeekTask", "ann, Movement", "ann, MovementHandler2", "ann, TimedAction2", "ann, FlightCheck3",
        // bob: full-block steps, low hops, low jumps, high jumps, hovering, climbing through a
        // ceiling, a fall with the ground claimed midway (no fall damage)
        "bob, SpeedReadout", "bob, SafeTask", "bob, TickHandler", "bob, MotionCheck", "bob, SpeedAlert",
        "bob, MovementHandler", "bob, MovementController2", "bob, SeekTargetGoal", "bob, SteeringGoal",
        "bob, SpawnRuleHandler", "bob, VoidCheck", "bob, MovementCheck10",
        // cat: turns off the mouse grid once the sensitivity is known, then sneaking in the air
        "cat, MotionController", "cat, StepController", "cat, DistanceReporter", "cat, StatusMonitor2",
        // dan: walking on water, too fast for it and for longer than a step
        "dan, CheckBase", "dan, SpeedCheck13", "dan, MovementCheck13"})
    void aCheatingMoveRaisesTheCheck(String player, String check) throws Exception {
        assertTrue(out.contains(player + StandIn.alert(check)), check + " did not flag " + player + ":\n" + out);
    }
}
