package oracle.sysman.assistants.common.dbutil.jdbc;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Stack;

/**
 * This class provides a <I>BufferedReader</I>-like class
 * that allows a stack of readers to be built upon the
 * main (current) reader. A push/pop mechanism is provided
 * to handle the stack. When auto-popping is on,
 * a pop is automatically executed from the stack when the current reader
 * reaches end-of-file. When all readers have been popped from
 * the stack, the standard end-of-file condition is returned to
 * a reader. This allows reading of nested (i.e. include)
 * files of unlimited depth.
 *
 * This class may be inherited to provide %include or similar processing.
 * The definition of a %include directive is/are supplied in the inherited
 * method. This allows this class to be utilized for any marked-up text
 * parsing.
 *
 * The readLine() method provides the next line from the
 * top reader of the stack. If a reader reaches end of file,
 * the top reader is closed (automatically) and the next reader
 * pops to the top of the stack and becomes active.
 * When the stack contains no more input readers,
 * end of file (null) is then returned.
 *
 */
public abstract class NestedInputReader extends LineNumberReader
{
	/*---------------------------------------------------------------
	 * Constructor Methods
	 */

	/**
	 * This is the constructor. It initializes structures
	 * to their defaults. A default reader is created and
	 * is set to the current reader value.
	 * The default character input buffer size is used.
	 *
	 * @param  fileName  A String knowing the name of the file
	 *			   to be read (the main file).
	 *
	 * @exception  java.io.FileNotFoundException passed through from constructor
	 * @exception  java.io.UnsupportedEncodingException passed through from constructor
	 */
	public NestedInputReader(String fileName)
		throws FileNotFoundException,
		       UnsupportedEncodingException
	{

		// The file is decoded as UTF-8. Because this() must come first, the name and directory are
		// recorded only after the reader chain is built, replacing the "Main" default.
		this(new InputStreamReader(new FileInputStream(fileName), "UTF-8"));

			//get the directory
		setFileAttributes(fileName);

	}

	/**
	 * This is the constructor. It initializes structures
	 * to their defaults. A default reader is created and
	 * is set to the current reader value.
	 *
	 * @param  in  An input stream reader.
	 */
	public NestedInputReader(InputStreamReader in)
	{
		// Every constructor ends in the LineNumberReader form, so the main reader is always a
		// LineNumberReader that tracks per-file line numbers.
		this(new BufferedReader(in));
	}

	/**
	 * This is the constructor. It initializes structures
	 * to their defaults. A default reader is created and
	 * is set to the current reader value.
	 * The default character input buffer size is used.
	 *
	 * @param  in  An input FileReader.
	 */
	public NestedInputReader(FileReader in)
	{
		this(new BufferedReader(in));
	}

	/**
	 * This is the constructor. It initializes structures
	 * to their defaults. A default reader is created and
	 * is set to the current reader value.
	 * The default character input buffer size is used.
	 *
	 * @param  in  An input BufferedReader.
	 */
	public NestedInputReader(BufferedReader in)
	{
		this(new LineNumberReader(in));
	}

	/**
	 * This is the constructor. It initializes structures
	 * to their defaults. A default reader is created and
	 * is set to the current reader value.
	 *
	 * @param  in  An input LineNumberReader.
	 */
	public NestedInputReader(LineNumberReader in)
	{
		// The base class gets the same reader, but every read, mark, reset, skip, ready and close
		// method is overridden to work on m_currentReader. The base class's own buffer is never
		// read through.
		super(in);
		m_currentReader = in;

		// By default, trace and echo output goes to the console until outputTo() is called again.
		outputTo(System.out, System.err);
	}

	/**
	 * This sets internal print writer references to the
	 * print streams passed in.
	 *
	 * @param    out    A Stream for normal output from this class.
	 *
	 * @param    err    A Stream for error output from this class.
	 */
	public void outputTo(PrintStream out, PrintStream err)
	{
		// Auto-flush is on, so each println() appears at once even if the program stops later. The
		// streams are written in the platform default charset.
		m_output = new PrintWriter(new OutputStreamWriter(out), true);
		m_error = new PrintWriter(new OutputStreamWriter(err), true);
	}

	/**
	 * This sets internal print writer references to the
	 * print writers passed in.
	 *
	 * @param    out    A PrintWriter for normal output from this class.
	 *
	 * @param    err    A PrintWriter for error output from this class.
	 */
	public void outputTo(PrintWriter out, PrintWriter err)
	{
		// The given writers are used as they are; their flushing behaviour is the caller's.
		m_output = out;
		m_error = err;
	}

