/*
 * Keeps bank-roll amounts by player name in two parallel 300-slot arrays, filled from slot 0 in
 * order so lookups stop at the first empty slot. Unknown names read as twenty times the base
 * stake, the same amount addNewRoll gives a new name. toString and toData turn the table into a
 * comma-separated list and back.
 */
package qnext.external.services.poker.com;

import java.util.StringTokenizer;

public class BankRoll {

	private String[] rollNames;
	private int[] rollValues;
	private int rollCount;
	private int baseStake;

//  constructor
	public BankRoll(int stake) {
		rollCount = 0;
		baseStake = stake;
		rollNames = new String[300];
		rollValues = new int[300];		
	}
	

//*******************
//* interface
//*******************

//  sets bank-roll amount of existing name
	public boolean updateRoll(String name, int iAmountDolars) {
		// Changes only an existing name; returns false when the scan reaches an empty slot first,
		// without adding the name.
		for (int b = 0; b < 300; b++) {
			if (rollNames[b] == null) {
				return false;
			} else if (rollNames[b].compareTo(name) == 0) {
				rollValues[b] = iAmountDolars;
				return true;
			}			
		}
		
		return false;
	}

//  checks if the name exists
	public boolean isRollExist(String name) {
		for (int b = 0; b < 300; b++) {
			if (rollNames[b] == null) {
				return false;
			} else if (rollNames[b].compareTo(name) == 0) {
				return true;
			}			
		}
		
		return false;
	}

	
//  gets bank-roll amount of name
	public int getRollDollars(String name) {
		for (int b = 0; b < 300; b++) {
			if (rollNames[b] == null) {
				return baseStake * 20;
			} else if (rollNames[b].compareTo(name) == 0) {
				return rollValues[b];
			}			
		}
		
		return baseStake * 20;
	}
	
//  sets base bank-roll amount for new name
	public void addNewRoll(String name) {
		// No duplicate check: a repeated name gets a second slot that lookups never reach, since
		// scans stop at the first match.
		rollNames[rollCount] = name;			
		rollValues[rollCount] = baseStake * 20;
		rollCount++;		
	}
	
//  convert string-data to class data
	public void toData(String sIncoming) {
		// Expects the toString format, e.g. "2,A,100,B,80,"; names must hold no comma. Slots past
		// the new count are not cleared.
		StringTokenizer stk = new StringTokenizer(sIncoming,",");
	
		String sToken;

		sToken = stk.nextToken(); 
		rollCount = Integer.valueOf(sToken).intValue();
	
		for (int b=0; b<rollCount; b++) {
			sToken = stk.nextToken();
			rollNames[b] = sToken;
			sToken = stk.nextToken();
			rollValues[b] = Integer.valueOf(sToken).intValue();
		}		
	}
	
//  convert class data to string  
	@Override
	public final String toString() {
		String sOutgoing = Integer.toString(rollCount) + ",";
		
		for(int b=0; b<rollCount; b++) {
			sOutgoing = sOutgoing + rollNames[b] + ","; 
			sOutgoing = sOutgoing + Integer.toString(rollValues[b]) + ",";
		}
	
		return sOutgoing;
	}	

}
