/*
 * Holds the state of one table seat: the occupant code, player status, chips, stake, hand cards
 * and end-of-hand flags. setup loads a new occupant after init has cleared the old one.
 * deletePlayer clears the same fields as init but keeps the UID, and setNewHand clears only
 * per-hand data. toString and toData write and read a comma-joined text form in matching field
 * order, so seat state can be carried as text. Names pass through removeSeparators before being
 * stored.
 */
package qnext.external.services.poker.com;

import java.util.StringTokenizer;

import qnext.external.services.poker.Ind;

/*
 * Information about players.
 */
public class Seat {
    /**
     * Occupant code, compared against Ind constants. SEAT_EMPTY, SEAT_MAN, SEAT_PC_MAN and
     * SEAT_PC_WOMAN are tested here, and setup turns SEAT_RESERVED into an empty seat.
     */
    public int takenBy;
    // Player's status: -1 - player is out, 1 - player is playing, 2 - player is ready.
    private int playerStatus = -1;
    
    public int cardCombination;
    public int dealCardCount;
    public boolean bAutoMuck;
    public boolean bDealer;
    public boolean bFolded;
    public boolean bSmallCardDisplay = true;
    /**
     * Four slots, where -1 marks a slot with no card; every reset fills all four with -1.
     */
    public int[] handCard;
    public int winKickerCard = -1;
    public int winRank0 = -1;
    public int winRank1 = -1;
    public boolean bWinGame;
    public boolean bPlayerLeft;
    public int iPotInd;
    private boolean seatReserved;
    public boolean bNeedPayEntry = false;
    public boolean bWaitBB = false;
    int chipsDollars;
    private int bankCents;
    int stake;
    private String playerName;
    private String playerUID;
    private String reservedUID;
    ElapsedTime seatOutTime;
    /**
     * Characters removed from names. The comma matters because toString joins fields with commas,
     * so a comma left in a name would shift every later field when toData reads it back.
     */
    private String nameSeparators = ",;&#";
    public GameProperty playersProperty;

