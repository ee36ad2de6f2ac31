/* Stand-in for the messenger host (not part of the plug-in): told before and after a skin window shows or hides. */
package com.qnext.skin;

public interface SkinFrameListener {
    /** Returns false to keep the window from showing. */
    boolean windowShow();

    void windowShown();

    /** Returns false to keep the window from hiding. */
    boolean windowHide();

    void windowHidden();
}
