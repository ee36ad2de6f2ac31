/*
 * Routes mouse events on a turn button to the owning MovesListeners. Release plays the click sound
 * through the poker game's sound manager before the click is handled, while entry and exit go to
 * the turn-button hover handlers.
 */
package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//
// Sound Button.
//
final class SoundButtonHandler extends MouseAdapter {
    private MovesListeners parentObject;

    SoundButtonHandler( MovesListeners parent) {
        super();
        parentObject = parent;
    }

    @Override
    public final void mouseReleased( MouseEvent event ) {
        parentObject.frameLayout.gamePoker.soundManager.playSoundButtonClick();
        parentObject.onTurnButtonClick( event );
    }

    @Override
    public final void mouseEntered( MouseEvent event ) {
        parentObject.onTurnButtonHoverIn( event );
    }

    @Override
    public final void mouseExited( MouseEvent event ) {
        parentObject.onTurnButtonHoverOut( event );
    }

}
