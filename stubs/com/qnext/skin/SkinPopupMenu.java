/* Stand-in for the messenger host (not part of the plug-in): a skin popup menu. */
package com.qnext.skin;

import javax.swing.JPopupMenu;

public class SkinPopupMenu extends JPopupMenu {
}
