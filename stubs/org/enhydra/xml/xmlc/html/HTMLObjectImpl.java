/*
 * Stand-in for the page runtime (the XML page compiler's runtime, which can't be had here),
 * written from its callers: the page classes in com.melveza.airsent.presentation.
 */
package org.enhydra.xml.xmlc.html;

import org.enhydra.xml.xmlc.XMLObjectImpl;

/** The base of the HTML page classes; their documents are HTML documents, written as HTML. */
public abstract class HTMLObjectImpl extends XMLObjectImpl {
}
