/*
 * Stand-in for the page runtime (the XML page compiler's runtime, which can't be had here),
 * written from its callers: the page classes in com.melveza.airsent.presentation.
 */
package org.enhydra.xml.xmlc.deferredparsing;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.html.dom.HTMLDocumentImpl;
import org.enhydra.xml.xmlc.XMLCRuntimeException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the template named by the page class's XMLC_SOURCE_FILE from the classpath, anew on each
 * call. A .html or .chtml template (well-formed markup) becomes an HTML document, whose elements
 * are of the HTML DOM's types; any other template an XML document whose id attributes are ids.
 */
public class StandardDocumentLoader implements DocumentLoader {

  private static final StandardDocumentLoader INSTANCE = new StandardDocumentLoader();

  public static DocumentLoader getInstance() {
    return INSTANCE;
  }

  public Document getDocument(Class<?> docClass) {
    String source;
    try {
      source = (String) docClass.getField("XMLC_SOURCE_FILE").get(null);
    } catch (ReflectiveOperationException e) {
      throw new XMLCRuntimeException("No XMLC_SOURCE_FILE in " + docClass.getName(), e);
    }
    try (InputStream in = docClass.getClassLoader().getResourceAsStream(source)) {
      if (in == null) {
        throw new XMLCRuntimeException("Template not found on the classpath: " + source);
      }
      Document parsed = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      if (source.endsWith(".html") || source.endsWith(".chtml")) {
        HTMLDocumentImpl html = new HTMLDocumentImpl();
        html.appendChild(html.importNode(parsed.getDocumentElement(), true));
        return html;
      }
      NodeList elements = parsed.getElementsByTagName("*");
      for (int i = 0; i < elements.getLength(); i++) {
        Element element = (Element) elements.item(i);
        if (element.hasAttribute("id")) {
          element.setIdAttribute("id", true);
        }
      }
      return parsed;
    } catch (IOException | SAXException | ParserConfigurationException e) {
      throw new XMLCRuntimeException("Error reading template " + source, e);
    }
  }
}
