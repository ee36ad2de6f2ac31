/*
 * Runs one poker session end to end against a real Relay on the loopback interface. startSession
 * saves a default configuration, starts the PokerService behind the relay and opens Alice's client
 * through Launcher. The tests then run in name order, a_ to g_, and each relies on what earlier
 * ones leave behind: the started game, Bob's Peer, Alice's seat. Static fields carry that state.
 * Conditions are polled on the Swing event thread through await. A default uncaught-exception
 * handler collects errors from every thread, so nothingThrown fails the test that was running when
 * one was thrown.
 */
package qnext.host;

import static org.junit.Assert.*;

import com.qnext.skin.*;
import java.awt.*;
import java.awt.event.MouseEvent;
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import javax.swing.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;
import qnext.external.services.poker.*;
import qnext.external.services.poker.com.GamePoker;
import qnext.external.services.poker.com.PokerRoom;
import qnext.services.api.*;

/** One session as the launcher joins it: the real player Alice (uid 1) and Bob, a raw
 * socket to the relay. The tests are steps of one session and run in name order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SessionTest {
    /**
     * A ClassRule, so one folder lives for the whole session and Alice's account files stay in
     * place across tests.
     */
    @ClassRule public static TemporaryFolder tmp = new TemporaryFolder();
    static SkinAPI skin;
    static PokerConfiguration config;
    static PokerClient client;
    static FrameLayout fl;
    static File account;
    static Peer bob;
    static Relay relay;
    /**
     * Set by g_ as soon as it closes the client, so that endSession does not close the client a
     * second time.
     */
    static boolean closed;
    /**
     * The default handler in place before the class ran, restored in endSession.
     */
    static Thread.UncaughtExceptionHandler handler;
    /**
     * The handler may add from any thread while the test thread reads, hence a copy-on-write list.
     */
    static final List<Throwable> thrown = new CopyOnWriteArrayList<>();

    /** A second player: sends the lines a client sends, keeps every relayed line but the peer lists. */
    static final class Peer {
        final Socket socket;
        final PrintWriter out;
        final int id;
        /**
         * The reader thread appends and the tests read, often from the event thread inside await.
         * A copy-on-write list allows both without locking.
         */
        final List<String> lines = new CopyOnWriteArrayList<>();

        Peer(String name) throws IOException {
            // The handshake the relay expects: the name line out, then the numeric id and the
            // session-data line back, and the latter is skipped.
            socket = new Socket(InetAddress.getLoopbackAddress(), relay.getPort());
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
            out.println(name);
            id = Integer.parseInt(in.readLine());
            in.readLine();
            // Collects every relayed line except peer lists until the stream ends. Closing the
            // socket ends the loop through IOException, and the thread is a daemon so it cannot
            // keep the JVM alive.
            Thread t = new Thread(() -> {
                try {
                    for (String l; (l = in.readLine()) != null;)
                        if (l.charAt(0) != Relay.PEERS) lines.add(l);
                } catch (IOException e) { /* closed */ }
            });
            t.setDaemon(true);
            t.start();
        }

        /** The first line at or after index from that starts with prefix. */
        String await(String prefix, int from) throws Exception {
            // The array lets the lambda hand the match back. The assignment inside the return
            // stores the line and yields true.
            String[] found = new String[1];
            // The wait allows 60 seconds, because the game moves on its own timers.
            SessionTest.await("Bob gets " + prefix, () -> {
                for (int i = from; i < lines.size(); i++)
                    if (lines.get(i).startsWith(prefix)) return (found[0] = lines.get(i)) != null;
                return false;
            }, 60000);
            return found[0];
        }
    }

    @BeforeClass
    public static void startSession() throws Exception {
        // Kept so that endSession can put it back.
        handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e)); // the Swing event thread's too
        skin = new SkinAPI(new Skin());
        account = tmp.newFolder("alice");
        config = new PokerConfiguration();
        config.setAPI(new ClientAPI(skin, account.getPath()), new JPanel());
        config.saveConfiguration();
        PokerService service = new PokerService();
        // The supplier hands the relay Alice's stored config.data as the session data sent after
        // each joiner's id, and Peer skips that line.
        relay = new Relay(service, () -> config.data, 0);
        service.setAPI(relay);
        service.initializeService(service.getIdentification(), service.getClientIdentification());
        client = Launcher.open(skin, "Alice", account.getPath(), relay.getPort(), config);
        // The client keeps its layout in a private field, which is read by reflection to reach the
        // FrameLayout that every test inspects.
        Field f = PokerClient.class.getDeclaredField("layout");
        f.setAccessible(true);
        fl = ((PokerLayout) f.get(client)).frameLayout;
    }

    @AfterClass
    public static void endSession() throws Exception {
        // fl != null guards against a startSession that failed before the layout was read. The
        // close runs on the event thread, like the client's own handling.
        if (!closed && fl != null) edt(client::closeClient);
        Thread.setDefaultUncaughtExceptionHandler(handler);
        if (bob != null) bob.socket.close();
        // Disposing every window stops frames and dialogs from outliving the class.
        SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    @After
    public void nothingThrown() {
        // thrown is never cleared, so after one error every later test of the session fails too.
        assertTrue("thrown in the session: " + thrown, thrown.isEmpty());
    }

    /** Waits for the condition, checked on the Swing event thread, where the table handles its messages and timers:
     * so a message is seen handled whole, and the game does not change between a check and the click it leads to. */
    static void await(String what, BooleanSupplier condition, long millis) throws Exception {
        // Polls every 50 ms. The condition is checked at least once and is checked once more after
        // the deadline before fail ends the wait.
        long end = System.currentTimeMillis() + millis;
        boolean[] met = new boolean[1];
        while (true) {
            SwingUtilities.invokeAndWait(() -> met[0] = condition.getAsBoolean());
            if (met[0]) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting: " + what);
            Thread.sleep(50);
        }
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** The mouse events of a player's click on c, the right button being the popup trigger. */
    static void click(Component c, boolean right) {
        // Press, release and click are dispatched synchronously at (5, 5) with click count 1. Only
        // the press of a right click is flagged as the popup trigger.
        int button = right ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1;
        for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
            c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, 5, 5, 1,
                    right && id == MouseEvent.MOUSE_PRESSED, button));
    }

    static void mouse(Component c, int id) {
        // Click count 0 and no button, as suits entered and exited events.
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, 5, 5, 0, false));
    }

    /** The first shown turn button of the first of types that one has. */
    static Component shownTurnButton(int... types) {
        // The order of types is the preference: a showing button of an earlier type wins over one
        // of a later type in a lower slot. Null means that no turn button of these types is
        // showing.
        for (int type : types)
            for (int i = 0; i < 3; i++)
                if (fl.pokerRoom.turnButtonType[i] == type && fl.pokerRoom.imageTurnButtons[i].isShowing())
                    return fl.pokerRoom.imageTurnButtons[i];
        return null;
    }

    /** The properties dialog on screen. */
    static SkinDialog shownDialog() throws Exception {
        // Any showing SkinDialog counts, so at most one dialog should be on screen when this is
        // called. The wait allows five seconds.
        SkinDialog[] d = new SkinDialog[1];
        await("properties dialog", () -> {
            for (Window w : Window.getWindows())
                if (w instanceof SkinDialog && w.isShowing()) return (d[0] = (SkinDialog) w) != null;
            return false;
        }, 5000);
        return d[0];
    }

    static <T> T part(SkinDialog d, String name, Class<T> type) {
        // Ids all start with "POKER_PROPERTY.", so callers pass "ComboBox.…", "Button.…" and the
        // like.
        return type.cast(d.getSkinContentPane().findComponent("POKER_PROPERTY." + name, type));
    }

    /** Seats 2 and 3 computer, then OK. */
    static void okWithComputerSeats(SkinDialog d) throws Exception {
        // Index 1 of a seat-type combo stores Ind.SEAT_PC_MAN, as a_ checks. SeatType2 and
        // SeatType3 are seat indexes 1 and 2, which d_ then expects to be computer seats.
        edt(() -> {
            part(d, "ComboBox.SeatType2", InstanceComboBox.class).setSelectedIndex(1);
            part(d, "ComboBox.SeatType3", InstanceComboBox.class).setSelectedIndex(1);
            part(d, "Button.Ok", InstanceButton.class).doClick();
        });
    }

    /**
     * Walks the whole component tree depth first. String.valueOf turns a null label text into
     * "null" rather than throwing, and hidden labels never match.
     */
    static boolean labelShows(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof JLabel && k.isShowing() && String.valueOf(((JLabel) k).getText()).contains(text)) return true;
            if (k instanceof Container && labelShows((Container) k, text)) return true;
        }
        return false;
    }

    static String string(String id) {
        // Texts come from the skin's string table, so assertions compare what the table gives
        // rather than fixed words.
        return skin.getSkin().findStringTableEntry(id);
    }

    @Test
    public void a_emptyDataGetsDefaultsOkStoresCancelKeeps() throws Exception {
        // A separate configuration in a new folder, so Alice's stored data, which the relay
        // serves, stays at the defaults.
        PokerConfiguration c = new PokerConfiguration();
        c.setAPI(new ClientAPI(skin, tmp.newFolder().getPath()), new JPanel());
        c.saveConfiguration();
        assertEquals(new PokerParameters("").toString(), c.data);
        String defaults = c.data;
        edt(() -> c.showProperties(null));
        SkinDialog d = shownDialog();
        edt(() -> {
            // Stakes index 3 stores Ind.STAKES_TEXAS[3] as the minimum stake. SeatType4 index 1
            // makes seat index 3 a computer seat.
            part(d, "ComboBox.Stakes", InstanceComboBox.class).setSelectedIndex(3);
            part(d, "ComboBox.SeatType4", InstanceComboBox.class).setSelectedIndex(1);
            part(d, "Button.Ok", InstanceButton.class).doClick();
        });
        // OK hides the dialog, and the data are read back only after that.
        assertFalse(d.isVisible());
        PokerParameters stored = new PokerParameters(c.data);
        assertNotEquals(defaults, c.data);
        assertEquals(Ind.STAKES_TEXAS[3], stored.getMinStake(), 1e-9);
        assertEquals(Ind.SEAT_PC_MAN, stored.getSeatType(3));
        String ok = c.data;
        edt(() -> c.showProperties(null));
        SkinDialog again = shownDialog();
        edt(() -> {
            part(again, "ComboBox.SeatType5", InstanceComboBox.class).setSelectedIndex(1);
            // Cancel after a change leaves c.data as the earlier OK stored it.
            part(again, "Button.Cancel", InstanceButton.class).doClick();
        });
        assertFalse(again.isVisible());
        assertEquals(ok, c.data);
    }

    @Test
    public void b_aloneStartGameAndOkStartsTheGame() throws Exception {
        // Until Bob connects in c_, Alice is the only observer.
        await("Alice is the only observer", () -> fl.observerList.getSize() == 1, 10000);
        assertFalse(fl.gamePoker.bGameStarted);
        // Alone at the table, the dialog's OK starts the game without waiting for another player's
        // agreement.
        edt(fl::startGameClick);
        SkinDialog d = shownDialog();
        edt(() -> part(d, "Button.Ok", InstanceButton.class).doClick());
        await("game started", () -> fl.gamePoker.bGameStarted, 5000);
        assertFalse(d.isVisible());
    }

    @Test
    public void c_windowRoomSecondPlayerJoinsOneLeaderObserversListed() throws Exception {
        boolean shown = false;
        // The window title carries the player name that Launcher was given.
        for (Window w : Window.getWindows())
            shown |= w instanceof JFrame && "Poker - Alice".equals(((JFrame) w).getTitle()) && w.isShowing();
        assertTrue(shown);
        assertTrue(fl.mainPanel.isShowing());
        assertNotNull(fl.pokerRoom);
        assertEquals("Alice", fl.gamePoker.getMyName());
        // Alice connected first and got uid 1. Bob, next, gets 2.
        assertEquals("1", GamePoker.playerMyUID);
        // The leader is settled after the client has connected, so it is awaited rather than
        // asserted at once.
        await("leader defined", () -> fl.gamePoker.bLeaderDefined, 10000);
        assertTrue(fl.gamePoker.bIAmLeader);

        bob = new Peer("Bob");
        assertEquals(2, bob.id);
        // Bob's first relayed lines: his name with his uid, SetLeader_, then Alice's MyPlayTime_
        // line, which is kept for the leader check below.
        bob.await("MyNameUID_Bob,2", 0);
        bob.await("SetLeader_", 0);
        String alice = bob.await("MyPlayTime_", 0);
        // Bob's reply follows the layout of Alice's line: the time first, the name and uid last. A
        // zero time makes him yield the lead.
        bob.out.println("MyPlayTime_0&0&0;-1;0;Bob;2");
        await("Bob observes", () -> fl.observerList.getSize() == 2, 10000);
        assertEquals("Bob", fl.observerList.getName(indexOf("2")));
        assertTrue(indexOf("1") >= 0);
        assertTrue("the first player stays the leader", fl.gamePoker.bIAmLeader);
        // Alice at the table longer: by the MyPlayTime_ rule Bob, who played 0&0&0, yields.
        String[] hms = alice.substring("MyPlayTime_".length()).split(";")[0].split("&");
        assertTrue(Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]) > 0);
        assertTrue(alice.endsWith(";Alice;1"));
        // The observers and the moves lists share this one JList in the viewport, as ec_ shows by
        // switching tabs.
        JList<?> list = (JList<?>) fl.scrollPaneObservers.getViewport().getView();
        await("observers tab lists Bob", () -> {
            for (int i = 0; i < list.getModel().getSize(); i++)
                if ("Bob".equals(((Component) list.getModel().getElementAt(i)).getName())) return true;
            return false;
        }, 5000);
    }

    /**
     * Returns -1 when no observer has that uid.
     */
    static int indexOf(String uid) {
        for (int i = 0; i < fl.observerList.getSize(); i++)
            if (uid.equals(fl.observerList.getUID(i))) return i;
        return -1;
    }

    @Test
    public void d_withAnotherPlayerCancelShowsTextAgreeStarts() throws Exception {
        fl.gamePoker.bGameStarted = false; // back to before b's start, so that the agree's effect shows
        // Only lines that arrive after this index count, so matches from earlier tests are
        // ignored. Later tests use the same pattern.
        int from = bob.lines.size();
        edt(fl::startGameClick);
        okWithComputerSeats(shownDialog());
        String apply = bob.await("PlNewAp_", from);
        // Alice's request ends with her name and uid.
        assertTrue(apply.endsWith(";Alice;1"));
        // Bob's refusal must show "Bob " followed by the cancel text, and the game must stay
        // unstarted.
        bob.out.println("PlNewCa_Bob");
        String cancel = "Bob " + string("IDS_POKER_CANCEL_NEW_GAME");
        await("cancel text shown", () -> labelShows(fl.mainPanel, cancel), 5000);
        assertFalse(fl.gamePoker.bGameStarted);

        from = bob.lines.size();
        edt(fl::startGameClick);
        okWithComputerSeats(shownDialog());
        apply = bob.await("PlNewAp_", from);
        // The parameters run from after the prefix to the first ";". Seat index 1 must be a
        // computer seat, as okWithComputerSeats chose.
        String params = apply.substring("PlNewAp_".length(), apply.indexOf(';'));
        assertEquals(Ind.SEAT_PC_MAN, new PokerParameters(params).getSeatType(1));
        assertFalse(fl.gamePoker.bGameStarted);
        // Bob agrees with his uid and the same parameters. Only then does Alice's game start with
        // seats 1 and 2 as computers.
        bob.out.println("PlNewAg_2;" + params);
        await("game started", () -> fl.gamePoker.bGameStarted, 5000);
        assertTrue(fl.gamePoker.pokerTable.seats[1].isPC());
        assertTrue(fl.gamePoker.pokerTable.seats[2].isPC());
    }

    @Test
    public void e_takeSeatHandDealtComputerSeatsPlay() throws Exception {
        await("leader defined", () -> fl.gamePoker.bLeaderDefined, 5000);
        int from = bob.lines.size();
        // The private requestSeatAsMan is what a click on a free chair does. iChairInd is set
        // first because the method reads it, and both steps run in one event-thread task so no
        // tick falls between them.
        Object moves = fl.pokerRoom.movesListeners;
        Method take = moves.getClass().getDeclaredMethod("requestSeatAsMan");
        take.setAccessible(true);
        edt(() -> {
            fl.mouseMotionRoom.iChairInd = 0;
            try {
                take.invoke(moves);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // Alice's seat request reaches Bob for seat 0, with her name and uid 1.
        bob.await("PlayerSeatTake_0,3,Alice,1,", from);
        await("Alice seated", () -> fl.gamePoker.iMySeatInd == 0, 5000);
        bob.await("TextHistory_Alice " + string("IDS_POKER_JOINED_TABLE"), from);
        // The deal line marks where the search for Alice's own action starts.
        String deal = bob.await("DealDone_", from);
        // When her turn comes Alice presses the turn button that calls (or checks, or folds).
        await("Alice's turn buttons", () -> {
            // Call is preferred, then check, then fold. The click happens inside the condition, on
            // the event thread, while the button is known to be showing.
            Component button = shownTurnButton(Ind.TURN_CALL, Ind.TURN_CHECK, Ind.TURN_FOLD);
            if (button != null) click(button, false);
            return button != null;
        }, 20000);
        // Bob.lines.indexOf finds Alice's ButtonGame_0 line. After it, a DisplayMove_ line from
        // seat 1 or seat 2 must show that a computer seat played.
        int acted = bob.lines.indexOf(bob.await("ButtonGame_0,", bob.lines.indexOf(deal)));
        await("a computer seat takes its turn", () -> bob.lines.stream().skip(acted).anyMatch(
                l -> l.startsWith("DisplayMove_1,") || l.startsWith("DisplayMove_2,")), 20000);
        // The moves after her action must also reach the history.
        assertTrue(bob.lines.stream().skip(acted).anyMatch(l -> l.startsWith("TextHistory_")));
    }

    /** Alice picks a Call any (else a Check/Call or Call) preselect while another seat is on turn, in a betting round
     * where she has not acted yet, as the next round clears a preselection; when her turn comes her client sends the
     * action itself. A preselection that a bet or the hand's end drops before her turn is picked again; while she
     * waits for one, she plays by the turn buttons, so that the table keeps her in the game. */
    @Test
    public void ea_preselectButtonActsWhenTheTurnComes() throws Exception {
        PokerRoom room = fl.pokerRoom;
        GamePoker game = fl.gamePoker;
        // Alice has pressed a turn button in this game step (a betting round); e_ has had her do so in the current one.
        boolean[] acted = { true };
        // step tracks the game step, so that acted can be reset when a new betting round begins.
        int[] step = { game.gameSteps };
        // Each attempt picks one preselect, and up to 10 are tried before the test gives up.
        for (int attempt = 0; attempt < 10; attempt++) {
            int[] chosen = { -1, -1, 0 }; // button, selected after the click, Bob's line count at the click
            await("a Call any, Check/Call or Call preselect while another seat is on turn", () -> {
                if (game.gameSteps != step[0]) { // a new step; -1, between the rounds, counts as acted
                    step[0] = game.gameSteps;
                    acted[0] = step[0] < 0;
                }
                // Any turn button of Alice's is clicked at once, so the table keeps her in the
                // hand. That counts as acting in this step, and the wait goes on.
                Component turn = shownTurnButton(Ind.TURN_CALL, Ind.TURN_CHECK, Ind.TURN_SBLIND, Ind.TURN_BBLIND, Ind.TURN_I_AM_BACK,
                        Ind.TURN_GET_CHIPS, Ind.TURN_FOLD);
                if (turn != null) {
                    click(turn, false);
                    acted[0] = true;
                    return false;
                }
                // A preselect is picked only in a step where Alice has not acted, while another
                // seat is on turn and none is already selected.
                if (acted[0] || game.pokerTable.turnSeat == 0 || room.selectButtonInd >= 0) return false;
                for (int type : new int[] { Ind.SET_CALL_ANY, Ind.SET_CHECK_CALL, Ind.SET_CALL })
                    for (int i = 0; i < 6; i++)
                        if (room.imagePreselectButtons[i].isShowing() && room.gameButtonType[i] == type) {
                            // The line count is taken before the click, so the search for her
                            // resulting action starts there.
                            chosen[2] = bob.lines.size();
                            click(room.imagePreselectButtons[i], false);
                            chosen[0] = i;
                            chosen[1] = room.selectButtonInd;
                            return true;
                        }
                return false;
            }, 60000);
            assertEquals("the clicked preselect is selected", chosen[0], chosen[1]);
            // Used on her turn in a betting round (steps 6 to 12), else dropped by a bet, the round's or the hand's end.
            boolean[] used = { false };
            await("the preselection is used or dropped", () -> {
                // The selection leaving the chosen index marks it as used or dropped. It counts as
                // used only if Alice is on turn in a betting round at that moment.
                if (room.selectButtonInd == chosen[0]) return false;
                used[0] = game.pokerTable.turnSeat == 0 && game.gameSteps >= Ind.STEP_DO_BET_CIRCLE_1
                        && game.gameSteps <= Ind.STEP_DO_BET_CIRCLE_4;
                return true;
            }, 60000);
            if (used[0]) {
                // Her client must have sent the action itself, and it must be one of the two codes
                // the assertion accepts.
                String l = bob.await("ButtonGame_0,", chosen[2]);
                assertTrue("checks or calls: " + l, l.startsWith("ButtonGame_0,0,") || l.startsWith("ButtonGame_0,2,"));
                return;
            }
        }
        // All 10 preselections were dropped before Alice's turn.
        fail("no preselection acted on Alice's turn");
    }

    @Test
    public void eb_lampsLabelsAndTheRoomMenuSwitchOptions() throws Exception {
        PokerRoom room = fl.pokerRoom;
        int from = bob.lines.size();
        // Each click toggles, so the first pass turns both options on and the second turns them
        // off again. The options must therefore start off.
        for (boolean on : new boolean[] { true, false }) {
            edt(() -> click(room.imageLampAutoblind, false));
            assertEquals(on, fl.bAutoBlindOn);
            // Icon 2 shows the lamp on and icon 0 shows it off.
            assertSame(room.autoBlindIcons[on ? 2 : 0], room.imageLampAutoblind.getIcon());
            // Auto muck is toggled through its label, yet the lamp icon changes too.
            edt(() -> click(room.labelAutoMuck, false));
            assertEquals(on, fl.bAutoMuckOn);
            assertSame(room.autoMuckIcons[on ? 2 : 0], room.imageLampAutomuck.getIcon());
            // Each auto-muck change goes to the table as AutoMuck_0 followed by the new value.
            bob.await("AutoMuck_0," + on, from);
        }

        String[] ids = { "IDS_POKER_AUTO_BLIND", "IDS_POKER_AUTO_MUCK", "IDS_POKER_SOUND", "IDS_POKER_ANIMATION",
                "IDS_POKER_MOVES" };
        JPopupMenu menu = roomMenu();
        // The five menu texts must match the string table entries in this order.
        String[] texts = Arrays.stream(menu.getSubElements()).map(e -> ((JMenuItem) e).getText()).toArray(String[]::new);
        assertArrayEquals(Arrays.stream(ids).map(SessionTest::string).toArray(), texts);
        edt(() -> menu.setVisible(false));
        // Menu items 2 to 4 belong to sound, animation and moves, in that order.
        BooleanSupplier[] options = { fl.gamePoker.soundManager::isSoundOn, () -> fl.bAnimationOn, () -> fl.bMovesOn };
        for (int i = 0; i < 3; i++) {
            boolean was = options[i].getAsBoolean();
            // The menu is reopened for each item. The item's check mark must match the option, and
            // a click must flip the option.
            JMenuItem item = (JMenuItem) roomMenu().getSubElements()[2 + i];
            assertEquals(was, item.isSelected());
            edt(item::doClick);
            edt(() -> item.getParent().setVisible(false));
            assertEquals(ids[2 + i], !was, options[i].getAsBoolean());
        }
    }

    /** The menu that a right click on the room opens. */
    static JPopupMenu roomMenu() throws Exception {
        // A right click on the board panel opens the room's menu. Every window's component tree is
        // searched, so the menu is found wherever it was placed.
        edt(() -> click(fl.imageBoardPanel, true));
        JPopupMenu[] menu = new JPopupMenu[1];
        await("the room's menu", () -> {
            for (Window w : Window.getWindows())
                if ((menu[0] = shownMenu(w)) != null) return true;
            return false;
        }, 5000);
        return menu[0];
    }

    /**
     * Depth first; returns the first showing popup menu, or null when none is showing.
     */
    static JPopupMenu shownMenu(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof JPopupMenu && k.isShowing()) return (JPopupMenu) k;
            JPopupMenu inner = k instanceof Container ? shownMenu((Container) k) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void ec_historyTabShowsTheMovesObserversTabTheObservers() throws Exception {
        JList<?> list = (JList<?>) fl.scrollPaneObservers.getViewport().getView();
        // The last history line Bob received must appear in the moves list.
        String[] history = bob.lines.stream().filter(l -> l.startsWith("TextHistory_")).toArray(String[]::new);
        String last = history[history.length - 1].substring("TextHistory_".length());
        edt(() -> click(fl.pokerRoom.imageTabTracking, false));
        // Spaces are removed before comparing, because a long move is wrapped at its spaces into
        // several list lines.
        await("the moves list shows " + last, () -> list.isShowing() && listed(list, String.class).replace(" ", "").contains(last.replace(" ", "")), 10000);
        edt(() -> click(fl.pokerRoom.imageTabObservers, false));
        await("the observers list again", () -> list.isShowing() && listed(list, Component.class).equals("Bob"), 10000);
        // The listener count is taken now, and after the tabs switch again it must be the same, so
        // a switch must not add listeners.
        int listeners = list.getMouseListeners().length + list.getComponentListeners().length;

        // A long move wrapped past line 200 survives the buffer's roll over to the newest 100 lines.
        String wrapped = "Alice shows a full house, kings full of queens, and wins the main pot of $12.50";
        Field count = FrameLayout.class.getDeclaredField("movesCount");
        count.setAccessible(true);
        edt(() -> {
            try {
                while (count.getInt(fl) < 199) fl.addTextMove("filler");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            fl.addTextMove(wrapped);
            fl.addTextMove("next");
        });
        edt(() -> click(fl.pokerRoom.imageTabTracking, false));
        await("the moves list shows the wrapped move", () -> listed(list, String.class).replace(" ", "").contains(wrapped.replace(" ", "")), 10000);
        edt(() -> click(fl.pokerRoom.imageTabObservers, false));
        assertEquals("the list's listeners, after switching the tabs again", listeners,
                list.getMouseListeners().length + list.getComponentListeners().length);
    }

    /** The texts of the list's lines (a long one wrapped on its spaces), or the names of its components, one after
     * the other. */
    static String listed(JList<?> list, Class<?> type) {
        // Joins the entries with no separator. Moves are String entries and observers are
        // Component entries, so type picks which list's content is read.
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            Object e = list.getModel().getElementAt(i);
            if (type.isInstance(e)) all.append(e instanceof Component ? ((Component) e).getName() : e);
        }
        return all.toString();
    }

    /** A click on a computer seat's small card moves the back style on; entering a portrait gives a human seat the
     * seat's zone information as its tooltip, and a computer seat none. */
    @Test
    public void ed_smallCardClickCyclesTheBackPortraitShowsTheZoneInformation() throws Exception {
        PokerRoom room = fl.pokerRoom;
        Object[] seen = new Object[2];
        await("a computer seat's small card", () -> {
            GamePoker game = fl.gamePoker;
            // Cards are not tried while the pot-winner animation runs or a hand is finishing.
            if (game.animationStep == Ind.ANIMATION_POT_WINER_START || game.animationStep == Ind.ANIMATION_POT_WINER_ON
                    || game.gameStatus == Ind.GAME_FINISH_HAND) return false;
            // Seats 1 and 2 are the computer seats that d_ set up.
            for (int s = 1; s < 3; s++) {
                RImage card = room.imageDealCards[s][0];
                // indexOf gives -1 when the card shows a face rather than a back, and such a seat
                // is skipped.
                int back = Arrays.asList(room.bigCardBackIcons).indexOf(icon(card));
                if (!card.isShowing() || back < 0 || !game.pokerTable.seats[s].bSmallCardDisplay) continue;
                mouse(card, MouseEvent.MOUSE_ENTERED);
                click(card, false);
                mouse(card, MouseEvent.MOUSE_EXITED);
                // The expected back is the next in bigCardBackIcons, and after the last one it
                // wraps to the first.
                seen[0] = room.bigCardBackIcons[(back + 1) % room.bigCardBackIcons.length];
                seen[1] = icon(card);
                return true;
            }
            return false;
        }, 30000);
        assertSame("the next back", seen[0], seen[1]);

        RImage alice = room.imageMen[0];
        // A computer seat shows either the man or the woman portrait.
        RImage computer = room.imageMen[1].isShowing() ? room.imageMen[1] : room.imageWomen[1];
        assertTrue(alice.isShowing() && computer.isShowing());
        edt(() -> {
            mouse(alice, MouseEvent.MOUSE_ENTERED);
            mouse(computer, MouseEvent.MOUSE_ENTERED);
        });
        String tip = alice.getToolTipText();
        // A human seat's tooltip starts with the IDS_POKER text and " - ", and contains the
        // IDS_BANK text followed by ": $".
        assertTrue(tip, tip.startsWith(string("IDS_POKER") + " - ") && tip.contains(string("IDS_BANK") + ": $"));
        assertNull(computer.getToolTipText());
    }

    /** The icon an RImage draws. */
    static Object icon(RImage image) {
        try {
            // The icon is private in RImage and is read by reflection.
            Field f = RImage.class.getDeclaredField("icon");
            f.setAccessible(true);
            return f.get(image);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A fresh item built as the launcher builds it: the window's own Leave item also closes the window, and the
     * launcher then ends the JVM. */
    @Test
    public void f_hostMenuItemReachesActionPerformed() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // The item is built with the client as its listener, the way the launcher builds the
        // window's menu.
        InstanceMenuItem item = skin.getSkin().skinMenu.constructMenuItem("Host.MenuItem.Leave", null, client,
                new SkinPopupMenu(), 0);
        // Standard error is captured only around the click and restored in finally, even if the
        // click throws.
        System.setErr(new PrintStream(seen, true));
        try {
            edt(item::doClick);
        } finally {
            System.setErr(err);
        }
        // The client reports the item's id on standard error, which shows that its actionPerformed
        // ran.
        assertTrue(seen.toString(), seen.toString().contains("Menu item: Host.MenuItem.Leave"));
    }

    @Test
    public void g_closeClientLeaveLineTimersStopProfileWritten() throws Exception {
        File profile = new File(account, "profile_services.dat");
        // The profile is deleted first, so that finding it again proves the close wrote it.
        profile.delete();
        int from = bob.lines.size();
        edt(client::closeClient);
        // Set right after the close, so endSession does not close again even if a later assertion
        // fails.
        closed = true;
        // Leaving sends Alice's left-table text to the others.
        bob.await("TextHistory_Alice " + fl.gamePoker.ind.IDS_POKER_LEFT_TABLE, from);
        for (String timer : new String[] { "tickTimer", "secondTimer" }) {
            Field f = FrameLayout.class.getDeclaredField(timer);
            f.setAccessible(true);
            // The timers are private, and both must be stopped after the close.
            assertFalse(timer, ((Timer) f.get(fl)).isRunning());
        }
        assertTrue(profile.isFile() && profile.length() > 0);
        // No dialog may stay on screen after the close.
        for (Window w : Window.getWindows())
            assertFalse("dialog still shown", w instanceof Dialog && w.isShowing());
    }
}
