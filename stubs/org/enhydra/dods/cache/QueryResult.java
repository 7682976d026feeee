/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: the result
 * of a query, its entries and those of them still to be loaded.
 */
package org.enhydra.dods.cache;

import java.util.Vector;

public class QueryResult {

  public Vector DOs = new Vector();

  public Vector lazy = new Vector();

  /** Rows left out of a unique result because they repeated an earlier one. */
  public int skippedUnique;
}
