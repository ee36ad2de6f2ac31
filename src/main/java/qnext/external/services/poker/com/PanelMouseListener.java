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
     * requestSeatAsWoman, and entry and exit call the onWomanSeatHover methods.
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
        parentObject.requestSeatAsWoman();
    }

    @Override
    public final void mouseEntered( MouseEvent event ) {
        parentObject.onWomanSeatHoverIn( event );
    }

    @Override
    public final void mouseExited( MouseEvent event ) {
        parentObject.onWomanSeatHoverOut( event );
    }
}
