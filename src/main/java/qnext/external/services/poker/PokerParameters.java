/*
 * Holds one table's settings: sound, raise limit, game type, the stake range, and a seat type and
 * reserved UID for each of eight seats. It converts them to and from a comma-separated string of
 * 21 fields: five scalars, eight seat types, then eight UIDs. stringToData and toString must keep
 * the same field order.
 */
package qnext.external.services.poker;

import java.util.StringTokenizer;

public class PokerParameters {

	private boolean soundOn = true;

	private int raiseLimit = 3;

	private int gameType = Ind.GAME_TYPE_TEXAS;

	private double minStake = 0.5;

	private double maxStake = 1.00;

	public int seatType[] = { Ind.SEAT_HUMAN, Ind.SEAT_HUMAN, Ind.SEAT_HUMAN, Ind.SEAT_HUMAN,
			Ind.SEAT_HUMAN, Ind.SEAT_HUMAN, Ind.SEAT_HUMAN, Ind.SEAT_HUMAN };

	/**
	 * "1" is the placeholder stored when there is no UID. It keeps every field non-empty, because
	 * StringTokenizer merges consecutive commas and an empty UID would shift all later tokens.
	 */
	public String sSeatReservedUID[] = { "1", "1", "1", "1", "1", "1", "1",
			"1", };

	private String data;

	public boolean getSoundOn() {
		return soundOn;
	}

	public int getPokerGameType() {
		return gameType;
	}

	public double getMinStake() {
		return minStake;
	}

	public void setMinStake(double dStake) {
		minStake = dStake;
	}

	public double getMaxStake() {
		return maxStake;
	}

	public void setMaxStake(double dStake) {
		maxStake = dStake;
	}

	public int getSeatType(int iSeatInd) {
		return seatType[iSeatInd];
	}

	public void setSeatType(int iSeatInd, int iVal) {
		seatType[iSeatInd] = iVal;
	}

	public String getSeatReservedUID(int iSeatInd) {
		return sSeatReservedUID[iSeatInd];
	}

	public void setGameType(int iVal) {
		gameType = iVal;
	}

	public void setSeatReservedUID(int iSeatInd, String sUID) {
		// Null or empty input is stored as the "1" placeholder.
		if (sUID == null || sUID.compareTo("") == 0)
			sSeatReservedUID[iSeatInd] = "1";
		else
			sSeatReservedUID[iSeatInd] = sUID;

	}

	public void update() {
		data = toString();
	}

	/**
	 * A null sData throws NullPointerException. An empty string keeps the defaults and caches
	 * their serialization.
	 */
	public PokerParameters(String sData) {

		if (!sData.equals("")) {
			stringToData(sData);
		} else {
			data = toString();
		}

	}

	public void stringToData(String sData) {
		data = sData;
		// Fewer than 21 tokens throws NoSuchElementException, and bad numbers throw
		// NumberFormatException. Fields parsed before the failure keep their new values.
		// Boolean.valueOf yields false for anything but "true", ignoring case.
		StringTokenizer tokenizer = new StringTokenizer(data, ",");
		soundOn = Boolean.valueOf(tokenizer.nextToken()).booleanValue();
		raiseLimit = Integer.valueOf(tokenizer.nextToken()).intValue();
		gameType = Integer.valueOf(tokenizer.nextToken()).intValue();
		minStake = Double.valueOf(tokenizer.nextToken()).doubleValue();
		maxStake = Double.valueOf(tokenizer.nextToken()).doubleValue();

		for (int i = 0; i < 8; i++)
			seatType[i] = Integer.valueOf(tokenizer.nextToken()).intValue();

		for (int i = 0; i < 8; i++)
			sSeatReservedUID[i] = tokenizer.nextToken();
	}

	/**
	 * With the defaults the result starts "true,3," then the game type, then "0.5,1.0,", then
	 * eight seat types and eight "1" fields, each followed by a comma. The trailing comma is
	 * ignored by the tokenizer.
	 */
	public final String toString() {
		String sData = Boolean.toString(soundOn) + ","
				+ Integer.toString(raiseLimit) + "," + Integer.toString(gameType)
				+ "," + Double.toString(minStake) + "," + Double.toString(maxStake)
				+ "," ;
		
		for (int i = 0; i < 8; i++) {
			sData += Integer.toString(seatType[i]) + ",";
		}
		
		for (int i = 0; i < 8; i++) {
			sData += sSeatReservedUID[i] + ",";
		}
		
		return (sData);
	}

}