    public String getPlayerUID() {
        return playerUID;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName( String name ) {
        playerName = removeSeparators(name, nameSeparators);
    }

    public String getReservedUID() {
        return reservedUID;
    }

    public void setReservedUID( String reservedUID ) {
        this.reservedUID = reservedUID;
    }

    //
    // All In - player will be able to win only that amount of money that
    // he/she puts on the table.
    //
    public boolean isAllIn() {
        // True whenever chipsDollars is zero, which includes a seat that init or deletePlayer has
        // just cleared.
        if (chipsDollars == 0)
            return true;
        else
            return false;
    }

    public int getChipsDollars() {
        return chipsDollars;
    }

    public void setChipsDollars( int chipsDollars ) {    
        this.chipsDollars = chipsDollars; 
    }

    public int getBankCents() {
        return bankCents;
    }

    public void setBankCents( int bankCents ) {
        this.bankCents = bankCents; 
    }
    
    public boolean isPlayerOut() {
        if (playerStatus == -1)
            return true;
        else
            return false;
    }
    
    public boolean isPlayerIn() {
        if (playerStatus == 1)
            return true;
        else
            return false;
    }
    
    public boolean isPlayerReady() {
        if (playerStatus == 2)
            return true;
        else
            return false;
    }
    
    public void setPlayerReady() {
        playerStatus = 2;
    }
    
    public void setPlayerOut() {
        playerStatus = -1;
    }
    
    public void setPlayerIn() {
        playerStatus = 1;
    }
    
    public boolean isSeatEmpty() {
        // A reserved seat also counts as empty here, because setup stores it as SEAT_EMPTY;
        // isSeatReserved tells the two apart.
        if (takenBy == Ind.SEAT_EMPTY)
            return true;
        else
            return false;
    }

    /**
     * Checks if the seat is reserved for a player.
     */
    public boolean isSeatReserved() {
        return seatReserved;
    }

    public boolean isMan() {
        if (takenBy == Ind.SEAT_MAN || takenBy == Ind.SEAT_PC_MAN)
            return true;
        else
            return false;
    }

    /**
     * A SEAT_PC_MAN seat is both isMan and isPC.
     */
    public boolean isPC() {
        if (takenBy == Ind.SEAT_PC_MAN || takenBy == Ind.SEAT_PC_WOMAN)
            return true;
        else
            return false;
    }
    
    /**
     * Joins the tokens left between separator characters, so "Ann,Lee#1" becomes "AnnLee1", and a
     * name made only of separators becomes an empty string.
     */
    private static String removeSeparators( String str, String separators ) {
        String outputStr = "";
        StringTokenizer st = new StringTokenizer(str, separators);

        while( st.hasMoreTokens() ) {
            String token = st.nextToken();
            outputStr += token;
        }
        return outputStr;
    }

    //
    // Fills all seat data with new values.
    //
    public void setup(int takenBy, String name, String uid, int chipsDollars, int bankCents, GameProperty playersProperty) {
        // init runs first to clear the previous occupant's cards, money, status and flags before
        // the new values are written.
        init();
        if( playersProperty != null ) {
            // The caller's properties are copied through their text form into this seat's own
            // GameProperty object. With null, the existing properties stay as they are.
            this.playersProperty.toData(playersProperty.toString());
        }
        this.takenBy = takenBy;
        // SEAT_RESERVED is not kept in takenBy; instead the seat is stored as empty with
        // seatReserved set to true.
        if (this.takenBy == Ind.SEAT_RESERVED) {
            this.takenBy = Ind.SEAT_EMPTY;
            seatReserved = true;
        }
        playerName = removeSeparators(name, nameSeparators);
        playerUID = uid; 
        this.chipsDollars = chipsDollars;
        this.bankCents = bankCents;
        bDealer = false;
        bFolded = false;
        seatOutTime.clear();
    }

    //
    // Initializes seat data.
    //
    public void init() {
        // Leaves playerName, reservedUID, seatReserved, bAutoMuck, bPlayerLeft, iPotInd,
        // playersProperty and the win fields untouched, so callers must set those separately when
        // needed.
        for (int i = 0; i < 4; i++) {
            handCard[i] = -1;
        }
        chipsDollars = 0;
        bankCents = 0;
        stake = 0;
        cardCombination = -1;
        takenBy = Ind.SEAT_EMPTY;
        bDealer = false;
        bFolded = false;
        playerStatus = -1;
        playerUID = "";
        bNeedPayEntry = false;
        bWaitBB = false;
        seatOutTime.clear();
    }
    
    //
    // Deletes all player details.
    //
    public void deletePlayer() {
        // Clears the same fields as init, except playerUID, which is kept.
        for (int i=0; i<4; i++)
            handCard[i] = -1;
        
        chipsDollars = 0;
        bankCents = 0;
        stake = 0;
        cardCombination = -1;
        takenBy = Ind.SEAT_EMPTY;
        bDealer = false;
        bFolded = false;
        playerStatus = -1;
        bNeedPayEntry = false;
        bWaitBB = false;
        seatOutTime.clear();
    }
    
    public int getStake() {
        return stake;
    }
    
    //
    // Resets player's card data for a new hand.
    //
    public void setNewHand() {
        // Only per-hand values are cleared; chips, bank, player status and the dealer and folded
        // flags carry over to the new hand.
        stake = 0;
        cardCombination = -1;
        iPotInd = 0;
        for (int j = 0; j < 4; j++)
            handCard[j] = -1;
    }
    
    //
    // Fills this seat from its string form.
    //
    public void toData(String dataStr) {
        // Reads 24 comma-separated tokens in the exact order that toString writes them; any change
        // must be made in both. Empty tokens are skipped, so an empty name or UID shifts every
        // later field. The nested seatOutTime and playersProperty strings must contain no comma.
        StringTokenizer stringTokenizer = new StringTokenizer(dataStr, ",");
        // playerUID, winRank0, winRank1, dealCardCount and bSmallCardDisplay are not in the text
        // form, so they keep their values here. Each Boolean field becomes true only for the token
        // "true", in any letter case.
        seatOutTime.parse(stringTokenizer.nextToken());
        playerName = stringTokenizer.nextToken();
        reservedUID = stringTokenizer.nextToken();
        handCard[0] = Integer.valueOf(stringTokenizer.nextToken());
        handCard[1] = Integer.valueOf(stringTokenizer.nextToken());
        handCard[2] = Integer.valueOf(stringTokenizer.nextToken());
        handCard[3] = Integer.valueOf(stringTokenizer.nextToken());
        cardCombination = Integer.valueOf(stringTokenizer.nextToken());
        takenBy = Integer.valueOf(stringTokenizer.nextToken());
        playerStatus = Integer.valueOf(stringTokenizer.nextToken()).intValue();
        iPotInd = Integer.valueOf(stringTokenizer.nextToken());
        winKickerCard = Integer.valueOf(stringTokenizer.nextToken());
        bDealer = Boolean.valueOf(stringTokenizer.nextToken()).booleanValue();
        bFolded = Boolean.valueOf(stringTokenizer.nextToken()).booleanValue();
        bPlayerLeft = Boolean.valueOf(stringTokenizer.nextToken()).booleanValue();
        bWinGame = Boolean.valueOf(stringTokenizer.nextToken()).booleanValue();
        seatReserved = Boolean.valueOf(stringTokenizer.nextToken()).booleanValue();
        bAutoMuck = Boolean.valueOf(stringTokenizer.nextToken()).booleanValue();
        bNeedPayEntry = Boolean.valueOf(stringTokenizer.nextToken()).booleanValue();
        bWaitBB = Boolean.valueOf(stringTokenizer.nextToken()).booleanValue();
        chipsDollars = Integer.valueOf(stringTokenizer.nextToken()).intValue();
        bankCents = Integer.valueOf(stringTokenizer.nextToken()).intValue();
        stake = Integer.valueOf(stringTokenizer.nextToken()).intValue();
        playersProperty.toData(stringTokenizer.nextToken());
    }
    
    //
    // Converts this instance of Seat to a string.
    //
    @Override
    public final String toString() {
        String result;
        // Writes reservedUID but not playerUID, so a seat rebuilt through toData keeps its own
        // UID.
        result = seatOutTime.toString() + "," +
                 playerName + "," +
                 reservedUID + "," +
                 Integer.toString(handCard[0]) + "," +
                 Integer.toString(handCard[1]) + "," +
                 Integer.toString(handCard[2]) + "," +
                 Integer.toString(handCard[3]) + "," +
                 Integer.toString(cardCombination) + "," +
                 Integer.toString(takenBy) + "," +
                 Integer.toString(playerStatus) + "," +
                 Integer.toString(iPotInd) + "," +
                 Integer.toString(winKickerCard) + "," +
                 Boolean.toString(bDealer) + "," +
                 Boolean.toString(bFolded) + "," +
                 Boolean.toString(bPlayerLeft) + "," + 
                 Boolean.toString(bWinGame) + "," +
                 Boolean.toString(seatReserved) + "," +
                 Boolean.toString(bAutoMuck) + "," +
                 Boolean.toString(bNeedPayEntry) + "," +
                 Boolean.toString(bWaitBB) + "," +
                 Integer.toString(chipsDollars) + "," +
                 Integer.toString(bankCents) + "," +
                 Integer.toString(stake) + "," +
                 playersProperty.toString();
        return result;
    }

    /**
     * seatOutTime, handCard and playersProperty are created only here, so init, setup, toData and
     * toString all rely on a seat built by this constructor. playerName and reservedUID start as
     * null.
     */
    public Seat( GameProfile newGameProfile ) {
        seatOutTime = new ElapsedTime();
        handCard = new int[4];
        for (int i = 0; i < 4; i++) {
            handCard[i] = -1;
        }

        playersProperty = new GameProperty( newGameProfile );
        iPotInd = 0;
        chipsDollars = 0;
        bankCents = 0;
        stake = 0;
        cardCombination = -1;
        winKickerCard = -1;
        winRank0 = -1;
        winRank1 = -1;
        takenBy = Ind.SEAT_EMPTY;
        bDealer = false;
        bFolded = false;
        bPlayerLeft = false;
        seatReserved = false;
        bAutoMuck = false;
        playerUID = "";
        bNeedPayEntry = false;
        bWaitBB = false;
    }
}
