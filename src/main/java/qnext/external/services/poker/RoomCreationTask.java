/*
 * Creates the poker room on the layout's panel and frame. The skin is initialized first only while
 * layout.pending is set, and the flag is cleared so later runs skip that step.
 */
package qnext.external.services.poker;

final class RoomCreationTask implements Runnable
{
  private PokerLayout layout;

  /**
   Constructor.

   @param layout The poker layout.
   */
  RoomCreationTask( PokerLayout layout )
  {
    this.layout= layout;
  }

  /**
   Runs the task.
   */
  public final void run()
  {
    if( layout.pending )
    {
      layout.pending = false;
      layout.frameLayout.initSkin();
    }

    layout.frameLayout.createPokerRoom( layout.panel, layout.frame, layout.frameId, layout.node );
  }

}
