/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a column's
 * value in one row; it equals the column it is the value of.
 */
package com.melveza.dods.builder.generator.query;

import java.math.BigDecimal;

public class RDBColumnValue extends RDBColumn {

  private final Object value;

  public RDBColumnValue(RDBColumn column, Object value) {
    super(column.getTable(), column.name);
    this.value = value;
  }

  public BigDecimal getBigDecimal() {
    return (BigDecimal) value;
  }
}
