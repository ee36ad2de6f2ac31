/*
 * Forwards mouse events to the shared MovesListeners. A release plays the click sound and then
 * cycles seat cards, entering previews the next card back, and leaving restores the current one.
 */
package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ButtonClickListener extends MouseAdapter
{
    private MovesListeners listeners;

    ButtonClickListener(MovesListeners ml) { listeners = ml; }

    public final void mouseReleased(MouseEvent e)
    {
        listeners.frameLayout.gamePoker.soundManager.playSoundButtonClick();
        listeners.cycleSeatCards(e);
    }

    public final void mouseEntered(MouseEvent e) { listeners.previewNextCardBack(e); }
    public final void mouseExited(MouseEvent e) { listeners.showCurrentCardBack(e); }
}
