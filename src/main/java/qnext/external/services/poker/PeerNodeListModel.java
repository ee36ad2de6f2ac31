package qnext.external.services.poker;

import javax.swing.AbstractListModel;

import qnext.services.peernode.PeerNodeComponent;

/**
 * List model over peer node components; it holds none until setComponents is called.
 */
final class PeerNodeListModel extends AbstractListModel
{
  private PeerNodeComponent[] components;

  /**
   Constructor.

   @param components The properties of the list model.
   */
  public PeerNodeListModel( PeerNodeComponent[] components )
  {
    this.components= null;
  }

  /**
   Sets the new components.

   @param components The components.
   */
  public final void setComponents( PeerNodeComponent[] components )
  {
    // No change event is fired here.
    this.components= components;
  }

  /**
   Returns the list size.

   @return The list size.
   */
  public final int getSize()
  {
    // A null array counts as an empty list.
    if( components == null )
      return 0;
    else
      return components.length;
  }

  /**
   Returns an element.

   @param index The index.
   @return The object at the index.
   */
  public final Object getElementAt( int index )
  {
    return components[index];
  }
}
