/*
 * Stand-in for Oracle's Bali EWT toolkit, which no registry serves, on Swing:
 * a wizard page with an image beside its content.
 */
package oracle.bali.ewt.wizard;

import java.awt.Image;

import javax.swing.JPanel;

public class ImageWizardPage extends WizardPage
{
  public ImageWizardPage(JPanel content, Image image, String label)
  {
    super(content, label);
  }
}
