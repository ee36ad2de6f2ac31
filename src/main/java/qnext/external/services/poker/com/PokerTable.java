/*
 * Keeps the state of an eight-seat poker table in whole chip units: seats, dealer and turn
 * positions, bet-circle flags, and up to eight pots. The constructor turns the configured minimum
 * stake into blind sizes and a chip value, then fills computer seats from the poker parameters.
 * For each hand, startNextHand activates players through setInPlayers, moves the dealer button and
 * resets the circle. doPlayerTurn and doAction then apply each move to seat stakes and
 * iMaxStakeDollars, and nextTurn walks turnSeat through getNextCirclePlayer. stakesToPot and
 * potToWiners move chips into pots and out to winners, and screen updates and history lines go
 * through frame.pokerRoom and frame.SendMessage.
 */
package qnext.external.services.poker.com;

import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.Ind;

public class PokerTable {

	/**
	 * Eight Seat objects indexed 0..7; every loop in this class assumes exactly this size.
	 */
	public Seat seats[];
	int moveShowTicks[];
	/**
	 * Incremented for each non-empty, non-human seat type each time setSeatParameters runs.
	 */
	private int seatedCount = 0;
	/**
	 * Dealer seat before the last button move; the search loops in moveDealerButton skip it, and
	 * setFirstDealer resets it to -1.
	 */
	public int dealerSeatPrev = -1;
	/**
	 * Seat picked by startNextHand when exactly one player is in; moveDealerButton consumes it
	 * once and sets it back to -1.
	 */
	private int nextDealerSeat = -1;
	/**
	 * Seat that last posted the big blind; a raise in doAction clears it to -1.
	 */
	public int iBBSeat = -1;
	/**
	 * When true, a check in doAction ends the bet circle at once; a raise clears it.
	 */
	public boolean bBBLastCall = false;
	public int dealerSeat = -1;
	/**
	 * Seat whose move doAction applies; -1 once getNextCirclePlayer finds no eligible seat.
	 */
	public int turnSeat = -1;	
	/**
	 * Seat that last bet, raised, posted the big blind or opened with a check; getNextCirclePlayer
	 * marks the circle finished when the walk reaches it again, and -1 means none yet.
	 */
	public int iBetSeatInd = -1;
	/**
	 * Index into iPotDollars that receives stakes; stakesToPot advances it when a side pot opens.
	 */
	public int iActivePotInd = 0;
	public boolean bBetCircleFinished = false;
	/**
	 * Highest stake any seat holds in the current circle; calls pay up to it, and 0 tells
	 * stakesToPot there is nothing to collect.
	 */
	public int iMaxStakeDollars;
	public int	iStakePreselectDollars = 0;
	/**
	 * Main pot at index 0 and side pots after it, in chip units.
	 */
	public int iPotDollars[];
	private int bigBlindDollars;
	/**
	 * Twice the big blind: the bet size for the later circles in getTurnBet and the base for start
	 * chips in getStartDollars.
	 */
	public int iMaxStake;
	private int smallBlindDollars;
	/**
	 * Real-money value of one chip unit, used by convertToRealDollars.
	 */
	private double chipValue;
	private FrameLayout frame;
	private GamePoker game;
	Format format = null;
	//---------------------------------------
	
	public PokerTable (FrameLayout _frame, GamePoker _game) {
		
		frame = _frame;
		game = _game;
		
		format = new Format();
		
		moveShowTicks = new int [8];
		
		iPotDollars = new int [8];
		for (byte i=0; i<8; i++) {
			iPotDollars[i] = 0;
		}
		// Every seat gets a Seat object up front, so later loops can call methods on all eight
		// without null checks.
		seats = new Seat[8];
		for (byte i=0; i<8; i++) {
			seats[i] = new Seat(null);
			moveShowTicks[i] = 0;
		}
		
		// Set blinds and chip parameters depending to stake
    	double minStake = frame.pokerParameters.getMinStake();
    	// isZero compares with a 0.001 tolerance because minStake is a double and exact equality
    	// can miss values such as 0.1. A stake missing from this list leaves both blinds and
    	// chipValue at 0. Example: minStake 0.25 gives a big blind of 5 chips and a small blind of
    	// 2 at 0.05 each, so 0.25 and 0.10 in money.
    	if (isZero (minStake-0.05)) {
    		bigBlindDollars = 5;
    		smallBlindDollars = 2;
    		chipValue = 0.01;
    	} else if (isZero (minStake-0.10)) {
    		bigBlindDollars = 2;
    		smallBlindDollars = 1;
    		chipValue = 0.05;
    	} else if (isZero (minStake-0.25)) {
    		bigBlindDollars = 5;
    		smallBlindDollars = 2;
    		chipValue = 0.05;
    	} else if (isZero (minStake-0.50)) {
    		bigBlindDollars = 5;
    		smallBlindDollars = 2;
    		chipValue = 0.10;
    	} else if (isZero (minStake-1.00)) {
    		// Example: minStake 1.00 gives a big blind of 2 chips × 0.50 = 1.00 and a small blind
    		// of 1 chip = 0.50.
    		bigBlindDollars = 2;
    		smallBlindDollars = 1;
    		chipValue = 0.50;
    	} else if (isZero (minStake-2.00)) {
    		bigBlindDollars = 2;
    		smallBlindDollars = 1;
    		chipValue = 1.00;
    	} else if (isZero (minStake-3.00)) {
    		bigBlindDollars = 3;
    		smallBlindDollars = 1;
    		chipValue = 1.00;
    	} else if (isZero (minStake-5.00)) {
    		bigBlindDollars = 5;
    		smallBlindDollars = 2;
    		chipValue = 1.00;
    	} else if (isZero (minStake-10.00)) {
    		bigBlindDollars = 2;
    		smallBlindDollars = 1;
    		chipValue = 5.00;
    	} else if (isZero (minStake-15.00)) {
    		bigBlindDollars = 3;
    		smallBlindDollars = 2;
    		chipValue = 5.00;
    	} else if (isZero (minStake-25.00)) {
    		bigBlindDollars = 5;
    		smallBlindDollars = 2;
    		chipValue = 5.00;
    	} else if (isZero (minStake-30.00)) {
    		bigBlindDollars = 6;
    		smallBlindDollars = 3;
    		chipValue = 5.00;
    	} else if (isZero (minStake-50.00)) {
    		bigBlindDollars = 2;
    		smallBlindDollars = 1;
    		chipValue = 25.00;
    	} else if (isZero (minStake-100.00)) {
    		bigBlindDollars = 2;
    		smallBlindDollars = 1;
    		chipValue = 50.00;
    	}
    	
    	// Example: a big blind of 5 gives iMaxStake 10, and getStartDollars then hands each seat
    	// 200 chips, which is 40 big blinds.
    	iMaxStake = (bigBlindDollars<<1); // 2xbb
    	
    	// Must run after iMaxStake is set, because getStartDollars inside it derives start chips
    	// from iMaxStake.
    	setSeatParameters();
    	
    	// -1 marks an empty card slot, the same marker the showdown code tests on handCard[0].
    	for (int i=0; i<5; i++) {
    		game.communityCards[i] = -1;
    	}
    	
	}// END PokerTable CONSTR.

