/*
 * Checks that PokerParameters reads a comma-separated string of game, stake and per-seat settings
 * and writes it back unchanged, and that empty input gives the default string.
 */
package qnext.external.services.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PokerParametersTest {

    @Test
    public void parametersSurviveTheirStringAndEmptyDataGetsTheDefaults() {
        // The defaults are 21 tokens, each followed by a comma, so the string ends in a comma.
        assertEquals("true,3,1,0.5,1.0,2,2,2,2,2,2,2,2,1,1,1,1,1,1,1,1,", new PokerParameters("").toString());

        String omaha = "false,3,2,5.0,10.0,2,5,1,6,2,2,2,2,1,1,4711,1,1,1,1,1,";
        PokerParameters p = new PokerParameters(omaha);
        assertFalse(p.getSoundOn());
        assertEquals(2, p.getPokerGameType());
        assertEquals(5.0, p.getMinStake(), 0);
        assertEquals(10.0, p.getMaxStake(), 0);
        // Seat index i's type is token 5 + i and its reserved UID is token 13 + i: seat 1 reads
        // token 6 (5), and seat 2 reads tokens 7 (1) and 15 ("4711").
        assertEquals(5, p.getSeatType(1));
        assertEquals(1, p.getSeatType(2));
        assertEquals("4711", p.getSeatReservedUID(2));
        assertEquals(omaha, p.toString());

        // an empty UID is kept as "1", so the string still has one token per seat
        p.setSeatReservedUID(2, "");
        p.setSeatReservedUID(7, "99");
        // Rebuilding from toString shows that both setters reach the string and that the cleared
        // UID comes back as "1".
        PokerParameters back = new PokerParameters(p.toString());
        assertEquals("1", back.getSeatReservedUID(2));
        assertEquals("99", back.getSeatReservedUID(7));
        assertEquals(p.toString(), back.toString());
    }
}
