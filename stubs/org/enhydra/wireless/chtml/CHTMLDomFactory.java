/*
 * Stand-in for the page runtime (the XML page compiler's runtime, which can't be had here),
 * written from its callers: the page classes in com.melveza.airsent.presentation.
 */
package org.enhydra.wireless.chtml;

import org.enhydra.xml.xmlc.dom.XMLCDomFactory;

/** The DOM factory of the compact-HTML pages. */
public class CHTMLDomFactory implements XMLCDomFactory {
}
