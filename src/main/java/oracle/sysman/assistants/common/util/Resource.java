package oracle.sysman.assistants.common.util;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.assistants.common.rsc.CommonMsg;

// This class is a wrapper for the resource bundle to make it easier, and more localization-friendly to get the
// string values when doing internal error checking and message building
public class Resource
{
    /** HashMap of resource bundles keyed by class name * */
    protected static HashMap<String, ResourceBundle> m_resBundleMap = new HashMap<String, ResourceBundle>();

    /** Private default message bundle * */
    private static ResourceBundle s_msgBundle = ResourceBundle.getBundle(
            CommonMsg.class.getName(), Locale.getDefault());

    // Operation: getMessage
    // method to retrieve the internationalized string for a given key value
    public static final String getMessage(String key)
    {
        // Uses the common bundle loaded once at class initialization in the default locale.
        // Changing the default locale later does not affect it.
        return getMessage(s_msgBundle, key);
    }

    // Operation: getMessage
    // method to retrieve the internationalized, formatted string for a given
    // key value
    public static final String getMessage(String key, Object[] arguments)
    {
        return getMessage(s_msgBundle, key, arguments);
    }

    // method to retrieve the internationalized string for a given key value
    public static final String getMessage(ResourceBundle bundle, String key)
    {
        String res = null;

        try
        {
            res = bundle.getString(key);

            // A key with "-" after its first character gets itself as a prefix, e.g. "ABC-1" gives
            // "ABC-1:text". A key starting with "-" is not prefixed. A missing key returns null.
            if (key.indexOf("-") > 0)
            {
                res = key + ":" + res;
            }
        }

        catch (MissingResourceException me)
        {
            // if the key is not found, then we will simply return null
        }

        return res;
    } // end getMessage

    // method to retrieve the internationalized, formatted string for a given
    // key value
    public static final String getMessage(ResourceBundle bundle, String key, Object[] arguments)
    {
        String res = null;
        try
        {
            // The pattern is formatted before the prefix is added, e.g. "Missing {0}" with {"x"}
            // gives "Missing x".
            res = MessageFormat.format(bundle.getString(key), arguments);

            if (key.indexOf("-") > 0)
            {
                res = key + ":" + res;
            }
        }
        catch (MissingResourceException me)
        {
            // if the key is not found, then we will simply return null
        }
        return res;
    } // end getMessage

    /*
     * Retrieve the message for a given key and substitutes {0} with the argument value
     */
    public static final String getMessage(ResourceBundle bundle, String key, String argument)
    {
        String res = null;

        try
        {
            // Wraps the single argument so it fills {0} of the pattern.
            Object[] arguments =
            { argument };
            res = getMessage(bundle, key, arguments);
        }
        catch (MissingResourceException me)
        {
            // if the key is not found, then we will simply return null
        }

        return res;

    }

    // method to retrieve the internationalized, formatted string for a given
    // key value from the specified resource bundle class
    public static final String getMessage(String rscClassName, Locale locale, String key, Object[] arguments)
    {
        // first, check if we have loaded this bundle in this locale yet. if not, then we
        // dynamically load it and store it for use later. if no locale is
        // given, the default locale of the JVM is used
        ResourceBundle bundle = null;
        // A null locale means the JVM default locale at the time of this call.
        if (locale == null)
        {
            locale = Locale.getDefault();
        }
        // Bundles are cached per name and locale under keys like "pkg.Msg_en_US".
        if ((bundle = m_resBundleMap.get(rscClassName + "_" + locale)) == null)
        {
            try
            {
                bundle = ResourceBundle.getBundle(rscClassName, locale);
            }
            catch (MissingResourceException mre)
            {
                // if the class name is not found, then we will return null
            }
            // getBundle throws rather than returning null, so null here means the load failed.
            // Failures are not stored, so the next call tries the load again.
            if (bundle == null)
            {
                return null;
            }
            m_resBundleMap.put(rscClassName + "_" + locale, bundle);
        }

        // a missing key yields null from getMessage
        return getMessage(bundle, key, arguments);
    } // end getMessage

    // method to retrieve the formatted string for a given key value from the
    // specified resource bundle class
    public static final String getMessage(String rscClassName, Locale locale, String key, String argument)
    {
        Object[] arguments =
        { argument };

        ResourceBundle bundle = null;
        if (locale == null)
        {
            locale = Locale.getDefault();
        }
        if ((bundle = m_resBundleMap.get(rscClassName + "_" + locale)) == null)
        {
            try
            {
                bundle = ResourceBundle.getBundle(rscClassName, locale);
            }
            catch (MissingResourceException mre)
            {
                // if the class name is not found, then we will return null
            }
            if (bundle == null)
            {
                return null;
            }
            m_resBundleMap.put(rscClassName + "_" + locale, bundle);
        }

        // a missing key yields null from getMessage
        return getMessage(bundle, key, arguments);
    } // end getMessage

    // method to retrieve the internationalized string for a given key value
    // from the specified resource bundle class
    public static final String getMessage(String rscClassName, Locale locale, String key)
    {
        ResourceBundle bundle = null;
        if (locale == null)
        {
            locale = Locale.getDefault();
        }
        if ((bundle = m_resBundleMap.get(rscClassName + "_" + locale)) == null)
        {
            try
            {
                bundle = ResourceBundle.getBundle(rscClassName, locale);
            }
            catch (MissingResourceException mre)
            {
                // if the class name is not found, then we will return null
            }
            if (bundle == null)
            {
                return null;
            }
            m_resBundleMap.put(rscClassName + "_" + locale, bundle);
        }

        // Returns null when the key is missing.
        return getMessage(bundle, key);
    } // end getMessage
}
