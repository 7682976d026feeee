/*
 * Stand-in for the application server (a host program, not rebuilt here), written from its
 * callers: one client's session, which keeps what the application stores in it by name.
 */
package com.melveza.appserver.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Session {

  private final Map<String, Object> sessionData = new ConcurrentHashMap<>();

  public Map<String, Object> getSessionData() {
    return sessionData;
  }
}
