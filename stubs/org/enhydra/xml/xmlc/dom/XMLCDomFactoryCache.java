/*
 * Stand-in for the page runtime (the XML page compiler's runtime, which can't be had here),
 * written from its callers: the page classes in com.melveza.airsent.presentation.
 */
package org.enhydra.xml.xmlc.dom;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.enhydra.xml.xmlc.XMLCRuntimeException;

/** Holds one shared instance of each DOM factory class. */
public class XMLCDomFactoryCache {

  private static final Map<Class<?>, XMLCDomFactory> FACTORIES = new ConcurrentHashMap<>();

  public static XMLCDomFactory getFactory(Class<?> factoryClass) {
    return FACTORIES.computeIfAbsent(factoryClass, c -> {
      try {
        return (XMLCDomFactory) c.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new XMLCRuntimeException("Can't create DOM factory " + c.getName(), e);
      }
    });
  }
}
