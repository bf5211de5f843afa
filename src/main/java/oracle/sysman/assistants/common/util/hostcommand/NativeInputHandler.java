package oracle.sysman.assistants.common.util.hostcommand;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.List;

/**
 * Writes the given answers, one a line, to the standard input of a host
 * process, then closes it.
 */
public class NativeInputHandler implements Runnable
{
  private OutputStream m_stream;
  private List<String> m_inputList;

  public NativeInputHandler(OutputStream stream, List<String> inputList)
  {
    m_stream = stream;
    m_inputList = inputList;
  }

  public void run()
  {
    PrintWriter writer = new PrintWriter(m_stream);
    if (m_inputList != null)
    {
      for (String input : m_inputList)
      {
        writer.println(input);
      }
    }
    writer.flush();
    writer.close();
  }
}
