/*
 * Tests that GameProfile.write merges instead of overwriting. Two profiles are loaded from the
 * same profile_services.dat, and each one adds its own session's changes to what the file holds
 * when it writes. Lines that neither profile changes pass through unchanged. The second test
 * checks BankRoll lookup, update and string round trip with more than 128 entries.
 */
package qnext.external.services.poker.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameProfileTest {
    @Rule
    public TemporaryFolder account = new TemporaryFolder();

    @Test
    public void writeAddsThisSessionsChangesAndKeepsTheOtherValues() throws Exception {
        File file = new File(account.getRoot(), "profile_services.dat");
        // The file holds one "key,value," line per entry in US-ASCII. Times use the h&m&s form.
        Files.write(file.toPath(), ("ChessRating,1500,\n" + "BankCents,1000,\n" + "GameZoneOpenCount,3,\n"
                + "GameZoneTime,0&1&0,\n" + "PokerZoneOpenCount,2,\n" + "PokerZoneTime,0&0&50,\n"
                + "LastOpponent,Bob,\n").getBytes(StandardCharsets.US_ASCII));
        String path = account.getRoot().getPath() + File.separator;

        GameProfile mine = new GameProfile(path);
        // mine raises the bank from 1000 to 1250 (+250) and ticks both zone times 20 times.
        mine.currentProperty.setBankCents(1250);
        for (int second = 0; second < 20; second++) {
            mine.currentProperty.pokerZoneTime.tick();
            mine.currentProperty.gameZoneTime.tick();
        }
        // another table of the same account closes first and doubles the bank roll
        GameProfile other = new GameProfile(path);
        // other raises the bank from 1000 to 2000 (+1000) and writes first, so the file holds 2000
        // when mine writes.
        other.currentProperty.setBankCents(2000);
        other.write();

        mine.write();
        // BankCents is 2000 + 250 = 2250. Each open count gains one per profile (3 → 5, 2 → 4).
        // The times gain mine's 20 seconds: 0&1&0 → 0&1&20 and 0&0&50 → 0&1&10.
        assertEquals("ChessRating,1500,\n" + "BankCents,2250,\n" + "GameZoneOpenCount,5,\n"
                + "GameZoneTime,0&1&20,\n" + "PokerZoneOpenCount,4,\n" + "PokerZoneTime,0&1&10,\n"
                + "LastOpponent,Bob,\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII));
    }

    /** Bank rolls of more players than a byte counts are found, updated and handed on whole. */
    @Test
    public void bankRollsPastThe128thPlayerAreKeptAndHandedOn() {
        BankRoll rolls = new BankRoll(5);
        for (int uid = 1; uid <= 130; uid++)
            rolls.addNewRoll(Integer.toString(uid));
        assertTrue(rolls.isRollExist("130"));
        assertTrue(rolls.updateRoll("130", 250));
        assertEquals(250, rolls.getRollDollars("130"));
        // "131" was never added, yet it reads as 100.
        assertEquals(100, rolls.getRollDollars("131"));
        BankRoll received = new BankRoll(5);
        // toData rebuilds the rolls from toString, including the updated 250 of the 130th entry.
        received.toData(rolls.toString());
        assertEquals(250, received.getRollDollars("130"));
    }
}
