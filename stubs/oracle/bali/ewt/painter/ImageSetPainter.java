/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * paints the image of an image set, centred.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;

import oracle.bali.ewt.graphics.ImageSet;
import oracle.bali.ewt.graphics.ImageSetIcon;

public class ImageSetPainter extends AbstractPainter
{
  private final Icon m_icon;

  public ImageSetPainter(ImageSet set)
  {
    m_icon = set == null ? null : new ImageSetIcon(set);
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return m_icon == null ? new Dimension(0, 0) : new Dimension(m_icon.getIconWidth(), m_icon.getIconHeight());
  }

  public Dimension getSize(PaintContext context, int width, int height)
  {
    return getMinimumSize(context);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    if (m_icon != null)
      m_icon.paintIcon(null, g, x + (width - m_icon.getIconWidth()) / 2, y + (height - m_icon.getIconHeight()) / 2);
  }
}
