/*
 * On release, calls the frame layout's soundMouseClick with true. Entering refreshes the sound
 * icon in its dim form, and leaving refreshes it in its lit form.
 */
package qnext.external.services.poker.com;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SoundClickHoverListener extends MouseAdapter
{
    private MovesListeners listeners;

    SoundClickHoverListener(MovesListeners ml) { listeners = ml; }
    public final void mouseReleased(MouseEvent e) { listeners.frameLayout.soundMouseClick(true); }
    public final void mouseEntered(MouseEvent e) { listeners.refreshSoundIconDim(); }
    public final void mouseExited(MouseEvent e) { listeners.refreshSoundIconLit(); }
}
