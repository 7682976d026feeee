/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a table
 * that query columns belong to.
 */
package com.melveza.dods.builder.generator.query;

public class RDBTable {

  private final String name;

  public RDBTable(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
