package me.nik.alice;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/** Every /alice sub-command, run once on the stand-in server from the console and from players. */
class CommandsTest {

    private static final String STATUS = "alice " + new StatusCommand().getName();
    private static final String KICK = "alice " + new KickCommand(null).getName();
    private static final String EXPORT = "alice " + new ExportCommand(null).getName();
    private static final String RELOAD = "alice " + new AliceSubCommand(null).getName();
    private static final String ACTIVATE = "alice " + new MessageCommand(null).getName();
    private static final String INFO = "alice " + new ViolationsCommand(null).getName();
    private static final String VIOLATIONS = "alice " + new ViolationsCommand2(null).getName();
    private static final String LEADERBOARD = "alice " + new LeaderboardCommand(null).getName();
    private static final String TOGGLE = "alice " + new ToggleCommand(null).getName();
    private static final String SPECTATE = "alice " + new SpectateCommand().getName();

    private static String out;

    static Stream<CommandBase> menuCommands() {
        return Stream.of(new ToggleAbilityCommand(null), new InfoCommand(null), new ListCommand(null),
                new PlayerCommand(null), new AliceCommand(null), new StatusCommand2(null));
    }

    @BeforeAll
    static void run() throws Exception {
        Stream<String> menus = menuCommands().map(c -> "steve chat /alice " + c.getName() + " steve");
        out = StandIn.run(Stream.concat(Stream.of("join steve", "join alex", "join carl", "join dave",
                "join erin", "op steve", "wait 30", "alice nothing", STATUS, KICK + " alex bye", KICK + " nobody why",
                EXPORT + " start", "wait 30", EXPORT + " stop", INFO + " nobody",
                VIOLATIONS + " dave", TOGGLE, "steve chat /" + TOGGLE, "dave walk 30 4 0.5 20", "erin walk 30 4 0.5 20", "wait 40",
                upper(VIOLATIONS) + " dave", LEADERBOARD, "steve chat /" + upper(TOGGLE),
                ACTIVATE + " carl", "perm carl alice.bypass true", RELOAD, upper(ACTIVATE) + " carl",
                "carl chat /" + STATUS, "steve chat /" + SPECTATE, "steve chat /" + SPECTATE + " steve",
                "steve chat /" + SPECTATE + " carl"), menus).toArray(String[]::new));
    }

    /** What the server printed after one console line, up to the next line. */
    private static String reply(String line) {
        int start = out.indexOf("> " + line + "\n");
        assertTrue(start >= 0, line + " in " + out);
        int end = out.indexOf("\n> ", start);
        return out.substring(start + line.length() + 3, end < 0 ? out.length() : end + 1);
    }

    /** The command line with the sub-command's name upper-cased (names match in any case). */
    private static String upper(String command) {
        return "alice " + command.substring(6).toUpperCase();
    }

    @Test
    void aWrongSubCommandGivesTheHelpWithEachUsage() {
        String help = reply("alice nothing");
        assertTrue(help.contains("/alice logs - ") && help.contains("/alice playerlogs <player> - "), help);
        assertFalse(help.contains("/alice /alice"), help);
    }

    @Test
    void statusFillsTheServerFigures() {
        String status = reply(STATUS);
        assertTrue(status.contains("Server status"), status);
        assertTrue(status.contains("Processors: " + Runtime.getRuntime().availableProcessors()), status);
        assertFalse(status.contains("Exception"), status);
    }

    @Test
    void kickKicksAnOnlinePlayerAndNamesAnUnknownOne() {
        assertTrue(reply(KICK + " alex bye").contains("[alex] <- kicked: bye"), out);
        assertTrue(reply(KICK + " alex bye").contains("Kicked alex."), out);
        assertTrue(reply(KICK + " nobody why").matches("(?s).*Player \\S*nobody.*"), out);
    }

    @Test
    void exportStartsAndStopsWithASummary() {
        assertTrue(reply(EXPORT + " stop").contains("Export summary"), out);
    }

    @Test
    void playerInfoNamesAnUnknownPlayer() {
        assertTrue(reply(INFO + " nobody").matches("(?s).*Player \\S*nobody.*"), out);
    }

    @Test
    void reloadRechecksPlayersSoABypassGivenSinceIsSeen() {
        assertTrue(reply(RELOAD).contains("[Alice]"), out);
        assertTrue(reply(upper(ACTIVATE) + " carl").contains("Activated for carl."), out);
    }

    @Test
    void activationOfAPlayerAlreadyCheckedIsRefused() {
        assertTrue(reply(ACTIVATE + " carl").contains("Already active"), out);
    }

    @Test
    void violationsListThoseOfAPlayerWhoHasSome() {
        assertFalse(reply(VIOLATIONS + " dave").contains("Movement:"), out);
        assertTrue(reply(upper(VIOLATIONS) + " dave").matches("(?s).*Movement: [1-9].*"), out);
    }

    @Test
    void leaderboardRanksPlayersWithViolations() {
        // dave and erin walk alike: the same total must not leave one of them out
        String board = reply(LEADERBOARD);
        assertTrue(board.contains("\ndave") && board.contains("erin"), out);
    }

    @Test
    void alertsToggleIsForPlayersAndSendsThemAlerts() {
        assertTrue(reply(TOGGLE).contains("[CONSOLE] <- [Alice] s"), out);
        assertNotEquals(reply("steve chat /" + TOGGLE), reply("steve chat /" + upper(TOGGLE)), "on, then off");
        assertTrue(reply("dave walk 30 4 0.5 20").contains("[steve] <- [Alice] dave failed")
                || reply("wait 40").contains("[steve] <- [Alice] dave failed"), out);
    }

    @Test
    void noPermissionIsRefused() {
        assertTrue(reply("carl chat /" + STATUS).contains("You do not have permission"), out);
    }

    @Test
    void spectateNeedsATargetOtherThanTheSender() {
        assertTrue(reply("steve chat /" + SPECTATE).contains("/alice "), out);
        assertFalse(reply("steve chat /" + SPECTATE + " steve").contains("teleported"), out);
        String spectate = reply("steve chat /" + SPECTATE + " carl");
        assertTrue(spectate.contains("game mode SPECTATOR") && spectate.contains("teleported to"), spectate);
    }

    @ParameterizedTest
    @MethodSource("menuCommands")
    void menuCommandOpensItsMenu(CommandBase command) {
        String line = "steve chat /alice " + command.getName() + " steve";
        assertTrue(reply(line).contains("[steve] <- opened inventory"), out);
    }
}