	/*---------------------------------------------------------------
      * Public Methods
	 */

	/**
	 * Returns the PrintWriter for non error output
	 *
	 * @return the PrintWriter for non error output.
	 */
	public PrintWriter getOutputWriter()
	{
		return m_output;
	}

	/**
	 * Returns the PrintWriter for error output
	 *
	 * @return the PrintWriter for error output.
	 */
	public PrintWriter getErrorWriter()
	{
		return m_error;
	}

	/**
	 * Return the current file name being processed
	 *
	 * @return current file name being processed
	 */
	public String getCurrentFileName()
	{
		return m_currentFileName;
	}

	/**
	 * Return the current directory for the file being processed
	 *
	 * @return directory name for the file being processed
	 */
	public String getCurrentDirectory()
	{
		return m_currentDirectory;
	}

	/**
	 * Returns the current level of the reader stack;
	 * that is, if the main reader is the current reader,
	 * then zero is returned.  If a pushed reader is the
	 * current reader, then the invocation level of that
	 * reader is returned.
	 *
	 * @return  the current level of nested readers
	 */
	public int getInvocationLevel()
	{
		return m_invocationLevel;
	}

	/**
	 * Returns the total count of readers invoked.
	 *
	 * @return  the total count of readers invoked
	 */
	public int getInvocationCount()
	{
		return m_invocationCount;
	}

	/**
	 * The <CODE>echo</CODE> mode.<P>
	 *
	 * @return  boolean showing state of <CODE>echo</CODE> mode
	 */
	public boolean isEcho()
	{
		return m_echo;
	}

	/**
	 * Controls the <CODE>echo</CODE> mode.<P>
	 *
	 * @param   state  Turns <CODE>echo</CODE> mode on if <CODE>true</CODE>,
	 *			    off if <CODE>false</CODE>
	 */
	public void setEcho(boolean state)
	{
		m_echo = state;
	}

	/**
	 * Returns nesting tracing control mode.
	 *
	 * @return boolean indicating nesting tracing mode
	 */
	public boolean isNestTracing()
	{
		return m_traceNesting;
	}

	/**
	 * Sets nesting tracing control mode.
	 *
	 * @param  trace  boolean indicating nesting tracing mode
	 */
	public void setNestTracing(boolean trace)
	{
		m_traceNesting = trace;
	}

	/*----------------------------------------------------------------------
	 * Protected Methods
	 */

	/**
	 * Returns the current autopop mode.
	 *
	 * @return boolean indicating the autopop mode.
	 */
	protected boolean isAutoPop()
	{
		return m_autoPop;
	}

	/**
	 * Sets the autoPop feature. Indicate to pop or not
	 * when a stack reader encounters EOF. When turned off,
	 * reaching the end of the current reader throws an IOException.
	 *
	 * @param state  Boolean indicating autoPop state.
	 */
	protected void setAutoPop(boolean state)
	{
		m_autoPop = state;
	}

	/**
	 * Returns the current suppress includes mode.
	 *
	 * @return <B>true</B> if include processing is suppressed,
	 *		 <B>false</B> if include processing is performed.
	 */
	protected boolean isSuppressIncludes()
	{
		return m_suppressIncludes;
	}

	/**
	 * Sets the include suppression feature.
	 *
	 * @param   state   Boolean indicating suppression state.
	 */
	protected void setSuppressIncludes(boolean state)
	{
		m_suppressIncludes = state;
	}

	/**
	 * isIncludeFile is the abstract method used to determine
	 * if the input line represents the capture of data from
	 * another file. Its implementation is required of
	 * any derivation of this class.
	 *
	 * @param    line    The line from the reader to be
	 *		    checked for content.
	 *
	 * @param    returnValues An array of returned values.
	 * Upon return, returnValues[0] should contain the file name
	 * to be presented to the push() function; returnValues[1]
	 * should contain any brief message required for notification to
	 * the user of action; returnValues[2] should contain further
	 * messaging indicating any errors that occurred.
	 *
	 * @return  <B>true</B> if the line represents a file to be included
	 * (that is, push a reader); otherwise, <B>false</B>.
	 */
	public abstract boolean isIncludeFile(String line, String[] returnValues);

