package qnext.external.services.poker;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class TableResizeAdapter extends ComponentAdapter
{
  private FrameLayout frameLayout;

  /**
   Constructor.

   @param frameLayout The frame layout.
   */
  TableResizeAdapter( FrameLayout frameLayout )
  {
    super();
    this.frameLayout= frameLayout;
  }

  /**
   Handles the resize of components.

   @param e The event.
   */
  public final void componentResized( ComponentEvent e )
  {
    // Only on tab index 1, with moves present and scroll focus off, keeps the last move in view
    // after a resize.
    if( frameLayout.pokerRoom.iTabSelectIndex == 1 )
    {
      if( frameLayout.movesCount > 0 )
      {
        if( !frameLayout.bScrollFocuce )
        {
          // The last row index is movesCount - 1, e.g. 5 moves show row 4.
          frameLayout.observersList.ensureIndexIsVisible( frameLayout.movesCount - 1 );
        }
      }
    }
  }
}
