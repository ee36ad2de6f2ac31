/*
 * Runs one poker table's game on the client. timerGameTick drives a state machine over gameStatus
 * and gameSteps, and only the leader runs it. animationUpdate plays the animation named by
 * animationStep, and pendingParseMessages passes queued messages one at a time to pokerMessages.
 * The leader publishes its decisions as text messages through frameLayout.SendMessage, such as
 * "AnimationOn_", "SetTurnButtons_" and a full "LeaderGameUpdate_" snapshot built by toString;
 * toData reads that snapshot back token by token in the same order. The button methods lay out the
 * local player's preselect, turn and pause buttons from the stakes held in pokerTable, and every
 * helper built in the constructor receives this instance and shares its public fields.
 */
package qnext.external.services.poker.com;

import java.io.FileInputStream;
import java.util.StringTokenizer;

import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.Ind;
import qnext.external.services.poker.SoundManager;
import qnext.external.services.poker.brane.CardAnalyzer;
import qnext.external.services.poker.brane.PCBrane;

/**
 * Most state is held in public or package fields so that the table, analyzer, animation, message
 * and AI objects built with this instance can read and change it directly.
 */
public class GamePoker 
{

	// флаг включается, если в файле pokerOut.txt в папке аккаунта есть строка
	// с HistoryOutput и true
	
	private boolean bHistoryOutput = false;
	/**
	 * Set to true only together with bHistoryOutput, when readHistoryOutputFlag finds the matching
	 * line.
	 */
	public  boolean bTestMoveMode = false;
	
	/**
	 * Both texts come from the skin string table in the constructor and are shown by timerGameTick
	 * before the game starts.
	 */
	private String sClickPlayText = null;
	private String sWaitingOpponentText = null;

	/**
	 * Ticked on every timerGameTick call, formatted for the zone info, and written as the first
	 * token of the toString snapshot.
	 */
	private ElapsedTime gameTimer;
	ElapsedTime playTime;	
	ElapsedTime sentPlayTime;
	ElapsedTime seatOutLimit;
	ElapsedTime peerPlayTime;
	
	public boolean bShowCardButtonVisible = false;
	/**
	 * Remembers which progress colour is showing, so setRedProgress or setBlueProgress is called
	 * only when the turn switches between the local player and someone else.
	 */
	private boolean bBlueProgress = true;
	/**
	 * Incremented by the leader each time a hand starts; it is carried in the snapshot and shown
	 * in the zone info.
	 */
	public int iHandsCount = 0;
	/**
	 * Only when this and bLeaderDefined are both true does setGameStep change gameSteps and does
	 * timerGameTick run the leader state machine.
	 */
	public boolean bIAmLeader = false;
	
	/**
	 * While set, iPendingSyncTicks counts down once per tick after the game has started. At zero,
	 * players who left are removed and a snapshot, history and player update are sent.
	 */
	boolean bPendingSync = false;
	public boolean bLeaderDefined = false;
	public boolean bGameStarted = false;
	public boolean bWaitingOpponent = false;
	/**
	 * While positive, each tick before the game starts only decrements this counter and returns,
	 * so the start prompt is not redrawn.
	 */
	public int cancelGameTickCount = 0;
	int iPendingSyncTicks;
	int iTurnTickCount = 0;
	
	/**
	 * setDelayOn arms this pair. Each timer tick then decrements the count and returns before the
	 * state machine, and animationUpdate holds back the pot winner animation until the delay ends.
	 */
	private boolean bDelayOn = false;
	private int iDelayCount = 0;
	
	/**
	 * The value is -1 until the local player has a seat. setPauseButtons checks for this, but
	 * setPreselectGameButtons and setTurnButtons index seats with it directly, so they must only
	 * be called once it is 0 or more.
	 */
	public int iMySeatInd = -1;
	/**
	 * These two are static, so every GamePoker instance shares the same name and UID.
	 */
	private static String myName;
	public static String playerMyUID;
	
	/**
	 * Five slots in deal order; -1 marks a slot not yet dealt, which getCommunityCardCount relies
	 * on.
	 */
	public int communityCards[]; 
	public boolean bShowCardsFlags[]; 
	
	public BankRoll bankRoll = null;
	/**
	 * Read by the timer and animation loops to choose their branch, and carried in the snapshot.
	 */
	public int gameStatus = Ind.GAME_INIT;
	
	public SoundManager soundManager;

	public CardAnalyzer cardAnalyzer = null; 
	PCBrane pcBraneAi;
	public PokerTable pokerTable = null;
	public PokerAnimation animation;
	public Ind ind;
	public TestCombination testCombination;
	public PokerMessages pokerMessages = null;

	/**
	 * When set, the next animationUpdate moves the turn arrow to turnSeat, restarts iTurnTickCount
	 * and plays the your-turn sound if the local seat is to act.
	 */
	boolean bTurnArrowOn = false;
	boolean bTurnChanged = false;
	/**
	 * Makes the leader's next GAME_HAND tick advance gameSteps. It is set when there is no turn to
	 * time and when iStepTicks runs out.
	 */
	boolean bNeedStepAdvance = false;
	boolean bTurnTimerOn = false;
	/**
	 * iTurnTimeMax scales the progress bar, and iTurnTimeLeft drops by one per tick once
	 * iTurnTickDown has reached zero. iStepTicks is a separate countdown; when it ends, the leader
	 * forces the current player's move.
	 */
	private int iTurnTimeMax = 12;
	private int iTurnTimeLeft = 0;
	private int iTurnTickDown = 0;
	int iStepTicks = 1;
	boolean bDefaultState = true;
	public boolean bPlayerTakenOut = false;
	/**
	 * Set to 2 for Texas and 4 for any other game type; toData can overwrite it with a value up to
	 * the size of a seat's handCard array.
	 */
	public int iHandCardsNum = 2; 
	/**
	 * Never read here except to copy it between toString and toData.
	 */
	private int iSyncReserved = 0;
	/**
	 * When gameSteps is STEP_NONE after the stake-to-pot animation, the timeout branch resumes
	 * with postAnimationStep, or with STEP_DO_FINISH if that is also STEP_NONE. animationStep -1
	 * means no animation is running.
	 */
	public int gameSteps = Ind.STEP_NONE;
	public int animationStep = -1;
	public int pendingAnimationInd = -1;
	public int postAnimationStep = Ind.STEP_NONE;
	int iHumanTurnAction = -1;
	int iDefaultMode = 1;
	private FrameLayout frameLayout;

	/**
	 * The order matters: pokerTable must exist before CardAnalyzer, PokerMessages, PokerAnimation
	 * and PCBrane, which all receive it, and before BankRoll reads iMaxStake from it.
	 */
	public GamePoker(FrameLayout frame)
	{
		frameLayout = frame;	
		
		ind = new Ind(frameLayout);

		testCombination = new TestCombination(this);
		
		gameTimer = new ElapsedTime();
		playTime = new ElapsedTime();
		sentPlayTime = new ElapsedTime();
		peerPlayTime = new ElapsedTime();
		// Only this timer gets a starting value, taken from Ind.MINUTS_MAX_SEAT_OUT in the middle
		// field.
		seatOutLimit = new ElapsedTime(); seatOutLimit.setInitial(0, Ind.MINUTS_MAX_SEAT_OUT, 0);
		
		bLeaderDefined = false;
		
		soundManager = new SoundManager(frameLayout.pokerParameters.getSoundOn());
		
		if (frameLayout.pokerParameters.getPokerGameType() == Ind.GAME_TYPE_TEXAS)
			iHandCardsNum = 2;
		else
			iHandCardsNum = 4;

		sClickPlayText = frameLayout.skin.getSkin().findStringTableEntry("IDS_POKER_CLICK_PLAY");
		sWaitingOpponentText = frameLayout.skin.getSkin().findStringTableEntry("IDS_POKER_WAITING_FOR_OPPONENT");

		
		// Every slot starts at 0 here; the -1 'not dealt' markers are only written by
		// initCommunityCards.
		communityCards 		= new int[5];	// 5 cards : -1 not dealt
		bShowCardsFlags 	= new boolean[8];	// one per seat
		
		testCombination.resetCards();
		
		
		pokerTable = new PokerTable(frameLayout, this);
		cardAnalyzer = new CardAnalyzer(frameLayout, this, pokerTable);
		pokerMessages = new PokerMessages(frameLayout, this, pokerTable);
		animation = new PokerAnimation(frameLayout, this, pokerTable);
		pcBraneAi = new PCBrane(frameLayout, this, pokerTable);
		
		bankRoll = new BankRoll(pokerTable.iMaxStake);

		// Called last, after frameLayout is stored, because it reads the account path from
		// frameLayout.api.
		readHistoryOutputFlag();
	}
	
	
	/**
	 * Reads at most 1000 bytes of pokerOut.txt from the account folder and keeps the first three
	 * non-empty lines. A line that contains "HistoryOutput" and also "true" after its first
	 * character turns on both test flags; for example "HistoryOutput=true" finds "true" at index
	 * 14. Any exception, including a missing file, leaves both flags false.
	 */
	private void readHistoryOutputFlag()
	{
		try
		{
			String filePath = frameLayout.api.getAccountPath();  
			FileInputStream f = new FileInputStream(filePath+"pokerOut.txt");  
			byte b[]=new byte[1000];  
			
			// read returns -1 for an empty file, which returns early. A count of 0 makes the
			// substring below throw, and the catch block absorbs it.
			int count = f.read(b); f.close(); if(count < 0) return;
			// The substring ends one byte before count, so the last byte read is dropped, and the
			// rest of the 1000-byte buffer is cut off.
			String s=new String(b); s = s.substring(0, count-1);
			
			// The break at three lines keeps strCount from ever indexing past the third slot.
			String line[] = { "", "", "" };
			int strCount = 0;
			
			StringTokenizer st = new StringTokenizer(s, "\n");
			while (st.hasMoreTokens()) 
			{ 
				String next  = st.nextToken();
				
				if(next.length() != 0)
					line[strCount++] = next;   
				
				if(strCount == 3)
					break;
		    }
			
			for(int  i = 0; i < strCount; ++i)
			{
				if(line[i].indexOf("HistoryOutput") >= 0 && line[i].indexOf("true") > 0)
				{
					bHistoryOutput = true;
					bTestMoveMode = true;
				}
			}
				
		}
		catch(Exception e)
		{
			return;
		}
	}
	
	
	public String getMyName() { return myName; }
	public void setMyName(String name) { myName = name; }
	
