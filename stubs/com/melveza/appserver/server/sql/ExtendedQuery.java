/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a query
 * that a DBQuery runs on its connection.
 */
package com.melveza.appserver.server.sql;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ExtendedQuery {

  ResultSet executeQuery(DBConnection conn) throws SQLException;
}
