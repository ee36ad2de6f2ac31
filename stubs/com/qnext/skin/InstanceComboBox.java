/* Stand-in for the messenger host (not part of the plug-in): a skin combo box. */
package com.qnext.skin;

import javax.swing.JComboBox;

public class InstanceComboBox extends JComboBox<String> {
}
