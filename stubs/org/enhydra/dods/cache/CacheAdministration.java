/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: one cache
 * of a table and its size limit (0: the cache holds nothing; negative: no limit). It keeps the
 * entries used last.
 */
package org.enhydra.dods.cache;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.melveza.appserver.server.sql.CoreDataStruct;

public class CacheAdministration {

  private int maxCacheSize;

  private int enabledSize;

  private boolean disabled;

  final Map<String, CoreDataStruct> content = Collections.synchronizedMap(
    new LinkedHashMap<String, CoreDataStruct>(16, 0.75f, true) {
      protected boolean removeEldestEntry(Map.Entry<String, CoreDataStruct> eldest) {
        return maxCacheSize >= 0 && size() > maxCacheSize;
      }
    });

  public int getMaxCacheSize() {
    return maxCacheSize;
  }

  void setMaxCacheSize(int maxCacheSize) {
    this.maxCacheSize = maxCacheSize;
    if (maxCacheSize == 0) {
      content.clear();
    }
  }

  public int getCacheSize() {
    return content.size();
  }

  public void refresh() {
    content.clear();
  }

  boolean isDisabled() {
    return disabled;
  }

  public void disable() {
    if (!disabled) {
      enabledSize = maxCacheSize;
      setMaxCacheSize(0);
      disabled = true;
    }
  }

  public void enable() {
    if (disabled) {
      disabled = false;
      setMaxCacheSize(enabledSize);
    }
  }
}
