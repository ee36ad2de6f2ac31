package qnext.external.services.poker;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Paints item text in a color set for its index, falling back to the color set for index -1, then
 * to null.
 */
final class ColoredListCellRenderer extends DefaultListCellRenderer
{
  private Map colorMap;
  private JLabel renderLabel;
  /**
   * Read by index while rendering, so it must cover every list index; while null the renderer
   * returns itself.
   */
  Object[] items= null;

  /**
   Constructor.

   @param items The items (not used).
   @param font The font.
   */
  public ColoredListCellRenderer( Object[] items, Font font )
  {
    renderLabel= new JLabel( "" );
    renderLabel.setFont( font );
    colorMap= new HashMap();
  }

  /**
   Returns the component to display when rendering the list items.

   @param list The list.
   @param value The value.
   @param index The index.
   @param isSelected True, if is selected.
   @param cellHasFocus True, if cell has focus.
   @return The component to display when rendering the list items.
   */
  public final Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
  {
    setComponentOrientation( list.getComponentOrientation() );

    if( items == null )
      return this;

    // Items must be Strings, or the cast throws ClassCastException.
    renderLabel.setText( ( String )items[index] );
    renderLabel.setForeground( getForegroundAt( index ) );

    return renderLabel;
  }

  /**
   Sets the foreground for an index.

   @param index The index.
   @param foreground The foreground color.
   */
  public final void setColorForIndex( int index, Color foreground )
  {
    // Index -1 sets the default color for cells without their own entry.
    colorMap.put( keyForIndex( index ), foreground );
  }

  /**
   Get the foreground color used for a cell at a specified index.  If no
   foreground has been specified for the cell then use the default entry,
   or null if there is none.

   @param index The index.
   @return The foreground color.
   */
  private Color getForegroundAt( int index )
  {
    Color foregroundColor;
    Object c;

    // Did the user specify a color for this cell?
    if( ( c= colorMap.get( keyForIndex( index ) ) ) != null )
    {
      foregroundColor= ( Color )c;
    }
    else
    {
      if( ( c= colorMap.get( keyForIndex( index ) ) ) != null )
      {
        foregroundColor= ( Color )c;
      }
      else
      {
        // Did the user specify a default color?
        if( ( c= colorMap.get( keyForIndex( -1 ) ) ) != null )
        {
          foregroundColor= ( Color )c;
        }
        else
        {
          // A null foreground is passed to setForeground unchanged.
          foregroundColor= null;
        }
      }
    }

    return foregroundColor;
  }

  /**
   Creates and returns the String that we will use internally to represent
   a specific listItems's color.

   @param index The index.
   @return The key.
   */
  private static String keyForIndex( int index )
  {
    // Keys look like "3:" or "-1:", so the default entry cannot clash with a real index.
    return index + ":";
  }
}
