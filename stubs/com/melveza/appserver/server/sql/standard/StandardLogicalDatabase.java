/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: one
 * logical database over JDBC (DB.<name>.Connection.Url, .User, .Password), with a pool of idle
 * connections and the table that hands out object ids (objectid, one row: the next id).
 */
package com.melveza.appserver.server.sql.standard;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayDeque;
import java.util.Deque;

import com.melveza.appserver.server.sql.DBConnection;
import com.melveza.appserver.server.sql.ExtendedDBConnection;
import com.melveza.appserver.server.sql.ObjectId;
import com.melveza.appserver.server.sql.ObjectIdException;
import com.melveza.util.Config;

import org.enhydra.dods.DriverDependencies;

public class StandardLogicalDatabase {

  private final String name;

  private final Config config;

  private final Deque<Connection> idle = new ArrayDeque<>();

  public StandardLogicalDatabase(String name, Config config) {
    this.name = name;
    this.config = config;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return config.getString("ClassType", "Standard");
  }

  public DatabaseConfiguration getDatabaseConfiguration() {
    return new DatabaseConfiguration(config);
  }

  public String getDriverProperty(String property) {
    return config.getString(property, null);
  }

  public DriverDependencies getDriverDependencies() {
    return new DriverDependencies();
  }

  public synchronized DBConnection allocateConnection() throws SQLException {
    Connection connection = idle.poll();
    if (null == connection || connection.isClosed()) {
      connection = DriverManager.getConnection(config.getString("Connection.Url", null),
        config.getString("Connection.User", ""), config.getString("Connection.Password", ""));
    }
    return new ExtendedDBConnection(connection);
  }

  /** Takes the connection back idle: what its user didn't commit is undone, auto-commit is on. */
  public synchronized void releaseConnection(DBConnection connection) {
    try {
      connection.getConnection().rollback();
      connection.getConnection().setAutoCommit(true);
      idle.push(connection.getConnection());
    } catch (SQLException e) {
      org.enhydra.dods.DODS.getLogChannel().write(3, "A released connection couldn't be reset", e);
    }
  }

  /** Takes the next id from the objectid table and moves it on, in a transaction of its own. */
  public ObjectId allocateObjectId() throws ObjectIdException {
    DBConnection db = null;
    try {
      db = allocateConnection();
      Connection connection = db.getConnection();
      connection.setAutoCommit(false);
      BigDecimal next;
      try (Statement select = connection.createStatement();
                 ResultSet rs = select.executeQuery("SELECT next FROM objectid FOR UPDATE")) {
        rs.next();
        next = rs.getBigDecimal(1);
      }
      try (PreparedStatement update = connection.prepareStatement("UPDATE objectid SET next = ?")) {
        update.setBigDecimal(1, next.add(BigDecimal.ONE));
        update.executeUpdate();
      }
      connection.commit();
      return new ObjectId(next);
    } catch (SQLException e) {
      throw new ObjectIdException("Could not allocate an object id: " + e.getMessage());
    } finally {
      if (null != db) {
        releaseConnection(db);
      }
    }
  }
}
