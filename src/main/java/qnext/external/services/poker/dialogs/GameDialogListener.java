/*
 * Turns the closing of a MsgDialogNewGame alert into an action event for that dialog's listener,
 * with command "0" or "1".
 */
package qnext.external.services.poker.dialogs;

import com.qnext.skin.SkinFrameListener;

import java.awt.event.ActionEvent;

final class GameDialogListener implements SkinFrameListener
{
    private MsgDialogNewGame dialog;

    GameDialogListener(MsgDialogNewGame messageDialog) { dialog = messageDialog; }

    public final boolean windowShow() { return true; }

    public final void windowShown() { }

    public final void windowHidden() { }

    /**
     * A suppressed hide clears the flag and notifies nobody. Otherwise status 0 sends "0", and
     * status 1 or any negative status sends "1". Other statuses send nothing, and the hide is
     * always allowed.
     */
    public final boolean windowHide()
    {
        int status = dialog.alertDialog.getStatus();

        if (dialog.suppressed) {
            dialog.suppressed = false;
            return true;
        }

        if (status == 0)       dialog.listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "0")); //Ok
        else if (status == 1 || status < 0) dialog.listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "1")); //Cancel or X
        return true;
    }
}
