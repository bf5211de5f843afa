/*
 * Checks ParseManager used as the SAX handler. It must pass the events of registered elements to
 * their BaseElementHandler and add each result of getAttributes to its attribute list. The
 * ComponentHandler here builds one map per component element, holding the name attribute and,
 * under its tag, the text of each child element. The unregistered title element adds nothing.
 */
package oracle.sysman.assistants.common.xml;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.Attributes;

public class ParseManagerTest
{
  /** Collects the name attribute and the text of a component element. */
  static class ComponentHandler extends BaseElementHandler
  {
    /**
     * Replaced at each component start, so the two components give two separate maps.
     */
    private Map<String, String> m_values;
    private StringBuilder m_text;

    public void startElement(String ns, String localname, String qname, Attributes atts)
    {
      if (qname.equals("component"))
      {
        m_values = new HashMap<String, String>();
        m_values.put("name", atts.getValue("name"));
      }
      // The text buffer restarts at every element start, so a child's text carries nothing read
      // before it.
      m_text = new StringBuilder();
    }

    public void endElement(String ns, String localname, String qname)
    {
      // The component's own end adds nothing; any other end stores its text under its tag, as
      // schema with DEV_MDS.
      if (!qname.equals("component"))
        m_values.put(qname, m_text.toString());
    }

    public void characters(char[] text, int start, int len)
    {
      m_text.append(text, start, len);
    }

    public Object getAttributes()
    {
      return m_values;
    }
  }

  @Test
  public void registeredHandlersCollectTheirElements() throws Exception
  {
    String xml = "<repository><title>ignored</title><component name=\"MDS\"><schema>DEV_MDS</schema></component>"
        + "<component name=\"SOA\"><schema>DEV_SOA</schema></component></repository>";
    ParseManager manager = new ParseManager();
    manager.setElementHandler("component", new ComponentHandler());
    manager.setElementHandler("schema", new ComponentHandler());  // nested in a component, it stays the component's
    SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes()), manager);

    // Two entries for two components: title adds none, and schema adds no entry of its own.
    assertEquals(2, manager.getAttributeList().size());
    Map<?, ?> first = (Map<?, ?>) manager.getAttributeList().get(0);
    assertEquals("MDS", first.get("name"));
    assertEquals("DEV_MDS", first.get("schema"));
    assertEquals("DEV_SOA", ((Map<?, ?>) manager.getAttributeList().get(1)).get("schema"));
  }
}
