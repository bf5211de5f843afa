package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;

/** This class extends the <code>SQLScriptReader</code> class with the ANSI SQL script handling of include syntax,
 * substitution variables and line comments.
 * @see SQLScriptReader
 */
public class ANSISQLScriptReader extends SQLScriptReader
{
	/**
	 * Constructor which takes a file name as a parameter.
	 * @param fileName
	 * @throws FileNotFoundException
	 * @throws UnsupportedEncodingException
	 */
	public ANSISQLScriptReader(final String fileName) throws FileNotFoundException, UnsupportedEncodingException
	{
		super(fileName);
	}

	/**
	 * Constructor which takes a FileReader as a parameter.
	 * @param in The FileReader.
	 */
	public ANSISQLScriptReader(FileReader in)
	{
		super(in);
	}

	/**
	 * Constructor which takes a BufferedReader as a parameter.
	 * @param in The BufferedReader.
	 */
	public ANSISQLScriptReader(BufferedReader in)
	{
		super(in);
	}

	/**
	 * Constructor which takes a LineNumberReader as a parameter.
	 * @param in The LineNumberReader.
	 */
	public ANSISQLScriptReader(LineNumberReader in)
	{
		super(in);
	}

	/**
	 * This method gets the patterns defining include syntax for this SQL implementation.
	 * @return The array of patterns.
	 */
    protected String[] getIncludeSyntaxPatterns()
	{
		// Keep "@@" ahead of "@": every "@@" line also starts with "@", so a caller that takes the
		// first pattern that matches would otherwise never see "@@".
		final String[] includePatterns = {"@@", "@"};
		return includePatterns;
	}

	/**
	 * This method parses a script name string and, as a side-effect, defines substition variables used for the script
	 * which is to be executed.
	 * @param scriptCmd The script command.  Substition variables to be defined follow the script name.
	 */
    protected void parseCmdLineVariablesWithFileName(String scriptCmd)
	{
		// A blank scriptCmd has no first token, so the nextToken() call below throws
		// NoSuchElementException.
		final StringTokenizer cmdTokenizer = new StringTokenizer(scriptCmd);
		int i;
		String value;

		// The first token is the script name.
		cmdTokenizer.nextToken();

		// Loop through the remaining tokens, adding them to the array list of substitution variables.
		for(i = 1; cmdTokenizer.hasMoreTokens(); ++i)
		{
			value = cmdTokenizer.nextToken();

			// Resolve a variable reference embedded in the argument from the defined substitution variables.
      final int ampPos = value.lastIndexOf("&");
			// ampPos > 0 leaves a leading '&' alone here; such a reference is resolved by
			// substituteVariables at the put below.
			if(ampPos > 0 && m_substVariableMap.get(value.substring(ampPos + 1)) != null)
			{
				final String variableName = value.substring(ampPos + 1);
				value = m_substVariableMap.get(variableName);
			}

			// A later command with fewer arguments only overwrites the lower numbers, so higher
			// positional values from an earlier command stay defined.
			m_substVariableMap.put(String.valueOf(i), substituteVariables(value));
		}
	}

	/**
	 * This method extracts the script file name from the command line.
	 * @param scriptCmd The string containing the command.
	 * @return The string containing the script file name.
	 */
    protected String getScriptFileName(String scriptCmd)
	{
		// The first token is the file name.
		final StringTokenizer cmdTokenizer = new StringTokenizer(scriptCmd);
		// The name is substituted before the extension test, so an "&1" that expands to "x.sql"
		// keeps its own extension.
		String filename = substituteVariables(cmdTokenizer.nextToken());

		// If no extension is specified, add '.sql'.
		if(filename.indexOf('.') == -1)
			filename += ".sql";

		// Set the variables from the script command.
		parseCmdLineVariablesWithFileName(scriptCmd);

		return filename;
	}

