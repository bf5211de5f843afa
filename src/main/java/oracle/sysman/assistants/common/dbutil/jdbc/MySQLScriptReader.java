/*
 * Reads MySQL scripts exactly as the ANSI reader does, because it overrides nothing and both
 * constructors only pass their argument upward.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;

/**
 * MySQL specific SQL script reader.
 */
public class MySQLScriptReader extends ANSISQLScriptReader
{
  /**
   * The superclass opens the named file, so its FileNotFoundException and
   * UnsupportedEncodingException come straight through.
   */
  public MySQLScriptReader(String fileName)
    throws FileNotFoundException, UnsupportedEncodingException
  {
    super(fileName);
  }

  public MySQLScriptReader(FileReader in)
  {
    super(in);
  }
}