	public void setMyUID(String uid)
	{
		playerMyUID = uid;
	}
	
	public String getMyUID()
	{
		return playerMyUID;
	}
	

	/**
	 * Always clears animationStep. A client that is not the defined leader changes nothing else.
	 * The leader stores the requested step, except that when turnSeat is negative and nobody can
	 * act, it forces STEP_DO_FINISH instead.
	 */
	public void setGameStep(int step)
	{
		animationStep = -1;

		if(bIAmLeader == false || bLeaderDefined == false)
			return;
		
		if(pokerTable.turnSeat < 0)
			gameSteps = Ind.STEP_DO_FINISH;
		else
			gameSteps = step;
	}	
	
	/**
	 * Redraws the name only for seats whose flag actually changed, so a second call does no
	 * drawing.
	 */
	public void clearEntryPaymentFlags()
	{
		int i;
		
		for(i = 0; i < 8; ++i)
		{
			if(pokerTable.seats[i].bNeedPayEntry)
			{
				pokerTable.seats[i].bNeedPayEntry = false;
				frameLayout.pokerRoom.drawPlayerName(i);
			}
		}
	}
	
	
	public void  initCommunityCards()
	{
		int i;
		
		for(i = 0; i < 5; ++i)
			communityCards[i] = -1;
		
		for(i = 0; i < 8; ++i)
			bShowCardsFlags[i] = false;
	}

	/**
	 * For example, after the flop three slots hold cards and two hold -1, so this returns 3;
	 * animationUpdate uses a count of 5 to mean showdown.
	 */
	public int getCommunityCardCount()
	{
		int i;
		int count = 0;
		
		for(i = 0; i < 5; ++i)
		{
			if(communityCards[i] != -1)
				count++;
		}
		return count;
	}
	
	
	/**
	 * Sends "RollUpdate_<uid>,<chips dollars>,<bank cents>" for one seat. A seat whose UID is
	 * empty sends nothing.
	 */
	public void  updateRollMessage(int seatInd)
	{
		String sUID;
		
		sUID = pokerTable.seats[seatInd].getPlayerUID();

		if(sUID.compareTo("") == 0)
			return;

		String message = "RollUpdate_" + sUID + "," 
			+ Integer.toString(pokerTable.seats[seatInd].getChipsDollars()) + ","
			+ Integer.toString(pokerTable.seats[seatInd].getBankCents());

		frameLayout.SendMessage(message);
	}	

	/**
	 * Picks the countdown for the seat about to act. A computer turn outside the entry payment
	 * step gets TICKS_TURN_PC ticks with no visible timer. Blinds and entry payment use
	 * TICKS_TURN_SB_BB with no lead-in, and other human turns use TICKS_TURN_HUMAN after a
	 * TICKS_TURN_DELAY lead-in. When nobody can act or the bet circle is finished, it only asks
	 * for a step advance on the next tick.
	 */
	private void startTurnTimer()
	{
		if(pokerTable.turnSeat >= 0 && pokerTable.bBetCircleFinished == false)
		{
			if(pokerTable.isComputerTurn() && gameSteps != Ind.STEP_PAY_ENTRY)
			{
				iStepTicks = Ind.TICKS_TURN_PC;
				bTurnTimerOn = false;
			}
			else
			{
				bTurnTimerOn = true;
				
				if(gameSteps == Ind.STEP_DO_SBLIND || gameSteps == Ind.STEP_DO_BBLIND || gameSteps == Ind.STEP_PAY_ENTRY)
				{
					iStepTicks = Ind.TICKS_TURN_SB_BB;
					iTurnTimeMax = Ind.TICKS_TURN_SB_BB;
					iTurnTimeLeft = Ind.TICKS_TURN_SB_BB;
					iTurnTickDown = 0;
				}
				else
				{
					iStepTicks = Ind.TICKS_TURN_HUMAN;
					iTurnTimeMax = Ind.TICKS_TURN_HUMAN;
					iTurnTimeLeft = Ind.TICKS_TURN_HUMAN;
					iTurnTickDown = Ind.TICKS_TURN_DELAY;
				}
				
			}
				
		}
		else
		{
			bNeedStepAdvance = true;
		}
	}

	/**
	 * The snapshot uses the same semicolon layout that toData parses, so any field added to one
	 * must be added to the other in the same position.
	 */
	public void leaderUpdateGame()
	{
		String message = "LeaderGameUpdate_" + toString();

		frameLayout.SendMessage(message);
	}
	
	
	public void setDelayOn(int delay)
	{
		bDelayOn = true;
		iDelayCount = delay;		
	}

	
	private boolean isMyTurn()
	{
		if(pokerTable.turnSeat == iMySeatInd)
			return true;
		else
			return false;
	}
	
	
	/**
	 * Writes gameSteps directly rather than through setGameStep, so animationStep is not cleared
	 * and the turnSeat check is skipped. It is used after the small blind, and again when a
	 * big-blind seat was taken out.
	 */
	private void moveToNextPlayer()	
	{
		pokerTable.nextTurn();
		iHumanTurnAction = Ind.TURN_SEAT_OUT;
		gameSteps = Ind.STEP_DO_BBLIND;	
		startTurnTimer();
	}

	/**
	 * Decides whether a closed bet circle needs the stake-to-pot animation before the next deal.
	 */
	private boolean hasAnyStake()
	{
		int i;
		
		for(i = 0; i < 8; ++i)
		{
			if(pokerTable.seats[i].stake > 0)
				return true;
		}
		return false;
	}

	/**
	 * The arrow shows only during a hand, in a blind or betting step, with no animation running
	 * and turn time still left.
	 */
	public boolean isDisplayTurnArrow()
	{
		if(gameStatus != Ind.GAME_HAND)
			return false;
		if(gameSteps == Ind.STEP_NONE || gameSteps == Ind.STEP_DO_FINISH || gameSteps == Ind.STEP_DO_FLOP ||
					gameSteps == Ind.STEP_DO_TURN || gameSteps == Ind.STEP_DO_RIVER || gameSteps == Ind.STEP_PAY_ENTRY || gameSteps == Ind.STEP_DO_FLOP)
			return false;
		if(animationStep != -1)
			return false;
		
		if(iTurnTimeLeft <= 0)
			return false;
		else 
			return true;
	}	
	
	
	/**
	 * The local copy of selectButtonInd in setTurnButtons survives this reset, which is why that
	 * method can still read the selected button's dollars afterwards.
	 */
	final void  clearPreselectSelection()
	{
		if(frameLayout.pokerRoom.selectButtonInd >= 0)
		{
			frameLayout.pokerRoom.imagePreselectButtons[frameLayout.pokerRoom.selectButtonInd].
				setIcon(frameLayout.pokerRoom.preselectButtonsIcons[0]);
		}
		
		frameLayout.pokerRoom.selectButtonInd = -1;
		pokerTable.iStakePreselectDollars = 0;
	}	
	

