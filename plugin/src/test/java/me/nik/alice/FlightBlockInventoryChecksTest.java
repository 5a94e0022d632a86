package me.nik.alice;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nik.alice.PluginDataLoader.Environment;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The flight, fall, glide, velocity, vehicle, block and inventory checks of part 001 in one
 * stand-in run. Each group has a cheater and a plain player on a lane of its own: mover / walker
 * (jumps and falls), kb / taker (knockback), glider / flier (elytra and vehicles, riding mount1 /
 * mount2), builder / mason (blocks) and clicker / angler (inventory, fishing). Every lane first
 * walks 110 ticks, which the checks' "moves since" gates wait for. The settings raise the punish
 * limit (no one is kicked halfway) and turn the lag guard off (a busy machine would pause the
 * checks); the inventory limit becomes 100 ms, as clicks a tick apart are 50 ms give or take.
 */
class FlightBlockInventoryChecksTest {

    private static final double JUMP = 0.41999998688697815; // the client's 0.42F
    private static final double DRAG = 0.9800000190734863; // 0.98F
    // ProtocolLib's name as the plug-in hides it (not decoded): PlaceCheck reads the client version.
    private static final String PROTOCOL_LIB = "\u633e\u214f\u6301\u6f7a\u6301\u215e\u6301\u6f62\u6322\u2154\u630c";
    private static final Map<String, String[]> GROUPS = Map.of(
            "walker", new String[] {"Actor", "AimAssistModule", "FallCheck", "FallDistanceCheck", "TargetTracker",
                "MotionHandler", "PositionReporter2", "VelocityCheck", "VelocityMonitor", "FlightCheck2", "FlightCheck"},
            "taker", new String[] {"MotionHandler2", "VelocityCheck2", "StringTableHolder"},
            "flier", new String[] {"GlideAbility", "GlideCheck", "VehicleMoveCheck", "VehicleMoveCheck2", "VehicleSteerCheck"},
            "mason", new String[] {"BlockPlaceCheck", "BlockPlaceListener", "PlaceSpeedGuard", "ScaffoldCheck",
                "BlockPlaceGuard", "PlaceCheck"},
            "angler", new String[] {"InventoryClickModule", "WindowClickListener", "AutoFisher"});
    private static String out;

    @BeforeAll
    static void play() throws Exception {
        Path run = StandIn.checksRun(Map.of(Environment.MIN_RATE.getKey(), -1.0D,
                Environment.LAG_THRESHOLD.getKey(), 100000L, Config.MAX_CLICK_DELAY.getKey(), 100L));
        out = StandIn.runIn(run, List.of("--present", PROTOCOL_LIB), script());
    }

    @ParameterizedTest
    @CsvSource({"mover,Actor", "mover,AimAssistModule", "mover,FallCheck", "mover,FallDistanceCheck",
        "mover,TargetTracker", "mover,MotionHandler", "mover,PositionReporter2", "mover,VelocityCheck",
        "mover,VelocityMonitor", "mover,FlightCheck2", "mover,FlightCheck", "kb,MotionHandler2", "kb,VelocityCheck2",
        "kb,StringTableHolder", "glider,GlideAbility", "glider,GlideCheck", "glider,VehicleMoveCheck",
        "glider,VehicleMoveCheck2", "glider,VehicleSteerCheck", "builder,BlockPlaceCheck", "builder,BlockPlaceListener",
        "builder,PlaceSpeedGuard", "builder,ScaffoldCheck", "builder,BlockPlaceGuard", "builder,PlaceCheck",
        "clicker,InventoryClickModule", "clicker,WindowClickListener", "clicker,AutoFisher"})
    void theCheatRaisesTheCheck(String cheater, String check) throws Exception {
        assertTrue(out.contains(cheater + StandIn.alert(check)), cheater + StandIn.alert(check));
    }

