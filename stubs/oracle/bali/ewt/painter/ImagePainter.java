/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * paints an image: the one it was given, or the value when that is an Image.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class ImagePainter extends AbstractPainter
{
  private final Image m_image;

  public ImagePainter(int alignment)
  {
    this(null, alignment);
  }

  /** @param alignment kept for the caller; the image is centred */
  public ImagePainter(Image image, int alignment)
  {
    m_image = image;
  }

  private Image image(PaintContext context)
  {
    if (m_image != null)
      return m_image;
    Object data = getData(context);
    return data instanceof Image ? (Image) data : null;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    Image image = image(context);
    return image == null ? new Dimension(0, 0) : new Dimension(image.getWidth(null), image.getHeight(null));
  }

  public Dimension getSize(PaintContext context, int width, int height)
  {
    return getMinimumSize(context);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Image image = image(context);
    if (image != null)
      g.drawImage(image, x + (width - image.getWidth(null)) / 2, y + (height - image.getHeight(null)) / 2, null);
  }
}
