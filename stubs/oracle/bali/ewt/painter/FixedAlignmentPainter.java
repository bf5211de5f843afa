/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * paints another painter at its preferred size, centred in the space given.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

public class FixedAlignmentPainter extends AbstractPainter
{
  private final Painter m_painter;

  public FixedAlignmentPainter(Painter painter)
  {
    m_painter = painter;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return m_painter.getPreferredSize(context);
  }

  public Dimension getSize(PaintContext context, int width, int height)
  {
    return getMinimumSize(context);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Dimension size = m_painter.getPreferredSize(context);
    int w = Math.min(size.width, width), h = Math.min(size.height, height);
    m_painter.paint(context, g, x + (width - w) / 2, y + (height - h) / 2, w, h);
  }

  public boolean isTransparent(PaintContext context)
  {
    return m_painter.isTransparent(context);
  }

  public int getRepaintFlags(PaintContext context)
  {
    return m_painter.getRepaintFlags(context);
  }

  public Painter getPainterAt(PaintContext context, int width, int height, int x, int y, Painter base)
  {
    return contains(context, width, height, x, y) ? this : base;
  }
}