	/**
	 * doPostPushProcessing is called whenever include processing
	 * pushes a reader. This is called when the
	 * new reader is already current. If the new reader is EOF at
	 * the first read, a pop then occurs and doPostPopProcessing()
	 * is called. Overriding of this method is optional.
	 */
	public void doPostPushProcessing()
	{
	}

	/**
	 * doPostPopProcessing is called whenever a reader is popped.
	 * This is called when the reader is already removed from
	 * the stack. If the current reader reaches end of file
	 * and autopop is false, an IOException is thrown instead.
	 * Overriding of this method is optional.
	 */
	public void doPostPopProcessing()
	{
	}

	/**
	 * This reads a single character.  This method will block until a
	 *    character is available, an I/O error occurs, or the end of the stream is
	 *    reached.
	 *
	 *    @return     The character read, as an integer in the range 0 to 65535
	 *                (<tt>0x00-0xffff</tt>), or -1 if the end of the stream has
	 *                been reached
	 *
	 *    @exception  IOException  If an I/O error occurs
	 */
	public int read() 
		throws IOException
	{
		// Every physical line is handed out character by character, followed by one synthetic
		// '\n'. For the line "ab", successive calls return 'a', 'b', '\n'. m_charPos is then 3,
		// which exceeds the length of 2, so the next call reads a new line. The source's own line
		// terminator is never returned.
		int ch=0;
		boolean haveChar = false;
		while (!haveChar) {
			if (isTimeToReadNewLine()) {
				try {
					readNextLine();
				}
				catch (EOFException e) {
					// The end of input arrives as an EOFException from pop() at level 0. An
					// IOException for end of input with auto-pop off is not caught here and
					// propagates.
					return -1;
				}
			}
			else {
				// the end of the line is returned as a newline char
				if (m_charPos == m_line.length())
				{
					ch = '\n';
					m_charPos++;
					haveChar = true;
				} else {
					ch = m_line.charAt(m_charPos++);
					haveChar = true;
				}
			}
		}
		// The synthetic newline is saved too, so the saved text matches what callers received.
		if (m_saving)
			m_saveBuffer.append((char) ch);
		return ch;
	}

	/**
	 *  Reads characters into a portion of an array.  This method will block
	 *    until some input is available, an I/O error occurs, or the end of the
	 *    stream is reached.
	 *
	 *    @param      cbuf  Destination buffer
	 *
	 *    @param      off   Offset at which to start storing characters
	 *
	 *    @param      len   Maximum number of characters to read
	 *
	 *    @return     The number of characters read
	 *
	 *    @exception  IOException  If an I/O error occurs
	 */
	public int read(char[] cbuf, int off, int len)
		throws IOException
	{
		// At most the space left in cbuf and at most len are copied. With cbuf.length 10, off 4
		// and len 8, up to 6 chars are copied. The loop keeps reading until that many chars arrive
		// or the input ends.
		int charsToCopy = cbuf.length - off;
		if (len < charsToCopy)
			charsToCopy = len;
		int count = 0;
		while (count < charsToCopy) {
			int ch = read();
			if (ch == -1)
				return count == 0 ? -1 : count;
			cbuf[off] = (char) ch;
			count++;
			off++;
		}
		return count;
	}

	/**
	 * Returns a string up to but not including the line delimiters
	 * of the input line.
	 *
	 * @return  string the current input line, up to delimiters.
	 *		   Returns <B>null</B> when input is at end-of-file.
	 *
	 * @exception  IOException someother file reading error occurred.
	 */
	public String readLine()
		throws IOException
	{
		// If read() has already consumed part of the line, only the rest is returned. After
		// reading "ab" of "abcd", this returns "cd". If only the synthetic newline was left, it
		// returns "".
		String retLine = null;

		// If we are in the middle of a line, return up to the EOL
		if (isTimeToReadNewLine()) {
			try {
				readNextLine();
				retLine = m_line;
			}
			catch (EOFException e) {
				return null;
			}
		}
		else {
			retLine = m_line.substring(m_charPos);
		}

		// Make sure we don't get called again before reading
		// the next line
		m_charPos = m_line.length()+1;

		if (m_saving) {
			m_saveBuffer.append(retLine);
			m_saveBuffer.append('\n');  // return a newline char
		}
		return retLine;
	}

