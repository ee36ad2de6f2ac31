/*
 * Builds and drives a skinned dialog for editing poker table settings: game type, stakes, and the
 * type and reserved UID of each of eight seats. The constructor parses the configuration string
 * into a PokerParameters object, and initDialog loads the controls from the skin and fills them
 * from those parameters. saveSettings copies control values into the parameters, while
 * updateSeatControls and updateStakeSelection push parameter values back into the controls. The
 * OK, Cancel, seat-type and frame-hide listeners share this object's package fields. bListening
 * gates seat-type events while controls are changed from code, and configString holds the last
 * accepted configuration.
 */
package qnext.external.services.poker;

import com.qnext.skin.ApplicationCallback;
import com.qnext.skin.InstanceButton;
import com.qnext.skin.InstanceComboBox;
import com.qnext.skin.InstanceLabel;
import com.qnext.skin.InstanceQuery;
import com.qnext.skin.InstanceTextField;
import com.qnext.skin.Skin;
import com.qnext.skin.SkinDialog;
import com.qnext.skin.SkinParser;

import java.awt.event.ActionListener;

import javax.swing.JFrame;

import qnext.external.services.poker.com.Format;
import qnext.services.api.SkinAPI;

final class PokerPropertyDialog implements ApplicationCallback
{
  // Poker parameters
  PokerParameters parameters= null;

  // Poker dialog
  private Skin skin= null;
  private JFrame parentFrame;
  /**
   * This stays null when initDialog returns before creating it, and show and hide then do nothing.
   */
  private SkinDialog dialog= null;
  private SkinAPI skinApi= null;
  /**
   * Receives the dialog's result: OK fires the accepted configuration string as the action
   * command, and Cancel fires an empty command.
   */
  ActionListener actionListener= null;
  /**
   * When false, SeatTypeListener ignores combo events. The OK and frame-hide handlers clear it
   * while they rewrite the controls, so those changes do not run saveSettings again through the
   * seat listener.
   */
  boolean bListening= true;

  /**
   * Each of these arrays has eight entries indexed by seat 0 to 7. Each seat-type combo carries
   * its index as its component name, so SeatTypeListener can tell which seat changed.
   */
  private InstanceComboBox[] seatTypeCombos= null;
  private InstanceLabel[] playerUidLabels= null;
  private InstanceTextField[] playerUidFields= null;

  private InstanceComboBox gameTypeCombo= null;
  private InstanceComboBox stakesCombo= null;

  // Configuration string
  String configString;
  /**
   * Holds the configuration built from the current controls. OK copies it into configString, while
   * frame-hide computes it and then reverts the parameters to configString.
   */
  String pendingConfig= "";

  // Format utility
  private Format formatter= null;

  /**
   Constructor.

   @param actionListener The listener for action events.
   @param skinApi Interface to the skin api.
   @param config The configuration string.
   @param parentFrame The parent frame of the parent panel.
   */
  public PokerPropertyDialog( ActionListener actionListener,
                              SkinAPI skinApi,
                              String config,
                              JFrame parentFrame )
  {
    this.skin= skinApi.getSkin();
    this.skinApi= skinApi;
    this.parentFrame= parentFrame;
    this.actionListener= actionListener;
    formatter= new Format();

    // Dialog controls
    playerUidFields= new InstanceTextField[8];
    playerUidLabels= new InstanceLabel[8];
    seatTypeCombos= new InstanceComboBox[8];

    // Parameters
    parameters= new PokerParameters( config );

    // An empty configuration is replaced by the string form of the parameters built from it, so
    // configString does not start out empty.
    if( config.compareTo( "" ) == 0 )
    {
      config= parameters.toString();
    }

    configString= config;

    //
    // Create dialog
    //

    try
    {
      // Failures while loading the skin or looking up controls are printed and swallowed, so
      // construction still completes. dialog stays null if the failure came before it was created.
      initDialog();
    }
    catch( Exception e )
    {
      e.printStackTrace();
    }
  }

  /**
   Show the dialog.
   */
  public final void show()
  {
    bListening= true;

    if( dialog != null )
    {
      dialog.setVisible( true );
    }
  }

  /**
   Hide the dialog.
   */
  public final void hide()
  {
    bListening= true;

    if( dialog != null )
    {
      dialog.setVisible( false );
    }
  }

  /**
   <code>parseAction</code>
   Skin callback; this dialog does not handle any actions here.

   @param source The source component.
   @param actionString The action string.
   @param type The action type.
   */
  public final void parseAction( InstanceQuery source, String[] actionString, int type )
  {
  }

  //
  // Private functions.
  //

