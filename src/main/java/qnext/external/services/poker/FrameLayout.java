/*
 * Drives one poker table's Swing view inside a skin frame. It owns a side list that switches
 * between the table's observers and a coloured move history, builds the game model, room view and
 * timers, and hands outgoing text to a MessageRunnble for broadcast. The constructor parses the
 * table parameters and registers for peer events. initSkin must run next, since it creates the
 * list and finds mainPanel, and createPokerRoom after that, since it sets centerLayout and
 * pokerRoom, which layout locking and the room methods dereference. Peer events only raise
 * bUpdateObserversList rather than rebuilding the list at once.
 */
package qnext.external.services.poker;

import com.qnext.skin.InstanceList;
import com.qnext.skin.InstancePanel;
import com.qnext.skin.InstanceScrollPane;
import com.qnext.skin.SkinFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.Timer;

import qnext.client.events.FriendEvent;
import qnext.client.events.PeerDescriptionEvent;
import qnext.client.events.PeerEvent;
import qnext.client.events.PeerEventListener;
import qnext.external.services.poker.com.CenterRectangleLayout;
import qnext.external.services.poker.com.GamePoker;
import qnext.external.services.poker.com.GameProfile;
import qnext.external.services.poker.com.ObserverList;
import qnext.external.services.poker.com.PokerRoom;
import qnext.external.services.poker.dialogs.MsgDialogNewGame;
import qnext.external.services.poker.dialogs.PopupProperty;
import qnext.services.api.BaseAPI;
import qnext.services.api.BroadcastNode;
import qnext.services.api.ClientAPI;
import qnext.services.api.SkinAPI;
import qnext.services.peernode.PeerNodeComponent;

public class FrameLayout implements PeerEventListener
{

    private BroadcastNode broadcastNode = null;
    /**
     * Set once the property dialog exists; from then on startGameClick re-shows that same dialog
     * instead of building another.
     */
    private boolean                         gameStarted = false;
    private PokerPropertyDialog             gameStarter = null;
    public  boolean                         bDisplayNewGameDialog = false;
    public  String                          sPropose = null;
    private MsgDialogNewGame                msgDialog = null;
    /**
     * True while the new-game proposal dialog is up; startGameClick returns to it first, and
     * closeGameDialogs and stopGameDialogTimer clear it.
     */
    boolean                                 msgDialogShown = false;

/*****************************************************************************
 *   APPLICATION CLASS VARIABLES
 ******************************************************************************/
  public InstancePanel        observersBlankPanel;

/*****************************************************************************
 *   POKER APPLICATION CLASS OBJECTS
 ******************************************************************************/
  private     SkinFrame               skinFrame = null;
  public      SkinAPI                skin = null;
  /**
   * Picks the skin panel named PLPOKERCLNT.Main. plus this index, which initSkin takes as
   * mainPanel.
   */
  private   int                     panelIndex;

    public  MouseMotionRoom         mouseMotionRoom = null;
  public  PokerParameters       pokerParameters;


/*****************************************************************************
*   POKER APPLICATION CLASS VARIABLES
******************************************************************************/
  InstanceList               observersList = null;
  public InstanceScrollPane  scrollPaneObservers=null;
  private ColoredListCellRenderer    movesRenderer = null;
  private PeerNodeListModel observersModel = null;
  private ObjectListModel     movesModel = null;
  /**
   * Count of filled slots at the front of movesText; updateMovesList shows exactly these.
   */
  int                         movesCount = 0;
  private String[]            movesText = null;
  // The list's listeners, added once however often the tables are switched.
  private final PlayerListMouseAdapter playerListMouseAdapter = new PlayerListMouseAdapter(this);
  private final TableResizeAdapter    tableResizeAdapter = new TableResizeAdapter(this);
  private final MovesMouseListener    movesMouseListener = new MovesMouseListener(this);


  public ObserverList observerList=null;
  public boolean              bScrollFocuce = false;
  public GameProfile          profile = null;
  public boolean              bUpdateObserversList = false;

/*****************************************************************************
*   POKER APPLICATION CALSS OBJECTS
******************************************************************************/
  public GamePoker            gamePoker = null;
  Timer                       secondTimer = null;
  Timer                       tickTimer = null;

