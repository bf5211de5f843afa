/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a painter that passes each call on to the painter it wraps.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

public abstract class AbstractWrappingPainter implements Painter
{
  private final Painter m_wrapped;

  public AbstractWrappingPainter()
  {
    this(null);
  }

  public AbstractWrappingPainter(Painter wrapped)
  {
    m_wrapped = wrapped == null ? NullPainter.getPainter() : wrapped;
  }

  public Dimension getPreferredSize(PaintContext context) { return m_wrapped.getPreferredSize(context); }
  public Dimension getMinimumSize(PaintContext context) { return m_wrapped.getMinimumSize(context); }
  public Dimension getMaximumSize(PaintContext context) { return m_wrapped.getMaximumSize(context); }
  public Dimension getSize(PaintContext context, int width, int height) { return m_wrapped.getSize(context, width, height); }
  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height) { m_wrapped.paint(context, g, x, y, width, height); }
  public boolean isTransparent(PaintContext context) { return m_wrapped.isTransparent(context); }
  public int getRepaintFlags(PaintContext context) { return m_wrapped.getRepaintFlags(context); }
  public int getInvalidateFlags(PaintContext context) { return m_wrapped.getInvalidateFlags(context); }
  public boolean contains(PaintContext context, int width, int height, int x, int y) { return m_wrapped.contains(context, width, height, x, y); }

  public Painter getPainterAt(PaintContext context, int width, int height, int x, int y, Painter base)
  {
    return m_wrapped.getPainterAt(context, width, height, x, y, base);
  }
}
