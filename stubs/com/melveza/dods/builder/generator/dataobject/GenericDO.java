/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: the base of
 * the generated data objects. A new object gets a new id from the database manager; an existing
 * one is made from its id or from a result set row. The helpers mark changed columns and fill the
 * objects' prepared statements.
 */
package com.melveza.dods.builder.generator.dataobject;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

import com.melveza.appserver.server.sql.CachedDBTransaction;
import com.melveza.appserver.server.sql.CoreDO;
import com.melveza.appserver.server.sql.DBTransaction;
import com.melveza.appserver.server.sql.DatabaseManagerException;
import com.melveza.appserver.server.sql.ObjectId;
import com.melveza.appserver.server.sql.ObjectIdException;

import org.enhydra.dods.DODS;

public abstract class GenericDO extends CoreDO {

  /** Whether the last markNewValue changed its column. */
  protected boolean colChanged;

  /** A new object, with a new id. */
  protected GenericDO(boolean isView) throws ObjectIdException, DatabaseManagerException {
    set_OId(DODS.getDatabaseManager().allocateObjectId());
  }

  /** The object of an existing row, loaded later. */
  protected GenericDO(ObjectId id) {
    set_OId(id);
  }

  /** The object of the row the result set is on. */
  protected GenericDO(ResultSet rs) throws SQLException, ObjectIdException {
    set_OId(new ObjectId(rs.getBigDecimal(get_OIdColumnName())));
    persistent = true;
  }

  protected abstract void set_OId(ObjectId oid);

  protected void makeIdentical(GenericDO orig) {
    persistent = orig.persistent;
    dirty = orig.dirty;
  }

  public static void printMsg(int level, String message) {
    DODS.getLogChannel().write(level, message);
  }

  protected static CachedDBTransaction _tr_(DBTransaction dbt) {
    return (CachedDBTransaction) dbt;
  }

  /** Keeps the object in the transaction's cache, once it has its id. */
  protected static void addToTransactionCache(GenericDO obj, DBTransaction dbt) {
    if (null != dbt) {
      try {
        _tr_(dbt).getTransactionCache().getCacheContent().put(obj.get_CacheHandle(), obj);
      } catch (DatabaseManagerException e) {
        printMsg(7, "Not cached in the transaction: " + e.getMessage());
      }
    }
  }

  public static ObjectId copyObjectId(ObjectId value) {
    return value;
  }

  public static String copyString(String value) {
    return value;
  }

  private <T> T mark(T oldValue, T newValue) {
    colChanged = !Objects.equals(oldValue, newValue);
    dirty |= colChanged;
    return newValue;
  }

  protected ObjectId markNewValue(ObjectId oldValue, ObjectId newValue) {
    return mark(oldValue, newValue);
  }

  /** The lengths and nullability are the database schema's to enforce. */
  protected String markNewValue(String oldValue, String newValue, int minLength, int maxLength,
                                  boolean nullable) {
    return mark(oldValue, newValue);
  }

  protected boolean markNewValue(boolean oldValue, boolean newValue) {
    return mark(oldValue, newValue);
  }

  protected int markNewValue(int oldValue, int newValue) {
    return mark(oldValue, newValue);
  }

  protected long markNewValue(long oldValue, long newValue) {
    return mark(oldValue, newValue);
  }

  protected void setPrepStmtParam_BigDecimal(PreparedStatement stmt, int[] param, BigDecimal value)
    throws SQLException {
    stmt.setBigDecimal(param[0]++, value);
  }

  protected void setPrepStmtParam_String(PreparedStatement stmt, int[] param, String value)
    throws SQLException {
    stmt.setString(param[0]++, value);
  }

  protected void setPrepStmtParam_int(PreparedStatement stmt, int[] param, int value) throws SQLException {
    stmt.setInt(param[0]++, value);
  }

  protected void setPrepStmtParam_long(PreparedStatement stmt, int[] param, long value) throws SQLException {
    stmt.setLong(param[0]++, value);
  }

  protected void setPrepStmtParam_boolean(PreparedStatement stmt, int[] param, boolean value)
    throws SQLException {
    stmt.setBoolean(param[0]++, value);
  }

  public String toString(int indentCount) {
    return "persistent=" + persistent + ", dirty=" + dirty;
  }
}