    //Display flags
  public boolean                bAnimationOn = true;
  public boolean                bAutoBlindOn = false;
  public boolean                bAutoMuckOn = false;
  public boolean                bMovesOn = true;
  public boolean                bUpdateRoomComponents = false;

  public JPanel                   imageBoardPanel = null;
  public PokerRoom                pokerRoom = null;

/*****************************************************************************
*   NETWORK PACKETS PROCESING VARIABLES
******************************************************************************/
  public  boolean                 bMessageExecuteOK = true;


  public  InstancePanel                 mainPanel = null;

/*****************************************************************************
*   COMPONENT LAYOUTS
******************************************************************************/
  private CenterRectangleLayout centerLayout = null;

/*****************************************************************************
*   UPDATING DATA VARIABLES
******************************************************************************/
  public  long                eventStart=Calendar.getInstance().getTime().getTime();
  public  long                eventDelta=0;
  
  public ClientAPI api;
  public MessageRunnble messageRunnble=null;

  /**
   * Takes the skin's template label font for the moves renderer. Registering as a peer listener
   * here means removeEventListener is needed to detach this object.
   */
  public FrameLayout(ClientAPI api, final SkinAPI skin, SkinFrame frame, int panelIndex, String parameters, MessageRunnble messageRunnble)
  {
    this.api=api;
    this.skinFrame = frame;
    this.panelIndex = panelIndex;
    this.skin = skin;
    this.messageRunnble=messageRunnble;

    pokerParameters = new PokerParameters(parameters);

    observerList = new ObserverList();

    Font f = this.skin.getUtility().createTemplateLabel().getFont();
    movesRenderer = new ColoredListCellRenderer(null, f);
    this.api.addEventListener(this);
  }


  public void initSkin()
  {
    // 210 slots leave room above the history trim point and above the cap of 205 that addTextMove
    // applies while wrapping.
    movesText = new String[210];
    
    scrollPaneObservers = (InstanceScrollPane)api.skin.getSkin().utility.createTemplateList(true);
    // The template scroll pane's viewport view is the list itself; the blank help panel is later
    // laid out inside that list.
    observersList = (InstanceList)scrollPaneObservers.getViewport().getView();
    
    scrollPaneObservers.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    Object[] text={"1"};
    // Seeds the moves model with one placeholder item; updateMovesList replaces the items once
    // moves exist.
    movesModel = new ObjectListModel(text);
    observersModel = new PeerNodeListModel(null);
    // At this point centerLayout is still null, so setObserversTable skips its locking branches;
    // the null check comes first, so the still-null pokerRoom is never dereferenced.
    this.setObserversTable();
    mouseMotionRoom = new MouseMotionRoom(this);
    mainPanel = (InstancePanel)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.Main."+panelIndex, InstancePanel.class);
    
    // blank panel shown in the observers list when it is empty
    observersBlankPanel = new ContentHelpPanel(api, api.skin.getSkinFrame(1));

    // BorderLayout lets the blank help panel fill the list while no observers are shown.
    observersList.setLayout(new BorderLayout());
    observersList.add(observersBlankPanel);
  }

/****************************************************************************
*   POKER GAME METHODS BLOCK
****************************************************************************/
  public void createPokerRoom(JPanel panel, SkinFrame frame, int panelIndex, BroadcastNode node)
  {
    // Kept for the thread check in updateObserversList that decides whether the invite text is
    // shown.
    broadcastNode = node;
    panel.setFocusable(true);
    panel.requestFocus();
    gamePoker = new GamePoker(this);

    centerLayout = new CenterRectangleLayout();
    // mainPanel comes from initSkin, so this method needs initSkin to have run.
    mainPanel.setLayout(centerLayout);

    imageBoardPanel = new JPanel();
    imageBoardPanel.setFocusable(true);
    imageBoardPanel.setOpaque(false);
    mainPanel.add(imageBoardPanel, null);


    pokerRoom = new PokerRoom(this, gamePoker, frame, panelIndex);
    profile = new GameProfile(api.getAccountPath());
    GameTickListener tickListener = new GameTickListener(this);

    // A once-per-second tick and a 50 ms update (20 per second) drive the game; both are Swing
    // timers, so their listeners run on the event dispatch thread.
    secondTimer = new Timer(1000,tickListener);
    secondTimer.start();

    GameUpdateTimerListener timerListener = new GameUpdateTimerListener(this);

    tickTimer = new Timer(50,timerListener);
    tickTimer.start();

    bUpdateRoomComponents = true;
    mainPanel.updateUI();
  }
  /**
   * Both dialogs are only hidden, not discarded; gameStarted stays set, so the next startGameClick
   * re-shows the existing property dialog.
   */
  public void closeGameDialogs() {
    if (gameStarter!=null)
      gameStarter.hide();
    if (msgDialog!=null)
      msgDialog.hide(true);
    msgDialogShown=false;
  }
  /**
   * Needs createPokerRoom first for imageBoardPanel; each call attaches one more new popup
   * adapter.
   */
  public void initRoomListeners() {
    imageBoardPanel.addMouseMotionListener(mouseMotionRoom);
    imageBoardPanel.addMouseListener(new PopupMouseAdapter(this));
  }
  
