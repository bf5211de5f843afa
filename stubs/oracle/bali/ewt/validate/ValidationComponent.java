/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a component whose input is validated, with its messages.
 */
package oracle.bali.ewt.validate;

public abstract class ValidationComponent
{
  private ValidationMessageModel m_model = new DefaultValidationMessageModel();

  public void setValidationMessageModel(ValidationMessageModel model)
  {
    m_model = model;
  }

  ValidationMessageModel model()
  {
    return m_model;
  }
}
