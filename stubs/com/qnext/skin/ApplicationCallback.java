/* Stand-in for the messenger host (not part of the plug-in): a skin dialog's owner callback. */
package com.qnext.skin;

public interface ApplicationCallback {
    void parseAction(InstanceQuery source, String[] actionString, int type);
}
