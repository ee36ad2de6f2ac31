/*
 * Turns text messages of the form "Prefix_payload" into poker table updates. parseMessageData
 * tests the prefixes in a fixed chain, cuts the prefix off with stripPrefix, splits the payload on
 * ";" or ",", and changes the shared GamePoker, PokerTable and FrameLayout state, usually
 * redrawing through frame.pokerRoom. Requests such as PlayerSeatTake_, PayEntry_ or AthotherSeat_
 * are acted on only while bIAmLeader and bLeaderDefined are both set; the leader then calls
 * game.leaderUpdateGame and sends a follow-up message (LeaderSeatTakeOk_, LeaderPayEnt_,
 * LeaderNewSeatOk_) that another branch handles. SetLeader_ makes this peer claim leadership, and
 * incoming MyPlayTime_ messages decide whether it steps down. parseGameData only queues raw data
 * into a MessageLog.
 */
package qnext.external.services.poker.com;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.Ind;
import qnext.external.services.poker.PokerParameters;

public class PokerMessages {
	private FrameLayout frame;
	private GamePoker game;
	private PokerTable table;
	/**
	 * Receives every string passed to parseGameData; created once in the constructor.
	 */
	MessageLog dataHandler = null;

	public PokerMessages(FrameLayout frame,GamePoker game,PokerTable table){
		this.frame=frame;
		this.game=game;
		this.table = table;
		dataHandler = new MessageLog();	
	}

	/**
	 * Payload is "parameters;playerName;playerUID". When the proposer is this peer, it can accept
	 * at once; otherwise the proposal is turned into dialog text in frame.sPropose, and
	 * bDisplayNewGameDialog asks the frame to show it. Returns true in both cases.
	 */
	private boolean proposeNewGame(String s){
		s=stripPrefix(s);
		StringTokenizer sToken=new StringTokenizer(s,";");
		String sParameters=sToken.nextToken();
		String sPlayerName=sToken.nextToken();
		String sPlayerUID=sToken.nextToken();
		PokerParameters pp=new PokerParameters(sParameters);
		if(sPlayerUID.compareTo(game.getMyUID())==0){
			// Only when the observer list holds exactly one entry does the proposer broadcast
			// "PlNewAg_uid;parameters" by itself, which the PlNewAg_ branch handles.
			if(frame.observerList.getSize()==1)
				frame.messageRunnble.setBroadcastMessage("PlNewAg_"+sPlayerUID+";"+sParameters);
		}
		else{
			String sDialog="";
			sDialog=sPlayerName;
			sDialog+=frame.skin.getSkin().findStringTableEntry("IDS_POKER_NEW_GAME_PROPOSE");
			sDialog+="\n \n";
			String sGameType=frame.skin.getSkin().findStringTableEntry("IDS_POKER_GAME_TYPE")+": ";
			String sGameStakes=frame.skin.getSkin().findStringTableEntry("IDS_POKER_STAKES")+": ";
			sGameStakes+="$"+Double.toString(pp.getMinStake());
			sGameStakes+="-$"+Double.toString(pp.getMaxStake());
			int typeGame=pp.getPokerGameType();
			// Any game type other than GAME_TYPE_TEXAS is labelled as Omaha Hi.
			if(typeGame==Ind.GAME_TYPE_TEXAS)
				sGameType+=frame.skin.getSkin().findStringTableEntry("IDS_POKER_GAME_TEXAS");
			else
				sGameType+=frame.skin.getSkin().findStringTableEntry("IDS_POKER_GAME_OMAHA_HI");
			sDialog+=sGameType+"                   "+sGameStakes;
			sDialog+="\n \n";
			// The table has eight seats; seat index i is shown to the user as i+1.
			for(int i=0;i<8;i++){
				String sSeat=frame.skin.getSkin().findStringTableEntry("IDS_POKER_SEAT_NUM")+Integer.toString(i+1)+": ";
				String sType="";
				String sUid=frame.skin.getSkin().findStringTableEntry("IDS_POKER_PLAYER_UID")+" ";
				String sHuman=frame.skin.getSkin().findStringTableEntry("IDS_POKER_HUMAN");
				String sComp=frame.skin.getSkin().findStringTableEntry("IDS_POKER_COMPUTER");
				String sReserved=frame.skin.getSkin().findStringTableEntry("IDS_POKER_RESERVED");
				int iSeatType=pp.seatType[i];
				String sUID="";
				sUID=pp.sSeatReservedUID[i];
				// Seats that are neither human nor one of the two computer types are listed as
				// reserved, followed by the player UID label and the UID from sSeatReservedUID.
				if(pp.seatType[i]==Ind.SEAT_HUMAN) // human seat
					sType=sHuman;
				else if(iSeatType==Ind.SEAT_PC_MAN || iSeatType==Ind.SEAT_PC_WOMAN ) // computer seats
					sType=sComp;
				else
					sType=sReserved+" "+sUid+sUID;
				sDialog+=(sSeat+sType)+"\n";
			}
			frame.sPropose=sDialog;
			frame.bDisplayNewGameDialog=true;
			frame.pokerParameters.stringToData(sParameters);
		}
		return true;
	}