	//---------------------------------------

	public void setSeatParameters() {
		
		// Reads the configured type and reserved UID for each of the eight seats. Human seats are
		// left empty for a person to take, and every other non-empty type is set up as a player
		// with start chips.
		for (byte s = 0; s < 8; s++) {
			
			int type = frame.pokerParameters.getSeatType(s);
			String uid = frame.pokerParameters.getSeatReservedUID(s);
			seats[s].setReservedUID(uid);
			
			if (type == Ind.SEAT_HUMAN) { // determine what buttons to display in this seat
				seats[s].takenBy = Ind.SEAT_EMPTY; 
			} else if (type != Ind.SEAT_EMPTY) {
				++seatedCount;
				// Sets up with the placeholder name "_"; for computer types the name is replaced
				// just below.
				seats[s].setup(type, "_", "", getStartDollars(s), 0, null);
				if (type == Ind.SEAT_PC_MAN || type == Ind.SEAT_PC_WOMAN) { // pick a computer player name not used at the table yet
					
					// Draws random indexes into pcPlayerNames until one hits a non-null name that
					// no seat uses yet, capped at 1000 tries so a full or sparse name list cannot
					// loop forever.
					int iTries = 0;
					int iFoundName = -1;
					String sName = null;
					while (true) {
						
						if (iTries >= 1000) {
							iFoundName = -1;
							break;
						}
						double rnd = Math.random();
						// Math.random returns a value in [0,1), so iCount falls in
						// 0..MAX_PC_PLAYERS-1.
						int iCount = (int)(Ind.MAX_PC_PLAYERS * rnd);

						if (iCount < Ind.MAX_PC_PLAYERS && game.ind.pcPlayerNames[iCount] != null) {
							boolean nameBusy = false;
							sName = game.ind.pcPlayerNames[iCount];
							for (int s2 = 0; s2 < 8; s2++) {
								// The seat being filled still holds "_", so it never blocks its
								// own candidate name.
								if (seats[s2].getPlayerName()!=null && seats[s2].getPlayerName().compareTo(sName) == 0) {
									nameBusy = true;
								}
							}
							if (nameBusy == false) {
								iFoundName = iCount;
								break;
							}
						}
						iTries++;
					} 
					seats[s].setPlayerName(game.ind.pcPlayerNames[iFoundName]); 
					// The look follows the name index, not the seat type asked for: indexes below
					// 50 get the woman button and the rest get the man button.
					if (iFoundName < 50) {
						seats[s].takenBy = Ind.SEAT_PC_WOMAN; // really takenBy definies the look of the button in empty Seats
					} else {
						seats[s].takenBy = Ind.SEAT_PC_MAN; // really takenBy definies the look of the button in empty Seats
					}
					// Marks the computer seat as in, so setInPlayers deals it into the next hand.
					seats[s].setPlayerIn(); 
				}
			}
		}
	}
			
	//---------------------------------------
			
	public int getPlayersOnTable() {
	// Counts seats that are not empty, whatever their play state.
	int iCount = 0;
		for (byte s = 0; s < 8; s++) {
			if (seats[s].isSeatEmpty() == false) {
				iCount++;
			}
		}
		return iCount;
	}

	//---------------------------------------

	public int getPlayersInGame() {
		// Counts seats that are in and not folded, all-in seats included.
		int iCount = 0;
		for (byte s = 0; s < 8; s++) {
			if (seats[s].isPlayerIn() == true && seats[s].bFolded == false) {
				iCount++;
			}
		}
	  return iCount;
	}

	//---------------------------------------

	public int getFirstSeatIndInGame() {
		// Returns the lowest such seat index, or -1 when no seat qualifies.
		for (byte s = 0; s < 8; s++) {
			if (seats[s].isPlayerIn() == true && seats[s].bFolded == false) {
				return s;
			}
		}
		return -1;
	}

	//---------------------------------------// if someone was assigned to pay entry during his new seat request.

	public boolean isAnyOneNeedPayEntry() {

		for (byte s = 0; s < 8; s++) {
			// The big-blind seat is left out because posting the big blind in doAction clears its
			// entry flag.
			if (seats[s].isPlayerIn() && seats[s].bNeedPayEntry && !isBBSeatTurn(s)) {
				return true;
			}
		}
		return false;
	}

	//---------------------------------------
	// move all stakes to the single player left in game
	//---------------------------------------

	public void moveAllStakesToSinglePlayer() {
		
		// Acts only when exactly one unfolded player remains; in every case the chips are redrawn
		// afterwards.
		if (getPlayersInGame() == 1) {  
			int s = getFirstSeatIndInGame();
			if (s < 0) {
				return;
			}
			// Every seat's stake, folded seats' and the winner's own included, is added to the
			// winner's chips and zeroed; pots are left untouched.
			for (byte i = 0; i < 8; i++) {
				if (seats[i].stake > 0) {
				  seats[s].chipsDollars += seats[i].stake;
				  seats[i].stake = 0;
				}
			}
		}
		frame.pokerRoom.drawPlayersChips();
	}

	//---------------------------------------

	public int  getInPlayersCount() {
	// Counts seats that are in, folded or not.
	int iCount = 0;
		for (byte s = 0; s < 8; s++) {
			if (seats[s].isPlayerIn() == true) {
				++iCount;
			}
		}
  return iCount;
	}

	//---------------------------------------
	//  true if every seat in circle order after the dealer up to given one still needs to pay entry
	//---------------------------------------

