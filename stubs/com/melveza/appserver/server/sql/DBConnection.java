/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: one JDBC
 * connection of a logical database, on which data objects prepare and run their statements.
 */
package com.melveza.appserver.server.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.enhydra.dods.DODS;

public class DBConnection {

  protected final Connection connection;

  public DBConnection(Connection connection) {
    this.connection = connection;
  }

  public Connection getConnection() {
    return connection;
  }

  public PreparedStatement prepareStatement(String sql) throws SQLException {
    return connection.prepareStatement(sql);
  }

  /** Runs the statement, closes it and returns the number of rows it changed. */
  public int executeUpdate(PreparedStatement stmt, String what) throws SQLException {
    try {
      DODS.getLogChannel().write(7, what);
      return stmt.executeUpdate();
    } finally {
      stmt.close();
    }
  }
}
