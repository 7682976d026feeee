/*
 * Stand-in for the application server (a host program, not rebuilt here), written from its
 * callers: a presentation object, which the server runs for a request to its .po URL.
 */
package com.melveza.appserver.server.httpPresentation;

public interface HttpPresentation {

  void run(HttpPresentationComms comms) throws Exception;
}
