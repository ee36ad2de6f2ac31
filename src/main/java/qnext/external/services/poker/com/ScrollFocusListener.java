/*
 * Sets the frame layout's bScrollFocuce flag while the pointer is over the watched component and
 * clears it when the pointer leaves.
 */
package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ScrollFocusListener extends MouseAdapter
{
    private MovesListeners listeners;

    ScrollFocusListener(MovesListeners ml) { listeners = ml; }

    public final void mouseEntered(MouseEvent e) { listeners.frameLayout.bScrollFocuce = true; }
    public final void mouseExited(MouseEvent e) { listeners.frameLayout.bScrollFocuce = false; }
}
