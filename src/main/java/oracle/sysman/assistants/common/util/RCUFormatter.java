/*
 * Turns java.util.logging records into single-line ODL-style text, and also offers a static helper
 * that normalizes path separators. format first calls toLogMessage, which splits the logger name
 * into component and module, resolves the message text and message id from the record's resource
 * bundle, fills in parameters and renders any thrown exception. format then writes the result as
 * one line: timestamp, message type and level, id, module, source location, text, then the stack
 * trace. Bundle classification is kept in the static s_bundles map, shared by every instance and
 * guarded by synchronizing on that map.
 */
package oracle.sysman.assistants.common.util;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import oracle.core.ojdl.LogMessage;
import oracle.core.ojdl.MessageType;
import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;
import oracle.core.ojdl.logging.MessageIdResourceBundle;
import oracle.core.ojdl.logging.ODLLevel;

/** Localized Text (LT) version of ODLTextFormatter.  Intended to be
 *  general replacement for other Logger Formatters.
 */

public class RCUFormatter extends Formatter {

  /**
   * Maps a ResourceBundle to one of the three marker objects below, so a plain bundle's id style
   * is looked up here rather than probed again; the objects are compared by identity.
   */
  private static HashMap s_bundles = new HashMap();
  private static final Object MSG_ID_KEY_BUNDLE = new Object();
  private static final Object MSG_ID_SUFFIX_BUNDLE = new Object();
  private static final Object UNMARKED_BUNDLE = new Object();

  private static final String MSG_ID_SUFFIX_MARKER =
    "oracle.core.ojdl.logging.MessageIdSuffixResourceBundle";
  private static final String MSG_ID_KEY_MARKER =
    "oracle.core.ojdl.logging.MessageIdKeyResourceBundle";
  private static final String MARKER_FIELD =
    "ORACLE_LOGGING_MSG_ID_KEY_BUNDLE";
  /**
   * Appended to a message key to find its id in suffix-style bundles, e.g. key "X" gives id key
   * "X.MSGID".
   */
  private static final String MSG_ID_SUFFIX = ".MSGID";

/**
 * Given a File Path, it will update the File Separator
 * @param path the path to convert, may be null
 * @return the path using the platform file separator, or null if path is null
 */
public static String updateFileSeparator(String path)
{
	if(path == null)
		return null;

	String separatorStr = File.separator;
	// On a "/" platform "a\b/c" becomes "a/b/c"; on a "\" platform it becomes "a\b\c".
	if(separatorStr.equals("/"))
		path = path.replace("\\", separatorStr);
	else
		path = path.replace("/", separatorStr);

	return path;
}

  // One date format per formatter instance.
  private SimpleDateFormat m_dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

  private static final String LSEP = System.getProperty("line.separator");

  //----------------------------------------------------

  @Override
  public String format(LogRecord record)
  {
    LogMessage msg=toLogMessage(record);

    StringBuffer sb = new StringBuffer(80);

    sb.append(m_dateFormat.format(new Date(msg.getTimestamp())));

    sb.append(" ");
    MessageType msgtype=msg.getMessageType();
    sb.append(msgtype.toString());
    // A level of 1 or less prints only the type; level 3 prints the type followed by ":3".
    if (msg.getMessageLevel() > 1 && msgtype != MessageType.UNKNOWN)
      {
        sb.append(":");
        sb.append(msg.getMessageLevel());
      }
    sb.append(" ");

    String msgId = msg.getMessageId();
    if (msgId != null)
      {
        sb.append(msgId);
        sb.append(" ");
      }

    String moduleId=msg.getModuleId();
    if (moduleId != null)
      {
        sb.append(moduleId);
        sb.append(": ");
      }

    // toLogMessage always sets this to "sourceClass::sourceMethod", so it is normally present,
    // even when both parts are null.
    if (msg.getDetailLocation() != null)
      {
        sb.append(msg.getDetailLocation());
        sb.append(": ");
      }

    sb.append(msg.getMessageText());

    sb.append(LSEP);

    // Set only when the record carries a Throwable; it holds the full stack trace and goes after
    // the message line.
    String supplDetail=msg.getSupplDetail();
    if (supplDetail != null)
      {
        sb.append(supplDetail);
        sb.append(LSEP);
      }

    return sb.toString();
  }

  // Eliminate text on separate lines.
  @Override
  public String getHead(Handler h)  {   return "";  }
  @Override
  public String getTail(Handler h) {  return "";   }


