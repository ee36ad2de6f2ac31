/* Stand-in for the messenger host (not part of the plug-in): a skin button. */
package com.qnext.skin;

import javax.swing.JButton;

public class InstanceButton extends JButton {
    InstanceButton(String text) {
        super(text);
    }
}
