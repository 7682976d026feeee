/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: counts of
 * one table's inserts, updates, deletes and queries, their times, and its caches' statistics.
 */
package org.enhydra.dods.statistics;

import org.enhydra.dods.cache.CacheAdministration;

public class Statistics {

  private final CacheStatistics[] cacheStatistics;

  private int insertNum, updateNum, deleteNum, lazyLoadingNum, queryNum, queryByOIdNum;

  private long queryTime, queryByOIdTime, queryByOIdObjects;

  public Statistics(CacheAdministration[] caches) {
    cacheStatistics = new CacheStatistics[caches.length];
    for (int i = 0; i < caches.length; i++) {
      cacheStatistics[i] = new CacheStatistics(caches[i]);
    }
  }

  public CacheStatistics getCacheStatistics(int which) {
    return cacheStatistics[which];
  }

  public void incrementInsertNum() {
    insertNum++;
  }

  public void incrementUpdateNum() {
    updateNum++;
  }

  public void incrementDeleteNum() {
    deleteNum++;
  }

  public void incrementLazyLoadingNum() {
    lazyLoadingNum++;
  }

  public void incrementQueryNum() {
    queryNum++;
  }

  public void incrementQueryByOIdNum() {
    queryByOIdNum++;
  }

  public void updateQueryAverageTime(int time) {
    queryTime += time;
  }

  /** time was spent on loading objects objects by their ids. */
  public void updateQueryByOIdAverageTime(int time, int objects) {
    queryByOIdTime += time;
    queryByOIdObjects += objects;
  }

  /** Milliseconds per object loaded by its id. */
  public int getQueryByOIdAverageTime() {
    return queryByOIdObjects == 0 ? 0 : (int) (queryByOIdTime / queryByOIdObjects);
  }

  public void clear() {
    insertNum = updateNum = deleteNum = lazyLoadingNum = queryNum = queryByOIdNum = 0;
    queryTime = queryByOIdTime = queryByOIdObjects = 0;
    for (CacheStatistics statistics : cacheStatistics) {
      statistics.clear();
    }
  }
}
