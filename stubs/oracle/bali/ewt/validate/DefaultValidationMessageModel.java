/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a list of validation messages.
 */
package oracle.bali.ewt.validate;

import java.util.ArrayList;
import java.util.List;

public class DefaultValidationMessageModel extends ValidationMessageModel
{
  private final List<ValidationMessage> m_messages = new ArrayList<ValidationMessage>();

  public DefaultValidationMessageModel()
  {
  }

  public void addValidationMessage(ValidationMessage message)
  {
    m_messages.add(message);
  }

  List<ValidationMessage> messages()
  {
    return m_messages;
  }
}
