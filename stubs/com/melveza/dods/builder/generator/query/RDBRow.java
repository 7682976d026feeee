/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: one row of
 * a QueryBuilder's result, its values by column.
 */
package com.melveza.dods.builder.generator.query;

import java.util.HashMap;
import java.util.Map;

public class RDBRow {

  private final Map<RDBColumn, RDBColumnValue> values = new HashMap<>();

  void put(RDBColumnValue value) {
    values.put(value, value);
  }

  public RDBColumnValue get(RDBColumn column) {
    return values.get(column);
  }
}
