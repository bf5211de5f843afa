package oracle.sysman.assistants.common.util;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.assistants.common.rsc.StorageMsg;
import oracle.sysman.assistants.common.rsc.StorageString;

/**
 * This class provides access to the common string resources used on multiple
 * screens.
 *
 */
public class StorageResource
{
  /**
   * Both bundles are static and loaded with the default locale when the class is initialized, so
   * every instance and every static getter shares them. A missing bundle makes class
   * initialization fail.
   */
  private static ResourceBundle m_bundle   = ResourceBundle.getBundle(StorageMsg.class.getName(), Locale.getDefault());
  private static ResourceBundle s_bundle   = ResourceBundle.getBundle(StorageString.class.getName(), Locale.getDefault());

  /**
   * Default constructor,
   */
  public StorageResource()
  {
      // Reloading replaces the shared bundles for all callers, undoing an earlier call to the
      // two-argument constructor.
      m_bundle   = ResourceBundle.getBundle(StorageMsg.class.getName(), Locale.getDefault());
      s_bundle   = ResourceBundle.getBundle(StorageString.class.getName(), Locale.getDefault());
  }

  /**
   * Constructor
   *
   * @param rscClassName The resource class name
   * @param locale the locale to obtain the resource
   */
  public StorageResource(String rscClassName, Locale locale)
  {
    ResourceBundle rb;

    // A null locale falls back to the default locale.
    if (locale == null)
    {
      locale = Locale.getDefault();
    }
    rb = ResourceBundle.getBundle(rscClassName, locale);
    // Only the message bundle is replaced, and it is static, so every later getMessage call in the
    // process reads rscClassName in this locale while getString keeps the string bundle.
    m_bundle = rb;
  }

  /**
   * Returns the string value of a message, given that message's key.
   *
   * @param key the string resource key to use to retrieve the message
   * @return a string containing the message corresponding to the passed in
   *         key
   */
  public static final String getMessage(String key)
  {
    return Resource.getMessage(m_bundle, key);
  }
  
  /**
   * Returns the string value of a message given a key and an
   * <code>Object[]</code> containing the arguments themselves.
   *
   * @param key        the key to use to retrieve the message
   * @param arguments  string resource arguments
   *                   used to expand percent marks in the retrieved message
   * @return           a string containing the message represented by
   *                   passed in key, with arguments substituted in for
   *                   percent marks
   */
  public static final String getMessage(String key, Object[] arguments)
  {
    return Resource.getMessage(m_bundle, key, arguments);
  }
  
  /**
   * Returns the string value of a message given a key and one argument
   * used to expand percent marks.
   *
   * @param key        the key to use to retrieve the message
   * @param argument   string resource passed in to expand percent marks
   *                   within the retrieved message
   * @return           a string containing the message represented by
   *                   passed in key, with arguments substituted in for
   *                   a percent mark
   */
  public static final String getMessage(String key, String argument)
  {
    return Resource.getMessage(m_bundle, key, argument);
  }

  /**
   * Returns the string value corresponding to the passed in string
   * resource key
   *
   * @param key the string resource key used to retrieve the string resource.
   * @return a string containing the resource corresponding to the passed-in
   *         resource key
   */
  public static final String getString(String key)
  {
    // String lookups always read s_bundle, which the two-argument constructor never changes.
    return Resource.getMessage(s_bundle, key);
  }
  
  /**
   * Returns the string value corresponding to the passed in string
   * resource key, and arguments to be used for percent mark expansion.
   *
   * @param key the string resource key used to retrieve the string resource.
   * @param arguments an <code>Object[]</code> array containing the arguments
   *                  to use to expand percent marks in the retrieved resource.
   * @return a string containing the resource corresponding to the passed-in
   *         resource key
   */
  public static final String getString(String key, Object[] arguments)
  {
    return Resource.getMessage(s_bundle, key, arguments);
  }
  
  /**
   * Returns the string value corresponding to the passed in string
   * resource key, and arguments to be used for percent mark expansion.
   *
   * @param key the string resource key used to retrieve the string resource.
   * @param argument string resource passed in to expand percent marks
   *         within the retrieved message
   * @return a string containing the resource corresponding to the passed-in
   *         resource key
   */
  public static final String getString(String key, String argument)
  {
    return Resource.getMessage(s_bundle, key, argument);
  }

}
