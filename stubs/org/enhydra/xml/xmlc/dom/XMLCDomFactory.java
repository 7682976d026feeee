/*
 * Stand-in for the page runtime (the XML page compiler's runtime, which can't be had here),
 * written from its callers: the page classes in com.melveza.airsent.presentation.
 */
package org.enhydra.xml.xmlc.dom;

/** The kind of DOM a page class's documents are made of. */
public interface XMLCDomFactory {
}
