/* Stand-in for the messenger host (not part of the plug-in): places template components at their bounds and
 * stretches the ones marked to fill their parent. */
package com.qnext.skin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JComponent;

class TemplateLayout implements LayoutManager {
    static final String FILL = "skin.fill";

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        Dimension size = new Dimension();
        for (Component c : parent.getComponents())
            size.setSize(Math.max(size.width, c.getX() + c.getWidth()), Math.max(size.height, c.getY() + c.getHeight()));
        return size;
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
        for (Component c : parent.getComponents())
            if (c instanceof JComponent && ((JComponent) c).getClientProperty(FILL) != null)
                c.setBounds(0, 0, parent.getWidth(), parent.getHeight());
    }
}
