/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: an object
 * id can't be made or handed out.
 */
package com.melveza.appserver.server.sql;

public class ObjectIdException extends Exception {

  public ObjectIdException(String message) {
    super(message);
  }
}
