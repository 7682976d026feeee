/*
 * Stand-in for the page runtime (the XML page compiler's runtime, which can't be had here),
 * written from its callers: the page classes in com.melveza.airsent.presentation.
 */
package org.enhydra.xml.xmlc;

/** An error in building, binding or writing a page. */
public class XMLCRuntimeException extends RuntimeException {

  public XMLCRuntimeException(String message) {
    super(message);
  }

  public XMLCRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }
}
