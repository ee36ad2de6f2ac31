package qnext.external.services.poker.dialogs;

import com.qnext.skin.InstanceMenuItem;
import com.qnext.skin.SkinPopupMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.com.GamePoker;
import qnext.services.api.SkinAPI;

/*
 * Create the popup menu for the Property object:
 *
 *   Auto blind
 *   Auto muck
 *   --------------
 *   Sound
 *   Animation
 *   Moves
 */

public class PopupProperty implements ActionListener {

    /**
     * Items are built in menu order with this object as handler; the caller's listener, added
     * below, gets the item actions.
     */
    public PopupProperty(ActionListener listener, SkinAPI api, MouseEvent event, GamePoker gamePoker, FrameLayout frame) {
        SkinPopupMenu pm = new SkinPopupMenu();
        pm.setOpaque(false);
        pm.setBorderPainted(false);
        api.getSkin().skinMenu.initializePopup(pm);
        InstanceMenuItem item_autoBlind = api.getSkin().skinMenu.constructMenuItem(
                "PLPOKERCLNT.MenuItem.AoutoBlind", null, this, pm, 0);
        InstanceMenuItem item_autoMuck = api.getSkin().skinMenu.constructMenuItem(
                "PLPOKERCLNT.MenuItem.AutoMuck", null, this, pm, 0);
        api.getSkin().skinMenu.addSeparator(pm);
        InstanceMenuItem item_sound = api.getSkin().skinMenu.constructMenuItem(
                "PLPOKERCLNT.MenuItem.Sound", null, this, pm, 0);
        InstanceMenuItem item_animation = api.getSkin().skinMenu.constructMenuItem(
                "PLPOKERCLNT.MenuItem.Animation", null, this, pm, 0);
        InstanceMenuItem item_moves = api.getSkin().skinMenu.constructMenuItem(
                "PLPOKERCLNT.MenuItem.Moves", null, this, pm, 0);
        // Check states copy the frame flags and sound setting at open time and are not updated
        // while the menu is open.
        item_autoBlind.setState(frame.bAutoBlindOn);
        item_autoMuck.setState(frame.bAutoMuckOn);
        item_sound.setState(gamePoker.soundManager.isSoundOn());
        item_animation.setState(frame.bAnimationOn);
        item_moves.setState(frame.bMovesOn);
        item_autoBlind.addActionListener(listener);
        item_autoMuck.addActionListener(listener);
        item_sound.addActionListener(listener);
        item_animation.addActionListener(listener);
        item_moves.addActionListener(listener);
        // Opens at the pointer position within the component that raised the event.
        pm.show(event.getComponent(), event.getX(), event.getY());
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
