/*
 * Turns mouse events in the poker room into icon changes, local flag changes and text commands
 * passed to frameLayout.SendMessage. Shared state lives in frameLayout (game state under
 * gamePoker, the auto-blind and auto-muck flags) and in pokerRoom (icon arrays, tab and preselect
 * indices, turn button types and amounts). registerMouseListeners attaches the handler objects,
 * each built with this instance, so it must run after the pokerRoom components and iHandCardsNum
 * exist. Seat components carry the seat number as the fifth comma-separated token of their name,
 * and button components carry their index as their whole name.
 */
package qnext.external.services.poker.com;

import com.qnext.skin.InstanceImage;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;

import javax.swing.JScrollBar;

import qnext.external.services.poker.ACimages;
import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.Ind;
import qnext.external.services.poker.RImage;

public class MovesListeners {
	
	FrameLayout frameLayout;
	private PokerRoom pokerRoom;
	
	public MovesListeners( FrameLayout frameLayout, PokerRoom pokerRoom ) {
		this.frameLayout = frameLayout;
		this.pokerRoom = pokerRoom;		
	}

	/**
	 * Flips the auto-blind flag and sets the lamp to icon 2 when on or 0 when off. Unlike
	 * autoMuckMouseClick, it sends no message.
	 */
	public void autoBlindMouseClick() {
		
		frameLayout.bAutoBlindOn = !frameLayout.bAutoBlindOn;
		frameLayout.gamePoker.soundManager.playSoundButtonClick();
		
		if( frameLayout.bAutoBlindOn )
			pokerRoom.imageLampAutoblind.setIcon( pokerRoom.autoBlindIcons[2] );
		else
			pokerRoom.imageLampAutoblind.setIcon( pokerRoom.autoBlindIcons[0] );		
	}

	/**
	 * Card-back interactions are blocked while the pot-winner animation is starting or running,
	 * and while a hand is finishing.
	 */
	private boolean isActionAllowed() {
		if( (frameLayout.gamePoker.animationStep == Ind.ANIMATION_POT_WINER_START)||
			(frameLayout.gamePoker.animationStep == Ind.ANIMATION_POT_WINER_ON)||
			(frameLayout.gamePoker.gameStatus == Ind.GAME_FINISH_HAND) ) 
			 return false;
		return true;
	}

	
	/**
	 * The right button is ignored. Otherwise the shared card-back style advances and wraps to 0 at
	 * BACK_CARDS_IMAGE_COUNT, so the last style is followed by style 0.
	 */
	final void cycleSeatCards( final MouseEvent e ) {
		
	     if( e.getButton() == MouseEvent.BUTTON3 )
	       return;
	     
	     if( ! isActionAllowed() )
	     	return;
	     
	     // getSeatIndex gives -1 only when the component has no name.
	     int iSeat = getSeatIndex(e);
	     if( iSeat < 0 )
	     	return;
	     
	     if( ! frameLayout.gamePoker.pokerTable.seats[iSeat].bSmallCardDisplay )
	     	return;
	     
	     frameLayout.gamePoker.iDefaultMode++;
	     if( frameLayout.gamePoker.iDefaultMode >= PokerRoom.BACK_CARDS_IMAGE_COUNT )
	    	 frameLayout.gamePoker.iDefaultMode = 0;
	     
	     // The whole table is redrawn because iDefaultMode is shared by every seat, not just the
	     // clicked one.
	     pokerRoom.drawPlayersCards();		
	}

	final void previewNextCardBack( MouseEvent e ) {
	
	     if( ! isActionAllowed() )
	     	return;
	     
	     int iSeat = getSeatIndex(e);
	     if( iSeat < 0 )
	     	return;
	     
	     if( ! frameLayout.gamePoker.pokerTable.seats[iSeat].bSmallCardDisplay )
	     	return;
	     
	     // Shows the style a click would select without changing iDefaultMode. For example,
	     // current style 5 previews style 0.
	     int iNext = frameLayout.gamePoker.iDefaultMode + 1;
	     if( iNext >= PokerRoom.BACK_CARDS_IMAGE_COUNT )
	    	 iNext = 0;
	     
	     // The event source must be an RImage. Any other component throws ClassCastException.
	     RImage image = ( RImage ) e.getComponent();
	     image.setIcon( pokerRoom.bigCardBackIcons[iNext] );
	}

