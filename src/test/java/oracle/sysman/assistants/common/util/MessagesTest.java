/*
 * Checks that messages come from the resource bundles. A keyed message gets its parameter filled
 * into the English text, and an unknown key gives null. An explicitly passed French bundle is used
 * over the default locale, and StorageResource reads its own bundle.
 */
package oracle.sysman.assistants.common.util;

import static org.junit.Assert.*;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.assistants.common.rsc.CommonMsg;
import oracle.sysman.assistants.common.storage.StorageResource;

import org.junit.Test;

public class MessagesTest
{
  @Test
  public void messagesComeFromTheBundles()
  {
    // English is made the default first, so the expected texts hold on a machine set to another
    // locale.
    Locale.setDefault(Locale.ENGLISH);
    assertEquals("RCU-7000:The referenced variable \"X\" is not defined.",
        Resource.getMessage("RCU-7000", new Object[] { "X" }));
    assertNull(Resource.getMessage("NO_SUCH_KEY"));
    ResourceBundle fr = ResourceBundle.getBundle(CommonMsg.class.getName(), Locale.FRENCH);
    assertEquals("Les fichiers journaux de l'op\u00e9ration en cours se trouvent \u00e0 l'emplacement suivant : /tmp",
        Resource.getMessage(fr, "LOGS_LOCATION", "/tmp"));
    assertEquals("Tablespaces", StorageResource.getString("TABLESPACES"));
  }
}
