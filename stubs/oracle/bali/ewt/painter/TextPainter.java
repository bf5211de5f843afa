/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * paints the value, or a given key's data, as one line of text.
 */
package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

public class TextPainter extends AbstractPainter
{
  private final Object m_dataKey;

  public TextPainter()
  {
    this(null, false);
  }

  /** @param mnemonics whether an ampersand marks a mnemonic, which is not painted */
  public TextPainter(Object dataKey, boolean mnemonics)
  {
    m_dataKey = dataKey;
  }

  /** The text painted for a value, fitted to the width. */
  protected String getPaintText(PaintContext context, String text, FontMetrics metrics, int width)
  {
    return text;
  }

  private String text(PaintContext context)
  {
    Object data = context.getPaintData(m_dataKey);
    return data == null ? "" : data.toString();
  }

  private static FontMetrics metrics(PaintContext context)
  {
    Font font = context.getPaintUIDefaults().getFont("Label.font");
    return Toolkit.getDefaultToolkit().getFontMetrics(font);
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    FontMetrics fm = metrics(context);
    return new Dimension(fm.stringWidth(getPaintText(context, text(context), fm, Integer.MAX_VALUE)) + 4, fm.getHeight());
  }

  public Dimension getSize(PaintContext context, int width, int height)
  {
    return new Dimension(width, Math.min(height, getMinimumSize(context).height));
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    g.setFont(context.getPaintUIDefaults().getFont("Label.font"));
    FontMetrics fm = g.getFontMetrics();
    Color color = (context.getPaintState() & 1) != 0 ? context.getPaintUIDefaults().getColor("textInactiveText")
                                                     : context.getPaintForeground();
    g.setColor(color);
    String text = getPaintText(context, text(context), fm, width - 4);
    g.drawString(text, x + 2, y + (height - fm.getHeight()) / 2 + fm.getAscent());
  }
}
