/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * what a painter is told about the cell or item it paints.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;

import javax.swing.UIDefaults;

public interface PaintContext
{
  /** Bit 1: disabled. Bit 0x20: selected. */
  int getPaintState();
  UIDefaults getPaintUIDefaults();
  Color getPaintForeground();
  /** The data under a key; the null key is the value painted. */
  Object getPaintData(Object key);
}
