/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a
 * connection that can also prepare an insert whose generated keys are read back.
 */
package com.melveza.appserver.server.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class ExtendedDBConnection extends DBConnection {

  public ExtendedDBConnection(Connection connection) {
    super(connection);
  }

  public PreparedStatement prepareStatement(String sql, boolean returnGeneratedKeys) throws SQLException {
    return connection.prepareStatement(sql,
      returnGeneratedKeys ? Statement.RETURN_GENERATED_KEYS : Statement.NO_GENERATED_KEYS);
  }
}
