package com.melveza.airsent.presentation;

import com.melveza.appserver.server.httpPresentation.HttpPresentationComms;

import org.enhydra.xml.xmlc.XMLObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * What pages need to serve each kind of device.
 */
public class DeviceUtils {

  /**
   * The page class for the requesting device: the base name with "XML" for a voice browser (its
   * Accept header names VoiceXML), "CHTML" for a compact-HTML phone (an i-mode or Pixo browser's
   * User-Agent), "HTML" for any other browser.
   */
  public static String getPageName(HttpPresentationComms comms, String baseName) {
    String accept = comms.request.getHeader("Accept");
    String userAgent = comms.request.getHeader("User-Agent");
    // Accept is checked first, so a device naming VoiceXML gets the voice page whatever its
    // User-Agent says.
    if (accept != null && accept.toLowerCase().contains("voicexml")) {
      return baseName + "XML";
    }
    // Case-sensitive, unlike the Accept test above.
    if (userAgent != null && (userAgent.contains("DoCoMo") || userAgent.contains("Pixo"))) {
      return baseName + "CHTML";
    }
    return baseName + "HTML";
  }

  /** Adds a time stamp to every href of the page, so that a device fetches each link anew. */
  public static void setURLTimeStamp(XMLObject page) {
    // One stamp for the whole page: "Display.po?event=complete" becomes
    // "Display.po?event=complete&timestamp=1765000000000".
    String stamp = "timestamp=" + System.currentTimeMillis();
    NodeList elements = page.getDocument().getElementsByTagName("*");
    for (int i = 0; i < elements.getLength(); i++) {
      Element element = (Element) elements.item(i);
      String href = element.getAttribute("href");
      // Elements without an href are left alone. A second call adds a second timestamp.
      if (!href.isEmpty()) {
        element.setAttribute("href", href + (href.contains("?") ? "&" : "?") + stamp);
      }
    }
  }
}