  /** Up convert LogRecord to LogMessage.
   */
  LogMessage toLogMessage(LogRecord record)
  {
    // Splits the logger name at its first two dots: "a.b.c.d" gives orgId "a", compId "b" and
    // moduleId "c.d". "a.b" gives compId "b" and no module, and a name with no dot becomes compId
    // as a whole.
    String loggerName = record.getLoggerName();
    int dotidx = loggerName.indexOf('.');
    String compId;
    String moduleId;
    String orgId=null;
    if (dotidx >= 0)
      {
        orgId=loggerName.substring(0,dotidx);
        int dotidx2 = loggerName.indexOf('.',dotidx+1);
        if (dotidx2 >= 0)
          {
            compId = loggerName.substring(dotidx+1,dotidx2);
            moduleId = loggerName.substring(dotidx2+1);
          }
        else
          {
            compId = loggerName.substring(dotidx+1);
            moduleId = null;
          }
      }
    else
      {
        compId = loggerName;
        moduleId = null;
      }


    String msgText;    // reuse message as key
    String msgId;

    // The record's message doubles as the bundle key; with no bundle, or when any step below
    // throws, the raw message is the text and there is no id.
    ResourceBundle bundle=record.getResourceBundle();

    if (bundle != null)
      {
        try
          {
            msgText = bundle.getString(record.getMessage());

            if (bundle instanceof MessageIdKeyResourceBundle)
              {
                msgId=record.getMessage();
              }
            else if (bundle instanceof MessageIdResourceBundle)
              {
                try
                  {
                    msgId=((MessageIdResourceBundle)bundle).getMessageId(record.getMessage());
                  }
                catch (Exception e)
                  {
                    msgId=null;
                  }
              }
            else
              {
                // Bundles of neither known class are classified by probing: first the key-marker
                // entry, then the suffix-marker entry, then a declared field named MARKER_FIELD,
                // and otherwise they are unmarked. getString throws when a key is absent, so each
                // probe is a try/catch.
                Object bundleType;
                synchronized(s_bundles)
                  {
                    bundleType = s_bundles.get(bundle);
                    if (bundleType == null)
                      {
                        try
                          {
                            // IMPL NOTE: bundle.containsKey() is costly
                            // Second best is to catch the exception thrown.
                            bundle.getString(MSG_ID_KEY_MARKER);
                            bundleType=MSG_ID_KEY_BUNDLE;
                          }
                        catch (Exception e1)
                          {
                            try
                              {
                                bundle.getString(MSG_ID_SUFFIX_MARKER);
                                bundleType=MSG_ID_SUFFIX_BUNDLE;
                              }
                            catch (Exception e2)
                              {
                                Class bundleClass=bundle.getClass();
                                try
                                  {
                                    bundleClass.getDeclaredField(MARKER_FIELD);
                                    bundleType=MSG_ID_KEY_BUNDLE;
                                  }
                                catch (NoSuchFieldException e3)
                                  {
                                    bundleType=UNMARKED_BUNDLE;
                                  }
                              }
                            s_bundles.put(bundle, bundleType);
                          }
                      }
                  }

                // Key-style bundles use the key itself as the id. Suffix-style bundles read the id
                // from key + ".MSGID", and a missing entry leaves the id null. Unmarked bundles
                // have no id.
                if (bundleType == MSG_ID_KEY_BUNDLE)
                  {
                    msgId=record.getMessage();
                  }
                else if (bundleType == MSG_ID_SUFFIX_BUNDLE)
                  {
                    String msgIdKey=record.getMessage()+MSG_ID_SUFFIX;
                    try
                      {
                        msgId=bundle.getString(msgIdKey);
                      }
                    catch (Exception e)
                      {
                        msgId=null;
                      }
                  }
                else
                  {
                    msgId=null;
                  }
              }
          }
        catch (Exception e)
          {
            msgText=record.getMessage();
            msgId=null;
          }
      }
    else
      {
        msgText=record.getMessage();
        msgId=null;
      }

    // Perform parameter substitution
    Object parameters[]=record.getParameters();
    // MessageFormat runs only when there are parameters and the text has a "{" placeholder; if
    // formatting fails the unformatted text is kept.
    if (parameters != null && parameters.length > 0 &&
        msgText != null && msgText.indexOf("{") >= 0)
      {
        try
          {
            msgText=MessageFormat.format(msgText, parameters);
          }
        catch (Exception e) { }  // keep the unformatted text
      }

    // A one-element array serves as an out-parameter: getMsgTypeAndLevel returns the ODL message
    // type and writes the numeric level into slot 0.
    int[] arbLevel=new int[1];
    MessageType msgType=ODLLevel.getMsgTypeAndLevel(record.getLevel(), arbLevel);


    String supplDetail=null;
    Throwable thrown=record.getThrown();
    if (thrown != null)
      {
        supplDetail=writeStackTrace(thrown);
      }


    LogMessage msg=new LogMessage(null,
                                  compId,
                                  msgId,
                                  /*probKey*/null,
                                  msgType,
                                  /*compType*/null,
                                  arbLevel[0],
                                  moduleId,
                                  /*supplDetailUrl*/null,
                                  /*msgTypeMnemonic*/null,
                                  /*ecid*/null,
                                  /*rid*/null,
                                  /*uid*/null,
                                  /*orgId*/null,
                                  msgText,
                                  /*interpolatedMessageText*/null,
                                  /*msgTypeName*/null,
                                  supplDetail);


    // The record's own millisecond time is kept, so the printed timestamp is when the event was
    // logged, not when it was formatted.
    msg.setTimestamp(record.getMillis());

    msg.setThreadId(null);
    msg.setDetailLocation(record.getSourceClassName()+"::"+record.getSourceMethodName());

    return msg;
  }

    /**
     * Renders the throwable's full stack trace, including its cause chain, into a String through
     * an in-memory writer.
     */
    private final String writeStackTrace(Throwable thrown)
  {
    final StringWriter sw=new StringWriter();
    PrintWriter pw=new PrintWriter(sw);
    thrown.printStackTrace(pw);
    pw.close();
    return sw.toString();
  }



}
