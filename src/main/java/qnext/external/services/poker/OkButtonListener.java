package qnext.external.services.poker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the controls, reloads them through the configuration string, and reports that string
 * before hiding.
 */
final class OkButtonListener implements ActionListener
{
  private PokerPropertyDialog dialog;

  /**
   Constructor.

   @param dialog The dialogue.
   */
  OkButtonListener( PokerPropertyDialog dialog )
  {
    this.dialog= dialog;
  }

  /**
   Handles a button click.

   @param ae The action event.
   */
  public final void actionPerformed( ActionEvent ae )
  {
    // temporarily disable listening
    dialog.bListening= false;

    // Save the settings
    dialog.saveSettings();

    // Get configuration string from dialog parameters
    dialog.pendingConfig= dialog.parameters.toString();
    // Reloading from the string keeps the parameters to what toString encodes.
    dialog.parameters.stringToData( dialog.pendingConfig );

    // Save the settings
    dialog.saveSettings();

    // windowHide restores parameters from configString, so it is updated before the dialog is
    // hidden.
    dialog.configString= dialog.pendingConfig;

    // Fire the action event.
    dialog.actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, dialog.configString ) );

    // enable listening
    dialog.bListening= true;

    // Hide the dialog.
    dialog.hide();
  }
}
