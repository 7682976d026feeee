package com.melveza.airsent.presentation.customer;

/**
 * XMLC document class for the page com/melveza/airsent/presentation/customer/OrderStep2.html.
 */
public class  OrderStep2HTML
        extends org.enhydra.xml.xmlc.html.HTMLObjectImpl
        implements org.enhydra.xml.xmlc.XMLObject, org.enhydra.xml.xmlc.html.HTMLObject
{


    // Fields ------------------------------------------------------------------

    /**
     * Matches HTML element with id "dropoffaddress".
     */
    private org.w3c.dom.html.HTMLInputElement $element_Dropoffaddress;

    /**
     * Matches HTML element with id "dropoffdirections".
     */
    private org.w3c.dom.html.HTMLTextAreaElement $element_Dropoffdirections;

    /**
     * Matches HTML element with id "dropoffname".
     */
    private org.w3c.dom.html.HTMLInputElement $element_Dropoffname;

    /**
     * Matches HTML element with id "dropoffphone".
     */
    private org.w3c.dom.html.HTMLInputElement $element_Dropoffphone;

    /**
     * Matches HTML element with id "ErrorText".
     */
    private org.w3c.dom.html.HTMLElement $element_ErrorText;

    /**
     * Matches HTML element with id "NavDetails".
     */
    private org.w3c.dom.html.HTMLTableRowElement $element_NavDetails;

    /**
     * Matches HTML element with id "NavPickup".
     */
    private org.w3c.dom.html.HTMLTableRowElement $element_NavPickup;

    /**
     * Matches HTML element with id "OrderHeader".
     */
    private org.w3c.dom.html.HTMLElement $element_OrderHeader;

    /**
     * Matches HTML element with id "Ordernumber".
     */
    private org.w3c.dom.html.HTMLElement $element_Ordernumber;


    // Constants ---------------------------------------------------------------

    /**
     * CSS class "error".
     */
    public static final java.lang.String CLASS_error = "error";

    /**
     * CSS class "formCell2".
     */
    public static final java.lang.String CLASS_formCell2 = "formCell2";

    /**
     * CSS class "formCell3".
     */
    public static final java.lang.String CLASS_formCell3 = "formCell3";

    /**
     * CSS class "head".
     */
    public static final java.lang.String CLASS_head = "head";

    /**
     * CSS class "subHead".
     */
    public static final java.lang.String CLASS_subHead = "subHead";

    /**
     * CSS class "subhead".
     */
    public static final java.lang.String CLASS_subhead = "subhead";

    /**
     * CSS class "subHeadMini".
     */
    public static final java.lang.String CLASS_subHeadMini = "subHeadMini";

    /**
     * Matches HTML element with name "direction".
     */
    public static final java.lang.String NAME_direction = "direction";

    /**
     * Matches HTML element with name "dropoffaddress".
     */
    public static final java.lang.String NAME_dropoffaddress = "dropoffaddress";

    /**
     * Matches HTML element with name "dropoffdirections".
     */
    public static final java.lang.String NAME_dropoffdirections = "dropoffdirections";

    /**
     * Matches HTML element with name "dropoffname".
     */
    public static final java.lang.String NAME_dropoffname = "dropoffname";

    /**
     * Matches HTML element with name "dropoffphone".
     */
    public static final java.lang.String NAME_dropoffphone = "dropoffphone";

    /**
     * Matches HTML element with name "event".
     */
    public static final java.lang.String NAME_event = "event";

    /**
     * Matches HTML element with name "orderpage".
     */
    public static final java.lang.String NAME_orderpage = "orderpage";

    /**
     * The generated class.
     */
    public static final Class XMLC_GENERATED_CLASS = com.melveza.airsent.presentation.customer.OrderStep2HTML.class;

    /**
     * Path of the HTML source file.
     */
    public static final String XMLC_SOURCE_FILE = "com/melveza/airsent/presentation/customer/OrderStep2.html";


    // Statics -----------------------------------------------------------------

    /**
     * Shared DOMFactory for creating Document objects.
     */
    private static final org.enhydra.xml.xmlc.dom.XMLCDomFactory fDOMFactory =
        org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache.getFactory(
        org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory.class);

    /**
     * Loader used to obtain the Document object.
     */
    private final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader fDocumentLoader;

    // Methods -----------------------------------------------------------------

    /**
     * This constructor uses the "standard" document loader to get a Document object.
     */
    public OrderStep2HTML()
    {
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance());
        buildDocument();
    }

    /**
     * Allows control over whether the DOM object is loaded.
     *
     * @param    buildDOM            A boolean value.
     */
    public OrderStep2HTML(boolean buildDOM)
    {
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance(), buildDOM);
    }

    /**
     * Used for DOM cloning.
     */
    public OrderStep2HTML(OrderStep2HTML src)
    {
        super();
        // The clone shares the source's loader instance.
        fDocumentLoader = src.getDocumentLoader();
        // The source document is always copied deeply, regardless of the deep flag. This keeps
        // edits on the copy away from the source.
        setDocument((org.w3c.dom.Document)src.getDocument().cloneNode(true),
        src.getMIMEType(),
        src.getEncoding());
        // Rebinds the element fields to nodes in the copied tree. Without this, the accessors
        // would return nodes of the source document.
        syncAccessMethods();
    }

    /**
     * Sets the DocumentLoader and builds the DOM only if buildDOM is true.
     */
    public OrderStep2HTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader, boolean buildDOM)
    {
        super();
        fDocumentLoader = loader;
        // With buildDOM false, every element field stays null until buildDocument is called.
        if (buildDOM)
        {
            buildDocument();
        }
    }

    /**
     * Sets the DocumentLoader used for creating the Document object and builds the DOM.
     */
    public OrderStep2HTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader)
    {
        this(loader, true);
    }

    /**
     * Loads the document through the DocumentLoader and binds the element fields.
     */
    public void buildDocument()
    {
        // The loader is keyed by this class, and MIME type and encoding are always text/html and
        // ISO-8859-1.
        setDocument(getDocumentLoader().getDocument(this.getClass()), "text/html", "ISO-8859-1");
        // Binding must follow setDocument, because ids are looked up in the document just set.
        syncAccessMethods();
    }

    /**
     * A new instance of the top level class is returned, whether "deep" is true or false.
     *
     * @param    deep                boolean, passed to cloneDeepCheck.
     *
     * @return   org.w3c.dom.Node
     */
    public org.w3c.dom.Node cloneNode(boolean deep)
    {
        // The deep flag is only validated here. The copy is always deep.
        cloneDeepCheck(deep);
        return new OrderStep2HTML(this);
    }

    /**
     * Returns the DocumentLoader associated with this object.
     *
     * @return   org.enhydra.xml.xmlc.deferredparsing.DocumentLoader
     */
    protected final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader getDocumentLoader()
    {
        return fDocumentLoader;
    }

    /**
     * Returns the DocumentFactory used to construct Document objects.
     *
     * @return   org.enhydra.xml.xmlc.dom.XMLCDomFactory
     */
    protected final org.enhydra.xml.xmlc.dom.XMLCDomFactory getDomFactory()
    {
        // One factory is shared by all instances, since the field is static.
        return fDOMFactory;
    }

    /**
     * Element accessor for dropoffaddress.
     *
     * @return   org.w3c.dom.html.HTMLInputElement
     */
    public org.w3c.dom.html.HTMLInputElement getElementDropoffaddress()
    {
        return $element_Dropoffaddress;
    }

    /**
     * Element accessor for dropoffdirections.
     *
     * @return   org.w3c.dom.html.HTMLTextAreaElement
     */
    public org.w3c.dom.html.HTMLTextAreaElement getElementDropoffdirections()
    {
        return $element_Dropoffdirections;
    }

    /**
     * Element accessor for dropoffname.
     *
     * @return   org.w3c.dom.html.HTMLInputElement
     */
    public org.w3c.dom.html.HTMLInputElement getElementDropoffname()
    {
        return $element_Dropoffname;
    }

    /**
     * Element accessor for dropoffphone.
     *
     * @return   org.w3c.dom.html.HTMLInputElement
     */
    public org.w3c.dom.html.HTMLInputElement getElementDropoffphone()
    {
        return $element_Dropoffphone;
    }

    /**
     * Element accessor for ErrorText.
     *
     * @return   org.w3c.dom.html.HTMLElement
     */
    public org.w3c.dom.html.HTMLElement getElementErrorText()
    {
        return $element_ErrorText;
    }

    /**
     * Element accessor for NavDetails.
     *
     * @return   org.w3c.dom.html.HTMLTableRowElement
     */
    public org.w3c.dom.html.HTMLTableRowElement getElementNavDetails()
    {
        return $element_NavDetails;
    }

    /**
     * Element accessor for NavPickup.
     *
     * @return   org.w3c.dom.html.HTMLTableRowElement
     */
    public org.w3c.dom.html.HTMLTableRowElement getElementNavPickup()
    {
        return $element_NavPickup;
    }

    /**
     * Element accessor for OrderHeader.
     *
     * @return   org.w3c.dom.html.HTMLElement
     */
    public org.w3c.dom.html.HTMLElement getElementOrderHeader()
    {
        return $element_OrderHeader;
    }

    /**
     * Element accessor for Ordernumber.
     *
     * @return   org.w3c.dom.html.HTMLElement
     */
    public org.w3c.dom.html.HTMLElement getElementOrdernumber()
    {
        return $element_Ordernumber;
    }

    /**
     * Text mutator for dropoffdirections.
     *
     * @param    text                a  String
     */
    public void setTextDropoffdirections(String text)
    {
        // Writes into the element bound by the last sync, so a document must have been built
        // first.
        doSetText($element_Dropoffdirections, text);
    }

    /**
     * Text mutator for ErrorText.
     *
     * @param    text                a  String
     */
    public void setTextErrorText(String text)
    {
        doSetText($element_ErrorText, text);
    }

    /**
     * Text mutator for OrderHeader.
     *
     * @param    text                a  String
     */
    public void setTextOrderHeader(String text)
    {
        doSetText($element_OrderHeader, text);
    }

    /**
     * Text mutator for Ordernumber.
     *
     * @param    text                a  String
     */
    public void setTextOrdernumber(String text)
    {
        doSetText($element_Ordernumber, text);
    }

    /**
     * Binds each $element_ field to the document element whose id matches the field's suffix,
     * trying the suffix with a lower-case first letter if no exact match exists.
     *
     * @param    node                a  org.w3c.dom.Node
     * @throws   XMLCRuntimeException If the node is not a document node or reflection access to fields fails.
     */
    protected void syncWithDocument(org.w3c.dom.Node node)
    {
        // Ids are resolved with Document.getElementById, so only a whole document can be bound.
        if (node.getNodeType() != org.w3c.dom.Node.DOCUMENT_NODE)
        {
            throw new org.enhydra.xml.xmlc.XMLCRuntimeException("Node must be a document node");
        }
        org.w3c.dom.Document doc = (org.w3c.dom.Document)node;
        try
        {
            // Only fields declared by the runtime class are scanned, so a subclass instance would
            // not bind the private fields declared here.
            java.lang.reflect.Field[] fs = this.getClass().getDeclaredFields();
            // Field names carry a fixed prefix of 9 characters, so the id starts at index 9. For
            // example, "$element_Dropoffaddress" yields "Dropoffaddress".
            int substStart = "$element_".length();
            for (int i = 0; i < fs.length; i++)
            {
                java.lang.reflect.Field f = fs[i];
                if (f.getName().startsWith("$element_"))
                {
                    String id = f.getName().substring(substStart);
                    org.w3c.dom.Node idNode = doc.getElementById(id);
                    if (idNode == null)
                    {
                        // Fallback lookup with a lower-case first letter. "Dropoffaddress" becomes
                        // "dropoffaddress", the id used in the page. "NavPickup" and "Ordernumber"
                        // match on the first try and never reach this line.
                        id = id.substring(0, 1).toLowerCase() + id.substring(1);
                        idNode = doc.getElementById(id);
                    }
                    // A field with no matching element in either spelling keeps its current value.
                    // That value is null after construction, or the previous binding after a
                    // rebuild.
                    if (idNode != null)
                    {
                        // If the element found is not of the field's type, for example a
                        // non-textarea bound to the HTMLTextAreaElement field, this throws. The
                        // exception is wrapped below.
                        f.set(this, idNode);
                    }
                }
            }
        }
        catch (Exception e)
        {
            throw new org.enhydra.xml.xmlc.XMLCRuntimeException("Error reflecting on element access fields", e);
        }
    }

}
