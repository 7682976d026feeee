/*
 * Stand-in for the data-object runtime (not to be had here), written from its callers: a data
 * object change that its table doesn't allow, e.g. on a read-only table.
 */
package org.enhydra.dods.exceptions;

import com.melveza.dods.builder.generator.query.DataObjectException;

public class AssertionDataObjectException extends DataObjectException {

  public AssertionDataObjectException(String message) {
    super(message);
  }
}
