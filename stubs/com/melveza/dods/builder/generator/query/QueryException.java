/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a query
 * can't be built or run.
 */
package com.melveza.dods.builder.generator.query;

public class QueryException extends Exception {

  public QueryException(String message) {
    super(message);
  }
}
