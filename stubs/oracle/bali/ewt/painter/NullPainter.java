/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a painter that paints nothing and takes no room.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

public class NullPainter extends AbstractPainter
{
  private static final NullPainter PAINTER = new NullPainter();

  private NullPainter()
  {
  }

  public static Painter getPainter()
  {
    return PAINTER;
  }

  public Dimension getMinimumSize(PaintContext context) { return new Dimension(0, 0); }
  public Dimension getSize(PaintContext context, int width, int height) { return new Dimension(0, 0); }
  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height) { }
  public boolean isTransparent(PaintContext context) { return true; }
  public int getRepaintFlags(PaintContext context) { return 0; }
  public Painter getPainterAt(PaintContext context, int width, int height, int x, int y, Painter base) { return base; }
}