	/**
	 * This method substitutes any variables (beginning with '&') in a line for their values which are stored in
	 * <code>m_substVariableMap</code> and returns a string containing the substituted values.
	 * @param line The string containing the command.
	 * @return The string containing the substituted values.
	 */
	public String substituteVariables(String line)
	{
		// When substitution is disabled or the line has no '&', the same string comes back
		// untouched.
		if(!isReplaceVariablesEnabled() || line.indexOf('&') == -1)
			return line;

		final StringBuffer stmtBuffer = new StringBuffer();
		final StringBuffer varBuffer = new StringBuffer();
		boolean inVariable = false;
		boolean doubleAmpersand = false;
		char c;
		String substVar;
		String value;

		for(int pos = 0; pos < line.length(); ++pos)
		{
			c = line.charAt(pos);

			if(inVariable)
			{
				// A variable name is a run of letters, digits and '_'; any other character ends
				// it.
				if(Character.isLetterOrDigit(c) || c == '_')
				{
					varBuffer.append(c);
				}
				else
				{
					inVariable = false;
					substVar = varBuffer.toString();
					value = m_substVariableMap.get(substVar);
					
					// A '.' right after the name is consumed as an explicit end marker; any other
					// ending character is re-read by the loop. With x = "a", "&x.y" gives "ay" and
					// "&x y" gives "a y".
					if(line.charAt(pos) != '.')
						pos--;

					// An undefined reference is written back with its one or two ampersands, so
					// unknown names survive for later passes or for the database.
					if(value == null)
					{
						if(doubleAmpersand)
                            value = "&&" + substVar;
						else
							value = "&" + substVar;
					}

					stmtBuffer.append(value);
					varBuffer.setLength(0);
				}
			}
			else if(c == '&')
			{
				inVariable = true;
				// "&&name" is one reference; both ampersands are consumed here.
				if(pos + 1 < line.length() && line.charAt(pos + 1) == '&')
				{
					doubleAmpersand = true;
					pos++;
				}
				else
				{
					doubleAmpersand = false;
				}
			}
			else
			{
				stmtBuffer.append(c);
			}
		}

		// A reference that runs to the end of the line never reaches the else branch above, so it
		// is resolved here.
		if(inVariable)
		{
            value = m_substVariableMap.get(varBuffer.toString());
            if(value != null)
            {
				stmtBuffer.append(m_substVariableMap.get(varBuffer.toString()));
            }
            else
            {
                stmtBuffer.append("&");
                if(doubleAmpersand)
                    stmtBuffer.append("&");
                stmtBuffer.append(varBuffer.toString());
            }
		}

		return stmtBuffer.toString();
	}

	/**
	 * This method skips consecutive comment lines starting with REM, REMARK or "--" up to the new-line.
	 * The skipped lines are not stored in the Engine.
	 *
	 * @return	The number of comment lines skipped.
	 */
    public int skipLineComments() throws IOException
	{
		// This counts consecutive comment lines; the loop stops at the first line that is not a
		// comment.
		int count = 0;
		while(true)
		{
			char ch = 0;
			boolean found = false;

			// The reset() below returns here when the line is not a comment. The 8192 is the
			// read-ahead limit for everything read between mark and reset.
			mark(8192);

			while(!found)
			{
				ch = readChar();

				// Newlines are whitespace too, so blank lines between comment lines are skipped as
				// part of the next comment.
				if(Character.isWhitespace(ch))
				{
					continue;
				}
				else if(ch == 'R' || ch == 'r')
				{
					ch = readChar();
					if(ch == 'E' || ch == 'e')
					{
						ch = readChar();
						if(ch == 'M' || ch == 'm')
						{
							ch = readChar();

							// "REM" counts only when whitespace follows, so a word such as
							// "REMOVE" is not taken for a comment.
							if(Character.isWhitespace(ch))
							{
								found = true;
                            }
                            
                            if(ch == 'A' || ch == 'a')
                            {
                                ch = readChar();
                                if(ch == 'R' || ch == 'r')
                                {
                                    ch = readChar();
                                    if(ch == 'K' || ch == 'k')
                                    {
                                        found = true;
                    	    }                                   
                            }
                            }
                            //fall through - not a rem statement
						}
                        //fall through - not a rem statement
					}
                    //fall through - not a rem statement
				}
				else if(ch == '-')
				{
					ch = readChar();
					if(ch == '-')
						found = true;
				}

				// Only the first non-whitespace character decides; the inner loop never runs
				// twice.
				break;	// only the first non-whitespace token is examined.
			}

			if(!found)
			{
				// Not a comment: rewinding lets the statement parser read this line from its
				// start, leading whitespace included.
				reset();
				break;
			}

			// Read the rest of the line and don't save it in the Engine.
			for(; ch != '\n'; ch = readChar());
			++count;
		}

		return count;
	}

}
