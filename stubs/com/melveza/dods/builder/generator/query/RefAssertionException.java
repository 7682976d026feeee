/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a data
 * object's reference doesn't hold, e.g. a required one is null.
 */
package com.melveza.dods.builder.generator.query;

public class RefAssertionException extends Exception {

  public RefAssertionException(String message) {
    super(message);
  }
}
