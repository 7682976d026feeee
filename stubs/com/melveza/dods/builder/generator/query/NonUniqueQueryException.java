/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a query
 * that requires a unique instance found more than one.
 */
package com.melveza.dods.builder.generator.query;

public class NonUniqueQueryException extends Exception {

  public NonUniqueQueryException(String message) {
    super(message);
  }
}
