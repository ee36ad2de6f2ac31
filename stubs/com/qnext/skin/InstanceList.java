/* Stand-in for the messenger host (not part of the plug-in): a skin list. */
package com.qnext.skin;

import javax.swing.JList;

public class InstanceList extends JList<Object> {
}
