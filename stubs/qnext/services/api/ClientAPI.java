/* Stand-in for the messenger host (not part of the plug-in): what the host offers a player's client: the
 * account folder, this player's thread, the session's other players and dialogs. */
package qnext.services.api;

import java.awt.event.MouseEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import qnext.client.dialog.AlertDialog;
import qnext.client.events.FriendEvent;

public class ClientAPI extends BaseAPI {
    private final String accountPath;
    private int clientThreadID;
    private Map<Integer, String> peers = new LinkedHashMap<>();

    public ClientAPI(SkinAPI skin, String accountPath) {
        super(skin);
        this.accountPath = accountPath;
    }

    /** The account folder, ending in a separator. */
    public String getAccountPath() {
        return accountPath;
    }

    public int getClientThreadID() {
        return clientThreadID;
    }

    public void setClientThreadID(int id) {
        clientThreadID = id;
    }

    /** The thread that has been in the session longest. */
    public synchronized int getActiveThreadID(BroadcastNode node) {
        return peers.isEmpty() ? clientThreadID : peers.keySet().iterator().next();
    }

    /** Takes the session's players (thread id to name, oldest first) and tells the listeners of
     * each one that came or went. */
    public void setPeers(Map<Integer, String> now) {
        Map<Integer, String> before;
        synchronized (this) {
            before = peers;
            peers = new LinkedHashMap<>(now);
        }
        for (int id : now.keySet())
            if (!before.containsKey(id))
                fireEvent(new FriendEvent(id));
        for (int id : before.keySet())
            if (!now.containsKey(id))
                fireEvent(new FriendEvent(id));
    }

    public synchronized PeerNode getNode(int uid) {
        return peers.containsKey(uid) ? new PeerNode("At this table") : null;
    }

    public synchronized String getPeerToolTip(int uid) {
        return peers.getOrDefault(uid, "UID " + uid);
    }

    /** A menu naming the peer, at the pointer. */
    public void performContactPopup(Object owner, int uid, MouseEvent e) {
        JPopupMenu menu = new JPopupMenu();
        JMenuItem item = new JMenuItem(getPeerToolTip(uid) + " (UID " + uid + ")");
        item.setEnabled(false);
        menu.add(item);
        menu.show(e.getComponent(), e.getX(), e.getY());
    }

    public AlertDialog createAlertDialog(JDialog owner, ImageIcon icon, String type, String message, String title,
            String[] buttons, int defaultButton, boolean modal) {
        return new AlertDialog(owner, icon, message, title, buttons, defaultButton, modal);
    }
}
