package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Release selects the moves tab; enter and exit pass the event on for hover feedback.
 */
final class ItemHoverPanelListener extends MouseAdapter
{
    private MovesListeners listeners;

    ItemHoverPanelListener(MovesListeners ml) { listeners = ml; }

    public final void mouseReleased(MouseEvent e) { listeners.selectMovesTab(); }
    public final void mouseEntered(MouseEvent e) { listeners.onMovesTabEntered(e); }
    public final void mouseExited(MouseEvent e) { listeners.onMovesTabExited(e); }
}