	/**
	 * Lays out the six preselect buttons that the local player can pick while waiting for a turn.
	 * Raise-any and call-any need 3×bet above iMaxStakeDollars, while the raise button needs 4×bet
	 * above it; with bet 10 and a max stake of 30, 30-30=0 hides the first pair but 40-30=10 keeps
	 * raise. All preselects are hidden for an all-in, absent or folded player, during blinds, or
	 * once the stake reaches 4×bet.
	 */
	public void setPreselectGameButtons()
	{
		int bctype = 0;
		int betDollars = pokerTable.getTurnBet();
		int selectButtonInd;
		int myBankDollars;
		int callDollars;
		
		boolean bRaise3xVisible = true;
		boolean bRaise2xVisible = true;
		
		
		// This is the amount still needed to match the highest stake; for example, a max of 20
		// against my stake of 10 gives 10, and 0 means checking is possible.
		callDollars = pokerTable.iMaxStakeDollars - pokerTable.seats[iMySeatInd].stake;
		myBankDollars = pokerTable.seats[iMySeatInd].getChipsDollars();
		
		if(betDollars * 3 - pokerTable.iMaxStakeDollars <= 0)
			bRaise3xVisible = false;
		
		if(betDollars * 4 - pokerTable.iMaxStakeDollars <= 0)
			bRaise2xVisible = false;
		
		if(pokerTable.seats[iMySeatInd].isAllIn() || pokerTable.seats[iMySeatInd].isPlayerIn() == false || 
				pokerTable.seats[iMySeatInd].bFolded == true ||
				gameSteps == Ind.STEP_DO_SBLIND || gameSteps == Ind.STEP_DO_BBLIND ||
				pokerTable.seats[iMySeatInd].stake >= betDollars * 4)
		{
			clearPreselectSelection();
			frameLayout.pokerRoom.hidePreselectButtons();
			return;
		}
		
		frameLayout.pokerRoom.hideTurnButtons();
			
		// An existing choice is kept when it is still valid: fold is always kept. If
		// iStakePreselectDollars still equals iMaxStakeDollars, the check and call kinds are kept,
		// and raise kinds too while raising is allowed. Otherwise only call-any is kept, plus
		// raise-any if raising is allowed and the player can cover more than the call. Anything
		// else is cleared and the buttons are rebuilt.
		if((selectButtonInd = frameLayout.pokerRoom.selectButtonInd) > -1) 
		{
			bctype = frameLayout.pokerRoom.gameButtonType[selectButtonInd];
			if(bctype == Ind.SET_FOLD) 
			{
				return;
			}
		
			// Return >>> если одно из состояний неизменно
			if(pokerTable.iStakePreselectDollars-pokerTable.iMaxStakeDollars == 0)
			{
				if(bctype == Ind.SET_CHECK || bctype == Ind.SET_CHECK_CALL || bctype == Ind.SET_CALL || bctype == Ind.SET_CALL_ANY)
					return;
					
				if(bRaise2xVisible == true && (bctype == Ind.SET_RAISE || bctype == Ind.SET_RAISE_ANY))
					return;
			}					
			else
			{
				if(bctype == Ind.SET_CALL_ANY)
					return;
				
				// хватает баланса, чтобы повысить
				if (bRaise2xVisible == true && callDollars < myBankDollars && bctype == Ind.SET_RAISE_ANY) 
					return;
			
		
			}
		}

		clearPreselectSelection();

		// Сброс кнопок в исходное состояние
		frameLayout.pokerRoom.setGameButton(0, Ind.SET_FOLD);

		// With nothing to call, the slots are: 0 fold, 1 check, 2 raise by bet, 3 check/fold, 4
		// check/call and 5 raise-any. A slot is hidden when its rule or an empty bank rules it
		// out.
		if(callDollars == 0)
		{
			frameLayout.pokerRoom.setGameButton(1, Ind.SET_CHECK);
			if(bRaise2xVisible == true && myBankDollars > 0)
				frameLayout.pokerRoom.setGameButton(2, betDollars, Ind.SET_RAISE);
			else
				frameLayout.pokerRoom.imagePreselectButtons[2].setVisible(false);
			
			frameLayout.pokerRoom.setGameButton(3, Ind.SET_CHECK_FOLD);

			if(myBankDollars > 0)
				frameLayout.pokerRoom.setGameButton(4, Ind.SET_CHECK_CALL);
			else
				frameLayout.pokerRoom.imagePreselectButtons[4].setVisible(false);
			if(bRaise3xVisible == true && myBankDollars > 0)
				frameLayout.pokerRoom.setGameButton(5, Ind.SET_RAISE_ANY);
			else
				frameLayout.pokerRoom.imagePreselectButtons[5].setVisible(false);
		}			
		else
		{
			frameLayout.pokerRoom.setGameButton(1, callDollars, Ind.SET_CALL);
			if(bRaise3xVisible == true && myBankDollars > 0)
				frameLayout.pokerRoom.setGameButton(4, Ind.SET_CALL_ANY);
			else
				frameLayout.pokerRoom.imagePreselectButtons[4].setVisible(false);
			
			// With a call pending, slot 3 is always hidden. Raise costs call+bet, for example
			// 10+10=20 when 50 chips are left. If the chips are not more than bet, as with 8 chips
			// against a bet of 10, it offers all 8 as an all-in and hides raise-any.
			if(bRaise2xVisible == true && myBankDollars > 0)
			{
				frameLayout.pokerRoom.imagePreselectButtons[3].setVisible(false);
				
				if(myBankDollars <= betDollars)
				{					
					// cost == all in
					frameLayout.pokerRoom.setGameButton(2, myBankDollars, Ind.SET_RAISE);
					
					frameLayout.pokerRoom.imagePreselectButtons[5].setVisible(false);
				}
				else
				{
					frameLayout.pokerRoom.setGameButton(2, callDollars + betDollars, Ind.SET_RAISE);
					frameLayout.pokerRoom.setGameButton(5, Ind.SET_RAISE_ANY);
				}
			}				
			else
			{
				// Эти кнопки скрываются если недостаточно средств
				frameLayout.pokerRoom.imagePreselectButtons[2].setVisible(false);
				frameLayout.pokerRoom.imagePreselectButtons[3].setVisible(false);
				frameLayout.pokerRoom.imagePreselectButtons[5].setVisible(false);
			}
		}					
	}



