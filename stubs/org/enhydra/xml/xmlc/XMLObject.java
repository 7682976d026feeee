/*
 * Stand-in for the page runtime (the XML page compiler's runtime, which can't be had here),
 * written from its callers: the page classes in com.melveza.airsent.presentation.
 */
package org.enhydra.xml.xmlc;

import org.w3c.dom.Document;

/** A page: its document, the MIME type and encoding it is written with, and its text. */
public interface XMLObject {

  Document getDocument();

  String getMIMEType();

  String getEncoding();

  /** The page's document as text: HTML for an HTML document, XML otherwise. */
  String toDocument();
}