  /**
   * The first call builds the dialog with the message; later calls reuse it, replacing the text
   * before showing it again.
   */
  final void showGameDialog(String message) {
    if (msgDialog==null) {
      ProposalResponseListener msgListener = new ProposalResponseListener(this);
      msgDialog = new MsgDialogNewGame(msgListener, api, skin, message);
      msgDialogShown=true;
    } else {
      msgDialog.setMessageText(message);
      msgDialog.show();
      msgDialogShown=true;
    }
  }

  /**
   * A click plays before and after the sound toggle. With altIcons the toggle shows soundIcons 1
   * when sound is on and 3 when off, otherwise 0 and 2.
   */
  public void soundMouseClick(boolean altIcons)
  {
    gamePoker.soundManager.playSoundButtonClick();
    gamePoker.soundManager.toggleSound();
    gamePoker.soundManager.playSoundButtonClick();
    if (altIcons) {
      if (gamePoker.soundManager.isSoundOn())
          pokerRoom.imageSound.setIcon(pokerRoom.soundIcons[1]);
      else
          pokerRoom.imageSound.setIcon(pokerRoom.soundIcons[3]);
    } else {
    if (gamePoker.soundManager.isSoundOn())
      pokerRoom.imageSound.setIcon(pokerRoom.soundIcons[0]);
    else
      pokerRoom.imageSound.setIcon(pokerRoom.soundIcons[2]);
    }
  }

  // Hands the message to the runnable for broadcasting
  public void SendMessage(String data)
  {
    messageRunnble.setBroadcastMessage(data);
  }

  public void messageParseData(String messageData)
  {
    // Requires createPokerRoom to have built gamePoker.
    gamePoker.pokerMessages.parseGameData(messageData);
  }

  /**
   * Rebuilds the parameters from the string, then refreshes seats in order: seat parameters,
   * player images, reserved seats, hiding unreserved ones. Texas games deal 2 hand cards, every
   * other type 4; the info zone is then cleared.
   */
  public void updateProperty(String strParam)
  {
    pokerParameters = new PokerParameters(strParam);
    gamePoker.pokerTable.setSeatParameters();
    pokerRoom.drawPlayersImage();
    pokerRoom.drawReservedSeats(false);
    pokerRoom.hideNotReservedSeats();
    if (pokerParameters.getPokerGameType() == Ind.GAME_TYPE_TEXAS)
      gamePoker.iHandCardsNum = 2;
    else
      gamePoker.iHandCardsNum = 4;
    pokerRoom.setZoneInfo("", 0);
    mainPanel.updateUI();
    
  }

  /**
   * Keeps two decimals, rounding the hundredth up only when the remainder passes 0.8 of a
   * hundredth. For 2.129: left 2, right floor(12.9) = 12, remainder 0.9 > 0.8, so 2.13. For
   * 3.14159 the remainder 0.159 leaves 3.14.
   */
  public double fixedDoublePresition( double d)
  {
    double left = Math.floor( d);
    double right = d - left;
    right = Math.floor( right * 100);
    double part2 = d - left;
    part2 = part2 * 100 - right;
    if ( part2 > 0.8)
      right += 1;
    d = left + (right / 100);
    return d;
  }

  /**
   * Casts every model element to PeerNodeComponent, so it only works while the observers model is
   * installed; the moves model holds Strings and would throw ClassCastException.
   */
  final void clearObserverSelection()
  {
    for (int i=0;i<observersList.getModel().getSize();i++) {
      PeerNodeComponent component = (PeerNodeComponent) observersList.getModel().getElementAt(i);
      component.setSelected(false);
    }
  }

