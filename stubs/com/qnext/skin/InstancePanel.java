/* Stand-in for the messenger host (not part of the plug-in): a skin panel. */
package com.qnext.skin;

import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class InstancePanel extends JPanel {
    protected InstancePanel(SkinFrame frame, SkinTemplate template, FramePanel framePanel, Insets insets) {
        super(null);
        setOpaque(false);
        setBorder(new EmptyBorder(insets));
        if (template != null && template.font() != null)
            setFont(template.font());
    }
}