	/**
	 * Payload is "name,uid", so a name containing a comma would be split into the wrong fields.
	 * Every seat is first marked as left; MyPlayTime_ messages from seated peers later clear that
	 * flag seat by seat.
	 */
	private boolean setMyNameAndUid(String s){
		s=stripPrefix(s);
		StringTokenizer sToken=new StringTokenizer(s,",");
		String sMyName=sToken.nextToken();
		String sMyUID=sToken.nextToken();
		game.setMyName(sMyName);
		game.setMyUID(sMyUID);
		for(int i=0;i<8;i++){
			game.pokerTable.seats[i].bPlayerLeft=true;
		}
		frame.pokerRoom.drawReservedSeats(true);
		return true;
	}
	/**
	 * Returns the text after the first underscore-delimited token and one separator. Example:
	 * "PcDollars_3,150" gives the token "PcDollars" of length 9, so substring(10) yields "3,150".
	 * A message with no underscore throws StringIndexOutOfBoundsException, and an empty one makes
	 * nextToken throw NoSuchElementException.
	 */
	private static String stripPrefix(String message) {
		StringTokenizer tokenizer = new StringTokenizer(message, "_");
		String prefix = tokenizer.nextToken();
		int prefixLength = prefix.length();
		int messageLength = message.length();
		return message.substring(prefixLength + 1, messageLength);
	}
	/**
	 * Used for messages whose whole payload is a seat index, e.g. "ShowCard_3" gives 3; a
	 * non-numeric payload throws NumberFormatException.
	 */
	private int parseSeatIndex(String message) {
		return Integer.valueOf(stripPrefix(message));

	}
	/**
	 * Claims leadership before knowing whether another peer has a better claim. bLeaderDefined is
	 * cleared so that leader-only branches ignore requests until a LeaderGameUpdate_ arrives. The
	 * peer then resets seat presence and observers and broadcasts
	 * "MyPlayTime_playTime;seat;delta;name;uid" so that every peer can compare claims in the
	 * MyPlayTime_ branch.
	 */
	private boolean becomeLeader() {
		game.bIAmLeader=true;
		game.bLeaderDefined=false;
		game.bPendingSync=true;
		game.iPendingSyncTicks=2;
		for(int i=0;i<8;i++){
			game.pokerTable.seats[i].bPlayerLeft=true;
		}
		frame.observerList.clear();
		Date currDate=Calendar.getInstance().getTime();
		long startTime = currDate.getTime();
		// eventDelta is the time in milliseconds since frame.eventStart; it is the first
		// tie-breaker when two peers report equal play times.
		frame.eventDelta= startTime - frame.eventStart;
		// The play time is copied into sentPlayTime so that later comparisons use exactly the
		// value that was broadcast, not the still-running clock.
		game.sentPlayTime.parse(game.playTime.toString());
		String s="MyPlayTime_"+game.sentPlayTime.toString()+";"+Integer.toString(game.iMySeatInd)+";"+Long.toString(frame.eventDelta)+";"+game.getMyName()+";"+game.getMyUID();
		frame.SendMessage(s);
		frame.bUpdateObserversList=true;
		return true;
	}
	/**
	 * Every peer marks the leader as known. The leader returns early because its own state is the
	 * source of the update, while the other peers load the serialized state via game.toData.
	 */
	private boolean updateLeaderGame(String message) {
		game.bLeaderDefined=true;
		if(game.bIAmLeader) return true;
		String s = stripPrefix(message);
		game.toData(s);
		// On the first update after a default state, the whole room is redrawn once, and the flag
		// is then cleared so later updates skip this full redraw.
		if(game.bDefaultState){
			for(byte i=0;i<8;i++){
				frame.pokerRoom.setPotChipsFromDollars(i,table.iPotDollars[i]);
			}
			frame.pokerRoom.drawPlayersImage();
			frame.pokerRoom.drawPlayersName();
			frame.pokerRoom.drawDealerComponent();
			frame.pokerRoom.drawComunityCards();
			frame.pokerRoom.drawPlayersCards();
			frame.pokerRoom.drawPlayersChips();
			frame.pokerRoom.drawDollars();
			frame.pokerRoom.drawReservedSeats(true);
			game.bDefaultState=false;
		}
		return true;
	}
	/**
	 * Show a player's cards.
	 */
	private boolean showCard(String message) {
		// Draws the seat's hand face up and records it in bShowCardsFlags; only the leader reports
		// the combination to the history.
		int iPlayerInd = parseSeatIndex(message);
			/*
			 * Display the cards face up.
			 */
		    for ( int i=0;i<game.iHandCardsNum;i++ ){
			    frame.pokerRoom.drawBigHandCard( iPlayerInd,i,false);
			}
	    game.bShowCardsFlags[iPlayerInd]=true;
		    
		/*
		 * If the current player is the leader in the game, report the shown
		 * card combination to the history of everyone.
		 */
		if(game.bIAmLeader && game.bLeaderDefined) {

            int iCombination = table.seats[ iPlayerInd ].cardCombination;
            // A negative combination index means there is nothing to report, and returning here
            // also keeps the sWinCombinations lookup from using a negative index.
            if ( iCombination < 0 ) {
                return true;
            }
	        String text = game.ind.sWinCombinations[iCombination];
		    text += game.cardAnalyzer.getWinCards( iPlayerInd );
		    String s="TextHistory_" + table.seats[iPlayerInd].getPlayerName() + " " + game.ind.IDS_POKER_SHOWS;
		    s+=" " + text;
		    frame.SendMessage(s);
		}
		return true;

	}

