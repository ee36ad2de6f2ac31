/* Stand-in for the messenger host (not part of the plug-in): layout constants. */
package qnext.client.implement;

import java.awt.Insets;

public class PeerConfiguration {
    public static final Insets CONTENT_HELP_INSET = new Insets(8, 8, 8, 8);
}
