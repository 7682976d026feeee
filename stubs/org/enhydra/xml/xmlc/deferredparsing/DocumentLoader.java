/*
 * Stand-in for the page runtime (the XML page compiler's runtime, which can't be had here),
 * written from its callers: the page classes in com.melveza.airsent.presentation.
 */
package org.enhydra.xml.xmlc.deferredparsing;

import org.w3c.dom.Document;

/** Gives a page class a new document of its template. */
public interface DocumentLoader {

  Document getDocument(Class<?> docClass);
}
