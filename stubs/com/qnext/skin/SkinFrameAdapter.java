/* Stand-in for the messenger host (not part of the plug-in): a SkinFrameListener that lets every change go ahead. */
package com.qnext.skin;

public class SkinFrameAdapter implements SkinFrameListener {
    public SkinFrameAdapter() {
    }

    public boolean windowShow() {
        return true;
    }

    public void windowShown() {
    }

    public boolean windowHide() {
        return true;
    }

    public void windowHidden() {
    }
}
