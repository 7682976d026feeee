/*
 * Holds the HTML DOM of the messenger details page, built with the lazy HTML DOM factory, and
 * exposes its Address, Complete, Directions, ErrorText and Name elements through getters and
 * setText methods. A document is either loaded by a DocumentLoader for this class or deep-copied
 * from another instance. Each time one is set, syncAccessMethods binds the private $element_
 * fields by matching their names to element ids. Details.showPage reaches these methods only by
 * name through reflection, so renaming them breaks that page.
 */
package com.melveza.airsent.presentation.messenger;

import java.lang.reflect.Field;

import org.enhydra.xml.xmlc.XMLCRuntimeException;
import org.enhydra.xml.xmlc.XMLObject;
import org.enhydra.xml.xmlc.deferredparsing.DocumentLoader;
import org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;
import org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache;
import org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory;
import org.enhydra.xml.xmlc.html.HTMLObject;
import org.enhydra.xml.xmlc.html.HTMLObjectImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLElement;

public class DetailsHTML extends HTMLObjectImpl implements XMLObject, HTMLObject {

    /**
     * Bound by syncWithDocument to the element whose id is the text after the $element_ prefix;
     * unchanged when the document has no such id.
     */
    private HTMLElement $element_Address;

    /**
     * Declared as an anchor, so the element with id Complete has to be one or the binding throws
     * XMLCRuntimeException.
     */
    private HTMLAnchorElement $element_Complete;

    private HTMLElement $element_Directions;

    private HTMLElement $element_ErrorText;

    private HTMLElement $element_Name;

    public static final String NAME_event = "event";

    public static final Class XMLC_GENERATED_CLASS = DetailsHTML.class;

    public static final String XMLC_SOURCE_FILE = "com/melveza/airsent/presentation/messenger/Details.html";

    /**
     * One lazy HTML factory from XMLCDomFactoryCache, shared by all instances through this static
     * field.
     */
    private static final XMLCDomFactory fDOMFactory = 
        XMLCDomFactoryCache.getFactory(LazyHTMLDomFactory.class);

    private final DocumentLoader fDocumentLoader;

    public DetailsHTML() {
        this(StandardDocumentLoader.getInstance());
        buildDocument();
    }

    /**
     * Passing false skips loading, so the element getters return null until a document is set.
     */
    public DetailsHTML(boolean buildDOM) {
        this(StandardDocumentLoader.getInstance(), buildDOM);
    }

    /**
     * The copy gets a deep clone of the source DOM with the same loader, MIME type and encoding,
     * and its fields are re-bound so edits never reach the source's nodes.
     */
    public DetailsHTML(DetailsHTML src) {
        this.fDocumentLoader = src.getDocumentLoader();
        setDocument((Document)src.getDocument().cloneNode(true), src.getMIMEType(), src.getEncoding());
        syncAccessMethods();
    }

    public DetailsHTML(DocumentLoader loader, boolean buildDOM) {
        fDocumentLoader = loader;
        if (buildDOM) {
            buildDocument();
        }
    }

    public DetailsHTML(DocumentLoader loader) {
        this(loader, true);
    }

    /**
     * Loads the document stored for the runtime class, labels it text/html in ISO-8859-1 and binds
     * the element fields; a second call replaces the document and re-binds.
     */
    public void buildDocument() {
        setDocument(
                getDocumentLoader().getDocument(this.getClass()), 
                "text/html", 
                "ISO-8859-1"
                );
        syncAccessMethods();
    }

    /**
     * Passes deep to cloneDeepCheck, then always builds a full copy with the copy constructor.
     */
    public Node cloneNode(boolean deep) {
        cloneDeepCheck(deep);
        return new DetailsHTML(this);
    }

    protected final DocumentLoader getDocumentLoader() {
        return fDocumentLoader;
    }

    protected final XMLCDomFactory getDomFactory() {
        return fDOMFactory;
    }

    public HTMLElement getElementAddress() {
        return $element_Address;
    }

    public HTMLAnchorElement getElementComplete() {
        return $element_Complete;
    }

    public HTMLElement getElementDirections() {
        return $element_Directions;
    }

    public HTMLElement getElementErrorText() {
        return $element_ErrorText;
    }

    public HTMLElement getElementName() {
        return $element_Name;
    }

    public void setTextAddress(String text) {
        doSetText($element_Address, text);
    }

    public void setTextComplete(String text) {
        doSetText($element_Complete, text);
    }

    public void setTextDirections(String text) {
        doSetText($element_Directions, text);
    }

    public void setTextErrorText(String text) {
        doSetText($element_ErrorText, text);
    }

    public void setTextName(String text) {
        doSetText($element_Name, text);
    }

    protected void syncWithDocument(Node node) {
        // Lookup by id works only on a Document node, so anything else is refused.
        if (node.getNodeType() != Node.DOCUMENT_NODE) {
            throw new XMLCRuntimeException("Node must be a document node");
        }
        Document doc = (Document)node;
        try 
        {
            Field[] fields = this.getClass().getDeclaredFields();
            // Nine characters are stripped, so $element_Name becomes the id Name.
            int substStart = "$element_".length();
            for (int i = 0; i < fields.length; i++) 
            {
                Field field = fields[i];
                if (field.getName().startsWith("$element_")) 
                {
                    String id = field.getName().substring(substStart);
                    Node idNode = doc.getElementById(id);
                    if (idNode == null) 
                    {
                        // Falls back to a lower-case first letter, e.g. Name becomes name; if that
                        // fails too the field is not touched.
                        id = id.substring(0,1).toLowerCase() + id.substring(1);
                        idNode = doc.getElementById(id);
                    }
                    if (idNode != null) 
                    {
                        // No setAccessible is needed because this code belongs to the class that
                        // declares the private field.
                        field.set(this, idNode);
                    }
                }
            }
        } 
        catch (Exception exc) 
        {
            // Wraps any reflection problem, such as an element of the wrong type for its field, in
            // an unchecked XMLCRuntimeException.
            throw new XMLCRuntimeException("Error reflecting on element access fields", exc);
        }
    }

}