    @ParameterizedTest
    @CsvSource({"walker", "taker", "flier", "mason", "angler"})
    void plainPlayRaisesNoneOfTheGroup(String player) throws Exception {
        assertTrue(out.contains(player + " joined"), out);
        for (String check : GROUPS.get(player)) {
            assertFalse(out.contains(player + StandIn.alert(check)), player + StandIn.alert(check));
        }
    }

    private static String[] script() {
        List<Lane> lanes = new ArrayList<>();
        for (String name : List.of("mover", "walker", "kb", "taker", "glider", "flier", "builder", "mason", "clicker",
                "angler", "mount1", "mount2", "alex")) {
            lanes.add(new Lane(name, 20 * lanes.size() + 0.5).walk(110, 0.2));
        }
        // A high jump, a low one, one off the jump curve; a step up 1.5; a climb; a slow even fall; a bob.
        Lane mover = lanes.get(0);
        mover.jump(0.3, 0.6).walk(10, 0.2).jump(0.3, 0.2).walk(10, 0.2).jump(0.3, JUMP, 0.4).walk(10, 0.2);
        mover.rise(1.5, 0.1).fall(6, -0.25, 0.1).land().walk(10, 0.2);
        mover.rise(0.95, 0.1).rise(0.95, 0.1).rise(0.95, 0.1).fall(11, -0.25, 0.1).land().walk(10, 0.2);
        mover.rise(JUMP, 0.1).fall(24, -0.015625, 0.1);
        for (int i = 0; i < 6; i++) {
            mover.rise(i % 2 == 0 ? 0.1 : -0.1, 0.1);
        }
        mover.fall(12, -0.03125, 0.1).land().walk(10, 0.2);
        // A block a tick sideways; flight the server did not allow.
        mover.to(1, 4, 0).to(1, 4, 0).to(1, 4, 0).to(1, 4, 0).to(1, 4, 0).to(1, 4, 0).to(1, 4, 0).to(1, 4, 0);
        mover.act("fly true").act("fly true").act("fly true");

        Lane walker = lanes.get(1).act("sprint true");
        for (int i = 0; i < 6; i++) {
            walker.sprintJump().run(3, 0.13);
        }
        walker.act("sprint false").look(20, 5).run(2, 0.1).look(60, 10).run(2, 0.1).look(120, 30).look(0, 0);
        walker.jump(0).walk(3, 0).jump(0).walk(3, 0);
        lanes.get(12).idle(walker.ticks.size() - 111).raw(teleport("alex", walker.x + 2, walker.z));
        for (int i = 0; i < 5; i++) {
            walker.act("attack alex").run(10, 0.1);
        }

        // Less of the knockback than given, then far more given than taken; the taker takes all of it.
        lanes.get(2).velocity(0.42).rise(0.2, 0).land().walk(10, 0)
                .velocity(12).rise(JUMP, 0).rise(0.3, 0).fall(3, -0.2, 0).land();
        lanes.get(3).velocity(0.42).jump(0, 0.42).walk(10, 0).velocity(0.36).jump(0, 0.36);

        // Steering with no vehicle; an even glide, a fast one; a vehicle three blocks a tick, climbing.
        Lane glider = lanes.get(4);
        for (int i = 0; i < 12; i++) {
            glider.act("packet STEER_VEHICLE");
        }
        glider.glide(0.9, -0.04, 20, 0).glide(2.5, -0.01, 8, 0).act("ride mount1").idle(3);
        glider.act("drive ~0 ~0 ~3").act("drive ~0 ~0 ~3").act("drive ~0 ~0 ~3");
        for (int i = 0; i < 6; i++) {
            glider.act("drive ~0.1 ~0.6 ~0");
        }
        Lane flier = lanes.get(5).glide(0.9, -0.04, 20, 0.013).act("ride mount2").idle(3);
        for (int i = 0; i < 10; i++) {
            flier.act("drive ~" + 0.02 * (i % 2) + " ~0 ~0.3 ground");
        }
        flier.act("ride off");

        // A block placed through another; placing looking level, with snapped turns, while running, after a
        // speed burst; a tower risen at an even speed. The mason builds, bridges sneaking and towers jumping.
        Lane builder = lanes.get(6);
        builder.raw("setblock " + (int) builder.x + " 5 " + ((int) builder.z + 2) + " STONE")
                .look(3, 10).look(6, 20).act("place ~0 5 ~3").idle(2).act("look 0 0");
        for (int i = 0; i < 6; i++) {
            builder.act("place ~3 4 ~" + i).idle(2);
        }
        builder.act("look 0 70");
        for (int i = 1; i <= 5; i++) {
            builder.act("look " + 40 * i + " 70").act("place ~5 4 ~" + i);
        }
        builder.act("look 0 70");
        for (int i = 1; i <= 12; i++) {
            builder.walk(1, 0.3);
            if (i % 3 == 0) {
                builder.with("place ~1 4 ~1");
            }
        }
        builder.walk(3, 0.1).with("place ~-2 4 ~0").walk(2, 0.1).with("place ~-2 4 ~1").walk(1, 0.1).walk(1, 0.35)
                .with("place ~-2 4 ~2").walk(1, 0.35).with("place ~-2 4 ~3").walk(5, 0);
        for (int i = 1; i <= 12; i++) {
            builder.rise(0.25, 0);
            if (i % 4 == 0) {
                builder.with("place ~0 " + ((int) builder.y - 1) + " ~0");
            }
        }
        Lane mason = lanes.get(7);
        mason.raw("setblock " + ((int) mason.x - 3) + " 5 " + ((int) mason.z + 2) + " STONE")
                .look(3, 10).look(6, 20).act("place ~-3 5 ~1").idle(2).look(9, 40).look(6, 61);
        for (int i = 0; i < 6; i++) {
            mason.act("place ~3 4 ~" + i).idle(2);
        }
        mason.act("sneak true");
        for (int i = 1; i <= 12; i++) {
            mason.walk(1, 0.06);
            if (i % 4 == 0) {
                mason.with("place ~1 4 ~1");
            }
        }
        mason.act("sneak false");
        for (int i = 0; i < 3; i++) {
            mason.tower().walk(3, 0);
        }
        mason.act("break ~3 4 ~0 10").idle(12);

        // A click outside any slot, catches at once, clicks a tick apart; the angler takes its time.
        Lane clicker = lanes.get(8).act("give STONE 1", "give BOOK 1", "give PAPER 1", "click -5");
        for (int i = 0; i < 4; i++) {
            clicker.act("fish BITE", "fish CAUGHT_FISH").idle(1);
        }
        for (int i = 0; i < 6; i++) {
            clicker.act("click " + i % 3);
        }
        Lane angler = lanes.get(9).act("give STONE 1", "give BOOK 1", "give PAPER 1", "click -999").idle(9);
        for (int i : new int[] {0, 1, 2, 0}) {
            angler.act("click " + i).idle(9);
        }
        angler.act("fish").idle(29).act("fish").idle(29);

        List<String> lines = new ArrayList<>();
        for (Lane lane : lanes) {
            lines.add("join " + lane.name);
        }
        lines.add("wait 5");
        for (Lane lane : lanes) {
            lines.add(teleport(lane.name, lane.start, 0.5));
        }
        lines.add("wait 25");
        for (int t = 0; lanes.stream().anyMatch(lane -> lane.ticks.size() > 0); t++) {
            for (Lane lane : lanes) {
                if (!lane.ticks.isEmpty()) {
                    lines.addAll(lane.ticks.remove(0));
                }
            }
            lines.add("wait 1");
        }
        lines.add("wait 20");
        return lines.toArray(new String[0]);
    }

