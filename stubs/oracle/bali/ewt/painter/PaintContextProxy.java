/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a paint context that passes each call on to another context.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;

import javax.swing.UIDefaults;

public abstract class PaintContextProxy implements PaintContext
{
  /** The context that the calls pass on to. */
  protected abstract PaintContext getPaintContext();

  public int getPaintState() { return getPaintContext().getPaintState(); }
  public UIDefaults getPaintUIDefaults() { return getPaintContext().getPaintUIDefaults(); }
  public Color getPaintForeground() { return getPaintContext().getPaintForeground(); }
  public Object getPaintData(Object key) { return getPaintContext().getPaintData(key); }
}
