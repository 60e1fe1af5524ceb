/*
 * Drives the plug-in through ConsoleServer, which loads it from the plugin.yml on the test class
 * path, and checks the console text it prints. Each test types join, slash-command,
 * console-command, click, damage and quit lines into a fresh server, then stops it and searches
 * the printed text. The expected lines show the power scale the plug-in uses: soft 1.0, medium
 * 4.0, hard 8.0 and atomic 16.0.
 */
package com.live.balofg.explodevt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import standin.ConsoleServer;

/**
 * Loads the plug-in from its plugin.yml through the stand-in server and types the lines a person types.
 */
class ExplodeEverythingTest {

    /** Runs the lines, then stop, and returns what the server printed. */
    private static String run(String... lines) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Everything the server and the plug-in's senders print goes into printed. handle catches
        // runtime errors and prints them as "Cannot do that" lines, so a test fails only through
        // its assertions.
        ConsoleServer server = new ConsoleServer(ExplodeEverythingTest.class.getClassLoader(), new PrintStream(printed, true));
        for (String line : lines)
            server.handle(line);
        // The handler lists are static and shared by every ConsoleServer. Stopping disables the
        // plug-in and unregisters its listeners, so the next test's server does not also run this
        // one's handlers.
        server.handle("stop");
        return printed.toString();
    }

    private static int count(String printed, String text) {
        // The limit of -1 keeps a trailing empty piece, so a match at the very end still counts.
        // For example, "a x b x" split on "x" gives three pieces, so the count is 2; without -1 it
        // would be 1.
        return printed.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    private static void assertHas(String printed, String... texts) {
        for (String text : texts)
            assertTrue(printed.contains(text), text + " is missing from:\n" + printed);
    }

    @Test
    void eestartmePowersThePlayer() throws Exception {
        assertHas(run("join Alice", "Alice /eestartme hard", "click Alice left 1 2 3"),
                "[Alice] Left-click a block to make it explode.", "[Alice] Power set to hard",
                "explosion at 1 2 3 power 8.0");
    }

    @Test
    void eestartmeFallsBackToMediumAndRefuses() throws Exception {
        String printed = run("eestartme", "join Alice", "Alice /eestartme Soft", "Alice /eestartme soft",
                "Alice /eestartme soft hard", "click Alice left 1 2 3");
        // From the console the command is refused. "Soft" with a capital is not a known power, so
        // it falls back to medium. A second start is refused, and two arguments get the usage
        // line. The click then explodes at medium power, 4.0.
        assertHas(printed, "[CONSOLE] Only players can issue this command.", "[Alice] Power set to medium",
                "[Alice] Target player already has powers.", "[Alice] /eestartme [soft|medium|hard|atomic]",
                "explosion at 1 2 3 power 4.0");
    }

    @Test
    void eestartPowersANamedPlayer() throws Exception {
        // With no arguments, the usage comes back with the prefixed label exactly as typed. The
        // console's "bob" still finds Bob because player lookup ignores case.
        assertHas(run("join Bob", "Bob /explodeeverything:eestart", "eestart atomic bob", "click Bob left 1 2 3"),
                "[Bob] /explodeeverything:eestart [player] [soft|medium|hard|atomic]", "[Bob] Power set to atomic",
                "explosion at 1 2 3 power 16.0");
    }

    @Test
    void eestartTakesEitherOrderAndAnswersUnknownNames() throws Exception {
        String printed = run("join Alice", "join Bob", "join Carl", "eestart Bob soft", "Alice /eestart hard",
                "Alice /eestart Carl", "eestart Zed", "Alice /eestart Zed");
        // One argument that is a power applies to the sender, and one that is a name gives that
        // player medium. An unknown name gets a different message from the console than from a
        // player.
        assertHas(printed, "[Bob] Power set to soft", "[Alice] Power set to hard", "[Carl] Power set to medium",
                "[CONSOLE] Target player not found.", "[Alice] Player not found.");
    }

    @Test
    void eestopmeEndsPowers() throws Exception {
        String printed = run("join Alice", "Alice /eestartme", "Alice /eestopme", "click Alice left 1 2 3");
        // After the stop, the click is no longer denied and nothing explodes.
        assertHas(printed, "[Alice] Back to normal!", "block use denied: false, item use denied: false");
        assertEquals(0, count(printed, "explosion"));
    }

    @Test
    void eestopEndsANamedPlayersPowers() throws Exception {
        String printed = run("join Alice", "join Bob", "Alice /eestartme", "Bob /eestop Alice", "eestop Alice");
        // The console's second stop finds that Bob has already ended Alice's powers.
        assertHas(printed, "[Alice] Back to normal!", "[CONSOLE] Target player doesn't have any powers to stop.");
    }

    @Test
    void eepowermeChangesTheNextExplosion() throws Exception {
        String printed = run("join Alice", "Alice /eestartme soft", "Alice /eepowerme atomic", "Alice /eepowerme Soft",
                "click Alice left 1 2 3");
        // Unlike eestartme, eepowerme rejects "Soft" outright, so the power stays atomic, 16.0.
        assertHas(printed, "[Alice] Power changed to atomic", "[Alice] Invalid power.", "explosion at 1 2 3 power 16.0");
    }

    @Test
    void eepowerChangesANamedPlayersPower() throws Exception {
        String printed = run("join Alice", "join Bob", "Alice /eestartme", "eepower hard Alice", "eepower Bob soft",
                "eepower Alice", "click Alice left 1 2 3");
        // The name and the power may come in either order. A player without powers is refused, and
        // a missing power gets the usage line, which marks the power as required.
        assertHas(printed, "[Alice] Power changed to hard", "[CONSOLE] Target player doesn't have any powers to change.",
                "[CONSOLE] /eepower [player] <soft|medium|hard|atomic>", "explosion at 1 2 3 power 8.0");
    }

    @Test
    void onlyALeftClickedBlockExplodesAndOnlyPoweredClicksAreDenied() throws Exception {
        String printed = run("join Alice", "join Bob", "Alice /eestartme", "click Alice right 1 2 3", "click Alice left",
                "click Bob left 1 2 3", "click Alice left 4 5 6");
        // Alice's right-click, her air click and her left-click on 4 5 6 are all denied. Only
        // Bob's unpowered click is not, and only the last of Alice's clicks explodes.
        assertEquals(3, count(printed, "block use denied: true, item use denied: true"));
        assertEquals(1, count(printed, "block use denied: false, item use denied: false"));
        assertEquals(1, count(printed, "explosion"));
        assertEquals(1, count(printed, "[Alice] BOOM!"));
        assertHas(printed, "explosion at 4 5 6 power 4.0");
    }

    @Test
    void twoPoweredPlayersEachExplodeOnceWithTheirOwnPower() throws Exception {
        String printed = run("join Alice", "join Bob", "Alice /eestartme soft", "Bob /eestartme atomic",
                "click Alice left 1 2 3", "click Bob left 4 5 6");
        assertEquals(2, count(printed, "explosion"));
        // Each player keeps a separate power: Alice's soft gives 1.0 and Bob's atomic gives 16.0.
        assertHas(printed, "explosion at 1 2 3 power 1.0", "explosion at 4 5 6 power 16.0");
    }

    @Test
    void onlyAPoweredPlayerIsImmuneToBlockExplosions() throws Exception {
        String printed = run("join Alice", "join Bob", "Alice /eestartme", "damage Alice BLOCK_EXPLOSION",
                "damage Alice FALL", "damage Bob BLOCK_EXPLOSION");
        // Only Alice's block-explosion damage is cancelled. Her fall damage and Bob's
        // block-explosion damage both go through.
        assertEquals(1, count(printed, "damage cancelled: true"));
        assertEquals(2, count(printed, "damage cancelled: false"));
    }

    @Test
    void quittingEndsPowersUntilGivenAgain() throws Exception {
        String printed = run("join Alice", "Alice /eestartme atomic", "quit Alice", "join Alice", "click Alice left 1 2 3",
                "Alice /eestartme soft", "click Alice left 1 2 3");
        // Quitting drops the powers, so the click after rejoining is plain. Starting again with
        // soft brings back one explosion at 1.0.
        assertEquals(1, count(printed, "block use denied: false, item use denied: false"));
        assertEquals(1, count(printed, "explosion"));
        assertHas(printed, "explosion at 1 2 3 power 1.0");
    }
}
