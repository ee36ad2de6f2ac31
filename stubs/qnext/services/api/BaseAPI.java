/* Stand-in for the messenger host (not part of the plug-in): what the host offers every plug-in class: the skin,
 * peer events and avatars (a blank icon each). */
package qnext.services.api;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import qnext.client.events.PeerEvent;
import qnext.client.events.PeerEventListener;

public class BaseAPI {
    private static final int[] AVATAR_SIZES = {16, 24, 32, 48};

    public final SkinAPI skin;
    private final List<PeerEventListener> listeners = new CopyOnWriteArrayList<>();

    public BaseAPI(SkinAPI skin) {
        this.skin = skin;
    }

    public void addEventListener(PeerEventListener listener) {
        listeners.add(listener);
    }

    public void removeEventListener(PeerEventListener listener) {
        listeners.remove(listener);
    }

    /** Hands the event to every listener. */
    public void fireEvent(PeerEvent event) {
        for (PeerEventListener l : listeners)
            l.updateEvent(event);
    }

    public Icon getPeerAvatar(int uid, int size, boolean exact) {
        return getDefaultAvatar(size);
    }

    public Icon getPeerAvatar(int uid, int size) {
        return getDefaultAvatar(size);
    }

    /** A blank square of the size (0 to 3: 16, 24, 32 or 48 pixels). */
    public Icon getDefaultAvatar(int size) {
        int px = AVATAR_SIZES[size];
        BufferedImage image = new BufferedImage(px, px, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, px, px);
        g.dispose();
        return new ImageIcon(image);
    }
}
