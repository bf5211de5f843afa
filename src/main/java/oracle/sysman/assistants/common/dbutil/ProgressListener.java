/*
 * Callback that receives the line number and text of an executed statement.
 */
package oracle.sysman.assistants.common.dbutil;

public interface ProgressListener
{
  public abstract void statementExecuted(String line_number, String text);
}