	/**
	 * Hides every move icon and zeroes its display counter, so the icons do not reappear when the
	 * counters run out. Visibility changes in this class are wrapped in setLayoutsLocked(true) and
	 * setLayoutsLocked(false).
	 */
	private boolean hideMoves(){
		frame.setLayoutsLocked(true);
		for(int i=0;i<8;i++){
			frame.pokerRoom.imagePlayerMove[i].setVisible(false);
			table.moveShowTicks[i]=0;
		}
		frame.setLayoutsLocked(false);
		return true;
	}
	/**
	 * Sent as TxtWiner1_, which peers show through setWinMessage1.
	 */
	final void notifyFewPlayers(){
		frame.SendMessage("TxtWiner1_"+game.ind.IDS_POKER_WAITING_TWO_PLAYERS);
	}
	/**
	 * Resets all eight pots, then the seats, community cards and on-screen cards, stakes and pots;
	 * only then does the leader start the next hand, so the new hand begins from cleared state.
	 * Each pot has a 4 by 4 grid of chip images.
	 */
	final boolean initHand(){
		for ( int j=0;j<8;j++){
			table.iPotDollars[j]=0;
			int cx=ComponentMap2D.POT_CHIPS_SIZE_X;
			int cy=ComponentMap2D.POT_CHIPS_SIZE_Y;
			int iHstep=22;
			int iVstep=ComponentMap2D.POT_CHIPS_DY;
			int iPot=j;
			for(int j2=0;j2<4;j2++){
				for(int k=3;k>=0;k--){
					int x=0;
					int y=0;
					x+=frame.pokerRoom.componentMap2D.seatBetFromXY[iPot][0];
					// Column j2 moves right by 22 pixels and row k moves by POT_CHIPS_DY, e.g.
					// j2=2 and k=3 gives x = seatBetFromXY[p][0]+44 and y =
					// seatBetFromXY[p][1]+3*POT_CHIPS_DY.
					x+=iHstep*j2;
					y+=(frame.pokerRoom.componentMap2D.seatBetFromXY[iPot][1]+k*iVstep);
					// The chip's position and size are written into the component name as
					// "x,y,cx,cy".
					frame.pokerRoom.imagePotChips[iPot][j2][k].setName(Integer.toString(x)+","+Integer.toString(y)+","+Integer.toString(cx)+","+Integer.toString(cy    ));
				}
				
			}
			int XT=frame.pokerRoom.componentMap2D.seatBetToXY[iPot][0];
			int YT=frame.pokerRoom.componentMap2D.seatBetToXY[iPot][1];
			// The pot dollar label goes at seatBetToXY with a fixed 100 by 35 size.
			frame.pokerRoom.textPotDollars[iPot].setName(Integer.toString(XT)+","+Integer.toString(YT)+","+Integer.toString(100)+","+Integer.toString(35));
	
		
		}
		table.iActivePotInd=0;
		for(int i=0;i<8;i++){
			table.seats[i].setNewHand();
		}
		game.initCommunityCards();
		frame.pokerRoom.hideHandCards();
		frame.pokerRoom.hideComunityCards();
		frame.pokerRoom.hideStakes();
		for ( int i=0;i<8;i++ ){
			frame.pokerRoom.hidePot(i);
		}
		if(game.bIAmLeader) table.startNextHand();
		return true;
	}
	/**
	 * Runs on DealDone_. Seats still in the hand show cards: this peer's own seat gets big face-up
	 * cards and the others get small cards. Seats not in the hand have their cards hidden.
	 */
	private boolean drawHandCards() {
		for(int i=0;i<8;i++){
			if(table.seats[i].isPlayerIn()){
				if ( i==game.iMySeatInd ) {
			    	for ( int j=0;j<game.iHandCardsNum;j++ ){
				    	frame.pokerRoom.drawBigHandCard(i,j,false);
					}
				} else {
					for ( int j=0;j<game.iHandCardsNum;j++ ){
						frame.pokerRoom.drawSmallHandCard(i,j);
					}
				}
			} else {
				frame.pokerRoom.hideHandCard(i);
			}
		}
		return true;
	}
	/**
	 * Only stores the message; no game state changes here.
	 */
	public void parseGameData( String message ) {
		dataHandler.addEntry(message);
	}
	/**
	 * The first matching prefix wins. Returns false only for TextHistory_ and true for every other
	 * message, unknown prefixes included.
	 */
	public boolean parseMessageData( String message ) {

		if ( message.startsWith("PlNewCa_") ) { //PlNewCa
			// The remaining payload is shown with the cancel text appended, and
			// cancelGameTickCount is set to 5 while waiting for an opponent stops.
			message = stripPrefix(message);
			frame.gamePoker.cancelGameTickCount = 5;
			frame.gamePoker.bWaitingOpponent = false;
			String cancel = frame.skin.getSkin().findStringTableEntry("IDS_POKER_CANCEL_NEW_GAME");
			message += " " + cancel;
			frame.pokerRoom.setWinMessage1(message );

		}

		else if ( message.startsWith("PlNewAg_") ) { //PlNewAg
			// The second ";"-separated field is passed to frame.updateProperty; the game is then
			// marked started and the win message, turn buttons and game dialogs are cleared.
			message = stripPrefix(message);
			StringTokenizer defaults = new StringTokenizer( message, ";" );
			defaults.nextToken();
			String uid = defaults.nextToken();
			frame.gamePoker.bGameStarted = true;
			frame.updateProperty( uid);
			frame.pokerRoom.imageWin1.setVisible(false);
			frame.pokerRoom.hideTurnButtons();
			frame.closeGameDialogs();
		} 
		else if ( message.startsWith("PlNewAp_")){
			return proposeNewGame( message );
		}

		else if ( message.startsWith("MyNameUID_" ) ) {
			return setMyNameAndUid(message);
		}

		else if ( message.startsWith("SetLeader_") ) {
			return becomeLeader();
		}
		else if ( message.startsWith("MyPlayTime_") ) {
			// Payload is "playTime;seat;delta;name;uid"; this peer's own broadcast is ignored. A
			// seat of -1 or below means the sender is an observer.
			message=stripPrefix(message);
			StringTokenizer sToken= new StringTokenizer(message,";");
			game.peerPlayTime.parse(sToken.nextToken());
			int seatInd=Integer.valueOf(sToken.nextToken()).intValue();
			long dt=Long.valueOf(sToken.nextToken()).longValue();
			String sPlayerName=sToken.nextToken();
			String sPlayerUID=sToken.nextToken();
			if(sPlayerUID.compareTo(game.getMyUID())==0) return true;
			
			if(seatInd>-1)
				table.seats[seatInd].bPlayerLeft=false;
			else{
				frame.observerList.add(sPlayerUID,sPlayerName);
				frame.bUpdateObserversList=true;
			}
			// The peer with the longer play time keeps leadership. On equal times, the smaller
			// eventDelta wins, and then the smaller numeric UID wins, so UIDs must parse as
			// integers at that point. Example: equal times with deltas 500 here and 300 from the
			// peer, so this peer steps down. Only a result of exactly -1 from compareTo counts as
			// losing.
			int compare=game.sentPlayTime.compareTo(game.peerPlayTime);
			if(compare==0){
				if(frame.eventDelta==dt){
					int otherUID=Integer.valueOf(sPlayerUID).intValue();
					int myUID=Integer.valueOf(game.getMyUID()).intValue();
					if(otherUID<myUID){
						game.bIAmLeader=false;
						game.bPendingSync=false;
					}
				}
				else if(frame.eventDelta>dt){
					game.bIAmLeader=false;
					game.bPendingSync=false;
				}
				
			}
			else if(compare==-1){
				game.bIAmLeader=false;
				game.bPendingSync=false;
			}
			return true;
		}
		else if(message.startsWith("LeaderGameUpdate_")){
			return updateLeaderGame(message);
		}
		else if(message.startsWith("PcDollars_")){
		 	// message: seat index, dollars
			message=stripPrefix(message);
			// Payload is "seat,dollars"; the seat's chips are set to that amount and redrawn on
			// every peer.
			StringTokenizer sToken=new StringTokenizer(message,",");
			int seatIndx=Integer.valueOf(sToken.nextToken()).intValue();
			int dollars=Integer.valueOf(sToken.nextToken()).intValue();
			table.seats[seatIndx].setChipsDollars(dollars);
			frame.pokerRoom.drawDollars(seatIndx);
			return true;
		}
		else if(message.startsWith("PlayerSeatTake_")){
			// Payload is "seat,type,name,uid,autoMuck,property". A seat that is already taken
			// ignores later requests. A new UID gets a bankroll first, and the starting dollars
			// come from that bankroll.
			if(!game.bIAmLeader || !game.bLeaderDefined)  return true;
			message=stripPrefix(message);
			StringTokenizer sToken=new StringTokenizer(message,",");
			GameProperty gp = new GameProperty(null);
			int indx=Integer.valueOf(sToken.nextToken()).intValue();
			int iType=Integer.valueOf(sToken.nextToken()).intValue();
			String pName=sToken.nextToken();
			String pUID=sToken.nextToken();
			boolean bAutoMuck=Boolean.valueOf(sToken.nextToken()).booleanValue();
			String prop = sToken.nextToken();
			gp.toData(prop);
			int bankCents = gp.getBankCents(); 
			if(!game.pokerTable.seats[indx].isSeatEmpty()){
				return true;
			}
			if ( !game.bankRoll.isRollExist(pUID)){
				game.bankRoll.addNewRoll(pUID);
			}
			int startDollars = game.bankRoll.getRollDollars(pUID);
			// Converts the starting chips to real money in cents, truncating toward zero, and
			// takes it from the player's bank. Example: if convertToRealDollars gives 2.5, then
			// 250 cents is taken, so a bank of 1000 becomes 750.
			int dollarCents = (int)( 100 * game.pokerTable.convertToRealDollars(startDollars));
			bankCents = bankCents - dollarCents;
			table.seats[indx].setup( iType, pName, pUID, startDollars, bankCents, gp);
			table.seats[indx].setPlayerReady();
			table.seats[indx].bAutoMuck=bAutoMuck;
			// A player who sits down while a hand is in progress must pay the entry, handled by
			// PayEntry_, before playing.
			if(game.gameStatus == Ind.GAME_HAND || game.gameStatus==Ind.GAME_FINISH_HAND)
				table.seats[indx].bNeedPayEntry=true;
			game.leaderUpdateGame();
			String s="LeaderSeatTakeOk_"+Integer.toString(indx)+","+pUID;
			frame.SendMessage(s);
			s="TextHistory_"+pName+ " "+game.ind.IDS_POKER_JOINED_TABLE;
			frame.SendMessage(s);
			return true;
		}
		else if(message.startsWith("LeaderSeatTakeOk_")){
			// Ignored until a leader is known. The peer whose UID matches takes the seat index and
			// gets the sit-out and change-seat buttons; every peer removes the player from the
			// observers and draws the seat.
			if(!game.bLeaderDefined) return true; 
			message=stripPrefix(message);
			StringTokenizer sToken=new StringTokenizer(message,",");
			int indx=Integer.valueOf(sToken.nextToken());
			String pUID=sToken.nextToken();
			if(pUID.compareTo(GamePoker.playerMyUID)==0){
				frame.gamePoker.iMySeatInd=indx;
				frame.pokerRoom.setTurnButton(0,Ind.TURN_SEAT_OUT);
				frame.pokerRoom.setTurnButton(1,Ind.TURN_ANOTHER_SEAT);
			}
			frame.setLayoutsLocked(true);
			frame.pokerRoom.imageMenWomenSelect[0].setVisible(false);
			frame.pokerRoom.imageMenWomenSelect[1].setVisible(false);
			frame.setLayoutsLocked(false);
			frame.observerList.delete(pUID);
			frame.bUpdateObserversList=true;
			frame.pokerRoom.drawPlayerImage(indx);
			frame.pokerRoom.drawPlayerName(indx);
			frame.pokerRoom.drawDollars(indx);
	   // The leader lets players in again if the game was waiting in the init or pause state.
	   if((game.gameStatus==Ind.GAME_INIT || game.gameStatus==Ind.GAME_PAUSE) && game.bIAmLeader)
			table.setInPlayers(true);
			return true;
		}
		else if(message.startsWith("IAmBack_")){
			// Leader only. When the returning seat holds the turn, the turn timer is stopped and
			// iStepTicks set to 1, the same reset used by ButtonOut_ and ButtonGame_. The seat is
			// set in, resumed from pause, and marked folded before the state is broadcast.
			if(!game.bIAmLeader || !game.bLeaderDefined)  return true; 
			int indLocal=parseSeatIndex(message);
			if(indLocal==table.turnSeat){ 
				game.iStepTicks = 1;	
				game.bTurnTimerOn = false;
			}
			table.seats[indLocal].setPlayerIn();
			if(game.gameStatus==Ind.GAME_PAUSE)
			table.setInPlayers(true);
			table.seats[indLocal].bFolded=true;
			game.leaderUpdateGame();
			String s="PlayerIn_"+Integer.toString(indLocal);
			frame.SendMessage(s);
			return true;
		}
		else if(message.startsWith("ShowCard_"))
		   return showCard( message );
//GetChips_
		else if(message.startsWith("GetChips_")){
		 	
			// Applied on every peer: the seat gets the table's starting chips, and their value in
			// cents is taken from the seat's bank. Only the leader then broadcasts the new roll.
			int indx=parseSeatIndex(message);
			int gotDollars=table.getStartDollars(indx);
			int gotCents= (int) (100*game.pokerTable.convertToRealDollars(gotDollars));
			int bankCents = table.seats[indx].getBankCents();
			table.seats[indx].setChipsDollars(gotDollars);
			table.seats[indx].setBankCents(bankCents - gotCents);
			frame.pokerRoom.drawDollars(indx);
			if(indx==game.iMySeatInd) game.setPauseButtons();
			if(game.bIAmLeader  && game.bLeaderDefined ){
				game.updateRollMessage(indx);
			}
			return true;
		}
		else if(message.startsWith("PayEntry_")){
			// Leader only. Ignored for seats that are not in, or that owe no entry; clearing
			// bNeedPayEntry first also makes repeated requests harmless.
			if(!game.bIAmLeader || !game.bLeaderDefined)  return true; 
			int indx=parseSeatIndex(message);
			if(!table.seats[indx].isPlayerIn()){
				return true;
			}


			if(table.seats[indx].bNeedPayEntry==false){
				
		    	return true;
			}
			table.seats[indx].bNeedPayEntry=false;
			// The entry equals the current turn bet, e.g. 200 chips with a bet of 10 leaves 190
			// and a stake of 10.
			int entryDollars=table.getTurnBet();
			int iDollars=table.seats[indx].getChipsDollars()-entryDollars;
			table.seats[indx].setChipsDollars(iDollars);
			table.seats[indx].stake=entryDollars;
			// LeaderPayEnt_ reuses the incoming payload, which is the seat index.
			String s="LeaderPayEnt_"+stripPrefix(message);
			game.leaderUpdateGame();
			game.updateRollMessage(indx);
			frame.SendMessage(s);
			double dDollars = table.convertToRealDollars(entryDollars);
			s="TextHistory_"+table.seats[indx].getPlayerName()+" "+game.ind.IDS_POKER_PAY_ENTRY+" ["+table.format.doubleToDollars(dDollars)+"]";
			frame.SendMessage(s);
			return true;
		}
		else if(message.startsWith("LeaderPayEnt_")){
			// Only redraws the seat; the new amounts arrive through leaderUpdateGame.
			int indx=parseSeatIndex(message);
			frame.pokerRoom.drawDollars(indx);
			frame.pokerRoom.drawPlayerChips( indx );
			frame.pokerRoom.drawPlayerName(indx );
			return true;
		}
		else if(message.startsWith("WaitBB_")){
			int indx=parseSeatIndex(message);
			table.seats[indx].bWaitBB=true;
			return true;
		}
		else if(message.startsWith("ButtonOut_")){
			// Only the leader acts, but the message counts as handled on every peer.
			if(game.bIAmLeader && game.bLeaderDefined){
				int indx=parseSeatIndex(message);
				if(indx==table.turnSeat){
					game.iStepTicks = 1;	
					game.bTurnTimerOn = false;
				}
		
				table.seats[indx].setPlayerOut();
				game.leaderUpdateGame();
		        String s="PlayerOut_"+Integer.toString(indx);
				frame.SendMessage(s);
			}
			return true;  
		}
		else if(message.startsWith("PlayerOut_")){
			// Shows the seat's "out" image, and refreshes this peer's buttons if it is its own
			// seat.
			int indx=parseSeatIndex(message);
			frame.setLayoutsLocked(true);
			frame.pokerRoom.imageOut[indx].setVisible(true);
			frame.setLayoutsLocked(false);
			if(indx==game.iMySeatInd) game.setPauseButtons();
			return true;
		}
		else if(message.startsWith("PlayerIn_")){
			// Hides the seat's "out" image, and refreshes this peer's buttons if it is its own
			// seat.
			int indx=parseSeatIndex(message);
			frame.setLayoutsLocked(true);
			frame.pokerRoom.imageOut[indx].setVisible(false);
			frame.setLayoutsLocked(false);
			if(indx==game.iMySeatInd) game.setPauseButtons();
			return true;
		}
		else if(message.startsWith("AthotherSeat_")){ 
			// Leader only. Payload is "seat,uid,name"; the seat is freed and LeaderNewSeatOk_ is
			// sent with ";" separators. The history line is skipped when the name is null or the
			// literal text "null".
			if(!game.bIAmLeader || !game.bLeaderDefined)  return true; 
			message=stripPrefix(message);
			StringTokenizer sToken=new StringTokenizer(message,",");
			int indx=Integer.valueOf(sToken.nextToken()).intValue();
			String pUID=sToken.nextToken();
			String pName=sToken.nextToken();
			message="LeaderNewSeatOk_"+Integer.toString(indx)+";"+pUID+";"+pName;
			table.seats[indx].deletePlayer();
			game.leaderUpdateGame();
			frame.SendMessage(message);
			if(pName!=null && !pName.equals("null")){
				message="TextHistory_"+pName+" "+game.ind.IDS_POKER_LEFT_TABLE;
		   	frame.SendMessage(message);
			}
			return true;
		}
		else if(message.startsWith("LeaderNewSeatOk_")){
			// The player who left becomes an observer; if it was this peer's seat, the turn
			// buttons are hidden and iMySeatInd becomes -1 (not seated).
			message=stripPrefix(message);
			StringTokenizer sToken=new StringTokenizer(message,";");
			int indx=Integer.valueOf(sToken.nextToken()).intValue();
			String pUID=sToken.nextToken();
			String pName=sToken.nextToken();
			frame.observerList.add(pUID,pName);
			frame.bUpdateObserversList=true;
			frame.setLayoutsLocked(true);
			frame.pokerRoom.imageOut[indx].setVisible(false);
			frame.setLayoutsLocked(false);
			if(indx==game.iMySeatInd){
				frame.pokerRoom.hideTurnButtons();
				game.iMySeatInd = -1;
			}
			frame.pokerRoom.drawPlayerImage(indx);
			frame.pokerRoom.drawPlayerName(indx);
			frame.pokerRoom.drawDollars(indx);
			frame.pokerRoom.drawReservedSeats(true);
			return true;
		}
		else if(message.startsWith("ButtonGame_")){
			// Payload is "seat,action,extra", and the third field is read and discarded. The
			// action is stored for any seat, but the turn timer is only ended when that seat holds
			// the turn.
			if(!game.bIAmLeader || !game.bLeaderDefined)  return true; 
			message=stripPrefix(message);
			StringTokenizer sToken=new StringTokenizer(message,",");
			int  indx=Integer.valueOf(sToken.nextToken()).intValue();
			game.iHumanTurnAction=Integer.valueOf(sToken.nextToken()).intValue();
			sToken.nextToken();
			if(indx==table.turnSeat){
				game.iStepTicks = 1;	
				game.bTurnTimerOn = false;
			}
			return true;
		}
		else if(message.startsWith("TextHistory_")){
			// Stores the text for the history panel and flags an update; this is the only branch
			// that returns false.
			frame.pokerRoom.szMoveData=stripPrefix(message);
			if(game.bTestMoveMode) System.err.println(frame.pokerRoom.szMoveData);
			frame.pokerRoom.bHistoryUpdate=true;
			return false;
		}
		else if(message.startsWith("DoFold_")){
			int indx=parseSeatIndex(message);
			game.animation.initAnimateDoFold(indx);
		
			if(indx==game.iMySeatInd)frame.pokerRoom.hideTurnButtons();
			return true;
		}
		else if(message.startsWith("DisplayMove_")){
			message=stripPrefix(message);
			StringTokenizer sToken=new StringTokenizer(message,",");
			int indx=Integer.valueOf(sToken.nextToken()).intValue();
			int iMove=Integer.valueOf(sToken.nextToken()).intValue();
		    if(frame.bMovesOn ) frame.pokerRoom.showMoveIcon(indx,iMove,true);
		    	if ( iMove==Ind.TURN_FOLD ) //  fold
		    		game.soundManager.playSoundFold();
		    	else if ( iMove== Ind.TURN_CHECK ) // check
		    		game.soundManager.playSoundCheck();
		    	else if ( iMove== Ind.TURN_SBLIND )
		    		game.soundManager.playSoundChip();
		    	else if ( iMove== Ind.TURN_BBLIND)
		    		game.soundManager.playSoundChip();
		    	else if ( iMove== Ind.TURN_BET )
		    		game.soundManager.playSoundChip();
		    	else if ( iMove== Ind.TURN_CALL ) // call
		    		game.soundManager.playSoundCall();
		    	else if (iMove== Ind.TURN_RAISE )
		    		game.soundManager.playSoundChip();

		
		
			  table.moveShowTicks[indx]=Ind.TICKS_SHOW_MOVE;
			frame.pokerRoom.drawPlayerChips(indx);
			frame.pokerRoom.drawPlayerName(indx);
		
			// After the icon for this move is shown, the icon of the seat given by
			// getNextCirclePlayer(turnSeat,false) is hidden and its counter cleared.
			if(table.turnSeat>=0){
				int iPrev=table.getNextCirclePlayer(table.turnSeat,false);
				if(iPrev>=0){
					frame.setLayoutsLocked(true);
					frame.pokerRoom.imagePlayerMove[iPrev].setVisible(false);
					frame.setLayoutsLocked(false);
					table.moveShowTicks[iPrev]=0;
			}
			}
			return true;
		}
		else if(message.startsWith("InitHand_")){
			return initHand();
		}
		else if(message.startsWith("HideMoves_")){
			return hideMoves();
		}
		else if(message.startsWith("HistoryUpdate_")){
			// Despite its name, this message loads the bankroll data, not the text history.
			message=stripPrefix(message);
			game.bankRoll.toData(message);
			return true;
		}
		else if(message.startsWith("PlayersUpdate_")){
			frame.pokerRoom.drawPlayersImage();
			frame.pokerRoom.drawPlayersName();
			frame.pokerRoom.drawPlayersCards();
			frame.pokerRoom.drawDollars();
			frame.bUpdateObserversList=true;
			return true;
		}
		else if(message.startsWith("SetTurnButtons_")){
			// Nothing changes when this peer has no seat or the betting circle is finished.
			if(game.iMySeatInd<0 || table.bBetCircleFinished){
				return true;
			}
			// The condition reduces to: the seat is in, and it either owes no entry or the game is
			// at the big blind step. Such a seat gets turn buttons on its own turn, otherwise
			// pause and preselect buttons; any other seat gets pause buttons.
			if(table.seats[game.iMySeatInd].isPlayerIn() 
					&& (!table.seats[game.iMySeatInd].isPlayerIn() || !table.seats[game.iMySeatInd].bNeedPayEntry || game.gameSteps==Ind.STEP_DO_BBLIND)){
				if(table.turnSeat==game.iMySeatInd){
			    	frame.pokerRoom.hidePreselectButtons();
					game.setTurnButtons();
				} else{
					game.setPauseButtons();
					game.setPreselectGameButtons();
				}
			} else game.setPauseButtons();
			return true;
		}
		else if(message.startsWith("RollUpdate_")){
			// Payload is "uid,rollDollars,bankCents". For this peer's own UID, the profile bank
			// becomes bankCents plus the roll's value in cents, e.g. 750 plus 250 gives 1000,
			// which reverses the deduction made in PlayerSeatTake_.
			message=stripPrefix(message);
			StringTokenizer sToken=new StringTokenizer(message,",");
			String sPlayerUID=sToken.nextToken();
			int rollDollars=Integer.valueOf(sToken.nextToken());
			int bankCents=Integer.valueOf(sToken.nextToken());
			game.bankRoll.updateRoll(sPlayerUID,rollDollars);
			if(game.getMyUID().compareTo(sPlayerUID)==0){
				int dollarCents = (int)( 100 * game.pokerTable.convertToRealDollars(rollDollars));
				bankCents = bankCents + dollarCents;
				frame.profile.currentProperty.setBankCents(bankCents);
			}
			return true;
		}
		else if(message.startsWith("AutoMuck_")){
			message=stripPrefix(message);
			StringTokenizer sToken=new StringTokenizer(message,",");
			// A negative seat index is ignored, and in that case the flag field is not read.
			int seatInd=Integer.valueOf(sToken.nextToken());
			if(seatInd>=0)
			table.seats[seatInd].bAutoMuck=Boolean.valueOf(sToken.nextToken());
			return true;
		}
		else if(message.startsWith("TxtWiner0_")){
			message=stripPrefix(message);
			frame.pokerRoom.setWinMessage0(message);
			return true;
		}
		else if(message.startsWith("TxtWiner1_")){
			message=stripPrefix(message);
			frame.pokerRoom.setWinMessage1(message);
			return true;
		}
		else if(message.startsWith("TxtWinerOff_")){
			// Hides both win messages and sets bTurnChanged.
			frame.setLayoutsLocked(true);
			frame.pokerRoom.imageWin0.setVisible(false);
			frame.pokerRoom.imageWin1.setVisible(false);
			frame.setLayoutsLocked(false);
			game.bTurnChanged=true;
			return true;
		}
		else if(message.startsWith("AnimationOn_")){
			// While an animation is running (animationStep is not -1), the seat index goes into
			// the single pending slot, so a later message overwrites an earlier pending one;
			// otherwise the animation starts with it.
			if(game.animationStep!=-1)
				game.pendingAnimationInd=parseSeatIndex(message);
			else game.animationStep=parseSeatIndex(message);
			return true;
		}
		else if(message.startsWith("DealDone_")){
			return drawHandCards();
		}
				
		// Messages with an unknown prefix fall through here and count as handled.
		return true;
	}

}
