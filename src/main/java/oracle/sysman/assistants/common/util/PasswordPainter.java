package oracle.sysman.assistants.common.util;

import java.awt.FontMetrics;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.TextPainter;

/**
 * <p>Specialization of TextPainter for text.</p>
 * 
 *  A text painter that renders text as '*' for the user to mask out the password from 
 *  behind the shoulder surfer.
 * 
 */
public class PasswordPainter 
  extends TextPainter 
{

  public PasswordPainter()
  {
    super();
  }
  
  /**
   * A Password Painter
   * 
   * @param dataKey
   *   The Key that uniquely identifies the data this painter uses during its paint operation.
   */
  public PasswordPainter(Object dataKey) {
    super(dataKey, /*support mnemonics*/true);
  }

  
  /**
   * A Password Painter
   * 
   * @param dataKey
   *   The Key that uniquely identifies the data this painter uses during its paint operation.
   * 
   * @param supportMnemonics
   *   If true then this painter supports mnemonics.
   */
  public PasswordPainter(Object dataKey, boolean supportMnemonics) {
    super(dataKey, supportMnemonics);
  }
  

  /**
   * Returns one '*' for each character of the text.
   * 
   * @param context
   * @param text
   * @param metrics
   * @param availableWidth
   * @return the masked text
   */
  protected String getPaintText(PaintContext context, String text, FontMetrics metrics, int availableWidth)
  {
    // One '*' per character, e.g. "abc" paints as "***"; null paints as "". metrics and
    // availableWidth are not used, so the masked text is never shortened to fit.
    String retVal = "";
    
    if ( text != null)
    {
	    for ( int i = 0; i < text.length(); i++)
	    {
	      retVal += '*';
	    } 
    }
    
    return retVal;
  }
}