	/**
	 * The first four tokens are skipped. A name "a,b,c,d,3" gives seat 3. Fewer than five tokens
	 * throws NoSuchElementException, and a non-numeric fifth token throws NumberFormatException.
	 */
	private static int getSeatIndex(final MouseEvent e) {
		String names = e.getComponent().getName();
	     if( names == null )
	     	return -1;
	     
	     // the seat index is the fifth comma-separated token of the component name
	     StringTokenizer st = new StringTokenizer( names, "," );
	   	 st.nextToken();
	   	 st.nextToken();
	   	 st.nextToken();
	   	 st.nextToken();
	   	 return Integer.valueOf( st.nextToken() ).intValue();
	}

	/**
	 * Puts back the icon of the style in use, undoing what previewNextCardBack showed, without
	 * changing iDefaultMode.
	 */
	final void showCurrentCardBack( final MouseEvent e ) {
		if( ! isActionAllowed() )
	     	return;
		
		int iSeat = getSeatIndex(e);
	     if( iSeat < 0 )
	     	return;
	     
	     if( ! frameLayout.gamePoker.pokerTable.seats[iSeat].bSmallCardDisplay )
	     	return;
	     
	     RImage image = ( RImage ) e.getComponent();
	     image.setIcon( pokerRoom.bigCardBackIcons[frameLayout.gamePoker.iDefaultMode] );
	}

	/**
	 * Picks SELECTED_ON or SELECTED_OFF from the current sound state. refreshSoundIconLit picks
	 * NORMAL_ON or NORMAL_OFF the same way.
	 */
	final void refreshSoundIconDim() {
		
		if( frameLayout.gamePoker.soundManager.isSoundOn() )
			pokerRoom.imageSound.setIcon( pokerRoom.soundIcons[Ind.SELECTED_ON] );
		else
			pokerRoom.imageSound.setIcon( pokerRoom.soundIcons[Ind.SELECTED_OFF] );
	}

	final void refreshSoundIconLit() {
		
		if( frameLayout.gamePoker.soundManager.isSoundOn() )
			pokerRoom.imageSound.setIcon( pokerRoom.soundIcons[Ind.NORMAL_ON] );
		else
			pokerRoom.imageSound.setIcon( pokerRoom.soundIcons[Ind.NORMAL_OFF] );			
	}

	/**
	 * Icon 1 is the middle look between off (0) and on (2). refreshAutoBlindLamp puts back 0 or 2
	 * from the flag.
	 */
	final void setAutoBlindLampPending() {
		pokerRoom.imageLampAutoblind.setIcon( pokerRoom.autoBlindIcons[1] );
	}

	final void refreshAutoBlindLamp() {
		
		if( frameLayout.bAutoBlindOn )
			pokerRoom.imageLampAutoblind.setIcon( pokerRoom.autoBlindIcons[2] );
		else
			pokerRoom.imageLampAutoblind.setIcon( pokerRoom.autoBlindIcons[0] );
	}

	/**
	 * Toggles auto-muck locally and reports it with the seat. Seat 3 turning it on sends
	 * "AutoMuck_3,true".
	 */
	public void autoMuckMouseClick() {

		frameLayout.bAutoMuckOn = !frameLayout.bAutoMuckOn;
		frameLayout.gamePoker.soundManager.playSoundButtonClick();

		if (frameLayout.bAutoMuckOn)
			pokerRoom.imageLampAutomuck
					.setIcon(pokerRoom.autoMuckIcons[2]);
		else
			pokerRoom.imageLampAutomuck
					.setIcon(pokerRoom.autoMuckIcons[0]);
		frameLayout.SendMessage("AutoMuck_"
				+ Integer.toString(frameLayout.gamePoker.iMySeatInd) + ","
				+ Boolean.toString(frameLayout.bAutoMuckOn));

	}

