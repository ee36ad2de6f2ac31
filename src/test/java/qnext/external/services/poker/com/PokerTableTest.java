package qnext.external.services.poker.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static qnext.external.services.poker.Tables.card;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.Tables;

public class PokerTableTest {
    @Rule
    public TemporaryFolder account = new TemporaryFolder();

    /** Seat 0 goes all in for 20 with the best hand (a straight); seats 1 (three eights) and 2
     * (ace high) bet 50 each. The round's stakes go to the pots (stakesToPot). */
    static GamePoker seatThreePlayers(FrameLayout f) {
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
        return game;
    }

    /** At the last betting step a computer seat with only a high card, facing a bet, folds (1) on its one-in-two
     * extra chance and otherwise calls (2). */
    @Test
    public void computerSeatWithAWeakHandFoldsToTheLastBetOnItsOneInTwoChance() throws Exception {
        FrameLayout f = Tables.open(Tables.HOLDEM);
        GamePoker game = f.gamePoker;
        PokerTable t = game.pokerTable;
        String[] board = "Kh 8d 5c 3s 2h".split(" ");
        for (int i = 0; i < 5; i++)
            game.communityCards[i] = card(board[i]);
        for (int s = 0; s < 2; s++) {
            t.seats[s].setup(3, "P" + s, "", 100, 0, null);
            t.seats[s].setPlayerIn();
        }
        t.seats[0].handCard[0] = card("Jc");
        t.seats[0].handCard[1] = card("9d");
        t.seats[1].stake = 20;
        t.iMaxStakeDollars = 20;
        t.turnSeat = 0;
        game.gameSteps = 12;
        java.util.Set<Integer> moves = new java.util.TreeSet<>();
        for (int i = 0; i < 100; i++)
            moves.add(game.pcBraneAi.getBestMove());
        assertEquals("[1, 2]", moves.toString());
    }

    /** Hold'em dealt to two seats: a card a slide, counted as it lands, first to the seat after the dealer (seat 0);
     * a fold that finishes hands the step on to the animation queued behind it, once. */
    @Test
    public void dealSlidesOneCardAtATimeAndAFoldFinishesOnce() throws Exception {
        FrameLayout f = Tables.open(Tables.HOLDEM);
        GamePoker game = f.gamePoker;
        PokerTable t = game.pokerTable;
        for (int s = 0; s < 2; s++) {
            t.seats[s].setup(3, "P" + s, "", 100, 0, null);
            t.seats[s].setPlayerIn();
        }
        t.dealerSeat = 0;
        game.animationStep = 4;
        StringBuilder landed = new StringBuilder();
        SwingUtilities.invokeAndWait(() -> {
            game.animation.startDealCardAnimation();
            for (int tick = 0; tick < 100 && game.animationStep == 4; tick++) {
                int before = landed.length();
                int[] counts = { t.seats[0].dealCardCount, t.seats[1].dealCardCount };
                game.animation.tickDealCardAnimation();
                for (int s = 0; s < 2; s++)
                    landed.append(t.seats[s].dealCardCount > counts[s] ? "" + s : "");
                landed.append(landed.length() > before ? " " : "");
            }
        });
        assertEquals("the seats a tick's landing counts a card for", "1 0 1 0 ", landed.toString());

        game.animation.initAnimateDoFold(1);
        game.pendingAnimationInd = 11;
        SwingUtilities.invokeAndWait(() -> {
            for (int tick = 0; tick < 11; tick++)
                game.animation.tickFoldAnimation();
        });
        assertEquals(11, game.animationStep);
    }

    /** Facing a call with no more chips than the turn bet, the raise preselect goes all in with what the seat holds. */
    @Test
    public void allInRaisePreselectOffersTheChipsTheSeatHolds() throws Exception {
        FrameLayout f = Tables.open(Tables.HOLDEM);
        GamePoker game = f.gamePoker;
        PokerTable t = game.pokerTable;
        game.gameSteps = 6;
        int bet = t.getTurnBet();
        for (int s = 0; s < 2; s++) {
            t.seats[s].setup(3, "P" + s, "", s == 0 ? bet : 100, 0, null);
            t.seats[s].setPlayerIn();
        }
        game.iMySeatInd = 0;
        t.seats[1].stake = bet;
        t.iMaxStakeDollars = bet;
        SwingUtilities.invokeAndWait(game::setPreselectGameButtons);
        assertEquals(5, f.pokerRoom.gameButtonType[2]);
        assertEquals(bet, f.pokerRoom.gameButtonDollars[2]);
    }

    /** The room follows the window's size after a seat's bet chips are drawn. */
    @Test
    public void roomFollowsTheWindowAfterBetChipsAreDrawn() throws Exception {
        FrameLayout f = Tables.open(Tables.HOLDEM);
        PokerRoom room = f.pokerRoom;
        PokerTable t = f.gamePoker.pokerTable;
        f.gamePoker.gameSteps = 6;
        t.seats[1].stake = t.getTurnBet();
        Window window = SwingUtilities.getWindowAncestor(f.mainPanel);
        int[] widths = new int[2];
        SwingUtilities.invokeAndWait(() -> {
            window.setVisible(true);
            window.setSize(700, 560);
            window.validate();
            widths[0] = room.imageRoomDisplay.getWidth();
            room.drawPlayerChips(1);
            window.setSize(900, 720);
            window.validate();
            widths[1] = room.imageRoomDisplay.getWidth();
            window.dispose();
        });
        assertTrue(widths[0] + " then " + widths[1], widths[1] > widths[0]);
    }

    /** The leader's showdown as the timers would drive it, until the pots are paid (status 14). */
    static void showdown(GamePoker game) {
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
    }

    @Test
    public void allInPlayerWinsOnlyTheMainPotAndTheSidePotGoesToTheNextBestHand() throws Exception {
        GamePoker game = seatThreePlayers(Tables.open(Tables.HOLDEM));
        PokerTable t = game.pokerTable;
        assertArrayEquals(new int[] { 60, 60, 0, 0, 0, 0, 0, 0 }, t.iPotDollars);
        assertEquals(1, t.iActivePotInd);
        showdown(game);
        assertEquals("all in: main pot only", 60, t.seats[0].getChipsDollars());
        assertEquals("second best: side pot", 50 + 60, t.seats[1].getChipsDollars());
        assertEquals(50, t.seats[2].getChipsDollars());
        assertEquals(0, t.getAllPotDollars());
    }

    /** pokerOut.txt with HistoryOutput true in the account folder; the hand that the leader
     * finishes writes its cards to standard error, and without the file nothing is written. */
    @Test
    public void historyOutputFileWritesEachFinishedHandsCards() throws Exception {
        File with = account.newFolder("with");
        Files.write(new File(with, "pokerOut.txt").toPath(), "HistoryOutput true\n".getBytes(StandardCharsets.US_ASCII));
        String written = showdownErr(with);
        assertTrue(written, written.contains("Comunity Cards - Kh, 8d, 5c, 3s, 2h, "));
        for (String hand : new String[] { "(P0) 4d, 6h, ", "(P1) 8h, 8c, ", "(P2) Ac, Qd, " })
            assertTrue(written, written.contains(hand));
        assertFalse(showdownErr(account.newFolder("without")).contains("Comunity Cards"));
    }

    private static String showdownErr(File accountFolder) throws Exception {
        GamePoker game = seatThreePlayers(Tables.open(Tables.HOLDEM, accountFolder));
        PrintStream err = System.err;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setErr(new PrintStream(seen, true));
        try {
            showdown(game);
        } finally {
            System.setErr(err);
        }
        return seen.toString();
    }
}
