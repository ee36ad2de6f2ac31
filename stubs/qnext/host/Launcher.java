/* Stand-in for the messenger host (not part of the plug-in): starts a poker session or joins one.
 *   start: java -jar poker.jar [--name NAME] [--port PORT] [--account DIR]
 *   join:  java -jar poker.jar --join [--name NAME] [--port PORT] [--account DIR]
 * Starting creates the configuration (its defaults), the service, the relay on 127.0.0.1:PORT and
 * the first player's table window; joining opens the next player's table window in this process. */
package qnext.host;

import com.qnext.skin.InstanceMenuItem;
import com.qnext.skin.Skin;
import com.qnext.skin.SkinFrame;
import com.qnext.skin.SkinPopupMenu;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import qnext.client.user.PeerServiceDescriptor;
import qnext.external.services.poker.PokerClient;
import qnext.external.services.poker.PokerConfiguration;
import qnext.external.services.poker.PokerService;
import qnext.services.api.ClientAPI;
import qnext.services.api.SkinAPI;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("--name", System.getProperty("user.name"));
        settings.put("--port", "47800");
        for (int i = 0; i < args.length; i++)
            settings.put(args[i], args[i].equals("--join") ? "true" : args[++i]);
        String name = settings.get("--name");
        String account = settings.getOrDefault("--account", System.getProperty("user.home") + "/.poker/" + name);
        new File(account).mkdirs();

        SkinAPI skin = new SkinAPI(new Skin());
        PokerConfiguration configuration = null;
        int port = Integer.parseInt(settings.get("--port"));
        if (!settings.containsKey("--join")) {
            configuration = new PokerConfiguration();
            configuration.setAPI(new ClientAPI(skin, account), new JPanel());
            configuration.saveConfiguration();
            PokerService service = new PokerService();
            PokerConfiguration session = configuration;
            Relay relay = new Relay(service, () -> session.data, port);
            service.setAPI(relay);
            service.initializeService(service.getIdentification(), service.getClientIdentification());
        }
        open(skin, name, account, port, configuration);
    }

    /** Connects to the relay and opens this player's table window. */
    static PokerClient open(SkinAPI skin, String name, String account, int port, PokerConfiguration configuration)
            throws Exception {
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), port);
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        PrintWriter out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
        out.println(name);
        ClientAPI api = new ClientAPI(skin, account + File.separator);
        api.setClientThreadID(Integer.parseInt(in.readLine()));
        PeerServiceDescriptor descriptor = new PeerServiceDescriptor(in.readLine());

        JFrame window = new JFrame("Poker - " + name);
        JPanel panel = new JPanel();
        window.setContentPane(panel);
        skin.setSkinFrame(2, new SkinFrame(window));
        PokerClient client = new PokerClient();
        client.setAPI(api);
        SwingUtilities.invokeAndWait(() -> {
            SkinPopupMenu popup = new SkinPopupMenu();
            JMenu menu = new JMenu("Table");
            if (configuration != null)
                menu.add(item(skin, popup, "Host.MenuItem.Properties", client)).addActionListener(e -> configuration.showProperties(window));
            menu.add(item(skin, popup, "Host.MenuItem.Leave", client)).addActionListener(e -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
            JMenuBar bar = new JMenuBar();
            bar.add(menu);
            window.setJMenuBar(bar);
            window.setSize(client.getMinimumSize().width + 40, client.getMinimumSize().height + 60);
            window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            window.setVisible(true);
        });
        client.initializeClient(line -> {
            synchronized (out) {
                out.println(line);
            }
        }, panel, descriptor);
        window.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                client.closeClient();
                if (configuration != null)
                    configuration.closeConfiguration();
                // the plug-in sends its queued lines every half second
                new Thread(() -> {
                    try {
                        Thread.sleep(1500);
                        socket.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    System.exit(0);
                }).start();
            }
        });
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = in.readLine()) != null;) {
                    if (line.charAt(0) != Relay.PEERS) {
                        client.parseData(null, line);
                        continue;
                    }
                    Map<Integer, String> peers = new LinkedHashMap<>();
                    for (String peer : line.substring(1).split("\t"))
                        if (peer.contains("="))
                            peers.put(Integer.parseInt(peer.substring(0, peer.indexOf('='))), peer.substring(peer.indexOf('=') + 1));
                    api.setPeers(peers);
                }
            } catch (Exception e) {
                // the session ended
            }
        }, "client-reader");
        reader.setDaemon(true);
        reader.start();
        return client;
    }

    private static InstanceMenuItem item(SkinAPI skin, SkinPopupMenu popup, String id, PokerClient client) {
        InstanceMenuItem item = skin.getSkin().skinMenu.constructMenuItem(id, null, client, popup, 0);
        item.setState(false);
        return item;
    }
}
