/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a table's
 * query caches, which keep no query here (their size is 0), so every query goes to the database.
 */
package org.enhydra.dods.cache;

public class QueryCache extends DataStructCache {

  public QueryCacheItem newQueryCacheItemInstance(String database) {
    return new QueryCacheItem();
  }

  /** Cached query results never hold a row to hide or show. */
  public void makeVisible(String cacheHandle) {
  }

  public void makeInvisible(String cacheHandle) {
  }

  public QueryCacheItem getSimpleQueryCacheItem(String database, String queryId) {
    return null;
  }

  public QueryCacheItem getComplexQueryCacheItem(String database, String queryId) {
    return null;
  }

  public QueryCacheItem getMultiJoinQueryCacheItem(String database, String queryId) {
    return null;
  }

  public void addSimpleQuery(QueryCacheItem item) {
  }

  public void addComplexQuery(QueryCacheItem item) {
  }

  public void addMultiJoinQuery(QueryCacheItem item) {
  }

  public QueryResult getSimpleQueryResults(String database, String queryId, int limit, int maxDBRows) {
    return null;
  }

  public QueryResult getSimpleQueryResults(String database, String queryId, int limit, int maxDBRows,
                                             boolean unique) {
    return null;
  }

  public QueryResult getComplexQueryResults(String database, String queryId, int limit, int maxDBRows) {
    return null;
  }

  public QueryResult getComplexQueryResults(String database, String queryId, int limit, int maxDBRows,
                                              boolean unique) {
    return null;
  }

  public QueryResult getMultiJoinQueryResults(String database, String queryId, int limit, int maxDBRows) {
    return null;
  }

  public QueryResult getMultiJoinQueryResults(String database, String queryId, int limit, int maxDBRows,
                        boolean unique) {
    return null;
  }
}
