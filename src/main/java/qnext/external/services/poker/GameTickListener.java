package qnext.external.services.poker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each timer event to gamePoker.timerGameTick.
 */
final class GameTickListener implements ActionListener
{
  private FrameLayout frameLayout;

  /**
   Constructor.

   @param frameLayout The frame layout.
   */
  GameTickListener( FrameLayout frameLayout )
  {
    this.frameLayout= frameLayout;
  }

  /**
   Performs the game tick.

   @param evt The action event.
   */
  public final void actionPerformed( ActionEvent evt )
  {
    // Game Tick
    frameLayout.gamePoker.timerGameTick();


  }
}
