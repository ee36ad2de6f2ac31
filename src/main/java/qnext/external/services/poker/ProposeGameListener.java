/*
 * Turns a configuration string into a new-game proposal. It stores the parsed parameters on the
 * layout, broadcasts them with this player's name and UID, and marks the game as waiting for an
 * opponent.
 */
package qnext.external.services.poker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProposeGameListener implements ActionListener
{
  private FrameLayout frameLayout;

  /**
   Constructor.

   @param layout Frame Layout.
   */
  ProposeGameListener( FrameLayout layout )
  {
    this.frameLayout= layout;
  }

  /**
   Sends an PlNewAp message.

   @param ae Action Event.
   */
  public final void actionPerformed( ActionEvent ae )
  {
    String message;
    String params;

    params= ae.getActionCommand();

    // An empty command carries no configuration and is ignored.
    if( params.compareTo( "" ) == 0 )
      return;

    frameLayout.pokerParameters= new PokerParameters( params );

    message= "PlNewAp" + "_" + params;

    message+= ";" + frameLayout.gamePoker.getMyName();
    message+= ";" + frameLayout.gamePoker.getMyUID();
    frameLayout.messageRunnble.setBroadcastMessage( message );
    frameLayout.gamePoker.bWaitingOpponent= true;
  }
}
