package qnext.external.services.poker.brane;

import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.com.Format;
import qnext.external.services.poker.com.GamePoker;
import qnext.external.services.poker.com.PokerTable;

public class CardAnalyzer
{
	/**
	 * Index 0 is never reached for a card, since suitImg returns 1..4.
	 */
	private final static String[] suits = { "", "h", "d", "c", "s" };
	public final static int RANK_4 = 2;
	public final static int RANK_5 = 3;
	public final static int RANK_6 = 4;
	public final static int RANK_7 = 5;
	public final static int RANK_8 = 6;
	public final static int RANK_9 = 7;
	public final static int RANK_10 = 8;
	public final static int RANK_J = 9;
	public final static int RANK_Q = 10;
	public final static int RANK_K = 11;
	/**
	 * Indexed by rankImg, 0 the two to 12 the ace; the RANK_ constants use the same indexes.
	 */
	private final static String[] ranks = { "2", "3", "4", "5", "6", "7", "8", "9", "T", "J", "Q", "K", "A" };

	/**
	 * A higher code means a stronger hand, and winners are found by numeric comparison. Straight
	 * flush and royal flush use 9 and 10 directly.
	 */
	public static final int POKER_NO_CARD = -1;
	public static final int POKER_1_CARD = 1;
	public static final int POKER_2_CARD = 2;
	public static final int POKER_TWO_PARE = 3;
	public static final int POKER_3_CARD = 4;
	public static final int POKER_STRAIGHT = 5;
	public static final int POKER_FLUSH = 6;
	public static final int POKER_FULL_HOUSE = 7;
	public static final int POKER_4_CARD = 8;

	private GamePoker game;
	private FrameLayout frame;
	private PokerTable table;
	private int[][] cards;
	private int[][] kickerCards;
	private int kickerSide = -1;
	private int groupRank;
	public int[] winCard;
	private int handA = 0;
	private int handB = 0;
	private int centerA = 0;
	private int centerB = 0;
	private int centerC = 0;
	private int savedComb = 0;
	private int handPatNum = 6;
	private int[] handPatA = { 0, 0, 0, 1, 1, 2 };
	private int[] handPatB = { 1, 2, 3, 2, 3, 3 };
	private int centerPatNum = 10;
	private int[] centerPatA = { 0, 0, 0, 0, 0, 0, 1, 1, 1, 2 };
	private int[] centerPatB = { 1, 1, 1, 2, 2, 3, 2, 2, 3, 3 };
	private int[] centerPatC = { 2, 3, 4, 3, 4, 4, 3, 4, 4, 4 };
	private int cardCount;
	private int rank1 = -1;
	private int rank2 = -1;
	private int kickerCard = -1;
	private Format format = null;
	private int kicker = -1;
	private int kickerX = -1;
	private int saveRank1 = -1;
	private int saveRank2 = -1;
	private int[] savedWinCard = new int[ 5 ];
	
	public CardAnalyzer( FrameLayout frameLayout, GamePoker gamePk, PokerTable pokerTable )
	{
		game = gamePk;
		frame = frameLayout;
		table = pokerTable;
		sizeCards();
		winCard = new int[ 5 ];
		kickerCards = new int[ 2 ][ 5 ];
		format = new Format();
	}

	/**
	 * Sizes the card table by the game being played, which may change at the table: game type 1
	 * evaluates all seven cards at once; other types evaluate five cards at a time.
	 */
	private void sizeCards()
	{
		if ( frame.pokerParameters.getPokerGameType() == 1 )
		{
			cardCount = 7;
		}
		else
		{
			cardCount = 5;
		}
		if ( cards == null || cards[ 0 ].length != cardCount )
		{
			cards = new int[ 2 ][ cardCount ];
		}
	}

	/**
	 * Sorts cards[pos] high to low by rank, in place. With a suit in type, cards of that suit come
	 * first, each group high to low. aceLow ranks the ace below the two, for the five-high
	 * straight. Empty slots have rank and suit -1, so they fall to the end.
	 */
	private void orderInSameSuit( int pos, boolean aceLow, int type )
	{
		int firstX, secondX, firstS, secondS;
		boolean order;
		int tmp;

		for ( int i = 0; i < cardCount; i++ )
		{
			for ( int j = i; j < cardCount; j++ )
			{
				order = false;
				if ( i != j )
				{
					firstX = rankImg( cards[ pos ][ i ] );
					secondX = rankImg( cards[ pos ][ j ] );
					firstS = suitImg( cards[ pos ][ i ] );
					secondS = suitImg( cards[ pos ][ j ] );
					if ( aceLow )
					{
						if ( firstX == 12 )
						{
							firstX = -1;
						}
						if ( secondX == 12 )
						{
							secondX = -1;
						}
					}
					if ( type == -1 )
					{
						if ( firstX < secondX )
						{
							order = true;
						}
					}
					else
					{
						if ( secondS == type && firstS != type )
						{
							order = true;
						}
						else
						if ( firstX < secondX && firstS != type && secondS != type )
						{
							order = true;
						}
						else
						if ( firstX < secondX && firstS == type && secondS == type )
						{
							order = true;
						}
					}
					if ( order )
					{
						tmp = cards[ pos ][ i ];
						cards[ pos ][ i ] = cards[ pos ][ j ];
						cards[ pos ][ j ] = tmp;
					}
				}
			}
		}
	}


