package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sets bScrollFocuce while the pointer is over the component and clears it on exit.
 */
final class ScrollFocusHoverListener extends MouseAdapter
{
    private MovesListeners listeners;

    ScrollFocusHoverListener(MovesListeners ml) { listeners = ml; }

    public final void mouseEntered(MouseEvent e) { listeners.frameLayout.bScrollFocuce = true; }
    public final void mouseExited(MouseEvent e) { listeners.frameLayout.bScrollFocuce = false; }
}
