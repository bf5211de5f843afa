package oracle.sysman.assistants.common.storage;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.assistants.common.rsc.StorageMsg;
import oracle.sysman.assistants.common.rsc.StorageString;
import oracle.sysman.assistants.common.util.Resource;

/**
 * StorageResource encapsulates all the string constants used by the Storage GUI.
 * 
 * Instances of {@link java.util.ResourceBundle} for messages and strings may be customized by
 * client classes of this component as required. The default behavior is to use the instances of
 * {@link StorageMsg} and {@link StorageString}.
 * 
 * Methods of client components of Storage GUI MUST use one of the two associated static methods for
 * obtaining localized strings ( {@see #getMessage()} and {@see #getString()}).
 */
public class StorageResource
{

	//	 =======================================================================
	//	 Static instance variables and constants
	//	 =======================================================================

	private static ResourceBundle m_bundle = ResourceBundle
			.getBundle(StorageMsg.class.getName(), Locale.getDefault());
	
	/**
	 * Both bundles are static, so every caller of getMessage and getString shares them. Messages
	 * come from m_bundle and strings from s_bundle.
	 */
	private static ResourceBundle s_bundle = ResourceBundle
	.getBundle(StorageString.class.getName(), Locale.getDefault());

	// ===============================================================
	// Constructors
	// ===============================================================
	public StorageResource()
	{
		// This reloads the shared static bundles with the current default locale, so it affects
		// every caller, not just this instance.
		m_bundle = ResourceBundle.getBundle(StorageMsg.class.getName(), Locale.getDefault());
		s_bundle  = ResourceBundle.getBundle(StorageString.class.getName(), Locale.getDefault());
		
	}

	/**
	 * Create a resource; the message resource bundle is dynamically loaded according to the
	 * given resource class name.. This allows client components to provide their own resource
	 * strings.
	 * 
	 * @param rscClassName
	 *            Full name of class with client-specific resource strings
	 * @param locale
	 *            The locale
	 */
	public StorageResource(String rscClassName, Locale locale)
	{
		// A null locale falls back to the JVM default locale.
		if (locale == null)
		{
			locale = Locale.getDefault();
		}
		// Only the shared message bundle is replaced, so every later getMessage call reads from
		// the client class. getString still reads the bundle loaded earlier.
		m_bundle = ResourceBundle.getBundle(rscClassName, locale);
	}

	// ===============================================================
	// Static public methods
	// ===============================================================

	/**
	 * Returns the message with the given key.
	 * <p>
	 * 
	 * @param key
	 *            Key of message in bundle.
	 * @return Localizable string.
	 */
	public final static String getMessage(String key)
	{
		return Resource.getMessage(m_bundle, key);
	}

	/**
	 * Returns the message with the given key.
	 * <p>
	 * 
	 * @param key
	 *            Key of message in bundle.
	 * @param arguments
	 *            the arguments to be used in the message.
	 * @return Localizable string.
	 */
	public final static String getMessage(String key, Object[] arguments)
	{
		return Resource.getMessage(m_bundle, key, arguments);
	}

	/**
	 * Returns the message with the given key and an single parameter argument.
	 * <p>
	 * 
	 * @param key
	 *            Key of message in bundle.
	 * @param argument
	 *            the argument to be used in the message.
	 * @return Localizable string.
	 */
	public final static String getMessage(String key, String argument)
	{
		// A single String argument has its own overload, so the call does not need to be wrapped
		// in an Object array.
		return Resource.getMessage(m_bundle, key, argument);
	}
	
	/**
	 * Returns the string with the given key.
	 * <p>
	 * 
	 * @param key
	 *            Key of string in bundle.
	 * @return Localizable string.
	 */
	public final static String getString(String key)
	{
		// Strings come from s_bundle. Messages (getMessage) come from m_bundle.
		return Resource.getMessage(s_bundle, key);
	}

	/**
	 * Returns the string with the given key.
	 * <p>
	 * 
	 * @param key
	 *            Key of string in bundle.
	 * @param arguments
	 *            the arguments to be used in the string.
	 * @return Localizable string.
	 */
	public final static String getString(String key, Object[] arguments)
	{
		return Resource.getMessage(s_bundle, key, arguments);
	}

	/**
	 * Returns the string with the given key and an single parameter argument.
	 * <p>
	 * 
	 * @param key
	 *            Key of string in bundle.
	 * @param argument
	 *            the argument to be used in the string.
	 * @return Localizable string.
	 */
	public final static String getString(String key, String argument)
	{
		return Resource.getMessage(s_bundle, key, argument);
	}
}
