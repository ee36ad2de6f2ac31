package qnext.external.services.poker.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static qnext.external.services.poker.Tables.card;

import org.junit.Test;

import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.Tables;

public class PokerTableTest {

    /** Seat 0 goes all in for 20 with the best hand (a straight); seats 1 (three eights) and 2
     * (ace high) bet 50 each. The round's stakes go to the pots (stakesToPot), then the leader's
     * showdown runs as the timers would drive it, until the pots are paid (status 14). */
    @Test
    public void allInPlayerWinsOnlyTheMainPotAndTheSidePotGoesToTheNextBestHand() throws Exception {
        FrameLayout f = Tables.open(Tables.HOLDEM);
        GamePoker game = f.gamePoker;
        PokerTable t = game.pokerTable;
        String[] board = "Kh 8d 5c 3s 2h".split(" ");
        for (int i = 0; i < 5; i++)
            game.communityCards[i] = card(board[i]);
        String[][] hands = { { "4d", "6h" }, { "8h", "8c" }, { "Ac", "Qd" } };
        int[] stakes = { 20, 50, 50 };
        int[] chipsLeft = { 0, 50, 50 };
        for (int s = 0; s < 3; s++) {
            t.seats[s].setup(3, "P" + s, "", chipsLeft[s], 0, null);
            t.seats[s].setPlayerIn();
            t.seats[s].stake = stakes[s];
            t.seats[s].handCard[0] = card(hands[s][0]);
            t.seats[s].handCard[1] = card(hands[s][1]);
        }
        t.iMaxStakeDollars = 50;
        t.stakesToPot();
        assertArrayEquals(new int[] { 60, 60, 0, 0, 0, 0, 0, 0 }, t.iPotDollars);
        assertEquals(1, t.iActivePotInd);

        game.bIAmLeader = true;
        game.bLeaderDefined = true;
        game.bGameStarted = true;
        game.gameStatus = 3;
        game.animationStep = 13;
        for (int tick = 0; tick < 500 && game.gameStatus != 14; tick++) {
            game.animationUpdate();
            game.timerGameTick();
        }
        assertEquals(14, game.gameStatus);
        assertEquals("all in: main pot only", 60, t.seats[0].getChipsDollars());
        assertEquals("second best: side pot", 50 + 60, t.seats[1].getChipsDollars());
        assertEquals(50, t.seats[2].getChipsDollars());
        assertEquals(0, t.getAllPotDollars());
    }
}
