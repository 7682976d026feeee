/*
 * Stand-in for the application server (a host program, not rebuilt here), written from its
 * callers: the response to one request, written out by the server when the presentation returns.
 */
package com.melveza.appserver.server.httpPresentation;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.enhydra.xml.xmlc.XMLObject;

public class HttpPresentationResponse {

  private String contentType = "text/plain";

  private byte[] body = new byte[0];

  /** The page as its document's text, in its MIME type and encoding. */
  public void writeDOM(XMLObject page) {
    contentType = page.getMIMEType() + "; charset=" + page.getEncoding();
    body = page.toDocument().getBytes(Charset.forName(page.getEncoding()));
  }

  public void write(String contentType, String text) {
    this.contentType = contentType + "; charset=UTF-8";
    body = text.getBytes(StandardCharsets.UTF_8);
  }

  public String getContentType() {
    return contentType;
  }

  public byte[] getBody() {
    return body;
  }
}
