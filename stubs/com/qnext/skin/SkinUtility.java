/* Stand-in for the messenger host (not part of the plug-in): builds components from the skin's templates. */
package com.qnext.skin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class SkinUtility {
    private final Skin skin;

    SkinUtility(Skin skin) {
        this.skin = skin;
    }

    public boolean frameExists(String frameId) {
        SkinTemplate t = skin.findTemplate(frameId);
        return t != null && t.kind.equals("frame");
    }

    /** Puts the frame template's components into the panel, each named
     * frame id + "." + component id + "." + suffix in the window's content pane. */
    public void addChildTemplate(SkinFrame frame, Object owner, String frameId, JPanel panel, int suffix) {
        panel.setLayout(new TemplateLayout());
        for (SkinTemplate t : skin.findTemplate(frameId).children) {
            Component c = t.create(frame, skin);
            panel.add(c);
            frame.getSkinContentPane().register(frameId + "." + t.id + "." + suffix, c);
        }
        panel.revalidate();
    }

    /** Takes the template components out of the panel and out of the content pane. */
    public void removeChildTemplate(SkinFrame frame, Component panel) {
        for (Component c : ((Container) panel).getComponents()) {
            frame.getSkinContentPane().unregister(c);
            ((Container) panel).remove(c);
        }
        panel.repaint();
    }

    public InstanceImage createTemplateImage() {
        return new InstanceImage();
    }

    public InstanceLabel createTemplateLabel() {
        return createTemplateLabel("Default.Static");
    }

    public InstanceLabel createTemplateLabel(String templateId) {
        return new InstanceLabel("", skin.findTemplate(templateId));
    }

    public Component createTemplateList(boolean scrolled) {
        InstanceList list = new InstanceList();
        return scrolled ? new InstanceScrollPane(list) : list;
    }

    public static ImageIcon createImageIcon(Image image) {
        return new ImageIcon(image);
    }
}
