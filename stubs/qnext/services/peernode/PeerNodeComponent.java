/* Stand-in for the messenger host (not part of the plug-in): a peer's entry in a list: avatar, name, status. */
package qnext.services.peernode;

import com.qnext.skin.Skin;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PeerNodeComponent extends JPanel {
    private final JLabel avatar = new JLabel();
    private final JLabel name = new JLabel();
    private final JLabel status = new JLabel();

    public PeerNodeComponent(Skin skin) {
        super(new BorderLayout(4, 0));
        add(avatar, BorderLayout.WEST);
        add(name, BorderLayout.CENTER);
        add(status, BorderLayout.SOUTH);
    }

    public void setAvatar(Icon icon) {
        avatar.setIcon(icon);
    }

    /** The name is shown as well as kept. */
    public void setName(String text) {
        super.setName(text);
        name.setText(text);
    }

    public void setStatus(String text) {
        status.setText(text);
    }

    public void setSelected(boolean selected) {
        setOpaque(selected);
    }
}
