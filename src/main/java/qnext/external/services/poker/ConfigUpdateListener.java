package qnext.external.services.poker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Copies a non-empty action command into the configuration data.
 */
final class ConfigUpdateListener implements ActionListener
{
  private PokerConfiguration configuration;

  /**
   Constructor

   @param configuration Configuration.
   */
  ConfigUpdateListener( PokerConfiguration configuration )
  {
    this.configuration= configuration;
  }

  /**
   Handles an action.

   @param ae The action event.
   */
  public final void actionPerformed( ActionEvent ae )
  {
    // An empty command leaves the configuration data unchanged.
    if( !ae.getActionCommand().equals( "" ) )
    {
      configuration.data= ae.getActionCommand();
    }
  }
}
