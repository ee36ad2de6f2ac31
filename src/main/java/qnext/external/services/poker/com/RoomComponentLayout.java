/*
 * Positions the poker room's child components by their index in the container. The work happens in
 * invalidateLayout, which AWT calls when the panel is invalidated; layoutContainer is empty and
 * the size methods return null or zero. Most children carry their base bounds in their name as
 * "x,y,width,height", and these are scaled by a factor taken from the panel's inner width against
 * ComponentMap2D.ROOM_SIZE_X. The bottom-bar controls use fixed pixel offsets from ComponentMap2D,
 * anchored to the left inset or the right edge. setLocked and the panel's own name can each switch
 * placement off.
 */
package qnext.external.services.poker.com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.io.Serializable;
import java.util.StringTokenizer;

public class RoomComponentLayout implements LayoutManager2, Serializable {
    /**
     * Tokenizer shared by placeComponent and the progress-bar step. Each use replaces it with a
     * fresh one, so it carries nothing between calls.
     */
    private StringTokenizer st = null;
    private boolean bLocked = false;

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.LayoutManager#addLayoutComponent(java.lang.String,
     * java.awt.Component)
     */
    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.LayoutManager#removeLayoutComponent(java.awt.Component)
     */
    @Override
    public void removeLayoutComponent(Component comp) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.LayoutManager#preferredLayoutSize(java.awt.Container)
     */
    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.LayoutManager#minimumLayoutSize(java.awt.Container)
     */
    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.LayoutManager#layoutContainer(java.awt.Container)
     */
    @Override
    public void layoutContainer(Container parent) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.LayoutManager2#addLayoutComponent(java.awt.Component,
     * java.lang.Object)
     */
    @Override
    public void addLayoutComponent(Component comp, Object constraints) {
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.LayoutManager2#maximumLayoutSize(java.awt.Container)
     */
    @Override
    public Dimension maximumLayoutSize(Container target) {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.LayoutManager2#getLayoutAlignmentX(java.awt.Container)
     */
    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.LayoutManager2#getLayoutAlignmentY(java.awt.Container)
     */
    @Override
    public float getLayoutAlignmentY(Container parent) {
        return 0;
    }

    /**
     * While locked is true, invalidateLayout returns at once and every component keeps its current
     * bounds.
     */
    public void setLocked(boolean flg) {
        bLocked = flg;
    }

    //
    // Places all components of the fully built room panel. The panel name "R"
    // marks a layout in progress; positions are scaled to the panel width.
    //
    public void invalidateLayout(Container pMainPanel) {
        String s;
        if (bLocked != false)
            return;

        // Placement renames the panel "R" until it finishes. A call that arrives in the meantime
        // returns instead of starting a second pass, for example one from the invalidation that
        // moving or resizing a child may cause.
        s = pMainPanel.getName();
        if (s != null && s.compareTo("R") == 0)
            return;

        Insets mainInsets = pMainPanel.getInsets();
        int iMainNum = pMainPanel.getComponentCount();
        // getSize returns a new Dimension, so taking off the insets changes only this local inner
        // size, not the panel.
        Dimension mySize = pMainPanel.getSize();
        mySize.width -= (mainInsets.left + mainInsets.right);
        mySize.height -= (mainInsets.top + mainInsets.bottom);

        // Placement runs only once the panel holds exactly 322 children, because every step below
        // reaches components by a fixed index up to 321.
        if (iMainNum != 322) {
            return;
        }

        pMainPanel.setName("R");

        // A factor under 0.001, as with a panel that has no width yet, clears the "R" mark before
        // returning, so a later call can still place everything.
        double dKoef = mySize.width / ComponentMap2D.ROOM_SIZE_X;
        if (dKoef < 0.001) {
            pMainPanel.setName(null);
            return;
        }

        // Both values lie 76 pixels above the bottom of the inner area. The left-side bar controls
        // are offset from iTblTop, and the centre and right panels are offset from iTblBot.
        int iTblTop = mainInsets.top + mySize.height - 76;
        int iTblBot = mainInsets.top + mySize.height - 76;
        Component comp;
        int i;

        // Indices 1 to 276 all take scaled bounds from their names. Index 0 is not moved by this
        // layout, and a child whose name is null keeps its bounds.
        placeComponent(pMainPanel.getComponent(1), dKoef);
        for (i = 0; i < 8; i++)
            placeComponent(pMainPanel.getComponent(i + 2), dKoef);

        for (i = 0; i < 64; i++)
            placeComponent(pMainPanel.getComponent(i + 10), dKoef);

        for (i = 0; i < 2; i++)
            placeComponent(pMainPanel.getComponent(i + 74), dKoef);

        placeComponent(pMainPanel.getComponent(76), dKoef);

        for (i = 0; i < 8; i++)
            placeComponent(pMainPanel.getComponent(i + 77), dKoef);
        for (i = 0; i < 8; i++)
            placeComponent(pMainPanel.getComponent(i + 85), dKoef);
        for (i = 0; i < 8; i++)
            placeComponent(pMainPanel.getComponent(i + 93), dKoef);
        for (i = 0; i < 8; i++)
            placeComponent(pMainPanel.getComponent(i + 101), dKoef);
        for (i = 0; i < 32; i++)
            placeComponent(pMainPanel.getComponent(i + 109), dKoef);
        for (i = 0; i < 8; i++)
            placeComponent(pMainPanel.getComponent(i + 141), dKoef);
        for (i = 0; i < 128; i++)
            placeComponent(pMainPanel.getComponent(i + 149), dKoef);

        // Components 277 and 278 are stacked. Their position and width scale, but each keeps the
        // unscaled height IMAGE_WIN_DY, and 278 starts exactly one such height below 277.
        int iXX = (int) (ComponentMap2D.IMAGE_WIN_X * dKoef);
        int iYY = (int) (ComponentMap2D.IMAGE_WIN_Y * dKoef);
        int iWW = (int) (ComponentMap2D.IMAGE_WIN_DX * dKoef);
        comp = pMainPanel.getComponent(277);
        comp.setLocation(iXX, iYY);
        comp.setSize(iWW, ComponentMap2D.IMAGE_WIN_DY);
        comp = pMainPanel.getComponent(278);
        comp.setLocation(iXX, iYY + ComponentMap2D.IMAGE_WIN_DY);
        comp.setSize(iWW, ComponentMap2D.IMAGE_WIN_DY);

        placeComponent(pMainPanel.getComponent(279), dKoef);

        for (i = 0; i < 5; i++)
            placeComponent(pMainPanel.getComponent(i + 280), dKoef);
        for (i = 0; i < 5; i++)
            placeComponent(pMainPanel.getComponent(i + 285), dKoef);
        // From here on the bottom-bar controls use fixed, unscaled pixel sizes placed from the
        // left inset and iTblTop, so they do not grow with the room.
        comp = pMainPanel.getComponent(290);
        comp.setLocation(mainInsets.left + ComponentMap2D.IMAGE_AUTOBLIND_X, iTblTop + ComponentMap2D.IMAGE_AUTOBLIND_Y);
        comp.setSize(ComponentMap2D.IMAGE_AUTOBLIND_SIZE_X, ComponentMap2D.IMAGE_AUTOBLIND_SIZE_Y);
        comp = pMainPanel.getComponent(291);
        comp.setLocation(mainInsets.left + ComponentMap2D.IMAGE_AUTOMUCK_X, iTblTop + ComponentMap2D.IMAGE_AUTOMUCK_Y);
        comp.setSize(ComponentMap2D.IMAGE_AUTOMUCK_SIZE_X, ComponentMap2D.IMAGE_AUTOMUCK_SIZE_Y);

        // Six game buttons, indices 292 to 297, sit in two rows of three spaced 96 pixels apart.
        // For example, i=1 and j=2 give index 297 at GAME_BUTTONS_X + 192 across and one
        // GAME_BUTTONS_SIZE_Y below the first row.
        for (i = 0; i < 2; i++) {
            for (int j = 0; j < 3; j++) {
                comp = pMainPanel.getComponent(i * 3 + j + 292);
                comp.setLocation(mainInsets.left + ComponentMap2D.GAME_BUTTONS_X + 96 * j, iTblTop + ComponentMap2D.GAME_BUTTONS_Y + ComponentMap2D.GAME_BUTTONS_SIZE_Y * i);
                comp.setSize(ComponentMap2D.GAME_BUTTONS_SIZE_X, ComponentMap2D.GAME_BUTTONS_SIZE_Y);
            }
        }

        for (i = 0; i < 3; i++) {
            comp = pMainPanel.getComponent(i + 298);
            comp.setLocation(mainInsets.left + ComponentMap2D.TURN_BUTTONS_X + 96 * i, iTblTop + ComponentMap2D.TURN_BUTTONS_Y);
            comp.setSize(ComponentMap2D.TURN_BUTTONS_SIZE_X, ComponentMap2D.TURN_BUTTONS_SIZE_Y);
        }

        comp = pMainPanel.getComponent(301);
        comp.setLocation(mainInsets.left + ComponentMap2D.LABEL_AUTOBLIND_X, iTblTop + ComponentMap2D.LABEL_AUTOBLIND_Y);
        comp.setSize(ComponentMap2D.LABEL_AUTOBLIND_SIZE_X, ComponentMap2D.LABEL_AUTOBLIND_SIZE_Y);
        comp = pMainPanel.getComponent(302);
        comp.setLocation(mainInsets.left + ComponentMap2D.LABEL_AUTOMUCK_X, iTblTop + ComponentMap2D.LABEL_AUTOMUCK_Y);
        comp.setSize(ComponentMap2D.LABEL_AUTOMUCK_SIZE_X, ComponentMap2D.LABEL_AUTOMUCK_SIZE_Y);
        comp = pMainPanel.getComponent(303);
        comp.setLocation(mainInsets.left + ComponentMap2D.TIMER_LABEL_X, iTblTop + ComponentMap2D.TIMER_LABEL_Y);
        comp.setSize(ComponentMap2D.TIMER_LABEL_SIZE_X, ComponentMap2D.TIMER_LABEL_SIZE_Y);
        comp = pMainPanel.getComponent(304);
        // The progress bar's width is the first comma token of its name, so a name starting "120,"
        // gives a width of 120, and that token must be an integer. A null name leaves the bar
        // where it was.
        String s1 = comp.getName();
        if (s1 != null) {
            st = new StringTokenizer(s1, ",");
            int iWidt = Integer.valueOf(st.nextToken()).intValue();
            comp.setLocation(mainInsets.left + ComponentMap2D.TIMER_PROGRESS_X, iTblTop + 13);
            comp.setSize(iWidt, ComponentMap2D.TIMER_PROGRESS_SIZE_Y);
        }

        // Components 305 to 309 hang off the right edge: each x starts at inner width minus
        // BUTTONS_PANEL_RIGHT_DX, so they move with the panel width but keep fixed sizes.
        comp = pMainPanel.getComponent(305);
        comp.setLocation(mainInsets.left + mySize.width - ComponentMap2D.BUTTONS_PANEL_RIGHT_DX + ComponentMap2D.SCROLL_OFFSET_X, iTblBot + ComponentMap2D.SCROLL_OFFSET_Y);
        comp.setSize(186, 68);
        comp = pMainPanel.getComponent(306);
        comp.setLocation(mainInsets.left + mySize.width - ComponentMap2D.BUTTONS_PANEL_RIGHT_DX + 14, iTblTop - 15);
        comp.setSize(ComponentMap2D.IMAGE_TAB_OBSERVER_SIZE_X, ComponentMap2D.IMAGE_TAB_OBSERVER_SIZE_Y);
        comp = pMainPanel.getComponent(307);
        comp.setLocation(mainInsets.left + mySize.width - ComponentMap2D.BUTTONS_PANEL_RIGHT_DX + 95 + 14, iTblTop - 15);
        comp.setSize(95, 20);

        comp = pMainPanel.getComponent(308);
        comp.setLocation(mainInsets.left + mySize.width - ComponentMap2D.BUTTONS_PANEL_RIGHT_DX - 10, iTblTop + ComponentMap2D.IMAGE_SOUND_Y);
        comp.setSize(ComponentMap2D.IMAGE_SOUND_SIZE_X, ComponentMap2D.IMAGE_SOUND_SIZE_Y);
        comp = pMainPanel.getComponent(309);
        comp.setLocation(mainInsets.left + mySize.width - ComponentMap2D.BUTTONS_PANEL_RIGHT_DX - 7, iTblTop + ComponentMap2D.IMAGE_ANIMATION_Y);
        comp.setSize(ComponentMap2D.IMAGE_ANIMATION_SIZE_X, ComponentMap2D.IMAGE_ANIMATION_SIZE_Y);
        // Three bar panels span the width. The left one sits at the inset, the right one is flush
        // with the right edge, and the centre one fills the gap, so it narrows as the room
        // narrows.
        comp = pMainPanel.getComponent(310);
        comp.setLocation(mainInsets.left, iTblTop);
        comp.setSize(ComponentMap2D.BUTTONS_PANEL_LEFT_DX, ComponentMap2D.BUTTONS_PANEL_LEFT_DY);
        comp = pMainPanel.getComponent(311);
        comp.setLocation(mainInsets.left + ComponentMap2D.BUTTONS_PANEL_LEFT_DX, iTblBot);
        comp.setSize(mySize.width - ComponentMap2D.BUTTONS_PANEL_LEFT_DX - ComponentMap2D.BUTTONS_PANEL_RIGHT_DX, ComponentMap2D.BUTTONS_PANEL_CENTER_DY);
        comp = pMainPanel.getComponent(312);
        comp.setLocation(mainInsets.left + mySize.width - ComponentMap2D.BUTTONS_PANEL_RIGHT_DX, iTblBot);
        comp.setSize(ComponentMap2D.BUTTONS_PANEL_RIGHT_DX, ComponentMap2D.BUTTONS_PANEL_RIGHT_DY);

        for (i = 0; i < 8; i++)
            placeComponent(pMainPanel.getComponent(i + 313), dKoef);
        // The last child fills the whole inner area.
        comp = pMainPanel.getComponent(321);
        comp.setLocation(mainInsets.left, mainInsets.top);
        comp.setSize(mySize.width, mySize.height);

        // Clearing the name lifts the "R" guard, so the next invalidation places the components
        // again.
        pMainPanel.setName(null);
    }

    //
    // The component name holds "x,y,width,height", which is scaled by dKoef.
    //
    private void placeComponent(Component comp, double dKoef) {
        // The name must hold at least four integer tokens, and any extra ones are ignored. Each
        // value is scaled, then truncated toward zero, so "100,50,45,20" with a factor of 1.5
        // gives location 150,75 and size 67,30.
        if (comp.getName() == null)
            return;

        st = new StringTokenizer(comp.getName(), ",");
        int iX = Integer.valueOf(st.nextToken()).intValue();
        int iY = Integer.valueOf(st.nextToken()).intValue();
        int iW = Integer.valueOf(st.nextToken()).intValue();
        int iH = Integer.valueOf(st.nextToken()).intValue();

        comp.setLocation((int) (iX * dKoef), (int) (iY * dKoef));
        comp.setSize((int) (iW * dKoef), (int) (iH * dKoef));
    }
}