	final void setAutoMuckLampPending() {
		pokerRoom.imageLampAutomuck
				.setIcon(pokerRoom.autoMuckIcons[1]);
	}

	final void refreshAutoMuckLamp() {

		if (frameLayout.bAutoMuckOn)
			pokerRoom.imageLampAutomuck
					.setIcon(pokerRoom.autoMuckIcons[2]);
		else
			pokerRoom.imageLampAutomuck
					.setIcon(pokerRoom.autoMuckIcons[0]);
	}

	/**
	 * Lets a click on a child of an InstanceImage act on the InstanceImage itself. Any other
	 * source gives null.
	 */
	private static Component getInstanceImageTarget(final MouseEvent e) {
		Component component = e.getComponent();

		if(component instanceof InstanceImage) return component;
		if(component.getParent() instanceof InstanceImage) return component.getParent();
		return null;
	}

	/**
	 * The component name is the button index into turnButtonType and turnButtonDollars. Start-game
	 * is handled before the leader check, so it works even when no leader is defined.
	 */
	final void onTurnButtonClick(final MouseEvent e) {
		Component component = getInstanceImageTarget(e);
		if(component == null) return;
		if(!component.isEnabled()) return;
		
		String s = component.getName();
		int i = Integer.valueOf(s).intValue();
		 if(pokerRoom.turnButtonType[i] == Ind.TURN_START_GAME)
		 {
		     frameLayout.startGameClick();
		     return;
		 }
	     if(!frameLayout.gamePoker.bLeaderDefined)
	    	 return;
	     
	     // Set only for the I-am-back case. It keeps the seat-out and new-seat buttons from being
	     // shown afterwards.
	     boolean bSitBack = false;
	     if(pokerRoom.turnButtonType[i] == Ind.TURN_WAIT_BB)
	         s = "WaitBB_" + Integer.toString(frameLayout.gamePoker.iMySeatInd);
	     else if(pokerRoom.turnButtonType[i] == Ind.TURN_PAY_ENTRY)
	         s = "PayEntry_" + Integer.toString(frameLayout.gamePoker.iMySeatInd);
	     else if(pokerRoom.turnButtonType[i] == Ind.TURN_GET_CHIPS)
	         s = "GetChips_" + Integer.toString(frameLayout.gamePoker.iMySeatInd);
	     else if(pokerRoom.turnButtonType[i] == Ind.TURN_SHOW_CARDS)
	         s = "ShowCard_" + Integer.toString(frameLayout.gamePoker.iMySeatInd);
	     else if(pokerRoom.turnButtonType[i] == Ind.TURN_I_AM_BACK)
	     {
	         s = "IAmBack_" + Integer.toString(frameLayout.gamePoker.iMySeatInd);
	         bSitBack = true;
	     }
	     else if( pokerRoom.turnButtonType[i] == Ind.TURN_ANOTHER_SEAT )
	     {
	     	 // A new-seat request needs a current seat plus a non-empty name and UID. Otherwise
	     	 // nothing is sent and the turn buttons stay visible.
	     	 if( frameLayout.gamePoker.iMySeatInd >= 0 )
	     	 {
	             String myName = frameLayout.gamePoker.getMyName();
	             String myUID = frameLayout.gamePoker.getMyUID();
	             if( (myName.compareTo("") == 0)||(myUID.compareTo("") == 0) )
	                 return;
	             s = "AthotherSeat_" + Integer.toString(frameLayout.gamePoker.iMySeatInd) + "," + myUID + "," + myName;
	     	 }
	     	 else
	     	     return;
	     }	     
	     else if(pokerRoom.turnButtonType[i] == Ind.TURN_SEAT_OUT)
	         s = "ButtonOut_" + Integer.toString(frameLayout.gamePoker.iMySeatInd);
	     else
	     {
	         // Any other type is a game action carrying the type code and dollar amount. Seat 2
	         // with amount 50 sends "ButtonGame_2,<type>,50".
	         s = "ButtonGame_" + Integer.toString(frameLayout.gamePoker.iMySeatInd) + "," + Integer.toString(pokerRoom.turnButtonType[i]) + "," + Integer.toString(pokerRoom.turnButtonDollars[i]);
	     }
	     
	     frameLayout.SendMessage(s);
	     // This runs only after a message has been sent. Early returns leave the buttons and the
	     // show-card flag as they were.
	     pokerRoom.hideTurnButtons();
	     if(!bSitBack)
	    	 pokerRoom.showSeatOutNewSeatButtons();
	     
	     frameLayout.gamePoker.bShowCardButtonVisible = false;
	}

