/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * places windows on the screen.
 */
package oracle.bali.ewt.util;

import java.awt.Window;

public class WindowUtils
{
  public static void centerWindow(Window window)
  {
    window.setLocationRelativeTo(null);
  }
}