  public void setObserversTable()
  {
    // The locking applies only once createPokerRoom has built both layouts.
    if (centerLayout != null && pokerRoom.roomComponentLayout != null)
      setLayoutsLocked(true);
    observersList.setModel(observersModel);
    // The list stays hidden until updateObserversList fills and shows it.
    observersList.setVisible(false);
    observersList.setFocusable(false);
    if (centerLayout != null && pokerRoom.roomComponentLayout != null)
      setLayoutsLocked(false);
    observersList.removeMouseListener(playerListMouseAdapter);
    observersList.addMouseListener(playerListMouseAdapter);
  }

  /**
   * Switches the shared list to the move history: hides the blank panel and installs movesModel
   * with the coloured renderer.
   */
  public void setMovesTable()
  {
    if (centerLayout != null && pokerRoom.roomComponentLayout != null)
      setLayoutsLocked(true);
    observersBlankPanel.setVisible(false);
    observersList.setModel(movesModel);
    observersList.setVisible(false);
    observersList.setFocusable(false);
    observersList.setFont(skin.getUtility().createTemplateLabel().getFont());
    observersList.setAutoscrolls(true);
    // The renderer's items stay empty until updateMovesList supplies the current lines.
    movesRenderer.items = null;
    observersList.setCellRenderer(movesRenderer);
    if (centerLayout != null || pokerRoom.roomComponentLayout != null)
      setLayoutsLocked(false);
    observersList.removeComponentListener(tableResizeAdapter);
    observersList.addComponentListener(tableResizeAdapter);
    observersList.removeMouseListener(movesMouseListener);
    observersList.addMouseListener(movesMouseListener);

  }

  public void updateMovesList()
  {
    // Acts only while tab index 1 is selected.
    if (pokerRoom.iTabSelectIndex != 1 ) return;
    if (movesCount == 0) {
      // With no moves, the observer model's components are cleared and the list hidden.
      observersModel.setComponents(null);
      observersList.setVisible(false);
    } else {
      Object[] list = new Object[movesCount];
      for (int i=0;i<movesCount;i++) {
        list[i] = movesText[i];
        // The *** test must come first, because such a line also starts with **: "*** FLOP" is
        // red, "** Ann bets" blue, anything else black.
        if (movesText[i].startsWith("***"))      movesRenderer.setColorForIndex(i, Color.RED);
        else if(movesText[i].startsWith("**"))   movesRenderer.setColorForIndex(i, Color.BLUE);
        else    movesRenderer.setColorForIndex(i, Color.BLACK);
      }
      
      movesModel.setItems(list);
      observersList.setModel(movesModel);
      movesRenderer.items = list;
      observersList.setCellRenderer(movesRenderer);


      // Each visibility change and refresh happens with both layouts locked; setLayoutsLocked
      // needs createPokerRoom to have run.
      setLayoutsLocked(true);
      observersList.setVisible(true);
      setLayoutsLocked(false);
    }
    setLayoutsLocked(true);
    observersList.updateUI();
    setLayoutsLocked(false);
  }

  public void addTextMove(String str)
  {
    // At 200 lines or more the buffer keeps only the newest 100. They move to slots 0 to 99, and
    // movesCount becomes 100.
    if (movesCount >= Ind.MAX_HISTORY_LINES) {
      int count = movesCount;
      movesCount = 100;
      int i = 0;
      for (int n=count-movesCount; n<count; n++) {
        movesText[i++] = movesText[n];
      }
      // Clearing slots 100 onward drops the references to discarded lines.
      for (int n=movesCount; n<count; n++) {
        movesText[n] = null;
      }
      movesCount = i;
    }
    // Lines no longer than Ind.MAX_LINE_LEN are stored whole; longer ones are wrapped at spaces
    // into several entries.
    if (str.length() <=Ind.MAX_LINE_LEN) {
      movesText[movesCount] = str;
      movesCount++;
    }	else {
      String buffer = "";

      StringTokenizer tokenStr = new StringTokenizer(str, " ");
      while (tokenStr.hasMoreTokens()) {
        String str1 = tokenStr.nextToken()+" "; // add one space.
        // When the next word would push the line past the limit, the words gathered so far become
        // one entry and a new line starts.
        if ((buffer.length()+str1.length()) > Ind.MAX_LINE_LEN) {
          movesText[movesCount] = buffer;
          // The cap keeps wrapped lines inside the 210-slot buffer; once reached, each further
          // wrapped line overwrites slot 205.
          if (movesCount < 205)
            movesCount++;
          buffer = "";
        }
        buffer += str1;
      }
      // The leftover words form the last line; an empty buffer is skipped.
      if (buffer.length() > 1) {
        movesText[movesCount] = buffer;
        movesCount++;
      }
    }
  }

