/*
 * Each test builds a fresh Server and loads the plug-in into it. It then feeds console lines
 * through handle, which lets players join with the listed permissions, type commands or chat, and
 * advances the scheduler through tick. Checks read each Player's received messages and changes
 * lists in order. Bukkit.getPlayer is used only to fetch players after they joined, so any lookup
 * before the matching join line gives null.
 */
package at.dorravan.main;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import at.dorravan.commands.CMDfly;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loads the plug-in as the stand-in server does and types the lines a console user would.
 */
class MainTest {
    /**
     * Most replies start with this prefix; heal replies and some celebrate lines do not, so those
     * are spelled out in full.
     */
    private static final String PREFIX = "§7[§cAdvancedCommands§7] ";

    private Server server;

    @BeforeEach
    void load() throws Exception {
        // Constructing the Server points Bukkit's static entry point at it, so players and
        // scheduled tasks from an earlier test are not seen here.
        server = new Server();
        // Commands are bound only here, from the plugin.yml found on the test class path, so this
        // must run before any command line is handled.
        server.load(getClass().getClassLoader());
    }

    private void run(String... lines) throws Exception {
        for (String line : lines) {
            // Lines are handled in order; a line naming a player who never joined only prints a
            // notice and does not fail the test.
            server.handle(line);
        }
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            // Each call moves the scheduler one tick; at 20 ticks a second, 20 * 30 ticks are 30
            // seconds.
            server.tick();
        }
    }

    private static String last(Player player) {
        // Throws if the player has received nothing yet.
        return player.received.get(player.received.size() - 1);
    }

    @Test
    void enablingBindsEveryCommandOfPluginYml() throws Exception {
        // Eve has no permissions, so every command must answer with the refusal; an undeclared one
        // would instead get the server's "Unknown command" line, and one without an executor would
        // throw in PluginCommand.execute.
        run("join Eve");
        Player eve = Bukkit.getPlayer("Eve");
        for (String command : asList("heal", "feed", "craft", "fly", "mute", "cc", "enchant", "help", "dev", "suicide", "celebrate")) {
            run("Eve /" + command);
            assertTrue(last(eve).toLowerCase().endsWith("you don´t have permission to perform this command!"), command);
        }
        // One message per command, eleven in all, shows that no command sends more than the
        // refusal.
        assertEquals(11, eve.received.size());
        assertEquals(asList(), eve.changes);
    }

    @Test
    void healHealsSelfAndOthers() throws Exception {
        // The lower-case "bob" still finds Bob, because getPlayer matches names
        // case-insensitively.
        run("join Alice adc.heal adc.heal.other", "join Bob", "Alice /heal", "Alice /heal bob");
        Player alice = Bukkit.getPlayer("Alice");
        Player bob = Bukkit.getPlayer("Bob");
        assertEquals(asList("health 20.0"), alice.changes);
        assertEquals(asList("health 20.0"), bob.changes);
        // The first message is the reply to healing oneself; the last is the reply to healing Bob.
        assertEquals("§b[§cAdvancedCommands§b] §6Succesfully healed!", alice.received.get(0));
        assertEquals("§b[§cAdvancedCommands§b] §6Your life has succesfully been healed by §cAlice", last(bob));
        assertEquals("§b[§cAdvancedCommands§b] §6The Player Bobhas been healed", last(alice));
    }

    @Test
    void feedFillsHungerOfSelfAndOthers() throws Exception {
        // Each /feed line feeds one player, so each list holds a single change.
        run("join Alice adc.feed adc.feed.other", "join Bob", "Alice /feed", "Alice /feed Bob");
        Player alice = Bukkit.getPlayer("Alice");
        Player bob = Bukkit.getPlayer("Bob");
        assertEquals(asList("food level 20"), alice.changes);
        assertEquals(asList("food level 20"), bob.changes);
        assertEquals(PREFIX + "§6Your not longer hungry!", alice.received.get(0));
        assertEquals(PREFIX + "§6The hunger of player §7Bob §6has been filled!", last(alice));
    }

    @Test
    void craftOpensWorkbench() throws Exception {
        run("join Alice adc.craft", "Alice /craft");
        Player alice = Bukkit.getPlayer("Alice");
        assertEquals(asList("workbench opened"), alice.changes);
        // Exactly one message and one change, so opening the workbench sends nothing else.
        assertEquals(asList(PREFIX + "§6Workbench opened!"), alice.received);
    }

    @Test
    void enchantOpensEnchanter() throws Exception {
        run("join Alice adc.enchant", "Alice /enchant");
        Player alice = Bukkit.getPlayer("Alice");
        assertEquals(asList("enchanting opened"), alice.changes);
        assertEquals(asList(PREFIX + "§6Enchanter opened!"), alice.received);
    }

    @Test
    void flyTogglesAllowFlight() throws Exception {
        run("join Alice adc.fly", "Alice /fly");
        Player alice = Bukkit.getPlayer("Alice");
        // The static AllowFlight set holds the players whose flight is on, so the first /fly adds
        // Alice and the second removes her.
        assertTrue(CMDfly.AllowFlight.contains(alice));
        run("Alice /fly");
        assertFalse(CMDfly.AllowFlight.contains(alice));
        assertEquals(asList("allow-flight true", "allow-flight false"), alice.changes);
        assertEquals(PREFIX + "§Flmyode succesfully §cdeactivated!", last(alice));
    }

    @Test
    void muteBlocksChatUntilUnmuted() throws Exception {
        // "bo" finds Bob through getPlayer's name-prefix match, and the first reply echoes the
        // typed "bo" rather than the full name. Bob's "hello" is cancelled by the chat listener,
        // so it is never broadcast.
        run("join Alice adc.mute", "join Bob", "Alice /mute bo", "Bob hello");
        Player alice = Bukkit.getPlayer("Alice");
        Player bob = Bukkit.getPlayer("Bob");
        assertEquals(PREFIX + "§6The Player §7bo §6has been §cmuted!", last(alice));
        assertEquals(PREFIX + "§cDu bist bis auf weiteres gemutet und kannst daher keine Nachrichten senden!", last(bob));
        assertFalse(alice.received.contains("<Bob> hello"));
        // Muting Bob again unmutes him: he first gets the unmute notice, then his own broadcast
        // "<Bob> hello again", so the notice is second to last.
        run("Alice /mute Bob", "Bob hello again");
        assertEquals(PREFIX + "§6You have been §aunmuted!", bob.received.get(bob.received.size() - 2));
        assertEquals("<Bob> hello again", last(alice));
    }

    @Test
    void ccClearsEveryonesChatOnlyWithPermission() throws Exception {
        // Bob lacks adc.cc, so his /cc is refused and Alice sees only the chat line.
        run("join Alice adc.cc", "join Bob", "Alice hello", "Bob /cc");
        Player alice = Bukkit.getPlayer("Alice");
        Player bob = Bukkit.getPlayer("Bob");
        assertEquals(asList("<Alice> hello"), alice.received);
        assertEquals(PREFIX + "§4You don´t have Permission to perform this command!", last(bob));

        run("Alice /cc");
        for (Player player : asList(alice, bob)) {
            // After Alice's /cc each player got 100 empty lines and then the notice. Alice holds
            // 102 messages, so the last 100 are 99 blank lines and the notice, and both earlier
            // lines fall outside that window.
            List<String> window = player.received.subList(player.received.size() - 100, player.received.size());
            assertFalse(window.contains("<Alice> hello"));
            assertFalse(window.contains(PREFIX + "§4You don´t have Permission to perform this command!"));
            assertEquals(PREFIX + "§6The chat has been cleared!", last(player));
        }
    }

    @Test
    void helpListsTheCommands() throws Exception {
        run("join Alice adc.help", "Alice /help");
        Player alice = Bukkit.getPlayer("Alice");
        // The help text is 15 lines in total; the third one is its heading.
        assertEquals(15, alice.received.size());
        assertEquals("§eAlle ADC-Commands", alice.received.get(2));
        assertTrue(alice.received.contains("§6/cc = §acleare the chat!"));
    }

    @Test
    void devShowsTheCredits() throws Exception {
        run("join Alice adc.dev", "Alice /dev");
        Player alice = Bukkit.getPlayer("Alice");
        assertEquals(6, alice.received.size());
        // The credits are six lines, and the fourth line holds the name.
        assertEquals("                            §bSam Example", alice.received.get(3));
    }

    @Test
    void suicideKillsSelfAndOthers() throws Exception {
        run("join Alice adc.suicide adc.suicide.other", "join Bob", "Alice /suicide", "Alice /suicide Bob");
        Player alice = Bukkit.getPlayer("Alice");
        Player bob = Bukkit.getPlayer("Bob");
        assertEquals(asList("health 0.0"), alice.changes);
        assertEquals(asList("health 0.0"), bob.changes);
        // Bob sees only the line sent to the player who was killed; Alice's last line is the reply
        // to killing Bob.
        assertEquals(asList(PREFIX + "§6§lJust an accident!"), bob.received);
        assertEquals(PREFIX + "§6OOOPS!", last(alice));
    }

    @Test
    void celebrateCountsDownOnceThenGivesEveryoneBeacon() throws Exception {
        // The second /celebrate comes before any tick and is refused, while the first sends Alice
        // nothing at once.
        run("join Alice adc.celebrate", "join Bob", "Alice /celebrate", "Alice /celebrate");
        int[] otherRuns = {0};
        // This counter task has delay 0, yet the scheduler first runs it on the next tick. It runs
        // on every tick after that, which later shows that the party's task does not stop it.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), () -> otherRuns[0]++, 0, 1);
        Player alice = Bukkit.getPlayer("Alice");
        Player bob = Bukkit.getPlayer("Bob");
        assertEquals(asList("[§cAdvancedCommands§7] §4The party is already ready!"), alice.received);

        // The countdown's first announcement comes on the first tick.
        ticks(1);
        assertEquals(asList(PREFIX + "§6The party is going to start in §c30 §6seconds!"), bob.received);
        // After 600 ticks in all, nobody has the item yet.
        ticks(20 * 30 - 1);
        assertEquals(asList(), bob.changes);
        // Tick 601 ends the countdown: the announcements for 30, 20, 10, 5, 3, 2 and 1 seconds,
        // then BIG PARTY, and every online player gets a beacon and the sound.
        ticks(1);
        List<String> expected = new ArrayList<String>();
        for (int seconds : new int[] {30, 20, 10, 5, 3, 2, 1}) {
            expected.add(PREFIX + "§6The party is going to start in §c" + seconds + " §6seconds!");
        }
        expected.add("[§cAdvancedCommands§7] §a§lBIG PARTY!");
        assertEquals(expected, bob.received);
        for (Player player : asList(alice, bob)) {
            assertEquals(asList("item BEACON", "sound WITHER_DEATH"), player.changes);
        }

        ticks(100);
        assertEquals(expected.size(), bob.received.size());
        // 100 quiet ticks add no messages, while the counter ran on each tick: 1 + 600 + 100 =
        // 701.
        assertEquals(1 + 20 * 30 + 100, otherRuns[0]);
        // Once the party is over, /celebrate is accepted again and announces 30 seconds on the
        // next tick.
        run("Alice /celebrate");
        ticks(1);
        assertEquals(PREFIX + "§6The party is going to start in §c30 §6seconds!", last(bob));
    }

    @Test
    void offlineTargetsAreReported() throws Exception {
        run("join Alice adc.heal adc.heal.other adc.feed adc.feed.other adc.suicide adc.suicide.other adc.mute");
        Player alice = Bukkit.getPlayer("Alice");
        for (String command : asList("heal", "feed", "suicide", "mute")) {
            // "Zed" matches no name or name prefix, so getPlayer gives null and each command
            // reports that the player is offline.
            run("Alice /" + command + " Zed");
            assertTrue(last(alice).toLowerCase().endsWith("§4the player isn´t online!"), command);
        }
        assertEquals(4, alice.received.size());
        assertEquals(asList(), alice.changes);
    }

    @Test
    void othersNeedTheOtherPermission() throws Exception {
        run("join Alice adc.heal adc.feed adc.suicide", "join Bob");
        Player alice = Bukkit.getPlayer("Alice");
        for (String command : asList("heal", "feed", "suicide")) {
            // Holding adc.heal without adc.heal.other, and the like, is not enough to act on Bob;
            // Bob gets neither a change nor a message.
            run("Alice /" + command + " Bob");
            assertTrue(last(alice).endsWith("§4You don´t have Permission to perform this command!"), command);
        }
        assertEquals(asList(), Bukkit.getPlayer("Bob").changes);
        assertEquals(asList(), Bukkit.getPlayer("Bob").received);
    }

    @Test
    void wrongArgumentCountsAskForTheRightUse() throws Exception {
        run("join Alice adc.heal adc.craft adc.enchant adc.fly adc.mute adc.cc adc.help adc.dev adc.celebrate");
        Player alice = Bukkit.getPlayer("Alice");
        // Both "mute" and "mute a b" are refused, so /mute takes exactly one argument; heal takes
        // at most one, and the others take none.
        for (String line : asList("heal a b", "craft x", "enchant x", "fly x", "mute", "mute a b", "cc x", "help x", "dev x", "celebrate x")) {
            run("Alice /" + line);
            String command = line.split(" ")[0];
            assertTrue(last(alice).contains("§4Unknown command. Please use /" + command), line);
        }
        assertEquals(10, alice.received.size());
        assertEquals(asList(), alice.changes);
        // 40 more ticks (two seconds) bring no new message, so none of the refused lines started
        // anything that later sends one.
        ticks(40);
        assertEquals(10, alice.received.size());
    }
}
