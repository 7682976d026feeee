/*
 * Stand-in for the page runtime (the XML page compiler's runtime, which can't be had here),
 * written from its callers: the page classes in com.melveza.airsent.presentation.
 */
package org.enhydra.xml.xmlc;

/** Makes pages: an instance of the page class, built from its template. */
public class XMLCFactory {

  public XMLObject create(Class<?> xmlcClass) {
    try {
      return (XMLObject) xmlcClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new XMLCRuntimeException("Can't create page " + xmlcClass.getName(), e);
    }
  }
}
