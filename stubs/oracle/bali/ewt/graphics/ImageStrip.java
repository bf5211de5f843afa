/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * an image set cut from one image.
 */
package oracle.bali.ewt.graphics;

import java.awt.Image;

public class ImageStrip extends ImageSet
{
  private final Image m_image;

  public ImageStrip(Image image)
  {
    m_image = image;
  }

  Image getImage()
  {
    return m_image;
  }
}
