/*
 * Routes options-menu selections to the frame layout by matching the action command against labels
 * from the skin string table, so each item is identified by its displayed text. A command that
 * matches no label is ignored.
 */
package qnext.external.services.poker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OptionsMenuListener implements ActionListener
{
  private FrameLayout frameLayout;

  OptionsMenuListener( FrameLayout layout )
  {
    frameLayout= layout;
  }

  public final void actionPerformed( ActionEvent ae )
  {
    String command= ae.getActionCommand();

    // The labels are looked up again on each event.
    if( command.compareTo( frameLayout.skin.getSkin().findStringTableEntry( "IDS_POKER_SOUND" ) ) == 0 )
    {
      frameLayout.soundMouseClick( false );
    }
    else if( command.compareTo( frameLayout.skin.getSkin().findStringTableEntry( "IDS_POKER_AUTO_BLIND" ) ) == 0 )
    {
      frameLayout.autoBlindClick();
    }
    else if( command.compareTo( frameLayout.skin.getSkin().findStringTableEntry( "IDS_POKER_AUTO_MUCK" ) ) == 0 )
    {
      frameLayout.autoMuckClick();
    }
    else if( command.compareTo( frameLayout.skin.getSkin().findStringTableEntry( "IDS_POKER_ANIMATION" ) ) == 0 )
    {
      // Animation is the only option toggled directly here, after the click sound is played.
      frameLayout.gamePoker.soundManager.playSoundButtonClick();
      frameLayout.bAnimationOn= !frameLayout.bAnimationOn;
    }
    else if( command.compareTo( frameLayout.skin.getSkin().findStringTableEntry( "IDS_POKER_MOVES" ) ) == 0 )
    {
      frameLayout.toggleMovesDisplay();
    }
  }
}
