package oracle.sysman.assistants.common.util;

import javax.swing.JTextPane;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * HTMLPane modifies the original JTextPane to set the font-family to
 * SansSerif for the HTML text
 * 
 */
public class HTMLPane extends JTextPane
{
  
  private static final long serialVersionUID = -6909653210328052267L;

  /**
   * Constructor that customizes the font
   */
  public HTMLPane(String text)
  {
    super();
    // The content type is set before setText so the text is parsed as HTML.
    setContentType("text/html");
    setText(text);
    setEditable(false);

    HTMLEditorKit kit = new HTMLEditorKit();
    MutableAttributeSet set = kit.getInputAttributes();
    HTMLDocument doc = (HTMLDocument) this.getStyledDocument();

    doc.getFont(set);
    StyleConstants.setFontFamily(set, "SansSerif");
    // The font family is applied over the whole current text. Passing false keeps existing
    // attributes such as bold. Text set later through setText is not covered.
    doc.setCharacterAttributes(0, doc.getLength(), set, false);
  }
}
// EOF
