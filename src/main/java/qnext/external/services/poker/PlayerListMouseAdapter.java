/*
 * Handles mouse input on the observers list, but only while the room's first tab is selected. A
 * popup trigger selects the row under the pointer, marks its component selected and opens the
 * contact popup for that row's UID. A plain click marks the row that is already selected and
 * refreshes its UI. Press, release and click are all checked because platforms raise the popup
 * trigger on different events.
 */
package qnext.external.services.poker;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import qnext.services.peernode.PeerNodeComponent;

final class PlayerListMouseAdapter extends MouseAdapter
{
  private FrameLayout frameLayout;

  PlayerListMouseAdapter( FrameLayout frameLayout )
  {
    super();
    this.frameLayout= frameLayout;
  }

  private void handlePopup( MouseEvent e )
  {
    if( e.isPopupTrigger() )
    {
      if( frameLayout.pokerRoom.iTabSelectIndex != 0 )
        return;

      // The row under the pointer is selected first, so the popup acts on the clicked row and not
      // on the earlier selection.
      frameLayout.observersList.setSelectedIndex( frameLayout.observersList.locationToIndex( e.getPoint() ) );

      int nSelected= frameLayout.observersList.getSelectedIndex();

      if( nSelected >= 0 )
      {
        PeerNodeComponent pnc;

        // Clear the observer selection.
        frameLayout.clearObserverSelection();

        String sUID= frameLayout.observerList.getUID( nSelected );
        // The UID must parse as an integer, or NumberFormatException is thrown.
        int nUID= Integer.valueOf( sUID ).intValue();
        pnc= ( PeerNodeComponent )frameLayout.observersList.getModel().getElementAt( nSelected );
        pnc.setSelected( true );
        frameLayout.api.performContactPopup( null, nUID, e );
      }
    }
  }

  public final void mouseClicked( MouseEvent e )
  {
    handlePopup( e );

    if( frameLayout.pokerRoom.iTabSelectIndex != 0 )
      return;

    // Select the client component.
    int nSelected= frameLayout.observersList.getSelectedIndex();
    PeerNodeComponent pnc;

    if( nSelected >= 0 )
    {
      // Clear the observer selection.
      frameLayout.clearObserverSelection();

      // Set the new selection.
      pnc= ( PeerNodeComponent )frameLayout.observersList.getModel().getElementAt( nSelected );
      pnc.setSelected( true );
      pnc.updateUI();
    }
  }

  public final void mousePressed( MouseEvent e )
  {
    handlePopup( e );
  }

  public final void mouseReleased( MouseEvent e )
  {
    handlePopup( e );
  }
}
