/*
 * Answers a new-game proposal. Command "0" broadcasts an accept message carrying this player's UID
 * and the current parameters, command "1" broadcasts a cancel message with this player's name, and
 * any other command sends nothing. The game dialog timer is stopped in every case.
 */
package qnext.external.services.poker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProposalResponseListener implements ActionListener
{
  private FrameLayout frameLayout;

  /**
   Constructor.

   @param layout Poker layout.
   */
  ProposalResponseListener( FrameLayout layout )
  {
    this.frameLayout= layout;
  }

  /**
   Handles new game propose response.

   @param ae Action Event.
   */
  public final void actionPerformed( ActionEvent ae )
  {
    String response= ae.getActionCommand();
    String message;

    if( response.compareTo( "0" ) == 0 )
    {
      String params= frameLayout.pokerParameters.toString();

      // The fields after the underscore are separated by semicolons.
      message= "PlNewAg" + "_" + frameLayout.gamePoker.getMyUID() + ";" + params;

      frameLayout.messageRunnble.setBroadcastMessage( message );
    }
    else if( response.compareTo( "1" ) == 0 )
    {
      message= "PlNewCa" + "_" + frameLayout.gamePoker.getMyName();

      frameLayout.messageRunnble.setBroadcastMessage( message );
    }

    frameLayout.stopGameDialogTimer( false );
  }
}
