package qnext.external.services.poker.brane;

import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.com.GamePoker;
import qnext.external.services.poker.com.PokerTable;

/**
	PC player-brane - desides what move
	to make  
 */
public class PCBrane {

	/**
	 * The brane reads the table for the seat at table.turnSeat and the step in game.gameSteps, and
	 * never changes them.
	 */
	private FrameLayout frame;  
	private GamePoker game; 	
	private PokerTable table;

/**
	Constructor of player-brane 
 */
	public PCBrane(FrameLayout fr, GamePoker gm, PokerTable tbl) {
		frame = fr;
		game = gm;
		table = tbl;
	}
	
/**
	Random generator 
 */
	private static boolean rollChance(int max) {
    	int i;
		// i ranges 0..max-1 and only 0 counts, so the result is true with chance 1/max.
		i = (int) (Math.random() * max);
		return (i == 0);
    }
 
/**
	The brane of player
	decides what move to make  
 */
    public int getBestMove() {
    	
// if all in - return end of turn		    		
    	if (table.seats[table.turnSeat].isAllIn()) {
    		// This is checked before the game-step tests, so an all-in seat ends its turn at every
    		// step.
    		return 0;
    	}
    		
    	   	
//  not to roll extra dice at river	
    	if (game.gameSteps == 4) {
    		return 5;
    	}		
    	
//  not to roll extra dice at shoutdown	
    	if (game.gameSteps == 5) {
    		return 6;
    	}		

    	
    	int iStakeDolars;
    	boolean bFoldAvailable = false;
    	boolean bOtherAllIn = false;
    	boolean bNoStake = true;    	
    	boolean bRaiseAvailable = true;    	
    	
// get max-stake    	
    	iStakeDolars = table.iMaxStakeDollars - table.seats[table.turnSeat].getStake(); 
  	
// get best bettable-limit    	
    	int iBetLimit = table.getTurnBet();
    	
// check if fold available    	
    	if (table.seats[table.turnSeat].getChipsDollars() > iStakeDolars) {
    		// Fold is offered only when the seat holds more chips than it still needs to match the
    		// max stake.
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
    		bNoStake = false;
    	} else {
    		bNoStake = true;
    	}
    	
// check if raise available    	
    	if (iBetLimit * 4.0 - table.iMaxStakeDollars > 0) {
    		// Raise stays open while the max stake is below four turn bets. With bet 10 and max
    		// 30, 40-30 > 0 keeps it open; with max 40 the result is 0 and it is closed.
    		bRaiseAvailable = true;      		
    	} else {
        	bRaiseAvailable = false;
    	}
    	
    	
// get comb
    	int iComb =  game.cardAnalyzer.getHandCardCombination(table.turnSeat); 
    	
    	
// compare comb with best-comb for this round    	    	
    	int betCombNoLimit = 1;
    	// A hand rated at or above betCombNoLimit acts without any chance roll. Steps other than
    	// 6, 8, 10 and 12 keep the default, which is 1 for game type 1 and 2 otherwise.
    	int iPlayersInGame;
    	
// define max comb that PC can use for raise without bet-limit    	
    	if(frame.pokerParameters.getPokerGameType() == 1) {
    		// Game type 1 uses low thresholds of 2 to 4, growing with the step and with the number
    		// of players still in the game.
    		iPlayersInGame = table.getPlayersInGame();    	
    		
    		if (game.gameSteps == 6) {
    			betCombNoLimit = 2;
    		}
    		else if (game.gameSteps == 8) {
    			betCombNoLimit = 2;
    		}
    		else if(game.gameSteps == 10) {
    			if (iPlayersInGame < 6) betCombNoLimit = 2; else betCombNoLimit = 3;
    		}
    		else if (game.gameSteps == 12) {
        		if (iPlayersInGame < 4) betCombNoLimit = 2; else if (iPlayersInGame < 6)betCombNoLimit = 3; else betCombNoLimit = 4;
        	}
    	} else {
    		// Other game types start at 2 and reach 8 at step 12 with six or more players.
    		betCombNoLimit = 2;
    		iPlayersInGame = table.getPlayersInGame();    	
    		
    		if (game.gameSteps == 6) {
    			if (iPlayersInGame < 3) betCombNoLimit = 3; 
    			else if (iPlayersInGame < 5) betCombNoLimit = 4; 
    			else betCombNoLimit = 5;
    		}
    		else if (game.gameSteps == 8) {
    			if (iPlayersInGame < 3) betCombNoLimit = 3; 
    			else if (iPlayersInGame < 5) betCombNoLimit = 4; 
    			else betCombNoLimit = 5;
    		}
    		else if(game.gameSteps == 10) {
    			if (iPlayersInGame < 5) betCombNoLimit = 5; else betCombNoLimit = 6;
    		}
    		else if (game.gameSteps == 12) {
        		if (iPlayersInGame < 4) betCombNoLimit = 6; else if (iPlayersInGame < 6)betCombNoLimit = 7; else betCombNoLimit = 8;
        	}
    	}
    	    	 
    	// decision for handbets
      	if (frame.pokerParameters.getPokerGameType() == 1) {
        	// When there is a stake to match, this returns 4 only if fold is open and no other
        	// seat is all in; otherwise it returns 2.
        	if (iComb >= betCombNoLimit ) {
        		if (bRaiseAvailable) {
        			if (iStakeDolars > 0) {
        				if (bFoldAvailable && ! bOtherAllIn) {
        					return 4;
        				} else {
        					return 2;
        				}
        			} else {
        				if (bOtherAllIn)   {
        					// With nothing to match and another seat all in, this returns 0, the
        					// same code as end of turn.
        					return 0;
        				} else {
        					if (bNoStake) {
        						// This returns 3 only when nobody has staked yet; otherwise it
        						// returns 4.
        						return 3;
        					} else {
        						return 4;
        					}
        				}
        			}
        		} else {
   					return 2;
    			}
            	
        	}
    	} else {
        	if (iComb >= betCombNoLimit ) {
        		if (bRaiseAvailable) {
        			if (iStakeDolars > 0) {
        				if (bFoldAvailable && ! bOtherAllIn) {
        					return 4;
        				} else {
        					return 2;
        				}
        			} else {
        				if (bOtherAllIn)   {
        					return 0;
        				} else {
        					if (bNoStake) {
        						return 3;
        					} else {
        						return 4;
        					}
        				}
        			}
        		} else {
   					return 2;
    			}
            	
        	}
    	}
        	
        	
  // boolean chance for hand-bets   	
    	boolean bRollExtra = false;
    	
    	// Both chances are rolled before either is used, and the extra chance wins when both
    	// succeed. Its odds rise with the step: 1/10, 1/8, 1/4, 1/2.
    	if(frame.pokerParameters.getPokerGameType() == 1) {
        	if (game.gameSteps == 6) {
        		bRollExtra = rollChance(10);
        	}
        	else if (game.gameSteps == 8) {
        		bRollExtra = rollChance(8);
        	}
        	else if(game.gameSteps == 10) {
        		bRollExtra = rollChance(4);
        	}    		
        	else if (game.gameSteps == 12) {
        		bRollExtra = rollChance(2);
        	}
    	} else {
        	if (game.gameSteps == 6) {
        		bRollExtra = rollChance(10);
        	}
        	else if (game.gameSteps == 8) {
        		bRollExtra = rollChance(8);
        	}
        	else if(game.gameSteps == 10) {
        		bRollExtra = rollChance(4);
        	}    		
        	else if (game.gameSteps == 12) {
        		bRollExtra = rollChance(2);
        	}
    	}
    	
    	
  // boolean chance for bluffing   	
    	boolean bRollBluff = false;
    	
    	// Bluff is rolled only at steps 6 and 8, with odds 1/6 and 1/10.
    	if(frame.pokerParameters.getPokerGameType() == 1) {
        	if (game.gameSteps == 6) {
        		bRollBluff = rollChance(6);
        	}
        	else if (game.gameSteps == 8) {
        		bRollBluff = rollChance(10);
        	}
    	} else {
        	if (game.gameSteps == 6) {
        		bRollBluff = rollChance(6);
        	}
        	else if (game.gameSteps == 8) {
        		bRollBluff = rollChance(10);
        	}
    	}
    	
    	
  // decision for chances    	
   	if (bRollExtra) {
    		// A successful extra roll returns 1 when a stake must be matched, else 0.
    		if (iStakeDolars > 0) {
      			return 1;
			} else {
				return 0;
			}
    
    	} else
    	if (bRollBluff) {
        	// A bluff follows the same decision tree as a strong hand.
        	if (bRaiseAvailable) {
        		if (iStakeDolars > 0) {
        			if (bFoldAvailable && ! bOtherAllIn) {
        				return 4;
        			} else {
        				return 2;
        			}
        		} else {
        			if (bOtherAllIn)   {
        				return 0;
        			} else {
        				if (bNoStake) {
        					return 3;
        				} else {
        					return 4;
        				}
        			}
        		}
        	} else {
        		return 2;
    		}
    		
    	} else {
    		
    		// With no roll, this returns 2 if a stake must be matched, else 0.
    		if (iStakeDolars > 0) {
    			return 2;
    		} else {
    			return 0;
    		}
    		
    	}
    } 
    
	    
}
