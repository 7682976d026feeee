/*
 * Holds the VoiceXML DOM of the messenger details page and exposes its Address, Complete,
 * Directions, ErrorText and Name elements as plain DOM Elements with getters and setText methods.
 * A document is loaded by a DocumentLoader for this class or copied deeply from another instance.
 * syncAccessMethods then binds the private $element_ fields to the elements whose ids match their
 * names. Details.showPage uses the same method names by reflection and casts the Complete element
 * to Element, which this class returns directly.
 */
package com.melveza.airsent.presentation.messenger;

import java.lang.reflect.Field;

import org.enhydra.wireless.voicexml.VoiceXMLDomFactory;
import org.enhydra.wireless.voicexml.dom.VoiceXMLDocument;
import org.enhydra.xml.xmlc.XMLCRuntimeException;
import org.enhydra.xml.xmlc.XMLObject;
import org.enhydra.xml.xmlc.XMLObjectImpl;
import org.enhydra.xml.xmlc.deferredparsing.DocumentLoader;
import org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;
import org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DetailsXML extends XMLObjectImpl implements VoiceXMLDocument, XMLObject {

    /**
     * syncWithDocument sets each $element_ field to the element whose id is the rest of its name,
     * leaving it alone when that id is absent.
     */
    private Element $element_Address;

    /**
     * A plain Element, unlike the anchor-typed field in the HTML variants, so any element type
     * with id Complete can be bound.
     */
    private Element $element_Complete;

    private Element $element_Directions;

    private Element $element_ErrorText;

    private Element $element_Name;

    public static final Class XMLC_GENERATED_CLASS = DetailsXML.class;

    public static final String XMLC_SOURCE_FILE = "com/melveza/airsent/presentation/messenger/Details.xml";

    /**
     * Static, so all instances share the VoiceXML factory cached by XMLCDomFactoryCache.
     */
    private static final XMLCDomFactory fDOMFactory = 
        XMLCDomFactoryCache.getFactory(VoiceXMLDomFactory.class);

    private final DocumentLoader fDocumentLoader;

    public DetailsXML() {
        this(StandardDocumentLoader.getInstance());
        buildDocument();
    }

    /**
     * With false no document is loaded, and the element fields stay null until one is set.
     */
    public DetailsXML(boolean buildDOM) {
        this(StandardDocumentLoader.getInstance(), buildDOM);
    }

    /**
     * Takes a deep clone of the source DOM, the same loader, MIME type and encoding, then re-binds
     * the fields so they refer to the copy's nodes.
     */
    public DetailsXML(DetailsXML src) {
        this.fDocumentLoader = src.getDocumentLoader();
        setDocument((Document)src.getDocument().cloneNode(true), src.getMIMEType(), src.getEncoding());
        syncAccessMethods();
    }

    public DetailsXML(DocumentLoader loader, boolean buildDOM) {
        fDocumentLoader = loader;
        if (buildDOM) {
            buildDocument();
        }
    }

    public DetailsXML(DocumentLoader loader) {
        this(loader, true);
    }

    /**
     * The document is fetched for the runtime class and marked text/xml in ISO-8859-1 before the
     * element fields are bound.
     */
    public void buildDocument() {
        setDocument(
                getDocumentLoader().getDocument(this.getClass()), 
                "text/xml", 
                "ISO-8859-1"
                );
        syncAccessMethods();
    }

    /**
     * Passes deep to cloneDeepCheck, then copies the whole object through the copy constructor.
     */
    public Node cloneNode(boolean deep) {
        cloneDeepCheck(deep);
        return new DetailsXML(this);
    }

    protected final DocumentLoader getDocumentLoader() {
        return fDocumentLoader;
    }

    protected final XMLCDomFactory getDomFactory() {
        return fDOMFactory;
    }

    public Element getElementAddress() {
        return $element_Address;
    }

    public Element getElementComplete() {
        return $element_Complete;
    }

    public Element getElementDirections() {
        return $element_Directions;
    }

    public Element getElementErrorText() {
        return $element_ErrorText;
    }

    public Element getElementName() {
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
        // Only a Document supports getElementById, so other node types are refused.
        if (node.getNodeType() != Node.DOCUMENT_NODE) {
            throw new XMLCRuntimeException("Node must be a document node");
        }
        Document doc = (Document)node;
        try 
        {
            Field[] fields = this.getClass().getDeclaredFields();
            // The prefix is nine characters long, so $element_Address maps to the id Address.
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
                        // If the exact id is missing, the same id with a lower-case first letter
                        // is tried, e.g. address.
                        id = id.substring(0,1).toLowerCase() + id.substring(1);
                        idNode = doc.getElementById(id);
                    }
                    if (idNode != null) 
                    {
                        // Setting the private field works without setAccessible because the caller
                        // is its declaring class.
                        field.set(this, idNode);
                    }
                }
            }
        } 
        catch (Exception exc) 
        {
            // Reflection errors surface as an unchecked XMLCRuntimeException that keeps the
            // original cause.
            throw new XMLCRuntimeException("Error reflecting on element access fields", exc);
        }
    }

}