	/**
	 * Counts descending one-rank steps in cards[1] from the first card, stopping at a gap, a
	 * repeated rank or an empty slot; 4 steps mean five cards in a row. A two followed by an ace
	 * also counts, as the ace-low order produces. pos is not used.
	 */
	private int checkStreets( int pos )
	{
		int streets = 0;
		int streetsPat;
		int firstX, secondX;

		for ( int i = 0; i < cardCount - 1; i++ )
		{
			firstX = rankImg( cards[ 1 ][ i ] );
			secondX = rankImg( cards[ 1 ][ i + 1 ] );
			if ( firstX == -1 || secondX == -1 )
			{
				break;
			}
			streetsPat = firstX - secondX;
			if ( streetsPat == 1 )
			{
				streets++;
			}
			else if ( firstX == 0 && secondX == 12 )
			{
				streets++;
			}
			else
			{
				break;
			}
		}
		return streets;
	}

	/**
	 * Like checkStreets, but equal neighbours are skipped and a gap restarts the run, so the
	 * straight may start anywhere and survive pairs. Returns the index of the run's first card
	 * once four steps are found, else -1. Ranks K,Q,9,8,7,6,5 give 2.
	 */
	private int checkStart( int pos )
	{
		int streets = 0;
		int streetsPat;
		int firstX, secondX;
		int start = 0;

		for ( int i = 0; i < cardCount - 1; i++ )
		{
			firstX = rankImg( cards[ 1 ][ i ] );
			secondX = rankImg( cards[ 1 ][ i + 1 ] );
			if ( firstX == -1 || secondX == -1 )
			{
				break;
			}
			streetsPat = firstX - secondX;
			if ( streetsPat == 0 )
			{
				continue;
			}
			else if ( streetsPat == 1 )
			{
				streets++;
			}
			else if ( firstX == 0 && secondX == 12 )
			{
				streets++;
			}
			else
			{
				streets = 0;
				start = i + 1;
			}
			if ( streets == 4 )
			{
				return start;
			}
		}
		return -1;
	}

	/**
	 * Fills winCard with up to five cards from cards[1], unused slots -1. With C1 negative it
	 * copies from start on, and fourX skips a card whose rank equals the previous one, so a pair
	 * inside a straight yields one card. Otherwise it takes every card of rank C1, then of rank
	 * C2, up to five.
	 */
	private void makeWinCards( int C1, int C2, int start, boolean fourX )
	{
		int imgX;
		int counter = 0;

		for ( int i = 0; i < 5; i++ )
		{
			winCard[ i ] = -1;
		}
		if ( C1 < 0 )
		{
			if ( fourX )
			{
				for ( int i = start; i < cardCount; i++ )
				{
					if ( i > 0 && rankImg( cards[ 1 ][ i - 1 ] ) == rankImg( cards[ 1 ][ i ] ) )
					{
						continue;
					}
					winCard[ counter ] = cards[ 1 ][ i ];
					counter++;
					if ( counter == 5 )
					{
						break;
					}
				}

			}
			else
			{
				for ( int i = start; i < cardCount; i++ )
				{
					winCard[ counter ] = cards[ 1 ][ i ];
					counter++;
					if ( counter == 5 )
					{
						break;
					}
				}
			}
		}
		else
		{
			if ( C1 >= 0 )
			{
				for ( int i = 0; i < cardCount; i++ )
				{
					if ( counter > 4 )
					{
						break;
					}
					imgX = rankImg( cards[ 1 ][ i ] );
					if ( imgX == C1 )
					{
						winCard[ counter ] = cards[ 1 ][ i ];
						counter++;
					}
				}
			}
			if ( C2 >= 0 )
			{
				for ( int i = 0; i < cardCount; i++ )
				{
					if ( counter > 4 )
					{
						break;
					}
					imgX = rankImg( cards[ 1 ][ i ] );
					if ( imgX == C2 )
					{
						winCard[ counter ] = cards[ 1 ][ i ];
						counter++;
					}
				}
			}
		}
	}

