/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a message shown beside the field it is about: severity 1 fatal, 2 otherwise.
 */
package oracle.bali.ewt.validate;

public class ValidationMessage
{
  final int m_severity;
  final String m_text;

  public ValidationMessage(int severity, String text)
  {
    m_severity = severity;
    m_text = text;
  }
}
