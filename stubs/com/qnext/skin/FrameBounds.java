/* Stand-in for the messenger host (not part of the plug-in): the bounds of a skin component. */
package com.qnext.skin;

public class FrameBounds {
    boolean adjustZeroHeight;

    /** With true, a component of no height is given its preferred height when realized. */
    public void setAdjustZeroHeight(boolean adjust) {
        adjustZeroHeight = adjust;
    }
}
