/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * loads images that sit beside classes, and greys them out.
 */
package oracle.bali.ewt.graphics;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.GrayFilter;
import javax.swing.ImageIcon;

public class ImageUtils
{
  /**
   * Loads an image named relative to a class's package (absolute with a
   * leading '/'); a missing or unreadable one gives an empty 16x16 image.
   */
  public static Image getImageResource(Class<?> owner, String name)
  {
    URL url = owner.getResource(name);
    try
    {
      Image image = url == null ? null : ImageIO.read(url);
      if (image != null)
        return image;
    }
    catch (IOException e)
    {
    }
    return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
  }

  /** A greyed-out copy of an image, loaded. */
  public static Image createDisabledImage(Image image)
  {
    return new ImageIcon(GrayFilter.createDisabledImage(image)).getImage();
  }
}
