package qnext.external.services.poker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * On each timer event, handles pending messages before animating, then opens a requested new game
 * dialog.
 */
final class GameUpdateTimerListener implements ActionListener
{
  private FrameLayout frameLayout;

  /**
   Constructor.

   @param frameLayout The frame layout.
   */
  GameUpdateTimerListener( FrameLayout frameLayout )
  {
    this.frameLayout= frameLayout;
  }

  /**
   Performs the game update.

   @param evt The action event.
   */
  public final void actionPerformed( ActionEvent evt )
  {
    // Game pendingParseMessages
    frameLayout.gamePoker.pendingParseMessages();

    // Game update
    frameLayout.gamePoker.animationUpdate();

    // new game dialog?
    if( frameLayout.bDisplayNewGameDialog )
    {
      frameLayout.showGameDialog( frameLayout.sPropose );
      // Cleared after showing, so each request opens the dialog only once.
      frameLayout.bDisplayNewGameDialog= false;
    }
  }
}