	private boolean isEntryPaidUpTo(int s) {
		
	// The walk starts two steps past the dealer: first to the next circle seat with no pending
	// entry, then one more step on each pass. It returns true only if every seat from there up to
	// s owes entry. These getNextCirclePlayer calls can also set bBetCircleFinished. Example:
	// dealer 0, seat 1 settled, seats 2 and 3 owing, s = 3: the walk visits 2 (owes), then 3 (owes
	// and equals s), so it returns true.
	int iSeatCurr;
	int i;		

		if (dealerSeat < 0) {
			return false;
		}				
		iSeatCurr = getNextCirclePlayer(dealerSeat, true);
		for (i = 0; i < 8; i++) {
			iSeatCurr = getNextCirclePlayer(iSeatCurr, false);
			if (seats[iSeatCurr].bNeedPayEntry == false) {
				return false;
			} else {
				if (iSeatCurr == s) {
					return true;
				}
			}
		}
		return false;
	}

	//---------------------------------------
	//   return true if given seat follows the first seat that does not need to pay entry
	//---------------------------------------

	private boolean isBBTurnAfterPaid(int s) {
	// Walks the circle from two steps past the dealer and stops at the first seat with no pending
	// entry. It returns whether the next circle seat after that one is s, and false if no settled
	// seat is met in eight steps.
	int iSeatCurr;
	int iSeat2;
	int i;
		
		if (dealerSeat < 0) {
			return false;
		}
		
		iSeatCurr = getNextCirclePlayer(dealerSeat, true);
		for (i = 0; i < 8; i++) {
			
			iSeatCurr = getNextCirclePlayer(iSeatCurr, false);
			if (seats[iSeatCurr].bNeedPayEntry == false) {
				iSeat2 = getNextCirclePlayer(iSeatCurr, false);
				if (iSeat2 == s) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	//---------------------------------------
	//  return true if given seat is the second one after the dealer in circle order
	//---------------------------------------

	public boolean isBBSeatTurn(int s) {
		
		// Two plain circle steps from the dealer, skipping folded and all-in seats. After a wrap
		// past seat 7, seats with a pending entry are also skipped. Example: dealer 5 with seats
		// 5, 7 and 1 in gives 7 and then 1, so s = 1 returns true. These calls can also set
		// bBetCircleFinished.
		int iBBNextInd;
		
		if (dealerSeat < 0) {
			return false;
		}
		iBBNextInd = getNextCirclePlayer(dealerSeat, false);
		iBBNextInd = getNextCirclePlayer(iBBNextInd, false);
		if (iBBNextInd == s) {
			return true;
		}
		return false;
	}

	//---------------------------------------

	public int setInPlayers(boolean bNewTry) {
	
	// Prepares the seats for a new hand and returns how many will be dealt in.
	int iPlayerCount = 0;
		game.initCommunityCards();
		iActivePotInd = 0;
		game.clearPreselectSelection(); // each new hand prevents selections from previorse
		
		if (bNewTry == true) { // clear flag allowing those that needs to  pay entry to be reactived opposite to game continue 
			game.clearEntryPaymentFlags();
		}

		// check how many players who paid entry
		int iReady = 0;
		// iReady counts every computer seat, plus each human who is ready or in, not all-in and
		// owes no entry.
		for (byte s = 0; s < 8; s++) {  
			if  (seats[s].isPC()) {
				++iReady;
			} else {
				if ((seats[s].isPlayerReady() || seats[s].isPlayerIn()) && seats[s].isAllIn() == false && seats[s].bNeedPayEntry == false) {
					++iReady;
				}
			}
		}
	
		if (iReady < 2) { // clear flag allowing those that needs  pay entry to be reactived opposite to game continue 
			game.clearEntryPaymentFlags();
		}

		// Each ready or in seat is handled here: an all-in computer seat is refilled to its start
		// chips and the new amount is broadcast; an all-in human is seated out; everyone else is
		// set in and unfolded for the new hand.
		for (byte s = 0; s < 8; s++) {
			if (seats[s].isPlayerReady() || seats[s].isPlayerIn()) {   
		
				if (seats[s].isAllIn()) { // keep old saved chips and do not set player out for next turns
					if (seats[s].isPC() == true) {
						seats[s].setChipsDollars(getStartDollars(s)); // let PC to recharge after All In
						frame.pokerRoom.drawDollars(s);
						seats[s].bFolded = false;
						frame.SendMessage("PcDollars_"+Integer.toString(s)+","+Integer.toString(seats[s].getChipsDollars()));
						iPlayerCount++;
					} else { // human all in make him seat out
						seatPlayerOut(s);
					}
				} else { // set playing even those that not all in and had all-in before, playing during 
					seats[s].setPlayerIn(); 
					seats[s].bFolded = false;
					iPlayerCount++;
				}
			}
		}
		// Hold back those who still need to pay entry
		for (byte s = 0; s < 8; s++) {
			// A seat owing entry goes back to ready and drops out of the count in two cases: when
			// every circle seat before it also owes entry, or when it waits for the big blind and
			// is not the seat right after the first settled one.
			if ((seats[s].isPlayerIn()) && (seats[s].bNeedPayEntry) && (isEntryPaidUpTo(s) || (seats[s].bWaitBB && (isBBTurnAfterPaid(s) == false)))) { 
				seats[s].setPlayerReady();
				iPlayerCount--;
			}
		}
		return iPlayerCount;
	}

	//---------------------------------------

	public boolean setFirstDealer() {  
		
		dealerSeatPrev = -1;  // dialer seat to previors one,for next lett this be the FIRST 
		
		getPlayersInGame();

		// The lowest seat that is in and owes no entry gets the button and the first turn; returns
		// false if there is none.
		for (byte s = 0; s < 8; s++) {
			if (seats[s].isPlayerIn() && seats[s].bNeedPayEntry == false) {
				seats[s].bDealer = true;
				dealerSeat = s;
				turnSeat = s;
				return true;
			}
		}
		return false;
	}

	//---------------------------------------
	// Called at the beginning of each new hand
	//
	//---------------------------------------

	private boolean moveDealerButton() { // after players set out
		
		if (dealerSeat < 0) { // set first
			return setFirstDealer();
		} else if (nextDealerSeat >= 0) { // use given from "toPlay" button if exist
			if (seats[nextDealerSeat].isPlayerIn()) {
				if (dealerSeat >= 0) {
					seats[dealerSeat].bDealer = false;
				}
				dealerSeat = nextDealerSeat;
				dealerSeatPrev = dealerSeat;
				seats[dealerSeat].bDealer = true;
				turnSeat = dealerSeat;
			}
			nextDealerSeat = -1;
			return true;
		}
		// Recording the old dealer first lets both search loops skip it.
		dealerSeatPrev = dealerSeat; 
		seats[dealerSeat].bDealer = false;

		// Move dialer button with players order-from dialer seat in direct order
		for (int s = dealerSeat; s < 8; s++) {
			if (seats[s].isPlayerIn() 
			&& (s != dealerSeatPrev) && seats[s].bNeedPayEntry == false) {
				seats[s].bDealer = true;
				dealerSeat = s;
				turnSeat = s;
				return true;
			}
		}
		for (int s = 0; s < 8; s++) {
			if (seats[s].isPlayerIn() 
			&& (s != dealerSeatPrev) && seats[s].bNeedPayEntry == false) {
				seats[s].bDealer = true;
				dealerSeat = s;
				turnSeat = s;
				return true;
			}
		}
		return false;
	}

	//---------------------------------------

	public boolean isComputerTurn() {
		// turnSeat must be 0..7 here; doPlayerTurn returns early when it is negative.
		return seats[turnSeat].isPC();
	}

	//---------------------------------------
	//   called to play the next hand
	// 
	//---------------------------------------

	public void startNextHand() {
		
		int iPlayer = 0;
		int s;
		
		nextDealerSeat = -1;
		
		iPlayer = getInPlayersCount();
		
		if (iPlayer == 1) { // Define who had requested to play toPlay button-select next dialer
			// The loop keeps the last match, which is the only one since exactly one seat is in.
			for (s = 0; s < 8; s++) {
			if (seats[s].isPlayerIn()) {  
					nextDealerSeat  = s;
				}
			}
		}
		
		// Passing false keeps entry flags unless fewer than two seats are ready.
		iPlayer = setInPlayers(false);
		
		// A hand starts only with at least two dealt-in players. iMaxStakeDollars is zeroed so the
		// first blind sets the circle maximum.
		if (iPlayer > 1)  {

			moveDealerButton();
			game.gameStatus = Ind.GAME_HAND;  
			initSeatCircleFlags();
			iMaxStakeDollars = 0;
			game.iHandsCount++;
			game.testCombination.resetCards(); 
			game.leaderUpdateGame();
			frame.SendMessage("AnimationOn_"+Integer.toString(Ind.ANIMATION_DEALER_START));
			frame.SendMessage("TextHistory_"+game.ind.IDS_POKER_3STAR_HAND+Integer.toString(game.iHandsCount)+game.ind.IDS_POKER_STARTS);
			frame.SendMessage("TxtWinerOff_");
			return;
		} else { 
			// Otherwise the table pauses, turn buttons are hidden, and seated-out players get
			// buttons to come back.
			game.gameStatus = Ind.GAME_PAUSE;
			game.leaderUpdateGame();
			frame.pokerRoom.hidePreselectButtons();
			frame.pokerRoom.hideTurnButtons();
			frame.pokerRoom.showIamBackNewSeatButtons();
			frame.pokerRoom.showSeatOutNewSeatButtons();
			frame.SendMessage("TxtWiner1_"+game.ind.IDS_POKER_WAITING_TWO_PLAYERS);
		}
	}
	
	//---------------------------------------
	//   initialized loops by seat index for new circle for bet action
	// 
	//---------------------------------------

	public void initSeatCircleFlags() {

		// With iBetSeatInd at -1, getNextCirclePlayer cannot finish the circle by meeting the
		// bettor until the first blind, bet or check sets it.
		bBetCircleFinished = false;	
		iBetSeatInd = -1;
	}
	
	//---------------------------------------

	public int  getAllPotDollars() {
	// Sum of all eight pots in chip units.
	int  iPot = 0;
		for (byte i=0; i<8; i++) {
			iPot += iPotDollars[i];
		}
  return iPot;
}

	//---------------------------------------
	// remove players who left the table
	//---------------------------------------

	final void removeLeftPlayers() {
		
		for (int s = 0; s < 8; s++) {
			// Computer seats and this client's own seat are never treated as left; their flag is
			// simply cleared.
			if (seats[s].isPC() == true || s == game.iMySeatInd) {
				seats[s].bPlayerLeft = false;
			} else {
				if (seats[s].bPlayerLeft) {
					if (seats[s].stake > 0) {
						iPotDollars[iActivePotInd] = iPotDollars[iActivePotInd] + seats[s].stake; // return left player's stake to pot to let some one win it 
					}
					// The button is moved before init so the search starts from this seat's index.
					if (dealerSeat == s) {
						moveDealerButton();
					}
					seats[s].init(); //call full init here-no any separate calls for any flags or data
				}
			}
		}
		
		frame.pokerRoom.drawReservedSeats(true);
		
		// Checked after the removals so that seats just freed are no longer counted.
		if (getInPlayersCount() < 2) {
			game.pokerMessages.notifyFewPlayers();
		}
	}

	//---------------------------------------

	public boolean isZero(double a) {
		
		// Treats values within 0.001 of zero as zero, for comparing double stakes.
		if (Math.abs(a) < 0.001) {
		    return true;
		}
		return false;
	}
	
	//---------------------------------------

	public int getStartDollars(int s) {
	
		if (game.testCombination.testPlayerDollars[s] < 0) { // no test amount given
			// Example: iMaxStake 10 gives 200 start chips.
			return iMaxStake * 20;
		} 
		return game.testCombination.testPlayerDollars[s];
	}

	//---------------------------------------

	public void potToWiners(int iPotInd) {
		
	int iPotIt = 0;
		
		// Only winners whose recorded pot index is at least iPotInd are paid. Each takes the whole
		// pot at its own index plus its leftover stake, and that pot is then cleared on screen.
		for (byte i = 0; i < 8; i++) {
			if (seats[i].bWinGame) {
				iPotIt = seats[i].iPotInd;
				if (iPotIt >= iPotInd) {
					seats[i].chipsDollars += iPotDollars[iPotIt] ;
					seats[i].chipsDollars += seats[i].stake; 
					seats[i].stake = 0;
					iPotDollars[iPotIt] = 0 ;
					frame.pokerRoom.setPotChipsFromDollars(iPotIt, 0);
					frame.pokerRoom.drawDollars(i);
					// Roll updates are sent only by the leader, and only once a leader is known.
					if (game.bIAmLeader  && game.bLeaderDefined) {
						game.updateRollMessage(i);
					}
				}
			}
		}
	}

	//---------------------------------------
	// move stakes to pots, opening side pots for all in players
	//
	//---------------------------------------

	public void stakesToPot() {

	int   iStakeMin = 0;
	int   iStakeMax;
	int iWorkPotDollars;
	int	iActivePlayers;
	int	iActiveSeatInd;
	boolean bDone;
	boolean allInFound;  // there are some at least one player all in over the stakes in stack
		
		if (iMaxStakeDollars == 0) { // don't needed any recalculations at all 
			return; 
		}
		
		// collect all need to pot
		int  s=0; 
		// Up to eight passes. Each pass finds the smallest and largest nonzero stake among
		// unfolded in seats, then either slices the smallest amount off every stake into the
		// active pot or, when they are equal, sweeps all stakes into it.
		for (int iPass = 0; iPass < 8; iPass++) {
		
			iStakeMax = 0; 
			iStakeMin = 1000;
		  for (int k = 0; k < 8; k++) {
			  if (seats[k].bFolded == false && seats[k].isPlayerIn() && seats[k].stake != 0) {
					if (seats[k].stake > iStakeMax) {
						iStakeMax = seats[k].stake;
					}
					if (seats[k].stake < iStakeMin) {
						iStakeMin = seats[k].stake;
					}
				}
			}   

			allInFound = false;
			// Slice case. Every seat with a stake, folded ones too, pays up to the minimum.
			// Example: all-in A holds 4, B and C hold 10 each. Pot 0 gets 12, B and C keep 6, and
			// a new pot opens because two seats can still act. On the next pass the stakes are
			// equal, so pot 1 gets 12.
			if (iStakeMin < iStakeMax && iStakeMin > 0) {
				iWorkPotDollars = 0; //summing 
				for (s=0; s<8; s++) {
					if (seats[s].stake != 0) {
						if (seats[s].stake <= iStakeMin) {
							iWorkPotDollars += seats[s].stake;  // here seats with stakes smaller than main
							seats[s].stake = 0;
						} else {  // here seats with stakes bigest than min
							iWorkPotDollars += iStakeMin;
							seats[s].stake -= iStakeMin;
						}
					  // iPotInd records the newest pot this seat paid into, which potToWiners
					  // later uses to pay it.
					  seats[s].iPotInd = iActivePotInd;
				  }
				}
				iPotDollars[iActivePotInd] += iWorkPotDollars;

				iActivePlayers = 0; 
				iActiveSeatInd = -1;
				for (int i = 0; i < 8; i++) {
					// Counts seats that can still contend: in, unfolded, and not all-in with
					// nothing left staked.
					if  (seats[i].bFolded == false && seats[i].isPlayerIn() && !(seats[i].isAllIn() && seats[i].getStake() == 0)) {
						iActiveSeatInd = i; 
						iActivePlayers++;
					}
				}
				if (iActivePlayers > 1) {
					bDone = false;
				} else { // only one left, give him back his stake
					bDone = true; 
					// With one contender left, whatever stake remains goes back to that seat's
					// chips.
					seats[iActiveSeatInd].chipsDollars = seats[iActiveSeatInd].chipsDollars + seats[iActiveSeatInd].getStake();
					seats[iActiveSeatInd].stake = 0;
				}
				if (!bDone) { 
					iActivePotInd++; 
				} 
			} else {
				if (iStakeMin > 0) { //  the same all in stakes for some players, expect stakes < smallest
					allInFound = false;
					for (s=0; s < 8; s++) {
						if (seats[s].stake > 0) {
							iPotDollars[iActivePotInd] += seats[s].stake;
							seats[s].stake = 0;
							seats[s].iPotInd = iActivePotInd;
							if (seats[s].isAllIn()) {
								allInFound = true;
							}
						}
				  }
					// A new pot opens after an equal-stake sweep only when an all-in seat paid
					// into it, so later bets cannot reach that seat.
					if (allInFound) {
						iActivePotInd++; 
					} 
				}
			}
		}
		
		// Clears the circle maximum so the next circle starts fresh.
		iMaxStakeDollars = 0; 
		for (byte i=0; i<8; i++) {
			frame.pokerRoom.setPotChipsFromDollars(i, iPotDollars[i]);  // put parts to images  
		}
		frame.pokerRoom.drawDollars(); // draw personal hand chips 
	}

	//---------------------------------------------------------------------------

	private void seatPlayerOut(int s) {
		
		// Broadcasts the seat-out button state and a history line along with the local change.
		seats[s].setPlayerOut();
		frame.SendMessage("ButtonOut_"+Integer.toString(s));
		frame.SendMessage("TextHistory_"+seats[s].getPlayerName()+" "+game.ind.IDS_POKER_SEATS_OUT);
	}

	//---------------------------------------------------------------------------
	// convert chips to real dollars
	//
	//---------------------------------------------------------------------------

	public double convertToRealDollars(int iValue) {
		
		// Example: 5 chips × 0.05 = 0.25; the product is passed through frame.fixedDoublePresition
		// before it is returned.
		double dollars = iValue * chipValue;
		return frame.fixedDoublePresition(dollars);
	}

	//---------------------------------------------------------------------------

	public void doPlayerTurn() {  

		if (turnSeat < 0) {
			return;
		}
		// During the entry step no move is applied. Each human seat that is in, owes entry and is
		// not the big-blind seat goes back to ready if it waits for the big blind, and is
		// otherwise seated out with a broadcast.
		if (game.gameSteps == Ind.STEP_PAY_ENTRY) {
			for (int i = 0; i < 8; i++) {
				if ((seats[i].isPC() == false) && (seats[i].isPlayerIn()) && (seats[i].bNeedPayEntry) && (isBBSeatTurn(i) == false)) {
					if (seats[i].bWaitBB) {
						seats[i].setPlayerReady();
					} else {
					seats[i].setPlayerOut();
					String sName = seats[i].getPlayerName();
					frame.SendMessage("PlayerOut_"+Integer.toString(i) );
					frame.SendMessage("TextHistory_" + sName + " " + game.ind.IDS_POKER_SITTING_OUT);
					}
				}
			}
			
			game.leaderUpdateGame();
			return;
		}
			
		// A computer seat plays the AI's best move; a human seat plays the action stored in
		// game.iHumanTurnAction.
		if (isComputerTurn()) {  
			doAction(game.pcBraneAi.getBestMove());
		} else { // human 
			doAction(game.iHumanTurnAction);
		}
	}
	

	//---------------------------------------------------------------------------------
	// return number of chips poken by the seat depending to bet step
	//---------------------------------------------------------------------------------
	public int getTurnBet() {

		// Fixed bet sizes by step: the small blind, then the big blind for the blind, entry, first
		// two circles, flop and turn steps, then iMaxStake for the rest. Example: with a big blind
		// of 5, early bets are 5 and later ones 10. Any other step returns 0.
		if (game.gameSteps == Ind.STEP_DO_SBLIND) return smallBlindDollars;
		else if (game.gameSteps == Ind.STEP_DO_BBLIND) return bigBlindDollars;
		else if (game.gameSteps == Ind.STEP_PAY_ENTRY) return bigBlindDollars;
		else if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_1 || game.gameSteps == Ind.STEP_DO_BET_CIRCLE_2 || game.gameSteps == Ind.STEP_DO_FLOP || game.gameSteps == Ind.STEP_DO_TURN)
			return bigBlindDollars;
		else if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_3 || game.gameSteps == Ind.STEP_DO_BET_CIRCLE_4 || game.gameSteps == Ind.STEP_DO_RIVER
				|| game.gameSteps == Ind.STEP_DO_FINISH || game.gameSteps == Ind.STEP_NONE)
			return iMaxStake;

		return 0;
	}
	
	//-----------------------------------------------------------------
	// show hand cards at showdown and offer the show hand button
	//-----------------------------------------------------------------

	final void showCardsAtShowdown() {  
	
		if (game.getCommunityCardCount() == 5 && getPlayersInGame() >= 2) {  
	
			boolean bBiginAfterCall = false;
			
			// bBiginAfterCall becomes true when iMaxStakeDollars equals four times the current bet
			// size. Example: with a bet size of 10, a maximum stake of 40 sets it.
			int iNeedCall = getTurnBet();
			
			if ((iNeedCall*4 - iMaxStakeDollars) == 0) { 
				bBiginAfterCall = true;
			}
			// With two or more seats still able to act and that case not met, computer seats'
			// cards are drawn with false and humans' with true. The seat in iBetSeatInd is drawn
			// even if it is no longer in.
			if (countActivePlayers() >= 2 && bBiginAfterCall == false) {
				for (int i = 0; i < 8; i++) {
					if (seats[i].bWinGame || seats[i].bFolded || game.iMySeatInd == i) { // do not show to him self as opened 
						continue;
					} 
					if  (seats[i].isPlayerIn() || i == iBetSeatInd) {
						for (int s = 0; s < game.iHandCardsNum; s++) {
							if (seats[i].isPC()) {
								frame.pokerRoom.drawBigHandCard(i, s, false);
							} else {
								frame.pokerRoom.drawBigHandCard(i, s, true);
							}
						}
					}
				}
				if (game.iMySeatInd >= 0 && seats[game.iMySeatInd].handCard[0] != -1) { // offer show hand if player does not muck automatically   
					if (seats[game.iMySeatInd].bAutoMuck == false) {
						if (seats[game.iMySeatInd].isPlayerIn() && game.iMySeatInd != iBetSeatInd && seats[game.iMySeatInd].bFolded == false) { 
							// The show-cards button is offered only while this seat's show flag is
							// still false.
							if (game.bShowCardsFlags[game.iMySeatInd] == false) {
								frame.pokerRoom.setTurnButton(0, Ind.TURN_SHOW_CARDS); 
								frame.gamePoker.bShowCardButtonVisible = true;
							}
						}
					}
				}
			} else { 
				// Otherwise every unfolded seat that is in has its cards drawn with false.
				for (int i = 0; i < 8; i++) {
					if (seats[i].isPlayerIn () && seats[i].bFolded == false) {
						for (int s=0; s < game.iHandCardsNum; s++) {
					frame.pokerRoom.drawBigHandCard(i, s, false);
				}
			}
		}
			}
		}	else { 
		
		if (game.iMySeatInd >= 0 && seats[game.iMySeatInd].handCard[0] != -1) { //he has handcards
			if (game.bShowCardsFlags[game.iMySeatInd] == false) {
				if (seats[game.iMySeatInd].bAutoMuck == false) { 
					if (seats[game.iMySeatInd].isPlayerIn() && seats[game.iMySeatInd].bFolded == false) {
						frame.pokerRoom.setTurnButton(0, Ind.TURN_SHOW_CARDS);
							frame.gamePoker.bShowCardButtonVisible = true;
					}
				}
			}
		}
			
			// Every other unfolded seat that is in has its cards drawn with true.
			for (int i = 0; i < 8; i++) {
				if (i != game.iMySeatInd && seats[i].isPlayerIn() && seats[i].bFolded == false) {
					for (int s=0; s < game.iHandCardsNum; s++) {
						frame.pokerRoom.drawBigHandCard(i, s, true);
					}
				}
			}
		}
	}

	//---------------------------------------------------------------------------------
	// get next bet player in circle order, skipping folded and all in players
	//	and, if asked, players who still need to pay entry
	//---------------------------------------------------------------------------------

	public int getNextCirclePlayer(int curSeatInd, boolean bNeedAllInCheck) {

		// A negative start seat finishes the circle straight away.
		if (curSeatInd < 0) {
			bBetCircleFinished = true;
			return -1;
		}
		
		// Loop through seats from current to end
		for (int indSeat = curSeatInd; indSeat < 8; indSeat++) {

			if (indSeat != curSeatInd && indSeat == iBetSeatInd) {
				bBetCircleFinished = true;
			}

			if (!bNeedAllInCheck || !(seats[indSeat].bNeedPayEntry)) {
				if (seats[indSeat].isPlayerIn() && !seats[indSeat].bFolded && !seats[indSeat].isAllIn()) {
					if (indSeat != curSeatInd) {
						return indSeat;
					}
				}
			}
		}

		// Loop through seats from 0 to current
		for (int indSeat = 0; indSeat < 8; indSeat++) {

			if (indSeat != curSeatInd && iBetSeatInd == indSeat) {
				bBetCircleFinished = true;
			}

			if (!bNeedAllInCheck || !(seats[indSeat].bNeedPayEntry)) {
				if (seats[indSeat].isPlayerIn() && !seats[indSeat].bFolded && !seats[indSeat].isAllIn()) {
					if (!(seats[indSeat].bNeedPayEntry) && indSeat != curSeatInd) {
						return indSeat;
					}
				}
			}
		}

		// No other eligible seat exists, so the circle ends.
		bBetCircleFinished = true;
		return -1;
	}

	//---------------------------------------------------------------------------------

	private int countActivePlayers() {

		// Counts seats that are in, unfolded and not all-in, so they can still act.
		int iActivePlayers = 0;
		
		for (int s = 0; s < 8; s++) {
			if (seats[s].isPlayerIn() == true && seats[s].bFolded == false && seats[s].isAllIn() == false) {
				iActivePlayers++;
			}
		}

		return iActivePlayers;
	}

	//---------------------------------------------------------------------------------
	// true if no seat other than the given one is still active (in, not folded, not all in)
//---------------------------------------------------------------------------------

	public boolean isAnotherAllIn(int ownSeatInd) {
		
		// Also returns true when no seat qualifies at all.
		for (int s = 0; s < 8; s++) {
			if (s != ownSeatInd && seats[s].isPlayerIn() && !seats[s].bFolded && !seats[s].isAllIn()) 
				return false;
		}
		return true;
	}

	//---------------------------------------------------------------------------------

	public void nextTurn() {

		// Disable arrow
		frame.pokerRoom.imageArrowTurn[0].setVisible(false);

		// The new turn can be -1; it is tested first in the condition below, so seats[-1] is never
		// read there.
		turnSeat = getNextCirclePlayer(turnSeat, false);
		
		// The circle ends when there is no next seat, nobody can act, or only one seat can act and
		// it has already matched the maximum stake. Example: one active seat with stake 10 against
		// a maximum of 10 ends it.
		if (turnSeat < 0 || countActivePlayers() == 0 || (countActivePlayers() == 1 && seats[turnSeat].stake >= iMaxStakeDollars)){
			bBetCircleFinished = true;
		} else {
			game.bTurnChanged = true;
		}
	}

	//---------------------------------------------------------------------------------
	//  Tick timers of seated out players; the leader frees seats whose time is over
	//---------------------------------------------------------------------------------

	public void tickSeatOut() {

			for (int i = 0; i < 8; i++) {
				
				// Only humans who are seated out in an occupied seat run their timer.
				if (seats[i].isPlayerOut() && !seats[i].isPC() && !seats[i].isSeatEmpty()) { 

					seats[i].seatOutTime.tick();
					int iCountLeft = game.seatOutLimit.getCountLeft(seats[i].seatOutTime);

					if (iCountLeft == 0) { 
						// Only the leader frees the seat and broadcasts LeaderNewSeatOk_ with the
						// seat, UID and name separated by semicolons.
						if (game.bIAmLeader) {
							String sNewUID = seats[i].getPlayerUID();
							String sName   = seats[i].getPlayerName();
							// Both UID and name must be non-empty; otherwise the seat is kept and
							// an error line goes to standard error.
							if (sNewUID.compareTo("") != 0 && sName.compareTo("") != 0) {
								seats[i].deletePlayer();
								game.leaderUpdateGame();
								String sLeaderOk = "LeaderNewSeatOk_"+Integer.toString(i)+";"+sNewUID+";"+sName;
								frame.SendMessage(sLeaderOk); 
								frame.SendMessage("TextHistory_"+sName+" "+game.ind.IDS_POKER_PICKED_UP_TABLE);
							} else {
								System.err.println("Error: UID-Name" + sNewUID + "-" + sName);
							}
						}
					}
				}
			}
		}

//---------------------------------------------------------------------------------
// perform the given turn button action for the seat on turn
//---------------------------------------------------------------------------------

private void doAction(int turnBt) {
	
	String msg;
	double turnDollars;
	int iRazeNeed;
	boolean bAllIn;
	
	// Reset on every action; only the seat-out branch sets it.
	game.bPlayerTakenOut = false;

	// Define the action taken by the player
	if (turnBt == Ind.TURN_SEAT_OUT) {
		 seatPlayerOut(turnSeat);
		 game.bPlayerTakenOut = true;
	} else if (turnBt == Ind.TURN_FOLD) {
		 seats[turnSeat].bFolded = true; // set specific value
		 frame.SendMessage("TextHistory_"+seats[turnSeat].getPlayerName()+" "+game.ind.IDS_POKER_FOLDS);
		 frame.SendMessage("DoFold_"+Integer.toString(turnSeat)); 
	} else if (turnBt == Ind.TURN_CHECK) {
		 // The first check of a circle makes the checker the bettor, so the circle ends when the
		 // turn comes back to it.
		 if (iBetSeatInd == -1) {
			 iBetSeatInd = turnSeat;
			 bBetCircleFinished = false;
		 }
		 
		 if (bBBLastCall) { 
			 bBetCircleFinished = true;
		 }
		 frame.SendMessage("TextHistory_"+seats[turnSeat].getPlayerName()+" "+game.ind.IDS_POKER_CHECKS);
	} else if (turnBt == Ind.TURN_SBLIND) {
	bAllIn = true;
	int dollars = seats[turnSeat].getChipsDollars();
		// A seat that can afford the blind pays it exactly; otherwise it puts in all its chips and
		// is reported as all-in. Example: 3 chips against a blind of 2 pays 2; 1 chip pays 1 and
		// is all-in.
		if ((dollars - smallBlindDollars) >= 0) {
			dollars = smallBlindDollars;
			bAllIn = false;
		} 
		
		seats[turnSeat].stake += dollars;  
		seats[turnSeat].chipsDollars -=dollars;
		 
		if (iMaxStakeDollars < seats[turnSeat].stake) {
			iMaxStakeDollars = seats[turnSeat].stake;
		}
		frame.pokerRoom.drawDollars(turnSeat);
		game.updateRollMessage(turnSeat); // immediately show at leader screen 
		turnDollars = convertToRealDollars(dollars);
		if (bAllIn) {
			frame.SendMessage("TextHistory_"+seats[turnSeat].getPlayerName()+" "+game.ind.IDS_POKER_ALL_IN+" ["+ format.doubleToDollars(turnDollars)+"]");
		 } else  {
					frame.SendMessage("TextHistory_"+seats[turnSeat].getPlayerName()+" "+game.ind.IDS_POKER_POST_SB+" ["+ format.doubleToDollars(turnDollars)+"]");
		 }
	} else if (turnBt == Ind.TURN_BBLIND) {
		bAllIn = true;
		int dollars = seats[turnSeat].getChipsDollars(); 
		
		if ((dollars - bigBlindDollars) >= 0) {
			dollars = bigBlindDollars;
			bAllIn = false;
		}
		
		seats[turnSeat].stake += dollars; 
		seats[turnSeat].chipsDollars -= dollars;
		// Posting the big blind settles any pending entry for this seat.
		seats[turnSeat].bNeedPayEntry = false;
		
		if (iMaxStakeDollars < seats[turnSeat].stake) {
			iMaxStakeDollars = seats[turnSeat].stake;
		}
		frame.pokerRoom.drawDollars(turnSeat);
		frame.pokerRoom.drawPlayerName(turnSeat); // to see new statys  
		// The big-blind poster becomes the bettor, which reopens the circle so everyone acts
		// before it ends.
		iBetSeatInd = turnSeat;
		iBBSeat = turnSeat; 
		bBetCircleFinished = false;  
		game.updateRollMessage(turnSeat); 
		turnDollars = convertToRealDollars(dollars);
		if (bAllIn) {
					frame.SendMessage("TextHistory_"+seats[turnSeat].getPlayerName()+" "+game.ind.IDS_POKER_ALL_IN+" ["+ format.doubleToDollars(turnDollars)+"]");
		} else {
					frame.SendMessage("TextHistory_"+seats[turnSeat].getPlayerName()+" "+game.ind.IDS_POKER_POST_BB+" ["+ format.doubleToDollars(turnDollars)+"]");
		}
	} else if (turnBt == Ind.TURN_BET) {
		bAllIn = true;
		int dollars = seats[turnSeat].getChipsDollars();
		// The bet size for the current step comes from getTurnBet.
		iRazeNeed = getTurnBet();
		if ((dollars - iRazeNeed) >= 0) {
			dollars = iRazeNeed;
			bAllIn = false;
		} 

		seats[turnSeat].stake += dollars; // useed stakes total counter 
		seats[turnSeat].chipsDollars -= dollars;

		if (iMaxStakeDollars < seats[turnSeat].stake) {
			iMaxStakeDollars = seats[turnSeat].stake;
		}
		frame.pokerRoom.drawDollars(turnSeat);
		iBetSeatInd = turnSeat;
		bBetCircleFinished = false;
		frame.pokerRoom.drawDollars(turnSeat); 
		game.updateRollMessage(turnSeat); 
		turnDollars = convertToRealDollars(dollars);
		if (bAllIn) {
					frame.SendMessage("TextHistory_"+seats[turnSeat].getPlayerName()+" "+game.ind.IDS_POKER_ALL_IN+" ["+ format.doubleToDollars(turnDollars)+"]");
		 } else  {
					frame.SendMessage("TextHistory_"+seats[turnSeat].getPlayerName()+" "+game.ind.IDS_POKER_BETS+" ["+ format.doubleToDollars(turnDollars)+"]");
		 }
	} else if (turnBt == Ind.TURN_CALL) {
		bAllIn = true;
		int dollars = seats[turnSeat].getChipsDollars();
		// A call pays only the difference up to the maximum stake. Example: maximum 10 and own
		// stake 4 pays 6. Paying exactly one's last chips still counts as a call, not all-in.
		iRazeNeed = iMaxStakeDollars - seats[turnSeat].stake;
		if (dollars >= iRazeNeed) {
			dollars = iRazeNeed;
			bAllIn = false;
		}
		seats[turnSeat].stake += dollars; // useed stakes total counter 
		seats[turnSeat].chipsDollars -=dollars;
		frame.pokerRoom.drawDollars(turnSeat);
		game.updateRollMessage(turnSeat); 
		turnDollars = convertToRealDollars(dollars);
		if (bAllIn) {
					frame.SendMessage("TextHistory_"+seats[turnSeat].getPlayerName()+" "+game.ind.IDS_POKER_ALL_IN+" ["+ format.doubleToDollars(turnDollars)+"]");
		} else {
					frame.SendMessage("TextHistory_"+seats[turnSeat].getPlayerName()+" "+game.ind.IDS_POKER_CALLS+" ["+ format.doubleToDollars(turnDollars)+"]");
		}
	} else if (turnBt == Ind.TURN_RAISE) {
		bAllIn = true;
		int dollars = seats[turnSeat].getChipsDollars();
		int betDollars = getTurnBet();
		// Example: maximum 10, own stake 5 and bet size 10 pays 15, raising the stake and the new
		// maximum to 20.
		iRazeNeed = iMaxStakeDollars - seats[turnSeat].stake +betDollars; // to catch current max by call extra
		if ((dollars - iRazeNeed) >= 0) {
			dollars = iRazeNeed;
			bAllIn = false;
		} 
		seats[turnSeat].stake += dollars; // useed stakes total counter 
		seats[turnSeat].chipsDollars -= dollars;
		if (iMaxStakeDollars < seats[turnSeat].stake) {
			iMaxStakeDollars = seats[turnSeat].stake;
		}
		iBetSeatInd = turnSeat;
		// After a raise, the big blind's option no longer applies, so its flags are cleared.
		bBBLastCall = false; 
		iBBSeat = -1;   
		bBetCircleFinished = false;  
		frame.pokerRoom.drawDollars(turnSeat);
		game.updateRollMessage(turnSeat); 
		turnDollars = convertToRealDollars(dollars);
		if (bAllIn) {
			frame.SendMessage("TextHistory_"+seats[turnSeat].getPlayerName()+" "+game.ind.IDS_POKER_ALL_IN+" ["+ format.doubleToDollars(turnDollars)+"]");
					} else {
			frame.SendMessage("TextHistory_"+seats[turnSeat].getPlayerName()+" "+game.ind.IDS_POKER_RAISES+" ["+ format.doubleToDollars(turnDollars)+"]");
		}
	}
	
	game.leaderUpdateGame(); // do not based on waither chips moved to pots or not
	// Broadcast for every action code, including one that matched no branch above.
	msg = "DisplayMove_"+Integer.toString(turnSeat)+","+Integer.toString(turnBt);
	frame.SendMessage(msg); 
}// END doAction
}
