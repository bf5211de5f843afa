/*
 * Gives the ANSI script reader Oracle-named constructors, each passing a file name or an existing
 * reader straight to the superclass, and adds no behavior of its own.
 */
package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;

/**
 * Oracle specific SQL script reader.
 */
public class OracleSQLScriptReader extends ANSISQLScriptReader
{
  public OracleSQLScriptReader(String fileName)
    throws FileNotFoundException, UnsupportedEncodingException
  {
    // FileNotFoundException and UnsupportedEncodingException from the superclass pass through
    // unchanged.
    super(fileName);
  }

  public OracleSQLScriptReader(FileReader in)
  {
    super(in);
  }

  public OracleSQLScriptReader(BufferedReader in)
  {
    super(in);
  }

  public OracleSQLScriptReader(LineNumberReader in)
  {
    super(in);
  }
}
