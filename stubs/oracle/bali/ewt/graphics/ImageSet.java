/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a set of images for the states of one thing.
 */
package oracle.bali.ewt.graphics;

public abstract class ImageSet
{
  /** The image shown in the normal state. */
  abstract java.awt.Image getImage();
}
