/*
 * Builds a page from HTMLFormatter's header, name-value, and table parts, checks how its start is
 * written, and checks that HTMLPane still shows the values.
 */
package oracle.sysman.assistants.common.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class HTMLFormatterTest
{
  @Test
  public void buildsAPageThatHTMLPaneShows()
  {
    StringBuffer html = new StringBuffer("<html><body>");
    HTMLFormatter.addHeader(html, "Summary");
    HTMLFormatter.addNameValueProperty(html, "Schema", "DEV_MDS");
    HTMLFormatter.addTableStart(html);
    HTMLFormatter.addTableHeader(html, new ArrayList<String>(Arrays.asList("Component", "Status")));
    HTMLFormatter.addTableRow(html, new ArrayList<String>(Arrays.asList("MDS", "Success")));
    HTMLFormatter.addTableEnd(html);
    html.append("</body></html>");
    // The header comes out as a centred h2, and the property as the name, a colon, and the value
    // in bold.
    assertTrue(html.toString(), html.toString().startsWith("<html><body><h2 align=\"center\">Summary</h2>Schema: <b>DEV_MDS</b><table"));

    // HTMLPane's getText must still contain the property value and the table cell.
    String shown = new HTMLPane(html.toString()).getText();
    assertTrue(shown, shown.contains("DEV_MDS") && shown.contains("Success"));
  }
}
