package qnext.external.services.poker;

import com.qnext.skin.InstanceComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * On a seat combo change, saves all controls, then shows or hides that seat's UID controls.
 */
final class SeatTypeListener implements ActionListener
{
  private PokerPropertyDialog dialog;

  /**
   Constructor

   @param dialog The dialog.
   */
  SeatTypeListener( PokerPropertyDialog dialog )
  {
    this.dialog= dialog;
  }

  /**
   Handles an action.

   @param ae The action event.
   */
  public final void actionPerformed( ActionEvent ae )
  {
    // Skipped while bListening is false, so selections made from code do not save again.
    if( !dialog.bListening )
      return;

    // Save the settings.
    dialog.saveSettings();

    // Get the seat id from the control.
    InstanceComboBox cb= ( InstanceComboBox )ae.getSource();
    // The name was set to the zero-based seat index in initDialog.
    int seatId= Integer.valueOf( cb.getName() );

    // Update the seat controls.
    dialog.updateSeatControls( seatId );
  }
}