	/**
	 * Each call adds a new listener to each component, so a second call would make every handler
	 * fire twice. The loop bounds need at least 8 portraits of each kind, 3 turn buttons and 6
	 * preselect buttons.
	 */
	final void registerMouseListeners() {

		int i;
		 // portraits: 
		    for( i=0; i<8; i++ )
		       pokerRoom.imageMen[i].addMouseListener( new HoverMouseHandler( this ) );
		    for( i=0; i<8; i++ )
		       pokerRoom.imageWomen[i].addMouseListener( new HoverMouseHandler( this ) );
			     
		    //turn buttons:

		    for( i=0; i<3; i++ )
		    {
		        pokerRoom.imageTurnButtons[i].addMouseListener( new SoundButtonHandler( this ) );
		        pokerRoom.textTurnButtons[i].addMouseListener( new SoundButtonHandler( this ) );
		    }
		    
		    //preselect buttons:
    
		    for( i=0; i<6; i++ )
		    {
		        pokerRoom.imagePreselectButtons[i].addMouseListener( new SoundActionHandler( this ) );
		        pokerRoom.textGameButtons[i].addMouseListener( new SoundActionHandler( this ) );
		    }
		    //observers:
		    pokerRoom.textObservers.addMouseListener( new PanelHoverListener( this ) );
		    pokerRoom.imageTabObservers.addMouseListener( new PanelHoverListener( this ) );
		    
		    //moves tab:
		    pokerRoom.textHistory.addMouseListener( new ItemHoverListener( this ) );
		    pokerRoom.imageTabTracking.addMouseListener( new ItemHoverListener( this ) );
		     
		    // listeners for dealer cards:
		    for( i=0; i<8; i++ ) 
		    	for( int j=0; j<frameLayout.gamePoker.iHandCardsNum; j++ ) 
		    		pokerRoom.imageDealCards[i][j].addMouseListener( new ButtonClickListener( this )	);

		    //get pointers to the up and down scroll button of the scroll bar
		    JScrollBar scrollBar = frameLayout.scrollPaneObservers.getVerticalScrollBar();
		    // Relies on the scroll bar's look and feel adding its two arrow buttons as the first
		    // two child components.
		    Component arrowButton = scrollBar.getComponent(0);
		    arrowButton.addMouseListener( new ScrollFocusListener( this ) );
		    
		    arrowButton = scrollBar.getComponent(1);
		    
		    arrowButton.addMouseListener( new ScrollFocusListener( this ) );
		    // listen to the sliding scroll button
		    frameLayout.scrollPaneObservers.getVerticalScrollBar().addMouseListener( new ScrollFocusListener( this ) );
		    
		    // Tooltip texts come from the skin's string table by key.
		    pokerRoom.imageSound.setToolTipText( frameLayout.skin.getSkin().findStringTableEntry( "IDS_POKER_SOUND_ON_OFF" ) );
		    pokerRoom.imageSound.addMouseListener( new SoundClickHoverListener( this ) );
		    
		    pokerRoom.imageLampAutoblind.setToolTipText( frameLayout.skin.getSkin().findStringTableEntry( "IDS_POKER_AUTO_BLIND_INFO" ) );
		    pokerRoom.imageLampAutoblind.addMouseListener( new AutoBlindMouseHandler( this ) );
		    // The lamp and its label share the tooltip.
		    pokerRoom.labelAutoBlind.setToolTipText( frameLayout.skin.getSkin().findStringTableEntry( "IDS_POKER_AUTO_BLIND_INFO" ) );
		    pokerRoom.labelAutoBlind.addMouseListener( new AutoBlindMouseHandler( this ) );

		    pokerRoom.imageLampAutomuck.setToolTipText( frameLayout.skin.getSkin().findStringTableEntry( "IDS_POKER_AUTO_MUCK_INFO" ) );
		    pokerRoom.imageLampAutomuck.addMouseListener( new AutoMuckMouseHandler( this ) );
		    pokerRoom.labelAutoMuck.setToolTipText( frameLayout.skin.getSkin().findStringTableEntry( "IDS_POKER_AUTO_MUCK_INFO" ) );
		    pokerRoom.labelAutoMuck.addMouseListener( new AutoMuckMouseHandler( this ) );
		    
		    // The men's and women's selectors get different handler classes.
		    pokerRoom.imageMenWomenSelect[0].addMouseListener( new PanelMouseHandler( this ) );
		    pokerRoom.imageMenWomenSelect[1].addMouseListener( new PanelMouseListener( this ) );

	}

