package com.melveza.airsent.presentation.customer;

/**
 * XMLC document class for the page com/melveza/airsent/presentation/customer/OrderStep3.html.
 */
public class  OrderStep3HTML
        extends org.enhydra.xml.xmlc.html.HTMLObjectImpl
        implements org.enhydra.xml.xmlc.XMLObject, org.enhydra.xml.xmlc.html.HTMLObject
{


    // Fields ------------------------------------------------------------------

    /**
     * Matches HTML element with id "description".
     */
    private org.w3c.dom.html.HTMLTextAreaElement $element_Description;

    /**
     * Matches HTML element with id "ErrorText".
     */
    private org.w3c.dom.html.HTMLElement $element_ErrorText;

    /**
     * Matches HTML element with id "fragile".
     */
    private org.w3c.dom.html.HTMLInputElement $element_Fragile;

    /**
     * Matches HTML element with id "NavDestination".
     */
    private org.w3c.dom.html.HTMLTableRowElement $element_NavDestination;

    /**
     * Matches HTML element with id "NavPickup".
     */
    private org.w3c.dom.html.HTMLTableRowElement $element_NavPickup;

    /**
     * Matches HTML element with id "size".
     */
    private org.w3c.dom.html.HTMLSelectElement $element_Size;

    /**
     * Matches HTML element with id "urgent".
     */
    private org.w3c.dom.html.HTMLInputElement $element_Urgent;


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
     * Matches HTML element with name "description".
     */
    public static final java.lang.String NAME_description = "description";

    /**
     * Matches HTML element with name "direction".
     */
    public static final java.lang.String NAME_direction = "direction";

    /**
     * Matches HTML element with name "event".
     */
    public static final java.lang.String NAME_event = "event";

    /**
     * Matches HTML element with name "fragile".
     */
    public static final java.lang.String NAME_fragile = "fragile";

    /**
     * Matches HTML element with name "orderpage".
     */
    public static final java.lang.String NAME_orderpage = "orderpage";

    /**
     * Matches HTML element with name "size".
     */
    public static final java.lang.String NAME_size = "size";

    /**
     * Matches HTML element with name "urgent".
     */
    public static final java.lang.String NAME_urgent = "urgent";

    /**
     * The generated class.
     */
    public static final Class XMLC_GENERATED_CLASS = com.melveza.airsent.presentation.customer.OrderStep3HTML.class;

    /**
     * Path of the HTML source file.
     */
    public static final String XMLC_SOURCE_FILE = "com/melveza/airsent/presentation/customer/OrderStep3.html";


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
    public OrderStep3HTML()
    {
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance());
        buildDocument();
    }

    /**
     * Allows control over whether the DOM object is loaded.
     *
     * @param    buildDOM            A boolean value.
     */
    public OrderStep3HTML(boolean buildDOM)
    {
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance(), buildDOM);
    }

    /**
     * Used for DOM cloning.
     */
    public OrderStep3HTML(OrderStep3HTML src)
    {
        super();
        fDocumentLoader = src.getDocumentLoader();
        // The source document is always copied deeply, independent of the deep flag, so the copy
        // can be edited on its own.
        setDocument((org.w3c.dom.Document)src.getDocument().cloneNode(true),
        src.getMIMEType(),
        src.getEncoding());
        // Rebinds the fields to the copied nodes. Without this, the accessors would reach into the
        // source document.
        syncAccessMethods();
    }

    /**
     * Sets the DocumentLoader and builds the DOM only if buildDOM is true.
     */
    public OrderStep3HTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader, boolean buildDOM)
    {
        super();
        fDocumentLoader = loader;
        // With buildDOM false, all element fields stay null until buildDocument runs.
        if (buildDOM)
        {
            buildDocument();
        }
    }

    /**
     * Sets the DocumentLoader used for creating the Document object and builds the DOM.
     */
    public OrderStep3HTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader)
    {
        this(loader, true);
    }

    /**
     * Loads the document through the DocumentLoader and binds the element fields.
     */
    public void buildDocument()
    {
        // The loader is keyed by this class, with MIME type and encoding always fixed to text/html
        // and ISO-8859-1.
        setDocument(getDocumentLoader().getDocument(this.getClass()), "text/html", "ISO-8859-1");
        // Must follow setDocument, because ids are looked up in the document just set.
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
        return new OrderStep3HTML(this);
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
        // A static factory shared by all instances.
        return fDOMFactory;
    }

    /**
     * Element accessor for description.
     *
     * @return   org.w3c.dom.html.HTMLTextAreaElement
     */
    public org.w3c.dom.html.HTMLTextAreaElement getElementDescription()
    {
        return $element_Description;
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
     * Element accessor for fragile.
     *
     * @return   org.w3c.dom.html.HTMLInputElement
     */
    public org.w3c.dom.html.HTMLInputElement getElementFragile()
    {
        return $element_Fragile;
    }

    /**
     * Element accessor for NavDestination.
     *
     * @return   org.w3c.dom.html.HTMLTableRowElement
     */
    public org.w3c.dom.html.HTMLTableRowElement getElementNavDestination()
    {
        return $element_NavDestination;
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
     * Element accessor for size.
     *
     * @return   org.w3c.dom.html.HTMLSelectElement
     */
    public org.w3c.dom.html.HTMLSelectElement getElementSize()
    {
        return $element_Size;
    }

    /**
     * Element accessor for urgent.
     *
     * @return   org.w3c.dom.html.HTMLInputElement
     */
    public org.w3c.dom.html.HTMLInputElement getElementUrgent()
    {
        return $element_Urgent;
    }

    /**
     * Text mutator for description.
     *
     * @param    text                a  String
     */
    public void setTextDescription(String text)
    {
        doSetText($element_Description, text);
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
     * Binds each $element_ field to the document element whose id matches the field's suffix,
     * trying the suffix with a lower-case first letter if no exact match exists.
     *
     * @param    node                a  org.w3c.dom.Node
     * @throws   XMLCRuntimeException If the node is not a document node or reflection access to fields fails.
     */
    protected void syncWithDocument(org.w3c.dom.Node node)
    {
        // Lookup uses Document.getElementById, so a whole document is required.
        if (node.getNodeType() != org.w3c.dom.Node.DOCUMENT_NODE)
        {
            throw new org.enhydra.xml.xmlc.XMLCRuntimeException("Node must be a document node");
        }
        org.w3c.dom.Document doc = (org.w3c.dom.Document)node;
        try
        {
            // Only the runtime class's own declared fields are scanned, so a subclass would not
            // bind these private fields.
            java.lang.reflect.Field[] fs = this.getClass().getDeclaredFields();
            // The prefix is 9 characters long, so "$element_Size" yields the id "Size".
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
                        // Fallback lookup with a lower-case first letter. "Size" becomes "size",
                        // and "Fragile" becomes "fragile". "ErrorText" and "NavPickup" match
                        // without this step.
                        id = id.substring(0, 1).toLowerCase() + id.substring(1);
                        idNode = doc.getElementById(id);
                    }
                    // Fields with no match in either spelling keep their current value. That value
                    // is null after construction, or the old binding after a rebuild.
                    if (idNode != null)
                    {
                        // This throws if the element's type differs from the field's, for example
                        // a non-select element bound to the HTMLSelectElement field. The exception
                        // is wrapped below.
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
