/* Stand-in for the messenger host (not part of the plug-in): a host window and its named components. */
package com.qnext.skin;

import javax.swing.JFrame;

public class SkinFrame {
    private final JFrame frame;
    private final SkinContentPane contentPane = new SkinContentPane();

    public SkinFrame(JFrame frame) {
        this.frame = frame;
    }

    public JFrame getFrame() {
        return frame;
    }

    public SkinContentPane getSkinContentPane() {
        return contentPane;
    }
}