	/**
	 * Hover shows turn button icon 2 and leaving shows icon 0. Disabled buttons keep their icon.
	 */
	final void onTurnButtonHoverIn(final MouseEvent e) {
		Component c = getInstanceImageTarget(e);
		if(c == null) return;
		if(!c.isEnabled()) return;
		
		((InstanceImage) c).setIcon( pokerRoom.turnButtonsIcons[2] );
	}

	final void onTurnButtonHoverOut(final MouseEvent e) {
		Component c = getInstanceImageTarget(e);
		if(c == null) return;
		if(!c.isEnabled()) return;
		
		((InstanceImage) c).setIcon( pokerRoom.turnButtonsIcons[0] );
	}

	/**
	 * tabsIcons layout as used here: observers 0 normal, 1 selected, 4 hover; moves 2 normal, 3
	 * selected, 5 hover.
	 */
	final void selectObserversTab() {
		
    	frameLayout.gamePoker.soundManager.playSoundButtonClick();
    	
		// iTabSelectIndex is 0 for the observers tab and 1 for the moves tab. The hover handlers
		// skip the selected tab, so its selected icon stays.
		pokerRoom.iTabSelectIndex = 0;
		pokerRoom.imageTabObservers.setIcon(  pokerRoom.tabsIcons[1] );    
		pokerRoom.imageTabTracking.setIcon(  pokerRoom.tabsIcons[2] );
		frameLayout.setObserversTable();
		// Setting this flag asks for the observers list to be refreshed.
		frameLayout.bUpdateObserversList = true;
	}

	/**
	 * There is no null check, so the source must be, or sit inside, an InstanceImage.
	 */
	final void onObserversTabEntered(final MouseEvent e) {
		Component c = getInstanceImageTarget(e);
		if(!c.isEnabled()) return;
		
		if(pokerRoom.iTabSelectIndex != 0) ((InstanceImage) c).setIcon( pokerRoom.tabsIcons[4] );
	}

	final void onObserversTabExited(final MouseEvent e) {
		Component c = getInstanceImageTarget(e);
		if(!c.isEnabled()) return;
		
		if(pokerRoom.iTabSelectIndex != 0) ((InstanceImage) c).setIcon(  pokerRoom.tabsIcons[0] );
	}

