/*
 * Stand-in for the page runtime (the XML page compiler's runtime, which can't be had here),
 * written from its callers: the page classes in com.melveza.airsent.presentation.
 */
package org.enhydra.wireless.voicexml;

import org.enhydra.xml.xmlc.dom.XMLCDomFactory;

/** The DOM factory of the VoiceXML pages. */
public class VoiceXMLDomFactory implements XMLCDomFactory {
}