	public boolean isSaving()
	{
		return m_saving;
	}
	/**
	 * This method turns on (save=true) the input buffer, creating a private
	 * storage buffer for saving the input received by all
	 * I/O read operations. The buffer starts empty.
	 * The user can turn buffering on and off. 
	 *
	 * @param save true to start saving; false to not 
	 */
	public void setSaving(boolean save)
	{
		// Turning saving on discards anything saved before. Turning it off keeps the buffer, so
		// getSavedString() still returns it.
		m_saving = save;
		// create a new buffer if enabled
		if (save)
			m_saveBuffer = new StringBuffer(SAVE_BUFFER_INITIAL_SIZE);
	}

	/**
	 * This method returns the String in the save buffer
	 *
	 * @return String containing the input read thus far
	 */
	public String getSavedString()
	{
		// This returns null if saving was never turned on.
		String string = null;
		if (m_saveBuffer != null)
			string = m_saveBuffer.toString();
		return string;
	}

	/**
	 *   Tells whether this stream supports the mark() operation, as
	 *    reported by the current reader.
	 *
	 * @return Boolean true if mark is supported, false otherwise.
	 */
	public boolean markSupported()
	{
		// Only the top reader is asked, so the answer can change after a push or pop.
		return m_currentReader.markSupported();
	}

	/**
	 * Marks the present position in the stream.  Subsequent calls to reset()
	 * will attempt to reposition the stream to this point.  Not all
	 * character-input streams support the mark() operation.
	 *
	 * @param readAheadLimit Limit on the number of characters that may be
	 * read while still preserving the mark.  After
	 * reading this many characters, attempting to
	 * reset the stream may fail.
	 *
	 * @exception  IOException  If an I/O error occurs
	 */
	public void mark(int readAheadLimit) throws IOException
	{
		// guarantee that a line is present
		if (m_line == null)
			readNextLine();
		// A first mark at the very end of input propagates the EOFException from pop().
		if (isNestTracing()) {
			m_output.println("^^^ Mark at line " + m_currentReader.getLineNumber() + " in file " + getCurrentFileName());
			m_output.println("^^^ Line: <" + m_line +">");
			m_output.println("^^^ Offset: " + m_charPos);
		}
		// reset the mark status
		m_marked = MARKED;
		// capture stuff to reconstruct the issued mark
		m_markInvocationLevel = m_invocationLevel;
		// The underlying reader is marked just after m_line, because that line has already been
		// read. Restoring m_line and m_charPos together with that reader position puts reading
		// back at the same character.
		m_markLine = m_line;
		m_markCharPos = m_charPos;
		m_markLineNumber = m_lineNumber;
		m_markProcessingPending = m_includeProcessingPending;
		m_markSaving = m_saving;
		if (m_saving)
		{
			// The buffer is copied so that later appends do not change the snapshot.
			m_markSaveBuffer = new StringBuffer(m_saveBuffer.toString());
		}
		//issue the mark to the current LineNumberReader
			m_currentReader.mark(readAheadLimit);
	}

	/**
	 *  Resets the stream.  The stream is reset to the last
	 *    marked position. 
	 *
	 *    @exception  IOException  If the stream has not been marked, if the
	 *                mark is invalid, or if an I/O error occurs
	 */
	public void reset() throws IOException
	{
		// The mark belongs to the level that was current when mark() ran. Every reader pushed
		// since then is popped first, and each pop restores the mark context of the level below
		// it.
		if (isNestTracing())
			m_output.println("^^^ Reset at line " + m_currentReader.getLineNumber() + " in file " + getCurrentFileName());
		// "undo" all pushes that occurred after mark was called before issuing
		// a reset.
		while (m_markInvocationLevel < m_invocationLevel)
		{
			// pop the later reader
			pop();
			doPostPopProcessing();
			// Included files popped here are pushed again when their include lines are re-read, so
			// they are uncounted to avoid counting them twice.
			m_invocationCount--;
		}

		if (m_marked == MARKED)
		{
			//issue the reset on the current reader
			m_currentReader.reset();

			m_lineNumber = m_markLineNumber;
			m_charPos = m_markCharPos;
			m_line = m_markLine;
			m_includeProcessingPending = m_markProcessingPending;
			m_saving = m_markSaving;
			// The buffer is copied again so that a second reset() to the same mark still sees the
			// snapshot.
			m_saveBuffer = m_markSaveBuffer == null ? null : new StringBuffer(m_markSaveBuffer);
			// A marked line read while includes were suppressed is checked for an include on the
			// next read if suppression is now off. That check works on m_line without reading a
			// new line.
			if ((!m_suppressIncludes) && m_includeProcessingPending)
			{
				m_needsIncludeProcessing = true;
			}
		} else {
			String strNoMark = (m_marked == INVALIDATED) ? "Mark Invalid" : "Stream not marked";
			throw new IOException(strNoMark);
		}
	}

