package oracle.sysman.assistants.common.util;

import java.io.ByteArrayOutputStream;
import java.io.Console;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a password without echo from the console, or as one line from
 * a stream when the password comes from a file.
 */
public class PasswordUtils
{
  /**
   * @param in the stream to read when there is no console or the password comes from a file
   * @param isPasswordReadFromFile true when the password is one line of the given stream
   * @return the password, empty or null when nothing was given
   * @throws IOException if the stream cannot be read
   */
  public static char[] getPassword(InputStream in, boolean isPasswordReadFromFile) throws IOException
  {
    Console console = System.console();
    if (!isPasswordReadFromFile && console != null)
      return console.readPassword();

    // read byte by byte so that nothing past this line is taken from the stream
    ByteArrayOutputStream line = new ByteArrayOutputStream();
    int c;
    while ((c = in.read()) != -1 && c != '\n')
    {
      if (c != '\r')
        line.write(c);
    }
    if (c == -1 && line.size() == 0)
      return null;
    return line.toString().toCharArray();
  }
}
