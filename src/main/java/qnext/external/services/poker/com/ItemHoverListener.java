/*
 * Routes mouse events to MovesListeners. A release selects the moves tab, and entering or leaving
 * passes the event to the matching tab handlers.
 */
package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ItemHoverListener extends MouseAdapter
{
    private MovesListeners listeners;

    ItemHoverListener(MovesListeners ml) { listeners = ml; }

    public final void mouseReleased(MouseEvent e) { listeners.selectMovesTab(); }
    public final void mouseEntered(MouseEvent e) { listeners.onMovesTabEntered(e); }
    public final void mouseExited(MouseEvent e) { listeners.onMovesTabExited(e); }
}
