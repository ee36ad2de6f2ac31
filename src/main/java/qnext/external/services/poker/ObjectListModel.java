package qnext.external.services.poker;

import javax.swing.AbstractListModel;

/**
 * List model over a caller-supplied array; neither the constructor nor setItems fires change
 * events.
 */
final class ObjectListModel extends AbstractListModel
{
  private Object[] items= { "" };

  /**
   Constructor.

   @param items The string items of the list model.
   */
  public ObjectListModel( Object[] items )
  {
    this.items= items;
  }

  /**
   Sets the items.

   @param items The items.
   */
  public final void setItems( Object[] items )
  {
    this.items= items;
  }

  /**
   Returns the list size.

   @return The list size.
   */
  public final int getSize()
  {
    // A null array counts as an empty list.
    if( items == null )
      return 0;
    else
      return items.length;
  }

  /**
   Returns an element.

   @param index The index.
   */
  public final Object getElementAt( int index )
  {
    return items[index];
  }
}
