/* Stand-in for the messenger host (not part of the plug-in): what a skin label is built from. */
package com.qnext.skin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JLabel;

public class FrameLabel extends FrameComponent {
    private int justification = JLabel.LEADING;

    public void setJustification(int justification) {
        this.justification = justification;
    }

    /** Gives a label its parent's width and, when its height is adjusted, its preferred height. */
    public void realizeParent(Container parent, Component component) {
        Dimension size = component.getSize();
        if (bounds.adjustZeroHeight && size.height == 0)
            size.height = component.getPreferredSize().height;
        component.setSize(Math.max(size.width, parent.getWidth()), size.height);
    }

    /** Applies the template's font and this label's justification. */
    public void realizeComponent(Skin skin, Component component, SkinTemplate template) {
        if (template != null && template.font() != null)
            component.setFont(template.font());
        if (component instanceof JLabel)
            ((JLabel) component).setHorizontalAlignment(justification);
    }
}
