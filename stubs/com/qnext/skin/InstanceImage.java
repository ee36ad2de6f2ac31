/* Stand-in for the messenger host (not part of the plug-in): a skin image; a label put into it
 * covers it. */
package com.qnext.skin;

import java.awt.BorderLayout;

import javax.swing.JLabel;

public class InstanceImage extends JLabel {
    public InstanceImage() {
        setLayout(new BorderLayout());
    }
}
