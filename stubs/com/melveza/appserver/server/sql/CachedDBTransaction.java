/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a
 * transaction that keeps the data objects made in it by cache handle, so that one row is one
 * object within the transaction, and the handles of the objects deleted in it. It holds no
 * changes back from its queries: it writes them first (auto-write).
 */
package com.melveza.appserver.server.sql;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.melveza.appserver.server.sql.standard.StandardLogicalDatabase;

public class CachedDBTransaction extends DBTransaction {

  /** The data objects of one transaction, by cache handle. */
  public static class TransactionCache {

    private final Map<String, CoreDO> content = new HashMap<>();

    public CoreDO getDOByHandle(String cacheHandle) {
      return content.get(cacheHandle);
    }

    public Map<String, CoreDO> getCacheContent() {
      return content;
    }
  }

  private final TransactionCache transactionCache = new TransactionCache();

  private final Set<String> deletedDOs = new HashSet<>();

  public CachedDBTransaction(StandardLogicalDatabase database, DBConnection connection) throws SQLException {
    super(database, connection);
  }

  public TransactionCache getTransactionCache() {
    return transactionCache;
  }

  public boolean getAutoWrite() {
    return true;
  }

  /** Nothing to do: modifications are never aggregated past a query (see getAutoWrite). */
  public void dontAggregateDOModifications() {
  }

  /** Changes are written before each query, so none are held back from it. */
  public boolean isHolding() {
    return false;
  }

  /** The query's result merged with the changes held back from it: there are none. */
  public List<Object> checkChanged(String tableName, Object queryItem, Object[] queryResult) {
    return null == queryResult ? new ArrayList<>() : new ArrayList<>(Arrays.asList(queryResult));
  }

  public boolean isTableModified(String tableName) {
    return modifiedTables.contains(tableName);
  }

  public void addDeletedDO(CoreDO obj) throws DatabaseManagerException {
    deletedDOs.add(obj.get_CacheHandle());
  }

  public Set<String> getDeletedDOs() {
    return deletedDOs;
  }

  public void resetDeletedDOs() {
    deletedDOs.clear();
  }
}
