/*
 * Holds a fixed layout table of size and offset constants plus per-seat coordinate pairs. After
 * construction nothing in this class changes them. Each per-seat array is indexed by seat number 0
 * to 7, with [0] holding x and [1] holding y. The constructor is the only code here that fills
 * them. Seat numbers run around a ring: seats 0 to 3 lie on the high-x side and seats 4 to 7 on
 * the low-x side. Only seatZoneFromXY, seatZoneToXY and seatSelectXY are public; the other tables
 * are reachable only from classes in this package.
 */
package qnext.external.services.poker.com;

public class ComponentMap2D
{
   /**
    * The two room sizes are double while every other constant is int, so dividing an int
    * coordinate by them, as in 336 / ROOM_SIZE_Y, gives a fraction rather than integer division.
    */
   public static final double ROOM_SIZE_X                      = 673;
   public static final double ROOM_SIZE_Y                      = 492;
   /**
    * IMAGE_WIN_X and IMAGE_WIN_Y anchor the community-card row that the constructor builds in its
    * loop.
    */
   public static final int IMAGE_WIN_X                         = 193;
   public static final int IMAGE_WIN_Y                         = 83;
   public static final int IMAGE_WIN_DX                        = 289;
   public static final int IMAGE_WIN_DY                        = 24;
   public static final int IMAGE_TAB_OBSERVER_SIZE_X           = 95;
   public static final int IMAGE_TAB_OBSERVER_SIZE_Y           = 20;
   public static final int PLAYER_MOVE_SIZE_X                  = 50;
   public static final int PLAYER_MOVE_SIZE_Y                  = 50;
   public static final int BUTTONS_PANEL_LEFT_DX               = 85;
   public static final int BUTTONS_PANEL_LEFT_DY               = 76;
   public static final int BUTTONS_PANEL_CENTER_DY             = 76;
   public static final int BUTTONS_PANEL_RIGHT_DX              = 206;
   public static final int BUTTONS_PANEL_RIGHT_DY              = 76;
   public static final int SCROLL_OFFSET_X                     = 18;
   public static final int SCROLL_OFFSET_Y                     = 6;
   public static final int SCROLL_SIZE_DX                      = 20;
   public static final int SCROLL_SIZE_DY                      = 8;
   public static final int GAME_BUTTONS_X                      = 95;
   public static final int GAME_BUTTONS_Y                      = 29;
   public static final int GAME_BUTTONS_SIZE_X                 = 95;
   public static final int GAME_BUTTONS_SIZE_Y                 = 23;
   public static final int TURN_BUTTONS_X                      = 95;
   public static final int TURN_BUTTONS_Y                      = 39;
   public static final int TURN_BUTTONS_SIZE_X                 = 95;
   public static final int TURN_BUTTONS_SIZE_Y                 = 30;
   public static final int ZONE_INFO_LABEL_X                   = 5;
   public static final int ZONE_INFO_LABEL_Y                   = 5;
   public static final int ZONE_INFO_LABEL_SIZE_X              = 125;
   public static final int ZONE_INFO_LABEL_SIZE_Y              = 55;
   public static final int TIMER_LABEL_X                       = 23;
   public static final int TIMER_LABEL_Y                       = 13;
   public static final int TIMER_LABEL_SIZE_X                  = 60;
   public static final int TIMER_LABEL_SIZE_Y                  = 20;
   public static final int TIMER_PROGRESS_X                    = 13;
   public static final int TIMER_PROGRESS_SIZE_X               = 45;
   public static final int TIMER_PROGRESS_SIZE_Y               = 16;
   public static final int IMAGE_AUTOBLIND_X                   = 7;
   public static final int IMAGE_AUTOBLIND_Y                   = 39;
   public static final int IMAGE_AUTOBLIND_SIZE_X              = 20;
   public static final int IMAGE_AUTOBLIND_SIZE_Y              = 15;
   public static final int LABEL_AUTOBLIND_X                   = 27;
   public static final int LABEL_AUTOBLIND_Y                   = 40;
   public static final int LABEL_AUTOBLIND_SIZE_X              = 100;
   public static final int LABEL_AUTOBLIND_SIZE_Y              = 20;
   public static final int IMAGE_AUTOMUCK_X                    = 7;
   public static final int IMAGE_AUTOMUCK_Y                    = 56;
   public static final int IMAGE_AUTOMUCK_SIZE_X               = 20;
   public static final int IMAGE_AUTOMUCK_SIZE_Y               = 15;
   public static final int LABEL_AUTOMUCK_X                    = 27;
   public static final int LABEL_AUTOMUCK_Y                    = 57;
   public static final int LABEL_AUTOMUCK_SIZE_X               = 100;
   public static final int LABEL_AUTOMUCK_SIZE_Y               = 20;
   public static final int IMAGE_SOUND_X                       = 10;
   public static final int IMAGE_SOUND_Y                       = 40;
   public static final int IMAGE_SOUND_SIZE_X                  = 30;
   public static final int IMAGE_SOUND_SIZE_Y                  = 25;
   public static final int IMAGE_ANIMATION_X                   = 7;
   public static final int IMAGE_ANIMATION_Y                   = 56;
   public static final int IMAGE_ANIMATION_SIZE_X              = 18;
   public static final int IMAGE_ANIMATION_SIZE_Y              = 16;
   public static final int SEAT_SELECT_SIZE_X                  = 43;
   public static final int SEAT_SELECT_SIZE_Y                  = 80;
   /**
    * Community and big card sizes are both 57 by 77, and the community row adds 2 to this width as
    * its step.
    */
   public static final int COMMUNITY_CARD_SIZE_X               = 57;
   public static final int COMMUNITY_CARD_SIZE_Y               = 77;
   public static final int BIG_CARD_SIZE_X                     = 57;
   public static final int BIG_CARD_SIZE_Y                     = 77;
   public static final int BIG_CARD_DX                         = 17;
   public static final int BIG_CARD_DY                         = 3;
   public static final int SMALL_CARD_SIZE_X                   = 20;
   public static final int SMALL_CARD_SIZE_Y                   = 26;
   public static final int SMALL_CARD_DX                       = 5;
   public static final int SMALL_CARD_DY                       = 3;
   public static final int POT_CHIPS_SIZE_X                    = 22;
   public static final int POT_CHIPS_SIZE_Y                    = 20;
   public static final int STAKE_CHIPS_SIZE_X                  = 22;
   public static final int STAKE_CHIPS_SIZE_Y                  = 32;
   /**
    * The only negative constant, so adding it to a y value reduces it by 5.
    */
   public static final int POT_CHIPS_DY                        = -5;
   public static final int DEAL_TURN_SIZE_X                    = 21;
   public static final int DEAL_TURN_SIZE_Y                    = 18; 
   public static final int DEAL_TURN_START_X                   = 320;
   public static final int DEAL_TURN_START_Y                   = 83;
   public static final int ARROW_TURN_SIZE_X                   = 15;
   public static final int ARROW_TURN_SIZE_Y                   = 15;
   public static final int OUT_IMAGE_SIZE_X                    = 40;
   public static final int OUT_IMAGE_SIZE_Y                    = 15;
   public static final int NAME_SIZE_X                         = 100;
   public static final int NAME_SIZE_Y                         = 35;
   public static final int DOLLARD_OFFSET_Y                    = 15;
   // bet from to and seat card xy    
   int[][] seatBetFromXY = new int[8][2];
   int[][] seatBetToXY   = new int[8][2];
   int[][] seatCardXY    = new int[8][2];
   int[][] seatDealerXY  = new int[8][2];
   /**
    * Has 9 slots while the other seat tables have 8; the constructor fills indices 0 to 7 with -1
    * or 1, so index 8 keeps Java's default 0.
    */
   int[] seatDealerDirection = new int[9];
   int[][] seatChipXY    = new int[8][2];
   int[][] seatTimerXY   = new int[8][2];
   int[][] seatNameXY    = new int[8][2];
   /**
    * For every seat the from x and y are smaller than the to x and y, so each pair gives opposite
    * corners of a rectangle, e.g. seat 0 spans x 483..580 and y 0..96.
    */
   public int[][]seatZoneFromXY = new int[8][2];
   public int[][]seatZoneToXY   = new int[8][2];
   int[][] seatPotXY     = new int[8][2];    // POT IMAGE 
   int[][] seatStakeXY   = new int[8][2];    // STAKE IMAGE
   /**
    * Unlike the room-wide tables, x here stays between 97 and 130 and y between 81 and 127 for
    * every seat.
    */
   int[][] seatDollarXY  = new int[8][2];    // DOLLARD + STAKE IMAGE
   int[][] seatActionXY  = new int[8][2];    // ACTION POSITION
   /**
    * Like seatDollarXY, fold values stay small: x from 91 to 114 and y from 88 to 118.
    */
   int[][] seatFoldXY    = new int[8][2];    // FOLD
   int[][] communityCardXY = new int[5][2];  // POINT FOR 5 CARDS
   public int[][] seatSelectXY = new int[8][2];    // Select seat button
   /**
    * Sized 16 but only indices 0 to 7 are assigned, so indices 8 to 15 stay at (0, 0); seatTurnXY
    * below is sized and filled the same way.
    */
   int[][] seatOutXY     = new int[16][2];   // Out image
   int[][] seatLabelXY   = new int[8][2];    // Elapsed time Label 
   int[][] seatTurnXY    = new int[16][2];   // Player Turn Label
   
