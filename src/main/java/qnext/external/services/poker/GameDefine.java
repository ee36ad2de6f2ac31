/*
 * Holds the string prefixes that tag each game message exchanged between table peers; a message is
 * a prefix followed by its payload. Every value ends in its only underscore, so no prefix is the
 * start of another and a received text matches at most one. Changing a value changes what goes
 * over the wire, so every peer must use the same table.
 */
package qnext.external.services.poker;

public class GameDefine {
  public static final String MSG_MY_NAME_UID = "MyNameUID_";
  public static final String MSG_SET_LEADER = "SetLeader_";
  public static final String MSG_MY_PLAY_TIME = "MyPlayTime_";
  public static final String MSG_LEADER_GAME_UPDATE = "LeaderGameUpdate_";
  public static final String MSG_PC_DOLLARS = "PcDollars_";
  public static final String MSG_PLAYER_SEAT_TAKE = "PlayerSeatTake_";
  public static final String MSG_LEADER_SEAT_TAKE_OK = "LeaderSeatTakeOk_";
  public static final String MSG_BUTTON_I_AM_BACK = "IAmBack_";
  public static final String MSG_BUTTON_ANOTHER_SEAT = "AthotherSeat_";
  public static final String MSG_BUTTON_GET_CHIPS = "GetChips_";
  public static final String MSG_BUTTON_PAY_ENTRY = "PayEntry_";
  public static final String MSG_LEADER_PAY_ENTRY = "LeaderPayEnt_";
  public static final String MSG_BUTTON_OUT = "ButtonOut_";
  public static final String MSG_BUTTON_GAME = "ButtonGame_";
  public static final String MSG_BUTTON_WAIT_BB = "WaitBB_";
  public static final String MSG_DEAL_HAND_DONE = "DealDone_";
  public static final String MSG_BUTTON_SHOW_CARDS = "ShowCard_";
  public static final String MSG_PLAYER_OUT = "PlayerOut_";
  public static final String MSG_PLAYER_IN = "PlayerIn_";
  public static final String MSG_LEADER_NEW_SEAT_OK = "LeaderNewSeatOk_";
  /**
   * playerExitZone sends this prefix, then the player's name, a space and the localised left-table
   * text, which the receiving side adds to the moves history.
   */
  public static final String MSG_TEXT_HISTORY = "TextHistory_";
  public static final String MSG_DO_FOLD = "DoFold_";
  public static final String MSG_DISPLAY_MOVE = "DisplayMove_";
  public static final String MSG_INIT_HAND = "InitHand_";
  public static final String MSG_HIDE_MOVES = "HideMoves_";
  public static final String MSG_PLAYERS_UPDATE = "PlayersUpdate_";
  public static final String MSG_SET_TURN_BUTTONS = "SetTurnButtons_";
  public static final String MSG_TEXT_WINER_0 = "TxtWiner0_";
  public static final String MSG_TEXT_WINER_1 = "TxtWiner1_";
  public static final String MSG_TEXT_WINER_OFF = "TxtWinerOff_";
  public static final String MSG_ANIMATION_ON = "AnimationOn_";
  public static final String MSG_AUTO_MUCK = "AutoMuck_";
  public static final String MSG_HISTORY_UPDATE = "HistoryUpdate_";
  public static final String MSG_ROLL_UPDATE = "RollUpdate_";
  public static final String MSG_PLAYER_NEW_GAME_APPLY = "PlNewAp_";
  public static final String MSG_PLAYER_NEW_GAME_AGREE = "PlNewAg_";
  public static final String MSG_PLAYER_NEW_GAME_CANCEL = "PlNewCa_";
//-----------------------------------------------------------------------------
// End-Class GameDefine
}
