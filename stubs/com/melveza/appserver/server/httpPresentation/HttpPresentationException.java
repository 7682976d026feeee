/*
 * Stand-in for the application server (a host program, not rebuilt here), written from its
 * callers: a presentation object couldn't make its page.
 */
package com.melveza.appserver.server.httpPresentation;

public class HttpPresentationException extends Exception {

  public HttpPresentationException(String message, Throwable cause) {
    super(message, cause);
  }
}