	/**
	 * Looks for five or more cards of one suit in cards[0]. Only the first five cards are tried as
	 * seeds; with seven cards, a suit holding five has at least three among the first five. On
	 * success cards[1] keeps only that suit, the rest -1, and the suit 1..4 is returned; otherwise
	 * -1. C1 and C2 are not used.
	 */
	private int lookForSuit( int C1, int C2 )
	{
		int typeX;

		for ( int i = 0; i < 5; i++ )
		{
			for ( int j = 0; j < cardCount; j++ )
			{
				cards[ 1 ][ j ] = -1;
			}
			typeX = 1;
			if ( cards[ 0 ][ i ] != -1 )
			{
				cards[ 1 ][ i ] = cards[ 0 ][ i ];
				int typ = suitImg( cards[ 0 ][ i ] );
				for ( int j = 0; j < cardCount; j++ )
				{
					if ( i == j )
					{
						continue;
					}
					if ( cards[ 0 ][ j ] != -1 )
					{
						if ( typ == suitImg( cards[ 0 ][ j ] ) )
						{
							cards[ 1 ][ j ] = cards[ 0 ][ j ];
							typeX++;
						}
					}
				}
				if ( typeX > 4 )
				{
					return typ;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Restores cards[1] from cards[0], undoing the previous check's sorting and masking. C1 and C2
	 * are not used.
	 */
	private void pullCenterCards( int C1, int C2 )
	{
		for ( int i = 0; i < cardCount; i++ )
		{
			cards[ 1 ][ i ] = cards[ 0 ][ i ];
		}
	}

	/**
	 * Cards are 0..51: the suit is 1..4 by blocks of 13 and the rank is the remainder 0..12, so
	 * card 13 is rank 0, suit 2. Below 0 means no card and gives -1.
	 */
	private static int suitImg( int i )
	{
		int a = i;
		int s = -1;

		if ( a < 0 )
		{
			return -1;
		}
		
		if ( a < 13 )
		{
			s = 1;
		}
		else if ( a < 26 )
		{
			s = 2;
		}
		else if ( a < 39 )
		{
			s = 3;
		}
		else
		{
			s = 4;
		}
		return s;
	}

	public String cardToString( int card )
	{
		if ( card < 0 )
			return "";
		return ranks[ rankImg( card ) ] + suits[ suitImg( card ) ];
	}

	private static int rankImg( int i )
	{
		int a;

		a = i;
		if ( a < 0 )
		{
			return -1;
		}
		else if ( a < 13 )
		{
			return a;
		}
		else if ( a < 26 )
		{
			return a - 13;
		}
		else if ( a < 39 )
		{
			return a - 26;
		}
		else
		{
			return a - 39;
		}
	}

	/**
	 * Copies two hand cards and three community cards into cards[0], skipping any below 0 and
	 * packing the rest to the front.
	 */
	private void makeStepCards( int pos, int Y1, int Y2, int X1, int X2, int X3 )
	{        
		int iX = 0;

		if ( table.seats[ pos ].handCard[ Y1 ] >= 0 )
		{
			cards[ 0 ][ iX ] = table.seats[ pos ].handCard[ Y1 ];
			iX++;
		}
		if ( table.seats[ pos ].handCard[ Y2 ] >= 0 )
		{
			cards[ 0 ][ iX ] = table.seats[ pos ].handCard[ Y2 ];
			iX++;
		}
		if ( game.communityCards[ X1 ] >= 0 )
		{
			cards[ 0 ][ iX ] = game.communityCards[ X1 ];
			iX++;
		}
		if ( game.communityCards[ X2 ] >= 0 )
		{
			cards[ 0 ][ iX ] = game.communityCards[ X2 ];
			iX++;
		}
		if ( game.communityCards[ X3 ] >= 0 )
		{
			cards[ 0 ][ iX ] = game.communityCards[ X3 ];
		}
	}

	/**
	 * Returns the size of the largest rank group in cards[1] and leaves its rank in groupRank.
	 * Only a strictly larger group replaces the stored one, so on sorted cards a tie keeps the
	 * higher rank. Cards of rank excludeX count as singles. pos is not used.
	 */
	private int checkPares( int pos, int excludeX )
	{
		int pat = 1;
		int X;
		int result = 0;

		for ( int i = 0; i < cardCount; i++ )
		{
			pat = 1;
			if ( cards[ 1 ][ i ] == -1 )
			{
				continue;
			}
			X = rankImg( cards[ 1 ][ i ] );
			for ( int j = 0; j < cardCount; j++ )
			{
				if ( i == j )
				{
					continue;
				}
				if ( cards[ 1 ][ j ]!= -1 )
				{
					if ( excludeX != X && X == rankImg( cards[ 1 ][ j ] ) )
					{
						pat++;
					}
				}
			}
			if ( result < pat )
			{
				result = pat;
				groupRank = X;
			}
		}
		return result;
	}

	private void saveCombination( int bestComb, int maxA, int maxB, int X1, int X2, int X3 )
	{
		handA = maxA;
		handB = maxB;
		centerA = X1;
		centerB = X2;
		centerC = X3;
		saveRank1 = rank1;
		saveRank2 = rank2;
		kicker = kickerX;
		System.arraycopy( winCard, 0, savedWinCard, 0, 5 );
		savedComb = bestComb;
	}

	/**
	 * Evaluates the seat's best hand and returns its code, leaving rank1, rank2 and winCard set
	 * for that hand.
	 */
	public int getHandCardCombination( int pos )
	{
		int comb;
		boolean pretenant = false;
		int hand;

		sizeCards();
		if ( frame.pokerParameters.getPokerGameType() == 1 )
		{
			// cards[0] has cardCount = 7 slots, so the hand cards and five community cards fill it
			// exactly when iHandCardsNum is 2.
			for ( int i = 0; i < game.iHandCardsNum; i++ )
			{
				cards[ 0 ][ i ] = table.seats[ pos ].handCard[ i ];
			}
			for ( int x = 0; x < 5; x++ )
			{
				cards[ 0 ][ x + game.iHandCardsNum ] = game.communityCards[ x ];
			}
			return bestCombination5();
		}

		savedComb = 0;
		kicker = -1;
		kickerX = -1;
		saveRank1 = -1;
		saveRank2 = -1;

		// In the five-card mode each hand uses exactly two of the seat's hand cards and three
		// community cards. handPat lists the 6 pairs from four hand cards and centerPat the 10
		// triples from five community cards, so 60 five-card hands are tried.
		for ( int i = 0; i < handPatNum; i++ )
		{
			for ( int j = 0; j < centerPatNum; j++ )
			{
				makeStepCards( pos, handPatA[ i ], handPatB[ i ], centerPatA[ j ], centerPatB[ j ], centerPatC[ j ] );
				comb = bestCombination5();
				// the highest card outside the winning cards
				kickerX = -1;
				hand = -1;
				for ( int y = 0; y < 5; y++ )
				{
					if ( !enterWinCard( cards[ 0 ][ y ] ) && rankImg( cards[ 0 ][ y ] ) > hand )
					{
						kickerX = cards[ 0 ][ y ];
						hand = rankImg( cards[ 0 ][ y ] );
					}
				}

				int i0 = handPatA[ i ];
				int i1 = handPatB[ i ];
				int j0 = centerPatA[ j ];
				int j1 = centerPatB[ j ];
				int j2 = centerPatC[ j ];
				// A higher combination code replaces the saved one. On an equal code the rules
				// below decide, and an equal result keeps the earlier choice.
				if ( comb > savedComb )
				{
					saveCombination( comb, i0, i1, j0, j1, j2 );
				}
				else
				if ( comb == savedComb )
				{
					switch ( comb )
					{
						case POKER_FLUSH :
						// the five flush cards, high to low, decide
						pretenant = false;
						for ( int k = 0; k < 5; k++ )
						{
							if ( rankImg( winCard[ k ] ) != rankImg( savedWinCard[ k ] ) )
							{
								pretenant = rankImg( winCard[ k ] ) > rankImg( savedWinCard[ k ] );
								break;
							}
						}
						break;
						case POKER_2_CARD :
						case POKER_3_CARD :
						case POKER_4_CARD :
						case POKER_TWO_PARE :
						case POKER_1_CARD :
						if ( rank1 > saveRank1 )
						{
							pretenant = true;
						}
						else if ( rank1 < saveRank1 )
						{
							pretenant = false;
						}
						else if ( rank2 != saveRank2 )
						{
							pretenant = rank2 > saveRank2;
						}
						else
						{
							if ( rankImg( kickerX ) > rankImg( kicker ) )
							{
								pretenant = true;
							}
							else
							{
								pretenant = false;
							}
						}
						break;
						case 9 : // straight flush
						case POKER_STRAIGHT :
						case POKER_FULL_HOUSE :
						if ( rank1 > saveRank1 )
						{
							pretenant = true;
						}
						else if ( rank1 < saveRank1 )
						{
							pretenant = false;
						}
						else if ( comb == POKER_FULL_HOUSE )
						{
							if ( rank2 > saveRank2 )
							{
								pretenant = true;
							}
							else if ( rank2 < saveRank2 )
							{
								pretenant = false;
							}
							else
							{
								pretenant = false;
							}
						}
						else
						{
							pretenant = false;
						}
						break;
						case 10 : // royal flush
						pretenant = false;
						break;
					}
					if ( pretenant )
					{
						saveCombination( comb, i0, i1, j0, j1, j2 );
					}
				}
			}
		}
		// Rebuilds and re-evaluates the best five so that rank1, rank2 and winCard describe it on
		// return; callers read them right after.
		makeStepCards( pos, handA, handB, centerA, centerB, centerC );
		return bestCombination5();
	}

	/**
	 * Evaluates cards[0] from the strongest category down and returns the first that matches: 10
	 * royal flush, 9 straight flush, then POKER_4_CARD down to POKER_1_CARD. Sets rank1, rank2 for
	 * full house and two pair, and fills winCard. Each check rebuilds cards[1] first, because the
	 * previous check sorted or masked it.
	 */
	private int bestCombination5()
	{
		int streetsX;
		boolean result, f4, f3, f2, fl, street, flStr;
		int f31, f32;
		int typ;

		rank1 = -1;
		rank2 = -1;

		typ = lookForSuit( 0, 1 );
		flStr = false;
		if ( typ != -1 )
		{
			orderInSameSuit( 1, false, typ );
			streetsX = checkStreets( 1 );
			if ( streetsX >= 4 )
			{
				// The suited cards are sorted high to low, so a run starting with an ace can only
				// be ten to ace.
				if ( rankImg( cards[ 1 ][ 0 ] ) == 12 )
				{
					makeWinCards( -1, -1, 0, true );
					flStr = true;
				}
			}
		}
		if ( flStr )
		{
			// royal flush
			return 10;
		}

		typ = lookForSuit( 0, 1 );
		fl = false;
		if ( typ != -1 )
		{
			orderInSameSuit( 1, false, typ );
			streetsX = checkStart( 1 );
			if ( streetsX >= 0 )
			{
				makeWinCards( -1, -1, streetsX, true );
				fl = true;
				rank1 = rankImg( winCard[ 0 ] );
			}
			else
			{
				// Retried with the ace sorted last, which finds the five-high run; rank1 is then
				// 3, the five.
				orderInSameSuit( 1, true, typ );
				streetsX = checkStart( 1 );
				if ( streetsX >= 0 )
				{
					makeWinCards( -1, -1, streetsX, true );
					fl = true;
					rank1 = rankImg( winCard[ 0 ] );
				}
			}
		}
		if ( fl )
		{
			// straight flush
			return 9;
		}

		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		f4 = false;
		if ( checkPares( 1, -1 ) == 4 )
		{
			rank1 = groupRank;
			f4 = true;
			makeWinCards( groupRank, -1, -1, false );
		}
		if ( f4 )
		{
			return POKER_4_CARD;
		}
		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		f31 = checkPares( 1, -1 );
		int x11 = groupRank;
		// Second-largest group, with the first group's rank excluded; those cards count as singles
		// here.
		f32 = checkPares( 1, groupRank );
		int r2 = groupRank;
		result = false;
		// Three plus two or three plus three gives more than four; four of a kind has already
		// returned above.
		if ( f31 + f32 > 4 )
		{
			if ( f31 >= f32 )
			{
				rank1 = x11;
				rank2 = r2;
				makeWinCards( x11, r2, -1, false );
			}
			else
			{
				rank1 = r2;
				rank2 = x11;
				makeWinCards( r2, x11, -1, false );
			}
			result = true;
		}
		if ( result )
		{
			return POKER_FULL_HOUSE;
		}
		fl = false;
		typ = lookForSuit( 0, 1 );
		if ( typ != -1 )
		{
			orderInSameSuit( 1, false, typ );
			makeWinCards( -1, -1, 0, true );
			rank1 = rankImg( winCard[ 0 ] );
			fl = true;
		}
		if ( fl )
		{
			return POKER_FLUSH;
		}
		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		street = false;
		int streetX = checkStart( 1 );
		if ( streetX != -1 )
		{
			street = true;
			makeWinCards( -1, -1, streetX, true );
			rank1 = rankImg( winCard[ 0 ] );
		}
		else
		{
			orderInSameSuit( 1, true, -1 );
			streetX = checkStart( 1 );
			if ( streetX != -1 )
			{
				street = true;
				makeWinCards( -1, -1, streetX, true );
				rank1 = rankImg( winCard[ 0 ] );
			}
		}
		if ( street )
		{
			return POKER_STRAIGHT;
		}
		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		f3 = false;
		if ( checkPares( 1, -1 ) == 3 )
		{
			rank1 = groupRank;
			f3 = true;
			makeWinCards( groupRank, -1, -1, false );
		}        
		if ( f3 )
		{
			return POKER_3_CARD;
		}
		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		f31 = checkPares( 1, -1 );
		x11 = groupRank;
		f32 = checkPares( 1, groupRank );
		r2 = groupRank;
		result = false;
		// With trips ruled out above, a total of exactly four means two pairs.
		if ( f31 + f32 == 4 )
		{
			result = true;
			if ( x11 > r2 )
			{
				rank1 = x11;
				rank2 = r2;
				makeWinCards( x11, r2, -1, false );
			}
			else
			{
				rank1 = r2;
				rank2 = x11;
				makeWinCards( r2, x11, -1, false );
			}
		}
		if ( result )
		{
			return POKER_TWO_PARE;
		}
		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		f2 = false;
		if ( checkPares( 1, -1 ) == 2 )
		{
			rank1 = groupRank;
			f2 = true;
			makeWinCards( groupRank, -1, -1, false );
		}
		if ( f2 )
		{
			return POKER_2_CARD;
		}
		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		// groupRank still holds the result of the pair check above, which found no pair; cards[1]
		// is sorted high to low, so it is the highest rank.
		makeWinCards( groupRank, -1, -1, true );
		rank1 = groupRank;
		return POKER_1_CARD;
	}

	/**
	 * Fills the first empty (-1) community slot; a newCard of -1 means a random free card. With
	 * all five slots taken nothing changes.
	 */
	public void addNewCenterCard( int newCard )
	{
		for ( int i = 0; i < 5; i++ )
		{
			if ( game.communityCards[ i ] == -1 )
			{
				if ( newCard != -1 )
				{
					game.communityCards[ i ] = newCard;
				}
				else
				{
					game.communityCards[ i ] = randomFreeCard();
				}
				break;
			}
		}
	}

	public void dealHandCards()
	{
		int currPos;

		for ( int j = 0; j < 8; j++ )
		{
			for ( int i = 0; i < game.iHandCardsNum; i++ )
			{
				currPos = j;
				for ( int y = 0; y < game.iHandCardsNum; y++ )
				{
					if ( table.seats[ currPos ].isPlayerIn() && !table.seats[ currPos ].bNeedPayEntry )
					{
						if ( !table.seats[ currPos ].bFolded )
						{                            
							// Only empty slots are filled, and each card is stored before the next
							// draw, so randomFreeCard excludes it. A test card other than -1 is
							// used instead of a random one.
							if ( table.seats[ currPos ].handCard[ y ] == -1 )
							{
								if ( game.testCombination.testHandCards[ currPos ][ y ]  == -1 )
								{
									table.seats[ currPos ].handCard[ y ] = randomFreeCard();
								}
								else
								{
									table.seats[ currPos ].handCard[ y ] = game.testCombination.testHandCards[ currPos ][ y ];
								}
							}                    
						}
					}
				}
			}
		}
	}

	public void dealFlop()
	{
		table.initSeatCircleFlags();

		// The board is cleared first, since addNewCenterCard fills the first empty slot.
		for ( int i = 0; i < 5; i++ )
		{
			game.communityCards[ i ] = -1;
		}
		addNewCenterCard( game.testCombination.testCommunityCards[ 0 ] );
		addNewCenterCard( game.testCombination.testCommunityCards[ 1 ] );
		addNewCenterCard( game.testCombination.testCommunityCards[ 2 ] );
	}

	/**
	 * Rank of the first winning card whose rank differs from X; -1 if none or if an empty slot
	 * comes first. For a full house this is the pair's rank.
	 */
	private int getKicker( int X )
	{
		int image;

		for ( int i = 0; i < 5; i++ )
		{
			if ( winCard[ i ] < 0 )
			{
				return -1;
			}
			image = rankImg( winCard[ i ] );
			if ( image != X )
			{
				return image;
			}
		}
		return -1;
	}

	private boolean enterWinCard( int card )
	{
		for ( int i = 0; i < 5; i++ )
		{
			if ( winCard[ i ] == card )
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills kickerCards[pos] from cards[0] sorted high to low, flush suit first. For flush and
	 * straight the top five cards themselves are compared. Otherwise only cards outside winCard
	 * are taken, until winning cards plus kickers make five: a pair leaves three kickers.
	 */
	private void fillKickers( int pos, int combination )
	{
		int counter = 0;
		int counterX;

		for ( int i = 0; i < 5; i++ )
		{
			kickerCards[ pos ][ i ] = -1;
		}
		if ( combination == POKER_FLUSH )
		{
			orderInSameSuit( 0, false, lookForSuit( 0, 1 ) );
		}
		else
		{
			orderInSameSuit( 0, false, -1 );
		}

		counterX = 0;
		for ( int i = 0; i < 5; i++ )
		{
			if ( winCard[ i ] == -1 )
			{
				break;
			}
			counterX++;
		}

		for ( int i = 0; i < 5; i++ )
		{
			if ( combination == POKER_FLUSH || combination == POKER_STRAIGHT )
			{
				kickerCards[ pos ][ counter ] = cards[ 0 ][ i ];
				counter++;
				continue;
			}
			else
			{
				if ( counterX + counter == 5 )
				{
					break;
				}
				if ( !enterWinCard( cards[ 0 ][ i ] ) )
				{
					kickerCards[ pos ][ counter ] = cards[ 0 ][ i ];
					counter++;
				}
			}
		}
	}

	private int countWinners( int potIndx )
	{
		int count = 0;
		
		for ( int i = 0; i < 8; i++ )
		{
			if ( table.seats[ i ].iPotInd >= potIndx )
			{
				if ( table.seats[ i ].bWinGame )
				{
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Decides the winners of the active pot among seats whose iPotInd is at least iActivePotInd.
	 * The highest combination code comes first, then primary and secondary rank, then kickers.
	 * Each remaining winner gets its own pot index holding an equal share.
	 */
	public void setPotWiners()
	{
		int combination = -1;
		int winComb;
		int rankA, rankB;

		for ( int i = 0; i < 8; i++ )
		{
			table.seats[ i ].bWinGame = false;

			if ( table.seats[ i ].iPotInd >= table.iActivePotInd )
			{
				table.seats[ i ].winKickerCard = -1;
				table.seats[ i ].winRank0 = -1;
				table.seats[ i ].winRank1 = -1;
				if ( table.seats[ i ].isPlayerIn() && !table.seats[ i ].bFolded )
				{
					table.seats[ i ].cardCombination = getHandCardCombination( i );
					table.seats[ i ].winRank0 = rank1;
					table.seats[ i ].winRank1 = rank2;
				}
				else
				{
					// -1 is below every valid code, so folded or absent seats never reach winComb.
					table.seats[ i ].cardCombination = -1;
				}
			}
		}
		winComb = 0;
		for ( int i = 0; i < 8; i++ )
		{
			if ( table.seats[ i ].iPotInd >= table.iActivePotInd )
			{
				if ( table.seats[ i ].cardCombination > winComb )
				{
					winComb = table.seats[ i ].cardCombination;
				}
			}
		}
		for ( int i = 0; i < 8; i++ )
		{
			if ( table.seats[ i ].iPotInd >= table.iActivePotInd )
			{
				if ( table.seats[ i ].cardCombination < winComb )
				{
					table.seats[ i ].bWinGame = false;
				}
				else
				{
					table.seats[ i ].bWinGame = true;
				}
			}
		}
		if ( countWinners( table.iActivePotInd ) != 1 )
		{
			for ( int i0 = 0; i0 < 8; i0++ )
			{
				if ( table.seats[ i0 ].iPotInd < table.iActivePotInd )
				{
					continue;
				}
				if ( !table.seats[ i0 ].bWinGame )
				{
					continue;
				}
				for ( int i1 = i0; i1 < 8; i1++ )
				{
					if ( i0 == i1 )
					{
						continue;
					}
					if ( table.seats[ i1 ].iPotInd < table.iActivePotInd )
					{
						continue;
					}
					if ( !table.seats[ i1 ].bWinGame )
					{
						continue;
					}
					rankB = -1;
					rankA = table.seats[ i0 ].winRank0;
					if ( rankA > -1 )
					{
						rankB = table.seats[ i1 ].winRank0;
						if ( rankA > rankB )
						{
							table.seats[ i1 ].bWinGame = false;
						}
						if ( rankA < rankB )
						{
							table.seats[ i0 ].bWinGame = false;
						}
					}
					rankA = table.seats[ i0 ].winRank1;
					if ( rankA > -1 && table.seats[ i0 ].winRank0 == table.seats[ i1 ].winRank0 )
					{
						rankB = table.seats[ i1 ].winRank1;
						if ( rankA > rankB )
						{
							table.seats[ i1 ].bWinGame = false;
						}
						if ( rankA < rankB )
						{
							table.seats[ i0 ].bWinGame = false;
						}
					}
				}
			}
		}
		// With a single winner the pot stays whole; the seat is re-evaluated so winCard holds its
		// cards.
		if ( countWinners( table.iActivePotInd ) == 1 )
		{
			for ( int i = 0; i < 8; i++ )
			{
				if ( table.seats[ i ].iPotInd >= table.iActivePotInd && table.seats[ i ].bWinGame )
				{
					table.seats[ i ].iPotInd = table.iActivePotInd;
					getHandCardCombination( i );
				}
			}
			return;
		}

		kickerCard = -1;
		for ( int i0 = 0; i0 < 8; i0++ )
		{
			if ( table.seats[ i0 ].iPotInd < table.iActivePotInd )
			{
				continue;
			}
			if ( !table.seats[ i0 ].bWinGame )
			{
				continue;
			}
			for ( int i1 = 0; i1 < 8; i1++ )
			{
				if ( table.seats[ i0 ].iPotInd < table.iActivePotInd )
				{
					continue;
				}
				if ( i0 == i1 )
				{
					continue;
				}
				if ( !table.seats[ i1 ].bWinGame )
				{
					continue;
				}
				// Only seats at winComb still have bWinGame here, so one combination serves both
				// kicker lists.
				combination = getHandCardCombination( i0 );
				if ( combination != 10 )
				{
					getHandCardCombination( i0 );
					fillKickers( 0, combination );
					rankA = rankImg( winCard[ 0 ] );
					int kickerA = getKicker( rankA );
					getHandCardCombination( i1 );
					fillKickers( 1, combination );
					rankB = rankImg( winCard[ 0 ] );
					int kickerB = getKicker( rankB );

					switch ( combination )
					{
						case 9 : // straight flush
						case POKER_STRAIGHT :
						case POKER_FULL_HOUSE :
						{
							if ( rankA > rankB )
							{
								table.seats[ i1 ].bWinGame = false;
								continue;
							}
							if ( rankA < rankB )
							{
								table.seats[ i0 ].bWinGame = false;
							}
							else if ( combination == POKER_FULL_HOUSE )
							{
								if ( kickerA > kickerB )
								{
									table.seats[ i1 ].bWinGame = false;
								}
								else
								if ( kickerA < kickerB )
								{
									table.seats[ i0 ].bWinGame = false;
								}
							}
							continue;
						}
						case POKER_4_CARD :
						case POKER_3_CARD :
						case POKER_2_CARD :
						case POKER_1_CARD :
						case POKER_TWO_PARE :
						case POKER_FLUSH :
						{
							if ( rankA > rankB )
							{
								table.seats[ i1 ].bWinGame = false;
								continue;
							}
							if ( rankA >= rankB )
							{
								break;
							}
							table.seats[ i0 ].bWinGame = false;
							continue;
						}
					}
					// equal ranks: the first higher kicker decides
					int foundKicker = -1;
					for ( int i2 = 0; i2 < 5; i2++ )
					{
						rankA = rankImg( kickerCards[ 0 ][ i2 ] );
						rankB = rankImg( kickerCards[ 1 ][ i2 ] );
						if ( rankA < 0 || rankB < 0 )
						{
							break;
						}
						if ( rankA > rankB )
						{
							foundKicker = kickerCards[ 0 ][ i2 ];
							kickerSide = 0;
							break;
						}
						if ( rankA < rankB )
						{
							foundKicker = kickerCards[ 1 ][ i2 ];
							kickerSide = 1;
							break;
						}
					}
					if ( foundKicker == -1 )
					{
						continue;
					}
					kickerCard = foundKicker;
					if ( kickerSide == 0 )
					{
						table.seats[ i1 ].bWinGame = false;
						table.seats[ i0 ].winKickerCard = foundKicker;
						continue;
					}
					table.seats[ i0 ].bWinGame = false;
					table.seats[ i1 ].winKickerCard = foundKicker;
				}
			}
		}

		if ( countWinners( table.iActivePotInd ) < 1 )
		{
			return;
		}

		// Integer division drops the remainder: 100 split three ways gives 33 per winner.
		int splitDollars = table.iPotDollars[ table.iActivePotInd ] / countWinners( table.iActivePotInd );
		int counter = 0;

		for ( int i = 0; i < 8; i++ )
		{
			if ( table.seats[ i ].iPotInd >= table.iActivePotInd )
			{
				if ( table.seats[ i ].bWinGame )
				{
					if ( kickerCard != -1 )
					{
						if ( table.seats[ i ].winKickerCard == -1 )
						{
							getHandCardCombination( i );
							fillKickers( 0, table.seats[ i ].cardCombination );
							for ( int j = 0; j < 5; j++ )
							{
								if ( kickerCards[ 0 ][ j ] != -1 )
								{
									if ( rankImg( kickerCard ) == rankImg( kickerCards[ 0 ][ j ] ) )
									{
										table.seats[ i ].winKickerCard = kickerCards[ 0 ][ j ];
										break;
									}
								}
							}
						}
					}
					// Each winner moves to its own pot slot from the active one on, capped at 7.
					int newPotInd = table.iActivePotInd + counter;
					if ( newPotInd > 7 )
					{
						newPotInd = 7;
					}
					table.seats[ i ].iPotInd = newPotInd;
					table.iPotDollars[ newPotInd ] = splitDollars;
					frame.pokerRoom.setPotChipsFromDollars( newPotInd, splitDollars );
					combination = getHandCardCombination( i );
					counter++;
				}
			}
		}
	}

	/**
	 * Draws until a card in 0..51 is neither on the board nor in any seat's hand; draws above 51
	 * are rejected. Gives up with -1 after 1000 draws, rejected ones included.
	 */
	private int randomFreeCard()
	{
		boolean found;
		int i;
		int counter = 0;

		while ( true )
		{
			counter++;
			if ( counter > 1000 )
			{
				return -1;
			}
			i = game.getRandomNum_0_60();
			if ( i > 51 )
			{
				continue;
			}

			if (    game.communityCards[ 0 ] != i
				 && game.communityCards[ 1 ] != i
				 && game.communityCards[ 2 ] != i
				 && game.communityCards[ 3 ] != i
				 && game.communityCards[ 4 ] != i )
			{
			}
			else
			{
				continue;
			}
			found = false;
			for ( int n = 0; n < 8; n++ )
			{
				for ( int t = 0; t < game.iHandCardsNum; t++ )
				{
					if ( table.seats[ n ].handCard[ t ] == i )
					{
						found = true;
						break;
					}
				}
				if ( found )
				{
					break;
				}
			}
			if ( !found )
			{
				return i;
			}
		}
	}

	public String getWinCards( int pos )
	{
		int r1, r2, win;
		int combination;
		String winX = "";
		int prevA;

		combination = table.seats[ pos ].cardCombination;
		r1 = table.seats[ pos ].winRank0;
		r2 = table.seats[ pos ].winRank1;
		win = table.seats[ pos ].winKickerCard;
		// Royal flush gets no rank text, and a negative primary rank means the seat was not
		// evaluated, so both give an empty string.
		if ( combination == 10 || r1 < 0 )
		{
			return "";
		}

		// A straight spans five ranks, so its low card is four below the high one: rank 8 (T)
		// gives 4 (6), "T to 6". A high rank below 4 can only be the 5 of an ace-low straight,
		// whose low card is the ace, 12.
		if ( r1 >= 4 )
		{
			prevA = r1 - 4;
		}
		else
		{
			prevA = 12;
		}

		if ( combination == 9 || combination == POKER_STRAIGHT )
		{
			winX = ", " + game.ind.sCardRank[ r1 ] + " " + game.ind.IDS_POKER_TO + " " + game.ind.sCardRank[ prevA ];
		}
		if ( combination == POKER_4_CARD || combination == POKER_3_CARD || combination == POKER_2_CARD )
		{
			winX = ", " + game.ind.sCardRanks[ r1 ];
		}
		if ( combination == POKER_1_CARD )
		{
			winX = ", " + game.ind.sCardRank[ r1 ];
		}

		if ( combination == POKER_FULL_HOUSE && r2 >= 0 )
		{
			winX = ", " + game.ind.sCardRanks[ r1 ] + " " + game.ind.IDS_POKER_FULL_OF + " " + game.ind.sCardRanks[ r2 ];
		}
		if ( combination == POKER_TWO_PARE && r2 >= 0 )
		{
			winX = ", " + game.ind.sCardRanks[ r1 ] + " " + game.ind.IDS_POKER_AND + " " + game.ind.sCardRanks[ r2 ];
		}
		if ( combination == POKER_FLUSH )
		{
			winX = ", " + game.ind.sCardRank[ r1 ] + " " + game.ind.IDS_POKER_HIGH;
		}
		if ( win >= 0 )
		{
			r1 = rankImg( win );
			winX += " " + game.ind.IDS_POKER_WITH + " " + game.ind.sCardRank[ r1 ] + " " + game.ind.IDS_POKER_KICKER;
		}
		return winX;
	}

	public void sendTextWiners()
	{
		String sCombination = "";
		String sResult = "";
		String winer = "";
		int winners;
		int theLastPlayer;
		double dWin;

		winners = 0;
		// A showdown needs all five community cards and at least two players. Otherwise the one
		// remaining seat takes all pots plus the other seats' stakes. Only the leader sends
		// messages.
		if ( game.getCommunityCardCount() == 5 && table.getPlayersInGame() >= 2 )
		{
			for ( int i = 0; i < 8; i++ )
			{
				if ( table.seats[ i ].iPotInd >= table.iActivePotInd )
				{
					if ( table.seats[ i ].bWinGame && table.iPotDollars[ table.iActivePotInd ] > 0 )
					{
						winners++;
						dWin = table.convertToRealDollars( table.iPotDollars[ table.iActivePotInd ] );

						String sDollar = ".";
						if ( table.iPotDollars[ table.iActivePotInd ] > 0 )
						{
							sDollar = " $" + format.doubleToDollars( dWin );
						}
						String pot = " (" + game.ind.IDS_POKER_MAIN_POT + ")";
						if ( table.iActivePotInd != 0 )
						{
							pot = " (" + game.ind.IDS_POKER_POT + " #" + Integer.toString( table.iActivePotInd ) + ")";
						}
						sResult = game.ind.IDS_POKER_GAME_DRAW + " " + sDollar + pot;
						winer = table.seats[ i ].getPlayerName() + " " + game.ind.IDS_POKER_WINS + " " + sDollar + pot;
						String sHistory = "# " + Integer.toString( game.iHandsCount ) + " - " + table.seats[ i ].getPlayerName() + " " + game.ind.IDS_POKER_WINS + " " + sDollar + pot;
						sCombination = game.ind.IDS_POKER_WITH + " " + game.ind.sWinCombinations[ table.seats[ i ].cardCombination ] + getWinCards( i );
						if ( game.bIAmLeader )
						{
							frame.SendMessage( "TextHistory_" + sHistory + " " + sCombination );
						}
					}
				}
			}
			// With several winners the draw text goes out with the combination of the last winner
			// in seat order.
			if ( game.bIAmLeader )
			{
				if ( winners == 1 )
				{
					frame.SendMessage( "TxtWiner0_" + winer );
					frame.SendMessage( "TxtWiner1_" + sCombination );
				}
				else
				{
					if ( winners > 1 )
					{
						frame.SendMessage( "TxtWiner0_" + sResult );
						frame.SendMessage( "TxtWiner1_" + sCombination );
					}
				}
			}
		}
		else
		{
			theLastPlayer = table.getFirstSeatIndInGame();
			if ( theLastPlayer >= 0 )
			{
				int allDollars = table.getAllPotDollars();
				int stakes = 0;
				for ( int i = 0; i < 8; i++ )
				{
					if ( i != theLastPlayer )
					{
						stakes += table.seats[ i ].getStake();
					}
				}
				allDollars += stakes;
				dWin = table.convertToRealDollars( allDollars );

				String sDollar = ".";
				if ( allDollars > 0 )
				{
					sDollar = " $" + format.doubleToDollars( dWin );
				}
				sResult = table.seats[ theLastPlayer ].getPlayerName() + " " + game.ind.IDS_POKER_WINS + " " + sDollar;
				if ( game.bIAmLeader )
				{
					frame.SendMessage( "TextHistory_" + sResult );
					frame.SendMessage( "TxtWiner0_" + sResult );
				}
			}
			table.moveAllStakesToSinglePlayer();
		}
	}


}