	/**
	 * Skips characters.  This method will block until some characters are
	 *    available, an I/O error occurs, or the end of the stream is reached.
	 *
	 *    @param      charsToSkip  The number of characters to skip
	 *
	 *    @return     The number of characters actually skipped
	 *
	 *    @exception  IOException  If an I/O error occurs
	 */
	public long skip(long charsToSkip)
		throws IOException
	{
		// Each line end counts as one skipped character. At the end of input, fewer characters
		// than requested are reported.
		int count;
		for (count = 0; count < charsToSkip; count++)
			if (read() == -1)
				break;
		return count;
	}

	/**
	 * Returns the line number of the last line read.
	 *
	 * @return the line number.
	 */
	public int getLineNumber()
	{
		// This is the line number within the current file, not across all nested files.
		return m_lineNumber;
	}

	/**
	 * This is passthrough to current reader.
	 *
	 *    @param      lineNumber  The new line number
	 */
	public void setLineNumber(int lineNumber)
	{
		// Only the current reader is changed, and getLineNumber() shows the new value only after
		// the next line is read.
		m_currentReader.setLineNumber(lineNumber);
	}

	/**
	 * Closes all readers in the stack
	 *
	 *    @exception  IOException  If an I/O error occurs
	 */
	public void close() throws IOException
	{
		// pop all nested readers
		while (!m_readers.empty()) {
			// pop() closes each nested reader. The main reader is not popped, so it is closed
			// separately afterwards.
			pop();
			doPostPopProcessing();
		}
		m_currentReader.close();
	}

	/**
	* Tells whether the current reader is ready to be read.
	*
	* @return True if the next read() is guaranteed not to block
	*                 for input, false otherwise.  Note that returning false does
	*                 not guarantee that the next read will block.
	*
	* @exception  IOException  If an I/O error occurs
	*/
	public boolean ready() throws IOException {
		// Only the top reader is asked; a lower reader with input waiting does not make this true.
		boolean state = false;
		if (m_currentReader != null)
			state = m_currentReader.ready();
		return state;
	}

	/**
	 * Pushes a new input stream on to the stack to be read. This
	 * provides a means to construct a stack of input readers
	 * for a nested read situation. Any number
	 * of readers may be stacked.  Note that push() cannot throw an <B>EOF</B>
	 * file read error until the next stream in the stack is read.
	 *
	 * This push routine automatically creates a reader for
	 * the given file name, and pushes that reader onto the stack
	 * of input streams.
	 *
	 * @param   fileName A String holding the
	 * filename and path for a plain text file. The filename
	 * and path is used in error reporting/debugging on this class.
	 *
	 * @exception   FileNotFoundException if the file referenced cannot be found
	 */
	public void push(String fileName)
		throws FileNotFoundException
	{
		if (isNestTracing())
			m_output.println("@@@ Opening file " + fileName);
		// If the file cannot be opened as UTF-8, it is opened again in the platform default
		// charset. If that also fails, the FileNotFoundException propagates. The push below names
		// the level "Level n"; the call after it replaces that with the real file name and
		// directory.
		try {
			push(new InputStreamReader(new FileInputStream(fileName), "UTF-8"));
		}catch ( UnsupportedEncodingException uee){
			push(new FileReader(fileName));
		} catch (FileNotFoundException e) {
			push(new FileReader(fileName));			
		}
		// save the filename and find out the directory
		setFileAttributes(fileName);
	}

	/**
	 * Pushes a new input stream on to the stack to be read. This
	 * provides a means to construct a stack of input readers
	 * for a nested read situation. Any number
	 * of readers may be stacked.   Note that push() cannot throw an <B>EOF</B>
	 * file read error until the next stream in the stack is read.
	 *
	 * @param   in An input stream reader.
	 * 				Note that push stream CANNOT cause an IO exception
	 * 				until the next stream is read.
	 *
	 */
	public void push(InputStreamReader in)
	{
		push(new BufferedReader(in));
	}

