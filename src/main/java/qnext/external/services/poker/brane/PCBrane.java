/*
 * Picks the computer player's move for the seat whose turn it is, as one of the Ind.TURN_* codes.
 * getBestMove reads shared table state (seats, turn seat, max stake, turn bet) and game state
 * (step, card analyzer). It first returns fixed answers for an all-in seat and the two blind
 * steps. It then grades the hand against a threshold set by game type, betting circle and players
 * left: a strong hand bets or raises, while a weaker one is settled by two random rolls that may
 * make it fold, bluff, or just call or check.
 */
package qnext.external.services.poker.brane;

import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.Ind;
import qnext.external.services.poker.com.GamePoker;
import qnext.external.services.poker.com.PokerTable;

/**
	PC player-brane - desides what move
	to make  
 */
public class PCBrane {

	/**
	 * Source of the game type via pokerParameters; read on every call, so a change takes effect on
	 * the next move.
	 */
	private FrameLayout frame;  
	/**
	 * Supplies the current step (gameSteps) and the card analyzer that scores the turn seat's
	 * hand.
	 */
	private GamePoker game; 	
	/**
	 * Shared table state; turnSeat must point at the seat being decided for, since every seat read
	 * indexes by it.
	 */
	private PokerTable table;

/**
	Constructor of player-brane 
 */
	public PCBrane(FrameLayout frameLayout, GamePoker gamePoker, PokerTable pokerTable) {
		frame = frameLayout;
		game = gamePoker;
		table = pokerTable;
	}
	
/**
	Random generator 
 */
	private static boolean rollChance(int max) {
		// The roll ranges 0..max-1 and only 0 counts, so the result is true with chance 1/max.
		return (int) (Math.random() * max) == 0;
    }
 
/**
	The brane of player
	decides what move to make  
 */
    public int getBestMove() {
    	
// if all in - return end of turn		    		
    	if (table.seats[table.turnSeat].isAllIn()) {
    		// An all-in seat has nothing left to stake, so it only passes the turn.
    		return Ind.TURN_CHECK;
    	}
    		
    	   	
//  not to roll extra dice at river	
    	if (game.gameSteps == Ind.STEP_DO_SBLIND) {
    		// Blind steps return the forced blind posting before any hand grading or random roll.
    		return Ind.TURN_SBLIND;
    	}		
    	
//  not to roll extra dice at shoutdown	
    	if (game.gameSteps == Ind.STEP_DO_BBLIND) {
    		return Ind.TURN_BBLIND;
    	}		

    	
    	// Amount still owed to match the table's highest stake; e.g. max 40 and own stake 25 gives
    	// 15, and 0 means nothing to call.
    	int iStakeDollars;
    	boolean bFoldAvailable = false;
    	boolean bOtherAllIn = false;
    	boolean bNoStake = true;    	
    	boolean bRaiseAvailable = true;    	
    	
// get max-stake    	
    	iStakeDollars = table.iMaxStakeDollars - table.seats[table.turnSeat].getStake(); 
  	
// get best bettable-limit    	
    	int iBetLimit = table.getTurnBet();
    	
// check if fold available    	
    	if (table.seats[table.turnSeat].getChipsDollars() > iStakeDollars) {
    		// True only when chips exceed the amount owed, so the seat could call and still keep
    		// chips; with the owed amount or less, a call would put it all in.
    		bFoldAvailable = true;
    	} else {
    		bFoldAvailable = false;
    	}
    
// check if others are all-in	    	
    	if (table.isAnotherAllIn(table.turnSeat)) {
        	bOtherAllIn = true;
    	}
    	
// check if no stakes
    	if (table.iMaxStakeDollars > 0) {
    		// Any positive max stake means someone has already staked, so putting chips in becomes
    		// a raise rather than a bet.
    		bNoStake = false;
    	} else {
    		bNoStake = true;
    	}
    	
// check if raise available    	
    	if (iBetLimit * 4.0 - table.iMaxStakeDollars > 0) {
    		// Raising stays open while the max stake is below four times the turn bet: a bet of 10
    		// allows it up to a max stake of 39, while 40 closes it.
    		bRaiseAvailable = true;      		
    	} else {
        	bRaiseAvailable = false;
    	}
    	
    	
// get comb
    	int iComb =  game.cardAnalyzer.getHandCardCombination(table.turnSeat); 
    	
    	
// compare comb with best-comb for this round    	    	
    	int betCombNoLimit = CardAnalyzer.POKER_1_CARD;
    	// Threshold hand code; the hand counts as strong when its code is at least this value.
    	// Texas thresholds stay low and rise only in later circles with more players, while the
    	// other game type starts higher and climbs to POKER_4_CARD.
    	int iPlayersInGame;
    	
// define max comb that PC can use for raise without bet-limit    	
    	if(frame.pokerParameters.getPokerGameType() == Ind.GAME_TYPE_TEXAS) {
    		iPlayersInGame = table.getPlayersInGame();    	
    		
    		if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_1) {
    			betCombNoLimit = CardAnalyzer.POKER_2_CARD;
    		}
    		else if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_2) {
    			betCombNoLimit = CardAnalyzer.POKER_2_CARD;
    		}
    		else if(game.gameSteps == Ind.STEP_DO_BET_CIRCLE_3) {
    			// E.g. circle 3 with 5 players keeps POKER_2_CARD, while 6 or more need
    			// POKER_TWO_PARE.
    			if (iPlayersInGame < 6) betCombNoLimit = CardAnalyzer.POKER_2_CARD; else betCombNoLimit = CardAnalyzer.POKER_TWO_PARE;
    		}
    		else if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_4) {
        		if (iPlayersInGame < 4) betCombNoLimit = CardAnalyzer.POKER_2_CARD; else if (iPlayersInGame < 6)betCombNoLimit = CardAnalyzer.POKER_TWO_PARE; else betCombNoLimit = CardAnalyzer.POKER_3_CARD;
        	}
    	} else {
    		// Default for steps other than the four betting circles.
    		betCombNoLimit = CardAnalyzer.POKER_2_CARD;
    		iPlayersInGame = table.getPlayersInGame();    	
    		
    		if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_1) {
    			if (iPlayersInGame < 3) betCombNoLimit = CardAnalyzer.POKER_TWO_PARE; 
    			else if (iPlayersInGame < 5) betCombNoLimit = CardAnalyzer.POKER_3_CARD; 
    			else betCombNoLimit = CardAnalyzer.POKER_STRAIGHT;
    		}
    		else if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_2) {
    			if (iPlayersInGame < 3) betCombNoLimit = CardAnalyzer.POKER_TWO_PARE; 
    			else if (iPlayersInGame < 5) betCombNoLimit = CardAnalyzer.POKER_3_CARD; 
    			else betCombNoLimit = CardAnalyzer.POKER_STRAIGHT;
    		}
    		else if(game.gameSteps == Ind.STEP_DO_BET_CIRCLE_3) {
    			if (iPlayersInGame < 5) betCombNoLimit = CardAnalyzer.POKER_STRAIGHT; else betCombNoLimit = CardAnalyzer.POKER_FLUSH;
    		}
    		else if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_4) {
        		// Circle 4: under 4 players needs a flush, 4 or 5 a full house, 6 or more
        		// POKER_4_CARD.
        		if (iPlayersInGame < 4) betCombNoLimit = CardAnalyzer.POKER_FLUSH; else if (iPlayersInGame < 6)betCombNoLimit = CardAnalyzer.POKER_FULL_HOUSE; else betCombNoLimit = CardAnalyzer.POKER_4_CARD;
        	}
    	}
    	    	 
    	// decision for handbets
      	if (frame.pokerParameters.getPokerGameType() == Ind.GAME_TYPE_TEXAS) {
        	// Strong hand: raise when chips are owed, chips would remain and no other seat is all
        	// in, otherwise call. With nothing owed, check against an all-in opponent, bet when
        	// nobody has staked, else raise. Once the raise limit is reached, call.
        	if (iComb >= betCombNoLimit ) {
        		if (bRaiseAvailable) {
        			if (iStakeDollars > 0) {
        				if (bFoldAvailable && ! bOtherAllIn) {
        					return Ind.TURN_RAISE;
        				} else {
        					return Ind.TURN_CALL;
        				}
        			} else {
        				if (bOtherAllIn)   {
        					return Ind.TURN_CHECK;
        				} else {
        					if (bNoStake) {
        						return Ind.TURN_BET;
        					} else {
        						return Ind.TURN_RAISE;
        					}
        				}
        			}
        		} else {
   					return Ind.TURN_CALL;
    			}
            	
        	}
    	} else {
        	// Same decision ladder as the Texas branch; only the thresholds differ.
        	if (iComb >= betCombNoLimit ) {
        		if (bRaiseAvailable) {
        			if (iStakeDollars > 0) {
        				if (bFoldAvailable && ! bOtherAllIn) {
        					return Ind.TURN_RAISE;
        				} else {
        					return Ind.TURN_CALL;
        				}
        			} else {
        				if (bOtherAllIn)   {
        					return Ind.TURN_CHECK;
        				} else {
        					if (bNoStake) {
        						return Ind.TURN_BET;
        					} else {
        						return Ind.TURN_RAISE;
        					}
        				}
        			}
        		} else {
   					return Ind.TURN_CALL;
    			}
            	
        	}
    	}
        	
        	
  // boolean chance for hand-bets   	
    	boolean bRollExtra = false;
    	
    	// Both chances are rolled before either is used, and the extra chance wins when both
    	// succeed. Its odds rise with the step: 1/10, 1/8, 1/4, 1/2.
    	if(frame.pokerParameters.getPokerGameType() == Ind.GAME_TYPE_TEXAS) {
        	if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_1) {
        		bRollExtra = rollChance(10);
        	}
        	else if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_2) {
        		bRollExtra = rollChance(8);
        	}
        	else if(game.gameSteps == Ind.STEP_DO_BET_CIRCLE_3) {
        		bRollExtra = rollChance(4);
        	}    		
        	else if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_4) {
        		bRollExtra = rollChance(2);
        	}
    	} else {
        	if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_1) {
        		bRollExtra = rollChance(10);
        	}
        	else if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_2) {
        		bRollExtra = rollChance(8);
        	}
        	else if(game.gameSteps == Ind.STEP_DO_BET_CIRCLE_3) {
        		bRollExtra = rollChance(4);
        	}    		
        	else if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_4) {
        		bRollExtra = rollChance(2);
        	}
    	}
    	
    	
  // boolean chance for bluffing   	
    	boolean bRollBluff = false;
    	
    	// Bluff rolls happen only in circles 1 and 2 (1/6, then 1/10); later circles leave
    	// bRollBluff false.
    	if(frame.pokerParameters.getPokerGameType() == Ind.GAME_TYPE_TEXAS) {
        	if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_1) {
        		bRollBluff = rollChance(6);
        	}
        	else if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_2) {
        		bRollBluff = rollChance(10);
        	}
    	} else {
        	if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_1) {
        		bRollBluff = rollChance(6);
        	}
        	else if (game.gameSteps == Ind.STEP_DO_BET_CIRCLE_2) {
        		bRollBluff = rollChance(10);
        	}
    	}
    	
    	
  // decision for chances    	
   	if (bRollExtra) {
    		// The extra roll gives up on a weak hand: fold when chips are owed, otherwise check
    		// for free.
    		if (iStakeDollars > 0) {
      			return Ind.TURN_FOLD;
			} else {
				return Ind.TURN_CHECK;
			}
    
    	} else
    	if (bRollBluff) {
        	// A bluff plays the weak hand with the same raise, call and bet ladder as a strong
        	// one.
        	if (bRaiseAvailable) {
        		if (iStakeDollars > 0) {
        			if (bFoldAvailable && ! bOtherAllIn) {
        				return Ind.TURN_RAISE;
        			} else {
        				return Ind.TURN_CALL;
        			}
        		} else {
        			if (bOtherAllIn)   {
        				return Ind.TURN_CHECK;
        			} else {
        				if (bNoStake) {
        					return Ind.TURN_BET;
        				} else {
        					return Ind.TURN_RAISE;
        				}
        			}
        		}
        	} else {
        		return Ind.TURN_CALL;
    		}
    		
    	} else {
    		
    		// No roll succeeded: match the stake, or check when nothing is owed.
    		if (iStakeDollars > 0) {
    			return Ind.TURN_CALL;
    		} else {
    			return Ind.TURN_CHECK;
    		}
    		
    	}
    } 
    
	    
}