	/**
	 * Called when the local player must act. A stored preselection is turned into a turn type and
	 * sent at once as "ButtonGame_<seat>,<type>,<dollars>". Otherwise an all-in player checks for
	 * 0 automatically, and the others get blind buttons or fold/check/call/bet/raise buttons sized
	 * from the current stakes.
	 */
	public void setTurnButtons()
	{
		int type = 0;
		
		int selectButtonInd;
		int betDollars;
		int callDollars;
		int myBankDollars;

		boolean bRaiseVisible = true;
		
		if( pokerTable.seats[iMySeatInd].isPlayerIn() == false ||
				pokerTable.seats[iMySeatInd].bFolded == true || gameSteps == Ind.STEP_NONE)
				return;

		if((selectButtonInd = frameLayout.pokerRoom.selectButtonInd) > -1)
		{
			int buttonType = frameLayout.pokerRoom.gameButtonType[selectButtonInd];
			boolean bSent = false;
			
			// Breaking out of this block drops a stale check preselection and falls through to the
			// normal buttons below without sending anything.
			calcFun: // метка
			{
				callDollars = pokerTable.iMaxStakeDollars - pokerTable.seats[iMySeatInd].getStake();
				betDollars = pokerTable.getTurnBet();
				
				if(betDollars * 4 - pokerTable.iMaxStakeDollars <= 0)
					bRaiseVisible = false;
				
				if(buttonType == Ind.SET_CHECK)
				{
					// предвыбор больше не действует, показываем обычные кнопки
					if(callDollars != 0)
						break calcFun;
					else
						type = Ind.TURN_CHECK;
				}
				
				if(buttonType == Ind.SET_FOLD)
					type = Ind.TURN_FOLD;
				if(buttonType == Ind.SET_CALL)
					type = Ind.TURN_CALL;
				// Raise and raise-any become a plain call when 4×bet does not exceed the max
				// stake, the same rule that hides the raise preselect.
				if(buttonType == Ind.SET_RAISE)
				{
					if(bRaiseVisible == true)
						type = Ind.TURN_RAISE;
					else
						type = Ind.TURN_CALL;
				}
				if(buttonType == Ind.SET_RAISE_ANY)
				{
					if(bRaiseVisible == true)
						type = Ind.TURN_RAISE;
					else
						type = Ind.TURN_CALL;
				}
				if(buttonType == Ind.SET_CALL_ANY)
					type = Ind.TURN_CALL;
				
				// These two choices are settled against the stakes as they stand now: with nothing
				// to call, both become a check; otherwise check/fold folds and check/call calls.
				if(buttonType == Ind.SET_CHECK_FOLD)
				{
					if(callDollars == 0)
						type = Ind.TURN_CHECK;
					else
						type = Ind.TURN_FOLD;
				}
				if(buttonType == Ind.SET_CHECK_CALL)
				{
					if(callDollars == 0)
						type = Ind.TURN_CHECK;
					else
						type = Ind.TURN_CALL;
				}
				
				// The message below reads the dollars through the local selectButtonInd, which
				// this reset does not touch.
				clearPreselectSelection();
				String message = "ButtonGame_" + Integer.toString(frameLayout.gamePoker.iMySeatInd) + "," 
									+ Integer.toString(type) + "," + Integer.toString(frameLayout.pokerRoom.gameButtonDollars[selectButtonInd]);						
				frameLayout.SendMessage(message);
				frameLayout.pokerRoom.hidePreselectButtons();
				bSent = true;
			}
			
			if(bSent)
				return;
		}
		
		clearPreselectSelection();
		frameLayout.pokerRoom.hidePreselectButtons();
		
		if(pokerTable.seats[iMySeatInd].isAllIn())
		{
			String message = "ButtonGame_" + Integer.toString(iMySeatInd) + "," 
				+ Integer.toString(Ind.TURN_CHECK) + "," + Integer.toString(0);						
			frameLayout.SendMessage(message);
			return;
		}
	
		betDollars = pokerTable.getTurnBet();
		myBankDollars = pokerTable.seats[iMySeatInd].getChipsDollars();
		
		bRaiseVisible = true;
		if(betDollars * 4 - pokerTable.iMaxStakeDollars <= 0)
			bRaiseVisible = false;
		
		// A blind costs bet if the bank covers it, otherwise the whole bank as an all-in; for
		// example, bet 10 with 6 chips posts 6 with bAllIn true. With auto-blind on, the blind is
		// sent at once and no buttons are shown.
		if(gameSteps == Ind.STEP_DO_SBLIND)
		{
			int blindDollars = myBankDollars;
			boolean bAllIn = true;
			
			if(myBankDollars - betDollars >= 0)
			{
				blindDollars = betDollars;
				bAllIn = false;
			}
				
			if(frameLayout.bAutoBlindOn == true)
			{
				String message = "ButtonGame_" + Integer.toString(iMySeatInd) + "," 
						+ Integer.toString(Ind.TURN_SBLIND) + "," + Integer.toString(blindDollars);						
				frameLayout.SendMessage(message);
				return;
			}				

			frameLayout.pokerRoom.setTurnButton(0, blindDollars, Ind.TURN_SBLIND, bAllIn);
			frameLayout.pokerRoom.setTurnButton(1, Ind.TURN_SEAT_OUT);
		}

		else if(gameSteps == Ind.STEP_DO_BBLIND)
		{
			int blindDollars = myBankDollars;
			boolean bAllIn = true;
			
			if(myBankDollars - betDollars >= 0)
			{
				blindDollars = betDollars;
				bAllIn = false;
			}
				

			if(frameLayout.bAutoBlindOn == true)
			{
				String message = "ButtonGame_" + Integer.toString(iMySeatInd) + "," 
						+ Integer.toString(Ind.TURN_BBLIND) + "," + Integer.toString(blindDollars);						
				frameLayout.SendMessage(message);
				return;
			}				

			frameLayout.pokerRoom.setTurnButton(0, blindDollars, Ind.TURN_BBLIND, bAllIn);
			frameLayout.pokerRoom.setTurnButton(1, Ind.TURN_SEAT_OUT);
		}
		
		else		
		{
			frameLayout.pokerRoom.setTurnButton(0, Ind.TURN_FOLD);
			
			callDollars = pokerTable.iMaxStakeDollars - pokerTable.seats[iMySeatInd].getStake();
			
			// A stake above the max leaves only fold and check.
			if(callDollars < 0)
			{
				frameLayout.pokerRoom.setTurnButton(1, Ind.TURN_CHECK);
				return;
			}
			
			if(callDollars == 0)
			{
				frameLayout.pokerRoom.setTurnButton(1, Ind.TURN_CHECK);

				// bBBLastCall marks the reopened first circle in which the big blind acts again,
				// so the wager button is labelled raise rather than bet.
				if(pokerTable.bBBLastCall == true)
				{	
					if(myBankDollars - betDollars >= 0)
					{
						// BB Bet
						frameLayout.pokerRoom.setTurnButton(2, betDollars, Ind.TURN_RAISE, false); 
					}
					else 
					{
						// BB All In
						frameLayout.pokerRoom.setTurnButton(2, myBankDollars, Ind.TURN_RAISE, true); 
					}
				}
				else
				{
					if(myBankDollars - betDollars >= 0)
						// Bet
						frameLayout.pokerRoom.setTurnButton(2, betDollars, Ind.TURN_BET, false); 
					else 
						// All In
						frameLayout.pokerRoom.setTurnButton(2, myBankDollars, Ind.TURN_BET, true); 
				}
			}
			else 
			{	
				// Call 
				if(myBankDollars - callDollars > 0)
					frameLayout.pokerRoom.setTurnButton(1, callDollars, Ind.TURN_CALL, false);
				else
				{
					frameLayout.pokerRoom.setTurnButton(1, myBankDollars, Ind.TURN_CALL, true);
					bRaiseVisible = false;
				}
				
				// Raise Bet 
				if(bRaiseVisible == true)
				{
					// No raise is offered while another seat is all-in. Otherwise it costs
					// call+bet, or the whole bank as an all-in if that is short.
					if(pokerTable.isAnotherAllIn(iMySeatInd) == false)
					{
						if(myBankDollars - (callDollars + betDollars) >= 0)
							// Bet
							frameLayout.pokerRoom.setTurnButton(2, callDollars + betDollars, Ind.TURN_RAISE, false); 
						else 
							// All In
							frameLayout.pokerRoom.setTurnButton(2, myBankDollars, Ind.TURN_RAISE, true); 
					}
				}
			} 
		}
	}

	/**
	 * Math.random is below 1, so the result runs from 0 to 59.
	 */
	public int getRandomNum_0_60()
	{
		return (int)(Math.random() * 60);
	}

	/**
	 * Shows the buttons used while it is not the local player's turn. During entry payment, a seat
	 * that owes entry and is not the big-blind seat pays automatically or is offered pay, seat-out
	 * and wait-for-BB. Otherwise the buttons depend on whether the player is all-in, out or
	 * seated. Each layout returns early if button 0 already shows that type and is visible, so the
	 * buttons are not rebuilt on every call.
	 */
	public void setPauseButtons()
	{
		if(iMySeatInd < 0)
			return;
		
		frameLayout.pokerRoom.hidePreselectButtons();
		
		if(gameSteps == Ind.STEP_PAY_ENTRY)
		{
			if(pokerTable.seats[iMySeatInd].isPlayerIn() == true && pokerTable.seats[iMySeatInd].bNeedPayEntry)
			{
				if(pokerTable.isBBSeatTurn(iMySeatInd) == false)
				{	
					int betDollars = pokerTable.getTurnBet();
					
					if(frameLayout.bAutoBlindOn == true)
					{
						String message = "PayEntry_" + Integer.toString(iMySeatInd);						
						frameLayout.SendMessage(message);
						return;
					}				
					
					frameLayout.pokerRoom.setTurnButton(0, betDollars, Ind.TURN_PAY_ENTRY, false);
					frameLayout.pokerRoom.setTurnButton(1, Ind.TURN_SEAT_OUT);
					frameLayout.pokerRoom.setTurnButton(2, Ind.TURN_WAIT_BB);
				}
			}
			
			return;
		}
		
		// This branch runs only when the seat is neither ready nor in; it then chooses between
		// get-chips for an all-in seat and I-am-back for a seat that is out.
		if(pokerTable.seats[iMySeatInd].isPlayerReady() == false && pokerTable.seats[iMySeatInd].isPlayerIn() == false)
		{
			if(pokerTable.seats[iMySeatInd].isPlayerIn() == false)
			{
				if(pokerTable.seats[iMySeatInd].isAllIn())
				{
					if(frameLayout.pokerRoom.turnButtonType[0] == Ind.TURN_GET_CHIPS &&
							frameLayout.pokerRoom.imageTurnButtons[0].isVisible())
						return;
					frameLayout.pokerRoom.drawDollars(iMySeatInd);
					frameLayout.pokerRoom.setTurnButton(0, Ind.TURN_GET_CHIPS);
					frameLayout.pokerRoom.setTurnButton(1, Ind.TURN_ANOTHER_SEAT);
					frameLayout.pokerRoom.imageTurnButtons[2].setVisible(false);
				}
				else if(pokerTable.seats[iMySeatInd].isPlayerOut())
				{
					if(frameLayout.pokerRoom.turnButtonType[0] == Ind.TURN_I_AM_BACK &&
							frameLayout.pokerRoom.imageTurnButtons[0].isVisible())
						return;
					frameLayout.pokerRoom.setTurnButton(0, Ind.TURN_I_AM_BACK);
					frameLayout.pokerRoom.setTurnButton(1, Ind.TURN_ANOTHER_SEAT);
					frameLayout.pokerRoom.imageTurnButtons[2].setVisible(false);
				}
			}
			else
			{
				frameLayout.pokerRoom.imageTurnButtons[0].setVisible(false);
				frameLayout.pokerRoom.imageTurnButtons[1].setVisible(false);
				frameLayout.pokerRoom.imageTurnButtons[2].setVisible(false);
			}
				
			return;
		}
		else
		{	
			if(frameLayout.pokerRoom.turnButtonType[0] == Ind.TURN_SEAT_OUT &&
					frameLayout.pokerRoom.imageTurnButtons[0].isVisible() &&
					frameLayout.pokerRoom.turnButtonType[1] == Ind.TURN_ANOTHER_SEAT &&
					frameLayout.pokerRoom.imageTurnButtons[1].isVisible())
			{
				return;
			}
			frameLayout.pokerRoom.drawDollars(iMySeatInd);
			frameLayout.pokerRoom.setTurnButton(0, Ind.TURN_SEAT_OUT);
			frameLayout.pokerRoom.setTurnButton(1, Ind.TURN_ANOTHER_SEAT);
			frameLayout.pokerRoom.imageTurnButtons[2].setVisible(false);
		}
	}


