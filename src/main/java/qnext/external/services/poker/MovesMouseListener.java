package qnext.external.services.poker;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MovesMouseListener extends MouseAdapter
{
  private FrameLayout frameLayout;

  /**
   Constructor.

   @param frameLayout The frame layout.
   */
  MovesMouseListener( FrameLayout frameLayout )
  {
    super();
    this.frameLayout= frameLayout;
  }

  /**
   Holds the moves list still while the pointer rests on it.

   @param e The event.
   */
  public final void mouseEntered( MouseEvent e )
  {
    frameLayout.bScrollFocuce= true;
  }

  /**
   Lets the moves list follow the last move again.

   @param e The event.
   */
  public final void mouseExited( MouseEvent e )
  {
    frameLayout.bScrollFocuce= false;
  }
}