    /** The server teleports the player (its client confirms and moves there). */
    private static String teleport(String name, double x, double z) {
        return "send " + name + " POSITION doubles:0=" + x + " doubles:1=4 doubles:2=" + z + " floats:0=0 floats:1=0";
    }

    /** One stand-in player's lines, a tick at a time, and where its client is. */
    private static final class Lane {
        final String name;
        final double start;
        final List<List<String>> ticks = new ArrayList<>();
        double x;
        double y = 4;
        double z = 0.5;
        double ground = 4;
        double speed;

        Lane(String name, double x) {
            this.name = name;
            this.start = x;
            this.x = x;
        }

        Lane act(String... actions) {
            ticks.add(new ArrayList<>());
            for (String action : actions) {
                with(action);
            }
            return this;
        }

        /** One more action in the last tick. */
        Lane with(String action) {
            return raw(name + " " + action);
        }

        /** A console line in the last tick (a new tick when there is none). */
        Lane raw(String line) {
            if (ticks.isEmpty()) {
                ticks.add(new ArrayList<>());
            }
            ticks.get(ticks.size() - 1).add(line);
            return this;
        }

        Lane idle(int n) {
            for (int i = 0; i < n; i++) {
                ticks.add(new ArrayList<>());
            }
            return this;
        }

