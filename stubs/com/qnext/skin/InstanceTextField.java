/* Stand-in for the messenger host (not part of the plug-in): a skin text field. */
package com.qnext.skin;

import javax.swing.JTextField;

public class InstanceTextField extends JTextField {
}
