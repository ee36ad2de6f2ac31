package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Release selects the observers tab; enter and exit pass the event on for hover feedback to the
 * observers tab.
 */
final class PanelHoverAltListener extends MouseAdapter
{
    private MovesListeners listeners;

    PanelHoverAltListener(MovesListeners ml) { listeners = ml; }

    public final void mouseReleased(MouseEvent e) { listeners.selectObserversTab(); }
    public final void mouseEntered(MouseEvent e) { listeners.onObserversTabEntered(e); }
    public final void mouseExited(MouseEvent e) { listeners.onObserversTabExited(e); }
}