	/**
	 * Mirrors selectObserversTab, but rebuilds the moves list right away instead of setting a
	 * flag.
	 */
	final void selectMovesTab() {
		frameLayout.gamePoker.soundManager.playSoundButtonClick();
		
		pokerRoom.iTabSelectIndex = 1;
		pokerRoom.imageTabTracking.setIcon(  pokerRoom.tabsIcons[3] ); 
		pokerRoom.imageTabObservers.setIcon(  pokerRoom.tabsIcons[0] );    
		frameLayout.setMovesTable();
		frameLayout.updateMovesList();
	}

	final void onMovesTabEntered(final MouseEvent e) {
		Component c = getInstanceImageTarget(e);
		if(!c.isEnabled()) return;
		
		if(pokerRoom.iTabSelectIndex != 1) ((InstanceImage) c).setIcon( pokerRoom.tabsIcons[5] );
	}

	final void onMovesTabExited(final MouseEvent e) {
		Component c = getInstanceImageTarget(e);
		if(!c.isEnabled()) return;
		
		if(pokerRoom.iTabSelectIndex != 1) ((InstanceImage) c).setIcon( pokerRoom.tabsIcons[2] );
	}

	/**
	 * Uses the chair index last set by mouseMotionRoom. The sent command is
	 * "PlayerSeatTake_<chair>,<SEAT_MAN>,<name>,<uid>,<auto-muck flag>,<profile property>".
	 */
	final void requestSeatAsMan() {
		
        
        int iChairInd = frameLayout.mouseMotionRoom.iChairInd;
        // The negative check must come before the seats lookup, or the array index would be out of
        // range.
        if( iChairInd < 0 )
           return;
        if(!frameLayout.gamePoker.bLeaderDefined)
            return;
        
        if( ! frameLayout.gamePoker.pokerTable.seats[iChairInd].isSeatEmpty() )
            return;
        
        frameLayout.gamePoker.soundManager.playSoundButtonClick();
    	String s = "PlayerSeatTake_" + Integer.toString(iChairInd) + "," + Integer.toString(Ind.SEAT_MAN);
		s += (("," + frameLayout.gamePoker.getMyName()) + ","  + frameLayout.gamePoker.getMyUID());
		
		frameLayout.SendMessage(s + ("," + Boolean.toString( frameLayout.bAutoMuckOn )) + ("," + frameLayout.profile.currentProperty.toString()));
	}

	/**
	 * The event source must be an ACimages. seatOpenIcons uses 0 and 1 for the men's
	 * selector, normal and hovered, and 2 and 3 for the women's.
	 */
	final void onManSeatHoverIn(final MouseEvent e) {
		// Disabled selectors keep their icon.
		if(!e.getComponent().isEnabled()) return;
		
		((ACimages) e.getComponent()).setIcon(pokerRoom.seatOpenIcons[Ind.MEN_SELECT] );
	}

	final void onManSeatHoverOut(final MouseEvent e) {
		if(!e.getComponent().isEnabled()) return;
		
		((ACimages) e.getComponent()).setIcon( pokerRoom.seatOpenIcons[Ind.MEN_NORMAL] );
	}

	/**
	 * Reads the seat like getSeatIndex but without its null-safe -1 path beyond the name check.
	 * Tooltips are set only for seats where isPC() is false.
	 */
	final void showSeatZoneTooltip(final MouseEvent e) {
		String names = e.getComponent().getName();
	    if(names == null)  return;
	    
	    StringTokenizer st = new StringTokenizer( names, "," );
	    st.nextToken();
	    st.nextToken();
	    st.nextToken();
	    st.nextToken();
	    int iSeat = Integer.valueOf(st.nextToken()).intValue();
	    if( !frameLayout.gamePoker.pokerTable.seats[iSeat].isPC()) {
	        int chipsDollars = frameLayout.gamePoker.pokerTable.seats[iSeat].getChipsDollars();
	        // Real dollars are scaled to cents and truncated by the cast. 2.509 becomes 250.
	        int iChipsCents = (int)(frameLayout.gamePoker.pokerTable.convertToRealDollars(chipsDollars) * 100.0);
	        String zoneInfo = frameLayout.gamePoker.pokerTable.seats[iSeat].playersProperty.getZoneInfoStr( frameLayout, iChipsCents );
	        ((RImage) e.getComponent()).setToolTipText( zoneInfo);
	    }
	}