	/**
	 * Pushes a new input stream on to the stack to be read. This
	 * provides a means to construct a stack of input readers
	 * for a nested read situation. Any number
	 * of readers may be stacked.   Note that push() cannot throw an <B>EOF</B>
	 * file read error until the next stream in the stack is read.
	 *
	 * @param   in A FileReader stream.
	 * 				Note that push stream CANNOT cause an IO exception
	 * 				until the next stream is read.
	 *
	 */
	public void push(FileReader in)
	{
		push(new BufferedReader(in));
	}

	/**
	 * Pushes a new input stream on to the stack to be read. This
	 * provides a means to construct a stack of input readers
	 * for a nested read situation. Any number
	 * of readers may be stacked. Note that push() cannot throw an <B>EOF</B>
	 * file read error until the next stream in the stack is read.
	 *
	 * @param   in A BufferedReader stream.
	 * 			Note that push stream cannot cause an IO exception
	 * 			until the next stream is read.
	 *
	 */
	public void push(BufferedReader in)
	{
		push(new LineNumberReader(in));
	}

	/**
	 * Pushes a new input stream on to the stack to be read. This
	 * provides a means to construct a stack of input readers
	 * for a nested read situation. Any number
	 * of readers may be stacked. Note that push() cannot throw an <B>EOF</B>
	 * file read error until the next stream in the stack is read.
	 *
	 * @param   in   A LineNumberReader stream.
	 * 			Note that push stream cannot cause an IO exception
	 * 			until the next stream is read.
	 *
	 */
	public void push(LineNumberReader in)
	{
		// save the current reader
		NestedReaderContext context = new NestedReaderContext(	m_currentReader,
									m_currentFileName,
									m_currentDirectory,
									m_marked,
									m_markInvocationLevel,
									m_markLine,
									m_markCharPos,
									m_markLineNumber,
									m_markProcessingPending,
									m_markSaving,
									m_markSaveBuffer);
		// Each level keeps its own reader, file name and mark. The outgoing level is saved whole
		// so that pop() can restore it exactly.
		m_readers.push(context);

		// make current the pushed reader chosen
		m_currentReader = in;

		// set the current level of nested sources
		m_invocationLevel += 1;

		// count total nesting use
		m_invocationCount += 1;

		// set unmarked
		m_marked = UNMARKED;
		// The new reader starts unmarked. The other mark fields keep stale values but are used
		// only while m_marked is MARKED.
		m_markLine = null;

		// For want of anything better, set "Level n"
		m_currentFileName = "Level " + m_invocationLevel;
	}

	/**
	 * Top object of the stack of input readers
	 * is popped and the previous input reader becomes current.
	 *
	 * @exception  IOException  If the main reader is current, an <B>EOF</B> exception is thrown
	 */
	public void pop()
		throws IOException
	{
		if (isNestTracing())
			m_output.println("@@@ Exiting file " + getCurrentFileName());

		// At the main level there is nothing to pop. The EOFException is how read() and readLine()
		// learn that all input has ended. Otherwise the nested reader is closed before the outer
		// one is restored.
		if (m_invocationLevel == 0)
		{
			String strError = "EOF_INPUT_READER_ERROR";

			//set up a IO exception type to throw back.
			throw new EOFException(strError);
		}
		//Close the currently activated reader
		m_currentReader.close();

		// guarantees that appropriate context is captured
		if (!m_readers.empty())
		{
			// get the saved reader off the stack
			NestedReaderContext context = m_readers.pop();

			// set the current reader to be the popped reader
			m_currentReader = context.getReader();

			// re-set the current filename
			m_currentFileName = context.getFileName();

			// re-set the current directory
			m_currentDirectory = context.getDirectory();

			// remember if the mark was valid at time of pop
			boolean poppedMarked = (m_marked == MARKED);

			// re-set the markstate
			m_marked = context.getMarked();

			// re-set the mark information to that of the previous
			m_markInvocationLevel = context.getMarkInvocationLevel();
			m_markLine = context.getMarkLine();
			m_markCharPos = context.getMarkCharPos();
			m_markLineNumber = context.getMarkLineNumber();
			m_markProcessingPending = context.getMarkProcessingPending();
			m_markSaving = context.getMarkSaving();
			// If the popped reader was marked, the outer reader is marked again at its current
			// position, so that a reset already under way still has a mark to return to. Because
			// m_line is null after end of file, that mark() reads the next outer line.
			m_markSaveBuffer = context.getMarkSaveBuffer();

			// reduce counter on current level reader
			m_invocationLevel -= 1;

			// If we popped through an include, we need
			// to generate a mark so it doesn't screw up
			// the reset in progress on another level
			if (poppedMarked)
				mark(SAVE_BUFFER_INITIAL_SIZE);
		}

	}

