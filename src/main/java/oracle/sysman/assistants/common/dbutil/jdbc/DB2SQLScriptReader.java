package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;

/**
 * DB2 specific SQL script reader. DB2 scripts end their statements with "@",
 * so a line starting with "@" is no nested script.
 */
public class DB2SQLScriptReader extends ANSISQLScriptReader
{
  public DB2SQLScriptReader(String fileName)
    throws FileNotFoundException, UnsupportedEncodingException
  {
    super(fileName);
  }

  public DB2SQLScriptReader(FileReader in)
  {
    super(in);
  }

  /**
   * DB2 scripts have no nested scripts: "@" ends a statement.
   */
  protected String[] getIncludeSyntaxPatterns()
  {
    return new String[0];
  }
}