   /**
    * Fills every table by literal assignment except communityCardXY, which a loop computes from
    * constants. No block reads another table, so reordering the blocks changes no value.
    */
   public ComponentMap2D ()
   {
      // bet from
      seatBetFromXY[0][0] = 300; seatBetFromXY[0][1] = 228; seatBetToXY[0][0] = 300; seatBetToXY[0][1] = 248;
      // For each seat the to point has the same x as the from point and a y 20 larger, e.g. seat 1
      // goes from (205, 228) to (205, 248).
      seatBetFromXY[1][0] = 205; seatBetFromXY[1][1] = 228; seatBetToXY[1][0] = 205; seatBetToXY[1][1] = 248;
      seatBetFromXY[2][0] = 395; seatBetFromXY[2][1] = 228; seatBetToXY[2][0] = 395; seatBetToXY[2][1] = 248;
      seatBetFromXY[3][0] = 205; seatBetFromXY[3][1] = 268; seatBetToXY[3][0] = 205; seatBetToXY[3][1] = 288;
      seatBetFromXY[4][0] = 300; seatBetFromXY[4][1] = 268; seatBetToXY[4][0] = 300; seatBetToXY[4][1] = 288;
      seatBetFromXY[5][0] = 395; seatBetFromXY[5][1] = 268; seatBetToXY[5][0] = 395; seatBetToXY[5][1] = 288;
      seatBetFromXY[6][0] = 300; seatBetFromXY[6][1] = 188; seatBetToXY[6][0] = 300; seatBetToXY[6][1] = 208;
      seatBetFromXY[7][0] = 395; seatBetFromXY[7][1] = 188; seatBetToXY[7][0] = 395; seatBetToXY[7][1] = 208;
      // seat card
      seatCardXY[0][0] = 419; seatCardXY[0][1] = 71;
      // Card positions pair up across the ring: seats 0 and 7 share y 71, seats 2 and 5 share y
      // 253, seats 3 and 4 share y 301, and seats 1 and 6 differ by 4 (173 against 169).
      seatCardXY[1][0] = 510; seatCardXY[1][1] = 173;
      seatCardXY[2][0] = 498; seatCardXY[2][1] = 253; 
      seatCardXY[3][0] = 369; seatCardXY[3][1] = 301;
      seatCardXY[4][0] = 226; seatCardXY[4][1] = 301;
      seatCardXY[5][0] = 85; seatCardXY[5][1] = 253;
      seatCardXY[6][0] = 91; seatCardXY[6][1] = 169;
      seatCardXY[7][0] = 175; seatCardXY[7][1] = 71;
      // Direction is -1 for seats 0 to 3, whose dealer x is 415 or more, and 1 for seats 4 to 7,
      // whose dealer x is 248 or less, so the sign follows which side of the ring the seat is on.
      seatDealerXY[0][0] = 452; seatDealerXY[0][1] = 98; seatDealerDirection[0] = -1;
      seatDealerXY[1][0] = 559; seatDealerXY[1][1] = 181; seatDealerDirection[1] = -1;
      seatDealerXY[2][0] = 519; seatDealerXY[2][1] = 231; seatDealerDirection[2] = -1;
      seatDealerXY[3][0] = 415; seatDealerXY[3][1] = 257; seatDealerDirection[3] = -1;
      seatDealerXY[4][0] = 248; seatDealerXY[4][1] = 259; seatDealerDirection[4] = 1;
      seatDealerXY[5][0] = 125; seatDealerXY[5][1] = 231; seatDealerDirection[5] = 1;
      seatDealerXY[6][0] = 101; seatDealerXY[6][1] = 183; seatDealerDirection[6] = 1;
      seatDealerXY[7][0] = 203; seatDealerXY[7][1] = 98; seatDealerDirection[7] = 1;
      // chip
      seatChipXY[0][0] = 430; seatChipXY[0][1] = 2;
      // Chip points reach the room's edges: seats 0 and 7 sit at y 2, and seats 3 and 4 at y 398.
      seatChipXY[1][0] = 611; seatChipXY[1][1] = 73;
      seatChipXY[2][0] = 609; seatChipXY[2][1] = 350;
      seatChipXY[3][0] = 340; seatChipXY[3][1] = 398;
      seatChipXY[4][0] = 170; seatChipXY[4][1] = 398;
      seatChipXY[5][0] = 14; seatChipXY[5][1] = 364;
      seatChipXY[6][0] = 11; seatChipXY[6][1] = 66;
      seatChipXY[7][0] = 208; seatChipXY[7][1] = 2;
      // seat Name
      seatNameXY[0][0]=434; seatNameXY[0][1]=49;
      seatNameXY[1][0]=567; seatNameXY[1][1]=108;
      seatNameXY[2][0]=586; seatNameXY[2][1]=240;
      seatNameXY[3][0]=476; seatNameXY[3][1]=333;
      seatNameXY[4][0]=333; seatNameXY[4][1]=336;
      seatNameXY[5][0]=174; seatNameXY[5][1]=334;
      seatNameXY[6][0]=70; seatNameXY[6][1]=238;
      seatNameXY[7][0]=96; seatNameXY[7][1]=102;
      // Timer points track the card points for the lower seats, e.g. seat 3's timer (359, 302) is
      // 10 left of and 1 below its card at (369, 301).
      seatTimerXY[0][0]=520; seatTimerXY[0][1]=99;
      seatTimerXY[1][0]=555; seatTimerXY[1][1]=219;
      seatTimerXY[2][0]=492; seatTimerXY[2][1]=292;
      seatTimerXY[3][0]=359; seatTimerXY[3][1]=302;
      seatTimerXY[4][0]=215; seatTimerXY[4][1]=302;
      seatTimerXY[5][0]=104; seatTimerXY[5][1]=249;
      seatTimerXY[6][0]=104; seatTimerXY[6][1]=129;
      seatTimerXY[7][0]=203; seatTimerXY[7][1]=73;
      
      // Community Card
      for( int i = 0; i < 5; i++ )
      {
          // Cards step right by 57 + 2 = 59, leaving a gap of 2 between neighbours: x is 193, 252,
          // 311, 370 and 429, so the fifth card ends at 429 + 57 = 486.
          communityCardXY[i][0] = IMAGE_WIN_X + i * ( COMMUNITY_CARD_SIZE_X + 2 );
          // All five cards share one y, 83 + 55 = 138.
          communityCardXY[i][1] = IMAGE_WIN_Y + 55;
      }
      
      // Cell Labels
      seatLabelXY[0][0]=431; seatLabelXY[0][1]=76;
      seatLabelXY[1][0]=535; seatLabelXY[1][1]=168;
      seatLabelXY[2][0]=518; seatLabelXY[2][1]=270;
      seatLabelXY[3][0]=392; seatLabelXY[3][1]=304;
      seatLabelXY[4][0]=248; seatLabelXY[4][1]=304;
      seatLabelXY[5][0]=136; seatLabelXY[5][1]=280;
      seatLabelXY[6][0]=94; seatLabelXY[6][1]=172;
      seatLabelXY[7][0]=171; seatLabelXY[7][1]=92;

      // Player Turn Labels
      seatTurnXY[0][0]=462; seatTurnXY[0][1]=74;
      seatTurnXY[1][0]=555; seatTurnXY[1][1]=157;
      seatTurnXY[2][0]=516; seatTurnXY[2][1]=268;
      seatTurnXY[3][0]=405; seatTurnXY[3][1]=293;
      seatTurnXY[4][0]=253; seatTurnXY[4][1]=293;
      seatTurnXY[5][0]=134; seatTurnXY[5][1]=266;
      seatTurnXY[6][0]=100; seatTurnXY[6][1]=160;
      seatTurnXY[7][0]=174; seatTurnXY[7][1]=82;
      // The top seats' out points sit at the top edge, y 5 for seats 0 and 7, and seat 6's sits
      // near the left edge at x 8.
      seatOutXY[0][0]=498; seatOutXY[0][1]=5;
      seatOutXY[1][0]=602; seatOutXY[1][1]=108;
      seatOutXY[2][0]=566; seatOutXY[2][1]=285;
      seatOutXY[3][0]=392; seatOutXY[3][1]=350;
      seatOutXY[4][0]=227; seatOutXY[4][1]=343;
      seatOutXY[5][0]=39; seatOutXY[5][1]=290;
      seatOutXY[6][0]=8; seatOutXY[6][1]=120;
      seatOutXY[7][0]=100; seatOutXY[7][1]=5;

      // Select seat button xy
      seatSelectXY[0][0] = 483; seatSelectXY[0][1] = 0;
      // Seat 0's select point (483, 0) equals the from corner of its zone below, while other seats
      // differ, e.g. seat 1 selects at (586, 125) against a zone from (592, 101).
      seatSelectXY[1][0] = 586; seatSelectXY[1][1] = 125;
      seatSelectXY[2][0] = 542; seatSelectXY[2][1] = 290;
      seatSelectXY[3][0] = 378; seatSelectXY[3][1] = 342;
      seatSelectXY[4][0] = 216; seatSelectXY[4][1] = 341;
      seatSelectXY[5][0] = 29;  seatSelectXY[5][1] = 298;
      seatSelectXY[6][0] = 1;   seatSelectXY[6][1] = 129;
      seatSelectXY[7][0] = 130; seatSelectXY[7][1] = 0;
      //range for select seat
      seatZoneFromXY[0][0] = 483; seatZoneFromXY[0][1] = 0;
      // Zone sizes follow from the corner pairs: seat 0 is 580 − 483 = 97 wide and 96 high, and
      // seat 3 is 483 − 367 = 116 wide and 428 − 325 = 103 high.
      seatZoneToXY[0][0] = 580; seatZoneToXY[0][1] = 96;

      seatZoneFromXY[1][0] = 592; seatZoneFromXY[1][1] = 101;
      seatZoneToXY[1][0] = 680; seatZoneToXY[1][1] = 232;
      
      seatZoneFromXY[2][0] = 520; seatZoneFromXY[2][1] = 271;
      seatZoneToXY[2][0] = 648; seatZoneToXY[2][1] = 350;

      seatZoneFromXY[3][0] = 367; seatZoneFromXY[3][1] = 325;
      seatZoneToXY[3][0] = 483; seatZoneToXY[3][1] = 428;
      
      seatZoneFromXY[4][0] = 203; seatZoneFromXY[4][1] = 326;
      seatZoneToXY[4][0] = 314; seatZoneToXY[4][1] = 431;
      
      seatZoneFromXY[5][0] = 24; seatZoneFromXY[5][1] = 277;
      seatZoneToXY[5][0] = 160; seatZoneToXY[5][1] = 390;
      
      seatZoneFromXY[6][0] = 2; seatZoneFromXY[6][1] = 103;
      seatZoneToXY[6][0] = 84; seatZoneToXY[6][1] = 229;

      seatZoneFromXY[7][0] = 125; seatZoneFromXY[7][1] = 1;
      seatZoneToXY[7][0] = 202; seatZoneToXY[7][1] = 90;

      // stake xy
      seatStakeXY[0][0] = 451;  seatStakeXY[0][1] = 43;
      seatStakeXY[1][0] = 566;  seatStakeXY[1][1] = 107;
      seatStakeXY[2][0] = 571;  seatStakeXY[2][1] = 253;
      seatStakeXY[3][0] = 436;  seatStakeXY[3][1] = 325;
      seatStakeXY[4][0] = 290;  seatStakeXY[4][1] = 325;
      seatStakeXY[5][0] = 135;  seatStakeXY[5][1] = 311;
      seatStakeXY[6][0] = 57;   seatStakeXY[6][1] = 201;
      seatStakeXY[7][0] = 110;  seatStakeXY[7][1] = 78;
      // pot xy
      seatPotXY[0][0] = 460;  seatPotXY[0][1] = 1;
      // Pot and dollar entries are set together for each seat, but pot values span the room (x
      // from 0 to 564) while dollar values keep the narrow range noted at their field.
      seatDollarXY[0][0] = 108;  seatDollarXY[0][1] = 107;
      seatPotXY[1][0] = 564;  seatPotXY[1][1] = 111;
      seatDollarXY[1][0] = 114;  seatDollarXY[1][1] = 120;
      seatPotXY[2][0] = 509;  seatPotXY[2][1] = 259;
      seatDollarXY[2][0] = 130;  seatDollarXY[2][1] = 112;
      seatPotXY[3][0] = 360;  seatPotXY[3][1] = 312;
      seatDollarXY[3][0] = 125;  seatDollarXY[3][1] = 107;
      seatPotXY[4][0] = 202;  seatPotXY[4][1] = 336;
      seatDollarXY[4][0] = 117;  seatDollarXY[4][1] = 81;
      seatPotXY[5][0] = 34;  seatPotXY[5][1] = 247;
      seatDollarXY[5][0] = 115;  seatDollarXY[5][1] = 127;
      seatPotXY[6][0] = 0;  seatPotXY[6][1] = 116;
      seatDollarXY[6][0] = 102;  seatDollarXY[6][1] = 114;
      seatPotXY[7][0] = 100;  seatPotXY[7][1] = 1;
      seatDollarXY[7][0] = 97;  seatDollarXY[7][1] = 121;

      // action xy
      seatActionXY[0][0] = 478; seatActionXY[0][1] = 0;
      // Seat 6's action point (0, 116) equals its pot point; for the other seats the two differ by
      // at most 22 in x and 19 in y.
      seatFoldXY[0][0] = 91;    seatFoldXY[0][1] = 110;
      seatActionXY[1][0] = 578; seatActionXY[1][1] = 112;
      seatFoldXY[1][0] = 103;   seatFoldXY[1][1] = 115;
      seatActionXY[2][0] = 531; seatActionXY[2][1] = 267;
      seatFoldXY[2][0] = 114;   seatFoldXY[2][1] = 109;
      seatActionXY[3][0] = 376; seatActionXY[3][1] = 326;
      seatFoldXY[3][0] = 94;    seatFoldXY[3][1] = 110;
      seatActionXY[4][0] = 216; seatActionXY[4][1] = 326;
      seatFoldXY[4][0] = 95;    seatFoldXY[4][1] = 109;
      seatActionXY[5][0] = 37; seatActionXY[5][1] = 266;
      seatFoldXY[5][0] = 100;   seatFoldXY[5][1] = 110;
      seatActionXY[6][0] = 0; seatActionXY[6][1] = 116;
      seatFoldXY[6][0] = 94;    seatFoldXY[6][1] = 118;
      seatActionXY[7][0] = 108; seatActionXY[7][1] = 0;
      seatFoldXY[7][0] = 95;    seatFoldXY[7][1] = 88;
   }
  }
