package me.nik.alice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

class MenusTest {

    private static final String CHECKS = "alice chat /alice " + new ToggleAbilityCommand(null).getName();
    /** An empty chat message: the chat check flags it. */
    private static final String EMPTY_CHAT = "alice packet CHAT strings:0=";

    @Test
    void theMainMenuOpensEachMenuAndTheirBarriersLeadBack() throws Exception {
        String out = StandIn.run("join alice", "perm alice alice.menu true", "perm alice alice.themes true",
                "perm alice alice.violations true", "alice chat /alice " + new PlayerCommand(null).getName(),
                "alice click 11", "alice click 49", "alice click 13", "alice click 49", "alice click 15",
                "alice click 49", "alice click 31", "alice chat /alice " + new InfoCommand(null).getName(),
                "alice chat /alice logs", CHECKS, "alice chat /alice " + new AliceCommand(null).getName());

        List<String> titles = titles(out);
        assertEquals(11, titles.size(), out);
        String main = titles.get(0);
        for (int i : new int[]{2, 4, 6, 10}) {
            assertEquals(main, titles.get(i), out);
        }
        assertEquals(titles.get(1), titles.get(7), "book 11 is the theme menu: " + out);
        assertEquals(titles.get(3), titles.get(8), "book 13 is the log menu: " + out);
        assertEquals(titles.get(5), titles.get(9), "book 15 is the check menu: " + out);
        assertEquals(4, Stream.of(main, titles.get(1), titles.get(3), titles.get(5)).distinct().count(), out);
        assertTrue(out.contains("(36 slots)\n  11: BOOK") && out.contains("  31: BARRIER"), out);
        assertTrue(out.contains("default.yml\""), "the theme menu lists the theme files: " + out);
        assertTrue(out.contains("[alice] <- inventory closed\n[alice] clicked slot 31"), out);
        assertFalse(out.contains("SEVERE"), out);
    }

    @Test
    void pagesTurnForwardAndBackButNotBeforeTheFirst() throws Exception {
        String out = StandIn.run("join alice", "perm alice alice.menu true", CHECKS, "alice click 50",
                "alice click 48", "alice click 48");

        List<String> first = firstItems(out);
        assertEquals(3, first.size(), "the last click, on page one, opens nothing: " + out);
        assertNotEquals(first.get(0), first.get(1), out);
        assertEquals(first.get(0), first.get(2), out);
    }

    @Test
    void aCheckToggledOffInTheMenuNoLongerFlagsEvenAfterARestart() throws Exception {
        Path run = Files.createTempDirectory("standin");
        String before = StandIn.runIn(run, withPlayer(CHECKS, EMPTY_CHAT, "wait 20"));
        assertEquals(1, count(before, "failed Chat"), before);
        Matcher chat = Pattern.compile("  (\\d+): PAPER x1 \"[^\"]*Chat[^\"]*\"").matcher(before);
        assertTrue(chat.find(), before);
        String click = "alice click " + chat.group(1);

        String off = StandIn.runIn(run, withPlayer(CHECKS, click, EMPTY_CHAT, "wait 20"));
        String kept = StandIn.runIn(run, withPlayer(EMPTY_CHAT, "wait 20", CHECKS, click, EMPTY_CHAT, "wait 20"));

        assertEquals(0, count(off, "failed Chat"), off);
        assertEquals(1, count(kept, "failed Chat"), kept);
        assertTrue(kept.indexOf("failed Chat") > kept.lastIndexOf("> " + click), "only once on again: " + kept);
    }

    @Test
    void aClickWithoutTheManagePermissionOnlyAnswers() throws Exception {
        Path run = Files.createTempDirectory("standin");
        String out = StandIn.runIn(run, "join alice", "perm alice alice.menu true", CHECKS, "alice click 0");

        assertTrue(out.contains("[alice] <- " + ChatColor.stripColor(Messages.PREFIX.getMessage())), out);
        assertFalse(settings(run).contains(CheckToggles.KEY), "nothing toggled");
    }

    @Test
    void aLoggedViolationShowsInBothLogMenus() throws Exception {
        Path run = Files.createTempDirectory("standin");
        StandIn.runIn(run, withPlayer(EMPTY_CHAT, "wait 20"));
        String out = StandIn.runIn(run, "join alice", "perm alice alice.violations true", "alice chat /alice logs",
                "alice chat /alice playerlogs alice", "alice chat /alice playerlogs bob");

        assertEquals(2, Pattern.compile("  0: PAPER x1 \"[^\"]*alice\"").matcher(out).results().count(), out);
        assertFalse(out.substring(out.indexOf("playerlogs bob")).contains("PAPER"), out);
    }

    @Test
    void choosingAThemeKeepsItInTheSettings() throws Exception {
        Path run = Files.createTempDirectory("standin");
        Files.createDirectories(run.resolve("plugins/Alice/themes"));
        Files.writeString(run.resolve("plugins/Alice/themes/dark.yml"), "");
        Files.writeString(run.resolve("plugins/Alice/themes/light.yml"), "");
        String out = StandIn.runIn(run, "join alice", "perm alice alice.themes true", "perm alice alice.manage true",
                "alice chat /alice " + new InfoCommand(null).getName(), "alice click 1");

        assertTrue(out.contains("dark.yml\"\n  1: PAPER x1 \"") && out.contains("light.yml\"\n  48"), out);
        assertTrue(settings(run).contains("light.yml"), out);
    }

    /** A player online past the checks' start delay, with enough packets sent, who may use the menus. */
    private static String[] withPlayer(String... then) {
        List<String> lines = new ArrayList<>(List.of("join alice", "perm alice alice.menu true",
                "perm alice alice.manage true", "wait 60"));
        for (int i = 0; i < 12; i++) {
            lines.add("alice move 0.5 4 0.5 0 0 ground");
        }
        lines.addAll(List.of(then));
        return lines.toArray(new String[0]);
    }

    private static List<String> titles(String out) {
        return Pattern.compile("opened inventory \"([^\"]*)\"").matcher(out).results().map(m -> m.group(1)).toList();
    }

    private static List<String> firstItems(String out) {
        return Pattern.compile("opened inventory .*\n  0: (.*)").matcher(out).results().map(m -> m.group(1)).toList();
    }

    private static long count(String out, String text) {
        return out.split(Pattern.quote(text), -1).length - 1;
    }

    /** The text of every settings file of the plug-in's folder. */
    private static String settings(Path run) throws Exception {
        StringBuilder text = new StringBuilder();
        try (Stream<Path> files = Files.list(run.resolve("plugins/Alice"))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                text.append(Files.readString(file));
            }
        }
        return text.toString();
    }
}
