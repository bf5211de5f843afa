package oracle.sysman.assistants.common.util.hostcommand;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads an output stream of a host process line by line into a buffer
 * until the stream ends.
 */
public class ExternalProcessReader implements Runnable
{
  private InputStream m_stream;
  private StringBuffer m_buffer;

  public ExternalProcessReader(InputStream stream, StringBuffer buffer)
  {
    m_stream = stream;
    m_buffer = buffer;
  }

  public void run()
  {
    try
    {
      BufferedReader reader = new BufferedReader(new InputStreamReader(m_stream));
      String line;
      while ((line = reader.readLine()) != null)
      {
        m_buffer.append(line).append(System.getProperty("line.separator"));
      }
      reader.close();
    }
    catch (IOException e)
    {
      m_buffer.append(e.getMessage());
    }
  }
}
