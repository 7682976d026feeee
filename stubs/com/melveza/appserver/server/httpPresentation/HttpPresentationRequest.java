/*
 * Stand-in for the application server (a host program, not rebuilt here), written from its
 * callers: one request's query parameters and headers.
 */
package com.melveza.appserver.server.httpPresentation;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

public class HttpPresentationRequest {

  private final Map<String, String> parameters = new HashMap<>();

  private final Headers headers;

  public HttpPresentationRequest(HttpExchange exchange) {
    headers = exchange.getRequestHeaders();
    String query = exchange.getRequestURI().getRawQuery();
    if (query != null) {
      for (String pair : query.split("&")) {
        String[] nameValue = pair.split("=", 2);
        parameters.putIfAbsent(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
            nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
      }
    }
  }

  /** The parameter's first value, or null when the request has none. */
  public String getParameter(String name) {
    return parameters.get(name);
  }

  /** The header's first value, or null when the request has none. */
  public String getHeader(String name) {
    return headers.getFirst(name);
  }
}