        /** A move: x and z relative (a setback spoils nothing), y as the client has it. */
        Lane to(double dx, double toY, double dz) {
            x += dx;
            y = toY;
            z += dz;
            return act("move ~" + dx + " " + y + " ~" + dz + (y == ground ? " ground" : " air"));
        }

        Lane rise(double dy, double dz) {
            return to(0, y + dy, dz);
        }

        Lane fall(int n, double dy, double dz) {
            for (int i = 0; i < n; i++) {
                rise(dy, dz);
            }
            return this;
        }

        Lane land() {
            return to(0, ground, 0);
        }

        Lane walk(int n, double dz) {
            for (int i = 0; i < n; i++) {
                to(0, ground, dz);
            }
            return this;
        }

        Lane look(float yaw, float pitch) {
            return act("look " + yaw + " " + pitch);
        }

        /** A jump: the first motions as given, then gravity and drag, down to the ground. */
        Lane jump(double dz, double... first) {
            double v = first.length == 0 ? JUMP : first[0];
            for (int i = 1; y + v > ground; i++) {
                rise(v, dz);
                v = i < first.length ? first[i] : (v - 0.08) * DRAG;
            }
            return to(0, ground, dz);
        }

        /** Walking or sprinting: ground friction and the walk's push, as the client moves. */
        Lane run(int n, double push) {
            for (int i = 0; i < n; i++) {
                speed = speed * 0.546 + push;
                to(0, ground, speed);
            }
            return this;
        }

        Lane sprintJump() {
            speed = speed * 0.546 + 0.33;
            double v = JUMP;
            while (y + v > ground) {
                rise(v, speed);
                v = (v - 0.08) * DRAG;
                speed = speed * 0.91 + 0.026;
            }
            return to(0, ground, speed);
        }

        /** Velocity from the server; the client answers its transaction a tick later. */
        Lane velocity(double vy) {
            return idle(1).raw("velocity " + name + " 0 " + vy + " 0").idle(1);
        }

        /** Jumps, glides from the top of the jump (a step each tick, varied or not) and lands. */
        Lane glide(double forward, double down, int n, double vary) {
            for (double v = JUMP, i = 0; i < 5; i++, v = (v - 0.08) * DRAG) {
                rise(v, 0.2);
            }
            act("glide");
            for (int i = 0; i < n; i++) {
                double d = i % 3 * vary;
                to(0, y + down - d, forward + d);
            }
            return land().walk(5, 0);
        }

        /** Jumps, places a block under the feet at the top and lands on it. */
        Lane tower() {
            double v = JUMP;
            while (v > 0) {
                rise(v, 0);
                v = (v - 0.08) * DRAG;
            }
            act("place ~0 " + (int) ground + " ~0");
            ground++;
            while (y + v > ground) {
                rise(v, 0);
                v = (v - 0.08) * DRAG;
            }
            return to(0, ground, 0);
        }
    }
}
