package com.melveza.airsent.presentation;

/**
 * What the application keeps in a client's session: a message for the user, shown once.
 */
public class AirSentSessionData {

  private String userMessage;

  /** The message for the user, or null; it is cleared, so a page shows it once. */
  public synchronized String getAndClearUserMessage() {
    String message = userMessage;
    userMessage = null;
    return message;
  }
}
