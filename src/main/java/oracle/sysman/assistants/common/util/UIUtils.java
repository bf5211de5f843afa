package oracle.sysman.assistants.common.util;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

/**
 * Small helpers for the user interface.
 */
public class UIUtils
{
  private UIUtils()
  {
  }

  /**
   * Sets the text of a button without its '&amp;', and its mnemonic to the
   * character after the '&amp;'.
   */
  public static void setMnemonic(AbstractButton button, String text)
  {
    button.setText(text.replace("&", ""));
    int index = mnemonicIndex(text);
    if (index >= 0)
    {
      button.setMnemonic(Character.toUpperCase(text.charAt(index + 1)));
      button.setDisplayedMnemonicIndex(index);
    }
  }

  /**
   * Sets the text of a label without its '&amp;', and its mnemonic to the
   * character after the '&amp;'.
   */
  public static void setMnemonic(JLabel label, String text)
  {
    label.setText(text.replace("&", ""));
    int index = mnemonicIndex(text);
    if (index >= 0)
    {
      label.setDisplayedMnemonic(Character.toUpperCase(text.charAt(index + 1)));
      label.setDisplayedMnemonicIndex(index);
    }
  }

  /**
   * Formats a length of time in words, such as "1 minute 5 seconds".
   */
  public static String getFormattedTime(long milliseconds)
  {
    long seconds = milliseconds / 1000;
    StringBuffer text = new StringBuffer();
    if (seconds >= 3600)
      text.append(amount(seconds / 3600, "HOUR", "HOURS")).append(' ');
    if (seconds >= 60)
      text.append(amount(seconds / 60 % 60, "MINUTE", "MINUTES")).append(' ');
    return text.append(amount(seconds % 60, "SECOND", "SECONDS")).toString();
  }

  private static String amount(long count, String one, String many)
  {
    return count + " " + Resource.getMessage(count == 1 ? one : many);
  }

  /** The index of the mnemonic's character in the text without the '&amp;', or -1. */
  private static int mnemonicIndex(String text)
  {
    int index = text.indexOf('&');
    return index >= 0 && index + 1 < text.length() ? index : -1;
  }
}
