/*
 * Evaluates poker hands for the seats of a table, deals hand and community cards, decides who wins
 * the active pot and builds the result text sent to the room. A card is an int from 0 to 51, a
 * suit block of 13 with ranks from two to ace inside it, and -1 marks an empty slot. Evaluation
 * works through shared state. cards[0] holds the cards under test and cards[1] is scratch that
 * each step refills; bestCombination5 leaves its result in rank1, rank2 and winCard, so every
 * getHandCardCombination call overwrites them and callers read them straight after. setPotWiners
 * stores each seat's combination, ranks and kicker on the seat, and getWinCards and sendTextWiners
 * turn those seat fields into text.
 */
package qnext.external.services.poker.brane;

import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.Ind;
import qnext.external.services.poker.com.Format;
import qnext.external.services.poker.com.GamePoker;
import qnext.external.services.poker.com.PokerTable;

public class CardAnalyzer
{
	/**
	 * Indexed by suitImg, which returns 1 to 4 for a dealt card, so slot 0 is only reached by no
	 * dealt card.
	 */
	private final static String[] suits = { "", "h", "d", "c", "s" };
	/**
	 * Rank indexes as rankImg returns them, 0 for the two up to 12 for the ace, so the four is 2.
	 */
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
	private final static String[] ranks = { "2", "3", "4", "5", "6", "7", "8", "9", "T", "J", "Q", "K", "A" };

	/**
	 * Values grow with hand strength, so the best hand is picked with a plain greater-than. 9 for
	 * a straight flush and 10 for a royal flush are used as literals below. POKER_1_CARD is what
	 * bestCombination5 returns when no pair is found.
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
	/**
	 * Two rows of cardCount slots: row 0 is the hand under test, row 1 the working copy that suit
	 * filtering and sorting rewrite.
	 */
	private int[][] cards;
	/**
	 * Row 0 and row 1 hold the kickers of the two seats being compared in setPotWiners, highest
	 * first.
	 */
	private int[][] kickerCards;
	private int kickerSide = -1;
	/**
	 * Rank of the largest group found by the most recent checkPares call.
	 */
	private int groupRank;
	/**
	 * Cards that make the last evaluated combination, -1 in unused slots.
	 */
	public int[] winCard;
	/**
	 * Indices of the two hand cards and three community cards of the best choice found so far in
	 * getHandCardCombination.
	 */
	private int handA = 0;
	private int handB = 0;
	private int centerA = 0;
	private int centerB = 0;
	private int centerC = 0;
	private int savedComb = 0;
	private int handPatNum = 6;
	/**
	 * Read column by column, these give all six ways to pick two of four hand cards.
	 */
	private int[] handPatA = { 0, 0, 0, 1, 1, 2 };
	private int[] handPatB = { 1, 2, 3, 2, 3, 3 };
	private int centerPatNum = 10;
	/**
	 * All ten ways to pick three of five community cards, also by column, so the loops try 6 × 10
	 * = 60 five-card hands.
	 */
	private int[] centerPatA = { 0, 0, 0, 0, 0, 0, 1, 1, 1, 2 };
	private int[] centerPatB = { 1, 1, 1, 2, 2, 3, 2, 2, 3, 3 };
	private int[] centerPatC = { 2, 3, 4, 3, 4, 4, 3, 4, 4, 4 };
	private int cardCount;
	/**
	 * Tie-break ranks set by bestCombination5: the group rank, top card or top straight card in
	 * rank1, and the lower group of a full house or two pair in rank2.
	 */
	private int rank1 = -1;
	private int rank2 = -1;
	private int kickerCard = -1;
	private Format format = null;
	/**
	 * Kicker ranks of the best choice and of the choice being tried, one bit per rank, compared as
	 * plain ints.
	 */
	private int savedKickerRanks = -1;
	private int candidateKickerRanks = -1;
	private int saveRank1 = -1;
	private int saveRank2 = -1;
	/**
	 * winCard of the best choice, kept for the flush tie-break.
	 */
	private int[] savedWinCard = new int[ 5 ];
	
	public CardAnalyzer( FrameLayout frameLayout, GamePoker gamePk, PokerTable pokerTable )
	{
		game = gamePk;
		frame = frameLayout;
		table = pokerTable;
		// sizeCards reads the game type through frame, so frame must be assigned first.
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
		if ( frame.pokerParameters.getPokerGameType() == Ind.GAME_TYPE_TEXAS )
		{
			cardCount = 7;
		}
		else
		{
			cardCount = 5;
		}
		// Reallocates only when the size changes, so values from an earlier hand stay in the
		// arrays until overwritten.
		if ( cards == null || cards[ 0 ].length != cardCount )
		{
			cards = new int[ 2 ][ cardCount ];
		}
	}

