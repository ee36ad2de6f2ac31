/* Stand-in for the messenger host (not part of the plug-in): a skin scroll pane. */
package com.qnext.skin;

import javax.swing.JScrollPane;

public class InstanceScrollPane extends JScrollPane {
    InstanceScrollPane(InstanceList list) {
        super(list);
    }
}
