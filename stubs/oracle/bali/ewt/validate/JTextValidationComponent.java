/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * validation of a text field.
 */
package oracle.bali.ewt.validate;

import javax.swing.JTextField;

public class JTextValidationComponent extends ValidationComponent
{
  public JTextValidationComponent(JTextField field)
  {
  }
}
