package qnext.external.services.poker;

import com.qnext.skin.Skin;
import com.qnext.skin.SkinFrame;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import qnext.services.api.ClientAPI;
import qnext.services.api.SkinAPI;

/** Builds one player's table as the client does (PokerLayout), with its timers stopped so a test drives the game. */
public final class Tables {
    public static final String HOLDEM = "true,3,1,0.5,1.0,2,2,2,2,2,2,2,2,1,1,1,1,1,1,1,1,";
    public static final String OMAHA = "true,3,2,0.5,1.0,2,2,2,2,2,2,2,2,1,1,1,1,1,1,1,1,";

    public static FrameLayout open(String data) throws Exception {
        File account = Files.createTempDirectory("poker").toFile();
        account.deleteOnExit();
        return open(data, account);
    }

    /** The table of a player whose account folder is account. */
    public static FrameLayout open(String data, File account) throws Exception {
        SkinAPI skin = new SkinAPI(new Skin());
        ClientAPI api = new ClientAPI(skin, account.getPath() + File.separator);
        api.setClientThreadID(1);
        JFrame window = new JFrame();
        JPanel panel = new JPanel();
        window.setContentPane(panel);
        SkinFrame frame = new SkinFrame(window);
        skin.setSkinFrame(2, frame);
        FrameLayout layout = new PokerLayout(api, frame, panel, skin, line -> { }, data).frameLayout;
        SwingUtilities.invokeAndWait(() -> {
            layout.tickTimer.stop();
            layout.secondTimer.stop();
        });
        return layout;
    }

    /** "Ah", "Td", "2c", "Ks": the plug-in's card code 0..51 (suit blocks h, d, c, s of 13; rank 2..A as 0..12). */
    public static int card(String c) {
        return "23456789TJQKA".indexOf(c.charAt(0)) + 13 * "hdcs".indexOf(c.charAt(1));
    }
}
