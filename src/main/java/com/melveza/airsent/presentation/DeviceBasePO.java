package com.melveza.airsent.presentation;

import com.melveza.airsent.AirSent;
import com.melveza.appserver.server.httpPresentation.HttpPresentation;
import com.melveza.appserver.server.httpPresentation.HttpPresentationComms;
import com.melveza.appserver.server.httpPresentation.HttpPresentationException;

import org.enhydra.xml.xmlc.XMLObject;

/**
 * The base of the pages a device shows: the server runs it with the request's comms, and it
 * writes the page its subclass makes.
 */
public abstract class DeviceBasePO implements HttpPresentation {

  /**
   * Key of this application's data in the session's data map.
   */
  private static final String SESSION_DATA = "AirSentSessionData";

  protected HttpPresentationComms myComms;

  public abstract int getRequiredAuthLevel();

  public abstract XMLObject handleDefault() throws HttpPresentationException;

  public void run(HttpPresentationComms comms) throws Exception {
    // Set before handleDefault, since the subclass and the helpers below read the request, session
    // and application from it.
    myComms = comms;
    myComms.response.writeDOM(handleDefault());
  }

  protected AirSentSessionData getSessionData() {
    // The data is made on a session's first use, so this never returns null.
    return (AirSentSessionData) myComms.session.getSessionData()
        .computeIfAbsent(SESSION_DATA, key -> new AirSentSessionData());
  }

  protected AirSent getApplication() {
    // Throws ClassCastException if the server runs an application other than AirSent.
    return (AirSent) myComms.application;
  }
}
