/*
 * Stand-in for the page runtime (the XML page compiler's runtime, which can't be had here),
 * written from its callers: the page classes in com.melveza.airsent.presentation.
 */
package org.enhydra.xml.xmlc;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.UserDataHandler;
import org.w3c.dom.html.HTMLDocument;

/**
 * The base of the page classes: holds the page's document, binds the page's element fields to it
 * through the page's own syncWithDocument, sets element texts and writes the page out. A page is a
 * node (its class's cloneNode returns a copy of the page) standing for its document.
 */
public abstract class XMLObjectImpl implements XMLObject, Node {

  private Document fDocument;
  private String fMIMEType;
  private String fEncoding;

  protected void setDocument(Document document, String mimeType, String encoding) {
    fDocument = document;
    fMIMEType = mimeType;
    fEncoding = encoding;
  }

  public Document getDocument() {
    return fDocument;
  }

  public String getMIMEType() {
    return fMIMEType;
  }

  public String getEncoding() {
    return fEncoding;
  }

  /** Binds the page's element fields to the current document. */
  protected void syncAccessMethods() {
    syncWithDocument(fDocument);
  }

  protected abstract void syncWithDocument(Node node);

  /** Replaces the element's children with one text node holding the text. */
  protected void doSetText(Element element, String text) {
    element.setTextContent(text);
  }

  /** A page is always copied with its whole document, so only a deep clone can be asked for. */
  protected void cloneDeepCheck(boolean deep) {
    if (!deep) {
      throw new XMLCRuntimeException("A page can only be cloned deep");
    }
  }

  public String toDocument() {
    try {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      String method = fDocument instanceof HTMLDocument ? "html" : "xml";
      transformer.setOutputProperty(OutputKeys.METHOD, method);
      transformer.setOutputProperty(OutputKeys.ENCODING, fEncoding);
      StringWriter out = new StringWriter();
      transformer.transform(new DOMSource(fDocument), new StreamResult(out));
      return out.toString();
    } catch (TransformerException e) {
      throw new XMLCRuntimeException("Error writing the page", e);
    }
  }

  // The page as a node: it stands for its document, so every Node method but cloneNode (which
  // the page class defines, returning a copy of the page) is its document's.

  public String getNodeName() {
    return fDocument.getNodeName();
  }

  public String getNodeValue() {
    return fDocument.getNodeValue();
  }

  public void setNodeValue(String nodeValue) {
    fDocument.setNodeValue(nodeValue);
  }

  public short getNodeType() {
    return fDocument.getNodeType();
  }

  public Node getParentNode() {
    return fDocument.getParentNode();
  }

  public NodeList getChildNodes() {
    return fDocument.getChildNodes();
  }

  public Node getFirstChild() {
    return fDocument.getFirstChild();
  }

  public Node getLastChild() {
    return fDocument.getLastChild();
  }

  public Node getPreviousSibling() {
    return fDocument.getPreviousSibling();
  }

  public Node getNextSibling() {
    return fDocument.getNextSibling();
  }

  public NamedNodeMap getAttributes() {
    return fDocument.getAttributes();
  }

  public Document getOwnerDocument() {
    return fDocument.getOwnerDocument();
  }

  public Node insertBefore(Node newChild, Node refChild) {
    return fDocument.insertBefore(newChild, refChild);
  }

  public Node replaceChild(Node newChild, Node oldChild) {
    return fDocument.replaceChild(newChild, oldChild);
  }

  public Node removeChild(Node oldChild) {
    return fDocument.removeChild(oldChild);
  }

  public Node appendChild(Node newChild) {
    return fDocument.appendChild(newChild);
  }

  public boolean hasChildNodes() {
    return fDocument.hasChildNodes();
  }

  public void normalize() {
    fDocument.normalize();
  }

  public boolean isSupported(String feature, String version) {
    return fDocument.isSupported(feature, version);
  }

  public String getNamespaceURI() {
    return fDocument.getNamespaceURI();
  }

  public String getPrefix() {
    return fDocument.getPrefix();
  }

  public void setPrefix(String prefix) {
    fDocument.setPrefix(prefix);
  }

  public String getLocalName() {
    return fDocument.getLocalName();
  }

  public boolean hasAttributes() {
    return fDocument.hasAttributes();
  }

  public String getBaseURI() {
    return fDocument.getBaseURI();
  }

  public short compareDocumentPosition(Node other) {
    return fDocument.compareDocumentPosition(other);
  }

  public String getTextContent() {
    return fDocument.getTextContent();
  }

  public void setTextContent(String textContent) {
    fDocument.setTextContent(textContent);
  }

  public boolean isSameNode(Node other) {
    return fDocument.isSameNode(other);
  }

  public String lookupPrefix(String namespaceURI) {
    return fDocument.lookupPrefix(namespaceURI);
  }

  public boolean isDefaultNamespace(String namespaceURI) {
    return fDocument.isDefaultNamespace(namespaceURI);
  }

  public String lookupNamespaceURI(String prefix) {
    return fDocument.lookupNamespaceURI(prefix);
  }

  public boolean isEqualNode(Node other) {
    return fDocument.isEqualNode(other);
  }

  public Object getFeature(String feature, String version) {
    return fDocument.getFeature(feature, version);
  }

  public Object setUserData(String key, Object data, UserDataHandler handler) {
    return fDocument.setUserData(key, data, handler);
  }

  public Object getUserData(String key) {
    return fDocument.getUserData(key);
  }
}
