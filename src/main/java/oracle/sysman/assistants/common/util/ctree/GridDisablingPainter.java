package oracle.sysman.assistants.common.util.ctree;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractWrappingPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/** A wrapping Painter for drawing a Grid cell which is disabled.
   -- Sets the color to be of textInactiveText for the Text to be drawn,
      unless the cell is selected.
   -- Requests a repaint when the disabled state changes.
*/

public class GridDisablingPainter extends AbstractWrappingPainter
{

  private boolean _useLightColors;
  private boolean _dontEmboss;

  public GridDisablingPainter()
  {
  }


  /** creates a disabling painter
      params-- painter to wrap.
      */
  public GridDisablingPainter (Painter wrappedPainter)
  {
    super(wrappedPainter);
  }

 
/** Paints the wrapped painter, using the inactive text color
    when the cell is disabled
    param context: The paint context
    param g Graphics object to paint with
    param x Top left corner of the painter
    param y Top right corner of the painter
    param width Width of the painter
    param height Height of the painter
*/
public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
    {
      // savedColor stays null unless the cell is disabled, so the color is restored only when it
      // was changed.
      Color savedColor = null;
      int paintState = context.getPaintState();

      // 1: disabled state, 0x20: selected state
      if ((paintState & 1) != 0)
      {
        savedColor = g.getColor();
        UIDefaults defaults = context.getPaintUIDefaults();
        // A disabled but selected cell keeps the paint foreground. Otherwise it takes the
        // textInactiveText color from the UI defaults.
        Color color = ((paintState & 0x20) != 0) ?
                          context.getPaintForeground() :
                          defaults.getColor("textInactiveText");
        g.setColor(color);
      }
      
      super.paint(context, g, x, y, width, height);

      // Restoring the color keeps later painters sharing this Graphics from drawing in the
      // inactive color.
      if (savedColor != null)
        g.setColor(savedColor);
    }

  
  /** Returns flags which indicate what cases the UI toolkit should
  use when determining if the component needs to be repainted
  param context The paint context
  return The flags of the wrapped painter plus the repaint-on-disabled flag (1)
  */
  public int getRepaintFlags(PaintContext context)
  {
      // Adds bit 1 to the wrapped painter's flags so a change in the disabled state triggers a
      // repaint.
      return(super.getRepaintFlags(context) |
             1);
  }
}
