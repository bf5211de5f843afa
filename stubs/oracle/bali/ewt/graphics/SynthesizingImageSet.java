/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * an image set that makes the images of its states from one image.
 */
package oracle.bali.ewt.graphics;

import java.awt.Image;

public class SynthesizingImageSet extends ImageSet
{
  private final Image m_image;

  /** @param kind how the other states' images are made; the normal image is the one given */
  public SynthesizingImageSet(Image image, int kind)
  {
    m_image = image;
  }

  Image getImage()
  {
    return m_image;
  }
}