  /**
   * Locks or unlocks the central layout and the room's component layout together; both must exist,
   * so a call before createPokerRoom throws NullPointerException.
   */
  public void setLayoutsLocked(boolean locked)
  {
    centerLayout.setLocked(locked);
    pokerRoom.roomComponentLayout.setLocked(locked);
  }

  // Announces to the table that this seated player has left.
  public void playerExitZone()
  {
    // Observers, with seat index -1, announce nothing.
    if (gamePoker.iMySeatInd == -1) return;

    // The name check also rejects the literal text null.
    if (gamePoker.getMyName() == null || gamePoker.getMyName().equals("null")) return;

    // The message is the history prefix, the name, a space and the localised left-table text.
    SendMessage(GameDefine.MSG_TEXT_HISTORY + gamePoker.getMyName() + " " + gamePoker.ind.IDS_POKER_LEFT_TABLE);
  }

/**
 *   Returns the avatar of a peer, falling back to the default avatar.
 */
  public static Icon getAvatar( final BaseAPI api, int uid,final int aSize)
					throws NullPointerException, IllegalArgumentException
	{
    	// Tries the peer's size-3 avatar first, then for smaller sizes the requested size, then
    	// the default for aSize; a uid of 0 or below goes straight to the default. A null api or a
    	// size outside 0 to 3 throws before any lookup, while lookup exceptions are swallowed, so
    	// null can come back.
    	if( null == api)
    	{
      		throw new NullPointerException( "BaseAPI");
    	}
    	if( aSize != 2 && aSize != 1 && aSize != 0 && aSize != 3)
    	{
      		throw new IllegalArgumentException( "Invalid avatar size: " + Integer.toString( aSize));
    	}

		Icon icon = null;
		try
		{
			if( uid > 0)
			{
				icon = api.getPeerAvatar( uid, 3, false);
    	    	if( null == icon && aSize != 3)
      			{
        			// Get the requested avatar size. Will give us the closest match.
        			icon = api.getPeerAvatar( uid, aSize);
      			}
			}
    	    if( null == icon)
      			// If not available, get the default avatar.
      			icon = api.getDefaultAvatar( aSize);
		} catch( Exception ex)
		{
		}

    return icon;
  }

public void updateObserversList()
  {
    // Acts only while tab index 0 is selected.
    if (pokerRoom.iTabSelectIndex != 0) return;
		// An unseated viewer adds itself when its UID is missing, so the list is empty only when
		// the local player holds a seat and nobody watches.
		if (gamePoker.iMySeatInd == -1) // observer?
		{
			boolean bFound = false;
			for (int i = 0; i < observerList.getSize(); i++)
			{
				String uid = observerList.getUID(i);
				if (gamePoker.getMyUID().equals(uid)) // observer in list?
				{
          bFound = true;
				}
			}

			if (bFound == false)
			{
				observerList.add(gamePoker.getMyUID(), gamePoker.getMyName());
			}
		}

    int observercount = observerList.getSize();

    if (observercount == 0)
    {
      this.setMovesTable();
      this.setObserversTable();
      // The invite text shows only when this client's thread is the active one for the table's
      // broadcast node; the label is filled from the string table while its text is still empty.
      if (this.api.getClientThreadID()==this.api.getActiveThreadID(broadcastNode)) {
        ContentHelpPanel panel = (ContentHelpPanel)observersBlankPanel;
        if (panel.label.getText().equals("")) {
          String text = api.skin.getSkin().findStringTableEntry("IDS.GAME.Invite");
          panel.label.setText(text);
        }
        panel.setVisible(true);
      }
      else {
        // hide the blank observers panel
        this.observersBlankPanel.setVisible(false);
      }

      observersModel.setComponents(null);
      observersList.setVisible(true);
      this.setLayoutsLocked(true);
      observersList.setVisible(true);
      observersList.updateUI();
      this.setLayoutsLocked(false);
    }
    else {
      observersBlankPanel.setVisible(false);
      // Each observer UID is parsed as an int, so a non-numeric UID throws NumberFormatException;
      // each component gets avatar, tooltip, name and, when the node is known, its status message.
      PeerNodeComponent[] components = new PeerNodeComponent [observercount];
      for (byte i = 0; i < observercount; i++) {
        String s = observerList.getUID(i);
        int id = Integer.valueOf(s).intValue();
        Icon largeAvatar = null;
        components[i] = new PeerNodeComponent(this.skin.getSkin());
        components[i].setEnabled(true);
        components[i].setFocusable(true);
		largeAvatar = getAvatar( this.api, id, 3);

        // Otherwise, get a network avatar, if available...
        if (largeAvatar == null)
        {
          largeAvatar = this.api.getPeerAvatar( id, 0);
        }
        if (largeAvatar == null)
        {
          largeAvatar = this.api.getDefaultAvatar( 0);
        }

        if (largeAvatar != null)
        {
            components[i].setAvatar(largeAvatar);
            components[i].setSize(largeAvatar.getIconWidth(), largeAvatar.getIconHeight());

        }
        components[i].setToolTipText(this.api.getPeerToolTip(id));
        components[i].setName(observerList.getName(i));

        if( this.api.getNode( id) != null)
        {
			components[i].setStatus( this.api.getNode( id).getStatusMessage());
        }
      }

      observersList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      observersModel.setComponents(components);
      observersList.setCellRenderer(new PeerNodeListRenderer(components));
      observersList.setVisible(true);
      pokerRoom.roomComponentLayout.setLocked(true);
      observersList.updateUI();
      pokerRoom.roomComponentLayout.setLocked(false);
    }
  }

