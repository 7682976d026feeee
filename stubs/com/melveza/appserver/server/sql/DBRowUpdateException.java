/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: an update
 * or delete found no row of the version it expected.
 */
package com.melveza.appserver.server.sql;

public class DBRowUpdateException extends java.sql.SQLException {

  public DBRowUpdateException(String message) {
    super(message);
  }
}
