/* Stand-in for the messenger host (not part of the plug-in): a skin image. */
package com.qnext.skin;

import javax.swing.JLabel;

public class InstanceImage extends JLabel {
}
