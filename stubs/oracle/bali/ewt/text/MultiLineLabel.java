/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a label whose text wraps onto as many lines as it needs.
 */
package oracle.bali.ewt.text;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class MultiLineLabel extends JTextArea
{
  public MultiLineLabel(WordWrapper wrapper, String text)
  {
    super(text == null ? "" : text);
    setLineWrap(true);
    setWrapStyleWord(true);
    setEditable(false);
    setFocusable(false);
    setOpaque(false);
    setFont(UIManager.getFont("Label.font"));
  }
}
