package oracle.sysman.assistants.common.util;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.common.dbutil.ErrorListener;

/**
 * Class that handles errors occurred. Based on the default values for error
 * handling, either it ignores all errors or treats all errors as fatal inside
 * handleError() or some errors are ignored, some fatal, some non-ignorable
 * 
 */
public class ErrorHandler
{
  /** ArrayList for holding ignorable errors */
  protected ArrayList<String> m_ignorableErrorList    = new ArrayList<String>();

  /** ArrayList for holding fatal errors */
  protected ArrayList<String> m_fatalErrorList        = new ArrayList<String>();

  /** Reference to ErrorListener interface implementation */
  protected ErrorListener     m_errorListener;

  /** Flag for indicating if any error is fatal */
  protected boolean           m_bAnyErrorFatal        = false;

  /** Flag for indicating if any error is ignorable */
  protected boolean           m_bAnyErrorIgnorable    = false;

  /**
   * This method is used to handle the error occurred. It checks the error
   * string against ignorable, fatal and non-ignorable error list and takes the
   * predefined action
   * 
   * @param errorStr
   *          Error string.
   * @return boolean Return true if error was ignored otherwise false.
   */
  public boolean handleError(String errorStr)
  {
    // The single error is wrapped so it follows the same rules as an array of errors.
    String[] err = { errorStr};
    return handleError(err);
  }
  
  /**
   * This method is used to handle the errors occurred. It checks the error
   * strings against ignorable, fatal and non-ignorable error list and takes the
   * predefined action
   * 
   * @param errorStr
   *          Error strings.
   * @return boolean Return true if error was ignored otherwise false.
   */
  public boolean handleError(String[] errorStr)
  {
    // The fatal flag is checked first, so when both flags are set every error is treated as fatal.
    if (m_bAnyErrorFatal)
    {
      // All errors are fatal so return false
      return false;
    }
    else if (m_bAnyErrorIgnorable)
    {
      // All errors are ignorable
      LoggingManager.getLogger()
          .log(LoggingManager.LEVEL_TRACE, "ignoring all errors. ");
      return true;
    }  

    // Ignorable entries are skipped. The first entry not in the ignorable list decides the result
    // for the whole array, and later entries are not examined. gotError is signalled once for each
    // entry examined.
    for (int i =0; i<errorStr.length; i++)
    {
        if (m_errorListener != null)
        {
         // Signal that an error has occurred.
          m_errorListener.gotError();
        }

        // search in ignorable error list
        if (m_ignorableErrorList.contains(errorStr[i]))
        {
          // continue with exception checking in script
          continue;  
        }

      // The listener always receives the whole array, not just the matching entry. Without a
      // listener, any non-ignorable entry makes the result false.
      if (m_errorListener != null)
      {
        // search in fatal error list
        if (m_fatalErrorList.contains(errorStr[i]))
        {
          // Signal that a fatal error has occurred.
          m_errorListener.handleFatalError(errorStr);
          return false;
        }

        // Not found in either list, so process this error as if it were
        // non-ignorable
        return m_errorListener.handleNonIgnorableError(errorStr);
      }
      else
      {
        // No error listener to act on errors. So all errors are treated as
        // fatal.
        return false;
      }
    }
    // This is reached only when the array is empty or every entry is in the ignorable list.
    return true;
  }

  /**
   * This method is used to handle the exception occurred.
   * 
   * @param exception
   *          Exception
   * @return boolean Return true if error was ignored otherwise false.
   */
  public boolean handleError(Exception exception)
  {
    return handleError(exception, null, null);
  }

  /**
   * This method is used to handle the exception occurred. This method also
   * appends file name and statement to the localized message.
   * 
   * @param exception
   *          Exception
   * @param fileName
   *          Name of input file.
   * @param line
   *          Line of input file.
   * 
   * @return boolean Return true if error was ignored otherwise false.
   */
  public boolean handleError(Exception exception, String fileName, String line)
  {
    // No separator is added after the message. A message "Bad column" with file "a.sql" becomes
    // "Bad columnFile:a.sql\n". The lists match whole strings, so such a text only matches an
    // entry that includes the same suffix.
    String error = exception.getLocalizedMessage();
    if (fileName != null)
    {
      error += "File:" + fileName + "\n";
    }
    if (line != null)
    {
      error += "Statement:" + line + "\n";
    }
    return handleError(error);

  }

  /**
   * Sets ignore all errors property. If set to true it will consider all errors
   * as ignorable.
   * 
   * @param bState
   *          Boolean State
   */
  public void setAnyErrorIgnorable(boolean bState)
  {
    // This takes effect only while the any-error-fatal flag is false.
    m_bAnyErrorIgnorable = bState;
  }

  /**
   * Returns the AnyError Ignorable property
   * 
   * @return boolean
   */
  public boolean isAnyErrorIgnorable()
  {
    return m_bAnyErrorIgnorable;
  }

  /**
   * Sets the any error is fatal property. If set to true it will consider all
   * errors as fatal errors.
   * 
   * @param bState
   *          Boolean State
   */
  public void setAnyErrorFatal(boolean bState)
  {
    m_bAnyErrorFatal = bState;
  }

  /**
   * Returns the Any Error Fatal property.
   * 
   * @return boolean
   */
  public boolean isAnyErrorFatal()
  {
    return m_bAnyErrorFatal;
  }

  /**
   * Adds the list of errors to be considered as ignorable errors.
   * 
   * @param errors
   *          List of errors.
   */
  public void addIgnorableErrors(List<String> errors)
  {
    // Duplicates are kept as added. A null list throws NullPointerException from ArrayList.addAll.
    m_ignorableErrorList.addAll(errors);
  }

  /**
   * Adds the error to be considered as ignorable error.
   * 
   * @param error
   *          Error.
   */
  public void addIgnorableError(String error)
  {
    m_ignorableErrorList.add(error);
  }

  /**
   * Removes the error from the ignorable error list.
   * 
   * @param error
   *          Error.
   */
  public void removeIgnorableError(String error)
  {
    // Only the first occurrence is removed, so an error added twice stays in the list once.
    int index = m_ignorableErrorList.indexOf(error);
    if (index >= 0)
    {
      m_ignorableErrorList.remove(index);
    }
  }

  /**
   * Adds the list of errors to be considered as fatal errors.
   * 
   * @param errors
   *          List of errors.
   */
  public void addFatalErrors(List<String> errors)
  {
    m_fatalErrorList.addAll(errors);
  }

  /**
   * Adds the error to be considered as fatal error.
   * 
   * @param error
   *          Error.
   */
  public void addFatalError(String error)
  {
    m_fatalErrorList.add(error);
  }

  /**
   * Removes the error from the fatal error list.
   * 
   * @param error
   *          Error.
   */
  public void removeFatalError(String error)
  {
    // Only the first occurrence is removed, so an error added twice stays in the list once.
    int index = m_fatalErrorList.indexOf(error);
    if (index >= 0)
    {
      m_fatalErrorList.remove(index);
    }
  }

  /**
   * Sets the error listener.
   * 
   * @param listener
   *          ErrorListener.
   */
  public void setErrorListener(ErrorListener listener)
  {
    m_errorListener = listener;
  }

  /**
   * Returns the reference to the set error listener.
   * 
   * @return ErrorListener
   */
  public ErrorListener getErrorListener()
  {
    return m_errorListener;
  }
}
// EOF
