package qnext.external.services.poker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reports an empty command and hides without saving; windowHide then restores parameters from
 * configString.
 */
final class CancelButtonListener implements ActionListener
{
  private PokerPropertyDialog dialog;

  /**
   Constructor.

   @param dialog The dialogue.
   */
  CancelButtonListener( PokerPropertyDialog dialog )
  {
    this.dialog= dialog;
  }

  /**
   Handles a button click.

   @param ae The action event.
   */
  public final void actionPerformed( ActionEvent ae )
  {
    // Fire the action event.
    dialog.actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "" ) );

    // Hide the dialog.
    dialog.hide();
  }
}