	/**
	 * Sorts cards[pos] high to low by rank, in place. With a suit given, cards of that suit come
	 * first, each group high to low. aceLow ranks the ace below the two, for the five-high
	 * straight. Empty slots have rank and suit -1, so they fall to the end.
	 */
	private void orderInSameSuit( int pos, boolean aceLow, int suit )
	{
		int firstRank, secondRank, firstSuit, secondSuit;
		boolean swap;
		int tmp;

		// Exchange sort: each later card that belongs before position i is swapped into it, so
		// position i ends with the first card of the order among i onward.
		for ( int i = 0; i < cardCount; i++ )
		{
			for ( int j = i; j < cardCount; j++ )
			{
				swap = false;
				if ( i != j )
				{
					firstRank = rankImg( cards[ pos ][ i ] );
					secondRank = rankImg( cards[ pos ][ j ] );
					firstSuit = suitImg( cards[ pos ][ i ] );
					secondSuit = suitImg( cards[ pos ][ j ] );
					if ( aceLow )
					{
						// The ace counts as -1 only inside this comparison, the same as an empty
						// slot, so it sorts below the two; rankImg still gives 12 afterwards.
						if ( firstRank == 12 )
						{
							firstRank = -1;
						}
						if ( secondRank == 12 )
						{
							secondRank = -1;
						}
					}
					if ( suit == -1 )
					{
						if ( firstRank < secondRank )
						{
							swap = true;
						}
					}
					else
					{
						// A suited card behind an unsuited one always moves forward; empty slots
						// have suit -1 and so sort among the unsuited cards.
						if ( secondSuit == suit && firstSuit != suit )
						{
							swap = true;
						}
						else
						if ( firstRank < secondRank && firstSuit != suit && secondSuit != suit )
						{
							swap = true;
						}
						else
						if ( firstRank < secondRank && firstSuit == suit && secondSuit == suit )
						{
							swap = true;
						}
					}
					if ( swap )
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
	 * Counts one-rank steps down cards[1] from index 0 and stops at the first gap, pair or empty
	 * slot, so ranks A,K,Q,J,T give 4. pos is not used.
	 */
	private int countStraightSteps( int pos )
	{
		int streets = 0;
		int streetsPat;
		int firstRank, secondRank;

		for ( int i = 0; i < cardCount - 1; i++ )
		{
			firstRank = rankImg( cards[ 1 ][ i ] );
			secondRank = rankImg( cards[ 1 ][ i + 1 ] );
			if ( firstRank == -1 || secondRank == -1 )
			{
				break;
			}
			streetsPat = firstRank - secondRank;
			if ( streetsPat == 1 )
			{
				streets++;
			}
			else if ( firstRank == 0 && secondRank == 12 )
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
	 * Like countStraightSteps, but equal neighbours are skipped and a gap restarts the run, so the
	 * straight may start anywhere and survive pairs. Returns the index of the run's first card
	 * once four steps are found, else -1. Ranks K,Q,9,8,7,6,5 give 2.
	 */
	private int findStraightStart( int pos )
	{
		int streets = 0;
		int streetsPat;
		int firstRank, secondRank;
		int start = 0;

		for ( int i = 0; i < cardCount - 1; i++ )
		{
			firstRank = rankImg( cards[ 1 ][ i ] );
			secondRank = rankImg( cards[ 1 ][ i + 1 ] );
			if ( firstRank == -1 || secondRank == -1 )
			{
				break;
			}
			streetsPat = firstRank - secondRank;
			if ( streetsPat == 0 )
			{
				continue;
			}
			else if ( streetsPat == 1 )
			{
				streets++;
			}
			else if ( firstRank == 0 && secondRank == 12 )
			{
				streets++;
			}
			else
			{
				// A gap drops the run counted so far and the next run starts after it.
				streets = 0;
				start = i + 1;
			}
			// Returning at exactly four steps takes the highest run on cards sorted high to low:
			// A,K,Q,J,T,9,8 gives 0, not 1.
			if ( streets == 4 )
			{
				return start;
			}
		}
		return -1;
	}

	/**
	 * Fills winCard with up to five cards from cards[1], unused slots -1. With firstRank negative it
	 * copies from start on, and skipSameRank skips a card whose rank equals the previous one, so a pair
	 * inside a straight yields one card. Otherwise it takes every card of rank firstRank, then of rank
	 * secondRank, up to five.
	 */
	private void makeWinCards( int firstRank, int secondRank, int start, boolean skipSameRank )
	{
		int rank;
		int counter = 0;

		// Cleared first so unfilled slots stay -1, which getKicker and fillKickers read as the end
		// of the win cards.
		for ( int i = 0; i < 5; i++ )
		{
			winCard[ i ] = -1;
		}
		if ( firstRank < 0 )
		{
			if ( skipSameRank )
			{
				for ( int i = start; i < cardCount; i++ )
				{
					// Ranks 9,8,8,7,6,5 from start 0 give the five cards 9,8,7,6,5.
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
			if ( firstRank >= 0 )
			{
				// All cards of firstRank go first, so nines full of kings give 9,9,9,K,K.
				for ( int i = 0; i < cardCount; i++ )
				{
					if ( counter > 4 )
					{
						break;
					}
					rank = rankImg( cards[ 1 ][ i ] );
					if ( rank == firstRank )
					{
						winCard[ counter ] = cards[ 1 ][ i ];
						counter++;
					}
				}
			}
			if ( secondRank >= 0 )
			{
				for ( int i = 0; i < cardCount; i++ )
				{
					if ( counter > 4 )
					{
						break;
					}
					rank = rankImg( cards[ 1 ][ i ] );
					if ( rank == secondRank )
					{
						winCard[ counter ] = cards[ 1 ][ i ];
						counter++;
					}
				}
			}
		}
	}

	/**
	 * Returns a suit held by five or more cards of cards[0], else -1, and leaves cards[1] holding
	 * only that suit's cards at their own positions, the rest -1. Only the first five slots act as
	 * anchors; with seven cards a five-card suit has at least three of them there. C1 and C2 are
	 * not used.
	 */
	private int lookForSuit( int C1, int C2 )
	{
		int suitCount;

		for ( int i = 0; i < 5; i++ )
		{
			for ( int j = 0; j < cardCount; j++ )
			{
				// cards[1] is wiped for each anchor, so with no suit found it holds the cards of
				// the last anchor tried, or nothing.
				cards[ 1 ][ j ] = -1;
			}
			suitCount = 1;
			if ( cards[ 0 ][ i ] != -1 )
			{
				cards[ 1 ][ i ] = cards[ 0 ][ i ];
				int suit = suitImg( cards[ 0 ][ i ] );
				for ( int j = 0; j < cardCount; j++ )
				{
					if ( i == j )
					{
						continue;
					}
					if ( cards[ 0 ][ j ] != -1 )
					{
						if ( suit == suitImg( cards[ 0 ][ j ] ) )
						{
							cards[ 1 ][ j ] = cards[ 0 ][ j ];
							suitCount++;
						}
					}
				}
				// More than four matches is a flush; with seven cards the suit may hold six or
				// seven.
				if ( suitCount > 4 )
				{
					return suit;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Restores cards[1] from cards[0] before a test that needs the whole hand, since lookForSuit
	 * and the sorts leave it changed. The parameters are not used.
	 */
	private void pullCenterCards( int C1, int C2 )
	{
		for ( int i = 0; i < cardCount; i++ )
		{
			cards[ 1 ][ i ] = cards[ 0 ][ i ];
		}
	}

	/**
	 * Suit by blocks of 13: 0–12 gives 1, 13–25 gives 2, 26–38 gives 3 and anything from 39 gives
	 * 4; negative gives -1.
	 */
	private static int suitImg( int card )
	{
		int s = -1;

		if ( card < 0 )
		{
			return -1;
		}
		
		if ( card < 13 )
		{
			s = 1;
		}
		else if ( card < 26 )
		{
			s = 2;
		}
		else if ( card < 39 )
		{
			s = 3;
		}
		else
		{
			s = 4;
		}
		return s;
	}

	/**
	 * Card 25 has rank 12 and suit 2 and gives "Ad"; an empty slot gives an empty string.
	 */
	public String cardToString( int card )
	{
		if ( card < 0 )
			return "";
		return ranks[ rankImg( card ) ] + suits[ suitImg( card ) ];
	}

	/**
	 * Rank 0 (two) to 12 (ace) inside the card's block of 13: card 25 gives 12, card 13 gives 0,
	 * negative gives -1.
	 */
	private static int rankImg( int card )
	{
		if ( card < 0 )
		{
			return -1;
		}
		else if ( card < 13 )
		{
			return card;
		}
		else if ( card < 26 )
		{
			return card - 13;
		}
		else if ( card < 39 )
		{
			return card - 26;
		}
		else
		{
			return card - 39;
		}
	}

	/**
	 * Loads cards[0] with the seat's hand cards at handIndexA and handIndexB, then the community
	 * cards at the three center indices. Negative cards are skipped and later ones move left;
	 * slots after the last written one are left as they were.
	 */
	private void makeStepCards( int pos, int handIndexA, int handIndexB, int centerIndexA, int centerIndexB, int centerIndexC )
	{        
		int iX = 0;

		if ( table.seats[ pos ].handCard[ handIndexA ] >= 0 )
		{
			cards[ 0 ][ iX ] = table.seats[ pos ].handCard[ handIndexA ];
			iX++;
		}
		if ( table.seats[ pos ].handCard[ handIndexB ] >= 0 )
		{
			cards[ 0 ][ iX ] = table.seats[ pos ].handCard[ handIndexB ];
			iX++;
		}
		if ( game.communityCards[ centerIndexA ] >= 0 )
		{
			cards[ 0 ][ iX ] = game.communityCards[ centerIndexA ];
			iX++;
		}
		if ( game.communityCards[ centerIndexB ] >= 0 )
		{
			cards[ 0 ][ iX ] = game.communityCards[ centerIndexB ];
			iX++;
		}
		if ( game.communityCards[ centerIndexC ] >= 0 )
		{
			cards[ 0 ][ iX ] = game.communityCards[ centerIndexC ];
		}
	}

	/**
	 * Returns the size of the largest rank group in cards[1] and leaves its rank in groupRank.
	 * Only a strictly larger group replaces the stored one, so on sorted cards a tie keeps the
	 * higher rank. Cards of rank excludedRank count as singles. pos is not used.
	 */
	private int checkPares( int pos, int excludedRank )
	{
		int groupSize = 1;
		int rank;
		int largestGroup = 0;

		for ( int i = 0; i < cardCount; i++ )
		{
			groupSize = 1;
			if ( cards[ 1 ][ i ] == -1 )
			{
				continue;
			}
			rank = rankImg( cards[ 1 ][ i ] );
			for ( int j = 0; j < cardCount; j++ )
			{
				if ( i == j )
				{
					continue;
				}
				if ( cards[ 1 ][ j ]!= -1 )
				{
					// Excluding a rank lets a second call find the next group: for K,K,9,9,9 the
					// first call returns 3 with groupRank 9, and a call excluding 9 returns 2 with
					// groupRank K.
					if ( excludedRank != rank && rank == rankImg( cards[ 1 ][ j ] ) )
					{
						groupSize++;
					}
				}
			}
			if ( largestGroup < groupSize )
			{
				largestGroup = groupSize;
				groupRank = rank;
			}
		}
		return largestGroup;
	}

	/**
	 * Records the best choice so far in getHandCardCombination: its five card indices, its
	 * combination and the rank1, rank2, kicker bits and winCard it produced, which later ties are
	 * compared against.
	 */
	private void saveCombination( int bestComb, int handIndexA, int handIndexB, int centerIndexA, int centerIndexB, int centerIndexC )
	{
		handA = handIndexA;
		handB = handIndexB;
		centerA = centerIndexA;
		centerB = centerIndexB;
		centerC = centerIndexC;
		saveRank1 = rank1;
		saveRank2 = rank2;
		savedKickerRanks = candidateKickerRanks;
		System.arraycopy( winCard, 0, savedWinCard, 0, 5 );
		savedComb = bestComb;
	}

	/**
	 * Returns the seat's best combination and leaves rank1, rank2 and winCard describing it. The
	 * seven-card game evaluates hand and community cards together. Otherwise all 60 choices of two
	 * hand cards and three community cards are tried, the best kept by combination and then by the
	 * tie-breaks below, and that choice is evaluated once more.
	 */
	public int getHandCardCombination( int pos )
	{
		int comb;
		boolean isBetter = false;

		sizeCards();
		if ( frame.pokerParameters.getPokerGameType() == Ind.GAME_TYPE_TEXAS )
		{
			// Hand cards fill slots 0 up to iHandCardsNum and the five community cards follow, so
			// iHandCardsNum + 5 must fit in the seven slots.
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

		// Reset so the first choice tried, whose combination is at least 1, always replaces the
		// empty best.
		savedComb = 0;
		savedKickerRanks = -1;
		candidateKickerRanks = -1;
		saveRank1 = -1;
		saveRank2 = -1;

		for ( int i = 0; i < handPatNum; i++ )
		{
			for ( int j = 0; j < centerPatNum; j++ )
			{
				makeStepCards( pos, handPatA[ i ], handPatB[ i ], centerPatA[ j ], centerPatB[ j ], centerPatC[ j ] );
				comb = bestCombination5();
				// the cards outside the winning cards, one bit a rank: their ranks differ, so the
				// larger sum has the higher card at the first difference from the highest down
				candidateKickerRanks = 0;
				for ( int y = 0; y < 5; y++ )
				{
					if ( !isWinCard( cards[ 0 ][ y ] ) )
					{
						// Kickers K, 7, 2 give 2048 + 32 + 1 = 2081, which beats Q, J, T at 1024 +
						// 512 + 256 = 1792.
						candidateKickerRanks += 1 << rankImg( cards[ 0 ][ y ] );
					}
				}

				int i0 = handPatA[ i ];
				int i1 = handPatB[ i ];
				int j0 = centerPatA[ j ];
				int j1 = centerPatB[ j ];
				int j2 = centerPatC[ j ];
				// A higher combination wins at once; an equal one goes to the tie-break for its
				// kind.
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
						isBetter = false;
						for ( int k = 0; k < 5; k++ )
						{
							if ( rankImg( winCard[ k ] ) != rankImg( savedWinCard[ k ] ) )
							{
								isBetter = rankImg( winCard[ k ] ) > rankImg( savedWinCard[ k ] );
								break;
							}
						}
						break;
						case POKER_2_CARD :
						case POKER_3_CARD :
						case POKER_4_CARD :
						case POKER_TWO_PARE :
						case POKER_1_CARD :
						// Group rank first, then the second pair's rank, then the kicker bits; for
						// a single pair or set rank2 is -1 on both sides, so the kickers decide.
						if ( rank1 > saveRank1 )
						{
							isBetter = true;
						}
						else if ( rank1 < saveRank1 )
						{
							isBetter = false;
						}
						else if ( rank2 != saveRank2 )
						{
							isBetter = rank2 > saveRank2;
						}
						else
						{
							if ( candidateKickerRanks > savedKickerRanks )
							{
								isBetter = true;
							}
							else
							{
								isBetter = false;
							}
						}
						break;
						case 9 : // straight flush
						case POKER_STRAIGHT :
						case POKER_FULL_HOUSE :
						// Top card for a straight or straight flush, trips for a full house; an
						// equal full house then compares its pair, and an equal straight keeps the
						// earlier choice.
						if ( rank1 > saveRank1 )
						{
							isBetter = true;
						}
						else if ( rank1 < saveRank1 )
						{
							isBetter = false;
						}
						else if ( comb == POKER_FULL_HOUSE )
						{
							if ( rank2 > saveRank2 )
							{
								isBetter = true;
							}
							else if ( rank2 < saveRank2 )
							{
								isBetter = false;
							}
							else
							{
								isBetter = false;
							}
						}
						else
						{
							isBetter = false;
						}
						break;
						case 10 : // royal flush
						isBetter = false;
						break;
					}
					if ( isBetter )
					{
						saveCombination( comb, i0, i1, j0, j1, j2 );
					}
				}
			}
		}
		// The loop leaves cards[0], rank1, rank2 and winCard from the last choice tried, so the
		// saved best is rebuilt and evaluated again to make them describe it.
		makeStepCards( pos, handA, handB, centerA, centerB, centerC );
		return bestCombination5();
	}

	/**
	 * Tests the cards in cards[0] from the strongest combination down and returns at the first
	 * match, setting rank1, rank2 and winCard for it. Each test reloads cards[1] through
	 * lookForSuit or pullCenterCards, because the test before rewrote it.
	 */
	private int bestCombination5()
	{
		int streetsX;
		boolean result, fourOfAKind, threeOfAKind, pair, flushFound, straight, royalFlush;
		int firstGroupSize, secondGroupSize;
		int suit;

		rank1 = -1;
		rank2 = -1;

		suit = lookForSuit( 0, 1 );
		royalFlush = false;
		if ( suit != -1 )
		{
			orderInSameSuit( 1, false, suit );
			streetsX = countStraightSteps( 1 );
			if ( streetsX >= 4 )
			{
				// The run must start at index 0 with an ace, so it is A,K,Q,J,T of the flush suit.
				if ( rankImg( cards[ 1 ][ 0 ] ) == 12 )
				{
					makeWinCards( -1, -1, 0, true );
					royalFlush = true;
				}
			}
		}
		if ( royalFlush )
		{
			// royal flush
			return 10;
		}

		// Filtered again because the sort above reordered cards[1].
		suit = lookForSuit( 0, 1 );
		flushFound = false;
		if ( suit != -1 )
		{
			orderInSameSuit( 1, false, suit );
			streetsX = findStraightStart( 1 );
			if ( streetsX >= 0 )
			{
				makeWinCards( -1, -1, streetsX, true );
				flushFound = true;
				rank1 = rankImg( winCard[ 0 ] );
			}
			else
			{
				// Retry with the ace at the bottom for the five-high straight flush; rank1 is then
				// 3, the rank of the five.
				orderInSameSuit( 1, true, suit );
				streetsX = findStraightStart( 1 );
				if ( streetsX >= 0 )
				{
					makeWinCards( -1, -1, streetsX, true );
					flushFound = true;
					rank1 = rankImg( winCard[ 0 ] );
				}
			}
		}
		if ( flushFound )
		{
			// straight flush
			return 9;
		}

		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		fourOfAKind = false;
		if ( checkPares( 1, -1 ) == 4 )
		{
			rank1 = groupRank;
			fourOfAKind = true;
			makeWinCards( groupRank, -1, -1, false );
		}
		if ( fourOfAKind )
		{
			return POKER_4_CARD;
		}
		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		// Largest group, then the largest other group: a set plus at least a pair sums past four.
		// With two sets in seven cards the first is the higher, since checkPares keeps the first
		// of equal groups on sorted cards.
		firstGroupSize = checkPares( 1, -1 );
		int firstGroupRank = groupRank;
		secondGroupSize = checkPares( 1, groupRank );
		int secondGroupRank = groupRank;
		result = false;
		if ( firstGroupSize + secondGroupSize > 4 )
		{
			if ( firstGroupSize >= secondGroupSize )
			{
				rank1 = firstGroupRank;
				rank2 = secondGroupRank;
				makeWinCards( firstGroupRank, secondGroupRank, -1, false );
			}
			else
			{
				rank1 = secondGroupRank;
				rank2 = firstGroupRank;
				makeWinCards( secondGroupRank, firstGroupRank, -1, false );
			}
			result = true;
		}
		if ( result )
		{
			return POKER_FULL_HOUSE;
		}
		flushFound = false;
		// Top five cards of the suit, high to low, with rank1 the top one.
		suit = lookForSuit( 0, 1 );
		if ( suit != -1 )
		{
			orderInSameSuit( 1, false, suit );
			makeWinCards( -1, -1, 0, true );
			rank1 = rankImg( winCard[ 0 ] );
			flushFound = true;
		}
		if ( flushFound )
		{
			return POKER_FLUSH;
		}
		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		straight = false;
		int straightStart = findStraightStart( 1 );
		if ( straightStart != -1 )
		{
			straight = true;
			makeWinCards( -1, -1, straightStart, true );
			rank1 = rankImg( winCard[ 0 ] );
		}
		else
		{
			// Five-high straight: with the ace sorted last, 5,4,3,2,A gives three steps plus the
			// two-to-ace step.
			orderInSameSuit( 1, true, -1 );
			straightStart = findStraightStart( 1 );
			if ( straightStart != -1 )
			{
				straight = true;
				makeWinCards( -1, -1, straightStart, true );
				rank1 = rankImg( winCard[ 0 ] );
			}
		}
		if ( straight )
		{
			return POKER_STRAIGHT;
		}
		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		threeOfAKind = false;
		if ( checkPares( 1, -1 ) == 3 )
		{
			rank1 = groupRank;
			threeOfAKind = true;
			makeWinCards( groupRank, -1, -1, false );
		}        
		if ( threeOfAKind )
		{
			return POKER_3_CARD;
		}
		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		firstGroupSize = checkPares( 1, -1 );
		firstGroupRank = groupRank;
		secondGroupSize = checkPares( 1, groupRank );
		secondGroupRank = groupRank;
		result = false;
		// Sets were already ruled out, so four means two pairs; with three pairs in seven cards
		// the two highest are taken, the higher in rank1.
		if ( firstGroupSize + secondGroupSize == 4 )
		{
			result = true;
			if ( firstGroupRank > secondGroupRank )
			{
				rank1 = firstGroupRank;
				rank2 = secondGroupRank;
				makeWinCards( firstGroupRank, secondGroupRank, -1, false );
			}
			else
			{
				rank1 = secondGroupRank;
				rank2 = firstGroupRank;
				makeWinCards( secondGroupRank, firstGroupRank, -1, false );
			}
		}
		if ( result )
		{
			return POKER_TWO_PARE;
		}
		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		pair = false;
		if ( checkPares( 1, -1 ) == 2 )
		{
			rank1 = groupRank;
			pair = true;
			makeWinCards( groupRank, -1, -1, false );
		}
		if ( pair )
		{
			return POKER_2_CARD;
		}
		pullCenterCards( 0, 1 );
		orderInSameSuit( 1, false, -1 );
		// No pair was found, so the last checkPares left groupRank as the top card's rank and
		// winCard gets just that card.
		makeWinCards( groupRank, -1, -1, true );
		rank1 = groupRank;
		return POKER_1_CARD;
	}

	/**
	 * Puts newCard, or a random free card when newCard is -1, into the first empty community slot;
	 * with all five filled it does nothing.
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

	/**
	 * Fills each empty hand slot of every seat that is in, has paid its entry and has not folded,
	 * from the test combination where that slot is set and at random otherwise. Only empty slots
	 * are written, so dealt cards are kept on any later pass.
	 */
	public void dealHandCards()
	{
		for ( int j = 0; j < 8; j++ )
		{
			for ( int i = 0; i < game.iHandCardsNum; i++ )
			{
				for ( int y = 0; y < game.iHandCardsNum; y++ )
				{
					if ( table.seats[ j ].isPlayerIn() && !table.seats[ j ].bNeedPayEntry )
					{
						if ( !table.seats[ j ].bFolded )
						{                            
							if ( table.seats[ j ].handCard[ y ] == -1 )
							{
								if ( game.testCombination.testHandCards[ j ][ y ]  == -1 )
								{
									table.seats[ j ].handCard[ y ] = randomFreeCard();
								}
								else
								{
									table.seats[ j ].handCard[ y ] = game.testCombination.testHandCards[ j ][ y ];
								}
							}                    
						}
					}
				}
			}
		}
	}

	/**
	 * Clears the five community slots and deals three, each from the test combination or at random
	 * when its test entry is -1.
	 */
	public void dealFlop()
	{
		table.initSeatCircleFlags();

		for ( int i = 0; i < 5; i++ )
		{
			game.communityCards[ i ] = -1;
		}
		addNewCenterCard( game.testCombination.testCommunityCards[ 0 ] );
		addNewCenterCard( game.testCombination.testCommunityCards[ 1 ] );
		addNewCenterCard( game.testCombination.testCommunityCards[ 2 ] );
	}

	/**
	 * Rank of the first winning card whose rank differs from excludedRank; -1 if none or if an empty slot
	 * comes first. For a full house this is the pair's rank.
	 */
	private int getKicker( int excludedRank )
	{
		int rank;

		for ( int i = 0; i < 5; i++ )
		{
			if ( winCard[ i ] < 0 )
			{
				return -1;
			}
			rank = rankImg( winCard[ i ] );
			if ( rank != excludedRank )
			{
				return rank;
			}
		}
		return -1;
	}

	/**
	 * Empty winCard slots hold -1, so an empty card counts as a win card whenever fewer than five
	 * win cards were set.
	 */
	private boolean isWinCard( int card )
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
	 * Writes the seat's kickers into kickerCards[pos], highest first, from the first five cards of
	 * cards[0] after sorting them; the sort changes cards[0], so callers evaluate the seat again
	 * before using it. For a flush or straight all five cards are kept; otherwise cards outside
	 * winCard fill the places winCard leaves up to five.
	 */
	private void fillKickers( int pos, int combination )
	{
		int counter = 0;
		int winCardCount;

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

		winCardCount = 0;
		for ( int i = 0; i < 5; i++ )
		{
			if ( winCard[ i ] == -1 )
			{
				break;
			}
			winCardCount++;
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
				// A pair of nines among A,K,9,9,5 has winCardCount 2, so A, K and 5 are taken and
				// the loop stops at three.
				if ( winCardCount + counter == 5 )
				{
					break;
				}
				if ( !isWinCard( cards[ 0 ][ i ] ) )
				{
					kickerCards[ pos ][ counter ] = cards[ 0 ][ i ];
					counter++;
				}
			}
		}
	}

	/**
	 * Counts seats in the pot at potIndx or a later one whose win flag is set.
	 */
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
	 * Decides the winners of the active pot in stages: highest combination among eligible seats,
	 * then group ranks, then the first higher kicker. The pot is then split evenly among those
	 * left, each on its own pot index. A seat is eligible when its iPotInd is at least
	 * iActivePotInd.
	 */
	public void setPotWiners()
	{
		int combination = -1;
		int winComb;
		int rankA, rankB;

		for ( int i = 0; i < 8; i++ )
		{
			// Cleared for every seat, so seats outside this pot never count as winners here.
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
					// -1 is below the starting winComb of 0, so such seats never win; if nobody
					// has cards no seat is marked.
					table.seats[ i ].cardCombination = POKER_NO_CARD;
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
		// Seats sharing the best combination are compared by winRank0, then by winRank1 where
		// winRank0 is equal, and the lower seat of each pair loses its flag. Both seats have the
		// same combination, so the ranks mean the same thing for both.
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
		// A single winner takes the whole active pot, and the hand is evaluated again so the
		// shared fields describe the winner.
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

		// Still tied: every pair of remaining winners is compared by top win card and then by
		// kickers; kickerCard keeps the last deciding card for the share step below.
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
				// The first seat's combination serves for both, since the earlier stages left only
				// seats with equal combinations.
				combination = getHandCardCombination( i0 );
				if ( combination != 10 )
				{
					getHandCardCombination( i0 );
					fillKickers( 0, combination );
					rankA = rankImg( winCard[ 0 ] );
					// For a full house this is the pair's rank, the next tie-break after the
					// trips.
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
							// These kinds are settled by rank alone and never reach the kicker
							// loop, so equal straights stay tied.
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
							// Equal top rank goes on to the kickers.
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
						// An empty kicker slot ends the comparison; equal kickers all the way
						// leave both seats winning, and they split.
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
					// The winner shows the deciding card as its kicker.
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

		// Integer division: 101 between two winners gives 50 each.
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
						// A winner that tied through its kickers takes the card of kickerCard's
						// rank from its own kickers, so its text names a kicker too.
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
					// Each winner moves to its own pot, active + 0, + 1 and so on, holding its
					// share; index 7 is the ceiling, so with the active pot at 6 three winners get
					// 6, 7 and 7.
					int newPotInd = table.iActivePotInd + counter;
					if ( newPotInd > 7 )
					{
						newPotInd = 7;
					}
					table.seats[ i ].iPotInd = newPotInd;
					table.iPotDollars[ newPotInd ] = splitDollars;
					frame.pokerRoom.setPotChipsFromDollars( newPotInd, splitDollars );
					// Leaves rank1, rank2 and winCard describing the last winner handled.
					combination = getHandCardCombination( i );
					counter++;
				}
			}
		}
	}

	/**
	 * Draws until it gets a card 0 to 51 that is on neither the board nor any seat's hand. After
	 * 1000 draws, counting rejected ones, it returns -1, which leaves the slot it fills empty.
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
			// Draws above 51 are not cards and are drawn again.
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

	/**
	 * Builds the text naming the seat's winning ranks from the combination, ranks and kicker card
	 * stored on the seat; it is empty for a royal flush or when no rank was stored.
	 */
	public String getWinCards( int pos )
	{
		int r1, r2, win;
		int combination;
		String winText = "";
		int lowRank;

		combination = table.seats[ pos ].cardCombination;
		r1 = table.seats[ pos ].winRank0;
		r2 = table.seats[ pos ].winRank1;
		win = table.seats[ pos ].winKickerCard;
		if ( combination == 10 || r1 < 0 )
		{
			return "";
		}

		// A straight's low card is four ranks below its top: a ten-high straight, rank 8, gives
		// rank 4, the six. A top of rank 3, the five, is the ace-low straight, so the low card is
		// the ace.
		if ( r1 >= 4 )
		{
			lowRank = r1 - 4;
		}
		else
		{
			lowRank = 12;
		}

		if ( combination == 9 || combination == POKER_STRAIGHT )
		{
			winText = ", " + game.ind.sCardRank[ r1 ] + " " + game.ind.IDS_POKER_TO + " " + game.ind.sCardRank[ lowRank ];
		}
		if ( combination == POKER_4_CARD || combination == POKER_3_CARD || combination == POKER_2_CARD )
		{
			winText = ", " + game.ind.sCardRanks[ r1 ];
		}
		if ( combination == POKER_1_CARD )
		{
			winText = ", " + game.ind.sCardRank[ r1 ];
		}

		// A full house or two pair needs both ranks; without rank2 the text stays empty.
		if ( combination == POKER_FULL_HOUSE && r2 >= 0 )
		{
			winText = ", " + game.ind.sCardRanks[ r1 ] + " " + game.ind.IDS_POKER_FULL_OF + " " + game.ind.sCardRanks[ r2 ];
		}
		if ( combination == POKER_TWO_PARE && r2 >= 0 )
		{
			winText = ", " + game.ind.sCardRanks[ r1 ] + " " + game.ind.IDS_POKER_AND + " " + game.ind.sCardRanks[ r2 ];
		}
		if ( combination == POKER_FLUSH )
		{
			winText = ", " + game.ind.sCardRank[ r1 ] + " " + game.ind.IDS_POKER_HIGH;
		}
		// A stored kicker card is appended whatever the combination.
		if ( win >= 0 )
		{
			r1 = rankImg( win );
			winText += " " + game.ind.IDS_POKER_WITH + " " + game.ind.sCardRank[ r1 ] + " " + game.ind.IDS_POKER_KICKER;
		}
		return winText;
	}

	/**
	 * Builds the result messages for the active pot; they are sent to the room only when this
	 * client leads the game.
	 */
	public void sendTextWiners()
	{
		String sCombination = "";
		String sResult = "";
		String winnerText = "";
		int winners;
		int theLastPlayer;
		double dWin;

		winners = 0;
		// Showdown with a full board and at least two players: one history line goes out per
		// winner. After the loop the headline is the winner's text for one winner or the draw text
		// for several, with the combination text of the last winner handled.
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
						winnerText = table.seats[ i ].getPlayerName() + " " + game.ind.IDS_POKER_WINS + " " + sDollar + pot;
						String sHistory = "# " + Integer.toString( game.iHandsCount ) + " - " + table.seats[ i ].getPlayerName() + " " + game.ind.IDS_POKER_WINS + " " + sDollar + pot;
						sCombination = game.ind.IDS_POKER_WITH + " " + game.ind.sWinCombinations[ table.seats[ i ].cardCombination ] + getWinCards( i );
						if ( game.bIAmLeader )
						{
							frame.SendMessage( "TextHistory_" + sHistory + " " + sCombination );
						}
					}
				}
			}
			if ( game.bIAmLeader )
			{
				if ( winners == 1 )
				{
					frame.SendMessage( "TxtWiner0_" + winnerText );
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
			// Otherwise the first seat still in wins every pot plus the stakes of all other seats.
			// The stakes are summed before moveAllStakesToSinglePlayer, which runs even when no
			// seat is found.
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
