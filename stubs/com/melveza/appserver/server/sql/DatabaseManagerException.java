/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a logical
 * database can't be found or used.
 */
package com.melveza.appserver.server.sql;

public class DatabaseManagerException extends Exception {

  public DatabaseManagerException(String message) {
    super(message);
  }

  public DatabaseManagerException(String message, Throwable cause) {
    super(message, cause);
  }
}
