/*
 * Drives the properties dialog of PokerConfiguration on the Swing event thread. A fresh
 * configuration is saved so that it holds the default data, then the dialog is opened, its
 * controls are found by their skin ids and changed, and conf.data is compared after OK and after
 * Cancel. The helpers share the pane field, so open must run before combo or press. An assertion
 * that fails inside the event-thread script reaches the test wrapped, and the catch unwraps it.
 */
package qnext.external.services.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.qnext.skin.InstanceButton;
import com.qnext.skin.InstanceComboBox;
import com.qnext.skin.InstanceTextField;
import com.qnext.skin.Skin;
import com.qnext.skin.SkinContentPane;
import com.qnext.skin.SkinDialog;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import qnext.services.api.ClientAPI;
import qnext.services.api.SkinAPI;

public class PokerPropertyDialogTest {
    private PokerConfiguration conf;
    private SkinContentPane pane;

    /** Table menu "Properties...": shows the dialog and finds its controls. */
    private void open() {
        // The scan keeps the last visible SkinDialog it meets. If none is visible, pane keeps the
        // value from the previous open.
        conf.showProperties(null);
        for (Window w : Window.getWindows())
            if (w instanceof SkinDialog && w.isVisible())
                pane = ((SkinDialog) w).getSkinContentPane();
    }

    private InstanceComboBox combo(String id) {
        // Combo ids all start with "POKER_PROPERTY.ComboBox.", so callers pass only the ending,
        // such as "Stakes" or "SeatType2".
        return (InstanceComboBox) pane.findComponent("POKER_PROPERTY.ComboBox." + id, InstanceComboBox.class);
    }

    private void press(String button) {
        ((InstanceButton) pane.findComponent("POKER_PROPERTY.Button." + button, InstanceButton.class)).doClick();
    }

    @Test
    public void okStoresTheChosenParametersAndCancelKeepsThem() throws Throwable {
        String omaha = "true,3,2,5.0,10.0,2,5,1,2,2,2,2,2,1,1,4711,1,1,1,1,1,";
        try {
            // invokeAndWait runs the whole script on the event thread and returns only when it has
            // finished, so the catch below sees its failures.
            SwingUtilities.invokeAndWait(() -> {
                conf = new PokerConfiguration();
                conf.setAPI(new ClientAPI(new SkinAPI(new Skin()), System.getProperty("java.io.tmpdir")), new JPanel());
                conf.saveConfiguration();
                assertEquals(new PokerParameters("").toString(), conf.data);

                open();
                // In the expected string, GameType index 1 gives token 2 = 2, Stakes index 7 gives
                // 5.0 and 10.0, and SeatType1 to SeatType3 (seat indexes 0 to 2) give 2, 5 and 1.
                combo("GameType").setSelectedIndex(1);
                combo("Stakes").setSelectedIndex(7);
                combo("SeatType1").setSelectedIndex(0);
                combo("SeatType2").setSelectedIndex(1);
                combo("SeatType3").setSelectedIndex(2);
                ((InstanceTextField) pane.findComponent("POKER_PROPERTY.TextPlayerUID3", InstanceTextField.class)).setText("4711");
                press("Ok");
                assertEquals(omaha, conf.data);

                open();
                combo("GameType").setSelectedIndex(0);
                combo("SeatType2").setSelectedIndex(0);
                combo("SeatType3").setSelectedIndex(1);
                press("Cancel");
                // Cancel leaves the stored data as OK wrote it.
                assertEquals(omaha, conf.data);
                // the cancelled choices are gone from the dialog too
                open();
                // OK with no changes reproduces the stored string, so the reopened dialog shows
                // the stored data rather than the cancelled choices.
                press("Ok");
                assertEquals(omaha, conf.data);
            });
        } catch (InvocationTargetException e) {
            // Rethrowing the cause lets JUnit report the original assertion failure instead of the
            // wrapper.
            throw e.getCause();
        }
    }
}
