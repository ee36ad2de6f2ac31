/* Stand-in for the messenger host (not part of the plug-in): a dialog built from a frame template. */
package com.qnext.skin;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class SkinDialog extends JDialog {
    private final SkinContentPane contentPane = new SkinContentPane();
    private final List<SkinFrameListener> listeners = new ArrayList<>();

    public SkinDialog(Skin skin, ApplicationCallback owner, JFrame parent, String frameId, String titleTemplate, boolean modal, Object data) {
        super(parent, modal);
        SkinTemplate frame = skin.findTemplate(frameId);
        setTitle(skin.findStringTableEntry(frame.attr("title")));
        JPanel content = new JPanel(new TemplateLayout());
        for (SkinTemplate t : frame.children) {
            Component c = t.create(null, skin);
            content.add(c);
            contentPane.register(frameId + "." + t.id, c);
        }
        content.setPreferredSize(new Dimension(frame.number("width", 400), frame.number("height", 300)));
        setContentPane(content);
        pack();
        setLocationRelativeTo(parent);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                setVisible(false);
            }
        });
    }

    public SkinContentPane getSkinContentPane() {
        return contentPane;
    }

    public void addSkinFrameListener(SkinFrameListener listener) {
        listeners.add(listener);
    }

    /** Asks the listeners before a change and tells them after it. */
    public void setVisible(boolean visible) {
        if (visible == isVisible()) {
            super.setVisible(visible);
            return;
        }
        for (SkinFrameListener l : listeners)
            if (!(visible ? l.windowShow() : l.windowHide()))
                return;
        super.setVisible(visible);
        for (SkinFrameListener l : listeners)
            if (visible)
                l.windowShown();
            else
                l.windowHidden();
    }
}
