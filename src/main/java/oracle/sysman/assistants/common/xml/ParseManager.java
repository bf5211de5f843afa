package oracle.sysman.assistants.common.xml;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/*
  This is a class that handles the processing of general SAX events, targeting
  registered handlers at specific elements of the XML tree.
*/
// It uses a hashtable to map an element name to the handler responsible for
// that element and everything nested inside it.

public class ParseManager extends DefaultHandler {

  /* Table that maps the xml element name to its handler */
  private Hashtable<String, BaseElementHandler> rules = new Hashtable<String, BaseElementHandler>();

  /* Stores the current selected handler */
  BaseElementHandler handler = null;

  // Storage vector for the attributes collected by each handler
  // when its element ends
  private Vector attributeList = new Vector();


/*
Registers the handler for the given XML element name.
*/
  public void setElementHandler( String name, BaseElementHandler h){
    rules.put( name, h);
  }
/*
Start Element
If no handler is active, the handler registered for this element (if any)
becomes the active one. The active handler receives the event.
*/
  public void startElement( String ns, String localname, String qname, Attributes atts)
  throws SAXException{
    // Only one handler is active at a time. While it is active, nested elements go to it even if
    // they have their own registered handler.
    if (handler == null){
      // Lookup uses the qualified name. Unregistered elements outside an active handler are
      // ignored.
      handler = rules.get(qname);
    }
    if (handler != null){
      handler.startElement(ns, localname, qname, atts);
    }
  }

/*
End element
When the element of the active handler ends, its attributes are
collected, the handler is notified and then released.
*/


  public void endElement(String ns, String localname, String qname) 
  throws SAXException{
    // An end tag whose name maps to the active handler releases it, and this includes a nested
    // element of the same name. Attributes are read before endElement is called.
    if ( handler != null && rules.get(qname) == handler ) { 
      attributeList.addElement(handler.getAttributes());
      handler.endElement(ns, localname, qname);  
      handler = null;
    }
    // After release the handler is null, so the closing element is not delivered twice.
    if (handler != null) {
      handler.endElement(ns, localname, qname);
    }
  }

/*
Characters
Character data is forwarded to the active handler, if any.
*/
  public void characters(char[] text, int start, int len) 
  throws SAXException{
    if (handler != null) {
      // exceptions are thrown by handler 
      handler.characters(text, start, len);
    }
  }

  // An accessor method to get the collected attributes of all handled elements.
  public Vector getAttributeList(){
    // Returns the live vector, not a copy. It holds one entry per handled element, in document
    // order.
    return this.attributeList;
  }

}
