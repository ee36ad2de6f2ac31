/* Stand-in for the messenger host (not part of the plug-in): what a skin panel is built from. */
package com.qnext.skin;

public class FramePanel extends FrameComponent {
    public FramePanel() {
    }
}
