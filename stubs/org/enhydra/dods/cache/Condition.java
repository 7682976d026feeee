/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: one
 * condition of a query, on the column of the given index, as the caches check it.
 */
package org.enhydra.dods.cache;

public class Condition {

  private final int columnIndex;

  private final Object value;

  private final String operator;

  public Condition(int columnIndex, Object value, String operator) {
    this.columnIndex = columnIndex;
    this.value = value;
    this.operator = operator;
  }

  public int getColumnIndex() {
    return columnIndex;
  }

  public Object getValue() {
    return value;
  }

  public String getOperator() {
    return operator;
  }
}