  /**
   Initialize the property dialog.
   */
  private void initDialog() throws Exception
  {
    SkinParser theSkinParser= null;

    // The skin extension holding the POKER_PROPERTY frame is loaded only when that frame is not
    // yet registered. If loading returns no parser, no dialog is created.
    if( !skinApi.getUtility().frameExists( "POKER_PROPERTY" ) )
    {
      theSkinParser= skinApi.loadSkinExtension( this,
                                                "qnext/external/services/poker/property.xml",
                                                "qnext/external/services/poker" );

      if( theSkinParser == null )
        return;
    }

    //
    // Create a new skin dialog.
    //

    dialog= new SkinDialog( skin, this, parentFrame,
                            "POKER_PROPERTY",
                            "Default.Title",
                            false,
                            null );
    dialog.setResizable( false );

    //
    // Load controls to internal memory
    //
    gameTypeCombo= ( InstanceComboBox )dialog.getSkinContentPane().findComponent( "POKER_PROPERTY.ComboBox.GameType", InstanceComboBox.class );
    stakesCombo= ( InstanceComboBox )dialog.getSkinContentPane().findComponent( "POKER_PROPERTY.ComboBox.Stakes", InstanceComboBox.class );

    int nRow= 0;

    // Control names are numbered 1 to 8 while the arrays run 0 to 7, hence nRow + 1. setName
    // stores the 0-based seat index, which SeatTypeListener parses back with Integer.valueOf.
    for( nRow= 0; nRow < 8; nRow++ )
    {
      seatTypeCombos[nRow]= ( InstanceComboBox )dialog.getSkinContentPane().findComponent( "POKER_PROPERTY.ComboBox.SeatType" + Integer.toString( nRow + 1 ), InstanceComboBox.class );
      seatTypeCombos[nRow].setName( Integer.toString( nRow ) );
    }

    for( nRow= 0; nRow < 8; nRow++ )
    {
      playerUidLabels[nRow]= ( InstanceLabel )dialog.getSkinContentPane().findComponent( "POKER_PROPERTY.Label.PlayerUID" + Integer.toString( nRow + 1 ), InstanceLabel.class );
    }

    for( nRow= 0; nRow < 8; nRow++ )
    {
      playerUidFields[nRow]= ( InstanceTextField )dialog.getSkinContentPane().findComponent( "POKER_PROPERTY.TextPlayerUID" + Integer.toString( nRow + 1 ), InstanceTextField.class );
    }

    // Save button
    InstanceButton okButton= ( InstanceButton )dialog.getSkinContentPane().findComponent( "POKER_PROPERTY.Button.Ok", InstanceButton.class );

    // Cancel button
    InstanceButton cancelButton= ( InstanceButton )dialog.getSkinContentPane().findComponent( "POKER_PROPERTY.Button.Cancel", InstanceButton.class );

    //
    // Set up dialog controls
    //

    gameTypeCombo.addItem(skinApi.getSkin().findStringTableEntry("IDS_POKER_GAME_TEXAS"));
    gameTypeCombo.addItem(skinApi.getSkin().findStringTableEntry("IDS_POKER_GAME_OMAHA_HI"));

    // The stakes list is filled for the game type currently in the parameters. Each entry pairs a
    // stake with twice that stake, matching the maximum that saveSettings stores.
    if( parameters.getPokerGameType() == Ind.GAME_TYPE_TEXAS )
    {
      for (nRow= 0; nRow < Ind.STAKES_TEXAS_COUNT; nRow++)
      {
        String txt= "$" +
                formatter.doubleToDollars( Ind.STAKES_TEXAS[nRow] ) + "-$" +
                formatter.doubleToDollars( ( Ind.STAKES_TEXAS[nRow] * 2.0 ) );
        stakesCombo.addItem( txt );
      }
    }
    else
    if( parameters.getPokerGameType() == Ind.GAME_TYPE_OMAHA_HI )
    {
      for (nRow= 0; nRow < Ind.STAKES_OMAHA_COUNT; nRow++)
      {
        String txt= "$" +
                formatter.doubleToDollars( Ind.STAKES_OMAHA[nRow] ) + "-$" +
                formatter.doubleToDollars( ( Ind.STAKES_OMAHA[nRow] * 2.0 ) );
        stakesCombo.addItem( txt );
      }
    }

    // The selection is set only after the items exist, because setSelectedIndex needs an index
    // that is already in the list.
    updateStakeSelection();

    for (nRow= 0; nRow < 8; nRow++)
    {
      seatTypeCombos[nRow].addItem(skinApi.getSkin().findStringTableEntry("IDS_POKER_HUMAN"));
      seatTypeCombos[nRow].addItem(skinApi.getSkin().findStringTableEntry("IDS_POKER_COMPUTER"));
      seatTypeCombos[nRow].addItem(skinApi.getSkin().findStringTableEntry("IDS_POKER_RESERVED"));




      // Items are added in the order human, computer, reserved, and updateSeatControls and
      // saveSettings rely on that index order.
      updateSeatControls( nRow );
    }

    // Listeners are attached only after every control holds its initial value, so the selections
    // made above fire no SeatTypeListener events.
    bListening= true;

    //
    // Add action listeners
    //
    for( nRow= 0; nRow < 8; nRow++ )
    {
      seatTypeCombos[nRow].addActionListener( new SeatTypeListener( this ) );
    }

    okButton.addActionListener( new OkButtonListener( this ) );
    cancelButton.addActionListener( new CancelButtonListener( this ) );
    dialog.addSkinFrameListener( new PropertyFrameAdapter( this ) );
  }

