/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a database
 * transaction on one connection. Inserts, updates and deletes of data objects are queued and run
 * through the objects' own statements, in the order queued, on write() or commit().
 */
package com.melveza.appserver.server.sql;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.melveza.appserver.server.sql.standard.StandardLogicalDatabase;

public class DBTransaction {

  private static final int INSERT = 0, UPDATE = 1, DELETE = 2;

  private final StandardLogicalDatabase database;

  private final DBConnection connection;

  private String databaseName;

  private final List<Object[]> pending = new ArrayList<>();

  protected final Set<String> modifiedTables = new HashSet<>();

  private boolean released;

  public DBTransaction(StandardLogicalDatabase database, DBConnection connection) throws SQLException {
    this.database = database;
    this.connection = connection;
    this.databaseName = database.getName();
    connection.getConnection().setAutoCommit(false);
  }

  public String getDatabaseName() {
    return databaseName;
  }

  public void setDatabaseName(String databaseName) {
    this.databaseName = databaseName;
  }

  public void insert(CoreDO obj) {
    queue(INSERT, obj);
  }

  public void update(CoreDO obj) {
    queue(UPDATE, obj);
  }

  public void delete(CoreDO obj) {
    queue(DELETE, obj);
  }

  private void queue(int kind, CoreDO obj) {
    for (Object[] op : pending) {
      if (op[1] == obj && (Integer) op[0] == kind) {
        return;
      }
    }
    pending.add(new Object[] {kind, obj});
  }

  /** Runs the object's lock of its row at once, on this transaction's connection. */
  public void lockDO(CoreDO obj) throws SQLException {
    obj.executeLockingStatement(connection);
  }

  /**
     * Runs the queued statements. Each object learns at once that its statement ran, so a later
     * save in this transaction updates the row it inserted.
     */
  public void write() throws SQLException {
    while (!pending.isEmpty()) {
      Object[] op = pending.remove(0);
      CoreDO obj = (CoreDO) op[1];
      switch ((Integer) op[0]) {
        case INSERT:
          obj.executeInsert(connection);
          obj.finalizeInsert(true);
          break;
        case UPDATE:
          obj.executeUpdate(connection);
          obj.finalizeUpdate(true);
          break;
        default:
          obj.executeDelete(connection);
          obj.finalizeDelete(true);
      }
      modifiedTables.add(obj.getTableName());
    }
  }

  public void commit() throws SQLException {
    write();
    connection.getConnection().commit();
    modifiedTables.clear();
  }

  /** Drops what is still queued and undoes what was written. */
  public void rollback() throws SQLException {
    pending.clear();
    modifiedTables.clear();
    connection.getConnection().rollback();
  }

  /** Ends the transaction, undoing what was not committed, and hands the connection back. */
  public void release() {
    if (released) {
      return;
    }
    released = true;
    pending.clear();
    database.releaseConnection(connection);
  }

  public DBQuery createQuery() {
    return new DBQuery(connection, null);
  }

  /** Query caches may not answer while this transaction has changes that aren't committed. */
  public boolean preventCacheQueries() {
    return !modifiedTables.isEmpty();
  }
}
