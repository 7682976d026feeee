/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: how one
 * table's data objects are read and written. Only read-only is a setting (DB.<database>.<table>.
 * readOnly); the rest are this runtime's ways: object ids handed out by the runtime (identity type
 * 1), whole rows loaded at once, no full-table cache and no query limits.
 */
package org.enhydra.dods.cache;

import java.sql.ResultSet;

public class TableConfiguration {

  private final boolean readOnly;

  public TableConfiguration(boolean readOnly) {
    this.readOnly = readOnly;
  }

  public boolean isReadOnly() {
    return readOnly;
  }

  public int getObjectIdentityType() {
    return 1;
  }

  public boolean isLazyLoading() {
    return false;
  }

  public boolean isCaseSensitive() {
    return true;
  }

  public int getFullCacheCountLimit() {
    return 0;
  }

  public Integer getQueryTimeLimit() {
    return null;
  }

  public int getMaxExecuteTime() {
    return 0;
  }

  public int getQueryTimeout() {
    return 0;
  }

  public int getDefaultFetchSize() {
    return -1;
  }

  public int getDefaultMaxRows() {
    return 0;
  }

  public int getInitCachesResultSetType() {
    return ResultSet.TYPE_FORWARD_ONLY;
  }

  public int getInitCachesResultSetConcurrency() {
    return ResultSet.CONCUR_READ_ONLY;
  }
}