	/**
	 * Each call first applies any pending history, room redraw or observer updates, then parses at
	 * most one queued message. A message is taken only while bMessageExecuteOK is true, and the
	 * flag then takes the parser's result, so a false result holds the queue until something sets
	 * the flag again. The history update sets it, so it is handled first.
	 */
	public void pendingParseMessages()
	{
		int i;
		
		if(frameLayout.pokerRoom.bHistoryUpdate)
		{
			frameLayout.pokerRoom.bHistoryUpdate = false;
			frameLayout.addTextMove(frameLayout.pokerRoom.szMoveData);
			frameLayout.updateMovesList();
			frameLayout.bMessageExecuteOK = true;
		}
		
		if(frameLayout.bUpdateRoomComponents)
		{
			frameLayout.bUpdateRoomComponents = false;
			frameLayout.pokerRoom.drawPlayersImage();
			frameLayout.pokerRoom.drawPlayersName();
			frameLayout.pokerRoom.drawReservedSeats(true);

			frameLayout.pokerRoom.drawDollars();
			
			frameLayout.mainPanel.updateUI();
		}
			
		if(frameLayout.bUpdateObserversList)
		{
			frameLayout.bUpdateObserversList = false;
			frameLayout.updateObserversList();
		}
		
		
		if((i = pokerMessages.dataHandler.firstEntryIndex()) >= 0 && frameLayout.bMessageExecuteOK)
		{
			frameLayout.bMessageExecuteOK = false;
			String message = pokerMessages.dataHandler.getEntry(i);
			pokerMessages.dataHandler.clearEntry(i);
			frameLayout.bMessageExecuteOK = pokerMessages.parseMessageData(message);
		}
	}