	/**
	 * Tells whether a new line must be read: no line has been read yet,
	 * the current line has been consumed, or include processing is pending.
	 *
	 * @return true if a new line must be read
	 */
	private boolean isTimeToReadNewLine()
	{
		return 			m_line == null 
					|| m_charPos > m_line.length() 
					|| m_needsIncludeProcessing;
	}

	private void readNextLine()
		throws IOException
	{
		// a pending include is processed on the current line without reading a new one
		readNextLine(!m_needsIncludeProcessing);
	}

	/**
	 * With readFirstLine false, the line already in m_line is checked again for an include instead
	 * of reading a new one.
	 */
	private void readNextLine(boolean readFirstLine)
		throws IOException
	{
		boolean readLine = readFirstLine;
		boolean success = false;

		// keep looping until we read a line that is
		// not an include line (taking care of nesting)
		while (!success) {
			if (readLine) {
				m_line = m_currentReader.readLine();
				m_lineNumber = m_currentReader.getLineNumber();
				// Echo happens before the include check, so include lines are echoed too.
				if ((m_line != null) && m_echo) {
					m_output.println("Echo: [" + m_line + "]");
				}
			}
			readLine = true;

			if (m_line != null) {
				// This stays true only when the line is read while includes are suppressed.
				// reset() uses it to decide whether the marked line still needs an include check.
				m_includeProcessingPending = true;

				if (!m_suppressIncludes) {
					m_includeProcessingPending = false;
					m_needsIncludeProcessing = false;

					// prepare for returned values messages.
					String[] returnVals = new String[3];

					// check if this is an include line
					if (isIncludeFile(m_line, returnVals)) {
						// push the next reader up when nesting from current reader
						push(returnVals[0]);
						doPostPushProcessing();
						// The include line is consumed here and never returned or saved. The next
						// pass reads from the pushed file. If that file is empty, it is popped at
						// once and reading continues in the outer file.
						continue; // Don't set success...
					}
				}

				// read line is now ready for further processing
				success = true;
				// The position is reset only when a line is ready to be returned.
				m_charPos = 0;
			} else {
				if (m_autoPop)
				{
					// At level 0 this throws EOFException and ends the loop.
					pop();
					doPostPopProcessing();
					// If pop() issued a mark, that mark has already read the next line into
					// m_line, so it must not be read again.
					readLine = (m_line == null); // a mark re-issued by pop() has read the next line already
				} else {
					//set up a IO exception type to throw back.
					throw new IOException(EOF_ON_NOAUTOPOP);
				}
			}
		}
	}

	/**
	 * Convenience routine to store the file name, with platform
	 * separators, and its directory, if found.
	 *
	 * @param fileName  the name of the file being read.
	 *
	 */
	private void setFileAttributes(String fileName)
	{
		// use the platform separator instead of forward slashes
		char separator = File.separatorChar;
		// On a platform whose separator is '\', "sql/a.sql" becomes "sql\a.sql" with directory
		// "sql". A bare name has no parent, so the directory becomes ".".
		fileName = fileName.replace('/', separator);

		// find the directory if avail
		File file = new File(fileName);
		m_currentDirectory = file.getParent();
		if (m_currentDirectory == null)
			m_currentDirectory = ".";
		m_currentFileName = fileName;
	}

	/* -------------------------------
	 * Private Context Class
	 */
	private class NestedReaderContext
	{
		private LineNumberReader m_reader;
		private String m_fileName;
		private String m_directory;
		private int m_marked;
		private int m_markInvocationLevel;
		private String m_markLine;
		private int m_markCharPos;
		private int m_markLineNumber;
		private boolean m_markProcessingPending;
		private boolean m_markSaving;
		private StringBuffer m_markSaveBuffer;

		/**
		 * This is a snapshot of one stack level: its reader, its name and directory, and the mark
		 * state that belonged to it.
		 */
		NestedReaderContext(LineNumberReader reader,
			    String fileName,
			    String directory,
			    int marked,
			    int markInvocationLevel,
			    String markLine,
			    int markCharPos,
			    int markLineNumber,
			    boolean markProcessingPending,
			    boolean markSaving,
			    StringBuffer markSaveBuffer)
		{
			m_reader = reader;
			m_fileName = fileName;
			m_directory = directory;
			m_marked = marked;
			m_markInvocationLevel = markInvocationLevel;
			m_markLine = markLine;
			m_markCharPos = markCharPos;
			m_markLineNumber = markLineNumber;
			m_markProcessingPending = markProcessingPending;
			m_markSaving = markSaving;
			m_markSaveBuffer = markSaveBuffer;
		}

