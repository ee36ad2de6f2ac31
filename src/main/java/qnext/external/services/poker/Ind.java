/*
 * Holds the poker table's shared constants and its localized text. The static final values are
 * integer codes for tick timings, animation phases, hand steps, game states, seat kinds and player
 * actions, and several of them also serve as array indices. The constructor reads each label and
 * name once from the skin string table reached through the given FrameLayout. It stores them in
 * instance fields and in arrays indexed by those codes. An Ind must be constructed before any of
 * its instance strings are read, and changing a code's value means checking the array it indexes.
 */
package qnext.external.services.poker;

import java.util.StringTokenizer;

public class Ind {

// Jar-Version !!!!!!!
public static final String JAR_VERSION 			= "03.00.05.70";

public static final int MAX_HISTORY_LINES = 200;
public static final int MAX_LINE_LEN = 32;
public static final int AVATAR_SIZE_Y = 30;
public static final int ROOL_MAX_STAKES_COUNT = 20;
public static final int MINUTS_MAX_SEAT_OUT = 10;

/**
 * Durations here are counts of ticks rather than time units; how long a tick lasts is decided by
 * whoever counts them, not by this class.
 */
public static final int TICKS_TURN_HUMAN =			25;
public static final int TICKS_TURN_DELAY = 			3;
public static final int TICKS_EXTRA_DELAY = 		2;
public static final int TICKS_TURN_SB_BB =			8;
public static final int TICKS_TURN_PC =				1;
public static final int TICKS_ARROW_TURN = 			5;
public static final int TICKS_DELAY_WIN = 			5;
public static final int TICKS_DELAY_POT =			3;
public static final int TICKS_DELAY_FIRST_HAND =	12;
public static final int TICKS_SHOW_MOVE =			8;

public static final int TICKS_REMINDER_SOUND =		5;

// animation ticks
public static final int TIKS_ANIMATION_DEALER = 10;
public static final int TIKS_ANIMATION_FLOP = 6;
public static final int TIKS_ANIMATION_CHIPS_POT = 10;

//ticks for pot+winer animation
public static final int TIKS_ANIMATION_POT_WINER = 15;
//ticks for do fold
public static final int TIKS_ANIMATION_DO_FOLD = 10;
//tick for hand card
public static final int TIKS_ANIMATION_HAND_CARD = 2;

// first update 
public static final 	int TICKS_FIRST_UPDATE = 2;

// animations types
public static final int ANIMATION_DEALER_START	=	1;
/**
 * Animation codes come in pairs: each _START value is odd and its matching _ON value is one
 * greater (dealer 1 and 2, flop 5 and 6, pot winner 13 and 14), so a start code plus one gives its
 * running phase.
 */
public static final int ANIMATION_DEALER_ON		=	2;
public static final int ANIMATION_HAND_CARD_START =	3;
public static final int ANIMATION_HAND_CARD_ON =	4;
public static final int ANIMATION_FLOP_START =		5;
public static final int ANIMATION_FLOP_ON =			6;
public static final int ANIMATION_TURN_START =		7;
public static final int ANIMATION_TURN_ON =			8;
public static final int ANIMATION_RIVER_START =		9;
public static final int ANIMATION_RIVER_ON =		10;
public static final int ANIMATION_STAKE_TO_POT_START =11;
public static final int ANIMATION_STAKE_TO_POT_ON =	12;
public static final int ANIMATION_POT_WINER_START = 13;
public static final int ANIMATION_POT_WINER_ON =	14;


// game substep 
public static final int STEP_NONE  = - 1;

/**
 * Hand steps 1 to 13 follow the order of a hand: dealer, entry, small and big blind, then a
 * betting circle after the hole cards and after each of flop, turn and river, then finish. Value 3
 * is not assigned, and STEP_DO_INIT_HAND takes 14, after the finish step.
 */
public static final int STEP_DEALER_DONE  = 1;
public static final int STEP_PAY_ENTRY    = 2;
public static final int STEP_DO_SBLIND    = 4;
public static final int STEP_DO_BBLIND    = 5;
public static final int STEP_DO_BET_CIRCLE_1  = 6;
public static final int STEP_DO_FLOP      = 7;
public static final int STEP_DO_BET_CIRCLE_2  = 8;
public static final int STEP_DO_TURN      = 9;
public static final int STEP_DO_BET_CIRCLE_3  = 10;
public static final int STEP_DO_RIVER     = 11;
public static final int STEP_DO_BET_CIRCLE_4  = 12;
public static final int STEP_DO_FINISH        = 13;

public static final int STEP_DO_INIT_HAND        = 14;

// game states
public static final int GAME_INIT	= 		1;
/**
 * Table-level states numbered 1 to 5, kept apart from the hand steps above even though their
 * numeric ranges overlap.
 */
public static final int GAME_FIRST_HAND_TIMER =	2;
public static final int GAME_HAND   =			3;
public static final int GAME_PAUSE  =			4;
public static final int GAME_FINISH_HAND =		5;

/**
 * Each COUNT must equal the length of its stake array, here 14, so STAKES_TEXAS[STAKES_TEXAS_COUNT
 * - 1] is 100 and index 0 is 0.05.
 */
public static final int STAKES_TEXAS_COUNT	=	14;
public static final double STAKES_TEXAS[] 	= { 0.05, 0.10, 0.25, 0.50, 1, 2, 3, 5, 10, 15, 25, 30, 50, 100};

/**
 * The Omaha table currently holds the same 14 values as the Texas one, but it is a separate array
 * so the two can differ.
 */
public static final int STAKES_OMAHA_COUNT =	14;
public static final double STAKES_OMAHA[] 	= { 0.05, 0.10, 0.25, 0.50, 1, 2, 3, 5, 10, 15, 25, 30, 50, 100 };

// game types
public static final byte GAME_TYPE_TEXAS 		= 	1;
public static final byte GAME_TYPE_OMAHA_HI		= 	2;

// number points for track
public static final byte TRACK_POINTS_COUNT		=	10; 

// types of seat
public static final int SEAT_EMPTY =		- 1;
/**
 * SEAT_EMPTY is -1 and so never collides with seat kinds 1 to 6; the MEN_ and WOMEN_ values 0 to 3
 * below form a separate scale for normal and selected looks.
 */
public static final byte SEAT_RESERVED =	1;
public static final byte SEAT_HUMAN =		2;
public static final byte SEAT_MAN =			3;
public static final byte SEAT_WOMAN =		4;
public static final byte SEAT_PC_MAN =		5;
public static final byte SEAT_PC_WOMAN =	6;
public static final int MEN_NORMAL =	0;
public static final int MEN_SELECT =	1;
public static final int WOMEN_NORMAL =	2;
public static final int WOMEN_SELECT =	3;

public static final int X        = 0;
public static final int Y        = 1;

/**
 * Four display states, made from normal or selected combined with on or off.
 */
public static final int NORMAL_ON      = 0;   
public static final int SELECTED_ON    = 1;   
public static final int NORMAL_OFF     = 2;   
public static final int SELECTED_OFF   = 3; 


/**
 * Action codes 0 to 15 also index sTurnLabels, which the constructor sizes to 16; a new TURN_ code
 * above 15 needs that array enlarged, or its label assignment throws
 * ArrayIndexOutOfBoundsException.
 */
public static final int TURN_CHECK = 0;
public static final int TURN_FOLD  = 1;
public static final int TURN_CALL  = 2;
public static final int TURN_BET   = 3;
public static final int TURN_RAISE = 4;
public static final int TURN_SBLIND = 5;
public static final int TURN_BBLIND = 6;
public static final int TURN_I_AM_BACK = 7;
public static final int TURN_SEAT_OUT = 8;
public static final int TURN_ANOTHER_SEAT = 9;
public static final int TURN_GET_CHIPS = 10;
public static final int TURN_ALL_IN = 11;
public static final int TURN_SHOW_CARDS = 12;
public static final int TURN_PAY_ENTRY = 13;
public static final int TURN_WAIT_BB = 14;
public static final int TURN_START_GAME = 15;

/**
 * Pre-selection codes 0 to 7 index sSetLabels, which is sized 8 in the constructor, so the same
 * growth rule applies.
 */
public static final int SET_FOLD  = 0;
public static final int SET_CHECK_FOLD  = 1;
public static final int SET_CHECK  = 2;
public static final int SET_CHECK_CALL  = 3;
public static final int SET_CALL  = 4;
public static final int SET_RAISE  = 5;
public static final int SET_RAISE_ANY  = 6;
public static final int SET_CALL_ANY  = 7;

/**
 * Filled by the constructor with women's names from index 0 and men's names from index 50; slots
 * not reached by either list stay null.
 */
public String pcPlayerNames[];
/**
 * Length of pcPlayerNames; because the men start at 50, each name list has room for 50 entries.
 */
public static final int MAX_PC_PLAYERS = 100;

public String sCardRank[]=new String [13]; // Ace, King
public String sCardRanks[]=new String [13]; // Aces, Kings
/**
 * Hand-ranking labels used at indices 1 to 10, from the IDS_POKER_ONE_CARD entry up to
 * IDS_POKER_ROYAL_FLUSH.
 */
public String sWinCombinations[];
public String sSetLabels[];
public String sTurnLabels[];

//====resurses====
public String IDS_POKER_3STAR_HAND;
/**
 * Message fragments, each holding the skin entry whose key matches its own field name; all of them
 * stay null until the constructor has run.
 */
public String IDS_POKER_STARTS;
public String IDS_POKER_SEATS_OUT;
public String IDS_POKER_FOLDS;
public String IDS_POKER_CALLS;
public String IDS_POKER_BETS;
public String IDS_POKER_CHECKS;
public String IDS_POKER_RAISES;
public String IDS_POKER_POST_BB;
public String IDS_POKER_POST_SB;
public String IDS_POKER_DEAL_FLOP;
public String IDS_POKER_DEAL_TURN;
public String IDS_POKER_DEAL_RIVER;
public String IDS_POKER_ALL_IN;
public String IDS_POKER_HAND;
public String IDS_POKER_RESERVED;
public String IDS_POKER_UID;
public String IDS_POKER_GAME_DRAW;
public String IDS_POKER_WITH;
public String IDS_POKER_WINS;
public String IDS_POKER_HIGH;
public String IDS_POKER_SHOWS;
public String IDS_POKER_TO;
public String IDS_POKER_FULL_OF;
public String IDS_POKER_KICKER;
public String IDS_POKER_AND;
public String IDS_POKER_POT;
public String IDS_POKER_MAIN_POT;
public String IDS_POKER_WAITING_TWO_PLAYERS;
public String IDS_POKER_PICKED_UP_TABLE;
public String IDS_POKER_SITTING_OUT;
public String IDS_POKER_PAY_ENTRY;
public String IDS_POKER_LEFT_TABLE;	
public String IDS_POKER_JOINED_TABLE;	
public String IDS_POKER;						
public String IDS_BANK;						
public String IDS_GAMES;						
public String IDS_POKER_GAME_TEXAS;
public String IDS_POKER_GAME_OMAHA_HI;

/**
 * Every lookup goes through aPokerFrame.skin.getSkin().findStringTableEntry, so the frame and its
 * skin must already be usable when an Ind is built. Nothing is retried or defaulted here: whatever
 * a lookup returns is stored as is.
 */
public Ind(FrameLayout aPokerFrame) {
	
// set table of names for pc women 
	StringTokenizer 	st;
	int i,baseIndex;
	String sTableStr;

	pcPlayerNames = new String[MAX_PC_PLAYERS];
	// The women's names come as one comma-separated skin entry. StringTokenizer skips empty
	// pieces, so an entry shaped like "a,,b" gives two names at indices 0 and 1, and the number of
	// names decides how far i runs.
	sTableStr =	aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_PC_WOMEN_NAMES");

	i=0;
	st = new StringTokenizer(sTableStr, ",");
	// The loop does not stop at 50: any women's names past the fiftieth land at index 50 and up,
	// and the men's loop below then writes over them.
	while (st.hasMoreTokens()) {
		pcPlayerNames[i] =  st.nextToken();
		i++;
	}

// men, starting at index 50
	baseIndex =	50;
	// The men start at the fixed baseIndex rather than after the last woman, so the split between
	// the lists is always at 50; a men's list longer than 50 names reaches index 100 and throws
	// ArrayIndexOutOfBoundsException.
	sTableStr =	aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_PC_MEN_NAMES");
	
	st = new StringTokenizer(sTableStr, ",");
	while (st.hasMoreTokens()) {
		pcPlayerNames[baseIndex] =  st.nextToken();
		baseIndex++;
	}

// set table of cards names 
	sCardRanks[12] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_ACES");
	// Together with the ace line above, the plural names are indexed by face value minus two: twos
	// at 0, tens at 8, aces at 12. A rank index r therefore reads sCardRanks[r] directly with no
	// offset.
	sCardRanks[11] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_KINGS");
	sCardRanks[10] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_QUEENS");
	sCardRanks[9] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_JAKES");
	sCardRanks[8] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_TENS");
	sCardRanks[7] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_NINES");
	sCardRanks[6] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_EIGHTS");
	sCardRanks[5] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_SEVENS");
	sCardRanks[4] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_SIXES");
	sCardRanks[3] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_FIVES");
	sCardRanks[2] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_FOURS");
	sCardRanks[1] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_THREES");
	sCardRanks[0] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_TWOS");

	// Singular names use the same index scale, so sCardRank[8] and sCardRanks[8] are the singular
	// and plural forms for ten.
	sCardRank[12] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_ACE");
	sCardRank[11] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_KING");
	sCardRank[10] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_QUEEN");
	sCardRank[9] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_JAKE");
	sCardRank[8] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_TEN");
	sCardRank[7] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_NINE");
	sCardRank[6] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_EIGHT");
	sCardRank[5] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_SEVEN");
	sCardRank[4] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_SIX");
	sCardRank[3] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_FIVE");
	sCardRank[2] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_FOUR");
	sCardRank[1] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_THREE");
	sCardRank[0] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CARD_TWO");

// set string labels for win combination buttons
	
	sWinCombinations = new String[11]; 
	// Slot 0 holds no skin text, so combination codes 1 to 10 index their labels directly with no
	// shift.
	sWinCombinations[0] = ""; 
	sWinCombinations[1] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_ONE_CARD");
	sWinCombinations[2] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_PARE");
	sWinCombinations[3] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_TWO_PARE");
	sWinCombinations[4] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_3_CARD");
	sWinCombinations[5] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_STRAIGHT");
	sWinCombinations[6] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_FLUSH");
	sWinCombinations[7] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_FULL_HOUSE");
	sWinCombinations[8] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_4_CARD");
	sWinCombinations[9] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_STRAIGHT_FLUSH");
	sWinCombinations[10] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_ROYAL_FLUSH");

// set string labels for other buttons

	sSetLabels =  new String[8]; 
	
	// Slots are addressed through the SET_ constants rather than literals, so renumbering those
	// constants moves the labels with them; all eight values must stay within 0 to 7 to fit the
	// array.
	sSetLabels[SET_FOLD] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_FOLD");
	sSetLabels[SET_CHECK_FOLD] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CHECK_FOLD");
	sSetLabels[SET_CHECK] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CHECK");
	sSetLabels[SET_CHECK_CALL] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CHECK_CALL");
	sSetLabels[SET_CALL] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CALL");
	sSetLabels[SET_RAISE] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_RAISE");
	sSetLabels[SET_RAISE_ANY] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_RAISE_ANY");
	sSetLabels[SET_CALL_ANY] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CALL_ANY");

// set string labels for plays of human 

	sTurnLabels =  new String[16]; 
	
	// Several keys are shared with sSetLabels, for example IDS_POKER_FOLD and IDS_POKER_CALL, so
	// both arrays show the same text for those actions.
	sTurnLabels[TURN_CHECK] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CHECK");
	sTurnLabels[TURN_FOLD] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_FOLD");
	sTurnLabels[TURN_CALL] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CALL");
	sTurnLabels[TURN_BET] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_BET");
	sTurnLabels[TURN_RAISE] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_RAISE");
	sTurnLabels[TURN_SBLIND] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_SBLIND");
	sTurnLabels[TURN_BBLIND] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_BBLIND");
	sTurnLabels[TURN_I_AM_BACK] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_I_AM_BACK");
	sTurnLabels[TURN_SEAT_OUT] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_SEAT_OUT");
	sTurnLabels[TURN_ANOTHER_SEAT] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_ANOTHER_SEAT");
	sTurnLabels[TURN_GET_CHIPS] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_GET_CHIPS");
	sTurnLabels[TURN_ALL_IN] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_ALL_IN");
	sTurnLabels[TURN_SHOW_CARDS] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_SHOW_CARD");
	sTurnLabels[TURN_PAY_ENTRY] = aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_PAY_ENTRY");
	sTurnLabels[TURN_WAIT_BB] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_WAIT_BB");
	sTurnLabels[TURN_START_GAME] =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_START_GAME");
	

// set trivia messages	
	IDS_POKER_3STAR_HAND =		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_3STAR_HAND");
	IDS_POKER_STARTS =			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_STARTS");
	IDS_POKER_SEATS_OUT =		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_SEATS_OUT");
	IDS_POKER_FOLDS = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_FOLDS");
	IDS_POKER_CALLS = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CALLS");
	IDS_POKER_BETS = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_BETS");
	IDS_POKER_CHECKS = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_CHECKS");
	IDS_POKER_RAISES = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_RAISES");

	IDS_POKER_POST_BB =			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_POST_BB");
	IDS_POKER_POST_SB =			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_POST_SB");
	IDS_POKER_DEAL_FLOP =		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_DEAL_FLOP");
	IDS_POKER_DEAL_TURN =		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_DEAL_TURN");
	IDS_POKER_DEAL_RIVER =		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_DEAL_RIVER");
	// Reads the same key as the TURN_ALL_IN label, so the history message and the action label
	// always match.
	IDS_POKER_ALL_IN = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_ALL_IN");
	IDS_POKER_HAND = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_HAND");
	IDS_POKER_RESERVED =		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_RESERVED");

	IDS_POKER_UID = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_UID");
	IDS_POKER_WITH =			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_WITH");
	IDS_POKER_WINS = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_WINS");
	IDS_POKER_GAME_DRAW = 		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_GAME_DRAW");

	IDS_POKER_HIGH = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_HIGH");
	IDS_POKER_SHOWS = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_SHOWS");
	IDS_POKER_TO = 				aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_TO");
	IDS_POKER_FULL_OF = 		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_FULL_OF");
	IDS_POKER_KICKER = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_KICKER");
	IDS_POKER_AND = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_AND");

	IDS_POKER_POT = 			aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_POT");
	IDS_POKER_MAIN_POT = 		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_MAIN_POT");
	IDS_POKER_WAITING_TWO_PLAYERS =aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_WAITING_TWO_PLAYERS");

	IDS_POKER_LEFT_TABLE =		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_LEFT_TABLE");
	IDS_POKER_PICKED_UP_TABLE =	aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_PICKED_UP_TABLE");
	IDS_POKER_SITTING_OUT =		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_SITTING_OUT");
	IDS_POKER_PAY_ENTRY =		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_PAY_ENTRY");

	IDS_POKER_JOINED_TABLE=		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_JOINED_TABLE");

	IDS_POKER=					aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER"); 
	IDS_BANK =					aPokerFrame.skin.getSkin().findStringTableEntry("IDS_BANK"); 
	IDS_GAMES = 				aPokerFrame.skin.getSkin().findStringTableEntry("IDS_GAMES"); 
	// Names for GAME_TYPE_TEXAS and GAME_TYPE_OMAHA_HI. They are stored as separate fields, so a
	// game-type code does not index them.
	IDS_POKER_GAME_TEXAS = 		aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_GAME_TEXAS"); 
	IDS_POKER_GAME_OMAHA_HI =	aPokerFrame.skin.getSkin().findStringTableEntry("IDS_POKER_GAME_OMAHA_HI"); 

}

}
