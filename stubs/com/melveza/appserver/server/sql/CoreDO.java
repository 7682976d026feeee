/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: the part of
 * a data object that a transaction works with. The object's data struct holds its id and version;
 * a transaction runs the object's own insert, update and delete statements and then tells the
 * object how they ended.
 */
package com.melveza.appserver.server.sql;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public abstract class CoreDO {

  /** Column data as last read from or written to the database. */
  protected CoreDataStruct originalData;

  /** Changed since the last write. */
  protected boolean dirty;

  /** A row exists for this object. */
  protected boolean persistent;

  /** Every table has a version column, checked and raised on each update. */
  protected static boolean versioning = true;

  public static String get_OIdColumnName() {
    return CoreDataStruct.get_OIdColumnName();
  }

  public static String get_versionColumnName() {
    return CoreDataStruct.get_versionColumnName();
  }

  public static String get_primaryKeyName() {
    return get_OIdColumnName();
  }

  public int get_Version() {
    return null == originalData ? 0 : originalData.get_Version();
  }

  public void set_Version(int version) {
    if (null != originalData) {
      originalData.set_Version(version);
    }
  }

  public boolean isPersistent() {
    return persistent;
  }

  public void setPersistent(boolean persistent) {
    this.persistent = persistent;
  }

  public boolean isDirty() {
    return dirty;
  }

  public void markClean() {
    dirty = false;
  }

  public void markNewValue() {
    dirty = true;
  }

  public abstract ObjectId get_OId();

  public abstract String getTableName();

  public abstract String get_CacheHandle() throws DatabaseManagerException;

  public abstract PreparedStatement getInsertStatement(DBConnection conn) throws SQLException;

  public abstract PreparedStatement getUpdateStatement(DBConnection conn) throws SQLException;

  public abstract PreparedStatement getDeleteStatement(DBConnection conn) throws SQLException;

  public void executeInsert(DBConnection conn) throws SQLException {
    conn.executeUpdate(getInsertStatement(conn), "insert into " + getTableName());
  }

  /** An update that finds no row of the object's version was overtaken by another writer. */
  public void executeUpdate(DBConnection conn) throws SQLException {
    if (0 == conn.executeUpdate(getUpdateStatement(conn), "update " + getTableName())) {
      throw new DBRowUpdateException("No " + getTableName() + " row of this version to update");
    }
  }

  public void executeDelete(DBConnection conn) throws SQLException {
    conn.executeUpdate(getDeleteStatement(conn), "delete from " + getTableName());
  }

  /** Runs the object's lock of its row, where it has one. */
  public void executeLockingStatement(DBConnection conn) throws SQLException {
  }

  public void finalizeInsert(boolean success) {
    if (success) {
      persistent = true;
      dirty = false;
    }
  }

  public void finalizeUpdate(boolean success) {
    if (success) {
      dirty = false;
    }
  }

  public void finalizeDelete(boolean success) {
    if (success) {
      persistent = false;
    }
  }
}
