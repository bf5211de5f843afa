/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * an Icon that shows an image set.
 */
package oracle.bali.ewt.graphics;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class ImageSetIcon implements Icon
{
  private final ImageSet m_set;

  public ImageSetIcon(ImageSet set)
  {
    m_set = set;
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    g.drawImage(m_set.getImage(), x, y, c);
  }

  public int getIconWidth()
  {
    return m_set.getImage().getWidth(null);
  }

  public int getIconHeight()
  {
    return m_set.getImage().getHeight(null);
  }
}
