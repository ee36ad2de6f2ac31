package qnext.external.services.poker;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import qnext.services.peernode.PeerNodeComponent;

/**
 * Paints each cell with the component at the same index, so the array must have at least as many
 * entries as the list model.
 */
final class PeerNodeListRenderer extends JLabel implements ListCellRenderer
{
  private PeerNodeComponent[] components= null;

  /**
   Constructor.

   @param components The components.
   */
  public PeerNodeListRenderer( PeerNodeComponent[] components )
  {
    this.components= components;
  }

  /**
   Returns the component that paints the cell.

   @param list The list.
   @param value The value.
   @param index The index.
   @param isSelected True, if selected.
   @param cellHasFocus True, if has focus.
   @return The component that paints the cell.
   */
  public final Component getListCellRendererComponent( JList list,
                                                       Object value,
                                                       int index,
                                                       boolean isSelected,
                                                       boolean cellHasFocus )
  {
    // Only the background follows selection; the same component instance is changed and returned
    // on every paint.
    if (isSelected)
    {
      components[index].setBackground( list.getSelectionBackground() );
    }
    else
    {
      components[index].setBackground( list.getBackground() );
    }

    return components[ index ];
  }
}
