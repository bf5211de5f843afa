/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * breaks text into lines at word boundaries.
 */
package oracle.bali.ewt.text;

public class WordWrapper
{
  private static final WordWrapper TEXT_WRAPPER = new WordWrapper();

  private WordWrapper()
  {
  }

  /** The wrapper that breaks lines between words. */
  public static WordWrapper getTextWrapper()
  {
    return TEXT_WRAPPER;
  }
}
