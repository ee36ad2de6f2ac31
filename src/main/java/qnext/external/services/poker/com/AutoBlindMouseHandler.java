/*
 * Forwards mouse events on the auto-blind control to its owning MovesListeners. Release calls
 * autoBlindMouseClick, entry sets the lamp to pending, and exit refreshes the lamp again.
 */
package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// Auto Blind
//
final class AutoBlindMouseHandler extends MouseAdapter {
    private MovesListeners parentObject;

    AutoBlindMouseHandler( MovesListeners parent) {
        super();
        parentObject = parent;
    }
    
    @Override
    public final void mouseReleased(MouseEvent e) {
        parentObject.autoBlindMouseClick();
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
        parentObject.setAutoBlindLampPending();
    }

    @Override
    public final void mouseExited(MouseEvent event) {
        parentObject.refreshAutoBlindLamp();
    }
}
