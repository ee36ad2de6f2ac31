package qnext.external.services.poker;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 Mouse listener that shows the window popup on a popup trigger.
 */
final class PopupMouseAdapter extends MouseAdapter
{
  private FrameLayout frameLayout;

  /**
   Constructor.

   @param frameLayout The frame layout.
   */
  PopupMouseAdapter( FrameLayout frameLayout )
  {
    super();
    this.frameLayout= frameLayout;
  }

  /**
   Called when the mouse button is clicked.

   @param e The mouse event.
   */
  public final void mouseClicked( MouseEvent e )
  {
    handlePopup( e );
  }

  /**
   Called when the mouse button is pressed.

   @param e The mouse event.
   */
  public final void mousePressed( MouseEvent e )
  {
    handlePopup( e );
  }

  /**
   Called when the mouse button is released.

   @param e The mouse event.
   */
  public final void mouseReleased( MouseEvent e )
  {
    handlePopup( e );
  }

  /**
   Handles pop up calls.

   @param e The mouse event.
   */
  private void handlePopup( MouseEvent e )
  {
    // The popup trigger comes on press or release depending on platform, so click, press and
    // release all check it.
    if( e.isPopupTrigger() )
    {
      frameLayout.showPropertyPopup( e );
    }
  }
}
