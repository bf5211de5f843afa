package oracle.sysman.assistants.common.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

// Abstract base class for handlers of specific XML elements, used by ParseManager
public abstract class BaseElementHandler {

  public abstract void startElement(String ns, String localname, String qname, Attributes atts) 
  throws SAXException;

  public abstract void endElement(String ns, String localname, String qname) 
  throws SAXException;

  public abstract void characters(char[] text, int start,int len) 
  throws SAXException;

  /**
   * ParseManager appends this value for every handled element, so the default null is stored too.
   */
  public Object getAttributes(){
    return null;
  }
}
