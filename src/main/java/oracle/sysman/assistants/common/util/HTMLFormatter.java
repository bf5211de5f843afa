package oracle.sysman.assistants.common.util;

import java.util.ArrayList;

/**
 * This class provides useful functions for formatting text in HTML. These
 * functions assist in generating HTML strings.
 */
public class HTMLFormatter
{

  /**
   * Appends a header to the StringBuffer
   * 
   * @param strBuf
   *          StringBuffer
   * @param title
   *          Title to be shown in Header
   */
  public static void addHeader(StringBuffer strBuf, String title)
  {
    // The title is appended as-is, so any markup characters in it are interpreted as HTML.
    strBuf.append("<h2 align=\"center\">");
    strBuf.append(title);
    strBuf.append("</h2>");
  }

  /**
   * Appends a subheader to the StringBuffer
   * 
   * @param strBuf
   *          StringBuffer
   * @param title
   *          Title to be shown in Header
   */
  public static void addSubHeader(StringBuffer strBuf, String title)
  {
    strBuf.append("<h3>");
    strBuf.append(title);
    strBuf.append("</h3>");
  }

  /**
   * Appends a linebreak to the StringBuffer
   * 
   * @param strBuf
   *          StringBuffer
   */
  public static void addLineBreak(StringBuffer strBuf)
  {
    strBuf.append("<br>");
  }

  /**
   * Adds name, value pair to the StringBuffer
   * 
   * @param strBuf
   *          StringBuffer
   * @param name
   *          name
   * @param value
   *          value
   */
  public static void addNameValueProperty(StringBuffer strBuf, String name,
      String value)
  {
    // Name and value are appended as-is. Only the value is bolded.
    strBuf.append(name);
    strBuf.append(": ");
    strBuf.append("<b>");
    strBuf.append(value);
    strBuf.append("</b>");
  }

  /**
   * Adds table to the StringBuffer
   * 
   * @param strBuf
   *          StringBuffer
   */
  public static void addTableStart(StringBuffer strBuf)
  {
    // The table spans the full width with a 1-pixel border.
    strBuf
        .append("<table cellpadding=\"2\" cellspacing=\"2\" border=\"1\" width=\"100%\">");
  }

  /**
   * Terminates the table
   * 
   * @param strBuf
   *          StringBuffer
   */
  public static void addTableEnd(StringBuffer strBuf)
  {
    strBuf.append("</table>");
  }

  /**
   * Adds html Table Header to the StringBuffer
   * 
   * @param strBuf
   *          StringBuffer
   * @param list
   *          ArrayList of items
   */
  public static void addTableHeader(StringBuffer strBuf, ArrayList list)
  {
    // The header cells are not wrapped in a <tr>, unlike addTableRow, so any row tags come from
    // the caller. Elements go through append(Object), so null prints as "null".
    for (int i = 0; i < list.size(); i++)
    {
      strBuf.append("<th valign=\"top\">");
      strBuf.append(list.get(i));
      strBuf.append("</th>");
    }
  }

  /**
   * Adds html Table Row to the StringBuffer
   * 
   * @param strBuf
   *          StringBuffer
   * @param list
   *          ArrayList of items
   */
  public static void addTableRow(StringBuffer strBuf, ArrayList list)
  {
    strBuf.append("<tr>");

    for (int i = 0; i < list.size(); i++)
    {
      // Each element is cast to String. An element of any other type throws ClassCastException.
      addTableData(strBuf, (String) list.get(i));
    }

    strBuf.append("</tr>");
  }

  /**
   * Adds html Table Data to the StringBuffer
   * 
   * @param strBuf
   *          StringBuffer
   * @param data
   *          data
   */
  public static void addTableData(StringBuffer strBuf, String data)
  {
    strBuf.append("<td valign=\"top\">");
    strBuf.append(data);
    strBuf.append("</td>");
  }
}
// EOF
