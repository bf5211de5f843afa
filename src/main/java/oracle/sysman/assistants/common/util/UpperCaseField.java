/*
 * Upper-cases every string inserted into the field's document, so typed, pasted and setText text
 * all end up in upper case.
 */
package oracle.sysman.assistants.common.util;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that turns what is typed or set into upper case.
 */
public class UpperCaseField extends JTextField
{
  private static final long serialVersionUID = 1L;

  public UpperCaseField(int columns)
  {
    super(columns);
    setDocument(new PlainDocument()
    {
      private static final long serialVersionUID = 1L;

      public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
      {
        // A null insert is passed on unchanged, and toUpperCase uses the default locale.
        super.insertString(offset, text == null ? null : text.toUpperCase(), attributes);
      }
    });
  }
}
