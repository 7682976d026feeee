/*
 * Stand-in for the application server (a host program, not rebuilt here), written from its
 * callers: a plain HTTP server on the JDK's com.sun.net.httpserver. Started with the application's
 * config file, it starts the application (Application.Class) and serves each /<path>/<Name>.po by
 * the presentation class <Application.PresentationPrefix>.<path>.<Name>, on port Server.Port.
 * A cookie keeps each client's session.
 */
package com.melveza.appserver.server;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.melveza.appserver.server.httpPresentation.HttpPresentation;
import com.melveza.appserver.server.httpPresentation.HttpPresentationComms;
import com.melveza.appserver.server.httpPresentation.HttpPresentationRequest;
import com.melveza.appserver.server.httpPresentation.HttpPresentationResponse;
import com.melveza.util.Config;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.enhydra.xml.xmlc.XMLCFactory;

public class Server {

  private static final String SESSION_COOKIE = "session";

  private final Config config;

  private final Application application;

  private final String presentationPrefix;

  private final XMLCFactory xmlcFactory = new XMLCFactory();

  private final Map<String, Session> sessions = new ConcurrentHashMap<>();

  private HttpServer httpServer;

  public Server(Config config) throws Exception {
    this.config = config;
    application = (Application) Class.forName(config.getString("Application.Class"))
        .getDeclaredConstructor().newInstance();
    application.startup(config);
    presentationPrefix = config.getString("Application.PresentationPrefix");
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server(new Config(new File(args[0])));
    System.out.println("Serving on port " + server.start());
  }

  /** Starts serving and returns the port (Server.Port; 0 takes a free one). */
  public int start() throws Exception {
    httpServer = HttpServer.create(new InetSocketAddress(config.getInt("Server.Port", 8080)), 0);
    httpServer.createContext("/", this::serve);
    httpServer.start();
    return httpServer.getAddress().getPort();
  }

  public void stop() {
    httpServer.stop(0);
  }

  private void serve(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    HttpPresentationResponse response = new HttpPresentationResponse();
    int status = 200;
    if (!path.endsWith(".po")) {
      status = 404;
      response.write("text/plain", "No page at " + path);
    } else {
      String className = presentationPrefix + path.substring(0, path.length() - 3).replace('/', '.');
      try {
        HttpPresentation presentation =
            (HttpPresentation) Class.forName(className).getDeclaredConstructor().newInstance();
        presentation.run(new HttpPresentationComms(new HttpPresentationRequest(exchange), response,
            session(exchange), application, xmlcFactory));
      } catch (ClassNotFoundException e) {
        status = 404;
        response.write("text/plain", "No page at " + path);
      } catch (Exception e) {
        e.printStackTrace();
        status = 500;
        response = new HttpPresentationResponse();
        response.write("text/plain", "Error: " + e);
      }
    }
    byte[] body = response.getBody();
    exchange.getResponseHeaders().set("Content-Type", response.getContentType());
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** The client's session, by its cookie; a new client gets a new session and cookie. */
  private Session session(HttpExchange exchange) {
    String cookies = exchange.getRequestHeaders().getFirst("Cookie");
    if (cookies != null) {
      for (String cookie : cookies.split(";")) {
        String[] pair = cookie.trim().split("=", 2);
        if (pair.length == 2 && pair[0].equals(SESSION_COOKIE) && sessions.containsKey(pair[1])) {
          return sessions.get(pair[1]);
        }
      }
    }
    String id = UUID.randomUUID().toString();
    Session session = new Session();
    sessions.put(id, session);
    exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=/");
    return session;
  }
}
