/*
 * Builds a skinned popup of five checkable settings, sets each item's state from the frame layout
 * or the sound manager, and shows the popup at the mouse position. Selections reach the listener
 * passed in. This object is also handed to each menu item it builds, but its own actionPerformed
 * does nothing.
 */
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

    public PopupProperty(ActionListener listener, SkinAPI skinApi, MouseEvent event, GamePoker gamePoker, FrameLayout frame) {
        // The menu is made transparent and borderless before the skin initializes it.
        SkinPopupMenu popupMenu = new SkinPopupMenu();
        popupMenu.setOpaque(false);
        popupMenu.setBorderPainted(false);
        skinApi.getSkin().skinMenu.initializePopup(popupMenu);
        InstanceMenuItem item_autoBlind = skinApi.getSkin().skinMenu.constructMenuItem(
                "PLPOKERCLNT.MenuItem.AoutoBlind", null, this, popupMenu, 0);
        InstanceMenuItem item_autoMuck = skinApi.getSkin().skinMenu.constructMenuItem(
                "PLPOKERCLNT.MenuItem.AutoMuck", null, this, popupMenu, 0);
        skinApi.getSkin().skinMenu.addSeparator(popupMenu);
        InstanceMenuItem item_sound = skinApi.getSkin().skinMenu.constructMenuItem(
                "PLPOKERCLNT.MenuItem.Sound", null, this, popupMenu, 0);
        InstanceMenuItem item_animation = skinApi.getSkin().skinMenu.constructMenuItem(
                "PLPOKERCLNT.MenuItem.Animation", null, this, popupMenu, 0);
        InstanceMenuItem item_moves = skinApi.getSkin().skinMenu.constructMenuItem(
                "PLPOKERCLNT.MenuItem.Moves", null, this, popupMenu, 0);
        // Each check state is read once, while the menu is being built. Four come from the frame
        // layout's flags, and the sound state comes from the sound manager.
        item_autoBlind.setState(frame.bAutoBlindOn);
        item_autoMuck.setState(frame.bAutoMuckOn);
        item_sound.setState(gamePoker.soundManager.isSoundOn());
        item_animation.setState(frame.bAnimationOn);
        item_moves.setState(frame.bMovesOn);
        // All five items report to the same caller-supplied listener.
        item_autoBlind.addActionListener(listener);
        item_autoMuck.addActionListener(listener);
        item_sound.addActionListener(listener);
        item_animation.addActionListener(listener);
        item_moves.addActionListener(listener);
        // The coordinates are relative to the component that received the mouse event.
        popupMenu.show(event.getComponent(), event.getX(), event.getY());
    }

    /**
     * Left empty; item selections are handled by the listener passed to the constructor.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
