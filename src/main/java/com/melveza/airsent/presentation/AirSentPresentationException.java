package com.melveza.airsent.presentation;

import com.melveza.appserver.server.httpPresentation.HttpPresentationException;

/**
 * A page of the application couldn't be made.
 */
public class AirSentPresentationException extends HttpPresentationException {

  public AirSentPresentationException(String message, Exception cause) {
    super(message, cause);
  }
}
