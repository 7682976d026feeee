/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a column
 * of a table, named in queries as table.column. Two columns are equal when they name the same one.
 */
package com.melveza.dods.builder.generator.query;

public class RDBColumn {

  private final RDBTable table;

  final String name;

  public RDBColumn(RDBTable table, String name) {
    this.table = table;
    this.name = name;
  }

  /** notNull: the column must hold a value, which the database's schema enforces here. */
  public RDBColumn(RDBTable table, String name, boolean notNull) {
    this(table, name);
  }

  public RDBTable getTable() {
    return table;
  }

  public String getFullColumnName() {
    return table.getName() + "." + name;
  }

  public boolean equals(Object obj) {
    return obj instanceof RDBColumn
      && getFullColumnName().equalsIgnoreCase(((RDBColumn) obj).getFullColumnName());
  }

  public int hashCode() {
    return getFullColumnName().toLowerCase().hashCode();
  }
}
