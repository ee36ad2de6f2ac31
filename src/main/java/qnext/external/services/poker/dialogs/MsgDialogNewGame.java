/*
 * Builds and shows a skinned ok/cancel question dialog as soon as it is constructed.
 * GameDialogListener turns the dialog's close into an action event for the caller's listener. The
 * package-visible fields are shared with that listener, which reads the alert status and clears
 * the suppressed flag.
 */
package qnext.external.services.poker.dialogs;

import com.qnext.skin.Skin;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

import qnext.client.dialog.AlertDialog;
import qnext.services.api.ClientAPI;
import qnext.services.api.SkinAPI;

public class MsgDialogNewGame {

    ActionListener listener = null; //primary listener
    private Skin skin; //reference to skin manager
    private String message = null; //message to display
    private JDialog ownerDialog = null; // owner of dialog
    AlertDialog alertDialog = null; // Handle to alert dialog
    /**
     * Set by hide before closing so that this close skips notifying the listener.
     */
    boolean suppressed = false;
    private ClientAPI clientApi = null;

    public MsgDialogNewGame(ActionListener listener, ClientAPI clientApi, SkinAPI skinApi, String message) {
        this.listener = listener;
        this.clientApi = clientApi;
        skin = skinApi.getSkin();
        this.message = message;
        buildDialog();
    }

    /**
     * The title and the ok and cancel labels come from the skin string table, in that button
     * order.
     */
    private void buildDialog(){
        try {
            String title = skin.findStringTableEntry("IDS_POKER_QNEXT_POKER");
            ImageIcon icon = Skin.findImage("Common.Information");
            String[] buttons = new String[2];
            buttons[0] = skin.findStringTableEntry("ok");
            buttons[1] = skin.findStringTableEntry("cancel");
            ownerDialog = new JDialog();
            alertDialog = clientApi.createAlertDialog(ownerDialog, icon, "question", message, title, buttons, 0, false);
            alertDialog.addSkinFrameListener(new GameDialogListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        show();
        return;
    }

    public void show(){
        if (alertDialog!=null) alertDialog.show();
    }

    public void hide (boolean suppress){
        suppressed = suppress;
        if (alertDialog!=null) alertDialog.hide();
    }

    public void setMessageText (String msg){
        message = msg;
        // Disposes the previous owner window before building a new dialog, which is then shown
        // straight away.
        if (ownerDialog!=null) ownerDialog.dispose();
        buildDialog();
    }

}
