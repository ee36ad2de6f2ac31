/* Stand-in for the messenger host (not part of the plug-in): a small dialog with a message and buttons; its status
 * is the index of the button pressed, -1 when it was closed. */
package qnext.client.dialog;

import com.qnext.skin.SkinFrameListener;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class AlertDialog {
    private final JDialog dialog;
    private final List<SkinFrameListener> listeners = new ArrayList<>();
    private int status = -1;

    public AlertDialog(JDialog owner, ImageIcon icon, String message, String title, String[] buttons, int defaultButton,
            boolean modal) {
        dialog = new JDialog(owner, title, modal);
        JTextArea text = new JTextArea(message);
        text.setEditable(false);
        text.setOpaque(false);
        text.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JPanel row = new JPanel();
        for (int i = 0; i < buttons.length; i++) {
            JButton b = new JButton(buttons[i]);
            int index = i;
            b.addActionListener(e -> {
                status = index;
                hide();
            });
            row.add(b);
            if (i == defaultButton)
                dialog.getRootPane().setDefaultButton(b);
        }
        dialog.add(new JLabel(icon), BorderLayout.WEST);
        dialog.add(text, BorderLayout.CENTER);
        dialog.add(row, BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                status = -1;
                hide();
            }
        });
    }

    public void addSkinFrameListener(SkinFrameListener listener) {
        listeners.add(listener);
    }

    public int getStatus() {
        return status;
    }

    public void show() {
        if (dialog.isVisible())
            return;
        status = -1;
        for (SkinFrameListener l : listeners)
            if (!l.windowShow())
                return;
        dialog.setVisible(true);
        for (SkinFrameListener l : listeners)
            l.windowShown();
    }

    /** Asks the listeners, hides the dialog and tells them; nothing when it is not shown. */
    public void hide() {
        if (!dialog.isVisible())
            return;
        for (SkinFrameListener l : listeners)
            if (!l.windowHide())
                return;
        dialog.setVisible(false);
        for (SkinFrameListener l : listeners)
            l.windowHidden();
    }
}
