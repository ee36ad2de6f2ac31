package qnext.external.services.poker.brane;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static qnext.external.services.poker.Tables.card;

import java.util.Arrays;

import org.junit.Test;

import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.Tables;
import qnext.external.services.poker.com.GamePoker;
import qnext.external.services.poker.com.PokerTable;

public class CardAnalyzerTest {

    /** Deals the board and one hand per seat from seat 0, runs the showdown judge of the active
     * pot (120 in pot 0) and returns the seats that win it. */
    static int[] winners(FrameLayout f, String board, String... hands) {
        GamePoker game = f.gamePoker;
        PokerTable t = game.pokerTable;
        Arrays.fill(t.iPotDollars, 0);
        t.iPotDollars[0] = 120;
        t.iActivePotInd = 0;
        String[] b = board.split(" ");
        for (int i = 0; i < 5; i++)
            game.communityCards[i] = card(b[i]);
        for (int s = 0; s < 8; s++) {
            t.seats[s].init();
            t.seats[s].iPotInd = 0;
            if (s < hands.length) {
                t.seats[s].setup(3, "P" + s, "" + (s + 1), 100, 0, null);
                t.seats[s].setPlayerIn();
                String[] h = hands[s].split(" ");
                for (int j = 0; j < h.length; j++)
                    t.seats[s].handCard[j] = card(h[j]);
            }
        }
        game.cardAnalyzer.setPotWiners();
        return java.util.stream.IntStream.range(0, 8).filter(s -> t.seats[s].bWinGame).toArray();
    }

    @Test
    public void holdemRanksHandsKickersTiesAndTheWheel() throws Exception {
        FrameLayout f = Tables.open(Tables.HOLDEM);
        PokerTable t = f.gamePoker.pokerTable;

        // flush (A-high hearts) beats a straight (8 to Q)
        assertArrayEquals(new int[] { 0 }, winners(f, "2h 7h 9h Td Js", "Ah 3h", "Qc 8d"));
        assertEquals(CardAnalyzer.POKER_FLUSH, t.seats[0].cardCombination);
        assertEquals(CardAnalyzer.POKER_STRAIGHT, t.seats[1].cardCombination);

        // same pair of kings: the queen kicker beats the jack, and is the card shown as kicker
        assertArrayEquals(new int[] { 1 }, winners(f, "Kh 8d 5c 3s 2h", "Ks Jd", "Kd Qc"));
        assertEquals(card("Qc"), t.seats[1].winKickerCard);

        // both play the board's A-high straight: the pot is split in two equal pots
        assertArrayEquals(new int[] { 0, 1 }, winners(f, "Ah Kd Qc Js Th", "2c 3d", "4c 5d"));
        assertEquals(60, t.iPotDollars[0]);
        assertEquals(60, t.iPotDollars[1]);
        assertEquals(1, t.seats[1].iPotInd);

        // A-2-3-4-5 is a five-high straight: it beats a pair of kings and loses to 2-to-6
        assertArrayEquals(new int[] { 2 }, winners(f, "2h 3d 4c 9s Kh", "Ah 5d", "Ac Kd", "5c 6d"));
        assertEquals(CardAnalyzer.POKER_STRAIGHT, t.seats[0].cardCombination);
        assertEquals(3, t.seats[0].winRank0);
        assertEquals(CardAnalyzer.POKER_2_CARD, t.seats[1].cardCombination);
    }

    @Test
    public void omahaUsesExactlyTwoHoleAndThreeBoardCards() throws Exception {
        FrameLayout f = Tables.open(Tables.OMAHA);
        PokerTable t = f.gamePoker.pokerTable;

        // with one heart in hand seat 0 has no flush (a royal flush from any 5 of its 9 cards):
        // only ace high, so the three twos win
        assertArrayEquals(new int[] { 1 }, winners(f, "Ah Kh Qh Jh 2c", "Th 3c 4d 5s", "2d 2s 7c 8d"));
        assertEquals(CardAnalyzer.POKER_1_CARD, t.seats[0].cardCombination);
        assertEquals(CardAnalyzer.POKER_3_CARD, t.seats[1].cardCombination);

        // kings with a queen kicker (Kd Qc + Ks 8d 5c) beat kings with a jack
        assertArrayEquals(new int[] { 0 }, winners(f, "Ks 8d 5c 3s 2h", "Kd Qc Jh Tc", "Kc Jd 7c 6d"));
        assertEquals(card("Qc"), t.seats[0].winKickerCard);
    }

