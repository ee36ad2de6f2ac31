package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// Mouse pointer over panel.
//
final class PanelMouseListener extends MouseAdapter {
    private MovesListeners parentObject;

    /**
     * Each mouse event goes straight to the parent. Release requests a seat through
     * requestSeatTake4, and entry and exit call the onSeatPress methods.
     */
    PanelMouseListener( MovesListeners parent) {
        super();
        parentObject = parent;
    }

    //
    // When mouse button is not pressed, mouseReleased is never called.
    //
    @Override
    public final void mouseReleased( MouseEvent event ) {
        parentObject.requestSeatTake4();
    }

    @Override
    public final void mouseEntered( MouseEvent event ) {
        parentObject.onSeatPressOut( event );
    }

    @Override
    public final void mouseExited( MouseEvent event ) {
        parentObject.onSeatPressIn( event );
    }
}
