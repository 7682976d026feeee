/*
 * Stand-in for the application server (a host program, not rebuilt here), written from its
 * callers: what the server hands a presentation object for one request.
 */
package com.melveza.appserver.server.httpPresentation;

import com.melveza.appserver.server.Application;
import com.melveza.appserver.server.Session;

import org.enhydra.xml.xmlc.XMLCFactory;

public class HttpPresentationComms {

  public final HttpPresentationRequest request;

  public final HttpPresentationResponse response;

  public final Session session;

  public final Application application;

  public final XMLCFactory xmlcFactory;

  public HttpPresentationComms(HttpPresentationRequest request, HttpPresentationResponse response,
                               Session session, Application application, XMLCFactory xmlcFactory) {
    this.request = request;
    this.response = response;
    this.session = session;
    this.application = application;
    this.xmlcFactory = xmlcFactory;
  }
}
