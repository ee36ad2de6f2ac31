/* Stand-in for the messenger host (not part of the plug-in): a skin check-box menu item. */
package com.qnext.skin;

import javax.swing.JCheckBoxMenuItem;

public class InstanceMenuItem extends JCheckBoxMenuItem {
    InstanceMenuItem(String text) {
        super(text);
    }
}
