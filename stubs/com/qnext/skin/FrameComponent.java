/* Stand-in for the messenger host (not part of the plug-in): what a skin component was built from. */
package com.qnext.skin;

public class FrameComponent {
    final FrameBounds bounds = new FrameBounds();

    public FrameBounds getBounds() {
        return bounds;
    }
}
