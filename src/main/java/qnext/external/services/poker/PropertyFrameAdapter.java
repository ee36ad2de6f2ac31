package qnext.external.services.poker;

import com.qnext.skin.SkinFrameAdapter;

/**
 * On hide, throws away unsaved edits by reloading parameters from configString and refreshing
 * every control.
 */
final class PropertyFrameAdapter extends SkinFrameAdapter
{
  private PokerPropertyDialog dialog;

  /**
   Constructor.

   @param dialog The dialogue.
   */
  PropertyFrameAdapter( PokerPropertyDialog dialog )
  {
    super();
    this.dialog= dialog;
  }

  /**
   Handles a window hide.

   @return True, if handled.
   */
  public final boolean windowHide()
  {
    // temporarily disable listening
    dialog.bListening= false;

    // pendingConfig keeps the unaccepted edits as a string.
    dialog.saveSettings();
    dialog.pendingConfig= dialog.parameters.toString();
    // Listening is off here, so updateSeatControls cannot trigger saveSettings and overwrite the
    // restored values.
    dialog.parameters.stringToData( dialog.configString );

    for (int a = 0; a < 8; a++)
    {
      dialog.updateSeatControls(a);
    }

    dialog.updateStakeSelection();

    // enable listening;
    dialog.bListening= true;

    return true;
  }
}