		// methods to get/put information from/to context (note that there are no set methods for mark context information
		LineNumberReader getReader()
		{
			return m_reader;
		}

		String getFileName()
		{
			return m_fileName;
		}

		void setFileName(String fileName)
		{
			m_fileName = fileName;
		}

		String getDirectory()
		{
			return m_directory;
		}
		void setDirectory(String directory)
		{
			m_directory = directory;
		}

		// note that these are put into existence at construction time
		int getMarked()
		{
			return m_marked;
		}


		int getMarkInvocationLevel()
		{
			return m_markInvocationLevel;
		}

		String getMarkLine()
		{
			return m_markLine;
		}

		int getMarkCharPos()
		{
			return m_markCharPos;
		}

		int getMarkLineNumber()
		{
			return m_markLineNumber;
		}

		boolean getMarkProcessingPending()
		{
			return m_markProcessingPending;
		}

		boolean getMarkSaving()
		{
			return m_markSaving;
		}

		StringBuffer getMarkSaveBuffer()
		{
			return m_markSaveBuffer;
		}
	}

	/*---------------------------------------------------------------
	 * Private Data Members
	 */

	/**
	 * The current line reader that is open
	 */
	private LineNumberReader m_currentReader = null;
	/**
	 * "Main" stays the name when the reader is built from a reader rather than a file name.
	 */
	private String m_currentFileName = "Main";
	private String m_currentDirectory = "";
	private int m_invocationLevel = 0;
	/**
	 * The count starts at 1 to include the main reader.
	 */
	private int m_invocationCount = 1;

	private boolean m_autoPop = true;
	protected static final String EOF_ON_NOAUTOPOP = "EOF on noAutoPop";

	/**
	 * The stack that contains the saved contexts of the readers
	 * below the current reader.
	 */
	private Stack<NestedReaderContext> m_readers = new Stack<NestedReaderContext>();

	/**
	 * String that is continually read from the
	 * current reader line.
	 * This string expects that a new line will
	 * be read in by ReadLine which will be
	 * the current line returned to caller.
	 */
	private String m_line = null;
	/**
	 * m_charPos is the index of the next char in m_line. When it equals the length, only the
	 * synthetic newline is left; when it is past the length, the line is used up.
	 */
	private int m_charPos;
	private int m_lineNumber;

	/**
	 * When set to "true", include processing is suppressed.
	 */
	private boolean m_suppressIncludes = false;
	private boolean m_includeProcessingPending = false;
	/**
	 * This is set only by reset() and forces the current line through the include check again.
	 */
	private boolean m_needsIncludeProcessing = false;

	private boolean m_saving = false;

	private StringBuffer m_saveBuffer = null;
	/**
	 * This is also the read-ahead limit used when pop() re-issues a mark on the outer reader.
	 */
	private static final int SAVE_BUFFER_INITIAL_SIZE = 8192;
	
	/**
	 * Variables to keep track of mark/reset
	 */
	/**
	 * The marked state constants
	 */
	private static final int INVALIDATED = -2;
	private static final int UNMARKED = -1;
	/**
	 * Only MARKED allows reset(). The other two states only choose the error message.
	 */
	private static final int MARKED = 0;

	/**
	 * Initialized to be unmarked on a main input_reader open
	 */
	private int m_marked = UNMARKED;
	private int m_markInvocationLevel = 0;
	private String m_markLine = null;
	private int m_markCharPos;
	private int m_markLineNumber;
	private boolean m_markProcessingPending = false;
	private boolean m_markSaving = false;
	private StringBuffer m_markSaveBuffer = null;

	/**
	 * The echo state
	 */
	private boolean m_echo = false;

	/**
	 * Output streams for this reader
	 */
	private PrintWriter m_output;
	private PrintWriter m_error;

	/**
	 * Tracing control for reader nesting.
	 */
	private boolean m_traceNesting = false;
	private final static boolean TRACING = false; // compile time tracing
	private final static boolean ECHO = false; //compile time
}
