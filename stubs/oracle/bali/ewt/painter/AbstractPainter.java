/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * the common part of painters.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;

public abstract class AbstractPainter implements Painter
{
  public AbstractPainter()
  {
  }

  /** The value to paint. */
  protected Object getData(PaintContext context)
  {
    return context.getPaintData(null);
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return getMinimumSize(context);
  }

  public Dimension getMaximumSize(PaintContext context)
  {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public int getInvalidateFlags(PaintContext context)
  {
    return 0;
  }

  public boolean contains(PaintContext context, int width, int height, int x, int y)
  {
    return x >= 0 && y >= 0 && x < width && y < height;
  }

  public boolean isTransparent(PaintContext context)
  {
    return true;
  }

  public int getRepaintFlags(PaintContext context)
  {
    return 0;
  }

  public Painter getPainterAt(PaintContext context, int width, int height, int x, int y, Painter base)
  {
    return contains(context, width, height, x, y) ? this : base;
  }
}