	/**
	 * Only one preselect button is selected at a time. The previous one goes back to icon 0 and
	 * the new one shows icon 2.
	 */
	final void selectPreselectButton(final MouseEvent e) {
		Component c = getInstanceImageTarget(e);
		if(c == null) return;
		if(!c.isEnabled()) return;
		if(!frameLayout.gamePoker.bLeaderDefined)
		    return;
		
		String names1 = c.getName();
		if( pokerRoom.selectButtonInd >= 0 )
		    pokerRoom.imagePreselectButtons[pokerRoom.selectButtonInd].setIcon( pokerRoom.preselectButtonsIcons[0] );
		// Records the current maximum stake as the preselected stake at the moment of selection.
		frameLayout.gamePoker.pokerTable.iStakePreselectDollars = frameLayout.gamePoker.pokerTable.iMaxStakeDollars;
		pokerRoom.selectButtonInd = Integer.valueOf(names1).intValue();
		((InstanceImage) c).setIcon( pokerRoom.preselectButtonsIcons[2] );
	}

	/**
	 * Hover shows icon 1 even on the selected button. onPreselectExit restores its selected look.
	 */
	final void onPreselectHover(final MouseEvent e) {
		Component c = getInstanceImageTarget(e);
		if(c == null) return;
		if(!c.isEnabled()) return;
		
		((InstanceImage) c).setIcon( pokerRoom.preselectButtonsIcons[1] );
	}

	final void onPreselectExit(final MouseEvent e) {
		Component c = getInstanceImageTarget(e);
		if(c == null) return;
		if(!c.isEnabled()) return;
		
		// The selected button goes back to icon 2 and the others to 0, so hovering does not clear
		// the selection.
		String s = c.getName();
		int i = Integer.valueOf(s).intValue();
		if(i == pokerRoom.selectButtonInd)
		    ((InstanceImage) c).setIcon( pokerRoom.preselectButtonsIcons[2] );
		else
		    ((InstanceImage) c).setIcon( pokerRoom.preselectButtonsIcons[0] );
	}

	final void requestSeatAsWoman() {
		
	     // The guards run in the same order as in requestSeatAsMan, so the chair index is checked
	     // before it indexes seats.
	     int iChairInd = frameLayout.mouseMotionRoom.iChairInd;
	     if(iChairInd < 0) return;
	     if(!frameLayout.gamePoker.bLeaderDefined) return;
	     if(!frameLayout.gamePoker.pokerTable.seats[iChairInd].isSeatEmpty()) return;
	    
	     frameLayout.gamePoker.soundManager.playSoundButtonClick();
	     // Same as requestSeatAsMan except that 4 is sent in the second field.
	     String s = "PlayerSeatTake_" + Integer.toString(iChairInd) + "," + Integer.toString(Ind.SEAT_WOMAN);
	     s += "," + frameLayout.gamePoker.getMyName();
	     s += "," + frameLayout.gamePoker.getMyUID();
	     
	     frameLayout.SendMessage(s + ("," + Boolean.toString( frameLayout.bAutoMuckOn )) + ("," + frameLayout.profile.currentProperty.toString()));	
	}

	/**
	 * Uses the women's hover icon from seatOpenIcons.
	 */
	final void onWomanSeatHoverIn(final MouseEvent e) {
		if(!e.getComponent().isEnabled()) return;
	    ((ACimages) e.getComponent()).setIcon( pokerRoom.seatOpenIcons[Ind.WOMEN_SELECT] );
	}

	/**
	 * Goes back to the women's normal icon.
	 */
	final void onWomanSeatHoverOut(final MouseEvent e) {
	     if(!e.getComponent().isEnabled()) return;
	     ((ACimages) e.getComponent()).setIcon( pokerRoom.seatOpenIcons[Ind.WOMEN_NORMAL] );
	}

}
