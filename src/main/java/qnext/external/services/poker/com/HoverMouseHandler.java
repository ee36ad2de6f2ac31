/*
 * Shows the seat-zone tooltip through the owning MovesListeners when the pointer enters. Every
 * other mouse event falls through to MouseAdapter's empty defaults.
 */
package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// Mouse pointer over panel.
//
final class HoverMouseHandler extends MouseAdapter {
    private MovesListeners parentObject;

    HoverMouseHandler( MovesListeners parent) {
        super();
        parentObject = parent;
    }

    @Override
    public final void mouseEntered( MouseEvent e ) {
        parentObject.showSeatZoneTooltip( e );
    }

}
