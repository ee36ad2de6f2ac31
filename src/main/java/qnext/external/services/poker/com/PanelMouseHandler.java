package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// Mouse pointer over panel.
//
final class PanelMouseHandler extends MouseAdapter  {
    private MovesListeners parentObject;

    /**
     * Each mouse event goes straight to the parent. Release requests a seat through
     * requestSeatAsMan, and entry and exit call the onManSeatHover methods.
     */
    PanelMouseHandler( MovesListeners parent) {
        super();
        parentObject = parent;
    }

    //
    // When mouse button is not pressed, mouseReleased is never called.
    //
    @Override
    public final void mouseReleased( MouseEvent event ) {
        parentObject.requestSeatAsMan();
    }

    @Override
    public final void mouseEntered( MouseEvent event ) {
        parentObject.onManSeatHoverIn( event );
    }

    @Override
    public final void mouseExited( MouseEvent event ) {
        parentObject.onManSeatHoverOut( event );
    }

}