	/**
	 * The START states play a sound, start an animation and switch to the matching ON state; each
	 * later call in an ON state ticks that animation. The turn arrow and fold animations tick on
	 * every call once the game has left the init and pause states and a leader is defined.
	 */
	public void animationUpdate()
	{
		if(gameStatus == Ind.GAME_PAUSE || gameStatus == Ind.GAME_INIT)
			return;
		
		if(bLeaderDefined == false)
				return;
		
		if(bTurnChanged)
		{
			bTurnChanged = false;
			frameLayout.pokerRoom.setTurnArrow(pokerTable.turnSeat);
			
			iTurnTickCount = 0;

			// new game turn
			if(isMyTurn())
				soundManager.playSoundYourTurn();
		}						
		
		animation.tickTurnArrow();
		animation.tickFoldAnimation();
	
		if(animationStep == Ind.ANIMATION_DEALER_START)
		{
			soundManager.playSoundCheck();
			animation.setDealerTurnAnimation();
			animationStep = Ind.ANIMATION_DEALER_ON;
		}
		else if(animationStep == Ind.ANIMATION_DEALER_ON)
		{
			animation.tickDealerTurnAnimation();
		}
		else if(animationStep == Ind.ANIMATION_HAND_CARD_START)
		{
			soundManager.playSoundShufle();
			soundManager.playSoundBDeal();
			animation.startDealCardAnimation();
			animationStep = Ind.ANIMATION_HAND_CARD_ON;
		}
		else if(animationStep == Ind.ANIMATION_HAND_CARD_ON)
		{
			animation.tickDealCardAnimation();
		}
		else if(animationStep == Ind.ANIMATION_STAKE_TO_POT_START)
		{
			soundManager.playSoundChips();
			animation.startChipCollection();
			clearPreselectSelection();
			animationStep = Ind.ANIMATION_STAKE_TO_POT_ON;
		}
		else if(animationStep == Ind.ANIMATION_STAKE_TO_POT_ON)
		{
			animation.tickChipCollection();
		}
		else if(animationStep == Ind.ANIMATION_FLOP_START)
		{	// FLOP
			soundManager.playSoundCCard();
			clearPreselectSelection();
			// The flop, turn and river pass the index pairs (0,2), (2,3) and (3,4) to
			// startCommunityCard.
			animation.startCommunityCard(0, 2);
			animationStep = Ind.ANIMATION_FLOP_ON;
		}
		else if(animationStep == Ind.ANIMATION_FLOP_ON)
		{
			animation.tickFlopAnimation();
		}
		else if(animationStep == Ind.ANIMATION_TURN_START)
		{	// TURN
			soundManager.playSoundCCard();
			clearPreselectSelection();
			animation.startCommunityCard(2, 3);
			animationStep = Ind.ANIMATION_TURN_ON;
		}
		else if(animationStep == Ind.ANIMATION_TURN_ON)
		{
			animation.tickTurnAnimation();
		}
		else if(animationStep == Ind.ANIMATION_RIVER_START)
		{	// RIVER
			soundManager.playSoundCCard();
			clearPreselectSelection();
			animation.startCommunityCard(3, 4);
			animationStep = Ind.ANIMATION_RIVER_ON;
		}
		else if(animationStep == Ind.ANIMATION_RIVER_ON)
		{
			animation.tickRiverAnimation();
		}
		else if(animationStep == Ind.ANIMATION_POT_WINER_START)
		{	// начинаем анимацию победы банка
			if(bDelayOn)
				return;
			
			animationStep = -1;
			
			pokerTable.potToWiners(pokerTable.iActivePotInd+1);
		
			int i, j, k;
			PokerRoom pokerRoom = frameLayout.pokerRoom;
			
			// clear pot
			for(i = 0; i < 8; ++i)
			{
				for(j = 0; j < 4; ++j)
				{
					for(k = 0; k < 4; ++k)
					{
						pokerRoom.imagePotChips[i][j][k].setName(null);
					}
				}
				pokerRoom.textPotDollars[i].setName(null);
			}	

			cardAnalyzer.setPotWiners();
			cardAnalyzer.sendTextWiners();

			frameLayout.pokerRoom.hidePreselectButtons();
			
			frameLayout.pokerRoom.hideCardsMask();
			
			// Card masks are drawn only when all five community cards are out and at least two
			// players are still in the hand.
			if(getCommunityCardCount() == 5 && pokerTable.getPlayersInGame() >= 2)
			{
				int is;
				for(is = 0; is < 8; ++is)
				{
					if(pokerTable.seats[is].iPotInd >= pokerTable.iActivePotInd && 
							pokerTable.seats[is].bWinGame == true)
					{
						// The mask colour is 10 minus the hand combination value, so a combination
						// of 3 gives colour 7; kicker cards always use 10.
						int iColor = 10 -cardAnalyzer.getHandCardCombination(is);
						
						// give color
						for(j = 0; j < iHandCardsNum; ++j)
							frameLayout.pokerRoom.drawBigHandCard(is, j, false);
			            
						int ic;
						// winCard is read until its first negative entry, and never past five.
						for(ic = 0; ic < 5 && cardAnalyzer.winCard[ic] >= 0; ++ic)
						{
							for(j = 0; j < iHandCardsNum; ++j)
							{
								if(pokerTable.seats[is].handCard[j] == cardAnalyzer.winCard[ic])
									frameLayout.pokerRoom.showHandCardMask(is, j, iColor);
							}
						
			                for(k = 0; k < 5; ++k)
			                {
								if(communityCards[k] == cardAnalyzer.winCard[ic])
									frameLayout.pokerRoom.showComunityCardMask(k, iColor);
			                }
			                
			                int kicker = pokerTable.seats[is].winKickerCard;
			                
			                if(kicker != -1)
			                {
								for(j = 0; j < iHandCardsNum; ++j)
								{
									if(pokerTable.seats[is].handCard[j] == kicker)
										frameLayout.pokerRoom.showHandCardMask(is, j, 10);
								}
								
				                for(k = 0; k < 5; ++k)
				                {
									if(communityCards[k] == kicker)
										frameLayout.pokerRoom.showComunityCardMask(k, 10);
				                }
			                }
						}
					}
				}
				
			
			}
			
			// Redraws each pot's chips from its dollar total after winners have been paid.
			for(byte seatInd = 0; seatInd < 8; ++seatInd)
			{
				frameLayout.pokerRoom.setPotChipsFromDollars(seatInd, pokerTable.iPotDollars[seatInd]);
			}
			
			pokerTable.showCardsAtShowdown();
			pokerTable.initSeatCircleFlags();
			
			animation.startPotCollection();
			animationStep = Ind.ANIMATION_POT_WINER_ON;
		}
		else if(animationStep == Ind.ANIMATION_POT_WINER_ON)
		{
			animation.tickPotCollection();
		}
	}

	
	/**
	 * Called once per timer tick. Before the game starts it only shows the start or waiting
	 * prompt. After that it updates timers, move marks, the pending sync and the turn countdown
	 * display. Then, when no delay or animation is running, the leader advances gameStatus: INIT
	 * or PAUSE, then FIRST_HAND_TIMER, then HAND, then FINISH_HAND.
	 */
	public void timerGameTick()
	{
		int i;
	
		gameTimer.tick();
		playTime.tick();
	
		if(bGameStarted == false)
		{
			if(cancelGameTickCount > 0)
			{	// отменяем воскрешение сообщения если недавно был покинут стол
				--cancelGameTickCount;
				return;
			}
			
			if(bWaitingOpponent)
			{
				// Observers count toward the total too; with fewer than two in all, waiting is
				// cancelled and the next tick shows the start prompt again.
				int  totalPlayers = pokerTable.getPlayersOnTable() +
						frameLayout.observerList.getSize();
				if(totalPlayers >= 2)
				{
					frameLayout.pokerRoom.setWinMessage1(sWaitingOpponentText);
					frameLayout.pokerRoom.hideTurnButtons();
				}
				else
					bWaitingOpponent = false;					
			}
			else
			{
				// вывод начального сообщения
				frameLayout.pokerRoom.setTurnButton(0, Ind.TURN_START_GAME);

				frameLayout.pokerRoom.setWinMessage1(sClickPlayText);
			}
			return;
		}
		
		
		bWaitingOpponent = false;		
		
		// обновляем таймеры профиля
		frameLayout.profile.currentProperty.pokerZoneTime.tick();
		frameLayout.profile.currentProperty.gameZoneTime.tick();
		frameLayout.pokerRoom.setZoneInfo(gameTimer.format(), iHandsCount);

		// скрываем отметки ходов по истечении времени
		frameLayout.setLayoutsLocked(true);
				
		// Each visible move mark counts down its own ticks and is hidden when the count reaches 0;
		// the layout lock is held for the whole loop.
		for(i = 0; i < 8; ++i)
		{
			if(pokerTable.moveShowTicks[i] > 0)
			{
				pokerTable.moveShowTicks[i]--;
				if(pokerTable.moveShowTicks[i] == 0)
					frameLayout.pokerRoom.imagePlayerMove[i].setVisible(false);
			}
		}

		frameLayout.setLayoutsLocked(false);
		
		
		// RESTORE PROCEDURE
		if(bPendingSync)
		{
			if(--iPendingSyncTicks <= 0)
			{
				pokerTable.removeLeftPlayers();
				
				leaderUpdateGame();
				bPendingSync = false;
				
				frameLayout.SendMessage("HistoryUpdate_" + bankRoll.toString());
				frameLayout.SendMessage("PlayersUpdate_");
			}
		}
		
		if(bLeaderDefined == false)
				return;

		
		pokerTable.tickSeatOut();
			
		if(bTurnTimerOn)
		{
			// iTurnTickDown keeps falling below zero, so after the lead-in every tick takes one
			// from iTurnTimeLeft until it reaches 0 and the timer stops.
			if(--iTurnTickDown <= 0)
			{
				if(iTurnTimeLeft <= 0)
					bTurnTimerOn = false;
				else
				{
					// The reminder plays once, on the tick when the remaining time equals
					// TICKS_REMINDER_SOUND before the decrement, and only for the local player
					// during a hand.
					if(isMyTurn() && gameStatus == Ind.GAME_HAND && iTurnTimeLeft == Ind.TICKS_REMINDER_SOUND)
						soundManager.playSoundReminder();
					
					--iTurnTimeLeft;
					// The display lags the remaining time by 2. For example, iTurnTimeLeft going
					// from 9 to 8 shows "00:06", and px = 45×6/12 = 22 when iTurnTimeMax is 12.
					// Below 0 the timer and progress bar are hidden.
					int timeCount = iTurnTimeLeft - 2;
					if(timeCount < 0)
					{
						frameLayout.setLayoutsLocked(true);
						frameLayout.pokerRoom.textTimer.setVisible(false);
						frameLayout.pokerRoom.imageTimerProgress.setVisible(false);
						frameLayout.setLayoutsLocked(false);
					}
					else
					{
						String tse;
						
						if(timeCount > 9)
							tse = "00:"+Integer.toString(timeCount);
						else
							tse = "00:0"+Integer.toString(timeCount);
						
						frameLayout.pokerRoom.textTimer.setText(tse);
						
						int px = (int)(45.0 * timeCount / iTurnTimeMax);
						
						// вставляем красную прозрачность 
						if(isMyTurn() && bBlueProgress == true)
						{
							bBlueProgress = false;
							frameLayout.pokerRoom.setRedProgress();
						}
						
						if(isMyTurn() == false && bBlueProgress == false)
						{
							bBlueProgress = true;
							frameLayout.pokerRoom.setBlueProgress();
						}
						
						String cx = Integer.toString(px) + ",";	
						frameLayout.pokerRoom.imageTimerProgress.setName(cx);
						
						frameLayout.pokerRoom.textTimer.setVisible(true);
						frameLayout.pokerRoom.imageTimerProgress.setVisible(true);		
						frameLayout.pokerRoom.imageTimerProgress.updateUI();
					}
				}
			}
				

		}
		else
		{
			frameLayout.setLayoutsLocked(true);
			frameLayout.pokerRoom.textTimer.setVisible(false);
			frameLayout.pokerRoom.imageTimerProgress.setVisible(false);
			frameLayout.setLayoutsLocked(false);
		}
		
		// A delay stops the tick before the state machine, and so does a running animation, so the
		// leader never advances mid-animation.
		if(bDelayOn)
		{
			--iDelayCount;
			if(iDelayCount <= 0)
				bDelayOn = false;
			return;
		}

		if(animationStep != -1)
			return;
	
		if(bIAmLeader == true)
		{
			if(gameStatus == Ind.GAME_INIT || gameStatus == Ind.GAME_PAUSE)
			{
				clearEntryPaymentFlags();
				
				// Starting needs at least two players in. From INIT, iStepTicks is set to 13
				// before the first hand begins; from PAUSE it is 1. Both show a 12-tick countdown.
				if(pokerTable.getInPlayersCount() >= 2)
				{
					if(gameStatus == Ind.GAME_INIT)
					{
						iTurnTimeLeft = 12;
						iStepTicks = 13;
						bTurnTimerOn = true;					
					}
					else
					{
						iTurnTimeLeft = 12;
						iStepTicks = 1;
						bTurnTimerOn = true;					
					}
					
					frameLayout.pokerRoom.setBlueProgress();
					bBlueProgress = true;

					gameStatus = Ind.GAME_FIRST_HAND_TIMER;
					leaderUpdateGame();
				}
			}
			else if(gameStatus == Ind.GAME_FIRST_HAND_TIMER)
			{
				// When the countdown ends, the players and dealer are set, the hand count rises,
				// and the dealer animation and the history line for the new hand are broadcast.
				if(--iStepTicks <= 0)
				{
					clearEntryPaymentFlags();
					
					pokerTable.setInPlayers(true);
					pokerTable.setFirstDealer();
					// зануление флагов анимации
					pokerTable.initSeatCircleFlags();
					
					leaderUpdateGame();

					++iHandsCount;
					
					testCombination.resetCards();
					
					frameLayout.SendMessage("AnimationOn_" + Integer.toString(Ind.ANIMATION_DEALER_START));
					frameLayout.SendMessage("TxtWinerOff_");
					
					// в игровой Историю записываем текст начала новой руки
					frameLayout.SendMessage("TextHistory_" + 
							ind.IDS_POKER_3STAR_HAND + Integer.toString(iHandsCount) + ind.IDS_POKER_STARTS);
					return;
				}
			}
			else if(gameStatus == Ind.GAME_HAND)
			{
				// The GAME_HAND branch advances the step when asked to or when the bet circle is
				// finished; otherwise it counts iStepTicks down toward a forced move.
				if(bNeedStepAdvance || pokerTable.bBetCircleFinished)
				{
					int animationInd = -1;
					iHumanTurnAction = Ind.TURN_FOLD;

					// проверка остался ли игрок в игре
					if(pokerTable.getPlayersInGame() < 2)
						gameSteps = Ind.STEP_DO_FINISH;
					
					if(gameSteps != Ind.STEP_NONE)
					{
						if(gameSteps == Ind.STEP_DEALER_DONE)
						{
							pokerTable.iBBSeat = -1;
							pokerTable.bBBLastCall = false;
							iHumanTurnAction = Ind.TURN_SEAT_OUT;
							if(pokerTable.isAnyOneNeedPayEntry())
							{
								setGameStep(Ind.STEP_PAY_ENTRY);
								startTurnTimer();
							}
							else
							{
								// With only two players in, the turn stays on the current seat for
								// the small blind; with more, it moves one seat first.
								if(pokerTable.getInPlayersCount() > 2)
									pokerTable.nextTurn();
								setGameStep(Ind.STEP_DO_SBLIND);
								startTurnTimer();
							}
						}
						else if(gameSteps == Ind.STEP_PAY_ENTRY)	// pay entry
						{
							iHumanTurnAction = Ind.TURN_SEAT_OUT;
							pokerTable.nextTurn();
							setGameStep(Ind.STEP_DO_SBLIND);
							startTurnTimer();
						}
						else if(gameSteps == Ind.STEP_DO_SBLIND)
						{	// конец раздачи игроку, раздача карт дальше
							// If the player was taken out, the next seat is asked for the small
							// blind instead; otherwise the turn passes on and the big blind
							// follows.
							if(bPlayerTakenOut == true)
							{
								iHumanTurnAction = Ind.TURN_SEAT_OUT;
								pokerTable.nextTurn();
								setGameStep(Ind.STEP_DO_SBLIND);
								startTurnTimer();
							}
							else
								moveToNextPlayer();
						}
						
						else if(gameSteps == Ind.STEP_DO_BBLIND)
						{	// конец раздачи игроку, раздача карт дальше
							if(bPlayerTakenOut == true)
							{
								moveToNextPlayer();
							}
							else
							{
								// Hands are dealt only after both blinds are posted; the hand-card
								// animation that follows is started by message.
								cardAnalyzer.dealHandCards();
								
								setGameStep(Ind.STEP_NONE);
								startTurnTimer();

								frameLayout.SendMessage("AnimationOn_" + 
										Integer.toString(Ind.ANIMATION_HAND_CARD_START));
							}
						}
						
						else if(gameSteps == Ind.STEP_DO_BET_CIRCLE_1)
						{	// на первом круге ставок
							pokerTable.nextTurn();
							if(pokerTable.bBetCircleFinished)
							{
								// When the first circle closes with iBBSeat still set, the circle
								// is reopened once with bBBLastCall so the big blind can act.
								// iBBSeat is cleared so it cannot reopen again.
								if(pokerTable.iBBSeat != -1)
								{	// есть еще ходы у игроков BB
									pokerTable.bBetCircleFinished = false;
									pokerTable.iBBSeat = -1;
									pokerTable.bBBLastCall = true;
									startTurnTimer();
								}
								else
								{
									frameLayout.SendMessage("HideMoves_");
									setGameStep(Ind.STEP_NONE);
									pokerTable.turnSeat = pokerTable.dealerSeat;
									pokerTable.iBBSeat = -1;
									pokerTable.bBBLastCall = false;
									
									// A closed circle leads to the next deal: either through the
									// stake-to-pot animation, with the deal saved in
									// postAnimationStep, or at once when no stakes are on the
									// table. Circles 2 to 4 follow the same pattern for the turn,
									// the river and the finish.
									if(hasAnyStake())	
									{
										postAnimationStep = Ind.STEP_DO_FLOP;
										animationInd = Ind.ANIMATION_STAKE_TO_POT_START;
									}
									else
									{
										setGameStep(Ind.STEP_DO_FLOP);
										startTurnTimer();
									}
								}
							}							
							else					
								startTurnTimer();
						}
						else if(gameSteps == Ind.STEP_DO_BET_CIRCLE_2)
						{
							pokerTable.nextTurn();
							if(pokerTable.bBetCircleFinished)
							{
								frameLayout.SendMessage("HideMoves_");
								setGameStep(Ind.STEP_NONE);
								pokerTable.turnSeat = pokerTable.dealerSeat;
								
								if(hasAnyStake())	
								{
									postAnimationStep = Ind.STEP_DO_TURN;
									animationInd = Ind.ANIMATION_STAKE_TO_POT_START;
								}
								else
								{
									setGameStep(Ind.STEP_DO_TURN);
									startTurnTimer();
								}
							}
							else
								startTurnTimer();
						}
						else if(gameSteps == Ind.STEP_DO_BET_CIRCLE_3)
						{
							pokerTable.nextTurn();
							if(pokerTable.bBetCircleFinished)
							{
								frameLayout.SendMessage("HideMoves_");
								setGameStep(Ind.STEP_NONE);
								pokerTable.turnSeat = pokerTable.dealerSeat;
								
								if(hasAnyStake())	
								{
									postAnimationStep = Ind.STEP_DO_RIVER;
									animationInd = Ind.ANIMATION_STAKE_TO_POT_START;
								}
								else
								{
									setGameStep(Ind.STEP_DO_RIVER);
									startTurnTimer();
								}
							}
							else
								startTurnTimer();
						}
						else if(gameSteps == Ind.STEP_DO_BET_CIRCLE_4)
						{
							pokerTable.nextTurn();
							if(pokerTable.bBetCircleFinished)
							{
								frameLayout.SendMessage("HideMoves_");
								setGameStep(Ind.STEP_NONE);
								pokerTable.turnSeat = pokerTable.dealerSeat;
								
								if(hasAnyStake())	
								{
									postAnimationStep = Ind.STEP_DO_FINISH;
									animationInd = Ind.ANIMATION_STAKE_TO_POT_START;
								}
								else
								{
									setGameStep(Ind.STEP_DO_FINISH);
									startTurnTimer();
								}
							}
							else
								startTurnTimer();
						}
						
						else if(gameSteps == Ind.STEP_DO_FLOP)
						{	// FLOP раздача карт	
							cardAnalyzer.dealFlop();
							
							frameLayout.SendMessage("TextHistory_" + ind.IDS_POKER_DEAL_FLOP + 
									" [" + cardAnalyzer.cardToString(communityCards[0]) + ", " +
									cardAnalyzer.cardToString(communityCards[1]) + ", " +
									cardAnalyzer.cardToString(communityCards[2]) + "]");

							setGameStep(Ind.STEP_NONE);

							animationInd = Ind.ANIMATION_FLOP_START;
						}
						else if(gameSteps == Ind.STEP_DO_TURN)
						{	// TURN раздача 4 карты
							pokerTable.initSeatCircleFlags();
							
							// The turn and river cards are taken from
							// testCombination.testCommunityCards at slots 3 and 4.
							cardAnalyzer.addNewCenterCard(testCombination.testCommunityCards[3]);
							frameLayout.SendMessage("TextHistory_" + ind.IDS_POKER_DEAL_TURN+ 
									" [" + cardAnalyzer.cardToString(communityCards[3]) + "]");

							setGameStep(Ind.STEP_NONE);

							animationInd = Ind.ANIMATION_TURN_START;
						}					
						
						else if(gameSteps == Ind.STEP_DO_RIVER)
						{	// RIVER раздача 5 карты	
							pokerTable.initSeatCircleFlags();
							
							cardAnalyzer.addNewCenterCard(testCombination.testCommunityCards[4]);
							frameLayout.SendMessage("TextHistory_" + ind.IDS_POKER_DEAL_RIVER+ 
									" [" + cardAnalyzer.cardToString(communityCards[4]) + "]");

							setGameStep(Ind.STEP_NONE);

							animationInd = Ind.ANIMATION_RIVER_START;
						}					
						
						else if(gameSteps == Ind.STEP_DO_FINISH)
						{	// показ  карт
							setGameStep(Ind.STEP_NONE);
							
							// If the active pot is empty and is not the first, the pot before it
							// is paid instead.
							if(pokerTable.iPotDollars[pokerTable.iActivePotInd] == 0 && pokerTable.iActivePotInd > 0)
								pokerTable.iActivePotInd--;
							
							leaderUpdateGame();
							
							// начинам общую анимацию банка
							frameLayout.SendMessage("AnimationOn_" + Integer.toString(Ind.ANIMATION_POT_WINER_START));
							
							bNeedStepAdvance = false;
							// The finish step returns here, so the generic snapshot and
							// SetTurnButtons_ messages below are not sent for it.
							return;
						}
						
						leaderUpdateGame();
						
						// animationInd stays -1 unless a step above chose one.
						if(animationInd > 0)
							frameLayout.SendMessage("AnimationOn_" + Integer.toString(animationInd));
						
						frameLayout.SendMessage("SetTurnButtons_");
					}
					
					bNeedStepAdvance = false;
					return;
				}
				else
				{	
					// When the turn runs out, the current player's move is forced in any acting
					// step. A step of STEP_NONE resumes from postAnimationStep, and either way the
					// next tick advances.
					if(--iStepTicks <= 0)
					{
						bTurnTimerOn = false;
						if(gameSteps == Ind.STEP_PAY_ENTRY ||
								gameSteps == Ind.STEP_DO_SBLIND || gameSteps == Ind.STEP_DO_BBLIND ||
								gameSteps == Ind.STEP_DO_BET_CIRCLE_1 || gameSteps == Ind.STEP_DO_BET_CIRCLE_2 ||
								gameSteps == Ind.STEP_DO_BET_CIRCLE_3 || gameSteps == Ind.STEP_DO_BET_CIRCLE_4)
						{
							pokerTable.doPlayerTurn();
						}

						if(gameSteps == Ind.STEP_NONE)
						{
							gameSteps = postAnimationStep; 
							if(gameSteps == Ind.STEP_NONE)
								gameSteps = Ind.STEP_DO_FINISH;
						}
						
						bNeedStepAdvance = true;
						leaderUpdateGame();
					}				
				}
			}
			else if(gameStatus == Ind.GAME_FINISH_HAND)
			{
				// Pays the active pot, optionally dumps every card when history output is on, and
				// then sets gameStatus to 14 before broadcasting the snapshot.
				pokerTable.potToWiners(pokerTable.iActivePotInd);
				
				if(bHistoryOutput)
					testCombination.dumpAllCards();
				
				gameStatus = 14;
				leaderUpdateGame();
				
				frameLayout.SendMessage("TxtWinerOff_");
				frameLayout.SendMessage("InitHand_");
				
				if(bShowCardButtonVisible == true)
				{
					frameLayout.pokerRoom.hideTurnButtons();
					bShowCardButtonVisible = false;
				}
			}
		}
	}


