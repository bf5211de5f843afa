/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * the messages of a validation component.
 */
package oracle.bali.ewt.validate;

import java.util.List;

public abstract class ValidationMessageModel
{
  public abstract void addValidationMessage(ValidationMessage message);

  abstract List<ValidationMessage> messages();
}
