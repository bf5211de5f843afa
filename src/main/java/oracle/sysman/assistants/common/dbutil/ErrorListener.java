/*
 * Callback contract for reacting to SQL errors by severity: any error, non-ignorable, or fatal.
 */
package oracle.sysman.assistants.common.dbutil;

public interface ErrorListener
{
  public abstract void gotError();
  public abstract boolean handleNonIgnorableError(String aErrorString[]);
  public abstract void handleFatalError(String aErrorString[]);
}