	/**
	 * Rebuilds the state from a toString snapshot. The 26 header tokens are followed by 8 pot
	 * totals, 5 community cards and 8 seat strings, 47 tokens in all. A malformed or out-of-range
	 * token throws NumberFormatException or NoSuchElementException, and fields already assigned
	 * before the failure keep their new values.
	 */
	public void toData(String data)
	{
		int i;
		String token;
		
		StringTokenizer st = new StringTokenizer(data, ";");
		gameTimer.parse(st.nextToken());
		
		iTurnTickDown = Integer.valueOf(st.nextToken());
		iSyncReserved = Integer.valueOf(st.nextToken());
		
		int maxSeatInd = pokerTable.seats.length - 1;
		// Seat indices may be -1 or any index of pokerTable.seats; anything else throws.
		pokerTable.turnSeat = parseInRange(st.nextToken(), -1, maxSeatInd);
		pokerTable.dealerSeat = parseInRange(st.nextToken(), -1, maxSeatInd);
		pokerTable.dealerSeatPrev = parseInRange(st.nextToken(), -1, maxSeatInd);
		pokerTable.iBBSeat = parseInRange(st.nextToken(), -1, maxSeatInd);
		// Boolean.valueOf yields true only for the text "true" in any case, so any other token
		// reads as false.
		bTurnTimerOn = Boolean.valueOf(st.nextToken());
		pokerTable.bBBLastCall = Boolean.valueOf(st.nextToken());
		gameStatus = Integer.valueOf(st.nextToken());
		postAnimationStep = Integer.valueOf(st.nextToken());
		gameSteps = Integer.valueOf(st.nextToken());
		iTurnTimeMax = Integer.valueOf(st.nextToken());
		iTurnTimeLeft = Integer.valueOf(st.nextToken());
		iStepTicks = Integer.valueOf(st.nextToken());
		iHandsCount = Integer.valueOf(st.nextToken());
		
		pokerTable.iBetSeatInd = Integer.valueOf(st.nextToken());
		pokerTable.iActivePotInd = parseInRange(st.nextToken(), 0, pokerTable.iPotDollars.length - 1);
		
		bTurnChanged = Boolean.valueOf(st.nextToken());
		pokerTable.bBetCircleFinished = Boolean.valueOf(st.nextToken());
		bGameStarted = Boolean.valueOf(st.nextToken());
		
		// The upper bound is inclusive because this is a count of cards, not an index.
		iHandCardsNum = parseInRange(st.nextToken(), 0, pokerTable.seats[0].handCard.length);
		
		frameLayout.pokerParameters.setGameType(Integer.valueOf(st.nextToken()));
		frameLayout.pokerParameters.setMaxStake(Double.parseDouble(st.nextToken()));
		frameLayout.pokerParameters.setMinStake(Double.parseDouble(st.nextToken()));
		
		pokerTable.iMaxStakeDollars =  Integer.valueOf(st.nextToken());
		
		for(i = 0; i < 8; ++i)
			pokerTable.iPotDollars[i] = Integer.valueOf(st.nextToken());

		for(i = 0; i < 5; ++i)
			communityCards[i] = Integer.valueOf(st.nextToken());

		
		for(i = 0; i < 8; ++i)
		{
			// Each seat's state is read as one token, so a seat's toString must not contain a
			// semicolon. Its reserved UID is then copied into the poker parameters.
			pokerTable.seats[i].toData(st.nextToken());
			
			token = pokerTable.seats[i].getReservedUID();
			frameLayout.pokerParameters.setSeatReservedUID(i, token);
		}
	}
	
