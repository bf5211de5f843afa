/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * the Oracle look and feel, here Swing's Metal under another name.
 */
package oracle.bali.ewt.olaf2;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class OracleLookAndFeel extends MetalLookAndFeel
{
  public String getName()
  {
    return "Oracle";
  }

  public String getID()
  {
    return "Oracle";
  }

  public String getDescription()
  {
    return "Oracle look and feel";
  }
}
