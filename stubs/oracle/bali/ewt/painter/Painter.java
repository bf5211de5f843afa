/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * something that paints a value into a rectangle.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

public interface Painter
{
  Dimension getPreferredSize(PaintContext context);
  Dimension getMinimumSize(PaintContext context);
  Dimension getMaximumSize(PaintContext context);
  Dimension getSize(PaintContext context, int width, int height);
  void paint(PaintContext context, Graphics g, int x, int y, int width, int height);
  boolean isTransparent(PaintContext context);
  int getRepaintFlags(PaintContext context);
  int getInvalidateFlags(PaintContext context);
  boolean contains(PaintContext context, int width, int height, int x, int y);
  Painter getPainterAt(PaintContext context, int width, int height, int x, int y, Painter base);
}
