/* Stand-in for the messenger host (not part of the plug-in): the skin and the host's windows. */
package qnext.services.api;

import com.qnext.skin.Skin;
import com.qnext.skin.SkinFrame;
import com.qnext.skin.SkinParser;
import com.qnext.skin.SkinUtility;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

public class SkinAPI {
    private final Skin skin;
    private final Map<Integer, SkinFrame> frames = new HashMap<>();

    public SkinAPI(Skin skin) {
        this.skin = skin;
    }

    public Skin getSkin() {
        return skin;
    }

    public SkinUtility getUtility() {
        return skin.utility;
    }

    public Object getFrame(int id) {
        return getSkinFrame(id);
    }

    /** The host window of that id; one not yet set is a new, hidden window. */
    public synchronized SkinFrame getSkinFrame(int id) {
        return frames.computeIfAbsent(id, k -> new SkinFrame(new JFrame()));
    }

    public synchronized void setSkinFrame(int id, SkinFrame frame) {
        frames.put(id, frame);
    }

    /** Reads a plug-in's skin file with the owner's class loader; null when it is missing. */
    public SkinParser loadSkinExtension(Object owner, String resource, String base) {
        return skin.loadFile(owner.getClass().getClassLoader(), resource, base);
    }
}