    /**
     * An open proposal dialog wins; otherwise the property dialog is re-shown if built, or created
     * on the first call from the current parameters in string form.
     */
    public void startGameClick()
    {
      if (msgDialogShown) {
        msgDialog.show();
        return;
      }
      if (gameStarted) {
        gameStarter.show();
        return;
      }
      String data = pokerParameters.toString();
      ProposeGameListener msgListener = new ProposeGameListener(this);
      gameStarter = new PokerPropertyDialog(msgListener, skin, data, skinFrame.getFrame());
      gameStarter.show();
      gameStarted=true;
    }

   /**
    * Only friend and description changes count, and only for peers in the observer list.
    */
   public void updateEvent( PeerEvent aEvent)
    {
      if( aEvent instanceof FriendEvent)
      {
        flagObserverUpdate(((FriendEvent)aEvent).getUID());
      }
      if( aEvent instanceof PeerDescriptionEvent)
      {
        flagObserverUpdate(((PeerDescriptionEvent)aEvent).getUID());
      }
    }

  private void flagObserverUpdate(int uid)
  {
    // Every observer UID is parsed as an int and compared; several matches just set the flag
    // again.
    final int maxPeers = observerList.getSize();
    for( byte i = 0; i < maxPeers; ++i)
    {
      String s=observerList.getUID(i);
      int id = Integer.valueOf(s).intValue();
      if( id == uid)
      {
        bUpdateObserversList = true;
      }
    }
  }

  public void removeEventListener()
  {
    // Undoes the constructor's registration, so the api stops delivering events to this object.
    this.api.removeEventListener(this);
  }

  void showPropertyPopup(MouseEvent event)
  {
    OptionsMenuListener listener = new OptionsMenuListener(this);
    // Each call builds a fresh listener and popup for that mouse event.
    new PopupProperty(listener, skin, event, gamePoker, this);
  }

  void autoBlindClick()
  {
    pokerRoom.movesListeners.autoBlindMouseClick();
  }

  void autoMuckClick()
  {
    pokerRoom.movesListeners.autoMuckMouseClick();
  }

  void toggleMovesDisplay()
  {
    gamePoker.soundManager.playSoundButtonClick();
    // Only the flag flips here, along with a click sound.
    bMovesOn = !bMovesOn;
  }

  /**
   * Clears msgDialogShown so startGameClick moves on to the property dialog; the dialog is hidden
   * only when hide is true and it exists.
   */
  void stopGameDialogTimer(boolean hide)
  {
    if (hide && msgDialog != null)
      msgDialog.hide(true);
    msgDialogShown = false;
  }
}