    @Test
    public void holdemHandsAreJudgedOnTheirBestFive() throws Exception {
        FrameLayout f = Tables.open(Tables.HOLDEM);
        // kings and twos beat queens and fives
        assertArrayEquals(new int[] { 0 }, winners(f, "Kh Qd 5c 2s 7h", "Ks 2c", "Qs 5d"));
        // with two trips the higher ones make the full house: kings full of nines beat nines full
        assertArrayEquals(new int[] { 0 }, winners(f, "Kh Kd 9c 9s 2h", "Kc 9d", "9h 3c"));
        // a straight flush under a higher card of its suit: 9-high hearts beat four sixes
        assertArrayEquals(new int[] { 0 }, winners(f, "9h 8h 7h 6h 6c", "Kh 5h", "6d 6s"));
    }

    @Test
    public void omahaKeepsTheBestOfItsSixtyHands() throws Exception {
        FrameLayout f = Tables.open(Tables.OMAHA);
        // kings and nines (Kd 9c + Kh 9d 7s) beat kings and sevens
        assertArrayEquals(new int[] { 0 }, winners(f, "Kh 9d 5c 7s 2h", "Kd 9c 5d 3c", "Ks 7d 4c 4d"));
        // A-K-Q-9-5 flush (Kh Qh + Ah 9h 5h) beats A-J-T-9-5
        assertArrayEquals(new int[] { 0 }, winners(f, "Ah 9h 5h 3c 2d", "4h 3h Kh Qh", "Jh Th 7c 8c"));
        // kings and nines with the ace: the first found (Kd 9d + Ks 9s Ac) is kept over the same two pair with a
        // lower kicker found next, so both seats split the pot
        assertArrayEquals(new int[] { 0, 1 }, winners(f, "Ks 9s Ac 4d 2h", "Kd 9d 7h 6h", "9c 4c Kc 3h"));
        // on the same trips and top kicker the lower kickers decide which five is kept: tens with K 9
        // (Kd 9d + Th Td Tc) beat tens with K 7, though Kd 3s is found first
        assertArrayEquals(new int[] { 0 }, winners(f, "6c Th Td Tc 2s", "Kd 3s 4c 9d", "7s Kh 6h 5s"));
        // both keep A A Q T 9 (As Th / Ad Ts + Ac Qs 9h) over A A Q 9 4 and A A Q 9 3: split
        assertArrayEquals(new int[] { 0, 1 }, winners(f, "Ac Qs 7c 9h 8h", "As 4s Th 4d", "Ad 3d Ts 5d"));
    }

    @Test
    public void gameTypeAgreedAtTheTableIsTheOneJudged() throws Exception {
        // a game is agreed (PlNewAg_) at a hold'em table with Omaha parameters: no stale cards
        FrameLayout f = Tables.open(Tables.HOLDEM);
        f.gamePoker.pokerMessages.parseMessageData("PlNewAg_1;" + Tables.OMAHA);
        assertEquals(4, f.gamePoker.iHandCardsNum);
        assertArrayEquals(new int[] { 1 }, winners(f, "Ah Kh Qh Jh 9c", "3c 4d 5s 6s", "Td 9d 7c 8d"));
        // and at an Omaha table with hold'em parameters: seven cards fit
        f = Tables.open(Tables.OMAHA);
        f.gamePoker.pokerMessages.parseMessageData("PlNewAg_1;" + Tables.HOLDEM);
        assertArrayEquals(new int[] { 0 }, winners(f, "2h 7h 9h Td Js", "Ah 3h", "Qc 8d"));
    }

    @Test
    public void lateJoinerJudgesTheLeadersGameType() throws Exception {
        FrameLayout leader = Tables.open(Tables.OMAHA);
        FrameLayout joiner = Tables.open(Tables.HOLDEM);
        joiner.gamePoker.pokerMessages.parseMessageData("LeaderGameUpdate_" + leader.gamePoker.toString());
        assertEquals(4, joiner.gamePoker.iHandCardsNum);
        assertArrayEquals(new int[] { 1 }, winners(joiner, "Ah Kh Qh Jh 9c", "3c 4d 5s 6s", "Td 9d 7c 8d"));
    }
}
