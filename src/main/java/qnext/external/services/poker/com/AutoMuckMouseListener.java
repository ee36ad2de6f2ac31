package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// Auto Muck
//
final class AutoMuckMouseListener extends MouseAdapter {
    private MovesListeners parentObject;

    AutoMuckMouseListener( MovesListeners parent) {
        super();
        parentObject = parent;
    }

    @Override
    public final void mouseReleased( MouseEvent event ) {
        parentObject.autoMuckMouseClick();
    }

    @Override
    public final void mouseEntered( MouseEvent event ) {
        parentObject.setAutoMuckLampPending();
    }

    @Override
    public final void mouseExited( MouseEvent event ) {
        parentObject.refreshAutoMuckLamp();
    }
}