	/**
	 * For example, "-2" with a minimum of -1 throws, while "-1" is returned; a non-numeric token
	 * fails inside parseInt.
	 */
	private static int parseInRange(String token, int min, int max)
	{
		int value = Integer.parseInt(token);
		if(value < min || value > max)
			throw new NumberFormatException("Value out of range: " + token);
		return value;
	}
	

	/**
	 * Writes a semicolon after every token, the last one included; StringTokenizer in toData skips
	 * the empty tail, so the trailing separator does no harm.
	 */
	@Override
	public final String toString()
	{
		int i;
	
		String data = 	gameTimer.toString() + ";" +
						Integer.toString(iTurnTickDown) + ";" +
						Integer.toString(iSyncReserved) + ";" +
						Integer.toString(pokerTable.turnSeat) + ";" +
						Integer.toString(pokerTable.dealerSeat) + ";" +
						Integer.toString(pokerTable.dealerSeatPrev) + ";" +
						Integer.toString(pokerTable.iBBSeat) + ";" +
						Boolean.toString(bTurnTimerOn) + ";" +
						Boolean.toString(pokerTable.bBBLastCall) + ";" +
						Integer.toString(gameStatus) + ";" +
						Integer.toString(postAnimationStep) + ";" +
						Integer.toString(gameSteps) + ";" +
						Integer.toString(iTurnTimeMax) + ";" +
						Integer.toString(iTurnTimeLeft) + ";" +  
						Integer.toString(iStepTicks) + ";" +  
						Integer.toString(iHandsCount) + ";" +  
						Integer.toString(pokerTable.iBetSeatInd) + ";" +  
						Integer.toString(pokerTable.iActivePotInd) + ";" +  
			
						Boolean.toString(bTurnChanged) + ";" +  
						Boolean.toString(pokerTable.bBetCircleFinished) + ";" +  
						Boolean.toString(bGameStarted) + ";" +
						
						Integer.toString(iHandCardsNum) + ";" +  
						Integer.toString(frameLayout.pokerParameters.getPokerGameType()) + ";" +
						Double.toString(frameLayout.pokerParameters.getMaxStake()) + ";" +  
						Double.toString(frameLayout.pokerParameters.getMinStake()) + ";" +
						
						Integer.toString(pokerTable.iMaxStakeDollars) + ";";  
		
		
		for(i = 0; i < 8; ++i)
			data += Integer.toString(pokerTable.iPotDollars[i]) + ";";
		
		for(i = 0; i < 5; ++i)
			data += Integer.toString(communityCards[i]) + ";";
		
		for(i = 0; i < 8; ++i)
			data += pokerTable.seats[i].toString() + ";";
		
		return data;
	}
}
