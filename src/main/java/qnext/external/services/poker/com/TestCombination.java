/*
 * Keeps test arrays for five community cards and eight seats, each seat with a chip value and four
 * hand cards, and prints the running game's cards to standard error. resetCards fills every test
 * slot with -1. dumpAllCards reads the GamePoker's own community cards, seats and card analyzer
 * rather than the test arrays.
 */
package qnext.external.services.poker.com;

/**
 * This class is used for testing purposes.
 * It enables us to set and then to display cards dealt to players and community cards.
 */
public class TestCombination {
    public int[] testCommunityCards;
    public int[] testPlayerDollars;
    public int[][] testHandCards;
    private GamePoker gamePoker;

    public TestCombination( GamePoker newGamePoker ) {
        gamePoker = newGamePoker;
        testCommunityCards = new int[5];
        testPlayerDollars = new int[8];
        testHandCards = new int[8][4];
    }

    /**
     * Sets every test slot to -1, the chip values included.
     */
    final void resetCards() {
        for( byte i=0; i<8; i++ ) {
            testPlayerDollars[i] = -1;
        }

        for( byte i=0; i<5; i++ ) {
            testCommunityCards[i] = -1;
        }

        for( byte i=0; i<8; i++ ) {
            for( byte j=0; j<4; j++ ) {
                testHandCards[i][j] = -1;
            }
        }
    }

    /**
     * Prints one line of community cards, then one line for each seat that is in play and not
     * folded. Negative card codes are skipped, and every card is followed by ", ". Only the first
     * iHandCardsNum slots are read, so that count must not exceed four.
     */
    public void dumpAllCards() {
        System.err.println("----- Dumping cards-----");
        String dumpString = "Comunity Cards - ";

        for( int i=0; i < 5; i++ ) {
               if( gamePoker.communityCards[i] < 0 ) {
                   continue;
               }

            dumpString = dumpString + gamePoker.cardAnalyzer.cardToString( gamePoker.communityCards[i] ) + ", ";
        }
        System.err.println(dumpString);

        for( int i=0; i < 8; i++ ) {
            if( gamePoker.pokerTable.seats[i].bFolded ) {
                continue;
            }

            if( !gamePoker.pokerTable.seats[i].isPlayerIn() ) {
                continue;
            }

            dumpString = "(" + gamePoker.pokerTable.seats[i].getPlayerName() + ") ";
            for( int j=0; j < gamePoker.iHandCardsNum; j++ ) {
                if( gamePoker.pokerTable.seats[i].handCard[j] < 0 ) {
                    continue;
                }
                dumpString = dumpString + gamePoker.cardAnalyzer.cardToString( gamePoker.pokerTable.seats[i].handCard[j] ) + ", ";
            }
            System.err.println(dumpString);
        }
    }
}
