package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// Auto Blind
//
final class AutoBlindMouseListener extends MouseAdapter {
    private MovesListeners parentObject;

    AutoBlindMouseListener( MovesListeners parent) {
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
