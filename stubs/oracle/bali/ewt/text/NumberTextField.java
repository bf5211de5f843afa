/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a text field for numbers: only digits, a minus sign when signed, a point when decimal.
 */
package oracle.bali.ewt.text;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class NumberTextField extends JTextField
{
  private boolean m_decimal = true;
  private boolean m_signed = true;

  public NumberTextField(int columns)
  {
    super(columns);
    setDocument(new PlainDocument()
    {
      public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
      {
        String result = new StringBuilder(getText(0, getLength())).insert(offset, text).toString();
        if (result.matches(m_signed ? "-?" + digits() : digits()))
          super.insertString(offset, text, attributes);
      }
    });
  }

  private String digits()
  {
    return m_decimal ? "[0-9]*\\.?[0-9]*" : "[0-9]*";
  }

  /** The number shown, or null when the field is empty or holds no number. */
  public Number getNumber()
  {
    String text = getText().trim();
    try
    {
      return text.isEmpty() ? null : text.contains(".") ? Double.valueOf(text) : Long.valueOf(text);
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public void setNumber(Number number)
  {
    setText(number == null ? "" : number.toString());
  }

  public void setDecimal(boolean decimal)
  {
    m_decimal = decimal;
  }

  public void setSigned(boolean signed)
  {
    m_signed = signed;
  }
}
