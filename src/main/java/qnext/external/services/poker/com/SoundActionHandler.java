/*
 * Routes mouse events on a preselect button to the owning MovesListeners. Release plays the click
 * sound through the poker game's sound manager and then selects the button, while entry and exit
 * go to the preselect hover handlers.
 */
package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// Sound Button.
//
final class SoundActionHandler extends MouseAdapter {
    private MovesListeners parentObject;

    SoundActionHandler( MovesListeners parent) {
        super();
        parentObject = parent;
    }

    @Override
    public final void mouseReleased( MouseEvent event ) {
        parentObject.frameLayout.gamePoker.soundManager.playSoundButtonClick();
        parentObject.selectPreselectButton( event );
    }

    @Override
    public final void mouseEntered( MouseEvent event ) {
        parentObject.onPreselectHover( event );
    }

    @Override
    public final void mouseExited( MouseEvent event ) {
        parentObject.onPreselectExit( event );
    }

}
