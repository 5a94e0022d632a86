package me.nik.alice;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gmail.nossr50.api.AbilityAPI;
import com.gmail.nossr50.datatypes.skills.SuperAbilityType;
import com.willfp.ecoenchants.enchantments.EcoEnchant;
import com.willfp.ecoenchants.enchantments.EcoEnchants;
import com.willfp.ecoenchants.enchantments.meta.EnchantmentType;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.badbones69.crazyenchantments.api.CrazyEnchantments;
import me.badbones69.crazyenchantments.api.enums.CEnchantments;
import me.nik.alice.api.AliceAPI;
import me.nik.alice.api.AliceAPIProvider;
import me.nik.alice.api.custom.CheckData;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class ApiTest {

    private static final String INFO = "alice " + new ViolationsCommand(null).getName() + " ";
    private static final String CHEAT = " move ~3 4 ~0 0 0 ground";

    /**
     * A second plug-in, in this test's class path: "api NAME" prints what Alice's API tells of the
     * player, "api NAME flag" flags the player through the API in their first check with a
     * sub-type; "ability", "blast" and "eco" do what mcMMO, CrazyEnchantments and EcoEnchants would
     * (a super ability, a BLAST item, an EcoEnchants item in hand); "anvil" opens an anvil.
     */
    public static final class Reader extends JavaPlugin implements CommandExecutor {
        @Override
        public void onEnable() {
            getCommand("api").setExecutor(this);
        }

        @Override
        public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
            AliceAPI api = AliceAPIProvider.getAPI();
            Player player = Bukkit.getPlayer(args[0]);
            List<CheckData> checks = api.getCheckData(player);
            String what = args.length > 1 ? args[1] : "";
            if (what.equals("flag")) {
                String full = checks.stream().map(CheckData::getFullCheckName).filter(n -> n.endsWith(")")).findFirst().get();
                int open = full.lastIndexOf(" (");
                api.flag(player, full.substring(0, open), full.substring(open + 2, full.length() - 1), "by Reader");
            } else if (what.equals("ability")) {
                AbilityAPI.setActive(player, SuperAbilityType.GIGA_DRILL_BREAKER, true);
            } else if (what.equals("blast")) {
                CrazyEnchantments.getInstance().addEnchantment(player.getInventory().getItemInMainHand(), CEnchantments.BLAST);
            } else if (what.equals("eco")) {
                EcoEnchants.enchant(player.getInventory().getItemInMainHand(),
                        new EcoEnchant(new Enchantment("TELEKINESIS") { }, EnchantmentType.NORMAL));
            } else if (what.equals("anvil")) {
                player.openInventory(Bukkit.createInventory(null, InventoryType.ANVIL));
            } else {
                List<String> flagged = new ArrayList<>();
                checks.stream().filter(c -> c.getViolations() > 0)
                        .forEach(c -> flagged.add(c.getFullCheckName() + " x" + c.getViolations()));
                sender.sendMessage("api: total " + api.getTotalViolations(player) + ", combat " + api.getCombatViolations(player)
                        + ", movement " + api.getMovementViolations(player) + ", world " + api.getWorldViolations(player)
                        + ", " + flagged);
            }
            return true;
        }
    }

    /** A jar holding only a plugin.yml for Reader under that name; the class comes from the class path. */
    private static String reader(String name) throws Exception {
        Path jar = Files.createTempFile("reader", ".jar");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            out.putNextEntry(new JarEntry("plugin.yml"));
            out.write(("name: \"" + name + "\"\nversion: '1'\nmain: " + Reader.class.getName() + "\ncommands:\n  api: {}\n")
                    .getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return jar.toString();
    }

    private static String run(List<String> args, String... lines) throws Exception {
        return StandIn.runIn(Files.createTempDirectory("standin"), args, lines);
    }

    @Test
    void aSecondPluginReadsAndFlagsThroughTheApi() throws Exception {
        String out = run(List.of(reader("Reader")), "join steve", "wait 30", "api steve", "api steve flag", "wait 2",
                "api steve");

        assertTrue(out.contains("api: total 0, combat 0, movement 0, world 0, []"), out);
        assertTrue(out.contains("steve failed") && out.contains("(by Reader)"), out);
        assertTrue(out.matches("(?s).*api: total 1, .*, \\[[^,]* x1\\].*"), out);
        assertFalse(out.contains("SEVERE"), out);
    }

    @Test
    void aPlaceholderAnswersFromTheApi() throws Exception {
        String out = run(List.of(reader("Reader"), "--present", "PlaceholderAPI"), "join steve", "wait 30",
                "api steve flag", "wait 2", "papi steve %alice_total_violations% flags");

        assertTrue(out.contains("[steve] papi: 1 flags"), out);
    }

    @Test
    void eachBypassEventExemptsThePlayerForItsTime() throws Exception {
        List<String> lines = new ArrayList<>(List.of("join steve", "wait 40"));
        for (String event : List.of("com.gmail.nossr50.events.skills.abilities.McMMOPlayerAbilityActivateEvent",
                "me.badbones69.crazyenchantments.api.events.AuraActiveEvent",
                "com.willfp.ecoenchants.enchantments.util.SpellActivateEvent", "n3kas.ae.api.EnchantActivateEvent")) {
            for (int i = 0; i < 3; i++) {
                lines.addAll(List.of("steve event " + event, "steve" + CHEAT, "wait 1"));
            }
        }
        lines.addAll(List.of("wait 5", INFO + "steve", "wait 10", "steve" + CHEAT, "wait 1", "steve" + CHEAT, "wait 5",
                INFO + "steve"));
        String out = run(List.of("--present", "mcMMO,CrazyEnchantments,EcoEnchants,AdvancedEnchantments"),
                lines.toArray(new String[0]));

        Matcher violations = Pattern.compile("Violations: (\\d+)").matcher(out);
        assertTrue(violations.find() && violations.group(1).equals("0"), "none while exempt: " + out);
        assertTrue(violations.find() && !violations.group(1).equals("0"), "flagged once the bypass is over: " + out);
    }

    @Test
    void theBypassPermissionAnAbilityAnEnchantedItemOrAnAnvilStopsTheFlags() throws Exception {
        List<String> lines = new ArrayList<>(List.of("join steve", "join alex", "join carl", "join bob", "join eve",
                "join dan", "alex give STONE", "eve give STONE", "wait 5", "perm carl " + Permissions.BYPASS.getPermission(),
                "alice " + new AliceSubCommand(null).getName(), "wait 40", "api steve ability", "api alex blast",
                "api eve eco", "api dan anvil"));
        for (int i = 0; i < 12; i++) {
            for (String name : List.of("steve", "alex", "carl", "bob", "eve", "dan")) {
                lines.add(name + CHEAT);
            }
            lines.add("wait 1");
        }
        lines.add("wait 5");
        String out = run(List.of(reader("Reader"), "--present", "mcMMO,CrazyEnchantments,EcoEnchants"),
                lines.toArray(new String[0]));

        assertTrue(out.contains("bob failed"), out);
        for (String name : List.of("steve", "alex", "carl", "eve", "dan")) {
            assertFalse(out.contains(name + " failed"), out);
        }
    }

    @Test
    void theClientVersionIsReadThroughEachHook() throws Exception {
        // The plug-in names the detector asks for, as the code hides them (not decoded).
        for (String hook : List.of("\ubc0e\ufe62\ubc39\ub06e\ubc3d\ufe79\ubc2b\ub051\ubc37\ufe65",
                "\u7a76\u3807\u7a49\u7632\u7a49\u3816\u7a49\u762a\u7a75\u3800\u7a56\u7636\u7a49\u3807\u7a52",
                "\u633e\u214f\u6301\u6f7a\u6301\u215e\u6301\u6f62\u6322\u2154\u630c")) {
            String out = run(List.of(reader(hook)), "join steve", "wait 20", INFO + "steve");

            assertTrue(out.contains("Version: 1.14+"), "the stand-in client's protocol 754 is 1.14+: " + out);
        }
        String none = run(Collections.emptyList(), "join steve", "wait 20", INFO + "steve");
        assertTrue(none.contains("Version: unknown"), "none present: " + none);
    }
}
