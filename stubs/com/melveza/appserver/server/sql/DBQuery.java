/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: runs a
 * query on a connection, either its own (handed back to the logical database on release) or a
 * transaction's.
 */
package com.melveza.appserver.server.sql;

import java.sql.ResultSet;
import java.sql.SQLException;

import com.melveza.appserver.server.sql.standard.StandardLogicalDatabase;

public class DBQuery {

  private final DBConnection connection;

  private final StandardLogicalDatabase owner;

  private ResultSet resultSet;

  /** owner is the logical database the connection goes back to, or null for a transaction's. */
  public DBQuery(DBConnection connection, StandardLogicalDatabase owner) {
    this.connection = connection;
    this.owner = owner;
  }

  public void query(ExtendedQuery query) throws SQLException {
    resultSet = query.executeQuery(connection);
  }

  public void release() {
    try {
      if (null != resultSet) {
        resultSet.getStatement().close();
      }
    } catch (SQLException e) {
      org.enhydra.dods.DODS.getLogChannel().write(3, "Closing a query failed", e);
    } finally {
      resultSet = null;
      if (null != owner) {
        owner.releaseConnection(connection);
      }
    }
  }
}