  /**
   Update the stake selection.
   */
  final void updateStakeSelection()
  {
    // Selects the game-type entry and the stakes entry that match the parameters' minimum stake.
    // Doubles are compared within 0.001 rather than with ==. If no stake matches, entry 0 is
    // chosen, and if several match, the last one wins.
    int n = parameters.getPokerGameType();

    if (n == Ind.GAME_TYPE_TEXAS)
    {
      gameTypeCombo.setSelectedIndex(0);
      double min = parameters.getMinStake();

      int nSel = 0;
      for (int a = 0; a < Ind.STAKES_TEXAS_COUNT; a++)
      {
        if( Math.abs( min - Ind.STAKES_TEXAS[a] ) < 0.001 )
        {
          nSel = a;
        }
      }
      stakesCombo.setSelectedIndex( nSel );
    }
    else
    if( n == Ind.GAME_TYPE_OMAHA_HI )
    {
      gameTypeCombo.setSelectedIndex(1);
      double min = parameters.getMinStake();

      int nSel = 0;
      for (int a = 0; a < Ind.STAKES_OMAHA_COUNT; a++)
      {
        if( Math.abs( min - Ind.STAKES_OMAHA[a] ) < 0.001 )
        {
          nSel = a;
        }
      }
      stakesCombo.setSelectedIndex( nSel );
    }
  }

  /**
   Update the controls for this seat.

   @param seatId This seat's id.
   */
  final void updateSeatControls( int seatId )
  {
    // The reserved UID text is refreshed for every seat type, but its label and field are shown
    // only for seats that are neither human nor computer.
    playerUidFields[seatId].setText( parameters.getSeatReservedUID( seatId ) );

    // Combo index 0: seat type 2, index 1: seat type 5 or 6, index 2: any other type
    if( parameters.getSeatType( seatId ) == Ind.SEAT_HUMAN )
    {
      playerUidLabels[seatId].setVisible( false );
      playerUidFields[seatId].setVisible( false );
      seatTypeCombos[seatId].setSelectedIndex( 0 );
    }
    else if (parameters.getSeatType(seatId) == Ind.SEAT_PC_MAN || parameters.getSeatType(seatId) == Ind.SEAT_PC_WOMAN)
    {
      playerUidLabels[seatId].setVisible( false );
      playerUidFields[seatId].setVisible( false );
      seatTypeCombos[seatId].setSelectedIndex( 1 );
    }
    else
    {
      playerUidLabels[seatId].setVisible( true );
      playerUidFields[seatId].setVisible( true );
      seatTypeCombos[seatId].setSelectedIndex( 2 );
    }
  }

  /**
   Save the dialog settings to parameter.
   */
  final void saveSettings()
  {
    // With no game type selected (index -1), neither branch runs and the game type is left
    // unchanged.
    if (gameTypeCombo.getSelectedIndex() == 0)
    {
      parameters.setGameType(Ind.GAME_TYPE_TEXAS);
    }
    else if (gameTypeCombo.getSelectedIndex() == 1)
    {
      parameters.setGameType(Ind.GAME_TYPE_OMAHA_HI);
    }

    int n = stakesCombo.getSelectedIndex();
    // The stakes table is picked from the game type just stored, and the selected index is read
    // against it. The maximum stake is always twice the minimum, for example a minimum of 2.0
    // gives a maximum of 4.0.
    double[] stakes = parameters.getPokerGameType() == Ind.GAME_TYPE_OMAHA_HI ? Ind.STAKES_OMAHA : Ind.STAKES_TEXAS;

    parameters.setMinStake(stakes[n]);
    parameters.setMaxStake( ( stakes[n] * 2.0 ) );

    for (int a = 0; a < 8; a++)
    {
      // Index 0 maps to SEAT_HUMAN, index 1 to SEAT_PC_MAN, and anything else, including -1, to
      // SEAT_RESERVED. A seat loaded as SEAT_PC_WOMAN is therefore stored as SEAT_PC_MAN after a
      // save.
      if (seatTypeCombos[a].getSelectedIndex() == 0)
      {
        parameters.setSeatType( a, Ind.SEAT_HUMAN );
      }
      else if (seatTypeCombos[a].getSelectedIndex() == 1)
      {
        parameters.setSeatType( a, Ind.SEAT_PC_MAN );
      }
      else
      {
        parameters.setSeatType( a, Ind.SEAT_RESERVED );
      }

      // The UID text is saved for every seat, even when its field is hidden.
      parameters.setSeatReservedUID( a, playerUidFields[a].getText() );
    }

    parameters.update();
  }
}
