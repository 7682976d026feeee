/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: one query
 * as the query caches would keep it: its conditions, its SQL as the key, the number of its rows, how
 * long it took and whether the rows are all of its result.
 */
package org.enhydra.dods.cache;

import java.util.ArrayList;
import java.util.List;

import com.melveza.appserver.server.sql.CoreDataStruct;

public class QueryCacheItem {

  private final List<Condition> conditions = new ArrayList<>();

  private int resultNum;

  private String queryId;

  private boolean completeResult;

  private int time;

  public void addCond(Condition condition) {
    conditions.add(condition);
  }

  public String getQueryId() {
    return queryId;
  }

  public void setQueryId(String queryId) {
    this.queryId = queryId;
  }

  public void add(CoreDataStruct row) {
    // Only counts the row and keeps none of it, unlike the runtime's query cache item, which keeps
    // the rows of its result.
    resultNum++;
  }

  public int getResultNum() {
    return resultNum;
  }

  public boolean isCompleteResult() {
    return completeResult;
  }

  public void setCompleteResult(boolean completeResult) {
    this.completeResult = completeResult;
  }

  public int getTime() {
    return time;
  }

  public void setTime(int time) {
    this.time = time;
  }

  /** Whether a change in the cache has made the kept result differ from the database's. */
  public boolean isModifiedQuery() {
    return false;
  }
}
