/*
 * Checks password shapes. The plain one is 16 characters: an uppercase letter, then letters or
 * digits. The secure one is 23 Base64 characters and a final digit, and two secure ones differ.
 */
package oracle.sysman.assistants.common.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class PasswordRandomizerTest
{
  @Test
  public void randomPasswordsFollowTheirRules()
  {
    String password = PasswordRandomizer.getRandomPassword();
    assertTrue(password, password.matches("[A-Z][A-Za-z0-9]{15}"));
    String secure = PasswordRandomizer.getSecureRandomPassword();
    assertTrue(secure, secure.matches("[A-Za-z0-9+/=]{23}[0-9]"));
    assertNotEquals(secure, PasswordRandomizer.getSecureRandomPassword());
  }
}
